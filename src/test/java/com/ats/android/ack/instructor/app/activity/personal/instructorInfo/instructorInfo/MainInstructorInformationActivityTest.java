/*
 * Checks that the instructor information screen, opened from home by service code 202 for user
 * 50001, shows the user's name, email, id and department from the backend's data. It then checks
 * that the office-hours button opens a screen listing two office hours, each with a day and a time
 * range, in the backend's order.
 */
package com.ats.android.ack.instructor.app.activity.personal.instructorInfo.instructorInfo;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.ats.android.ack.instructor.app.activity.personal.officehours.StaffOfficeHoursActivity;
import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainInstructorInformationActivityTest {

    @Before
    public void setUp() throws IOException {
        // Gives the backend its data afresh and drops the app's request queue, so this test does
        // not see answers or state that an earlier test left behind.
        backend();
    }

    @Test
    public void instructorInformationShowsTheInstructorAndOpensTheOfficeHours() {
        MainInstructorInformationActivity info = openService("50001", "202");
        assertEquals("Dr. Omar Khalil", text(info, R.id.tvInstructorName));
        assertEquals("50001@campus.example", text(info, R.id.tvInstructorEmail));
        assertEquals("50001", text(info, R.id.tvInstructorId));
        assertEquals("Computing", text(info, R.id.tvDepartment));

        // Robolectric only records the intent that the click starts, so the next line takes it
        // from the shadow and launches the office-hours screen by hand.
        info.findViewById(R.id.buttonOfficeHours).performClick();
        StaffOfficeHoursActivity hours = start(StaffOfficeHoursActivity.class, shadowOf(info).getNextStartedActivity());
        ListView list = hours.findViewById(R.id.listViewAbsences);
        // The rows come from a backend answer delivered on the main looper, so the test runs the
        // looper until both rows exist; idleUntil fails after about 1000 rounds of 10 ms.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Sunday", text(list.getChildAt(0), R.id.textViewDay));
        assertEquals("10:00-12:00", text(list.getChildAt(0), R.id.textViewTime));
        assertEquals("Tuesday", text(list.getChildAt(1), R.id.textViewDay));
        assertEquals("12:00-13:00", text(list.getChildAt(1), R.id.textViewTime));
    }
}
