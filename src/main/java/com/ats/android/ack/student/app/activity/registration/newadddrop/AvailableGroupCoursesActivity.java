/*
 * Lets the student choose one yearly course group from the registration-period data and add all of
 * its courses at once. When the button is pressed, each course of the selected group becomes a
 * RegisteredCoursesEntity carrying a SectionBean and is marked as not registered, main and
 * group-related. The list is handed to AddDropBuissness.addGroupCourses, and then
 * AddDropMainActivity is opened while both this screen and AvailableCoursesActivity are finished
 * through their static instance fields. If no group is selected, a message is shown instead.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adapter.GroupAdapter;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropBuissness;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropSingliton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.CourseGroupsYearlyEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.GroupCoursesEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.SectionBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.ValidateRegistrationPeriodEntity;

import java.util.ArrayList;
import java.util.List;

public class AvailableGroupCoursesActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;

    private Bundle bundleExtras;
    private int selectedPosition;
    private GroupAdapter adapter;
    private UserSession userPref;
    private RegisteredCoursesEntity selectedCourseEntity;
    private TextView textViewError;
    private ListView listViewAbsences;
    private Button buttonChooseGroup;

    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy.
     * finishRelatedActivity uses it to close this screen.
     */
    public static Activity AVAILABLE_GROUP_COURSES_ACTIVITY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        bundleExtras = getIntent().getExtras();
        // The starting Intent must carry USER_SERVICES_BEAN. It is passed on unchanged to
        // AddDropMainActivity.
        userServicesBean = (UserServicesBean) bundleExtras.getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.course_group_layout, userServicesBean);
        AVAILABLE_GROUP_COURSES_ACTIVITY = this;
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        textViewError = (TextView) findViewById(R.id.textViewError);
        buttonChooseGroup = (Button) findViewById(R.id.buttonChooseGroup);

        ValidateRegistrationPeriodEntity validateRegistrationPeriodEntity = AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity();
        // The rows come from the same yearly group list that AvailableCoursesActivity checked
        // before showing its group button.
        adapter = new GroupAdapter(AvailableGroupCoursesActivity.this, validateRegistrationPeriodEntity.getListOfCourseGroupsYearlyEntities());
        listViewAbsences.setAdapter(adapter);
        buttonChooseGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<RegisteredCoursesEntity> listOfCourses = new ArrayList<>();
                // A null selection means no group was chosen and leads to the message branch
                // below.
                CourseGroupsYearlyEntity selectedCourseGroup = adapter.getSelectedItem();
                if (selectedCourseGroup != null) {
                    // Builds one entity per course, in the group's order. For example, a group
                    // with three courses yields three entries that share the group's code and
                    // name.
                    for (GroupCoursesEntity course : selectedCourseGroup.getCourses()) {
                        RegisteredCoursesEntity registeredCoursesEntity = new RegisteredCoursesEntity();
                        SectionBean sectionBean = new SectionBean();

                        registeredCoursesEntity.setCourseNo(course.getCourseNo());
                        registeredCoursesEntity.setCampusNo(course.getCampusNo());
                        registeredCoursesEntity.setCourseName(course.getCourseName());
                        registeredCoursesEntity.setActivityCode(course.getActivityCode());
                        registeredCoursesEntity.setActivityDesc(course.getActivityDesc());
                        registeredCoursesEntity.setActivityDesc(course.getActivityDesc());
                        registeredCoursesEntity.setCourseCode(course.getCourseCode());
                        registeredCoursesEntity.setCourseEdition(course.getCourseEdition());
                        registeredCoursesEntity.setCreditHour(course.getCreditHour());
                        // The flags are stored as text: "0" for not registered, and "1" for main
                        // and for group-related.
                        registeredCoursesEntity.setIsRegistored("0");
                        registeredCoursesEntity.setIsMain("1");
                        registeredCoursesEntity.setIsGroupRelated("1");
                        registeredCoursesEntity.setGroupCode(selectedCourseGroup.getGroupCode());
                        registeredCoursesEntity.setGroupName(selectedCourseGroup.getGroupName());

                        // The course's section value fills both the section number and the section
                        // code.
                        sectionBean.setSection(course.getSection());
                        sectionBean.setSectionCode(course.getSection());
                        // The faculty name is set to the text "null" rather than a Java null.
                        sectionBean.setFacultyName("null");
                        sectionBean.setSectionTime(course.getTime());
                        sectionBean.setInstructor(course.getInstructorName());
                        sectionBean.setRoom(course.getRoom());

                        registeredCoursesEntity.setSectionBean(sectionBean);
                        listOfCourses.add(registeredCoursesEntity);
                    }
                    // The courses are handed over before the navigation, so the main screen is
                    // opened after addGroupCourses has run.
                    AddDropBuissness addDropBuissness = new AddDropBuissness();
                    addDropBuissness.addGroupCourses(listOfCourses);
                    finishRelatedActivity();
                } else {
                    showMessage(getResources().getString(R.string.msg_choose_group_you_want_to_register), userPref.retrieveAppLang());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points at this instance.
        if (AVAILABLE_GROUP_COURSES_ACTIVITY == this) {
            AVAILABLE_GROUP_COURSES_ACTIVITY = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the add/drop main screen, then closes the available-courses and group screens so that
     * going back does not return to them.
     */
    private void finishRelatedActivity() {
        Intent i = new Intent(this, AddDropMainActivity.class);
        i.putExtra("USER_SERVICES_BEAN", userServicesBean);
        startActivity(i);
        // The null checks skip any screen that has already been destroyed and has cleared its
        // static field.
        if (AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY != null) {
            AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY.finish();
        }
        if (AVAILABLE_GROUP_COURSES_ACTIVITY != null) {
            AVAILABLE_GROUP_COURSES_ACTIVITY.finish();
        }
    }
}
