/*
 * Drives the student's personal-record screens under Robolectric: each test opens one home-screen
 * service for a student number through openService and checks what that screen shows. Most checks
 * read a list. The list helper waits for the list's adapter and then has Robolectric lay out the
 * rows. rows and tapRow work on those laid-out child views, so they need a list returned by list.
 * Screens that answer with a message instead of a list are read through shownMessage after waiting
 * for it to appear.
 */
package com.ats.android.ack.student.app.activity.personal;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.ack.student.app.activity.personal.absences.AbsenceDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The student's personal records, each opened from its home row after a student login. */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordsTest {

    /**
     * Runs before each test so every screen below loads from what backend() sets up; an
     * IOException from it fails the test.
     */
    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** The list of the screen once the stand-in's answer has filled it. */
    private static ListView list(Activity screen) {
        // Every screen in these tests, absences, details, punishments, violations, custody,
        // homework and exemptions, keeps its list under this same id, so one helper serves them
        // all.
        ListView list = screen.findViewById(R.id.listViewAbsences);
        // Waits for an adapter rather than a fixed delay; laying out or reading the list before it
        // has one would find no rows.
        idleUntil(() -> list.getAdapter() != null);
        // Robolectric does not lay out a ListView on its own; populateItems creates the child
        // views that getChildCount and getChildAt return in rows and tapRow.
        shadowOf(list).populateItems();
        return list;
    }

    /** The texts of the given views of each row. */
    private static List<List<String>> rows(ListView list, int... ids) {
        // Each inner list holds the given ids' texts in the order the ids are passed, so expected
        // rows must list their columns in that same order.
        List<List<String>> rows = new ArrayList<>();
        // Walks laid-out children, not adapter items, so a row that populateItems did not create
        // would be missing from the result.
        for (int row = 0; row < list.getChildCount(); row++) {
            rows.add(texts(list.getChildAt(row), ids));
        }
        return rows;
    }

    /**
     * Passes the index as both position and id, which fires the list's item-click listener as a
     * tap would; the row must be laid out, since getChildAt returns null past the last child.
     */
    private static void tapRow(ListView list, int row) {
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void absencesListTheCurrentSemestersCoursesAndACourseWithAbsencesOpensThem() {
        // The assignment fixes the screen type, so this service must open an AbsenceActivity; row
        // 0 has absences and row 1 none.
        AbsenceActivity absences = openService("20201001", "308");
        ListView list = list(absences);
        assertEquals(List.of(List.of("Programming I", "CS101", string(R.string.has_absences)), List.of("Calculus II", "MATH201", string(R.string.no_absences))),
                rows(list, R.id.textViewCourseName, R.id.textViewCourseCode, R.id.textViewStatus));

        // The add icon shows a tip in a popup window instead of starting a screen; the latest
        // popup's content view is that tip's TextView.
        absences.findViewById(R.id.imageViewAddNewCourse).performClick();
        TextView tip = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(string(R.string.absences_tool_tips), tip.getText().toString());

        // Robolectric records the started activity without launching it, so its intent is taken
        // from the shadow and started by hand.
        tapRow(list, 0);
        Intent opened = shadowOf(absences).getNextStartedActivity();
        AbsenceDetailsActivity details = start(AbsenceDetailsActivity.class, opened);
        // The details screen goes through the same list helper; each row is one absence with day,
        // date, time and whether it was excused.
        assertEquals(List.of(List.of("Sunday", "2024-10-06", "08:00-09:30", string(R.string.yes)), List.of("Tuesday", "2024-10-15", "08:00-09:30", string(R.string.no))),
                rows(list(details), R.id.textViewDay, R.id.textViewDate, R.id.textViewTime, R.id.textViewIsExecused));
    }

    @Test
    public void aCourseWithoutAbsencesOpensNothingAndAStudentWithoutCoursesIsToldThereIsNoData() {
        AbsenceActivity absences = openService("20201001", "308");
        // Row 1 is the course with no absences, so tapping it must start no screen.
        tapRow(list(absences), 1);
        assertNull(shadowOf(absences).getNextStartedActivity());

        // This student has no courses, so the screen shows a message instead of filling a list,
        // and the test waits for the message rather than an adapter.
        openService("20201090", "308");
        idleUntil(() -> shownMessage() != null);
        assertEquals(string(R.string.msg_there_is_no_data), shownMessage());
    }

    @Test
    public void punishmentsShowEachPunishment() {
        // Exactly one row is expected; a second laid-out row would fail the equality, since rows
        // reads every child.
        ListView list = list(openService("20201001", "309"));
        assertEquals(List.of(List.of("Cheating in an exam", "Second semester 2023/2024", "2024-05-20", "Warning", "Active", "2024-06-01")),
                rows(list, R.id.textViewPunishmentDescription, R.id.textViewSemester, R.id.textViewPunishmentDate, R.id.textViewPunishmentPenalty, R.id.textViewStatus, R.id.textViewActivationDate));
    }

    @Test
    public void violationsShowEachViolation() {
        ListView list = list(openService("20201001", "328"));
        assertEquals(List.of(List.of("Using a phone in an exam", "First semester 2024/2025", "2024-12-22", "CS101", "Programming I", "Zero in the exam")),
                rows(list, R.id.textViewViolationDescription, R.id.textViewSemester, R.id.textViewViolationDate, R.id.textViewCourseCode, R.id.textViewCourseName, R.id.textViewViolation));
    }

    @Test
    public void suspensionShowsTheStudentsTextInTheAppLanguage() {
        // The only output here is a message, expected in Arabic, the app's language, unlike the
        // English course data elsewhere.
        openService("20201001", "327");
        idleUntil(() -> shownMessage() != null);
        assertEquals("قيدك موقوف لعدم سداد الرسوم الدراسية", shownMessage());
    }

    @Test
    public void custodyShowsEachItemAndWhetherItWasReceived() {
        // A blank note still yields an empty string, so every row keeps four entries and the
        // columns stay aligned.
        ListView list = list(openService("20201001", "303"));
        assertEquals(List.of(List.of("Laboratory coat", "2024-09-10", "Chemistry lab", string(R.string.yes)), List.of("Library book", "2024-10-02", "", string(R.string.no))),
                rows(list, R.id.textViewCustodyDescription, R.id.textViewSemester, R.id.textViewNotes, R.id.textViewReceivedFromStudent));
    }

    @Test
    public void homeworkListsTheHomeScreensHomeworksAndOpensTheAttachment() {
        Activity homework = openService("20201001", "343");
        ListView list = list(homework);
        assertEquals(List.of(List.of("Programming I", "Assignment 1")), rows(list, R.id.textViewCourseName, R.id.textViewHomeWork));

        // The attachment button lives inside the row, so it is clicked on the laid-out child; the
        // screen hands the link to an ACTION_VIEW intent rather than opening it itself.
        list.getChildAt(0).findViewById(R.id.buttonViewAttachment).performClick();
        Intent view = shadowOf(homework).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://students.campus.example/faces/DownloadContent?contentId=hw1", view.getDataString());
    }

    @Test
    public void exemptionsShowTheirSemestersAndTheDetailsListTheReasonsWhereThereAreAny() {
        // The second exemption has no end semester, which shows as an empty text.
        ListView list = list(openService("20201001", "350"));
        assertEquals(List.of(List.of("Sports scholarship", "Second semester 2023/2024", "First semester 2024/2025"), List.of("Sibling discount", "First semester 2024/2025", "")),
                rows(list, R.id.textViewExemption, R.id.textViewStartSemester, R.id.textViewEndSemester));
        // A row with no reasons hides its details button, so only the first row can open the
        // reasons dialog.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.buttonDetails).getVisibility());

        list.getChildAt(0).findViewById(R.id.buttonDetails).performClick();
        // The reasons show in an AlertDialog, fetched as the latest one Robolectric recorded; its
        // list adapter holds one reason per item, in order.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.suspended_reason), shadowOf(dialog).getTitle().toString());
        ListAdapter reasons = dialog.getListView().getAdapter();
        assertEquals(List.of("GPA below 2.0", "Missed training"), List.of(reasons.getItem(0).toString(), reasons.getItem(1).toString()));
    }
}
