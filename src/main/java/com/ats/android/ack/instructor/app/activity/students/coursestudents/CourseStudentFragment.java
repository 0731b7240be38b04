/*
 * Lets an instructor pick one of their scheduled course sections from a spinner and lists that
 * section's students in a RecyclerView. It serves as the CourseStudentView for
 * CourseStudentPresenterIml: onCreateView builds the presenter, runs its onCreate, then requests
 * the schedule. The presenter answers through setSpinnerData; choosing a course asks the presenter
 * for its students, which return through setCourseStudents. The dialog and message methods forward
 * to the BaseFragment helpers.
 */
package com.ats.android.ack.instructor.app.activity.students.coursestudents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.BaseFragment;
import com.ats.android.ack.instructor.app.adapter.studentlist.CourseStudentAdapter;
import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;

import java.util.List;

public class CourseStudentFragment extends BaseFragment implements CourseStudentView {
    CourseStudentPresenterIml presenterIml;


    private Spinner spinnerCourses;
    private RecyclerView rvStudents;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_student, container, false);
        spinnerCourses = view.findViewById(R.id.spinnerCourses);
        rvStudents = view.findViewById(R.id.rv_students);
        configRV(rvStudents);

        UserSession userPref = new UserSession(getActivity());
        presenterIml = new CourseStudentPresenterIml(getActivity(), this, userPref);
        // onCreate must run before getStaffSchedule, because the presenter caches the current
        // semester there and both requests send it.
        presenterIml.onCreate();
        presenterIml.getStaffSchedule();

        return view;

    }

    @Override
    public void showWaitingDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideWaitingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void showBottomMsg(String msg, int lang) {
        showErrorMessage(msg, lang);
    }

    @Override
    public void setSpinnerData(List<StaffScheduleEntity> scheduleEntities) {
        // ArrayAdapter labels each spinner row with the entity's toString() value.
        ArrayAdapter<StaffScheduleEntity> adapter = new ArrayAdapter<StaffScheduleEntity>(getActivity(), R.layout.custom_spinner_item, scheduleEntities);

        spinnerCourses.setAdapter(adapter);
        // Android normally reports the initial selection as well, so the first course's students
        // load without the user touching the spinner.
        spinnerCourses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list that backs the adapter, so it always maps to
                // the chosen entity.
                StaffScheduleEntity staffScheduleEntity = scheduleEntities.get(position);
                presenterIml.getCourseStudents(staffScheduleEntity.getCourseNo(), staffScheduleEntity.getActivityCode(), staffScheduleEntity.getSection(), staffScheduleEntity.getCourseEdition(), staffScheduleEntity.getCampusNo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void setCourseStudents(List<StudentListBean> studentListBeans) {

        // A new adapter replaces the previous one on every selection; the second argument is
        // passed through as the constant 1.
        CourseStudentAdapter adapter = new CourseStudentAdapter(studentListBeans, 1);
        rvStudents.setAdapter(adapter);
    }

}
