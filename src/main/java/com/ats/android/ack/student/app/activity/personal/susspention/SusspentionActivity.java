/*
 * Requests the student's suspension information as a single string and shows it in a message
 * dialog rather than a list. onCreate builds the screen from the intent's USER_SERVICES_BEAN and
 * hides the list it contains. It then shows the loading dialog and sends a request with the app
 * language, primary language and student id. AbsenceHndlerListener closes the dialog and shows
 * either the text or a no-data message.
 */
package com.ats.android.ack.student.app.activity.personal.susspention;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

public class SusspentionActivity extends BaseActivityNew {
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
         userServicesBean = (UserServicesBean)getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout= showFramelayoutFromUserServise(this,R.layout.absences, userServicesBean);
        listViewAbsences = (ListView )findViewById(R.id.listViewAbsences);
        // The reused absences layout includes a list, but this screen has no rows to show, so the
        // list is hidden.
        listViewAbsences.setVisibility(View.GONE);


        showLoadingDialog();
        ApiHandlerNew.getInstance(this).getStudentSuspensions(userPref.retrieveAppLang()+"",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                new AbsenceHndlerListener());
    }



    private class AbsenceHndlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String result) {
            dismissLoadingDialog();

            // A non-empty string is shown exactly as the server sent it. A zero-length string
            // falls back to the no-data message.
            if (result.length()>0) {

                showMessage(result,userPref.retrieveAppLang());
            }else {

                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception e) {

            // On failure the message is shown before the loading dialog is dismissed, the reverse
            // of the success order.
            showMessage(e.getMessage(),userPref.retrieveAppLang());
            dismissLoadingDialog();
        }
    }
}
