/*
 * Shows the splash layout and applies the stored app language before anything else. It sets that
 * language on the application, on the resources' locale and on the window's layout direction. A
 * handler then waits two seconds and replaces this screen with LoginActivity.
 */
package com.ats.android.ack.student.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.ats.android.ack.student.app.ApplicationRoot;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;

import java.util.Locale;

public class SplashActivity extends Activity {

    public SplashActivity() {
    }

    /**
     * Delay in milliseconds before goToLoginScreen runs, so the splash stays visible for 2
     * seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private final Object mLockObj = new Object();
    private UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        // This must be created before checkLayoutDDirection runs, because that method reads the
        // stored language from it.
        userSession = new UserSession(this);
        checkLayoutDDirection();
        // The Handler is created on the UI thread in onCreate, so the delayed Runnable also runs
        // on the UI thread and may start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToLoginScreen();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    public void checkLayoutDDirection() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        // Language 1 is Arabic, anything else is English
        if (userSession.retrieveAppLang() == 1) {
            ((ApplicationRoot) this.getApplication()).changeApplicationLanguage("ar");
            config.locale = new Locale("ar");
        } else {
            ((ApplicationRoot) this.getApplication()).changeApplicationLanguage("en");
            config.locale = new Locale("en");
        }

        // Pushes the chosen locale into the resources so later string and layout lookups resolve
        // in that language.
        resources.updateConfiguration(config, dm);

        // 1 = right-to-left, 0 = left-to-right
        if (userSession.retrieveAppLang() == 1) {
            getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getWindow().getDecorView().setLayoutDirection(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void goToLoginScreen() {
        // Finishing first takes the splash off the back stack, so pressing back on the login
        // screen does not return here.
        finish();
        Intent mainIntent = new Intent(this, LoginActivity.class);
        startActivity(mainIntent);
        // Replaces the default transition with a fade out of the splash and a fade in of the login
        // screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
