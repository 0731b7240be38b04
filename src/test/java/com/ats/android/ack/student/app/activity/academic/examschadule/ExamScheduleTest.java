/*
 * Opens service 332 for one student. rows() flattens each exam row into its fields joined by " |
 * ", and the result must equal the two exams listed, in order.
 */
package com.ats.android.ack.student.app.activity.academic.examschadule;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rows;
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
public class ExamScheduleTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void theCurrentSemestersExamsAreListed() {
        ExamScheduleActivity exams = openService("20201001", "332");
        ListView list = exams.findViewById(R.id.listViewAbsences);
        // An adapter on the list marks the end of loading, so rows() is read only after that.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Programming I | CS101 | Lecture | 2025-01-12 | Sunday | First session | 08:00-10:00 | Hall 3",
                "Statistics | STAT101 | Lecture | 2025-01-14 | Tuesday | Second session | 11:00-13:00 | Hall 1"), rows(exams));
    }
}
