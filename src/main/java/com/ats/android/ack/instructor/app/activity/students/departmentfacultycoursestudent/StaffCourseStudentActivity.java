/*
 * Screen that lists the students of one course. It takes the list and the course name from the
 * extras DepartmentFacultyFragment puts on the launching intent.
 */
package com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.adapter.studentlist.CourseStudentAdapter;
import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;

import java.util.ArrayList;

public class StaffCourseStudentActivity extends BaseActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // Precondition: the activity is started with the "studentListBeans" and "course_name"
        // extras, since getExtras returns null when an intent has none.
        ArrayList<StudentListBean> studentListBeans=data.getParcelableArrayList("studentListBeans");
        String coursName=data.getString("course_name");
        // The layout is set through showFramelayout together with the course name, so rv_students
        // can only be looked up after this call.
        showFramelayout(this,R.layout.activity_staff_course_student,coursName);
        RecyclerView rv_students=findViewById(R.id.rv_students);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        rv_students.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_students.setLayoutManager(layoutManager);
        CourseStudentAdapter courseStudentAdapter=new CourseStudentAdapter(studentListBeans,2);
        rv_students.setAdapter(courseStudentAdapter);
    }
}
