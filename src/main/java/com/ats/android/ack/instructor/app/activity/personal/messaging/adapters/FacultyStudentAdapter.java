/*
 * Shows a faculty's students as checkbox rows and records ticks in SelectRecipientsActivity's
 * static facultyStudentsEntityResponseListOfRecipients. onCreateViewHolder inflates the shared
 * recipient cell and MyViewHolder caches its views. onBindViewHolder animates the row, fills ID,
 * name and major name, and hides the status section. It then rebinds the checkbox from the
 * select-all flag or that list.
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

public class FacultyStudentAdapter extends RecyclerView.Adapter<FacultyStudentAdapter.MyViewHolder> {

    private Context mContext;
    private RecyclerViewOnClickItemListener listner;
    /**
     * Position last bound, starting at -1, read and then replaced on every bind to choose the
     * animation.
     */
    private int lastPosition = -1;

    private List<FacultyStudentsEntity> users;

    public FacultyStudentAdapter(Context mContext, List<FacultyStudentsEntity> list, RecyclerViewOnClickItemListener listner) {
        this.users = list;
        this.mContext = mContext;
        this.listner = listner;
    }

    @Override
    public FacultyStudentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_select_recipients_layout, parent, false);

        return new FacultyStudentAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FacultyStudentAdapter.MyViewHolder holder, final int position) {

        // Moving forward, as from row 0 to row 1, gives up_from_bottom, and moving back, as from 8
        // to 5, gives down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
        FacultyStudentsEntity obj = users.get(position);


        // Text equal to "null" becomes an empty string so the placeholder word is not displayed.
        holder.textViewStudentId.setText(!obj.getStudentId().equals("null") ? obj.getStudentId() : "");
        holder.textViewStudentName.setText(!obj.getStudentName().equals("null") ? obj.getStudentName() : "");
        holder.textViewStudentMajor.setText(!obj.getMajorName().equals("null") ? obj.getMajorName() : "");
        // Hidden on every bind because these entities supply no status line.
        holder.linearStatus.setVisibility(View.GONE);

        // Detaches the listener left by the previous binding first, so the setChecked below cannot
        // add or remove that earlier row's entity.
        holder.selectRecipientCB.setOnCheckedChangeListener(null);
        // Each bind sets the tick from the select-all flag, else from the recipients list.
        if (SelectRecipientsActivity.isSelectAllSelected) {
            holder.selectRecipientCB.setChecked(true);
        } else
            holder.selectRecipientCB.setChecked(SelectRecipientsActivity.facultyStudentsEntityResponseListOfRecipients.contains(obj));

        // Adds or removes the entity at the captured position in the faculty-students list. A
        // select-all tick shows the box checked without adding anything.
        holder.selectRecipientCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SelectRecipientsActivity.facultyStudentsEntityResponseListOfRecipients.add(users.get(position));
                } else {
                    SelectRecipientsActivity.facultyStudentsEntityResponseListOfRecipients.remove(users.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onViewDetachedFromWindow(FacultyStudentAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentId;
        TextView textViewStudentName;
        TextView textViewStudentMajor;
        TextView textViewStudentStatus;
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
