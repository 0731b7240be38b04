/*
 * Lists the students of a course by inflating cell_staff_student_course rows and binding each
 * StudentListBean through CourseStudentViewHolder. The source value given at construction never
 * changes and is passed as is to every bind.
 */
package com.ats.android.ack.instructor.app.adapter.studentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.R;

import java.util.List;

public class CourseStudentAdapter extends RecyclerView.Adapter<CourseStudentViewHolder> {
    private List<StudentListBean> studentListBeans;
    /**
     * Same for every row; CourseStudentViewHolder.updateUI hides the registration date, status and
     * warning views when it is 2.
     */
    private int source;

    public CourseStudentAdapter(List<StudentListBean> studentListBeans, int source) {
        this.studentListBeans = studentListBeans;
        this.source = source;
    }

    @Override
    public CourseStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_staff_student_course, parent, false);
        return new CourseStudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseStudentViewHolder holder, int position) {
        final StudentListBean studentListBean = studentListBeans.get(position);
        holder.updateUI(studentListBean, source);

    }

    @Override
    public int getItemCount() {
        return studentListBeans.size();
    }
}
