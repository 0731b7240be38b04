/*
 * Fragment where staff choose a faculty or department, then a course, and open that course's
 * student list. onCreateView builds the presenter and calls onCreate before initializeService, so
 * the semester is cached before any request. Each spinner becomes visible when its data arrives. A
 * faculty selection asks for that faculty's departments, and a department selection asks for its
 * courses. The course adapter receives the presenter, whose courseClickListener sends a course
 * back here. The fragment then requests that course's students and opens them in
 * StaffCourseStudentActivity.
 */
package com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.BaseFragment;
import com.ats.android.ack.instructor.app.adapter.studentlist.CourseAdapter;
import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.instructor.app.entity.planStudentsEntity.DepartmentByFacultyNoEntity;
import com.ats.android.ack.instructor.app.entity.studentlist.StaffCourseBean;
import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class DepartmentFacultyFragment extends BaseFragment implements DepartementFaculityView {
    private Spinner facSpinner,depSpinner;
    private TextView facSpinnerDes,depSpinneDesr;
    private RecyclerView rv_courses;
    /**
     * Held as the concrete class; the course adapter receives this same instance.
     */
    DepartementFacultyPresenterIml presenterIml;
    /**
     * Set in courseClickListener and read in showCourseStudents as the title passed to the student
     * screen.
     */
    String selectedCourse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_department_faculty, container, false);
        facSpinner=view.findViewById(R.id.facSpinner);
        depSpinner=view.findViewById(R.id.depSpinner);
        facSpinnerDes=view.findViewById(R.id.facSpinnerDes);
        depSpinneDesr=view.findViewById(R.id.depSpinneDesr);
        rv_courses=view.findViewById(R.id.rv_courses);
        configRV(rv_courses);
        UserSession userSession=new UserSession(getActivity());
        presenterIml=new DepartementFacultyPresenterIml(getContext(),this,userSession);
        // Must come before initializeService because it caches the semester that later course and
        // student requests send.
        presenterIml.onCreate();
        presenterIml.initializeService();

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
        showErrorMessage(msg,lang);
    }

    @Override
    public void setDepartmentsSpinner(List<UserDepartmentEntity> userDepartmentEntities, List<DepartmentByFacultyNoEntity> departmentsByFacuNo) {
        // Visibility is set before the lists are checked, so the spinner appears even if both
        // lists are empty.
        depSpinner.setVisibility(View.VISIBLE);
        depSpinneDesr.setVisibility(View.VISIBLE);
        ArrayAdapter dataAdapter;
        // The first non-empty list wins. The listener below checks the lists in the same order, so
        // position indexes the list the adapter shows. With three department entities and an empty
        // second list, position 2 reads userDepartmentEntities.get(2).
        if (userDepartmentEntities.size()>0){
            dataAdapter=new ArrayAdapter(getContext(),R.layout.custom_spinner_item,userDepartmentEntities);
            depSpinner.setAdapter(dataAdapter);
        }else if (departmentsByFacuNo.size()>0){
            dataAdapter=new ArrayAdapter(getContext(),R.layout.custom_spinner_item,departmentsByFacuNo);
            depSpinner.setAdapter(dataAdapter);
        }
        // A new listener replaces the previous one each time departments arrive, for example after
        // another faculty is chosen.
        depSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (userDepartmentEntities.size()>0){
                    presenterIml.getDeptCourses(userDepartmentEntities.get(position).getValue()
                            ,    userDepartmentEntities.get(position).getDescription());
                }else if (departmentsByFacuNo.size()>0){
                    presenterIml.getDeptCourses(departmentsByFacuNo.get(position).getValue(),
                            departmentsByFacuNo.get(position).getDescription());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setFacultySpinner(List<UserDepartmentEntity> list) {
        facSpinner.setVisibility(View.VISIBLE);
        facSpinnerDes.setVisibility(View.VISIBLE);
        // ArrayAdapter renders each entity with its toString, so that method decides the text
        // shown in the spinner.
        ArrayAdapter dataAdapter=new ArrayAdapter(getContext(),R.layout.custom_spinner_item,list);
        facSpinner.setAdapter(dataAdapter);
        facSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Sends the faculty's value, not its description; the departments come back
                 // through setDepartmentsSpinner.
                 presenterIml.getFacultyDepartments(list.get(position).getValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setStaffCourses(List<StaffCourseBean> staffCourseBeans) {
        // A new adapter replaces the list on each department selection. Passing the presenter lets
        // a course reach its courseClickListener.
        CourseAdapter adapter=new CourseAdapter(staffCourseBeans,presenterIml);
        rv_courses.setAdapter(adapter);
    }

    @Override
    public void courseClickListener(StaffCourseBean staffCourseBean) {
        // Stored before the request so showCourseStudents can use it as the title once the
        // students return.
        selectedCourse=staffCourseBean.getCourseName();
        presenterIml.getCourseStudents(staffCourseBean.getCourseNo(),staffCourseBean.getActivityCode(),
                staffCourseBean.getSection(),staffCourseBean.getCourseEdition(),staffCourseBean.getCampusNo());
    }

    @Override
    public void showCourseStudents(List<StudentListBean> studentListBeans) {
        Intent mIntent=new Intent(getContext(),StaffCourseStudentActivity.class);
        Bundle mBundle= new Bundle();
        // These keys must match the ones StaffCourseStudentActivity reads.
        mBundle.putString("course_name",selectedCourse);
        // Copied into an ArrayList because putParcelableArrayList takes that type, which requires
        // StudentListBean to be Parcelable.
        mBundle.putParcelableArrayList("studentListBeans", new ArrayList<StudentListBean>(studentListBeans));
        mIntent.putExtras(mBundle);
        getActivity().startActivity(mIntent);
    }
}
