/*
 * Shows the settings layout in the base activity's frame and routes taps on the change-language
 * row to changeLang.
 */
package com.ats.android.ack.student.app.common;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;

public class SettingsActivity extends BaseActivityNew{

    private FrameLayout frameLayout;
    private LinearLayout changeLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeView();

    }

    /**
     * The changeLanguage lookup runs after showFramelayout has been given the settings layout;
     * findViewById returns null if the current view hierarchy has no view with that id.
     */
    void initializeView(){
        frameLayout = showFramelayout(SettingsActivity.this, R.layout.activity_settings, getResources().getString(R.string.settings));
        changeLanguage = (LinearLayout) findViewById(R.id.changeLanguage);
        changeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeLang();

            }
        });


    }
    void changeLang(){

    }




}
