/*
 * Shows a menu of three absence actions, each opening its next screen with the services bean from
 * this screen's own extras plus a SERVICE_TYPE code. Insert and modify both open
 * SectionCoursesActivity and differ only by that code. Update opens DayTimeActivity. After the
 * buttons are wired, the staff API is asked whether the logged-in instructor heads a department,
 * and the update button is shown or hidden from the reply.
 */
package com.ats.android.ack.instructor.app.activity.academic.insertabsences;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

public class InsertAbsencesMainActivity extends BaseActivityNew {

    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;


    private Button buttonInsertSectionAbsence;
    private Button buttonModifyStudentAbsences;

    private Button buttonUpdateStudentCourseAbsences;

    /**
     * The target screens read these codes through the SERVICE_TYPE extra. They are public static
     * and not final, so any code can change the value that later clicks send.
     */
    public static int serviceTypeInsert = 1;
    public static int serviceTypeModify = 2;
    public static int serviceTypeUpdateStudentCourseAbsences = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        Bundle extras = getIntent().getExtras();

        // The launching screen must put the bean under this key. It is forwarded unchanged to
        // whichever screen a button opens.
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");

        // Inflates the menu layout into the base activity's frame. The findViewById calls below
        // need this to run first, or they find no buttons.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.insert_absence_main_layout, userServicesBean);


        buttonInsertSectionAbsence = findViewById(R.id.buttonInsertSectionAbsence);
        buttonModifyStudentAbsences = findViewById(R.id.buttonModifyStudentAbsences);

        buttonUpdateStudentCourseAbsences = findViewById(R.id.buttonUpdateStudentCourseAbsences);


        buttonInsertSectionAbsence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InsertAbsencesMainActivity.this, SectionCoursesActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                // Same target and bean as the modify button. Only the code, 1 here and 2 there,
                // tells SectionCoursesActivity which mode to run in.
                intent.putExtra("SERVICE_TYPE", serviceTypeInsert);
                startActivity(intent);
            }
        });
        buttonModifyStudentAbsences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(InsertAbsencesMainActivity.this, SectionCoursesActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                intent.putExtra("SERVICE_TYPE", serviceTypeModify);
                startActivity(intent);

            }
        });

        buttonUpdateStudentCourseAbsences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(InsertAbsencesMainActivity.this, DayTimeActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                intent.putExtra("SERVICE_TYPE", serviceTypeUpdateStudentCourseAbsences);

                startActivity(intent);

            }
        });

        // Shown before the request starts and dismissed in both callbacks, so the menu is covered
        // until the reply arrives.
        showLoadingDialog();

        ApiStaffHandler.getInstance(this).isUserHeadOfDepartment(userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), new ApiHandlerListener<String>() {
            @Override
            public void onSuccess(String data) {

                dismissLoadingDialog();
                // Exact, case-sensitive string match: "true" shows the update button, while any
                // other reply, such as "false" or "True", hides it. Until a reply arrives, the
                // button keeps the visibility the layout gives it.
                if (data.equals("true")) {
                    buttonUpdateStudentCourseAbsences.setVisibility(View.VISIBLE);
                } else {
                    buttonUpdateStudentCourseAbsences.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Exception ex) {
                dismissLoadingDialog();
                // On failure only the message is shown, and the update button keeps the visibility
                // the layout gives it.
                show(ex.getMessage());
            }
        });
    }
}
