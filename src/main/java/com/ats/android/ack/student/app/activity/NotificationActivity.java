/*
 * Shows one notification as a dialog-style screen, filling its title and message from the
 * NotificationTitle and NotificationMsg intent extras, and closes itself when the close button is
 * tapped.
 */
package com.ats.android.ack.student.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_notification_dialog);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        Button btnClose = (Button) findViewById(R.id.btnClose);

        Intent mainIntent = getIntent();

        // Callers in this code also put a LaunchedFromNotification flag, which this screen does
        // not read.
        String title  = mainIntent.getStringExtra("NotificationTitle");
        String msg  = mainIntent.getStringExtra("NotificationMsg");

        tvTitle.setText(title);
        tvMessage.setText(msg);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
