/*
 * Shows the about-us screen inside the base activity's frame and wires six icons so that tapping
 * one opens the web address stored in a string resource. Each listener passes its resource text to
 * openLink, which hands it to the system as a view intent. A static flag records whether this
 * screen is between resume and pause.
 */
package com.ats.android.ack.student.app.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;

public class AboutUsActivity extends  BaseActivityNew{

    private FrameLayout frameLayout;

    private ImageView sm1, sm2, sm3, sm4, sm5 , sm6;


    /**
     * Static, so it is shared by every instance and readable without a reference to the activity;
     * it is true only after onResume and false again after onPause.
     */
    public static boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view lookups below run after this call, which is given the about-us layout and
        // title.
        frameLayout = showFramelayout(AboutUsActivity.this,  R.layout.activity_about_us, getResources().getString(R.string.aboutUS));

        sm1 = (ImageView) findViewById(R.id.sm1);
        sm2 = (ImageView) findViewById(R.id.sm2);
        sm3 = (ImageView) findViewById(R.id.sm3);
        sm4 = (ImageView) findViewById(R.id.sm4);
        sm5 = (ImageView) findViewById(R.id.sm5);
        sm6 = (ImageView) findViewById(R.id.sm6);
        // A view set to GONE takes no space and receives no taps, so the listener attached to sm3
        // further down is not reached from the screen.
        sm3.setVisibility(View.GONE);

        sm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openLink(getResources().getString(R.string.faceebookLink));
            }
        });
        sm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openLink(getResources().getString(R.string.instagramLink));
            }
        });
        sm3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openLink(getResources().getString(R.string.snapChatLink));
            }
        });
        sm4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openLink(getResources().getString(R.string.googlePlusLisnk));
            }
        });
        sm5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openLink(getResources().getString(R.string.linkedIn));
            }
        });

        sm6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openLink(getResources().getString(R.string.youtubeLink));
            }
        });



    }

    /**
     * Builds an ACTION_VIEW intent whose data is the parsed address, so the system picks an app
     * that can show it. If no installed app can handle the intent, startActivity throws
     * ActivityNotFoundException.
     */
    void openLink(String url){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }



    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }
}
