/*
 * Logs in with loginAndWait, then starts the notification history or settings screen directly with
 * an explicit intent. Results are read back from list rows, the shown message and UserSession. The
 * history is one flat list in which header strings and messages share positions, with the unread
 * section first, so position 1 is the first unread message. openHistory waits for the load to end
 * before anything is read, and rows maps each row to its tvNotificationText.
 */
package com.ats.android.ack.student.app.activity;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.loginAndWait;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.AppTestSupport;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.personal.settings.SettingsActivity;
import com.ats.android.ack.student.app.common.ServicesLoaderSinglton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import campus.Backend;

/** Notification history and personal settings, on the older backend's session values. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryAndSettingsTest {

    /**
     * Texts the history rows are compared with; they must equal what the backend holds for the
     * student who logs in here.
     */
    private static final String REGISTRATION = "Registration for the second semester opens on 2 February.";
    private static final String ADVISOR = "Your advisor has approved your study plan.";
    private static final String EXAMS = "Final exam timetable is published.";

    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = backend();
    }

    @Test
    public void historyShowsUnreadThenReadAndTappingAnUnreadOneMarksItReadOnceAndOpensIt() {
        loginAndWait("20201001", "secret");
        NotificationHistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.lvNotifications);
        // The header rows come from string resources, so the expected list puts them between the
        // messages: the unread header, two unread, the read header, then one read.
        assertEquals(Arrays.asList(string(R.string.unread_notofications), REGISTRATION, ADVISOR, string(R.string.read_notofications), EXAMS), rows(list));

        // Position 1 is REGISTRATION, the first message under the unread header at 0.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idleUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        NotificationActivity opened = start(NotificationActivity.class, shadowOf(history).getNextStartedActivity());
        assertEquals(REGISTRATION, ((TextView) opened.findViewById(R.id.tvMessage)).getText().toString());

        opened.findViewById(R.id.btnClose).performClick();
        // The count is taken after the first open, so the second tap proves that an already read
        // message opens without any further backend request.
        int requests = backend.requestCount();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idleUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertEquals(requests, backend.requestCount());
        // The message reaches NotificationActivity in the NotificationMsg extra.
        assertEquals(REGISTRATION, shadowOf(history).getNextStartedActivity().getStringExtra("NotificationMsg"));

        // A new history screen loads again, and REGISTRATION now sits under the read header, ahead
        // of EXAMS.
        ListView again = openHistory().findViewById(R.id.lvNotifications);
        assertEquals(Arrays.asList(string(R.string.unread_notofications), ADVISOR, string(R.string.read_notofications), REGISTRATION, EXAMS), rows(again));
    }

    @Test
    public void aUserWithoutNotificationsIsToldSo() {
        // This user has no notifications, so the screen shows a message in place of rows.
        loginAndWait("20201082", "secret");
        openHistory();
        assertEquals(string(R.string.msg_no_notifications_found), shownMessage());
    }

    @Test
    public void languageButtonSwitchesTheLanguageAndReloadsTheServicesAndAStudentHasNoChangePassword() {
        loginAndWait("20201001", "secret");
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        // Settings opens only once the login's services list has reached the session, because the
        // language tap below reloads that list.
        idleUntil(() -> session.retrieveServicesList() != null);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        assertEquals(View.GONE, settings.findViewById(R.id.buttonChangePassword).getVisibility());
        // The stored language value is 1 before the tap and 2 after it.
        assertEquals(1, session.retrieveAppLang());

        settings.findViewById(R.id.buttonLanguage).performClick();
        assertEquals(2, session.retrieveAppLang());
        // The label is read right after the click with no idling, so the switch must take effect
        // at once.
        assertEquals("Change language", ((TextView) settings.findViewById(R.id.buttonLanguage)).getText().toString());
        List<String> services = new ArrayList<>();
        // The descriptions are taken from ServicesLoaderSinglton after the switch and compared in
        // their order.
        for (EnableServiceEntity service : ServicesLoaderSinglton.getInstance(settings).getEnabledServices('a')) {
            services.add(service.getServiceDesc());
        }
        assertEquals(Arrays.asList("Absences", "Punishments", "Transcript"), services);
    }

    @Test
    public void staffSeeTheChangePasswordButton() {
        // This user logs in as staff, the case in which the change-password button is shown.
        loginAndWait("50001", "secret");
        SettingsActivity settings = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.buttonChangePassword).getVisibility());
    }

    private static NotificationHistoryActivity openHistory() {
        NotificationHistoryActivity history = start(NotificationHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationHistoryActivity.class));
        // The load is over once progressBar1 is GONE; reading rows or the message earlier would
        // race the load.
        idleUntil(() -> history.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        return history;
    }

    private static List<String> rows(ListView list) {
        // Rows are reduced to their tvNotificationText, which also holds the section headers.
        return AppTestSupport.rows(list, row -> text(row, R.id.tvNotificationText));
    }
}
