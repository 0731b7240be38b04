/*
 * Contract the department and faculty screen implements so its presenter can drive it. The
 * presenter uses it to show and hide a waiting dialog, show a bottom message in a language, fill
 * the faculty and department spinners and the course list, route a course selection, and hand over
 * a course's students.
 */
package com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent;

import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.instructor.app.entity.planStudentsEntity.DepartmentByFacultyNoEntity;
import com.ats.android.ack.instructor.app.entity.studentlist.StaffCourseBean;
import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;

import java.util.List;

public interface  DepartementFaculityView {
    void showWaitingDialog();
    void hideWaitingDialog();
    void showBottomMsg(String msg, int lang);
    /**
     * Takes two alternative sources for the department spinner. The implementation fills it from
     * the first list when that list is non-empty, otherwise from the second.
     */
    void setDepartmentsSpinner(List<UserDepartmentEntity>departments,List<DepartmentByFacultyNoEntity> departmentsByFacuNo);
    void setFacultySpinner(List<UserDepartmentEntity>list);
    void setStaffCourses(List<StaffCourseBean> staffCourseBeans);
    void courseClickListener(StaffCourseBean staffCourseBean);
    void showCourseStudents(List<StudentListBean> studentListBeans);
}
