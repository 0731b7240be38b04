/*
 * Walks the schedule screen through four steps: the class list for the chosen semester, the
 * office-hours screen a row opens, the course-contents screen its attachment icon opens, and the
 * link a content item hands to a viewer. Every check works on one screen and its list, so each
 * step depends on the adapter the previous step left. A semester change is detected by the adapter
 * being replaced.
 */
package com.ats.android.ack.student.app.activity.academic.studentschedule;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.next;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rows;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudentScheduleTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void theChosenSemestersClassesAndInTheCurrentOneOfficeHoursAndContentsWhoseButtonViewsTheLink() {
        StudentScheduleActivity schedule = openService("20201001", "304");
        ListView list = schedule.findViewById(R.id.listViewAbsences);
        // The classes load asynchronously, so rows are read only once an adapter exists.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Programming I | CS101 | Lecture | 3 | 1 | Sun 08:00-09:30 | Dr. Omar Khalil | B12 | Science building | 2024-09-01",
                "Statistics | STAT101 | Lecture | 3 | 1 | Mon 10:00-11:30 | Dr. Layla Nasser | A4 | Main building | 2024-09-01"), rows(schedule));
        // getView builds a fresh row for position 1, the Statistics class, and that row's
        // attachment icon is expected to be hidden.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.imageViewAttachment).getVisibility());

        list.performItemClick(null, 0, 0);
        StaffOfficeHoursActivity hours = next(schedule);
        idleUntil(() -> ((ListView) hours.findViewById(R.id.listViewAbsences)).getAdapter() != null);
        assertEquals(List.of("Sunday | Dr. Omar Khalil - Programming I | 10:00-12:00",
                "Tuesday | Dr. Omar Khalil - Programming I | 12:00-13:00"), rows(hours));

        // The icon's click handling comes with the row that getView builds, so a detached row is
        // enough to start the contents screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.imageViewAttachment).performClick();
        StaffCourseContentActivity contents = next(schedule);
        ListView contentList = contents.findViewById(R.id.listViewAbsences);
        idleUntil(() -> contentList.getAdapter() != null);
        assertEquals(List.of("Programming I | 1 | Lecture notes | 2024-09-15 | Lecture 1 slides | " + string(R.string.view_attachment),
                "Programming I | 1 | Exercises | 2024-09-22 | Lab sheet 1 | " + string(R.string.view_attachment)), rows(contents));
        contentList.getAdapter().getView(1, null, contentList).findViewById(R.id.buttonViewAttachment).performClick();
        // The second item's button starts an ACTION_VIEW intent whose data is the download link
        // carrying that item's content id.
        Intent view = shadowOf(contents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://portal.example/faces/DownloadContent?contentId=702", view.getDataString());

        // The current adapter is kept so the wait below can tell when the second semester's
        // classes have replaced it.
        ListAdapter current = list.getAdapter();
        ((Spinner) schedule.findViewById(R.id.spinnerSemester)).setSelection(1, false);
        idleUntil(() -> list.getAdapter() != current);
        assertEquals(2, rows(schedule).size());
        list.performItemClick(null, 0, 0);
        // In the other semester, a tapped class opens no office-hours screen.
        assertNull(shadowOf(schedule).getNextStartedActivity());
    }
}
