/*
 * Shows the messaging layout for the services bean from the intent and starts ComposeMsgActivity
 * when its one button is pressed. The bean is kept in a field because the click listener runs
 * after onCreate has returned and needs it for the next intent.
 */
package com.ats.android.ack.instructor.app.activity.personal.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * Service 215: the staff messaging entry; its button opens ComposeMsgActivity with the same bean.
 */
public class MessagingActivity extends BaseActivityNew {

    private UserServicesBean userServicesBean;
    private Button buttonComposeMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent has to carry extras, or getExtras returns null and this line throws.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        showFramelayoutFromUserServise(this, R.layout.activity_messaging, userServicesBean);

        buttonComposeMessage = findViewById(R.id.buttonComposeMessage);
        buttonComposeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessagingActivity.this, ComposeMsgActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                // Fades instead of using the default transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
