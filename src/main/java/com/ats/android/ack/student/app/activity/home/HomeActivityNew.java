/*
 * Builds a home screen with one tab for each login category that has services, where each tab is a
 * HomeServiceFragment listing that category's services, and maps a service code to the screen that
 * handles it. onCreate sets up the drawer and pager from the login data held in UserSession. Every
 * onResume runs three requests in a chain (semesters, active homeworks, absence-level
 * notifications). Each request starts from the previous one's success handler and stores its
 * result in DataSinglton. The loading dialog closes after the last step or at the first failure.
 * pagerFragmentsList and fullCategoriesList are index-aligned, so index i of both belongs to tab
 * i. A back press asks for confirmation before leaving.
 */
package com.ats.android.ack.student.app.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.instructor.app.activity.academic.insertabsences.InsertAbsencesMainActivity;
import com.ats.android.ack.instructor.app.activity.academic.managesection.ManageSectionDepartmentActivity;
import com.ats.android.ack.instructor.app.activity.academic.sendemail.StaffCoursesActivity;
import com.ats.android.ack.instructor.app.activity.academic.staffschedule.StaffScheduleActivity;
import com.ats.android.ack.instructor.app.activity.personal.instructorInfo.instructorInfo.MainInstructorInformationActivity;
import com.ats.android.ack.instructor.app.activity.personal.messaging.MessagingActivity;
import com.ats.android.ack.instructor.app.activity.students.StudentList;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.academic.changestatus.ChangeStatusRequestActivity;
import com.ats.android.ack.student.app.activity.academic.examschadule.ExamScheduleActivity;
import com.ats.android.ack.student.app.activity.academic.exemptionandsusspendedreason.ExemptionAndSusspendedReasonActivity;
import com.ats.android.ack.student.app.activity.academic.messaging.MessagingMainActivity;
import com.ats.android.ack.student.app.activity.academic.studentplan.StudentPlanMainActivity;
import com.ats.android.ack.student.app.activity.academic.studentschedule.StudentScheduleActivity;
import com.ats.android.ack.student.app.activity.academic.studyfees.StudyFeesActivity;
import com.ats.android.ack.student.app.activity.academic.transaction.MainAcademicTransactionActivity;
import com.ats.android.ack.student.app.activity.academic.transcript.TranscriptMainActivity;
import com.ats.android.ack.student.app.activity.academic.withdrawal.RequestWithdrawalActivity;
import com.ats.android.ack.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.ack.student.app.activity.personal.custody.CustodyActivity;
import com.ats.android.ack.student.app.activity.personal.financialrecord.SemesterActivity;
import com.ats.android.ack.student.app.activity.personal.homework.HomeWorkActivity;
import com.ats.android.ack.student.app.activity.personal.punishment.PunishmentActivity;
import com.ats.android.ack.student.app.activity.personal.studentinfo.MainStudentInformationActivity;
import com.ats.android.ack.student.app.activity.personal.studentinfo.UpdateStudentInfoActivity;
import com.ats.android.ack.student.app.activity.personal.susspention.SusspentionActivity;
import com.ats.android.ack.student.app.activity.personal.violations.ViolationsActivity;
import com.ats.android.ack.student.app.activity.registration.newadddrop.ConfirmationActivity;
import com.ats.android.ack.student.app.activity.registration.payment.OnlinePaymentActivity;
import com.ats.android.ack.student.app.activity.registration.result.ActivityResult;
import com.ats.android.ack.student.app.common.ServiceValuesConstant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.CategoriesServicesBean;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.entity.personal.homework.HomeWorksEntity;
import com.ats.android.ack.student.app.entity.personal.homework.StudentAbsencesLevelNotificationsEntity;
import com.ats.android.ack.student.app.util.DataSinglton;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityNew extends BaseDrawerActivity {

    private TabLayout tabLayout;
    private ViewPager pager;
    /**
     * One slot per tab: null until the adapter's getItem creates that tab's fragment, then the
     * cached fragment; always the same size as fullCategoriesList.
     */
    private ArrayList<Fragment> pagerFragmentsList;
    /**
     * The session's categories that have at least one service, in their original order; tab
     * position i shows element i.
     */
    private ArrayList<CategoriesServicesBean> fullCategoriesList;
    private UserSession userSession;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        userSession = new UserSession(this);
        drawerDeclaration();
        // pagerDeclaration looks up tab_layout and pager by id, so it has to run after
        // setContentView has inflated the layout.
        pagerDeclaration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This dialog stays up across all three chained requests and is dismissed only in
        // AbsenceNotificationHandlerListener.onSuccess or in any onFail.
        showLoadingDialog();
        // First link of the chain. Because it runs on every resume, coming back from a service
        // screen fetches all three lists again; the language number is sent as a string by
        // concatenation.
        ApiHandlerNew.getInstance(this).getStudentSemesters(""+userSession.retrieveAppLang(), userSession.retrieveLoginData().getLoginBean().getUserId(), new SemestersHandlerListener());
    }

    private void pagerDeclaration() {
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);
        pagerFragmentsList = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions index fullCategoriesList because the adapter was built from that
                // same list. Language 1 picks getCategoryDescS and any other value picks
                // getCategoryDesc.
                CategoriesServicesBean categoriesServicesBean = fullCategoriesList.get(position);
                setTitle(userSession.retrieveAppLang() == 1 ? categoriesServicesBean.getCategoryDescS() : categoriesServicesBean.getCategoryDesc());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ArrayList<CategoriesServicesBean> categoriesServicesBeans = new ArrayList<>(userSession.retrieveLoginData().getSessionInfoBean().getListOfCategoriesServices());
        fullCategoriesList = new ArrayList<>();

        // Only categories that contain services get a tab
        for (int i = 0; i < categoriesServicesBeans.size(); i++) {
            if (categoriesServicesBeans.get(i).getListOfUserService().size() > 0) {
                // A null placeholder keeps pagerFragmentsList the same size as fullCategoriesList
                // for getItem's lazy fill. Example: categories with 3, 0 and 2 services give two
                // tabs, and positions 0 and 1 map to the first and third categories.
                pagerFragmentsList.add(null);
                fullCategoriesList.add(categoriesServicesBeans.get(i));
            }
        }

        // With no category holding a service, no adapter is set and the title is left unchanged,
        // so the pager stays empty and onPageSelected never runs.
        if (fullCategoriesList.size() == 0) {
            return;
        }

        // The first tab is shown initially, and onPageSelected does not fire for it, so its title
        // is set here by the same language rule.
        setTitle(userSession.retrieveAppLang() == 1 ? fullCategoriesList.get(0).getCategoryDescS() : fullCategoriesList.get(0).getCategoryDesc());
        // numTabs is fullCategoriesList.size(), so getCount always matches the lists that getItem
        // and getPageTitle index.
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), HomeActivityNew.this, userSession, fullCategoriesList.size(), fullCategoriesList);
        pager.setAdapter(tabsPagerAdapter);
        tabLayout.setupWithViewPager(pager);
    }

    private void setTitle(String name) {
        getSupportActionBar().setTitle(name);
    }

    /**
     * The service code is parsed with Integer.valueOf, so a code that is not a decimal integer
     * throws NumberFormatException before any screen opens.
     */
    public void serviceClickListener(UserServicesBean servicesBean, int position) {
        Intent intent;
        // Each service code opens its own screen
        switch (Integer.valueOf(servicesBean.getServiceCode())) {
            case ServiceValuesConstant.STAFF_SCHEDULE:
                intent = new Intent(HomeActivityNew.this, StaffScheduleActivity.class);
                break;
            case ServiceValuesConstant.STAFF_INSERT_ABSENCES:
                intent = new Intent(HomeActivityNew.this, InsertAbsencesMainActivity.class);
                break;

            case ServiceValuesConstant.STAFF_STUDENT_LIST:
                intent = new Intent(HomeActivityNew.this, StudentList.class);
                break;

            case ServiceValuesConstant.STAFF_INFORMATION_REQUEST:
                intent = new Intent(HomeActivityNew.this, MainInstructorInformationActivity.class);
                break;
            case ServiceValuesConstant.STUFF_MESSAGING:
                intent = new Intent(HomeActivityNew.this, MessagingActivity.class);
                break;
            case ServiceValuesConstant.STAFF_SEND_MAIL:
                intent = new Intent(HomeActivityNew.this, StaffCoursesActivity.class);
                break;
            case ServiceValuesConstant.STAFF_MANAGE_SECTIONS:
                intent = new Intent(HomeActivityNew.this, ManageSectionDepartmentActivity.class);
                break;


            case ServiceValuesConstant.SUSSPENTION:
                intent = new Intent(HomeActivityNew.this, SusspentionActivity.class);
                break;
            case ServiceValuesConstant.ABSENCES:
                intent = new Intent(HomeActivityNew.this, AbsenceActivity.class);
                break;
            case ServiceValuesConstant.PUNISHMENT:
                intent = new Intent(HomeActivityNew.this, PunishmentActivity.class);
                break;
            case ServiceValuesConstant.UPDATE_STUDENT_INFO:
                intent = new Intent(HomeActivityNew.this, UpdateStudentInfoActivity.class);
                break;
            case ServiceValuesConstant.EXEMPTIONANDSUSSPENDEDREASON:
                intent = new Intent(HomeActivityNew.this, ExemptionAndSusspendedReasonActivity.class);
                break;
            case ServiceValuesConstant.STUDENT_SCHEDULE:
                intent = new Intent(HomeActivityNew.this, StudentScheduleActivity.class);
                break;
            case ServiceValuesConstant.STUDENT_HOMEWORKS:
                intent = new Intent(HomeActivityNew.this, HomeWorkActivity.class);
                break;
            case ServiceValuesConstant.CUSTODY:
                intent = new Intent(HomeActivityNew.this, CustodyActivity.class);
                break;
            case ServiceValuesConstant.STUDENT_PLAN:
                intent = new Intent(HomeActivityNew.this, StudentPlanMainActivity.class);
                break;
            case ServiceValuesConstant.EXAM_SCHEDULE:
                intent = new Intent(HomeActivityNew.this, ExamScheduleActivity.class);
                break;
            case ServiceValuesConstant.VIOLATION:
                intent = new Intent(HomeActivityNew.this, ViolationsActivity.class);
                break;
            case ServiceValuesConstant.CHANGE_STATUS_REQUEST:
                intent = new Intent(HomeActivityNew.this, ChangeStatusRequestActivity.class);
                break;
            case ServiceValuesConstant.COURSE_WITHDRAWAL:
                intent = new Intent(HomeActivityNew.this, RequestWithdrawalActivity.class);
                break;
            case ServiceValuesConstant.ONLINE_REGISTRATION:
                intent = new Intent(HomeActivityNew.this, ConfirmationActivity.class);
                break;
            case ServiceValuesConstant.STUDY_FEES_CALC:
                intent = new Intent(HomeActivityNew.this, StudyFeesActivity.class);
                break;
            case ServiceValuesConstant.PAYMENT:
                intent = new Intent(HomeActivityNew.this, OnlinePaymentActivity.class);
                break;
            case ServiceValuesConstant.RESULTS:
                intent = new Intent(HomeActivityNew.this, ActivityResult.class);
                break;
            case ServiceValuesConstant.TRANSCRIPT:
                intent = new Intent(HomeActivityNew.this, TranscriptMainActivity.class);
                break;
            case ServiceValuesConstant.STUDENT_INFORMATION:
                intent = new Intent(HomeActivityNew.this, MainStudentInformationActivity.class);
                break;
            case ServiceValuesConstant.ACADEMIC_TRANSACTION:
                intent = new Intent(HomeActivityNew.this, MainAcademicTransactionActivity.class);
                break;
            case ServiceValuesConstant.FINANCIAL_RECORD:
                intent = new Intent(HomeActivityNew.this, SemesterActivity.class);
                break;
            case ServiceValuesConstant.MESSAGING:
                intent = new Intent(HomeActivityNew.this, MessagingMainActivity.class);
                break;

            // Codes with no case here get a long toast and a null intent, so nothing is started.
            default:
                Toast.makeText(this, getResources().getString(R.string.not_yet_implemented), Toast.LENGTH_LONG).show();
                intent = null;
        }

        if (intent != null) {
            // The chosen screen receives the whole service bean under the key USER_SERVICES_BEAN.
            intent.putExtra("USER_SERVICES_BEAN", servicesBean);
            startActivity(intent);
        }
    }

    /**
     * An inner, non-static class, so getItem can read and fill the activity's pagerFragmentsList.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {

        private int numTabs;
        private Context context;
        private UserSession userPref;
        private ArrayList<CategoriesServicesBean> arrayList;


        public TabsPagerAdapter(@NonNull FragmentManager fm, Context context, UserSession userSession, int numTabs, ArrayList<CategoriesServicesBean> arrayList) {
            super(fm);
            this.context = context;
            this.numTabs = numTabs;
            this.arrayList = arrayList;
            this.userPref = userSession;
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {

            CategoriesServicesBean servicesBean = arrayList.get(position);

            // Creates at most one fragment per position and hands it its services through the
            // setter, which also keeps them in its arguments for a fragment that the fragment
            // manager recreates.
            if (pagerFragmentsList.get(position) == null) {
                // The new fragment is stored before setCategoryServices is called on it, so the
                // cast reads back the instance just created.
                pagerFragmentsList.set(position, HomeServiceFragment.newInstance());
                ((HomeServiceFragment) pagerFragmentsList.get(position)).setCategoryServices(servicesBean.getListOfUserService());
            }
            // Later calls for the same position return the cached instance instead of building a
            // second fragment.
            return pagerFragmentsList.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // FragmentPagerAdapter first looks for a fragment already attached under this
            // position's tag and calls getItem only when none exists.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // FragmentPagerAdapter detaches the fragment here rather than removing it, and the
            // cached instance in pagerFragmentsList is kept.
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Fixed when the adapter is built; the tab count does not change if the session's
            // categories change later.
            return numTabs;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            CategoriesServicesBean servicesBean = arrayList.get(position);
            // Same language rule as the action bar title, so tab labels and the title match.
            return userPref.retrieveAppLang() == 1 ? servicesBean.getCategoryDescS() : servicesBean.getCategoryDesc();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press does not leave at once: a warning dialog asks to log out, and only its
        // confirm button goes on; cancel keeps the user on this screen.
        SweetAlertDialog pDialog = new SweetAlertDialog(HomeActivityNew.this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.Are_you_sure_logout))
                .setConfirmText(getResources().getString(R.string.yes))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // The qualified super call runs the activity's default back handling from
                        // inside the anonymous listener, where a plain super would refer to the
                        // listener's own superclass.
                        HomeActivityNew.super.onBackPressed();
                    }
                })
                .showCancelButton(true)
                .setCancelText(getResources().getString(R.string.cancel))
                .show();


    }

    /**
     * First link of the resume chain. On success it stores the semesters and requests the active
     * homeworks for the session's current semester.
     */
    private class SemestersHandlerListener implements ApiHandlerListener<List<SemestersEntity>> {

        @Override
        public void onSuccess(List<SemestersEntity> result) {
            DataSinglton.getInstance().setListOfSemesters(result);
            ApiHandlerNew.getInstance(HomeActivityNew.this)
                    .getActiveStudentHomeWorks(""+userSession.retrieveAppLang(),
                            userSession.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                            userSession.retrieveLoginData().getStudentSessionBean().getStudentId(),
                            userSession.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                            new GetStudentHomeWork());
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // A failure at any step ends the chain: the dialog closes, the exception message is
            // shown in the app language, and no later request is made.
            showMessage(exception.getMessage(), userSession.retrieveAppLang());
        }
    }

    private class GetStudentHomeWork implements ApiHandlerListener<List<HomeWorksEntity>> {

        @Override
        public void onSuccess(List<HomeWorksEntity> result) {
            // The homework list is stored before the absence-notification request starts, so it is
            // already in DataSinglton when that last step runs.
            DataSinglton.getInstance().setListOfHomeWorks(result);
            ApiHandlerNew.getInstance(HomeActivityNew.this)
                    .getStudentAbsencesLevelNotifications(""+userSession.retrieveAppLang(),
                            userSession.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                            userSession.retrieveLoginData().getStudentSessionBean().getStudentId(),
                            new AbsenceNotificationHandlerListener());
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            showMessage(exception.getMessage(), userSession.retrieveAppLang());
        }
    }

    private class AbsenceNotificationHandlerListener implements ApiHandlerListener<List<StudentAbsencesLevelNotificationsEntity>> {

        @Override
        public void onSuccess(List<StudentAbsencesLevelNotificationsEntity> result) {
            // Last link and the only place the loading dialog closes on success; the notification
            // list is stored right after.
            dismissLoadingDialog();
            DataSinglton.getInstance().setStudentAbsencesLevelNotificationsEntityList(result);
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            showMessage(exception.getMessage(), userSession.retrieveAppLang());
        }
    }
}
