/*
 * Settings screen with a language button for everyone and a change-password button shown only to
 * instructors. initializeView builds the screen and wires both buttons. The language button
 * switches the stored language, reloads the enabled services and calls initializeView again to
 * rebuild the views.
 */
package com.ats.android.ack.student.app.activity.personal.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.ack.student.app.ApplicationRoot;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.ServicesLoaderSinglton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.ServicesEntity;

import java.util.List;

public class SettingsActivity extends BaseFragmentActivity {
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private Button buttonLanguage;
    private Button buttonChangePassword;


 public void initializeView(){
     userPref = new UserSession(this);
     frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
     progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
     // setContentView replaces the content with the settings layout, so the button lookups that
     // follow find views in it, and each repeat call builds them afresh.
     setContentView(R.layout.settings);
     buttonLanguage = findViewById(R.id.buttonLanguage);
     buttonChangePassword = findViewById(R.id.buttonChangePassword);
     setHeadertitle(getResources().getString(R.string.settings));
     // The actor type saved in the session decides the button's visibility, and any other actor
     // type hides it.
     if(userPref.retrieveAliveUserDataActorType() == Constant.ACTOR_TYPE.INSTRUCTOR.actorType){
         buttonChangePassword.setVisibility(View.VISIBLE);
     }else{
         buttonChangePassword.setVisibility(View.GONE);
     }
     buttonLanguage.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             languageMethod();
         }
     });
     buttonChangePassword.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

         }
     });
 }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeView();
    }

    //Toggles the app language between Arabic (1) and English (2) and reloads the screen
    public void languageMethod(){
        // Any stored value other than 1 switches to Arabic: 1 becomes 2 with locale en, while 2
        // becomes 1 with locale ar.
        if(userPref.retrieveAppLang() == 1){
            userPref.storeAliveUserDataLanguage(2);
            ((ApplicationRoot) getApplication()).changeApplicationLanguage("en");
        }else {
            userPref.storeAliveUserDataLanguage(1);
            ((ApplicationRoot) getApplication()).changeApplicationLanguage("ar");
        }

        // The services list saved in the session is passed back to ServicesLoaderSinglton after
        // the language change and before the views are rebuilt.
        List<ServicesEntity> servicesList = userPref.retrieveServicesList();
        ServicesLoaderSinglton.getInstance(getApplicationContext()).loadEnableServices(servicesList);


        initializeView();
    }
}
