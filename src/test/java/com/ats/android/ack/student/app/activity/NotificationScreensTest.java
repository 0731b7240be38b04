/*
 * Covers screens reached without the login form. Push messages are fed straight to
 * MyGcmListenerService, the student notification list opens after home(), and ErrorActivity starts
 * from a built intent. Posted notifications are read back from Robolectric's shadow
 * NotificationManager. Their content intents are replayed to start NotificationActivity, so the
 * path from message to screen is checked end to end.
 */
package com.ats.android.ack.student.app.activity;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.home;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.exception.ErrorActivity;
import com.ats.android.ack.student.app.activity.navigationmenu.StudentNotificationActivity;
import com.ats.android.ack.student.app.util.gcm.MyGcmListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** A push message and its screen, the student's notifications and the error screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    @Before
    public void setUp() throws IOException {
        // The returned Backend is not kept, since no test here counts requests.
        backend();
    }

    @Test
    public void eachPushMessagePostsANotificationThatOpensItsOwnTitleAndMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service, so onMessageReceived can be called on it directly.
        MyGcmListenerService service = Robolectric.setupService(MyGcmListenerService.class);
        List<String> messages = List.of("Quiz 2 moved to Thursday", "Campus closed on Friday");
        for (String message : messages) {
            // Only the message data key is set; the title checked later is app_name, not part of
            // the message.
            service.onMessageReceived(new RemoteMessage.Builder("campus@fcm").addData("message", message).build());
        }

        // Each message must post its own notification. If both shared one, the later would replace
        // the earlier, one text would be missing from opened, and the final check would fail.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        List<String> opened = new ArrayList<>();
        for (Notification notification : posted) {
            assertEquals(string(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
            // getSavedIntent gives the intent wrapped in the PendingIntent, which is what tapping
            // the notification delivers.
            NotificationActivity screen = start(NotificationActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
            assertEquals(string(R.string.app_name), text(screen, R.id.tvTitle));
            assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), text(screen, R.id.tvMessage));
            opened.add(text(screen, R.id.tvMessage));
            screen.findViewById(R.id.btnClose).performClick();
            assertTrue(screen.isFinishing());
        }
        // Comparing sets drops order, so the check does not depend on the order in which the
        // manager returns notifications.
        assertEquals(Set.copyOf(messages), Set.copyOf(opened));
    }

    private static StudentNotificationActivity notifications(String student) {
        // home() runs first, so the notification screen starts as that student.
        home(student);
        return start(StudentNotificationActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudentNotificationActivity.class));
    }

    @Test
    public void studentNotificationsListEachDateAndBody() {
        ListView list = notifications("20201001").findViewById(R.id.listViewAbsences);
        idleUntil(() -> list.getAdapter() != null);
        // populateItems lays out the rows; without it the ListView has no children for getChildAt
        // to return.
        shadowOf(list).populateItems();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewMessageDate)).getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.textViewMessageBody)).getText());
        }
        // Each row is its date and body joined by one space.
        assertEquals(List.of("2025-01-20 Registration for the second semester opens on 1 February", "2025-01-05 Your library card is ready"), rows);
    }

    @Test
    public void aStudentWithoutNotificationsIsToldThereIsNoData() {
        notifications("20201090");
        // The message appears only after the load ends, so it is waited for rather than read at
        // once.
        idleUntil(() -> shownMessage() != null);
        assertEquals(string(R.string.msg_there_is_no_data), shownMessage());
    }

    @Test
    public void bothAnswersOfTheErrorScreenGoBackToLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class)
                .putExtra("error", "java.lang.IllegalStateException").putExtra("password", "secret").putExtra("userName", "20201001");
        ErrorActivity error = start(ErrorActivity.class, intent);
        // Both clicks go to the same activity. getNextStartedActivity removes each intent it
        // returns, so the second pass checks the intent from the second click.
        for (int button : new int[] {R.id.buttonYes, R.id.buttonNo}) {
            error.findViewById(button).performClick();
            Intent back = shadowOf(error).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
            // CLEAR_TOP is tested as a bit in the flags, since other flags may be set too.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
