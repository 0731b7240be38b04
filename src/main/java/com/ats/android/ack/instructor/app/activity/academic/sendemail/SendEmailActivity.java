/*
 * Composes an email to selected students of one course. The floating button opens
 * ChooseStudentsActivity with the current listOfStudents, and onActivityResult replaces that list
 * with the one returned, so selections carry over between visits. Send checks the subject, the
 * body and that at least one student is selected, then asks for confirmation. It then builds a
 * JSON payload by string concatenation and posts it through ApiStaffHandler.sendMail, showing the
 * server's reply as a message.
 */
package com.ats.android.ack.instructor.app.activity.academic.sendemail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.instructor.app.entity.sendemail.CourseStudentBean;
import com.ats.android.ack.instructor.app.entity.sendemail.CourseStudentsToMailEntity;
import com.ats.android.ack.instructor.app.entity.sendemail.StaffCoursesEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendEmailActivity extends BaseActivityNew {

    private ListView listViewAbsences;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;
    private View sideLine;
    private FloatingActionButton floatingActionButton;
    private StaffCoursesEntity staffCoursesEntity;
    private Button btnSend;

    /**
     * Starts empty, so the first launch of the chooser makes it load students from the server.
     */
    private List<CourseStudentsToMailEntity> listOfStudents = new ArrayList<>();
    /**
     * Rebuilt from the selected entries of listOfStudents on every send attempt.
     */
    private List<CourseStudentsToMailEntity> listOfCourseBean = new ArrayList<>();
    private EditText emailSubject;
    private EditText emailBody;
/**
 * Request code used both when starting the chooser and when matching its reply in
 * onActivityResult.
 */
public static int SEND_MAIL_REQUEST_CODE=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        Bundle bundle = getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        staffCoursesEntity= (StaffCoursesEntity) bundle.getSerializable("STAFF_COURSES_ENTITY");

        frameLayout = super.showFramelayoutFromUserServise(this, R.layout.staff_send_email_layout, userServicesBean);
        sideLine = (View) findViewById(R.id.sideLine);
        listViewAbsences = findViewById(R.id.listViewAbsences);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.fapChooseStudents);
btnSend=findViewById(R.id.btnSend);
emailSubject=findViewById(R.id.emailSubject);
emailBody=findViewById(R.id.emailBody);

floatingActionButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(SendEmailActivity.this, ChooseStudentsActivity.class);
        intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
        intent.putExtra("STAFF_COURSES_ENTITY", staffCoursesEntity);
        // Passing the current list lets the chooser skip its server request once students have
        // been loaded.
        intent.putExtra("LIST_OF_STUDENTS", (Serializable) listOfStudents);
        startActivityForResult(intent, SEND_MAIL_REQUEST_CODE);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
});
btnSend.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        final String emailSubjectText =emailSubject.getText().toString();
        final String emailBodyText =emailBody.getText().toString();
        // The checks run in order (subject, then body, then students) and the first failing one
        // shows its message; only an exactly empty string fails, so a subject of spaces passes.
        if (emailSubjectText.equals("")){
            showMessage(getResources().getString(R.string.mail_subject_required), userPref.retrieveAppLang());

        } else if (emailBodyText.equals("")){
            showMessage(getResources().getString(R.string.mail_body_required), userPref.retrieveAppLang());

        } else if (listOfStudents.size()>0 ) {
            // Cleared first so students from an earlier send attempt do not pile up in the
            // payload.
            listOfCourseBean.clear();
            for (CourseStudentsToMailEntity item : listOfStudents) {
                if (item.isSelected()) {
                    // Only the email, id and name of each selected student are copied into a new
                    // entity for the payload.
                    CourseStudentsToMailEntity studentBean = new CourseStudentsToMailEntity();
                    studentBean.setEmail(item.getEmail());
                    studentBean.setStudentId(item.getStudentId());
                    studentBean.setStudentName(item.getStudentName());
                    listOfCourseBean.add(studentBean);
                }
            }
            if (listOfCourseBean.isEmpty()) {
                showMessage(getResources().getString(R.string.msg_please_choose_student), userPref.retrieveAppLang());
                return;
            }
            // Nothing is sent until the user confirms this dialog.
            new SweetAlertDialog(SendEmailActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getResources().getString(R.string.msg_sure_save_marks))

                    .setConfirmText(getResources().getString(R.string.yes))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            showLoadingDialog();
                            // gson.toJson turns each string into a quoted, escaped JSON literal,
                            // so quotes or newlines in the subject or body keep the payload valid.
                            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                            Type listType = new TypeToken<List<CourseStudentBean>>(){}.getType();

                            // The payload object has the keys mailSuject, mailBody, lang,
                            // staffMail and selectedStudents, with the students serialized as a
                            // list of CourseStudentBean.
                            String jsonObjectStr = "{\"mailSuject\":" + gson.toJson(emailSubjectText) +","+"\"mailBody\":"+ gson.toJson(emailBodyText) +","+"\"lang\":"+ gson.toJson(userPref.retrieveAppLang())+","+"\"staffMail\":"+gson.toJson(userPref.retrieveLoginData().getStaffSessionBean().getEmail())+","+ "\"selectedStudents\":" + gson.toJson(listOfCourseBean,listType) + "}";
                            // If the text fails to parse, the error is only logged and no request
                            // is made.
                            try {
                                JSONObject obj = new JSONObject(jsonObjectStr);
                                ApiStaffHandler.getInstance(SendEmailActivity.this).sendMail(obj, new SendMAilHandlerListener());
                                Log.d("JSONObject ", obj.toString());
                            } catch (Throwable t) {
                                Log.e("JSONObject ", "Could not parse malformed JSON: \"" + jsonObjectStr + "\"");
                            }

                            // The confirmation dialog closes whether or not the request was
                            // started.
                            sDialog.dismiss();
                        }
                    })
                    .showCancelButton(true)
                    .setCancelText(getResources().getString(R.string.cancel))
                    .show();

        }else {
            showMessage(getResources().getString(R.string.msg_please_choose_student), userPref.retrieveAppLang());
        }

    }
});

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replaces the list; leaving the chooser without confirming keeps the
        // previous list and its selections.
        if (requestCode == SEND_MAIL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                listOfStudents=(List<CourseStudentsToMailEntity>) data.getSerializableExtra("result") ;
            }



        }
    }
    /**
     * On success the server's reply string is shown as a message; on failure the error message is
     * shown. Both dismiss the loading dialog.
     */
    private class SendMAilHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String str) {
            dismissLoadingDialog();
            showMessage(str, userPref.retrieveAppLang());

        }

        @Override
        public void onFail(Exception error) {
            show(error.getMessage());
            dismissLoadingDialog();

        }
    }

}
