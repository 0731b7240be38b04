package com.ats.android.ack.instructor.app.activity.students;

import android.os.Bundle;

import com.ats.android.ack.instructor.app.activity.students.coursestudents.CourseStudentFragment;
import com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent.DepartmentFacultyFragment;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.Tabs;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * Service 211: student lists in two tabs, the students of the instructor's own courses and the
 * courses of a department (for a head of department or dean).
 */
public class StudentList extends BaseActivityNew {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserServicesBean userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        showFramelayoutFromUserServise(this, R.layout.activity_tabs, userServicesBean);

        Tabs.show(this, new int[]{R.string.tab_course_students, R.string.tab_department_courses},
                position -> position == 0 ? new CourseStudentFragment() : new DepartmentFacultyFragment());
    }
}
