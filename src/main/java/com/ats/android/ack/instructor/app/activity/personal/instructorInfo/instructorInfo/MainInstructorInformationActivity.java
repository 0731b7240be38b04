/*
 * Shows the logged-in instructor's details, taken from the login stored by UserSession, and opens
 * StaffOfficeHoursActivity with the same services bean when the button is pressed. The services
 * bean is read once from the intent in onCreate and kept in a field so the click listener can pass
 * it on.
 */
package com.ats.android.ack.instructor.app.activity.personal.instructorInfo.instructorInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ats.android.ack.instructor.app.activity.personal.officehours.StaffOfficeHoursActivity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.StaffSessionBean;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * Service 202: the instructor's name, e-mail, id and department from the stored login, and the way
 * to the instructor's own office hours. No network call is made.
 */
public class MainInstructorInformationActivity extends BaseActivityNew {

    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private TextView tvInstructorName, tvInstructorEmail, tvInstructorId, tvDepartment;
    private Button buttonOfficeHours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with this activity; the stored login is read through it further down.
        userPref = new UserSession(this);
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // Must run before the findViewById calls below, which look up views of
        // activity_main_instructor_information.
        showFramelayoutFromUserServise(this, R.layout.activity_main_instructor_information, userServicesBean);

        tvInstructorName = findViewById(R.id.tvInstructorName);
        tvInstructorEmail = findViewById(R.id.tvInstructorEmail);
        tvInstructorId = findViewById(R.id.tvInstructorId);
        tvDepartment = findViewById(R.id.tvDepartment);
        buttonOfficeHours = findViewById(R.id.buttonOfficeHours);

        // The literal text "null" is shown as empty, as in the student information tabs.
        StaffSessionBean staffSessionBean = userPref.retrieveLoginData().getStaffSessionBean();
        // StaffSessionBean fills its fields with JSONObject.getString, which turns a JSON null
        // into the text "null"; that text is what this comparison blanks out. For the empty bean
        // of a student login the fields are real nulls, which the equals check lets through to
        // setText.
        tvInstructorName.setText("null".equals(staffSessionBean.getInstructorName()) ? "" : staffSessionBean.getInstructorName());
        tvInstructorEmail.setText("null".equals(staffSessionBean.getEmail()) ? "" : staffSessionBean.getEmail());
        tvInstructorId.setText("null".equals(staffSessionBean.getInstructorId()) ? "" : staffSessionBean.getInstructorId());
        tvDepartment.setText("null".equals(staffSessionBean.getDepartmentName()) ? "" : staffSessionBean.getDepartmentName());

        buttonOfficeHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainInstructorInformationActivity.this, StaffOfficeHoursActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                // Replaces the default activity transition with a fade.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
