/*
 * Binds a list of yearly course groups to rows. Each row shows the group name, a button that opens
 * CoursesGroupActivity with that group, and a radio button. Only one row can be checked at a time.
 * The adapter keeps the checked row's position in its own field and redraws every row's checked
 * state from it. Callers read or remove that row through getSelectedItem and
 * deleteSelectedPosition.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.registration.newadddrop.CoursesGroupActivity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.CourseGroupsYearlyEntity;

import java.util.List;

public class GroupAdapter extends BaseAdapter {

	/**
	 * The caller's list is held by reference, so deleteSelectedPosition removes the item from the
	 * caller's list as well.
	 */
	private List<CourseGroupsYearlyEntity> arrayList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Position of the checked row in arrayList, or -1 when no row is checked;
     * deleteSelectedPosition resets it to -1 after removing an item.
     */
    private int selectedPosition = -1;

    public GroupAdapter(Context context, List<CourseGroupsYearlyEntity> array) {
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
        final CourseGroupsYearlyEntity data = arrayList.get(position);
        // Recycled rows bring their ViewHolder back from the view tag, so the lookups by id happen
        // only when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.cell_available_group_courses, parent, false);
            holder.textViewGroupName = (TextView) convertView.findViewById(R.id.textViewGroupName);
            holder.buttonViewGroupCourses = (Button) convertView.findViewById(R.id.buttonViewGroupCourses);
            holder.radiobutton = (RadioButton) convertView.findViewById(R.id.radiobutton);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A group name equal to the literal text "null" is shown as an empty label.
        holder.textViewGroupName.setText((!data.getGroupName().equals("null")) ? data.getGroupName() : "");
        // Listeners are set again on every bind; otherwise a recycled row would still open the
        // group of the row it showed before.
        holder.buttonViewGroupCourses.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CoursesGroupActivity.class);
				intent.putExtra("SELECTED_GROUP", data);
				context.startActivity(intent);
			}
		});
        // The checked state is recomputed from selectedPosition on each bind. For example, with
        // selectedPosition 2, only the row at position 2 shows checked, even if its view was
        // recycled from another checked row.
        holder.radiobutton.setChecked(position == selectedPosition);
        // The tag carries this row's position to itemCheckChanged, which reads it back as an
        // Integer.
        holder.radiobutton.setTag(position);
        holder.radiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView textViewGroupName;
        Button  buttonViewGroupCourses;
        RadioButton radiobutton;
    }

    /**
     * Records the clicked row and redraws the list, so the row checked before is unchecked by the
     * test in getView.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }

    /**
     * Returns the entity at the checked position, or null when nothing is checked.
     */
    public CourseGroupsYearlyEntity getSelectedItem() {
        CourseGroupsYearlyEntity courseactivity = null;
        if (selectedPosition != -1) {
        	courseactivity = arrayList.get(selectedPosition);
            return courseactivity;
        } else {
            return null;
        }
    }

    /**
     * Removes the checked item and clears the selection, so later rows shift down by one and no
     * row stays checked; does nothing when nothing is checked.
     */
    public void deleteSelectedPosition() {
        if (selectedPosition != -1) {
            arrayList.remove(selectedPosition);
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }
}
