/*
 * Checks with the server whether the logged-in student may register now, and offers the way into
 * the add/drop flow only when the answer is yes. onCreate sends the request using values from the
 * stored login data and shows a loading dialog. The listener then hides the confirm button, or
 * shows it after saving the result in AddDropSingliton. Confirming resets that singleton's state,
 * sets AddDropMainActivity.isFirstEnter, opens AddDropMainActivity and closes this screen.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropSingliton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.ValidateRegistrationPeriodEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

public class ConfirmationActivity extends BaseActivityNew {
    private Button buttonConfirm;
    private TextView textViewMessage;
    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // The extras are expected to carry USER_SERVICES_BEAN. The same bean is passed on
        // unchanged to AddDropMainActivity when the user confirms.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");

        frameLayout = showFramelayoutFromUserServise(this, R.layout.registration_confirmation_layout, userServicesBean);
        buttonConfirm = findViewById(R.id.buttonConfirm);
        textViewMessage = findViewById(R.id.textViewMessage);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both of these run before startActivity, so the singleton and the static flag are
                // already set by the time AddDropMainActivity is created.
                AddDropSingliton.getInstance().clearChashData();
                AddDropMainActivity.isFirstEnter = true;
                Intent intent = new Intent(ConfirmationActivity.this, AddDropMainActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing here takes this screen out of the back stack, so pressing back from
                // the main add/drop screen does not return to it.
                finish();

            }
        });

        // The dialog stays up until one of the listener's callbacks dismisses it. Every request
        // argument comes from the stored login data, and the app language is sent as a string.
        showLoadingDialog();
        ApiHandlerNew.getInstance(this).validateRegistrationPeriod(userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(),
                userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudyCode(),
                userPref.retrieveLoginData().getStudentSessionBean().getDegreeCode(),
                "" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStudentSessionBean().getCampusNo(),
                new validateRegistrationPeriodHandlerListener());
    }

    /**
     * The entity is stored only when the period is valid. CourseSectionsActivity later reads that
     * stored entity to build its section request, so this check has to succeed first.
     */
    private class validateRegistrationPeriodHandlerListener implements ApiHandlerListener<ValidateRegistrationPeriodEntity> {

        @Override
        public void onSuccess(ValidateRegistrationPeriodEntity validateRegistrationPeriodEntity) {
            dismissLoadingDialog();
            if (validateRegistrationPeriodEntity.isValidRegPeriod()) {
                AddDropSingliton.getInstance().setValidateRegistrationPeriodEntity(validateRegistrationPeriodEntity);
                buttonConfirm.setVisibility(View.VISIBLE);
            } else {
                // For a closed period, the server's message replaces the button and the student
                // cannot continue.
                buttonConfirm.setVisibility(View.GONE);
                textViewMessage.setText(validateRegistrationPeriodEntity.getValidateStudentPeriodMsg());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // A failed request also hides the button, so the flow cannot be entered without a
            // successful validation.
            buttonConfirm.setVisibility(View.GONE);
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }
}
