/*
 * Shows the courses a student may add during the add/drop period, using the registration-period
 * data held in AddDropSingliton. For complementary students the course list comes straight from
 * that data and the category and faculty pickers are hidden. For other students, choosing a
 * category loads its courses from the server. When the plan has free courses and the "free"
 * category is chosen, faculties are loaded first, and choosing a faculty then loads that faculty's
 * free courses. Each list response replaces the AbsenceAdapter, whose row button opens either the
 * course-activities screen or the course-sections screen. A loading dialog is shown before each
 * request and is dismissed by the response handlers.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropSingliton;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.CategoriesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.ValidateRegistrationPeriodEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class AvailableCoursesActivity extends BaseActivityNew {

    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy.
     * AvailableGroupCoursesActivity uses it to finish this screen after group courses are added.
     * It is cleared only if it still points at this instance, so an older instance being destroyed
     * does not erase a newer one.
     */
    public static Activity AVAILABLE_COURSES_ACTIVITY;

    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;

    private Spinner spinnerCategory, spinnerFaculty;
    /**
     * Category currently chosen in spinnerCategory. It stays null for complementary students,
     * because their category spinner gets no adapter, so their rows show an empty group label.
     */
    private CategoriesBean selectedCategory;
    /**
     * listOfFaculties is filled by GetFacultyHandlerListtener and indexed by the faculty spinner's
     * position. It must be the same list that was given to that spinner's adapter, or positions
     * would point at the wrong faculty.
     */
    private List<CategoriesBean> listOfCategories, listOfFaculties;
    /**
     * Set once in onCreate from the registration-period data and read on every category selection.
     */
    private boolean hasFreeCourses;
    private RelativeLayout relativeFaculty, relativeCategory;
    private UserSession userPref;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    /**
     * Not reassigned anywhere in this class, so CourseSectionsActivity receives false as
     * IS_COMING_FROM_ACTIVITY from this screen.
     */
    private boolean isComingFromActivity = false;
    /**
     * Made visible by AbsenceAdapter.getCount when a list has rows. Nothing in this class hides it
     * again.
     */
    private View sideLine;
    private Button buttonAvailableGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // The starting Intent must carry extras with USER_SERVICES_BEAN. If getExtras() returns
        // null, this line throws before any view is set up.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // Inflates the screen layout into the base frame. Every findViewById below depends on this
        // having run first.
        frameLayout = showFramelayoutFromUserServise(AvailableCoursesActivity.this, R.layout.available_courses_layout, userServicesBean);
        AVAILABLE_COURSES_ACTIVITY = this;
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        spinnerCategory = (Spinner) findViewById(R.id.spinnerSemester);
        sideLine = findViewById(R.id.sideLine);
        relativeFaculty = (RelativeLayout) findViewById(R.id.relativeFaculty);
        relativeCategory = (RelativeLayout) findViewById(R.id.relativeCategory);
        spinnerFaculty = (Spinner) findViewById(R.id.spinnerFaculty);
        buttonAvailableGroups = (Button) findViewById(R.id.buttonAvailableGroups);

        // Everything here is read from AddDropSingliton's ValidateRegistrationPeriodEntity, so
        // that entity must be set before this screen is opened.
        listOfCategories = AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getListOfCategoriesBeanList();
        // Complementary students get their list at once, without a request. The category spinner
        // gets no adapter, so no selection event fires and no category request is made.
        if (AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().isComplementaryStudent()) {
            adapter = new AbsenceAdapter(this, AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getListComplmentaryOfCoursesEntities());
            listViewAbsences.setAdapter(adapter);
            relativeCategory.setVisibility(View.GONE);
            relativeFaculty.setVisibility(View.GONE);
        } else {
            // Giving the spinner an adapter makes it select the first item. That fires
            // onItemSelected below, so the first category's courses load without any user action.
            ArrayAdapter<CategoriesBean> dataAdapter = new ArrayAdapter<CategoriesBean>(AvailableCoursesActivity.this, R.layout.custom_spinner_item, listOfCategories);
            spinnerCategory.setAdapter(dataAdapter);
        }

        if (AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().isStudentPlanHasFreeCoursesCategory()) {
            hasFreeCourses = true;
        } else {
            hasFreeCourses = false;
        }

        // With at least one yearly course group, for example two groups, the button that opens
        // AvailableGroupCoursesActivity is shown. With an empty list it is removed from the
        // layout.
        if (AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getListOfCourseGroupsYearlyEntities().size() > 0) {
            buttonAvailableGroups.setVisibility(View.VISIBLE);
        } else {
            buttonAvailableGroups.setVisibility(View.GONE);
        }

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listOfCategories, the same list that backs the spinner's
                // adapter.
                selectedCategory = listOfCategories.get(i);
                // Example: if the plan has free courses and the chosen category's value is "free",
                // the faculty flow runs. A "free" category in a plan without free courses falls to
                // the else branch and is fetched like any other category.
                if (hasFreeCourses && selectedCategory.getItemValue().equals("free")) {
                    relativeFaculty.setVisibility(View.VISIBLE);
                    spinnerFaculty.setVisibility(View.VISIBLE);
                    showLoadingDialog();
                    // On a non-empty success this dialog is not closed by the faculty handler. It is left for
                    // the faculty-course request, which the faculty spinner's first selection
                    // triggers.
                    ApiHandlerNew.getInstance(AvailableCoursesActivity.this).getFaculties("" + userPref.retrieveAppLang(),
                            userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                            new GetFacultyHandlerListtener());
                } else {
                    // Leaving the "free" category hides the faculty picker that an earlier "free"
                    // selection may have shown.
                    relativeFaculty.setVisibility(View.GONE);
                    spinnerFaculty.setVisibility(View.GONE);
                    showLoadingDialog();
                    ValidateRegistrationPeriodEntity validateRegistrationPeriodEntity = AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity();
                    // The group flag is sent as text. Three yearly groups give "1", and no groups
                    // give "0".
                    boolean hasGroups = false;
                    if (validateRegistrationPeriodEntity.getListOfCourseGroupsYearlyEntities().size() > 0) {
                        hasGroups = true;
                    }
                    // Arguments are positional, so their order must match
                    // getRegStudentCoursesByCategory. The result goes to AbsenceHndlerListener,
                    // which closes the loading dialog and replaces the list.
                    ApiHandlerNew.getInstance(AvailableCoursesActivity.this).getRegStudentCoursesByCategory(
                            "" + userPref.retrieveAppLang(),
                            userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                            userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(),
                            validateRegistrationPeriodEntity.getMajorInfoBean().getPlanType(),
                            validateRegistrationPeriodEntity.getMajorInfoBean().getPlanEdition(),
                            validateRegistrationPeriodEntity.getMajorInfoBean().getMajorNo(),
                            validateRegistrationPeriodEntity.getMajorInfoBean().getFacultyNo(),
                            validateRegistrationPeriodEntity.getMajorInfoBean().getDepartmentNo(),
                            userPref.retrieveLoginData().getLoginBean().getUserId(),
                            validateRegistrationPeriodEntity.getRegStudentInfoBean().getCampusNo(),
                            validateRegistrationPeriodEntity.getRegStudentInfoBean().getDegreeCode(),
                            selectedCategory.getItemValue(),
                            validateRegistrationPeriodEntity.getStudentSystemStudyType(),
                            "" + (hasGroups ? 1 : 0),
                            new AbsenceHndlerListener());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerFaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This dialog is closed by getRegCoursesByFacultyHandlerListener on either success
                // or failure.
                showLoadingDialog();
                // listOfFaculties is assigned before the faculty adapter is set, so it is filled
                // by the time this first selection arrives.
                CategoriesBean selectedFaculty = listOfFaculties.get(i);
                ValidateRegistrationPeriodEntity validateRegistrationPeriodEntity = AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity();
                // The argument order here differs from the category request: the user id comes
                // before the semester, and the study code is sent instead of the campus number.
                ApiHandlerNew.getInstance(AvailableCoursesActivity.this).getRegStudentFreeCoursesByFaculty(
                        "" + userPref.retrieveAppLang(),
                        userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                        userPref.retrieveLoginData().getLoginBean().getUserId(),
                        userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(),
                        validateRegistrationPeriodEntity.getRegStudentInfoBean().getStudyCode(),
                        validateRegistrationPeriodEntity.getMajorInfoBean().getMajorNo(),
                        validateRegistrationPeriodEntity.getMajorInfoBean().getPlanType(),
                        validateRegistrationPeriodEntity.getMajorInfoBean().getPlanEdition(),
                        validateRegistrationPeriodEntity.getRegStudentInfoBean().getDegreeCode(),
                        selectedFaculty.getItemValue(),
                        new getRegCoursesByFacultyHandlerListener());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        buttonAvailableGroups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only USER_SERVICES_BEAN is passed. The group screen reads its groups from
                // AddDropSingliton itself.
                Intent intent = new Intent(getApplicationContext(), AvailableGroupCoursesActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points at this instance, so destroying a
        // stale copy leaves a newer one reachable.
        if (AVAILABLE_COURSES_ACTIVITY == this) {
            AVAILABLE_COURSES_ACTIVITY = null;
        }
        super.onDestroy();
    }

    /**
     * A course whose HasMoreThanOneActivity is "1" opens CourseAcivitiesActivity. Any other value
     * opens CourseSectionsActivity, which also receives IS_COMING_FROM_ACTIVITY. The getter must
     * not return null, or equals throws.
     */
    private void goToOtherActivity(RegisteredCoursesEntity registeredCoursesEntity) {
        if (registeredCoursesEntity.getHasMoreThanOneActivity().equals("1")) {
            Intent intent = new Intent(getApplicationContext(), CourseAcivitiesActivity.class);
            intent.putExtra("SELECTED_COURSE_ENTITY", registeredCoursesEntity);
            intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Intent intent = new Intent(getApplicationContext(), CourseSectionsActivity.class);
            intent.putExtra("SELECTED_COURSE_ENTITY", registeredCoursesEntity);
            intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
            intent.putExtra("IS_COMING_FROM_ACTIVITY", isComingFromActivity);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Builds the rows for available courses. It reads the outer activity's selectedCategory and
     * sideLine, so it belongs to this screen's state and is recreated for each new list.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<RegisteredCoursesEntity> mAbsencesList;
        private Context mContext;


        /**
         * Keeps the list it is given rather than a copy.
         */
        public AbsenceAdapter(Context mContext, List<RegisteredCoursesEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // getCount has a side effect: it makes sideLine visible when there are rows. An empty
            // list leaves sideLine as it was.
            if (mAbsencesList.size() > 0) {
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        /**
         * Holds the views found once per inflated row, so recycled rows skip the findViewById
         * lookups.
         */
        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewHours;
            TextView textViewFacultyName;
            TextView textViewStatus;
            TextView textViewCourseGroup;
            Button buttonView;
            View sideView;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AvailableCoursesActivity.AbsenceAdapter.ViewHolder holder;
            // Declared final so the button's click listener below can capture this row's course.
            final RegisteredCoursesEntity data = mAbsencesList.get(position);
            // A new row is inflated only when there is no recycled view. Otherwise the cached
            // holder is read back from the view's tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_available_course_layout, null);
                holder = new AvailableCoursesActivity.AbsenceAdapter.ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);
                holder.textViewFacultyName = (TextView) convertView.findViewById(R.id.textViewFacultyName);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                holder.textViewCourseGroup = (TextView) convertView.findViewById(R.id.textViewCourseGroup);
                holder.buttonView = (Button) convertView.findViewById(R.id.buttonView);
                holder.sideView = (View) convertView.findViewById(R.id.sideView);
                convertView.setTag(holder);
            } else {
                holder = (AvailableCoursesActivity.AbsenceAdapter.ViewHolder) convertView.getTag();
            }

            // The literal text "null" is treated as a missing value: it shows as empty text, or as
            // "---" for the status. Each getter must return a non-null string, or equals throws.
            holder.textViewCourseName.setText(!data.getCourseName().equals("null") ? data.getCourseName() : "");
            holder.textViewCourseCode.setText(!data.getCourseCode().equals("null") ? data.getCourseCode() : "");
            holder.textViewHours.setText(!data.getCreditHour().equals("null") ? data.getCreditHour() : "");
            holder.textViewFacultyName.setText(!data.getFacultyName().equals("null") ? data.getFacultyName() : "");
            holder.textViewStatus.setText(!data.getCourseValidationDesc().equals("null") ? data.getCourseValidationDesc() : "---");
            // Every row shows the label of the currently selected category rather than a value
            // from the course itself. For faculty results this is the "free" category's label.
            if (selectedCategory != null) {
                holder.textViewCourseGroup.setText(selectedCategory.getItemLabel());
            } else {
                holder.textViewCourseGroup.setText("");
            }
            // The button text matches the screen that goToOtherActivity will open for the same
            // flag value.
            if (data.getHasMoreThanOneActivity().equals("1")) {
                holder.buttonView.setText(getResources().getString(R.string.view_activities));
            } else {
                holder.buttonView.setText(getResources().getString(R.string.view_sections));

            }

            // Courses not enabled for registration show no button, so they cannot be opened from
            // this list.
            if (data.isCourseEnabledToRigister()) {
                holder.buttonView.setVisibility(View.VISIBLE);
            } else {
                holder.buttonView.setVisibility(View.GONE);
            }

            // Only the "orange" and "red" styles colour the side bar; any other style clears it.
            if (data.getCourseValidationDescStyle().equals("orange")) {
                holder.sideView.setBackgroundColor(getResources().getColor(R.color.orange));
            } else if (data.getCourseValidationDescStyle().equals("red")) {

                holder.sideView.setBackgroundColor(getResources().getColor(R.color.red));
            } else {
                holder.sideView.setBackground(null);
            }

            // A new listener is set on every getView call, so a recycled button always acts on the
            // course currently bound to its row.
            holder.buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A PASS or DONE validation status asks for confirmation first, showing the
                    // validation description. Any other status navigates at once.
                    if (data.getCourseValidationStatus().equals(Constant.COURSE_VALIADTION_STATUS_PASS) || data.getCourseValidationStatus().equals(Constant.COURSE_VALIADTION_STATUS_DONE)) {
                        new SweetAlertDialog(AvailableCoursesActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(getResources().getString(R.string.are_you_sure))
                                .setContentText(!data.getCourseValidationDesc().equals("null") ? data.getCourseValidationDesc() : "---")
                                .setConfirmText(getResources().getString(R.string.yes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Navigation starts before the dialog is dismissed. The
                                        // dialog belongs to this activity, which stays in the back
                                        // stack.
                                        goToOtherActivity(data);
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .showCancelButton(true)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .show();
                    } else {
                        goToOtherActivity(data);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Handles the category course request. Each success installs a new adapter over the returned
     * list, replacing the previous rows.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<RegisteredCoursesEntity>> {

        @Override
        public void onSuccess(List<RegisteredCoursesEntity> result) {
            dismissLoadingDialog();
            adapter = new AbsenceAdapter(AvailableCoursesActivity.this, result);
            listViewAbsences.setAdapter(adapter);

        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // Shows the exception's message in the app's language. The list keeps whatever rows it
            // had before.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


    /**
     * Handles the free-course-by-faculty request in the same way as the category handler: it
     * closes the dialog and replaces the list.
     */
    private class getRegCoursesByFacultyHandlerListener implements ApiHandlerListener<List<RegisteredCoursesEntity>> {

        @Override
        public void onSuccess(List<RegisteredCoursesEntity> result) {
            dismissLoadingDialog();
            adapter = new AbsenceAdapter(AvailableCoursesActivity.this, result);
            listViewAbsences.setAdapter(adapter);

        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Handles the faculty request. On a non-empty result the loading dialog stays open for the
     * faculty-course request that follows. On an empty result no faculty selection will fire, so
     * the dialog is closed here and the course list is left unchanged.
     */
    private class GetFacultyHandlerListtener implements ApiHandlerListener<List<CategoriesBean>> {

        @Override
        public void onSuccess(List<CategoriesBean> result) {
            // Assigned before the adapter is set, so the faculty spinner's listener can resolve
            // positions against it.
            listOfFaculties = result;
            if (result.isEmpty()) {
                dismissLoadingDialog();
            }
            ArrayAdapter<CategoriesBean> dataAdapter = new ArrayAdapter<CategoriesBean>(AvailableCoursesActivity.this, R.layout.custom_spinner_item, result);
            spinnerFaculty.setAdapter(dataAdapter);
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

}
