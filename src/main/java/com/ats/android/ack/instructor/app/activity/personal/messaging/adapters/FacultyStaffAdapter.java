/*
 * Shows faculty staff as checkbox rows using the student recipient cell. Ticked rows are recorded
 * in SelectRecipientsActivity's static faciltyStaffEntityResponseListOfRecipients. After
 * onCreateViewHolder inflates the cell and MyViewHolder finds its views, onBindViewHolder fills
 * instructor ID and name, relabels the ID and hides the major and status sections. It also
 * animates the row and sets the checkbox from the activity's select-all flag or the list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.activity.personal.messaging.SelectRecipientsActivity;
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStaffEntity;
import com.ats.android.ack.student.app.R;

import java.util.List;

public class FacultyStaffAdapter extends RecyclerView.Adapter<FacultyStaffAdapter.MyViewHolder> {

    private Context mContext;
    private RecyclerViewOnClickItemListener listner;
    /**
     * Most recently bound position, beginning at -1, compared on each bind to decide the animation
     * direction.
     */
    private int lastPosition = -1;

    private List<FacultyStaffEntity> users;

    public FacultyStaffAdapter(Context mContext, List<FacultyStaffEntity> list, RecyclerViewOnClickItemListener listner) {
        this.users = list;
        this.mContext = mContext;
        this.listner = listner;
    }

    @Override
    public FacultyStaffAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_select_recipients_layout, parent, false);

        return new FacultyStaffAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FacultyStaffAdapter.MyViewHolder holder, final int position) {

        // A position above the last bind uses up_from_bottom: with lastPosition -1, row 0 does. A
        // lower one, such as 2 after 6, uses down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
        FacultyStaffEntity obj = users.get(position);


        // Instructor ID and name stored as the text "null" are shown as empty.
        holder.textViewStudentId.setText(!obj.getInstructorId().equals("null") ? obj.getInstructorId() : "");
        holder.textViewStudentName.setText(!obj.getInstructorName().equals("null") ? obj.getInstructorName() : "");
        // Relabels the student ID caption with the staff_id string and hides major and status on
        // every bind. A recycled cell therefore always shows only the staff fields.
        holder.idlbl.setText(holder.v.getResources().getString(R.string.staff_id));
        holder.linearStatus.setVisibility(View.GONE);
        holder.linearMajor.setVisibility(View.GONE);

        // The tick comes from the select-all flag, else from the recipients list; the old listener
        // is detached first so recycled rows neither inherit nor alter the last row's state.
        holder.selectRecipientCB.setOnCheckedChangeListener(null);
        if (SelectRecipientsActivity.isSelectAllSelected) {
            holder.selectRecipientCB.setChecked(true);
        } else
            holder.selectRecipientCB.setChecked(SelectRecipientsActivity.faciltyStaffEntityResponseListOfRecipients.contains(obj));

        // On tick the entity at the captured position joins the shared list, and on untick it is
        // removed. Rows ticked through select-all are not added here.
        holder.selectRecipientCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SelectRecipientsActivity.faciltyStaffEntityResponseListOfRecipients.add(users.get(position));
                } else {
                    SelectRecipientsActivity.faciltyStaffEntityResponseListOfRecipients.remove(users.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onViewDetachedFromWindow(FacultyStaffAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentId;
        TextView textViewStudentName;
        TextView textViewStudentMajor;
        TextView textViewStudentStatus;
        public View v;
        CheckBox selectRecipientCB;
        TextView idlbl;

        /**
         * Containers of the major and status lines, both hidden on every bind.
         */
        LinearLayout linearStatus, linearMajor;
        public MyViewHolder(View view) {
            super(view);
            v = view;
            textViewStudentId = view.findViewById(R.id.textViewStudentId);
            textViewStudentName = view.findViewById(R.id.textViewName);
            textViewStudentMajor = view.findViewById(R.id.textViewmajor);
            textViewStudentStatus = view.findViewById(R.id.textViewStatus);
            selectRecipientCB = view.findViewById(R.id.selectRecipientCB);
            idlbl = view.findViewById(R.id.idlbl);
            linearStatus = view.findViewById(R.id.linearStatus);
            linearMajor = view.findViewById(R.id.linearMajor);
        }
    }


}
