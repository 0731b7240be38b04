/*
 * Shows the signed-in student's name and email, read from the login data saved in the session,
 * without any network call.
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

public class StudentInfoFragment extends Fragment {
    private UserSession userPref;
    private MainStudentInformationActivity activity;
    private TextView tvStudentName;
    private TextView tvStudentEmail;

    public StudentInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = (MainStudentInformationActivity) getActivity();
        // The session is built on the host activity, which the line above casts to
        // MainStudentInformationActivity. Hosting this fragment in any other activity makes that
        // cast throw ClassCastException.
        userPref = new UserSession(activity);
        View view = inflater.inflate(R.layout.fragment_student_info, container, false);
        tvStudentName = view.findViewById(R.id.tvStudentName);
        tvStudentEmail = view.findViewById(R.id.tvStudentEmail);
        //Loading student information
        StudentSessionBean studentSessionBean = userPref.retrieveLoginData().getStudentSessionBean();

        // A value stored as the literal text "null" shows as an empty field, so a name of "null"
        // displays as blank, while any other text is shown as it is.
        tvStudentName.setText(!studentSessionBean.getStudentName().equals("null")?studentSessionBean.getStudentName():"");
        tvStudentEmail.setText(!studentSessionBean.getEmail().equals("null")?studentSessionBean.getEmail():"");

        return view;
    }
}
