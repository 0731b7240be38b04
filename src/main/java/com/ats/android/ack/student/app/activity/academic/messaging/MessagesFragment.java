/*
 * Lets a student write a message to an instructor, the head of department or the dean, chosen from
 * a spinner. Choosing the instructor entry opens StudentScheduleActivity for a result;
 * onActivityResult stores the chosen schedule row and shows the instructor's name as the receiver.
 * The send button checks for a receiver type and message text, shows a loading dialog and calls
 * insertStaffMessages with session ids, the receiver's id and the sender and receiver type codes.
 * InsertStaffMessagesHandlerListener then hides the dialog and shows the server's reply or the
 * error. The spinner listener, the send button and onActivityResult share reciverType and
 * selectedInstructorEntity.
 */
package com.ats.android.ack.student.app.activity.academic.messaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.academic.studentschedule.StudentScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

public class MessagesFragment extends Fragment {

    private MessagingMainActivity activity;
    private UserSession userPref;
    private Spinner spinnerSemester;
    private RadioGroup radioGroup;
    private TextView textViewSendTo;
    private boolean isSendPage = true;

    private LinearLayout linearSendMessage, linearSentMessages;

    private EditText editTextMessage;
    private Button buttonSend;

    /**
     * Holds the spinner position: 0 means no receiver has been chosen, 1 instructor, 2 head of
     * department, 3 dean. The send button rejects 0 and builds the request from the other values.
     */
    private int reciverType;

    /**
     * Set only by onActivityResult after a schedule row is picked. It is kept when the spinner
     * moves to another position, and is read only when reciverType is 1.
     */
    private StudentScheduleEntity selectedInstructorEntity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MessagingMainActivity) getActivity();
        userPref = new UserSession(activity);
        View v = inflater.inflate(R.layout.fragment_messages_layout, container, false);

        spinnerSemester = v.findViewById(R.id.spinnerSemester);
        radioGroup = v.findViewById(R.id.radioGroup);
        linearSendMessage = v.findViewById(R.id.linearSendMessage);
        linearSentMessages = v.findViewById(R.id.linearSentMessages);

        textViewSendTo = v.findViewById(R.id.textViewSendTo);
        editTextMessage = v.findViewById(R.id.EditTextMessage);

        buttonSend = v.findViewById(R.id.buttonSend);

        // The spinner entries come from receiver_type_array, the same array indexed at 2 and 3 for
        // the receiver label below. The array's order must therefore match the positions tested in
        // onItemSelected and the send button.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                R.array.receiver_type_array, R.layout.custom_spinner_item);
        spinnerSemester.setAdapter(adapter);
        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored first so the send button sees the new position even when the instructor
                // picker is still open.
                reciverType = i;
                // Every time position 1 is selected, the schedule picker opens with request code
                // 1, which onActivityResult checks. The host's USER_SERVICES_BEAN is passed on
                // because StudentScheduleActivity reads it to build its layout.
                if (i == 1) {
                    Intent intent = new Intent(activity, StudentScheduleActivity.class);
                    intent.putExtra("USER_SERVICES_BEAN", activity.getUserServicesBean());
                    startActivityForResult(intent, 1);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else if (i == 2) {
                    // For the head of department and the dean, the receiver label is the spinner's
                    // own entry text, since the id to send is taken from the session at send time.
                    textViewSendTo.setText(getResources().getStringArray(R.array.receiver_type_array)[2]);

                } else if (i == 3) {
                    textViewSendTo.setText(getResources().getStringArray(R.array.receiver_type_array)[3]);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with the spinner still at position 0, tapping Send shows the
                // choose-receiver message and sends nothing.
                if (reciverType == 0) {
                    String msg = getResources().getString(R.string.msg_choose_receiver_type);
                    activity.showMessage(msg, userPref.retrieveAppLang());
                    return;
                }
                // Only a completely empty field is rejected; any other text, spaces included, goes
                // on to be sent.
                if (editTextMessage.getText().toString().equals("")) {

                    String msg = getResources().getString(R.string.msg_please_fill_your_message);
                    activity.showMessage(msg, userPref.retrieveAppLang());
                    return;
                }

                // Instructor messages carry the chosen schedule row's instructor, course, edition,
                // activity and section, plus faculty, department and major. Nothing is sent until
                // onActivityResult has set selectedInstructorEntity.
                if (reciverType == 1) {
                    // If the picker was cancelled or never returned a row, the same
                    // choose-receiver message is shown instead of sending.
                    if (selectedInstructorEntity == null) {
                        activity.showMessage(getResources().getString(R.string.msg_choose_receiver_type), userPref.retrieveAppLang());
                        return;
                    }
                    // The loading dialog is dismissed by InsertStaffMessagesHandlerListener, both
                    // when the send succeeds and when it fails.
                    activity.showLoadingDialog();

                    // The type codes are turned into strings by appending an empty string. The
                    // sender is STUDENT and the receiver is INSTRUCTOR.
                    ApiHandlerNew.getInstance(activity).insertStaffMessages(
                            userPref.retrieveLoginData().getStudentSessionBean().getCampusNo(),
                            userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                            userPref.retrieveLoginData().getLoginBean().getUserId(),
                            selectedInstructorEntity.getInstrcutorId(),
                            selectedInstructorEntity.getCourseNo(),
                            selectedInstructorEntity.getCourseEdition(),
                            selectedInstructorEntity.getActivityCode(),
                            selectedInstructorEntity.getSection(),
                            userPref.retrieveLoginData().getStudentSessionBean().getFacultyNo(),
                            userPref.retrieveLoginData().getStudentSessionBean().getDeptNo(),
                            userPref.retrieveLoginData().getStudentSessionBean().getMajorNo(),
                            editTextMessage.getText().toString(),
                            Constant.SENDER_TYPE.STUDENT.senderType + "",
                            Constant.SENDER_TYPE.INSTRUCTOR.senderType + "",
                            userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),
                            new InsertStaffMessagesHandlerListener());
                }
                // The head-of-department id comes from the session. The course and organisation
                // fields are sent as the text "null", as in the dean branch below.
                if (reciverType == 2) {
                    // Only one of the three receiver branches runs, because reciverType holds a
                    // single position. This one sends HEADOFDEPARTMENT as the receiver type.
                    activity.showLoadingDialog();
                    ApiHandlerNew.getInstance(activity).insertStaffMessages(
                            userPref.retrieveLoginData().getStudentSessionBean().getCampusNo(),
                            userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                            userPref.retrieveLoginData().getLoginBean().getUserId(),
                            userPref.retrieveLoginData().getStudentSessionBean().getHeadOfDepartment(),
                            "null",
                            "null",
                            "null",
                            "null",
                            "null",
                            "null",
                            "null",
                            editTextMessage.getText().toString(),
                            Constant.SENDER_TYPE.STUDENT.senderType + "",
                            Constant.SENDER_TYPE.HEADOFDEPARTMENT.senderType + "",
                            userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),
                            new InsertStaffMessagesHandlerListener());
                }
                // The dean branch sends the literal text "null" for the course and organisation
                // fields too.
                if (reciverType == 3) {
                    activity.showLoadingDialog();
                    // The receiver id is the session's dean of college, and the receiver type is
                    // DEAN.
                    ApiHandlerNew.getInstance(activity)
                            .insertStaffMessages(
                                    userPref.retrieveLoginData().getStudentSessionBean().getCampusNo(),
                                    userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                                    userPref.retrieveLoginData().getLoginBean().getUserId(),
                                    userPref.retrieveLoginData().getStudentSessionBean().getDeanOfCollage(),
                                    "null",
                                    "null",
                                    "null",
                                    "null",
                                    "null",
                                    "null",
                                    "null",
                                    editTextMessage.getText().toString(),
                                    Constant.SENDER_TYPE.STUDENT.senderType + "",
                                    Constant.SENDER_TYPE.DEAN.senderType + "",
                                    userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),
                                    new InsertStaffMessagesHandlerListener());
                }


            }
        });

        return v;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code the instructor picker was started with. Any other result
        // code, such as a Back press, leaves the previous selection and label as they were.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra key must match the one StudentScheduleActivity puts in its result
                // intent.
                selectedInstructorEntity = (StudentScheduleEntity) data.getSerializableExtra("SELECTED_INSTRUCTOR_ENTITY");
                textViewSendTo.setText(selectedInstructorEntity.getInstructor());
            }
        }
    }


    /**
     * Used by all three send branches. It always dismisses the loading dialog that the send button
     * showed before showing any text.
     */
    private class InsertStaffMessagesHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String success) {
            activity.dismissLoadingDialog();
            // The string the server returns is shown directly to the user as the outcome.
            activity.showMessage(success, userPref.retrieveAppLang());
        }

        @Override
        public void onFail(Exception e) {
            activity.dismissLoadingDialog();
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

}
