/*
 * Checks the fee calculator. Entering an hour count and pressing calculate fills the fee lines and
 * the total. An empty count is refused with a message before the list gets any adapter.
 */
package com.ats.android.ack.student.app.activity.academic.studyfees;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyFeesActivityTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void theHoursAskedForListTheFeeLinesAndTheTotalOfTheRegistrationSemester() {
        StudyFeesActivity fees = openService("20201001", "344");
        View screen = fees.getWindow().getDecorView();
        ((TextView) fees.findViewById(R.id.editTextHoursCount)).setText("12");
        fees.findViewById(R.id.buttonCalculate).performClick();

        ListView list = fees.findViewById(R.id.listViewAbsences);
        // Waits for the three fee rows to be laid out, since rows are read from the list's
        // children rather than its adapter.
        idleUntil(() -> list.getChildCount() == 3);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            lines.add(text(list.getChildAt(i), R.id.textViewDescription) + ": " + text(list.getChildAt(i), R.id.textViewAmount));
        }
        assertEquals(List.of("Tuition: 600 JOD", "Registration fee: 75 JOD", "Student activities: 10 JOD"), lines);
        // 685 is the sum of the three lines: 600 + 75 + 10.
        assertEquals("685", text(screen, R.id.TextViewTotalFees));
    }

    @Test
    public void noHoursAreRefusedBeforeAnyRequest() {
        StudyFeesActivity fees = openService("20201001", "344");
        fees.findViewById(R.id.buttonCalculate).performClick();

        assertEquals(string(R.string.msg_fill_hours_count_field), shownMessage());
        // A null adapter shows the list was never filled, so the refusal came before any fee
        // lookup.
        assertNull(((ListView) fees.findViewById(R.id.listViewAbsences)).getAdapter());
    }
}
