/*
 * Logs in, then opens the expected-marks screen with a hand-built service entity. One mark is
 * typed into each course row and submitted, then the two GPA fields are checked. The screen is
 * reopened to prove the marks were kept. open() waits for the progress bar to go, and rows()
 * flattens each row into course name, code and the mark field's text.
 */
package com.ats.android.ack.student.app.activity.academic.studentmarkexpected;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.loginAndWait;
import static com.ats.android.ack.student.app.AppTestSupport.rowAt;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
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
public class StudentMarkExpectedActivityTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void expectedMarksArePostedAndTheGpasComputedFromThemShow() {
        loginAndWait("20201001", "secret");
        StudentMarkExpectedActivity screen = open();
        ListView list = screen.findViewById(R.id.listViewAbsences);
        // The mark field is empty at first, so each row ends with the separator.
        assertEquals(Arrays.asList("Data Structures | CS201 | ", "Linear Algebra | MATH201 | ", "English II | ENG102 | "), rows(list));

        // One mark per listed course, in list order; rowAt gives row i so its EditTextMark can be
        // filled.
        String[] marks = {"92", "81", "66"};
        for (int i = 0; i < marks.length; i++) {
            ((TextView) rowAt(list, i).findViewById(R.id.EditTextMark)).setText(marks[i]);
        }
        screen.findViewById(R.id.buttonEnterExpectedMark).performClick();
        // The GPA fields are read only after the submit's progress bar is gone.
        idleUntil(() -> screen.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals("3.00", ((TextView) screen.findViewById(R.id.TextViewSemesterGpa)).getText().toString());
        assertEquals("3.22", ((TextView) screen.findViewById(R.id.TextViewComulativeGpa)).getText().toString());

        ListView again = open().findViewById(R.id.listViewAbsences);
        // A new screen shows the posted marks, so they were stored by the submit and not only left
        // in the old screen's views.
        assertEquals(Arrays.asList("Data Structures | CS201 | 92", "Linear Algebra | MATH201 | 81", "English II | ENG102 | 66"), rows(again));
    }

    private static StudentMarkExpectedActivity open() {
        // Only the description is set on the entity passed in the ENABLE_ENITIY extra.
        EnableServiceEntity service = new EnableServiceEntity();
        service.setServiceDesc("Expected marks");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentMarkExpectedActivity.class).putExtra("ENABLE_ENITIY", service);
        StudentMarkExpectedActivity screen = start(StudentMarkExpectedActivity.class, intent);
        idleUntil(() -> screen.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        return screen;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // The count comes from the adapter rather than child views, and each row is obtained
        // through rowAt.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = rowAt(list, i);
            rows.add(((TextView) row.findViewById(R.id.textViewCourseName)).getText() + " | " + ((TextView) row.findViewById(R.id.textViewCourseCode)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.EditTextMark)).getText());
        }
        return rows;
    }
}
