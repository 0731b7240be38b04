/*
 * Shows the sections of a course as rows with code, time, room, instructor, activity, validation
 * status and remaining seats, plus a radio button for picking one section. A side strip and the
 * radio button reflect whether a section is closed, and only sections whose closed flag is "0" can
 * be picked by a click. The checked row is tracked by position in the adapter and redrawn on every
 * bind. Callers read or remove it through getSelectedItem and deleteSelectedPosition.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.entity.registration.newadddrop.SectionBean;

import java.util.List;

public class SectionsAdapter extends BaseAdapter {

	/**
	 * Held by reference, so deleteSelectedPosition removes from the same list object the caller
	 * passed in.
	 */
	private List<SectionBean> arrayList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the picked section in arrayList, or -1 when none is picked.
     */
    private int selectedPosition = -1;

    public SectionsAdapter(Context context, List<SectionBean> array) {
        this.context = context;
        this.arrayList = array;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        SectionBean data = arrayList.get(position);
        // Views are looked up only when a row is first inflated; recycled rows bring their
        // ViewHolder back from the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.cell_course_sections_layout, parent, false);
            holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
            holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
            holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
            holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
            holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
            holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
            holder.textViewRemainigSeat = (TextView) convertView.findViewById(R.id.textViewRemainigSeat);
            holder.radiobutton = (RadioButton) convertView.findViewById(R.id.radiobutton);
            holder.sideView = convertView.findViewById(R.id.sideView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each text field shows an empty string when its value is the literal text "null", and the
        // value itself otherwise.
        holder.textViewSection.setText((!data.getSectionCode().equals("null")) ? data.getSectionCode() : "");
        holder.textViewTime.setText((!data.getSectionTime().equals("null")) ? data.getSectionTime() : "");
        holder.textViewRoom.setText((!data.getRoom().equals("null")) ? data.getRoom() : "");
        holder.textViewInstructor.setText((!data.getInstructor().equals("null")) ? data.getInstructor() : "");
        holder.textViewActivity.setText((!data.getActivityDesc().equals("null")) ? data.getActivityDesc() : "");
        holder.textViewStatus.setText((!data.getValidationStatusDesc().equals("null")) ? data.getValidationStatusDesc() : "");
        holder.textViewRemainigSeat.setText((!data.getRemainingSeat().equals("null")) ? data.getRemainingSeat() : "");
        // The checked state comes from selectedPosition rather than from the recycled view, so a
        // reused row never keeps a stale check.
        holder.radiobutton.setChecked(position == selectedPosition);
        holder.radiobutton.setTag(position);
        // Any closed flag other than "0" counts as closed: the strip turns red and the radio
        // button is disabled, so a click cannot select that row. Both branches set both properties
        // because a recycled row may carry either state.
        if (data.getIsClosed().equals("0")) {
        	holder.sideView.setBackgroundColor(context.getResources().getColor(R.color.course_repeted));
        	holder.radiobutton.setEnabled(true);
        } else {
        	holder.sideView.setBackgroundColor(context.getResources().getColor(R.color.red));
        	holder.radiobutton.setEnabled(false);
        }
        // The listener reads the row position back from the radio button tag set above.
        holder.radiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView textViewSection, textViewTime, textViewRoom, textViewInstructor, textViewActivity, textViewStatus;
        TextView textViewRemainigSeat;
        RadioButton radiobutton;
        View sideView;
    }

    /**
     * Stores the clicked position and redraws all rows, so only that row stays checked.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }

    /**
     * Returns the picked section, or null when none has been picked.
     */
    public SectionBean getSelectedItem() {
        SectionBean courseactivity = null;
        if (selectedPosition != -1) {
        	courseactivity = arrayList.get(selectedPosition);
            return courseactivity;
        } else {
            return null;
        }
    }

    /**
     * Removing the picked item resets the selection to -1, because the old index would now point
     * at the next section. For example, removing position 1 of three sections moves the third
     * section to position 1.
     */
    public void deleteSelectedPosition() {
        if (selectedPosition != -1) {
            arrayList.remove(selectedPosition);
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }
}
