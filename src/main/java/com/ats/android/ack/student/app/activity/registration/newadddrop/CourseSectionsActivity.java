/*
 * Loads the sections offered for one course or activity and records the one the student picks. The
 * request combines the course's fields from the intent, the semester and user id from the login
 * data, and study, major and gender data from the ValidateRegistrationPeriodEntity held in
 * AddDropSingliton. That entity is stored by ConfirmationActivity, so this screen depends on that
 * check having succeeded first. With IS_COMING_FROM_ACTIVITY set, the chosen section is written
 * back into the shared activity list and RESULT_OK is returned. Otherwise the course is added
 * through AddDropBuissness and a new AddDropMainActivity is started. In both cases the screens
 * tracked by static references are then finished.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adapter.SectionsAdapter;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropBuissness;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropSingliton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.SectionBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.ValidateRegistrationPeriodEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class CourseSectionsActivity extends BaseActivityNew {
    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private TextView textViewError;
    private Button buttonChooseSection;
    private SectionsAdapter adapter;
    private View sideLine;
    /**
     * getBoolean returns false when the extra is missing, which selects the path that adds the
     * course directly.
     */
    private boolean isComingFromActivity;
    private RegisteredCoursesEntity selectedCourseEntity;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    /**
     * The extras are kept so that SELECTED_POSITION is read only when a section is confirmed in
     * the activity path.
     */
    private Bundle extras;
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        extras = getIntent().getExtras();
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        selectedCourseEntity = (RegisteredCoursesEntity) extras.getSerializable("SELECTED_COURSE_ENTITY");
        isComingFromActivity = extras.getBoolean("IS_COMING_FROM_ACTIVITY");


        frameLayout = showFramelayoutFromUserServise(this, R.layout.course_sections_layout, userServicesBean);
        listViewAbsences = findViewById(R.id.listViewAbsences);
        textViewError = findViewById(R.id.textViewError);
        buttonChooseSection = findViewById(R.id.buttonChooseSection);
        sideLine = findViewById(R.id.sideLine);


        textViewError.setVisibility(View.VISIBLE);
        textViewError.setText(getResources().getString(R.string.msg_choose_section_you_want_to_register) + " - " + selectedCourseEntity.getCourseName());
        textViewError.setTextColor(getResources().getColor(R.color.black));
        showLoadingDialog();
        // This entity's study, major and gender fields go into the request below.
        ValidateRegistrationPeriodEntity validateRegistrationPeriodEntity = AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity();
        ApiHandlerNew.getInstance(this).getRegStudentCourseSections("" + userPref.retrieveAppLang(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(),
                selectedCourseEntity.getCourseNo(),// courseNumber
                selectedCourseEntity.getIsMain(),// isMain
                selectedCourseEntity.getActivityCode(),// activityNumber
                selectedCourseEntity.getCampusNo(),// campusNumber
                userPref.retrieveLoginData().getLoginBean().getUserId(),
                validateRegistrationPeriodEntity.getRegStudentInfoBean().getStudyCode(),// studyCode,
                selectedCourseEntity.getCourseEdition(),// courseEdition
                validateRegistrationPeriodEntity.getMajorInfoBean().getMajorNo(),// majorNumber,
                validateRegistrationPeriodEntity.getMajorInfoBean().getPlanType(),// planType,
                validateRegistrationPeriodEntity.getMajorInfoBean().getPlanEdition(),// planEdition,
                validateRegistrationPeriodEntity.getMajorInfoBean().getFacultyNo(),// facultyNumber
                validateRegistrationPeriodEntity.getMajorInfoBean().getDepartmentNo(),//departmentNumber,
                validateRegistrationPeriodEntity.getRegStudentInfoBean().getGender(),// gender
                new SectionHandlerListener());


        buttonChooseSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stays null until a non-empty section list arrives. Confirming before
                // that, or with nothing selected, only shows the prompt message.
                SectionBean selectedSection = adapter != null ? adapter.getSelectedItem() : null;
                if (selectedSection != null) {
                    selectedCourseEntity.setSectionBean(selectedSection);
                    if (isComingFromActivity) {
                        selectedPosition = extras.getInt("SELECTED_POSITION");
                        // For example, if the screen was opened from row 2, index 2 of the shared
                        // list is replaced by this course with its section set.
                        // CourseAcivitiesActivity reads the list again when it receives RESULT_OK.
                        AddDropSingliton.getInstance().getListOfSelectedCoursesWithActivity().set(selectedPosition, selectedCourseEntity);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        new AddDropBuissness().addCourse(selectedCourseEntity);
                    }

                    // Runs on both paths, right after the course is recorded.
                    finishRelatedActivitis(isComingFromActivity);
                } else {
                    showMessage(getResources().getString(R.string.msg_choose_section_you_want_to_register), userPref.retrieveAppLang());
                }
            }
        });

    }


    /**
     * On the activity path, only the available-courses and main screens are finished.
     * CourseAcivitiesActivity stays open to receive the result. On the other path, a new main
     * screen is started before the old screens are finished, so the student lands on it.
     */
    private void finishRelatedActivitis(boolean isComingFromActivity) {
        finish();
        if (isComingFromActivity) {
            if (AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY != null)
                AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY.finish();
            if (AddDropMainActivity.ADDD_ROP_MAIN_ACTIVITY != null)
                AddDropMainActivity.ADDD_ROP_MAIN_ACTIVITY.finish();
        } else {
            Intent intent = new Intent(CourseSectionsActivity.this, AddDropMainActivity.class);
            intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
            startActivity(intent);
            if (AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY != null)
                AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY.finish();
            if (CourseAcivitiesActivity.COURSE_ACIVITIES_ACTIVITY != null)
                CourseAcivitiesActivity.COURSE_ACIVITIES_ACTIVITY.finish();
            if (AddDropMainActivity.ADDD_ROP_MAIN_ACTIVITY != null)
                AddDropMainActivity.ADDD_ROP_MAIN_ACTIVITY.finish();
        }
    }


    private class SectionHandlerListener implements ApiHandlerListener<List<SectionBean>> {
        @Override
        public void onSuccess(List<SectionBean> data) {
            dismissLoadingDialog();
            // When the list is empty no adapter is created, so the choose button keeps showing the
            // prompt.
            if (data.size() > 0) {
                adapter = new SectionsAdapter(CourseSectionsActivity.this, data);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // The adapter stays unset after a failure, so confirming a section is still refused.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

}
