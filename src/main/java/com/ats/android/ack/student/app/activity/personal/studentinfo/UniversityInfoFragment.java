/*
 * Shows the signed-in student's academic details, such as ID, campus, major and advisor, taken
 * from the StudentSessionBean in the saved login data. onCreateView inflates the layout, looks up
 * the six text views and fills each one once, and nothing here refreshes them afterwards.
 */
package com.ats.android.ack.student.app.activity.personal.studentinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.StudentSessionBean;

public class UniversityInfoFragment extends Fragment {
    private UserSession userPref;
    private MainStudentInformationActivity activity;
    private TextView tvStudentID;
    private TextView tvCampus;
    private TextView tvMajor;
    private TextView tvDepartment;
    private TextView tvFaculty;
    private TextView tvAdvisor;


    public UniversityInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = (MainStudentInformationActivity) getActivity();
        // Built on the host activity after it is cast to MainStudentInformationActivity, so any
        // other host makes that cast throw ClassCastException.
        userPref = new UserSession(activity);
        View view = inflater.inflate(R.layout.fragment_academic_info, container, false);
        // Read once each time the view is created, so the fields show the login data saved at that
        // moment.
        StudentSessionBean studentSessionBean = userPref.retrieveLoginData().getStudentSessionBean();

        //Loading other personal info
        tvStudentID = view.findViewById(R.id.tvStudentID);
        tvCampus = view.findViewById(R.id.tvCampus);
        tvMajor = view.findViewById(R.id.tvMajor);
        tvAdvisor = view.findViewById(R.id.tvAdvisor);
        tvDepartment = view.findViewById(R.id.tvDepartment);
        tvFaculty = view.findViewById(R.id.tvFaculty);

        // Each field shows empty when its stored value is the literal text "null". For example, a
        // campus of "null" appears blank, while "Main" appears as it is.
        tvStudentID.setText(!studentSessionBean.getStudentId().equals("null")?studentSessionBean.getStudentId():"");
        tvCampus.setText(!studentSessionBean.getCampusName().equals("null")?studentSessionBean.getCampusName():"");
        tvMajor.setText(!studentSessionBean.getMajorName().equals("null") ? studentSessionBean.getMajorName():"");
        tvAdvisor.setText(!studentSessionBean.getAdvisorName().equals("null") ? studentSessionBean.getAdvisorName():"");

        tvDepartment.setText(!studentSessionBean.getDeptName().equals("null")?studentSessionBean.getDeptName():"");
        tvFaculty.setText(!studentSessionBean.getFacultyName().equals("null")?studentSessionBean.getFacultyName():"");

        return view;
    }

}
