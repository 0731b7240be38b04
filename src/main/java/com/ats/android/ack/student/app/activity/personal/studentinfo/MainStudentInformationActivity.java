/*
 * Reads the services bean from the intent, shows the shared tab layout and pages the personal and
 * university information fragments in two tabs.
 */
package com.ats.android.ack.student.app.activity.personal.studentinfo;

import android.os.Bundle;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.Tabs;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * Service 324: the student's own information from the stored login, in two tabs (personal,
 * university).
 */
public class MainStudentInformationActivity extends BaseActivityNew {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserServicesBean userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // activity_tabs has to be on screen before Tabs.show looks up its pager.
        showFramelayoutFromUserServise(this, R.layout.activity_tabs, userServicesBean);

        // Position 0 builds StudentInfoFragment and every other position builds
        // UniversityInfoFragment.
        Tabs.show(this, new int[]{R.string.tab_student_info, R.string.tab_university_info},
                position -> position == 0 ? new StudentInfoFragment() : new UniversityInfoFragment());
    }
}
