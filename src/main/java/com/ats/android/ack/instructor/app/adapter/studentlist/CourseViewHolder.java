/*
 * Holds one course row. The constructor finds the arrow and text views, and updateUI copies a
 * StaffCourseBean's code, name, activity, section and instructor into them and turns the arrow
 * according to appLang.
 */
package com.ats.android.ack.instructor.app.adapter.studentlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.entity.studentlist.StaffCourseBean;
import com.ats.android.ack.student.app.R;

public class CourseViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_courseCode;
    private TextView tv_course_name;
    private TextView tv_activity;
    private TextView tv_section;
    private TextView tv_instructor;
    private ImageView ivArrow;

    public CourseViewHolder(View view) {
        super(view);
        ivArrow = (ImageView) view.findViewById(R.id.ivArrow);
        tv_courseCode = (TextView) view.findViewById(R.id.tv_courseCode);
        tv_course_name = (TextView) view.findViewById(R.id.tv_course_name);
        tv_activity = (TextView) view.findViewById(R.id.tv_activity);
        tv_section = (TextView) view.findViewById(R.id.tv_section);
        tv_instructor = (TextView) view.findViewById(R.id.tv_instructor);
    }

    /*
    This cell update
     */
    public void updateUI(StaffCourseBean staffCourseBean, int appLang) {
        // appLang 1 turns the arrow by 180 degrees so it points the other way; any other value
        // resets it to 0, which also undoes the turn on a recycled row.
        if (appLang == 1) {
            ivArrow.setRotation(180);
        } else {
            ivArrow.setRotation(0);
        }
        tv_courseCode.setText(staffCourseBean.getCourseCode());
        tv_course_name.setText(staffCourseBean.getCourseName());
        tv_activity.setText(staffCourseBean.getActivityDesc());
        tv_section.setText(staffCourseBean.getSectionCode());
        tv_instructor.setText(staffCourseBean.getInstructorName());
    }


}
