/*
 * Drives the instructor absence screens end to end under Robolectric, against the backend that
 * setUp prepares before each test. Each test reaches a DayTimeActivity through dayTime, which taps
 * a button on the absences menu and, for two of its three buttons, a course row in between. The
 * test then fills fields, sets dates with pickDate and waits for the following screen with next.
 * Message sheets are read through messages, the loading state through loading, and confirm answers
 * a confirmation sheet, so every step keeps the same order: act, confirm, wait until loading ends,
 * then check messages and rows. The cases cover storing, deleting and confirming a lecture's
 * attendance, listing one student's absences in one course or in all courses, refusing requests
 * with a missing field, and a course without lecture days.
 */
package com.ats.android.ack.instructor.app.activity.academic.insertabsences;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rowAt;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InsertAbsencesTest {

    /**
     * The rows, names and percentages asserted below all come from the data the backend is set up
     * with here.
     */
    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** The texts of the message sheets that show now. */
    private static List<String> messages() {
        // A dialog counts only while it is still showing and holds a tvMessage view, so sheets
        // already dismissed are left out; the order follows ShadowDialog's list of shown dialogs.
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tvMessage);
            if (dialog.isShowing() && message != null) {
                texts.add(message.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Treats the most recently shown dialog as the loading indicator and reports whether it is
     * still showing.
     */
    private static boolean loading() {
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps the button of the absences menu and, unless it opens the day screen itself, the course's row. */
    private static DayTimeActivity dayTime(String user, int button, int course) {
        // Opens service 206 as the given user and waits for the loading dialog to close, so the
        // tap lands on a menu that has finished loading.
        InsertAbsencesMainActivity menu = openService(user, "206");
        idleUntil(() -> !loading());
        menu.findViewById(button).performClick();
        // The update button starts DayTimeActivity straight from the menu, so the course argument
        // is not used on that path.
        if (button == R.id.buttonUpdateStudentCourseAbsences) {
            return start(DayTimeActivity.class, shadowOf(menu).getNextStartedActivity());
        }
        SectionCoursesActivity courses = start(SectionCoursesActivity.class, shadowOf(menu).getNextStartedActivity());
        ListView list = courses.findViewById(R.id.listViewAbsences);
        // User 50001's course list has two rows, and the assertion ties the chosen index to the
        // Data Structures course whose lectures and students the callers check.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Data Structures", text(list.getChildAt(course), R.id.textViewCourseName));
        // Passing the row's index as both position and id mimics a tap on that row; the list's
        // listener answers with the intent for the day screen, which is then started.
        list.performItemClick(list.getChildAt(course), course, course);
        return start(DayTimeActivity.class, shadowOf(courses).getNextStartedActivity());
    }

    /** Opens a date field's picker and sets the date (month from 0). */
    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        // Clicking the date field opens a DatePickerDialog, which is read back as the newest
        // dialog.
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month counts from 0, so (2024, 9, 13) is the 13th of October and the field then
        // shows "13-10-2024".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the date listener's work runs before the caller reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers yes in the latest confirmation. */
    private static void confirm() {
        // Taps the confirm button of the newest dialog: callers use it right after an action that
        // shows a confirmation, and also to close a result sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Peeks instead of taking the started intent while waiting, so the intent is still there
        // for getNextStartedActivity to take exactly once; the wait also covers the loading
        // dialog, because the tap may start the screen only after data comes back.
        idleUntil(() -> !loading() && shadowOf(from).peekNextStartedActivity() != null);
        return start(screen, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void sectionAttendanceStoresDeletesAndConfirmsTheLecturesAbsences() {
        DayTimeActivity dayTime = dayTime("50001", R.id.buttonInsertSectionAbsence, 0);
        Spinner days = dayTime.findViewById(R.id.spinnerDays);
        Spinner times = dayTime.findViewById(R.id.spinnerTime);
        // The times spinner fills after the days spinner, so the wait is on one time entry; by
        // then the days spinner holds two entries with Sunday chosen.
        idleUntil(() -> !loading() && times.getCount() == 1);
        assertEquals(2, days.getCount());
        assertEquals("Sunday", days.getSelectedItem().toString());
        assertEquals("08:00 - 09:30", times.getSelectedItem().toString());
        // Without this date the students button refuses to open the list, as the next test shows.
        pickDate(dayTime, R.id.editDate, 2024, 9, 13);
        assertEquals("13-10-2024", text(dayTime.findViewById(android.R.id.content), R.id.editDate));
        dayTime.findViewById(R.id.buttonViewSectionStudents).performClick();

        SectionStudentActivity students = next(dayTime, SectionStudentActivity.class);
        RecyclerView list = students.findViewById(R.id.recyclerView);
        // Four rows load; the fourth student is withdrawn and its absent box is disabled, so only
        // the enabled rows can be ticked.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("Sara Ahmad", text(rowAt(list, 0), R.id.textViewStudentName));
        assertEquals("6.3 %", text(rowAt(list, 0), R.id.textViewAbsencePercent));
        assertEquals("Withdrawn", text(rowAt(list, 3), R.id.textViewSStatus));
        assertFalse(rowAt(list, 3).findViewById(R.id.checkBoxIsAbsent).isEnabled());
        ((CheckBox) rowAt(list, 2).findViewById(R.id.checkBoxIsAbsent)).setChecked(true);
        ((TextView) rowAt(list, 2).findViewById(R.id.editTextNotes)).setText("Late bus");
        // Saving asks for confirmation first; the message then counts 1 absent of 4 students, from
        // the single box ticked on row 2.
        students.findViewById(R.id.buttonViewSaveSectionAttendence).performClick();
        confirm();
        idleUntil(() -> !loading());
        assertTrue(messages().contains("Attendance of 13-10-2024 saved: 1 absent of 4 students"));
        // The delete icon on row 2 appears once the list reloads after saving, so the checks after
        // this wait read stored data: the row is still ticked, the note is kept and the percentage
        // is 3.1 %, which drops back to 0.0 % once that absence is deleted.
        idleUntil(() -> rowAt(list, 2).findViewById(R.id.imageViewDelete).getVisibility() == View.VISIBLE);
        assertTrue(((CheckBox) rowAt(list, 2).findViewById(R.id.checkBoxIsAbsent)).isChecked());
        assertEquals("Late bus", text(rowAt(list, 2), R.id.editTextNotes));
        assertEquals("3.1 %", text(rowAt(list, 2), R.id.textViewAbsencePercent));

        // No confirmation is answered here: the tap alone removes the absence of student 20201003
        // and unticks the row.
        rowAt(list, 2).findViewById(R.id.imageViewDelete).performClick();
        idleUntil(() -> !loading() && !((CheckBox) rowAt(list, 2).findViewById(R.id.checkBoxIsAbsent)).isChecked());
        assertTrue(messages().contains("The absence of 20201003 on 13-10-2024 is deleted"));
        assertEquals("0.0 %", text(rowAt(list, 2), R.id.textViewAbsencePercent));

        // Confirming the lecture reports 0 absent because the only absence was deleted; the second
        // confirm closes that result sheet, and the screen then finishes.
        students.findViewById(R.id.buttonViewConfirmSectionAttendence).performClick();
        confirm();
        idleUntil(() -> messages().contains("The attendance of 13-10-2024 is confirmed with 0 absent"));
        confirm();
        assertTrue(students.isFinishing());
    }

    @Test
    public void sectionStudentsAreNotListedWithoutALectureDate() {
        DayTimeActivity dayTime = dayTime("50001", R.id.buttonInsertSectionAbsence, 0);
        // No date is picked, so the students button shows the fill-all-fields message as the
        // newest sheet and starts no screen.
        idleUntil(() -> !loading());
        dayTime.findViewById(R.id.buttonViewSectionStudents).performClick();
        assertEquals(string(R.string.msg_fill_all_fields), messages().get(messages().size() - 1));
        assertNull(shadowOf(dayTime).getNextStartedActivity());
    }

    @Test
    public void oneStudentsAbsencesInOneCourseAreListedSavedAndDeleted() {
        DayTimeActivity dayTime = dayTime("50001", R.id.buttonModifyStudentAbsences, 0);
        ((TextView) dayTime.findViewById(R.id.editStudentId)).setText("20201001");
        pickDate(dayTime, R.id.editFromDate, 2024, 9, 1);
        pickDate(dayTime, R.id.editToDate, 2024, 9, 31);
        dayTime.findViewById(R.id.buttonViewSectionStudents).performClick();

        ModifyStudentCoursesActivity absences = next(dayTime, ModifyStudentCoursesActivity.class);
        RecyclerView list = absences.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Sara Ahmad", text(rowAt(list, 0), R.id.textViewStudentName));
        assertEquals("06-10-2024", text(rowAt(list, 0), R.id.textViewLectureDate));
        assertEquals("08:00 - 09:30", text(rowAt(list, 0), R.id.textViewLectureTime));
        assertEquals("Sick", text(rowAt(list, 0), R.id.editTextNotes));
        assertEquals("08-10-2024", text(rowAt(list, 1), R.id.textViewLectureDate));
        ((TextView) rowAt(list, 1).findViewById(R.id.editTextNotes)).setText("Family matter");
        // Saving sends both rows, so the message counts 2 absences even though only the second
        // note changed.
        absences.findViewById(R.id.buttonViewSaveSectionAttendence).performClick();
        confirm();
        idleUntil(() -> !loading() && messages().contains("2 absences saved"));
        assertEquals("Family matter", text(rowAt(list, 1), R.id.editTextNotes));

        // Deleting the first row leaves one row, and the 8 October absence moves up to position 0.
        rowAt(list, 0).findViewById(R.id.imageViewDelete).performClick();
        idleUntil(() -> !loading() && list.getAdapter().getItemCount() == 1);
        assertTrue(messages().contains("The absence of 20201001 on 06-10-2024 is deleted"));
        assertEquals("08-10-2024", text(rowAt(list, 0), R.id.textViewLectureDate));
    }

    @Test
    public void oneStudentsAbsencesAreNotListedWithoutTheStudent() {
        DayTimeActivity dayTime = dayTime("50001", R.id.buttonModifyStudentAbsences, 0);
        // The range is set but the student id stays empty, which the screen refuses in the same
        // way as a missing lecture date.
        pickDate(dayTime, R.id.editFromDate, 2024, 9, 1);
        pickDate(dayTime, R.id.editToDate, 2024, 9, 31);
        dayTime.findViewById(R.id.buttonViewSectionStudents).performClick();
        assertEquals(string(R.string.msg_fill_all_fields), messages().get(messages().size() - 1));
        assertNull(shadowOf(dayTime).getNextStartedActivity());
    }

    @Test
    public void headOfDepartmentChangesAStudentsAbsencesInAllCourses() {
        // This button opens the day screen directly; the 7 to 8 October range lists two rows from
        // different courses, each with its instructor and section.
        DayTimeActivity dayTime = dayTime("50001", R.id.buttonUpdateStudentCourseAbsences, 0);
        ((TextView) dayTime.findViewById(R.id.editStudentId)).setText("20201001");
        pickDate(dayTime, R.id.editFromDate, 2024, 9, 7);
        pickDate(dayTime, R.id.editToDate, 2024, 9, 8);
        dayTime.findViewById(R.id.buttonViewSectionStudents).performClick();

        UpdateStudentCoursesActivity absences = next(dayTime, UpdateStudentCoursesActivity.class);
        RecyclerView list = absences.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("07-10-2024", text(rowAt(list, 0), R.id.textViewLectureDate));
        assertEquals("Linear Algebra", text(rowAt(list, 0), R.id.textViewCourseName));
        assertEquals("Dr. Layla Nasser", text(rowAt(list, 0), R.id.textViewInstructor));
        assertEquals("Data Structures", text(rowAt(list, 1), R.id.textViewCourseName));
        assertEquals("1", text(rowAt(list, 1), R.id.textViewSection));
        ((TextView) rowAt(list, 0).findViewById(R.id.editTextNotes)).setText("Excused by the dean");
        absences.findViewById(R.id.buttonViewSaveSectionAttendence).performClick();
        confirm();
        idleUntil(() -> !loading() && messages().contains("2 absences saved"));
        assertEquals("Excused by the dean", text(rowAt(list, 0), R.id.editTextNotes));
    }

    @Test
    public void aCourseWithoutLectureDaysStillFinishesLoadingItsDayAndTime() {
        // User 50002 has a single course; the test passes once loading ends with an empty day
        // spinner, rather than loading without end.
        InsertAbsencesMainActivity menu = openService("50002", "206");
        idleUntil(() -> !loading());
        menu.findViewById(R.id.buttonInsertSectionAbsence).performClick();
        SectionCoursesActivity courses = start(SectionCoursesActivity.class, shadowOf(menu).getNextStartedActivity());
        ListView list = courses.findViewById(R.id.listViewAbsences);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Programming I", text(list.getChildAt(0), R.id.textViewCourseName));
        list.performItemClick(list.getChildAt(0), 0, 0);
        DayTimeActivity dayTime = start(DayTimeActivity.class, shadowOf(courses).getNextStartedActivity());
        idleUntil(() -> !loading());
        assertEquals(0, ((Spinner) dayTime.findViewById(R.id.spinnerDays)).getCount());
    }

    @Test
    public void onlyAHeadOfDepartmentIsOfferedAllCourses() {
        // For user 50009 the menu hides the button that opens a student's absences in all courses.
        InsertAbsencesMainActivity dean = openService("50009", "206");
        idleUntil(() -> !loading());
        assertEquals(View.GONE, dean.findViewById(R.id.buttonUpdateStudentCourseAbsences).getVisibility());
    }
}
