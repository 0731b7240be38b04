/*
 * Loads data for the course-students screen and hands it to a CourseStudentView. onCreate caches
 * the current semester from the session; getStaffSchedule and getCourseStudents then send it, with
 * the app language, to ApiStaffHandler, each showing the waiting dialog first. Two listener
 * classes receive the replies: each hides the dialog, passes a non-empty list to the view, and
 * otherwise shows either a no-data message or the exception's message.
 */
package com.ats.android.ack.instructor.app.activity.students.coursestudents;

import android.content.Context;

import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.util.List;

public class CourseStudentPresenterIml implements CourseStudentPresenter {
    /**
     * Set only in onCreate, so it is null for any request made before onCreate runs.
     */
    private String currentSemester;
    private Context context;
    private CourseStudentView view;
    private UserSession userPref;

    public CourseStudentPresenterIml(Context context, CourseStudentView view, UserSession userPref) {
        this.context = context;
        this.view = view;
        this.userPref = userPref;
    }

    @Override
    public void onCreate() {
        currentSemester = userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester();
    }

    @Override
    public void getStaffSchedule() {
        view.showWaitingDialog();
        // The schedule is looked up by the login bean's user id, and the language int is sent as
        // text.
        ApiStaffHandler.getInstance(context).getStaffSchedule(userPref.retrieveAppLang() + "",
                currentSemester,
                userPref.retrieveLoginData().getLoginBean().getUserId(),
                new StaffScheduleHandlerListener()
        );
    }

    @Override
    public void getCourseStudents(String courseNo, String activity, String section, String edition, String campusNo) {
        view.showWaitingDialog();
        ApiStaffHandler.getInstance(context).getCourseStudentList(userPref.retrieveAppLang() + "",
                currentSemester,
                courseNo,
                activity,
                section,
                edition,
                campusNo,
                new StaffCourseSttudentHandlerListener()
        );
    }

    private class StaffCourseSttudentHandlerListener implements ApiHandlerListener<List<StudentListBean>> {

        @Override
        public void onSuccess(List<StudentListBean> studentListBeans) {

            view.hideWaitingDialog();

            // An empty result does not clear the view, so the students of a previously chosen
            // course stay on screen beneath the message.
            if (studentListBeans.size() > 0) {
                view.setCourseStudents(studentListBeans);
            } else {
                view.showBottomMsg(context.getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            view.hideWaitingDialog();
            view.showBottomMsg(e.getMessage(), userPref.retrieveAppLang());

        }
    }

    private class StaffScheduleHandlerListener implements ApiHandlerListener<List<StaffScheduleEntity>> {
        @Override
        public void onSuccess(List<StaffScheduleEntity> coursesList) {

            view.hideWaitingDialog();

            // An empty schedule never calls setSpinnerData, so the spinner stays empty and no
            // student request follows.
            if (coursesList.size() > 0) {
                view.setSpinnerData(coursesList);
            } else {
                view.showBottomMsg(context.getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }


        }

        @Override
        public void onFail(Exception e) {
            view.hideWaitingDialog();
            // Failures show the exception's message as it is, in the app language.
            view.showBottomMsg(e.getMessage(), userPref.retrieveAppLang());


        }
    }
}
