/*
 * Checks the transcript. Its list holds one row per semester with the semester's name and code.
 * Tapping a semester opens a details screen with the status, the special-study flag, two GPAs and
 * that semester's courses.
 */
package com.ats.android.ack.student.app.activity.academic.transcript;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.next;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rows;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranscriptTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void oneRowPerSemesterAndASemesterOpensItsStatusGpasAndCourses() {
        TranscriptMainActivity transcript = openService("20201001", "311");
        ListView list = transcript.findViewById(R.id.listViewAbsences);
        // Semesters load asynchronously, so the rows are read only once the list has an adapter.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("First semester 2023/2024 20231", "Second semester 2023/2024 20232"), rows(transcript));

        // Position and id 1 pick the second semester, whose details follow.
        list.performItemClick(null, 1, 1);
        TrnscriptDetailsActivity details = next(transcript);
        // The values are status, special-study flag, semester GPA and cumulative GPA, in that
        // order.
        assertEquals(List.of("Regular", string(R.string.no), "2.75", "3.19"), List.of(text(details, R.id.textViewStatus),
                text(details, R.id.textViewٍSpecialStudy), text(details, R.id.textViewSemesterGpa), text(details, R.id.textViewCumulativeGpa)));
        // The yes and no cells come from string resources, so they follow the app language.
        assertEquals(List.of("Calculus I | MATH101 | Passed | 3 | C+ | " + string(R.string.yes) + " | " + string(R.string.no),
                "General Physics | PHY105 | Passed | 3 | B | " + string(R.string.yes) + " | " + string(R.string.no)), rows(details));
    }
}
