/*
 * Callbacks the presenter uses to drive the course-students screen: the waiting dialog, messages
 * with a language code, spinner courses and student list.
 */
package com.ats.android.ack.instructor.app.activity.students.coursestudents;

import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;

import java.util.List;

public interface CourseStudentView {
    void showWaitingDialog();

    void hideWaitingDialog();

    void showBottomMsg(String msg, int lang);

    void setSpinnerData(List<StaffScheduleEntity> staffScheduleEntities);

    void setCourseStudents(List<StudentListBean> studentListBeans);
}
