/*
 * Application subclass that sets up the default FirebaseApp when the app starts. On every
 * configuration change it reapplies the language saved in UserSession to the shared resources:
 * code 1 selects Arabic and any other value selects English.
 */
package com.ats.android.ack.student.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ats.android.ack.student.app.common.session.UserSession;
import com.google.firebase.FirebaseApp;

import java.util.Locale;

public class ApplicationRoot extends Application {

    public ApplicationRoot() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The default FirebaseApp, which Firebase's init provider sets up where the system runs it.
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The saved language is read fresh on each change, so a choice made after startup is
        // applied. For example, 1 gives "ar" and 0 gives "en".
        int appLang = new UserSession(this).retrieveAppLang();
        if (appLang == 1) {
            changeApplicationLanguage("ar");
        } else {
            changeApplicationLanguage("en");
        }

    }

    /**
     * Changes the locale and layout direction of the application Resources in place with
     * updateConfiguration. With "ar" the layout direction becomes right-to-left.
     */
    public void changeApplicationLanguage(String lang) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(lang));
        configuration.setLayoutDirection(new Locale(lang));
        resources.updateConfiguration(configuration, displayMetrics);

    }

    /**
     * Prints the stack trace and logs the throwable's message under the tag
     * handleUncaughtException.
     */
    public void handleUncaughtException(Thread t, Throwable e) {

        e.printStackTrace();
        Log.e("handleUncaughtException", e.getMessage());
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

    }
}
