/*
 * Shows department students, held as FacultyStudentsEntity, as checkbox rows and records the
 * ticked ones in SelectRecipientsActivity's static
 * departmentStudentEntityResponseListOfRecipients. onCreateViewHolder inflates the shared
 * recipient cell and MyViewHolder looks up its views. onBindViewHolder animates the row, fills ID
 * and name, and puts the faculty number in the major slot. It then rebinds the checkbox from the
 * activity's select-all flag and that list.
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
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStudentsEntity;
import com.ats.android.ack.student.app.R;

import java.util.List;

public class DepartmentStudentsAdapter extends RecyclerView.Adapter<DepartmentStudentsAdapter.MyViewHolder> {

    private Context mContext;
    private RecyclerViewOnClickItemListener listner;
    /**
     * Position of the last bind, initially -1, used only to pick the next row's animation.
     */
    private int lastPosition = -1;

    private List<FacultyStudentsEntity> users;

    public DepartmentStudentsAdapter(Context mContext, List<FacultyStudentsEntity> list, RecyclerViewOnClickItemListener listner) {
        this.users = list;
        this.mContext = mContext;
        this.listner = listner;
    }

    @Override
    public DepartmentStudentsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_select_recipients_layout, parent, false);

        return new DepartmentStudentsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DepartmentStudentsAdapter.MyViewHolder holder, final int position) {

        // Compares with the previous bind: moving from row 2 to row 3 uses up_from_bottom, and
        // moving back from 9 to 4 uses down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
        FacultyStudentsEntity obj = users.get(position);


        // Values equal to the string "null" are replaced by empty text so the word is never shown.
        holder.textViewStudentId.setText(!obj.getStudentId().equals("null") ? obj.getStudentId() : "");
        holder.textViewStudentName.setText(!obj.getStudentName().equals("null") ? obj.getStudentName() : "");
        holder.textViewStudentMajor.setText(!obj.getFacultyNo().equals("null") ? obj.getFacultyNo() : "");
        // The status text is set from the department number, but its container is hidden on the
        // next line for every row, so it is not seen.
        holder.textViewStudentStatus.setText(!obj.getDeptNo().equals("null") ? obj.getDeptNo() : "");
        holder.linearStatus.setVisibility(View.GONE);

        // Re-applied on every bind so recycled rows match the select-all flag and the recipient list.
        holder.selectRecipientCB.setOnCheckedChangeListener(null);
        if (SelectRecipientsActivity.isSelectAllSelected) {
            holder.selectRecipientCB.setChecked(true);
        } else
            holder.selectRecipientCB.setChecked(SelectRecipientsActivity.departmentStudentEntityResponseListOfRecipients.contains(obj));

        // Writes into the department-students list, not the faculty-students one, even though both
        // adapters share the FacultyStudentsEntity type. The captured position picks the entity
        // that is added or removed.
        holder.selectRecipientCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SelectRecipientsActivity.departmentStudentEntityResponseListOfRecipients.add(users.get(position));
                } else {
                    SelectRecipientsActivity.departmentStudentEntityResponseListOfRecipients.remove(users.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onViewDetachedFromWindow(DepartmentStudentsAdapter.MyViewHolder holder) {
        // Cancels the running animation when the row detaches, so reused views start clean.
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentId;
        TextView textViewStudentName;
        TextView textViewStudentMajor;
        TextView textViewStudentStatus;
        /**
         * Wraps the status line so the whole section, not just its text, can be hidden.
         */
        LinearLayout linearStatus;
        public View v;
        CheckBox selectRecipientCB;

        public MyViewHolder(View view) {
            super(view);
            v = view;
            textViewStudentId = view.findViewById(R.id.textViewStudentId);
            textViewStudentName = view.findViewById(R.id.textViewName);
            textViewStudentMajor = view.findViewById(R.id.textViewmajor);
            textViewStudentStatus = view.findViewById(R.id.textViewStatus);
            linearStatus = view.findViewById(R.id.linearStatus);
            selectRecipientCB = view.findViewById(R.id.selectRecipientCB);

        }
    }


}
