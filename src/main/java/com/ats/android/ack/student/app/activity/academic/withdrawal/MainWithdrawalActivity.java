/*
 * Course withdrawal menu screen. It inflates the main_withdrawal layout inside the frame supplied
 * by the base activity and wires two buttons. One opens the withdrawal request screen and the
 * other opens the list of submitted requests. The services bean from the launching intent is
 * passed unchanged to whichever screen opens, because both of those activities read it back from
 * their own extras.
 */
package com.ats.android.ack.student.app.activity.academic.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

public class MainWithdrawalActivity extends BaseActivityNew {
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;
    private Button buttonWithdrawalRequest, buttonShowWithdrawalRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // The launching intent must carry a serializable extra under this key. If getExtras()
        // returned null, this line would throw.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // The layout must be installed before the findViewById calls below, or they would not find
        // the buttons.
        frameLayout = showFramelayoutFromUserServise(this , R.layout.main_withdrawal ,userServicesBean);

        buttonWithdrawalRequest= findViewById(R.id.buttonWithdrawalRequest);
        buttonShowWithdrawalRequest= findViewById(R.id.buttonShowWithdrawalRequest);
        buttonWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent(MainWithdrawalActivity.this, RequestWithdrawalActivity.class);
                mIntent.putExtra("USER_SERVICES_BEAN",userServicesBean);
                startActivity(mIntent);
                // Replaces the default transition with a fade. It has to follow startActivity to
                // apply to that launch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        buttonShowWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MainWithdrawalActivity.this, ShowWithdrawalCourseActivity.class);
                mIntent.putExtra("USER_SERVICES_BEAN",userServicesBean);
                startActivity(mIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

}
