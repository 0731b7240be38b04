/*
 * Drives the offered-courses screen end to end under Robolectric. After backend() runs in setUp,
 * the test logs in, waits until the session holds the student details, starts
 * OfferedCoursesActivity with a service entity extra, and compares the rendered list rows with
 * fixed text. Clicking the first row must start TimeDetailsActivity, whose rows are then compared
 * in the same way. Each row is flattened to one string by texts, which joins the texts of its
 * views with " | ".
 */
package com.ats.android.ack.student.app.activity.registration.offered;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.loginAndWait;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.AppTestSupport;
import com.ats.android.ack.student.app.R;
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

@RunWith(RobolectricTestRunner.class)
public class OfferedCoursesActivityTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void theRegistrationSemestersOfferedCoursesAreListedAndACourseShowsItsTimes() {
        loginAndWait("20201001", "secret");
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        // Waits here so the activity is started only after the login flow has stored the student
        // details in UserSession.
        idleUntil(() -> session.retrieveStudentDetails() != null);
        EnableServiceEntity service = new EnableServiceEntity();
        service.setServiceDesc("Offered courses");
        // Only the description is set on the service entity that is passed in as the extra.
        OfferedCoursesActivity offered = start(OfferedCoursesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfferedCoursesActivity.class).putExtra("ENABLE_ENITIY", service));
        // The progress bar turning GONE is taken as the signal that loading has finished and the
        // list is filled.
        idleUntil(() -> offered.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        ListView list = offered.findViewById(R.id.listViewOffered);
        assertEquals(Arrays.asList("Algorithms | CS202 | Lecture | Dr. Omar Khalil | 3 | Open | 1",
                "Databases | CS301 | Lecture | Dr. Samir Haddad | 3 | Closed | 2"), rows(list));

        // The row view is built through the adapter so that performItemClick gets a real view;
        // position 0 is the Algorithms row.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The click only records the intent on the shadow, so start launches TimeDetailsActivity
        // from that intent to make its rows readable.
        TimeDetailsActivity times = start(TimeDetailsActivity.class, shadowOf(offered).getNextStartedActivity());
        assertEquals(Arrays.asList("Sunday | 08:00-09:30 | B12", "Tuesday | 08:00-09:30 | B12"), rows(times.findViewById(R.id.listViewAbsences)));
    }

    private static List<String> rows(ListView list) {
        return AppTestSupport.rows(list, OfferedCoursesActivityTest::texts);
    }

    /**
     * Flattens a view depth first. A TextView gives its text, and a ViewGroup gives its children's
     * texts joined with " | ". For example, child texts "Sunday", "" and "08:00-09:30" give
     * "Sunday | 08:00-09:30".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // A TextView is read even when it is hidden, but a ViewGroup that is not VISIBLE, or any
        // other kind of view, yields an empty string.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty texts are dropped so that an empty child leaves no doubled " |  | " gap in
                // the joined row.
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        return String.join(" | ", texts);
    }
}
