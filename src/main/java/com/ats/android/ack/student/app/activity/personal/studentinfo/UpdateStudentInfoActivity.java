/*
 * Lets a student view personal details and change the mobile number and email. onCreate shows a
 * loading dialog and requests the student info from ApiHandlerNew, and
 * GetStudentInfoHandlerListener hides the dialog and fills the labels and the two editable fields.
 * The update button checks the input, shows the dialog again and sends the new email and mobile.
 * On success the server's message is shown and the info is fetched again through the same
 * listener, so each showLoadingDialog is matched by a dismiss in one of the listeners.
 */
package com.ats.android.ack.student.app.activity.personal.studentinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.updateinfo.GetStudentInfoEntity;
import com.ats.android.ack.student.app.util.Util;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

public class UpdateStudentInfoActivity extends BaseActivityNew {
    private FrameLayout frameLayout;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private TextView tvStudentName;
    private TextView tvStattus;
    private TextView tvGender;
    private TextView tvNationality;
    private EditText editTextMobileNumber;
    private EditText editTextEmail;
    private Button buttonUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // The intent must carry a UserServicesBean under USER_SERVICES_BEAN. It is passed with the
        // update layout id to showFramelayoutFromUserServise, which runs before any of the
        // findViewById calls below.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.update_student_info_layout, userServicesBean);
        tvStudentName = (TextView) findViewById(R.id.tvStudentName);
        tvStattus = (TextView) findViewById(R.id.tvStattus);
        tvGender = (TextView) findViewById(R.id.tvGender);
        tvNationality = (TextView) findViewById(R.id.tvNationality);
        editTextMobileNumber = (EditText) findViewById(R.id.editTextMobileNumber);
        editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        buttonUpdate = (Button) findViewById(R.id.buttonUpdate);


        showLoadingDialog();
        // The arguments go in this order: app language as a string, primary language, user id and
        // current locale, with all but the first taken from the saved login data.
        ApiHandlerNew.getInstance(this).getStudentInfo("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getLoginBean().getUserId(),userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new GetStudentInfoHandlerListener());

        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty, and length counts spaces, so a mobile of three
                // spaces passes this check. With an empty email, for example, the fill-all-fields
                // message appears and no request is sent.
                if(editTextMobileNumber.getText().length() == 0 ||editTextEmail.getText().length() == 0){
                    showMessage(getResources().getString(R.string.msg_fill_all_fields),userPref.retrieveAppLang());
                    return;
                }
                // The format check runs only after both fields are non-empty, so an empty email
                // gets the fill-all-fields message rather than the email message.
                if(!Util.isValidEmail(editTextEmail.getText().toString())){
                    showMessage(getResources().getString(R.string.msg_validate_email_address),userPref.retrieveAppLang());
                    return;
                }
                showLoadingDialog();
                // Here the email comes before the mobile number, with the user id first and the
                // locale last.
                ApiHandlerNew.getInstance(UpdateStudentInfoActivity.this).updateStudentInfo(userPref.retrieveLoginData().getLoginBean().getUserId(),editTextEmail.getText().toString(),editTextMobileNumber.getText().toString(),userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),new updateHandlerListener());



            }
        });

    }

    private  class  updateHandlerListener  implements ApiHandlerListener<String>{


        @Override
        public void onSuccess(String s) {
            // The loading dialog stays up until the refreshed student info arrives
            showMessage(s,userPref.retrieveAppLang());
            ApiHandlerNew.getInstance(UpdateStudentInfoActivity.this).getStudentInfo("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getLoginBean().getUserId(),userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new GetStudentInfoHandlerListener());

        }

        @Override
        public void onFail(Exception t) {
            // A failed update hides the dialog here, because no refresh request follows it.
            dismissLoadingDialog();
            showMessage(t.getMessage(),userPref.retrieveAppLang());
        }
    }

    private class GetStudentInfoHandlerListener implements ApiHandlerListener<GetStudentInfoEntity> {
        @Override
        public void onSuccess(GetStudentInfoEntity getStudentInfoEntity) {
            dismissLoadingDialog();
            // The name parts are joined with one space, so "Ali" and "Omar" give "Ali Omar".
            // String concatenation prints a null part as the text null.
            tvStudentName.setText(getStudentInfoEntity.getFirstName() + " " + getStudentInfoEntity.getLastName());
            tvStattus.setText(getStudentInfoEntity.getStatusDesc());
            tvGender.setText(getStudentInfoEntity.getGender());
            editTextEmail.setText(getStudentInfoEntity.getEmail());
            // A null mobile is written as an empty string, so the field is cleared of any earlier
            // value on each fetch.
            if (getStudentInfoEntity.getMobile() != null) {
                editTextMobileNumber.setText(getStudentInfoEntity.getMobile());
            } else editTextMobileNumber.setText("");

            tvNationality.setText(getStudentInfoEntity.getNationalityDesc());
        }

        @Override
        public void onFail(Exception t) {
            dismissLoadingDialog();
            showMessage(t.getMessage(),userPref.retrieveAppLang());
        }
    }
}
