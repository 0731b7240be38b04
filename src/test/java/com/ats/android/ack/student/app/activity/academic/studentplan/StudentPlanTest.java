/*
 * Drives the student-plan screen through its three spinner views. It checks each view's categories
 * and the screen that a tapped category opens. openCategory carries every step: it waits for the
 * first adapter, changes the spinner only when needed, waits for a replacement adapter, taps a row
 * and returns the started activity. The plan screen stays open throughout, so each step starts
 * from the spinner state the last one left.
 */
package com.ats.android.ack.student.app.activity.academic.studentplan;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.next;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rows;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
public class StudentPlanTest {

    @Before
    public void setUp() throws IOException {
        // Runs before every test, so each one starts after a fresh call to backend().
        backend();
    }

    /** Picks a view on the spinner, waits for its categories and opens the category at row. */
    private static Activity openCategory(StudentPlanMainActivity plan, int view, int row) {
        ListView list = plan.findViewById(R.id.listViewAbsences);
        // The list is filled asynchronously; reading the adapter earlier would capture null as the
        // baseline.
        idleUntil(() -> list.getAdapter() != null);
        ListAdapter before = list.getAdapter();
        Spinner spinner = plan.findViewById(R.id.spinnerSemester);
        // A reload shows up as a new adapter instance. When the spinner already shows the view, as
        // view 0 does on a fresh screen, no new adapter comes and the wait would never end.
        if (spinner.getSelectedItemPosition() != view) {
            spinner.setSelection(view, false);
            idleUntil(() -> list.getAdapter() != before);
        }
        // Position and id are both row, so row 1 taps the second category.
        list.performItemClick(null, row, row);
        return next(plan);
    }

    @Test
    public void eachViewListsThePlansCategoriesAndACategoryOpensItsCoursesAndHours() {
        StudentPlanMainActivity plan = openService("20201001", "310");
        assertEquals("Computer Science 2020", text(plan, R.id.curriculum_name));

        Activity all = openCategory(plan, 0, 1);
        assertEquals(List.of("University requirements | Compulsory", "Major requirements | Compulsory",
                "Major electives | Elective", string(R.string.other_courses_out_of_plan)), rows(plan));
        assertEquals(AllPlanCoursesActivity.class, all.getClass());
        assertEquals(List.of("Calculus I | MATH101 | Passed | 3", "Programming I | CS101 | Enrolled | 3",
                "Programming II | CS102 | Not taken | 3"), rows(all));
        // Three 3-hour courses give 9 hours; the passed one earns 3, leaving 9 - 3 = 6.
        assertEquals(List.of("9", "3", "6"), List.of(text(all, R.id.textViewCreditHours), text(all, R.id.textViewEarnedHours), text(all, R.id.textViewRemainHours)));

        Activity passed = openCategory(plan, 1, 3);
        assertEquals(4, rows(plan).size());
        assertEquals(PassedCoursesActivity.class, passed.getClass());
        assertEquals(List.of("General Physics | PHY105 | Passed | 3 | 80 | B"), rows(passed));

        Activity remaining = openCategory(plan, 2, 1);
        // View 2 drops the out-of-plan entry, leaving three categories.
        assertEquals(List.of("University requirements | Compulsory", "Major requirements | Compulsory",
                "Major electives | Elective"), rows(plan));
        assertEquals(RemainCoursesActivity.class, remaining.getClass());
        assertEquals(List.of("Programming I | CS101 | 3", "Programming II | CS102 | 3"), rows(remaining));
        assertEquals("9", text(remaining, R.id.textViewCreditHours));
    }
}
