/*
 * Displays the details of one registered course on a static screen. onCreate reads a
 * UserServicesBean and a RegisteredCoursesEntity from the intent extras and shows
 * adddrop_details_activity with the course name as the title. It then copies the section's time,
 * code, room, faculty, instructor, course number and activity, plus the credit hours, into text
 * views. The registration flag picks both the status text and the side bar colour. Nothing is
 * loaded from the network and no listeners are set.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;

public class DetailsActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private RegisteredCoursesEntity registeredCoursesEntity;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private TextView textViewTime;
    private TextView textViewSection;
    private TextView textViewRoom;
    private TextView textViewFaculty;
    private TextView textViewInstructor;
    TextView textViewCourseCode;
    TextView textViewActivity;
    TextView textViewStatus;
    View sideView;
    TextView textViewCreditHours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        // Both extras are read without checks. REGISTERED_COURSES_ENTITY must be present, since
        // its course name and section bean are used straight away.
        Bundle bundle = getIntent().getExtras();
        userServicesBean = (UserServicesBean)bundle.getSerializable("USER_SERVICES_BEAN");

        registeredCoursesEntity = (RegisteredCoursesEntity)bundle.getSerializable("REGISTERED_COURSES_ENTITY");

        frameLayout = showFramelayout(this, R.layout.adddrop_details_activity, registeredCoursesEntity.getCourseName());

        textViewTime = findViewById(R.id.textViewTime);
        textViewSection = findViewById(R.id.textViewSection);
        textViewRoom = findViewById(R.id.textViewRoom);
        textViewFaculty = findViewById(R.id.textViewFaculty);
        textViewInstructor = findViewById(R.id.textViewInstructor);
        textViewCourseCode = findViewById(R.id.textViewCourseCode);
        textViewActivity = findViewById(R.id.textViewActivity);
        textViewStatus = findViewById(R.id.textViewStatus);
        sideView = findViewById(R.id.sideView);
        textViewCreditHours = findViewById(R.id.textViewCreditHours);

        // These five lines call equals on the value, so the section bean and these getters must be
        // non-null. A value spelled "null" is shown blank.
        textViewTime.setText(!registeredCoursesEntity.getSectionBean().getSectionTime().equals("null")?registeredCoursesEntity.getSectionBean().getSectionTime():"");
        textViewSection.setText(!registeredCoursesEntity.getSectionBean().getSectionCode().equals("null")?registeredCoursesEntity.getSectionBean().getSectionCode():"");
        textViewRoom.setText(!registeredCoursesEntity.getSectionBean().getRoom().equals("null")?registeredCoursesEntity.getSectionBean().getRoom():"");
        textViewFaculty.setText(!registeredCoursesEntity.getSectionBean().getFacultyName().equals("null")?registeredCoursesEntity.getSectionBean().getFacultyName():"");
        textViewInstructor.setText(!registeredCoursesEntity.getSectionBean().getInstructor().equals("null")?registeredCoursesEntity.getSectionBean().getInstructor():"");
        // These three put the literal first, so a real null skips the equals call and is passed to
        // setText as it is. The text "null" still becomes blank.
        textViewCourseCode.setText(!"null".equals(registeredCoursesEntity.getSectionBean().getCourseNo())?registeredCoursesEntity.getSectionBean().getCourseNo():"");
        textViewActivity.setText(!"null".equals(registeredCoursesEntity.getSectionBean().getActivityDesc())?registeredCoursesEntity.getSectionBean().getActivityDesc():"");
        textViewCreditHours.setText(!"null".equals(registeredCoursesEntity.getCreditHour())?registeredCoursesEntity.getCreditHour():"");

        // Only the exact string "1" counts as registered. Any other value, such as "0" or an empty
        // string, takes the unregistered branch with the orange bar. The flag itself must not be
        // null.
        if(registeredCoursesEntity.getIsRegistored().equals("1")){
            textViewStatus.setText(getResources().getString(R.string.registered));
            sideView.setBackgroundColor(getResources().getColor(R.color.course_repeted));
        } else {
            textViewStatus.setText(getResources().getString(R.string.un_registered));
            sideView.setBackgroundColor(getResources().getColor(R.color.orange));
        }

    }
}
