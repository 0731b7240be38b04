/*
 * Opens the academic-transactions screen and reads the list in each of its two tab fragments. It
 * checks every transaction row cell by cell, and checks that the second tab hides its error
 * message once its data is shown.
 */
package com.ats.android.ack.student.app.activity.academic.transaction;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAcademicTransactionActivityTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** The texts of each row of the tab's list, once they have come. */
    private static List<List<String>> rows(Fragment tab, int count) {
        ListView list = tab.getView().findViewById(R.id.listViewAbsences);
        // Waits for exactly count laid-out rows; a list that settles on a different number never
        // satisfies the wait.
        idleUntil(() -> list.getChildCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Every direct child of a row is cast to TextView, so a row holding any other view
                // fails the cast. Cell texts keep their layout order, empty ones included.
                texts.add(((TextView) row.getChildAt(j)).getText().toString());
            }
            rows.add(texts);
        }
        return rows;
    }

    @Test
    public void theAcademicAndTheMajorTabsListTheStudentsTransactions() {
        MainAcademicTransactionActivity transactions = openService("20201001", "312");
        // The fragments come back in the manager's order; index 0 is read as the academic tab and
        // index 1 as the major tab.
        List<Fragment> tabs = transactions.getSupportFragmentManager().getFragments();

        // A transaction with no note yields an empty last cell rather than a shorter row.
        assertEquals(List.of(
                List.of("Second semester 2022/2023", "Regular", "Postponed", "Health", "Medical report attached"),
                List.of("First semester 2023/2024", "Postponed", "Regular", "Return from postponement", "")), rows(tabs.get(0), 2));
        assertEquals(List.of(List.of("First semester 2023/2024", "Mathematics", "Computer Science")), rows(tabs.get(1), 1));
        assertEquals(View.GONE, tabs.get(1).getView().findViewById(R.id.textViewErrorMessage).getVisibility());
    }
}
