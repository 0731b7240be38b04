/*
 * Checks the section management screens under Robolectric: the department list, the section tabs
 * it opens, and the screen that permits a student into a closed section. openDepartment finds a
 * department row by its shown name, taps it, starts the MainManageSectionActivity that the tap
 * requests and turns its pager to the wanted tab. tabList then reaches that tab's list through the
 * fragment the pager adapter holds. Tests act on rows, save or add, and then wait with idleUntil
 * for a message or for reloaded rows.
 */
package com.ats.android.ack.instructor.app.activity.academic.managesection;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.shownRows;
import static com.ats.android.ack.student.app.AppTestSupport.shownTexts;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Manage sections (service 217): a department's sections and their maximum, and the students
 * permitted into a closed section.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSectionJobsTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** The texts of the message sheets shown so far (a loading dialog may show after them). */
    private static List<String> messages() {
        // Dismissed sheets are kept so that a message can still be found after the list reloads,
        // as the permit test needs.
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tvMessage);
            if (message != null) {
                texts.add(message.getText().toString());
            }
        }
        return texts;
    }

    private static ListView departments(Activity screen) {
        ListView list = screen.findViewById(R.id.listViewAbsences);
        // Waits until the adapter has at least one row, since the departments arrive after the
        // screen starts.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** Taps the department row with that name and starts the section tabs it opens, on the tab given. */
    private static MainManageSectionActivity openDepartment(Activity screen, String name, int tab) {
        ListView list = departments(screen);
        // A name that is not shown gives -1, and get then throws, so the test fails at once
        // instead of tapping a wrong row.
        int position = shownTexts(list, R.id.textViewCategoryDesc).indexOf(name);
        list.performItemClick(shownRows(list).get(position), position, position);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        MainManageSectionActivity sections = start(MainManageSectionActivity.class, opened);
        ((ViewPager) sections.findViewById(R.id.pager)).setCurrentItem(tab);
        // Idling after setting the tab lets the pager create that tab's fragment before tabList
        // asks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return sections;
    }

    private static ListView tabList(Activity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.pager);
        // instantiateItem returns the fragment the pager holds for that position; its view has its
        // own listViewAbsences, separate from the department list that uses the same id.
        View page = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
        return page.findViewById(R.id.listViewAbsences);
    }

    @Test
    public void deanRaisesAClosedSectionsMaximumAndTheReloadShowsIt() {
        ManageSectionDepartmentActivity screen = openService("50009", "217");
        // For user 50009 the faculty part becomes visible once loaded, and waiting on it keeps the
        // department list from being read too early.
        idleUntil(() -> screen.findViewById(R.id.relativeFaculty).getVisibility() == View.VISIBLE);
        MainManageSectionActivity sections = openDepartment(screen, "Computing", 0);
        ListView list = tabList(sections, 0);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Programming I", "Programming I", "Data Structures"), shownTexts(list, R.id.textViewCourseName));
        View closed = shownRows(list).get(0);
        assertEquals("30", text(closed, R.id.textViewEnrolledStudents));
        assertEquals("30", text(closed, R.id.textViewMaxStudents));
        // The section with no maximum yet shows none, and its number starts at 0.
        assertEquals("", text(shownRows(list).get(2), R.id.textViewMaxStudents));

        ViewGroup number = closed.findViewById(R.id.elegantNumberButton);
        // Two taps on the third child of the number control raise the closed section's maximum
        // from 30 to 32, above its 30 enrolled students.
        number.getChildAt(2).performClick();
        number.getChildAt(2).performClick();
        sections.findViewById(R.id.buttonSave).performClick();
        // The save message counts the sections the change opened: one here, the section whose
        // maximum was raised.
        idleUntil(() -> "The sections were saved, 1 opened".equals(shownMessage()));
        // The reload shows once the first row's number control is hidden; its maximum then reads
        // 32.
        idleUntil(() -> shownRows(list).get(0).findViewById(R.id.elegantNumberButton).getVisibility() == View.GONE);
        assertEquals("32", text(shownRows(list).get(0), R.id.textViewMaxStudents));
    }

    @Test
    public void aDepartmentWithNoSectionsShowsNoDataAndNoSave() {
        ManageSectionDepartmentActivity screen = openService("50009", "217");
        MainManageSectionActivity sections = openDepartment(screen, "Mathematics", 0);
        // A department with no sections shows the error text, and the save button stays hidden.
        idleUntil(() -> sections.findViewById(R.id.textViewErrorMessage).isShown());
        assertEquals(View.GONE, sections.findViewById(R.id.buttonSave).getVisibility());
    }

    @Test
    public void headOfDepartmentPermitsAStudentIntoAClosedSection() {
        ManageSectionDepartmentActivity screen = openService("50001", "217");
        // User 50001 sees two departments, in this order.
        assertEquals(List.of("Computing", "Mathematics"), shownTexts(departments(screen), R.id.textViewCategoryDesc));
        MainManageSectionActivity sections = openDepartment(screen, "Computing", 1);
        ListView closed = tabList(sections, 1);
        idleUntil(() -> closed.getAdapter() != null);
        assertEquals(List.of("CS101", "CS201"), shownTexts(closed, R.id.textViewCourseCode));
        // Tapping the first row of the closed tab, CS101, requests the permitted-students screen;
        // assertNotNull checks that an intent was sent.
        closed.performItemClick(shownRows(closed).get(0), 0, 0);
        Intent opened = shadowOf(sections).getNextStartedActivity();
        assertNotNull(opened);
        PermittedStudentToSectionActivity permitted = start(PermittedStudentToSectionActivity.class, opened);
        ListView students = permitted.findViewById(R.id.listViewAbsences);
        idleUntil(() -> students.getAdapter() != null);
        assertEquals(List.of("Sara Ahmad"), shownTexts(students, R.id.textViewStudentName));

        ((TextView) permitted.findViewById(R.id.editTextStudentId)).setText("20201002");
        // Adding 20201002 reloads the list to two rows, with the new student after the one already
        // permitted.
        permitted.findViewById(R.id.buttonAdd).performClick();
        idleUntil(() -> students.getAdapter().getCount() == 2);
        assertTrue(messages().contains("The student 20201002 was permitted into the section"));
        assertEquals(List.of("20201001", "20201002"), shownTexts(students, R.id.textViewStudentId));
        assertEquals(List.of("Sara Ahmad", "Ali Hasan"), shownTexts(students, R.id.textViewStudentName));
    }
}
