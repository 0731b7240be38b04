/*
 * Shows course students as selectable recipient rows, each with id, name, major, status and a
 * checkbox. RecyclerView calls onCreateViewHolder to inflate a row, then onBindViewHolder to fill,
 * animate and wire it. Checkbox state goes through static fields of SelectRecipientsActivity: the
 * select-all flag sets each row's tick when it is bound, and ticking or unticking adds or removes
 * that row's student in the shared recipients list.
 */
package com.ats.android.ack.instructor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.activity.personal.messaging.SelectRecipientsActivity;
import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.RecyclerViewOnClickItemListener;
import com.ats.android.ack.instructor.app.entity.messaging.CourseStudentsEntity;
import com.ats.android.ack.student.app.R;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.MyViewHolder>{

    private List<CourseStudentsEntity> users;
    /**
     * Position bound most recently; starting at -1 makes the first bind, at position 0, count as
     * moving down the list.
     */
    private int lastPosition = -1;
    private Context mContext;
    private RecyclerViewOnClickItemListener listner;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentId, textViewStudentName, textViewStudentMajor, textViewStudentStatus;
        CheckBox selectRecipientCB;
        public View v;
        public MyViewHolder(View v) {
            super(v);
            this.v = v;
            textViewStudentId= (TextView)v.findViewById(R.id.textViewStudentId);
            textViewStudentName= (TextView)v.findViewById(R.id.textViewName);
            textViewStudentMajor= (TextView)v.findViewById(R.id.textViewmajor);
            textViewStudentStatus=(TextView)v.findViewById(R.id.textViewStatus);
            selectRecipientCB=(CheckBox)v.findViewById(R.id.selectRecipientCB);
        }
    }

    public ServicesAdapter(Context mContext, List<CourseStudentsEntity> users, RecyclerViewOnClickItemListener listner) {
        this.users = users;
        this.mContext=mContext;
        this.listner=listner;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so its layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_select_recipients_layout, parent, false);

        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Direction follows scrolling: binding position 5 after 4 plays up_from_bottom, and
        // binding 2 after 7 plays down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext,
                (position > lastPosition) ? R.anim.up_from_bottom
                        : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;


        CourseStudentsEntity course = users.get(position);

        // The literal text "null" is shown as empty; each getter must return a non-null string,
        // because equals is called on it.
        holder.textViewStudentId.setText(!course.getStudentId().equals("null") ? course.getStudentId() : "");
        holder.textViewStudentName.setText(!course.getStudentName().equals("null") ? course.getStudentName() : "");
        holder.textViewStudentMajor.setText(!course.getMajor().equals("null") ? course.getMajor() : "");
        holder.textViewStudentStatus.setText(!course.getStatus().equals("null") ? course.getStatus() : "");

        // Each bind resets the tick from the static select-all flag, so a row scrolled back into
        // view shows the flag and not an earlier single choice.
        if (SelectRecipientsActivity.isSelectAllSelected){
            holder.selectRecipientCB.setChecked(true);
        }
        else {
            holder.selectRecipientCB.setChecked(false);
        }

        // Looks up the student by the position captured at bind time; the change lands in
        // SelectRecipientsActivity's static recipients list.
        holder.selectRecipientCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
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
}
