/*
 * Checks the course results screen. For the default semester it lists one failed course. Choosing
 * the second semester installs a new adapter that lists two passed courses with marks and grades.
 * Clicking the row without assessments starts nothing, while clicking the other row opens
 * ActivityResultDetails with its assessment rows and total mark.
 */
package com.ats.android.ack.student.app.activity.registration.result;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.next;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rows;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
public class CourseResultTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void theChosenSemestersCoursesShowMarksAndACourseWithAssessmentsOpensThem() {
        ActivityResult results = openService("20201001", "313");
        ListView list = results.findViewById(R.id.listViewAbsences);
        // The list has no adapter until the results arrive.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Programming I | CS101 | Lecture | Enrolled | " + string(R.string.failed)), rows(results));

        // The current adapter is held so the wait below can tell when the semester change has set
        // a new one; the wait relies on a new adapter being set rather than the old one being
        // refilled.
        ListAdapter first = list.getAdapter();
        ((Spinner) results.findViewById(R.id.spinnerSemester)).setSelection(1, false);
        idleUntil(() -> list.getAdapter() != first);
        assertEquals(List.of("Calculus I | MATH101 | Lecture | Passed | 75 | C+ | " + string(R.string.passed),
                "General Physics | PHY105 | Lecture | Passed | 80 | B | " + string(R.string.passed)), rows(results));

        // A click with a null view still reaches the item click listener; row 1, General Physics,
        // must open nothing.
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(results).getNextStartedActivity());
        list.performItemClick(null, 0, 0);
        // next takes the intent that the click started and starts ActivityResultDetails from it.
        ActivityResultDetails details = next(results);
        assertEquals(List.of("22 | Midterm exam | 30 | 22", "15 | Coursework | 20 | 15", "38 | Final exam | 50 | 38"), rows(details));
        // The total of 75 equals 22 + 15 + 38 from the rows above, and it matches the mark in the
        // list row.
        assertEquals("75", text(details, R.id.confmarkTv));
    }
}
