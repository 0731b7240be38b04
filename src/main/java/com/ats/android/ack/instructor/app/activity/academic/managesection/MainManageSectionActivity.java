/*
 * Reads the services bean, the chosen department and the faculty number from the starting intent,
 * shows the shared tab layout and pages two section fragments. The getters hand back the
 * department and faculty number kept from onCreate.
 */
package com.ats.android.ack.instructor.app.activity.academic.managesection;

import android.os.Bundle;

import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.Tabs;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * The sections of the department picked in ManageSectionDepartmentActivity, in two tabs: its
 * course sections and its closed sections to open to a student.
 */
public class MainManageSectionActivity extends BaseActivityNew {

    private UserDepartmentEntity userDepartmentEntity;
    private String facultyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        UserServicesBean userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        userDepartmentEntity = (UserDepartmentEntity) extras.getSerializable("USER_DEPARTMENT_ENTITY");
        facultyNo = extras.getString("FACULTY_NO");
        // Shown before Tabs.show, which finds its pager by id in this layout.
        showFramelayoutFromUserServise(this, R.layout.activity_tabs, userServicesBean);

        // Position 0 gives the course-sections page and every other position gives the
        // open-section page; Tabs.show takes the page count from the two titles, so only 0 and 1
        // are asked for.
        Tabs.show(this, new int[]{R.string.tab_course_sections, R.string.tab_closed_sections},
                position -> position == 0 ? new ManageCourseSectionFragment() : new OpenSectionToStudentFragment());
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public UserDepartmentEntity getUserDepartmentEntity() {
        return userDepartmentEntity;
    }
}
