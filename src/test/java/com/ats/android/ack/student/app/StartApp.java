package com.ats.android.ack.student.app;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ats.android.ack.student.app.activity.LoginActivity;
import com.ats.android.ack.student.app.activity.SplashActivity;
import com.ats.android.ack.student.app.activity.home.HomeActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start in its host (Robolectric runs only under its JUnit runner; the name keeps it out
 * of the ordinary test run): `mvn -B test -Dtest=StartApp`. It starts SplashActivity, lets the
 * splash delay pass, shows the login screen, logs in as the stand-in's student and shows the home
 * screen; each screen is written as a PNG to target/screens/ and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        backend();
        SplashActivity splash = AppTestSupport.start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = AppTestSupport.start(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
        show(login, "login");

        AppTestSupport.login(login, "20201001", "secret");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivityNew home = AppTestSupport.start(HomeActivityNew.class, shadowOf(login).getNextStartedActivity());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        show(home, "home");
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
