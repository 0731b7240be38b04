/*
 * Walks the financial record: the semester list with the total balance, then one semester's menu
 * and every detail screen that menu opens. The rows helper waits until the list has children and
 * collects every TextView text of each row depth first through the texts recursion. Expected rows
 * therefore list all of a row's texts in layout order, not only chosen ids. The test clicks each
 * menu button in turn and takes the screen each click started with next(menu).
 */
package com.ats.android.ack.student.app.activity.personal.financialrecord;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.next;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FinancialRecordTest {

    /**
     * Runs before each test so the screens load from what backend() sets up.
     */
    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** The texts of the TextViews of each row that the screen's list shows, once they have come. */
    private static List<List<String>> rows(Activity screen) {
        // The semester list and all seven detail screens keep their list under this id, which lets
        // one helper read every one of them.
        ListView list = screen.findViewById(R.id.listViewAbsences);
        // Waits on laid-out children rather than an adapter; a list that stays empty would never
        // satisfy this wait.
        idleUntil(() -> list.getChildCount() > 0);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A fresh list per row keeps texts from different rows apart.
            rows.add(texts(list.getChildAt(i), new ArrayList<>()));
        }
        return rows;
    }

    /**
     * Depth first, so texts come in the order their views are nested; an empty TextView adds an
     * empty string, and views that are neither TextView nor ViewGroup add nothing. A CheckBox is a
     * TextView, so its label would be collected too.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    @Test
    public void theSemestersShowTheirBalancesAndEachButtonOfOneShowsThatSemestersRows() {
        SemesterActivity semesters = openService("20201001", "301");
        // Called only to wait for the semester rows; its result is dropped, and the rows are then
        // read one id at a time.
        rows(semesters);
        ListView list = semesters.findViewById(R.id.listViewAbsences);
        // The total sits outside the list, so it is read from the whole window; it matches the two
        // semester balances below: -330.00 + 50.00 = -280.00.
        assertEquals("-280.00 JOD", text(semesters.getWindow().getDecorView(), R.id.balance));
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("First semester 2024/2025", text(first, R.id.tvSemester));
        assertEquals("-330.00", text(first, R.id.tvBalance));
        // The first semester shows its holder view and a clear private-study box, while the second
        // semester's box is checked.
        assertEquals(View.VISIBLE, first.findViewById(R.id.rlHolder).getVisibility());
        assertFalse(((CheckBox) first.findViewById(R.id.cbPrivateStudy)).isChecked());
        assertEquals("Second semester 2023/2024", text(second, R.id.tvSemester));
        assertEquals("50.00", text(second, R.id.tvBalance));
        assertTrue(((CheckBox) second.findViewById(R.id.cbPrivateStudy)).isChecked());

        // Clicking the row records the menu's intent without launching it, so the menu is started
        // by hand from that intent.
        first.performClick();
        FinancialActivity menu = start(FinancialActivity.class, shadowOf(semesters).getNextStartedActivity());
        assertEquals("First semester 2024/2025", text(menu.getWindow().getDecorView(), R.id.semester));

        // Each menu button id maps to the rows its screen must show. Map.of has no set iteration
        // order, so no button may depend on another having been clicked first.
        Map<Integer, List<List<String>>> expected = Map.of(
                R.id.creditHours, List.of(List.of("Programming I", "CS101", "3", "Registered"), List.of("Calculus I", "MATH101", "3", "Registered")),
                R.id.financialCreditDetails, List.of(List.of("2024-09-20", "Tuition", "20.00 JOD", "Scholarship top-up")),
                R.id.financialClaimDetails, List.of(List.of("Tuition", "75.00", "750.00"), List.of("Registration fee", "0.00", "75.00")),
                R.id.financialExemptionDetails, List.of(List.of("20232", "20242", "Percentage", "Top of class", "", "10%", "Tuition")),
                R.id.financialVoucherDetails, List.of(List.of("Cashed", "2024-09-05", "0012-345678", "Main branch", "100234", "First instalment")),
                R.id.financialDebitDetails, List.of(List.of("2024-10-01", "Late registration", "15.00 JOD", "Registered after the deadline")),
                R.id.financialCustodyDetails, List.of(List.of("2024-09-15", "Library", "Laptop on loan", string(R.string.no))));
        expected.forEach((button, rows) -> {
            menu.findViewById(button).performClick();
            Activity screen = next(menu);
            // The screen's class name is the failure message, naming which detail screen showed
            // the wrong rows.
            assertEquals(screen.getClass().getName(), rows, rows(screen));
        });
    }
}
