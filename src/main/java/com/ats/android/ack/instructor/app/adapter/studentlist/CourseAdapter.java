/*
 * Lists staff courses. Each StaffCourseBean is bound into a CourseViewHolder, and row taps go back
 * to the presenter. The presenter's appLang is read on every bind and handed to the holder, which
 * uses it to orient the row arrow.
 */
package com.ats.android.ack.instructor.app.adapter.studentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent.DepartementFacultyPresenterIml;
import com.ats.android.ack.instructor.app.entity.studentlist.StaffCourseBean;
import com.ats.android.ack.student.app.R;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseViewHolder> {
    private List<StaffCourseBean> staffCourseBeans;
    private DepartementFacultyPresenterIml presenterIml;

    public CourseAdapter(List<StaffCourseBean> staffCourseBeans, DepartementFacultyPresenterIml presenterIml) {
        this.staffCourseBeans = staffCourseBeans;
        this.presenterIml = presenterIml;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_staff_course, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        // The bean is final so the listener captures this row's bean; each bind replaces a
        // recycled row's listener, so a tap reports the bean now shown.
        final StaffCourseBean courseBean = staffCourseBeans.get(position);
        holder.updateUI(courseBean, presenterIml.appLang);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenterIml.courseClickListener(courseBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return staffCourseBeans.size();
    }
}
