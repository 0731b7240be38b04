/*
 * Drives the splash and login screens under Robolectric. The splash hands off to LoginActivity
 * after its delay, and the form refuses blank fields before any request. The remember-me box
 * decides whether the next start refills the form, and tapping the location image leaves the
 * screen open. The Backend from setUp supplies the request counter that proves a refusal sent
 * nothing.
 */
package com.ats.android.ack.student.app.activity;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.login;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import campus.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Read only through requestCount(); setUp assigns it again before each test.
     */
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = backend();
    }

    @Test
    public void splashShowsThenStartsTheLoginForm() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Idling 1900 ms and then 200 more brackets the splash delay: nothing may be queued at 1.9
        // s, but the login intent must be there by 2.1 s. peek leaves an intent queued, while get
        // removes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also have called finish() after starting the login screen.
        assertTrue(splash.isFinishing());

        LoginActivity login = start(LoginActivity.class, next);
        for (int id : new int[]{R.id.editTextUserName, R.id.editTextPassword, R.id.checkBoxRemember, R.id.buttonLogin}) {
            assertTrue(login.findViewById(id).isShown());
        }
    }

    @Test
    public void emptyUserNameThenEmptyPasswordAreRefusedWithoutARequest() {
        LoginActivity login = start(LoginActivity.class, null);
        login(login, "", "secret");
        assertEquals(string(R.string.msg_validate_username), shownMessage());

        login(login, "20201001", "");
        assertEquals(string(R.string.msg_validate_password), shownMessage());
        // Neither refusal shows the progress bar or reaches the backend, so the count stays at
        // zero.
        assertEquals(View.GONE, login.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(0, backend.requestCount());
    }

    @Test
    public void rememberMeFillsTheFormAtTheNextStartOnlyWhileTicked() {
        LoginActivity first = start(LoginActivity.class, null);
        // The box is ticked on a first start, so this login stores the credentials the second
        // start shows.
        assertTrue(((CheckBox) first.findViewById(R.id.checkBoxRemember)).isChecked());
        login(first, "20201001", "secret");

        LoginActivity second = start(LoginActivity.class, null);
        assertEquals("20201001", text(second, R.id.editTextUserName));
        assertEquals("secret", text(second, R.id.editTextPassword));

        ((CheckBox) second.findViewById(R.id.checkBoxRemember)).setChecked(false);
        // Unticking on the second screen is enough: the third start, with no new login, shows an
        // empty, unticked form.
        LoginActivity third = start(LoginActivity.class, null);
        assertFalse(((CheckBox) third.findViewById(R.id.checkBoxRemember)).isChecked());
        assertEquals("", text(third, R.id.editTextUserName));
        assertEquals("", text(third, R.id.editTextPassword));
    }

    @Test
    public void tappingTheLocationOnADeviceWithoutAMapsAppKeepsTheLoginScreen() {
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as on a device without a maps app; the screen must survive that tap.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.imageLocation).performClick();
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.buttonLogin).isShown());
    }
}
