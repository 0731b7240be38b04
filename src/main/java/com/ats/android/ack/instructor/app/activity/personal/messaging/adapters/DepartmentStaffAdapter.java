/*
 * Lists department staff as checkbox rows, reusing the student recipient cell. The checkbox state
 * is mirrored into SelectRecipientsActivity's static
 * departmentStaffEntityResponseListOfRecipients. onCreateViewHolder inflates the cell and
 * MyViewHolder finds its views. onBindViewHolder fills only instructor ID and name, relabels the
 * ID field and hides the major and status sections. It also animates the row and rebinds the
 * checkbox from the activity's select-all flag and recipients list.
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
import com.ats.android.ack.instructor.app.entity.messaging.DepartmentStaffEntity;
import com.ats.android.ack.student.app.R;

import java.util.List;

public class DepartmentStaffAdapter extends RecyclerView.Adapter<DepartmentStaffAdapter.MyViewHolder> {

    private Context mContext;
    private RecyclerViewOnClickItemListener listner;
    /**
     * Last bound position, starting at -1. It is compared on each bind to choose the animation
     * direction and then overwritten with the current position.
     */
    private int lastPosition = -1;

    private List<DepartmentStaffEntity> users;

    public DepartmentStaffAdapter(Context mContext, List<DepartmentStaffEntity> list, RecyclerViewOnClickItemListener listner) {
        this.users = list;
        this.mContext = mContext;
        this.listner = listner;
    }

    @Override
    public DepartmentStaffAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_select_recipients_layout, parent, false);

        return new DepartmentStaffAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DepartmentStaffAdapter.MyViewHolder holder, final int position) {

        // A higher position than the last bind means the list is moving down and gets
        // up_from_bottom; for example, going from 7 back to 3 gets down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
        DepartmentStaffEntity obj = users.get(position);


        // An ID or name stored as the text "null" is displayed as empty.
        holder.textViewStudentId.setText(!obj.getInstructorId().equals("null") ? obj.getInstructorId() : "");
        holder.textViewStudentName.setText(!obj.getInstructorName().equals("null") ? obj.getInstructorName() : "");
        // The cell was built for students, so every bind swaps the ID label to the staff_id string
        // and hides the major and status containers. Only ID and name remain visible.
        holder.idlbl.setText(holder.v.getResources().getString(R.string.staff_id));
        holder.linearStatus.setVisibility(View.GONE);
        holder.linearMajor.setVisibility(View.GONE);

        // Checkbox state comes from the select-all flag, else from the recipients list; the old
        // listener is detached first so the reset cannot add or remove the previous row's entity.
        holder.selectRecipientCB.setOnCheckedChangeListener(null);
        if (SelectRecipientsActivity.isSelectAllSelected) {
            holder.selectRecipientCB.setChecked(true);
        } else
            holder.selectRecipientCB.setChecked(SelectRecipientsActivity.departmentStaffEntityResponseListOfRecipients.contains(obj));

        // Ticking adds the entity at the captured position to the shared list and unticking
        // removes it. Under select-all the tick is shown without touching the list.
        holder.selectRecipientCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SelectRecipientsActivity.departmentStaffEntityResponseListOfRecipients.add(users.get(position));
                } else {
                    SelectRecipientsActivity.departmentStaffEntityResponseListOfRecipients.remove(users.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onViewDetachedFromWindow(DepartmentStaffAdapter.MyViewHolder holder) {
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
         * Containers of the major and status lines, hidden on each bind in this adapter.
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
