/*
 * Operations CourseStudentFragment calls on its presenter: setup, schedule loading,
 * section-student loading.
 */
package com.ats.android.ack.instructor.app.activity.students.coursestudents;

public interface CourseStudentPresenter {
    void onCreate();

    void getStaffSchedule();

    void getCourseStudents(String courseNo, String activityCode, String section, String courseEdition, String campusNo);
}
