/*
 * Presenter that fetches faculty, department, course and student lists through ApiStaffHandler and
 * pushes each result into the view. The session supplies the language, primary language and
 * instructor id. onCreate must run before any course or student request because it caches the
 * current semester those calls send. When Constant.IS_DOC is set the flow starts at the user's
 * faculties, and picking one loads its departments; when only IS_HOD is set it starts at the
 * user's departments. Each request is answered by one of the private listener classes, which shows
 * the data, a no-data message or the exception's message.
 */
package com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent;

import android.content.Context;

import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.instructor.app.entity.planStudentsEntity.DepartmentByFacultyNoEntity;
import com.ats.android.ack.instructor.app.entity.studentlist.StaffCourseBean;
import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.util.ArrayList;
import java.util.List;

public class DepartementFacultyPresenterIml implements DepartementFacultyPresenter {
    /**
     * Set from the session in onCreate; the requests below read the language from the session
     * again rather than using this copy.
     */
    public int appLang;
    private Context context;
    private DepartementFaculityView view;
    private UserSession userPref;
    /**
     * Null until onCreate runs; sent unchanged with every course and student request.
     */
    private String currentSemester;

    public DepartementFacultyPresenterIml(Context context, DepartementFaculityView view,UserSession userSession) {
        this.context = context;
        this.view = view;
        this.userPref=userSession;
    }

    @Override
    public void onCreate() {
        // Read once here; later requests reuse this value instead of reading the session again.
        currentSemester = userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester();
        appLang = userPref.retrieveAppLang();

    }

    @Override
    public void initializeService() {
        // Shown before branching; when neither role flag is set no request starts, so the else
        // branch closes it straight away.
        view.showWaitingDialog();
        // IS_DOC is checked first, so a login with both flags set gets the faculty list rather
        // than its own departments.
        if (Constant.IS_DOC){
            getUserFaculties();
        }else if (Constant.IS_HOD){
            getUserDepts();
        }else {
            view.hideWaitingDialog();
        }
    }
    private void getUserDepts(){
        // Appending an empty string turns the int language code into the String the API takes, for
        // example 1 becomes "1".
        ApiStaffHandler.getInstance(context).getUserDepts(userPref.retrieveAppLang()+""
                ,userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang()
                ,userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()
                ,new UserDepartmentHandlerListener());
    }
    private void  getUserFaculties(){
        ApiStaffHandler.getInstance(context).getUserFaculties(userPref.retrieveAppLang()+""
                ,userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang()
                ,userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()
                ,new UserFacultyHandlerListener());
    }

    @Override
    public void getFacultyDepartments(String facValue) {
        // Shares UserDepartmentHandlerListener with getUserDepts, so the chosen faculty's
        // departments fill the same department spinner.
        ApiStaffHandler.getInstance(context).getFacultyDepartments(userPref.retrieveAppLang()+""
                ,userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),facValue
                ,new UserDepartmentHandlerListener());
    }

    @Override
    public void getDeptCourses(String depValue,String depDes) {
        view.showWaitingDialog();
        // Sends the cached semester with the department value and description; the result replaces
        // the course list in the view.
        ApiStaffHandler.getInstance(context).getDeptCourses(userPref.retrieveAppLang()+""

                ,currentSemester,depValue,depDes,new StaffCourseHandlerListener());
    }

    @Override
    public void courseClickListener(StaffCourseBean staffCourseBean) {
        // Relays a course selection to the view, which records the course name and then calls
        // getCourseStudents.
        view.courseClickListener(staffCourseBean);
    }

    @Override
    public void getCourseStudents(String courseNo, String activityCode, String section, String courseEdition, String campusNo) {
        view.showWaitingDialog();
        ApiStaffHandler.getInstance(context).getCourseStudentList(userPref.retrieveAppLang()+"",currentSemester
                ,courseNo,activityCode,section,courseEdition,campusNo,new StaffCourseSttudentHandlerListener());
    }

    private class StaffCourseSttudentHandlerListener implements ApiHandlerListener<List<StudentListBean>>{
        @Override
        public void onSuccess(List<StudentListBean> studentListBeans) {
            view.hideWaitingDialog();
            // An empty list shows a no-data message instead of opening the student screen with
            // nothing in it.
            if (studentListBeans.size()>0){
                view.showCourseStudents(studentListBeans);
            }else {
                view.showBottomMsg(context.getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            view.hideWaitingDialog();
            view.showBottomMsg(e.getMessage(),userPref.retrieveAppLang());
        }
    }
    private class StaffCourseHandlerListener implements ApiHandlerListener<List<StaffCourseBean>>{
        @Override
        public void onSuccess(List<StaffCourseBean> staffCourseBeans) {
            // Empty course lists are passed through too, leaving an empty list on screen rather
            // than a message.
            view.setStaffCourses(staffCourseBeans);
            view.hideWaitingDialog();
        }

        @Override
        public void onFail(Exception e) {
            view.hideWaitingDialog();
            view.showBottomMsg(e.getMessage(),userPref.retrieveAppLang());
        }
    }

    private class UserFacultyHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>>{

        @Override
        public void onSuccess(List<UserDepartmentEntity> list) {

            // Empty lists go to the spinner as well, unlike the department listener, which shows a
            // no-data message instead.
            view.setFacultySpinner(list);

        }

        @Override
        public void onFail(Exception e) {
            view.hideWaitingDialog();
            view.showBottomMsg(e.getMessage(),userPref.retrieveAppLang());

        }
    }

    private class UserDepartmentHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>> {

        @Override
        public void onSuccess(List<UserDepartmentEntity> userDepartmentEntities) {
            view.hideWaitingDialog();
            if (userDepartmentEntities.size()>0){
                // The empty second list makes the view build its spinner and selection lookup from
                // these entities.
                view.setDepartmentsSpinner(userDepartmentEntities,new ArrayList<DepartmentByFacultyNoEntity>());
            }else {
                view.showBottomMsg(context.getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception e) {
            view.hideWaitingDialog();
            view.showBottomMsg(e.getMessage(),userPref.retrieveAppLang());
        }
    }

}
