/*
 * Shows an error screen whose two buttons both lead back to LoginActivity. Each launch uses
 * FLAG_ACTIVITY_CLEAR_TOP, so if a login screen is already in the task, that instance is brought
 * forward and the screens above it are finished.
 */
package com.ats.android.ack.student.app.activity.exception;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.activity.LoginActivity;

public class ErrorActivity extends BaseFragmentActivity {

    private Button buttonYes , buttonNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_layout);
        buttonYes = findViewById(R.id.buttonYes);
        buttonNo = findViewById(R.id.buttonNo);
        // The activity must be started with an intent that carries extras, because getExtras is
        // used here with no null check.
        Bundle extras = getIntent().getExtras();
        extras.getString("error");
        extras.getString("password");
        extras.getString("userName");


        // Both listeners build the same intent. Changing one button's destination therefore does
        // not affect the other.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
