/*
 * Holds and fills one student row of a course list. The constructor looks up every view once and
 * keeps the Resources used for colours. updateUI then sets the texts, picks a background colour
 * from the absence level and shows or hides the expected-graduate marker. For source 2 it also
 * hides the date, status and warning views.
 */
package com.ats.android.ack.instructor.app.adapter.studentlist;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.R;

public class CourseStudentViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_studentId;
    private TextView tv_student_name;
    private TextView tv_major;
    private TextView tv_status;
    private TextView tv_register_date;
    private TextView tv_warning;
    private TextView tv_city;
    private TextView tv_is_required;
    private ViewGroup cellContainer;
    /**
     * Taken from the row's context in the constructor, so updateUI can resolve colour resources
     * without a Context.
     */
    private Resources resources;

    private ViewGroup registerDateLayout;
    private ViewGroup warning_layout;
    private View view_status;
    private View registerDateView;

    public CourseStudentViewHolder(View view) {
        super(view);
        this.resources = view.getContext().getResources();
        cellContainer = (ViewGroup) view.findViewById(R.id.cell_container);
        tv_studentId = (TextView) view.findViewById(R.id.tv_studentId);
        tv_student_name = (TextView) view.findViewById(R.id.tv_student_name);
        tv_major = (TextView) view.findViewById(R.id.tv_major);
        tv_status = (TextView) view.findViewById(R.id.tv_status);
        tv_register_date = (TextView) view.findViewById(R.id.tv_register_date);
        warning_layout = (ViewGroup) view.findViewById(R.id.warning_layout);
        tv_warning = (TextView) view.findViewById(R.id.tv_warning);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        tv_is_required = (TextView) view.findViewById(R.id.tv_is_required);
        registerDateLayout = (ViewGroup) view.findViewById(R.id.registerDateLayout);
        view_status = view.findViewById(R.id.view_status);
        registerDateView = view.findViewById(R.id.registerDateView);
    }

    /*
    Binds a student row; background colour follows the absence level,
    and source 2 hides the registration date, status and warning parts
     */
    public void updateUI(StudentListBean studentListBean, int souce) {
        // Absence level is compared as a string: "1", "2" and "3" each pick a colour resource, and
        // anything else, e.g. "0" or "", leaves the row transparent. That else branch also clears
        // the colour of a recycled row. getAbsenceLevel must not return null.
        if (studentListBean.getAbsenceLevel().equals("1")) {
            cellContainer.setBackgroundColor(resources.getColor(R.color.course_enrolled));
        } else if (studentListBean.getAbsenceLevel().equals("2")) {
            cellContainer.setBackgroundColor(resources.getColor(R.color.course_exepted));
        } else if (studentListBean.getAbsenceLevel().equals("3")) {
            cellContainer.setBackgroundColor(resources.getColor(R.color.course_droped));
        } else {
            cellContainer.setBackgroundColor(Color.TRANSPARENT);
        }

        // Only the exact string "1" shows the marker; GONE rather than INVISIBLE lets the row
        // close the gap it leaves.
        if (studentListBean.getIsExpectedGraduate().equals("1")) {
            tv_is_required.setVisibility(View.VISIBLE);
        } else {
            tv_is_required.setVisibility(View.GONE);
        }

        tv_studentId.setText(studentListBean.getStudentId());
        tv_student_name.setText(studentListBean.getStudentName());
        tv_major.setText(studentListBean.getMajor());
        tv_status.setText(studentListBean.getStatus());
        tv_register_date.setText(studentListBean.getRegistrationDate());
        tv_warning.setText(studentListBean.getAbsenceLevelDesc());
        tv_city.setText(studentListBean.getCity());
        // These views are hidden here and never set back to VISIBLE; since source is fixed per
        // adapter, every row in one list gets the same layout.
        if (souce == 2) {
            registerDateLayout.setVisibility(View.GONE);
            view_status.setVisibility(View.GONE);
            warning_layout.setVisibility(View.GONE);
            registerDateView.setVisibility(View.GONE);
        }
    }


}
