/*
 * Actions the screen calls on its presenter: setup, the first faculty or department load, then
 * departments of a faculty, courses of a department and students of a course.
 */
package com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent;

import com.ats.android.ack.instructor.app.entity.studentlist.StaffCourseBean;

public interface DepartementFacultyPresenter {
    void onCreate();
    void  initializeService();
    void getFacultyDepartments(String facValue);
    void getDeptCourses(String depValue,String depDes);
    void courseClickListener(StaffCourseBean staffCourseBean);
    void getCourseStudents(String courseNo,String activityCode,String section,String courseEdition,String campusNo);
}
