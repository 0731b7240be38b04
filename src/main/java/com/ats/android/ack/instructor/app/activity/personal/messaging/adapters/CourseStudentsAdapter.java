/*
 * Shows a course's students as checkbox rows in a RecyclerView and keeps the static
 * courseStudentsListOfRecipients of SelectRecipientsActivity in step with the ticks. RecyclerView
 * calls onCreateViewHolder to inflate the shared recipient cell, whose views MyViewHolder looks up
 * once. onBindViewHolder then fills ID, name, major and status, plays an entry animation and
 * rebinds the checkbox from the activity's static state. Ticks made in this adapter are written
 * straight into that shared list.
 */
package com.ats.android.ack.instructor.app.activity.personal.messaging.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.activity.personal.messaging.SelectRecipientsActivity;
import com.ats.android.ack.instructor.app.entity.messaging.CourseStudentsEntity;
import com.ats.android.ack.student.app.R;

import java.util.List;

public class CourseStudentsAdapter extends RecyclerView.Adapter<CourseStudentsAdapter.MyViewHolder> {

    private Context mContext;
    private RecyclerViewOnClickItemListener listner;
    /**
     * Position of the last row bound, starting at -1 so the first bind (position 0) counts as
     * moving down the list.
     */
    private int lastPosition = -1;

    private List<CourseStudentsEntity> users;

    public CourseStudentsAdapter(Context mContext, List<CourseStudentsEntity> list, RecyclerViewOnClickItemListener listner) {
        this.users = list;
        this.mContext = mContext;
        this.listner = listner;
    }

    @Override
    public CourseStudentsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_select_recipients_layout, parent, false);

        return new CourseStudentsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CourseStudentsAdapter.MyViewHolder holder, final int position) {

        // The direction is chosen against the previous bind: after row 4, binding row 5 uses
        // up_from_bottom, while scrolling back and binding row 2 uses down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
        CourseStudentsEntity obj = users.get(position);


        // A field holding the literal text "null" is shown as an empty string instead of that
        // word.
        holder.textViewStudentId.setText(!obj.getStudentId().equals("null") ? obj.getStudentId() : "");
        holder.textViewStudentName.setText(!obj.getStudentName().equals("null") ? obj.getStudentName() : "");
        holder.textViewStudentMajor.setText(!obj.getMajor().equals("null") ? obj.getMajor() : "");
        holder.textViewStudentStatus.setText(!obj.getStatus().equals("null") ? obj.getStatus() : "");


        // Every bind resets the checkbox from the select-all flag and the recipients list, with the
        // old listener detached first, so a recycled row never keeps or alters the previous row's tick.
        holder.selectRecipientCB.setOnCheckedChangeListener(null);
        if (SelectRecipientsActivity.isSelectAllSelected) {
            holder.selectRecipientCB.setChecked(true);
        } else
            holder.selectRecipientCB.setChecked(SelectRecipientsActivity.courseStudentsListOfRecipients.contains(obj));

        // The listener keeps this bind's position and adds or removes users.get(position). When
        // select-all is on, the box is ticked without adding anything to the list, so entries come
        // only from this listener.
        holder.selectRecipientCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SelectRecipientsActivity.courseStudentsListOfRecipients.add(users.get(position));
                } else {
                    SelectRecipientsActivity.courseStudentsListOfRecipients.remove(users.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onViewDetachedFromWindow(CourseStudentsAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Caches the views of one cell_select_recipients_layout row at creation, so binds do not
     * repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentId;
        TextView textViewStudentName;
        TextView textViewStudentMajor;
        TextView textViewStudentStatus;
        public View v;
        CheckBox selectRecipientCB;

        public MyViewHolder(View view) {
            super(view);
            v = view;
            textViewStudentId = view.findViewById(R.id.textViewStudentId);
            textViewStudentName = view.findViewById(R.id.textViewName);
            textViewStudentMajor = view.findViewById(R.id.textViewmajor);
            textViewStudentStatus = view.findViewById(R.id.textViewStatus);
            selectRecipientCB = view.findViewById(R.id.selectRecipientCB);
        }
    }


}
