/*
 * Exercises the add/drop registration flow. A confirmation screen offers Confirm only while the
 * period is open. The main screen shows registered courses, GPA, load limits and total hours.
 * Further screens add a course by section, by activities or by group, drop and retrieve a course,
 * and confirm with a password. Helpers chain these screens one step at a time, and next() picks up
 * the activity the previous click started. mainController is set only by mainScreen, so only a
 * test that called mainScreen can pause and resume the main screen to make it reload.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.next;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rowAt;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.shownTexts;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.ats.android.ack.student.app.AppTestSupport;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDropTest {

    /**
     * Null until mainScreen runs; only the retrieve test uses it, pausing and resuming the main
     * screen so it picks up the retrieved course.
     */
    private ActivityController<AddDropMainActivity> mainController;

    @Before
    public void setUp() throws IOException {
        backend();
    }

    /**
     * Runs the main looper until no work is queued, so posted list updates land before the list is
     * read; it does not wait for data that has yet to come, which is why callers wrap it in
     * idleUntil.
     */
    private static ListView list(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The row of the list whose view of the given id shows the given text. */
    private static View row(ListView list, int id, String value) {
        // Checks every position up to the adapter's count; the first match wins, and no match
        // fails the test naming the value sought.
        for (int i = 0; i < list.getCount(); i++) {
            if (text(rowAt(list, i), id).equals(value)) {
                return rowAt(list, i);
            }
        }
        throw new AssertionError("no row " + value);
    }

    private static List<String> column(ListView list, int id) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Asks the adapter for a fresh view at each position, with no view to reuse, so every
            // item is read whether or not the list has laid it out, in adapter order.
            values.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return values;
    }

    private static ConfirmationActivity confirmation(String userName) {
        // Waits for the latest dialog to close as the sign that loading is done; if no dialog had
        // been shown, getLatestDialog would be null.
        ConfirmationActivity confirmation = openService(userName, "315");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return confirmation;
    }

    /** The student confirms that the period is open and reaches the add/drop screen, loaded. */
    private AddDropMainActivity mainScreen() {
        ConfirmationActivity confirmation = confirmation("20201001");
        // The click records the next intent without starting it, so the main screen is built from
        // that intent through a controller kept for later pause and resume.
        confirmation.findViewById(R.id.buttonConfirm).performClick();
        mainController = Robolectric.buildActivity(AddDropMainActivity.class, shadowOf(confirmation).getNextStartedActivity()).setup();
        AddDropMainActivity main = mainController.get();
        // Two registered courses is the loaded state that every later test starts from.
        idleUntil(() -> list(main, R.id.registeredCourses_lv).getCount() == 2);
        return main;
    }

    private static AvailableCoursesActivity availableCourses(AddDropMainActivity main) {
        main.findViewById(R.id.imageViewAddCourse).performClick();
        AvailableCoursesActivity available = next(main);
        // The available courses arrive after the screen opens, so the helper waits for at least
        // one row.
        idleUntil(() -> list(available, R.id.listViewAbsences).getCount() > 0);
        return available;
    }

    private static CourseSectionsActivity sections(Activity from) {
        CourseSectionsActivity sections = next(from);
        idleUntil(() -> list(sections, R.id.listViewAbsences).getCount() > 0);
        return sections;
    }

    /** Picks the section of the given code on the sections screen and taps Choose. */
    private static void choose(CourseSectionsActivity sections, String sectionCode) {
        // The section's radio button must be selected before Choose; Choose with nothing selected
        // only shows a message and starts nothing.
        row(list(sections, R.id.listViewAbsences), R.id.textViewSection, sectionCode).findViewById(R.id.radiobutton).performClick();
        sections.findViewById(R.id.buttonChooseSection).performClick();
    }

    /** Adds CS202 in its section 1 and returns the new add/drop screen. */
    private static AddDropMainActivity addAlgorithms(AddDropMainActivity main) {
        AvailableCoursesActivity available = availableCourses(main);
        // The course is found by code, not position, so its place in the list does not matter.
        row(list(available, R.id.listViewAbsences), R.id.textViewCourseCode, "CS202").findViewById(R.id.buttonView).performClick();
        CourseSectionsActivity sections = sections(available);
        choose(sections, "1");
        // Choosing starts a new add/drop screen, returned in place of the one passed in; callers
        // must go on with the returned screen.
        return next(sections);
    }

    private static AddDropMainActivity chooseGroup(AddDropMainActivity main) {
        AvailableCoursesActivity available = availableCourses(main);
        available.findViewById(R.id.buttonAvailableGroups).performClick();
        AvailableGroupCoursesActivity groups = next(available);
        // Takes the first group without checking its name; the over-load test relies on this group
        // adding CS210 and CS220.
        rowAt(list(groups, R.id.listViewAbsences), 0).findViewById(R.id.radiobutton).performClick();
        groups.findViewById(R.id.buttonChooseGroup).performClick();
        return next(groups);
    }

    /** Taps Confirm, agrees to the warning and types the password into the prompt. */
    private static void confirm(AddDropMainActivity main, String password) {
        // Two dialogs follow in order: a warning whose confirm button comes from the SweetAlert
        // library, then an AppCompat AlertDialog prompting for the password. Each is fetched as
        // the latest dialog, so the steps cannot be reordered.
        main.findViewById(R.id.btnConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt's field is found by walking the dialog's views, taking the first EditText.
        findEditText(prompt.getWindow().getDecorView()).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the positive button's handler runs before the caller checks
        // toasts or messages.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth first; returns the first EditText found, or null if the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes the row towards the start of the line, which brings its menu in. */
    private static void swipe(ListView list, View row) {
        // Touches the row at its vertical middle, starting from the list's horizontal centre.
        float y = row.getTop() + row.getHeight() / 2f;
        float from = list.getWidth() / 2f;
        // Moves toward the line start: 100 px left per step in left-to-right layouts, right in
        // right-to-left ones.
        float step = list.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 100 : -100;
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Math.min holds the offset after three moves, so UP lands where the last MOVE did;
            // for a list 1080 px wide in left-to-right, x runs 540, 440, 340, 240, 240.
            float x = from + step * Math.min(i, 3);
            // All events share one down time and fall 10 ms apart, so the list sees one gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, actions[i], x, y, 0));
        }
        // A row scrolled away from zero shows that the swipe opened its menu; zero means the
        // gesture was not taken.
        assertTrue(row.getScrollX() != 0);
    }

    /**
     * Clicks every TextView in the tree whose text matches exactly, not only the first.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void theRegistrationRowOffersConfirmWhileThePeriodIsOpenElseShowsWhyNot() {
        // The first student number's period is open, so Confirm shows and the message is empty;
        // the second's is closed, so Confirm is gone and the message gives the reason.
        ConfirmationActivity open = confirmation("20201001");
        assertEquals(View.VISIBLE, open.findViewById(R.id.buttonConfirm).getVisibility());
        assertEquals("", text(open.getWindow().getDecorView(), R.id.textViewMessage));

        ConfirmationActivity closed = confirmation("20201095");
        assertEquals(View.GONE, closed.findViewById(R.id.buttonConfirm).getVisibility());
        assertEquals("The add/drop period of the North campus ended on 6 February", text(closed.getWindow().getDecorView(), R.id.textViewMessage));
    }

    @Test
    public void theMainScreenListsTheRegisteredCoursesWithGpaLoadAndHoursAndACourseOpensItsDetails() {
        AddDropMainActivity main = mainScreen();
        View screen = main.getWindow().getDecorView();
        assertEquals("3.21", text(screen, R.id.textViewComulativeGpa));
        assertEquals("3.45", text(screen, R.id.textViewSemesterGpa));
        // The limits go through the reg_load_hour format with the number as text, so the expected
        // value is built the same way instead of fixing the wording.
        assertEquals(String.format(main.getString(R.string.reg_load_hour), "10"), text(screen, R.id.max_load_hrs));
        assertEquals(String.format(main.getString(R.string.reg_load_hour), "3"), text(screen, R.id.min_load_hrs));
        // Six hours for the two registered courses, three each, as the totals 9 after adding CS202
        // and 3 after dropping CS201 bear out.
        assertEquals("6", text(screen, R.id.textViewTotalHours));
        assertEquals("Second year", text(screen, R.id.textViewStudentYearlyLevel));

        ListView courses = list(main, R.id.registeredCourses_lv);
        assertEquals(List.of("Data Structures", "Linear Algebra"), column(courses, R.id.textViewCourseName));
        View algebra = row(courses, R.id.textViewCourseCode, "MATH201");
        assertEquals("2", text(algebra, R.id.textViewSection));
        assertEquals("Thu 10:00-11:30", text(algebra, R.id.textViewTime));
        assertEquals(main.getString(R.string.registered), text(algebra, R.id.textViewStatus));

        // Position 1 because Linear Algebra is second in the column read above.
        courses.performItemClick(algebra, 1, 1);
        DetailsActivity details = next(main);
        assertEquals("Linear Algebra", ((Toolbar) details.findViewById(R.id.mainToolbar)).getTitle().toString());
        assertEquals("Dr. Rana Aziz", text(details.getWindow().getDecorView(), R.id.textViewInstructor));
        assertEquals("C03", text(details.getWindow().getDecorView(), R.id.textViewRoom));
        assertEquals("Thu 10:00-11:30", text(details.getWindow().getDecorView(), R.id.textViewTime));
    }

    @Test
    public void aCourseOfACategoryChosenInAnOpenSectionIsPendingAndTheHoursGrow() {
        AvailableCoursesActivity available = availableCourses(mainScreen());
        ListView courses = list(available, R.id.listViewAbsences);
        assertEquals(List.of("Algorithms", "Computer Networks", "Operating Systems", "Databases"), column(courses, R.id.textViewCourseName));
        row(courses, R.id.textViewCourseCode, "CS202").findViewById(R.id.buttonView).performClick();

        CourseSectionsActivity sections = sections(available);
        ListView rows = list(sections, R.id.listViewAbsences);
        assertEquals("Mon 10:00-11:30", text(row(rows, R.id.textViewSection, "1"), R.id.textViewTime));
        assertEquals("30", text(row(rows, R.id.textViewSection, "1"), R.id.textViewRemainigSeat));
        // Section 2's radio button is disabled, so it cannot be picked.
        assertFalse(row(rows, R.id.textViewSection, "2").findViewById(R.id.radiobutton).isEnabled());

        // Choose with no section picked only shows a message and starts no screen.
        sections.findViewById(R.id.buttonChooseSection).performClick();
        assertEquals(sections.getString(R.string.msg_choose_section_you_want_to_register), shownMessage());
        assertNull(shadowOf(sections).getNextStartedActivity());

        choose(sections, "1");
        AddDropMainActivity main = next(sections);
        View added = row(list(main, R.id.registeredCourses_lv), R.id.textViewCourseCode, "CS202");
        // The new course shows as un_registered until confirmed, while the total already counts
        // it: 6 + 3 = 9.
        assertEquals(main.getString(R.string.un_registered), text(added, R.id.textViewStatus));
        assertEquals("Mon 10:00-11:30", text(added, R.id.textViewTime));
        assertEquals("9", text(main.getWindow().getDecorView(), R.id.textViewTotalHours));
    }

    @Test
    public void aCourseWithSeveralActivitiesTakesASectionForEachBeforeContinue() {
        AvailableCoursesActivity available = availableCourses(mainScreen());
        View networks = row(list(available, R.id.listViewAbsences), R.id.textViewCourseCode, "CS230");
        // CS230's button reads view_activities because choosing it leads through its activities
        // rather than straight to sections.
        assertEquals(available.getString(R.string.view_activities), text(networks, R.id.buttonView));
        networks.findViewById(R.id.buttonView).performClick();

        CourseAcivitiesActivity activities = next(available);
        View next = activities.findViewById(R.id.buttonContinue);
        String[] picks = {"1", "2"};
        // Each activity needs its own section, and Continue stays disabled until every one has it;
        // the check runs at the start of each pass.
        for (int i = 0; i < picks.length; i++) {
            assertFalse(next.isEnabled());
            rowAt(list(activities, R.id.listViewAbsences), i).findViewById(R.id.buttonViewSections).performClick();
            // The sections screen is started for a result, so the request is peeked without being
            // consumed, and the chosen section is fed back by hand through receiveResult, which
            // Robolectric does not do when the screen finishes.
            Intent asked = shadowOf(activities).peekNextStartedActivityForResult().intent;
            CourseSectionsActivity sections = sections(activities);
            choose(sections, picks[i]);
            shadowOf(activities).receiveResult(asked, Activity.RESULT_OK, shadowOf(sections).getResultIntent());
        }
        ListView rows = list(activities, R.id.listViewAbsences);
        assertEquals("Thu 08:00-10:00", text(rowAt(rows, 1), R.id.textViewAddedTime));
        assertTrue(next.isEnabled());

        next.performClick();
        AddDropMainActivity main = next(activities);
        ListView courses = list(main, R.id.registeredCourses_lv);
        // Each activity becomes its own row, so CS230 appears twice ahead of the registered
        // courses; hours go from 6 to 10, so its two activities add 4.
        assertEquals(List.of("CS230", "CS230", "CS201", "MATH201"), column(courses, R.id.textViewCourseCode));
        assertEquals(List.of("Lab", "Lecture"), column(courses, R.id.textViewActivity).subList(0, 2));
        assertEquals("2", text(rowAt(courses, 0), R.id.textViewSection));
        assertEquals("10", text(main.getWindow().getDecorView(), R.id.textViewTotalHours));
    }

    @Test
    public void theFreeCategoryAsksForAFacultyAndListsItsCourses() {
        AvailableCoursesActivity available = availableCourses(mainScreen());
        ((Spinner) available.findViewById(R.id.spinnerSemester)).setSelection(2, false);
        Spinner faculties = available.findViewById(R.id.spinnerFaculty);
        // Waits for both faculty entries and for the loading dialog to close, since the list
        // reloads after the selection.
        idleUntil(() -> faculties.getCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, available.findViewById(R.id.relativeFaculty).getVisibility());
        assertEquals(List.of("Physics for everyone"), column(list(available, R.id.listViewAbsences), R.id.textViewCourseName));

        // Selecting the second faculty reloads the course list, so the test waits on the list's
        // contents rather than on a dialog.
        faculties.setSelection(1, false);
        idleUntil(() -> column(list(available, R.id.listViewAbsences), R.id.textViewCourseName).equals(List.of("Drawing basics")));
        assertEquals("Free courses", text(rowAt(list(available, R.id.listViewAbsences), 0), R.id.textViewCourseGroup));
    }

    @Test
    public void choosingACourseGroupAddsItsCoursesWithTheirSectionsAndTimes() {
        AvailableCoursesActivity available = availableCourses(mainScreen());
        available.findViewById(R.id.buttonAvailableGroups).performClick();
        AvailableGroupCoursesActivity groups = next(available);
        View group = rowAt(list(groups, R.id.listViewAbsences), 0);
        assertEquals("Second year, group A", text(group, R.id.textViewGroupName));

        // Choose with no group selected only shows a message.
        groups.findViewById(R.id.buttonChooseGroup).performClick();
        assertEquals(groups.getString(R.string.msg_choose_group_you_want_to_register), shownMessage());

        group.findViewById(R.id.buttonViewGroupCourses).performClick();
        CoursesGroupActivity courses = next(groups);
        View databases = row(list(courses, R.id.listViewAbsences), R.id.textViewCourseCode, "CS220");
        assertEquals("Wed 12:00-13:30", text(databases, R.id.textViewTime));
        assertEquals("Dr. Omar Khalil", text(databases, R.id.textViewInstructor));

        // The row view held from before is still the groups screen's row, so its radio button can
        // be selected after coming back from the group's courses.
        group.findViewById(R.id.radiobutton).performClick();
        groups.findViewById(R.id.buttonChooseGroup).performClick();
        AddDropMainActivity main = next(groups);
        ListView list = list(main, R.id.registeredCourses_lv);
        View systems = row(list, R.id.textViewCourseCode, "CS210");
        assertEquals("1", text(systems, R.id.textViewSection));
        assertEquals("Tue 10:00-11:30", text(systems, R.id.textViewTime));
        assertEquals("Second year, group A", text(systems, R.id.textGroupName));
        // Twelve is the 6 registered hours plus 6 for the group's courses.
        assertEquals("12", text(main.getWindow().getDecorView(), R.id.textViewTotalHours));

        // CS210 is at position 0 because the group's courses come before the registered ones.
        list.performItemClick(systems, 0, 0);
        DetailsActivity details = next(main);
        assertEquals("B11", text(details.getWindow().getDecorView(), R.id.textViewRoom));
    }

    @Test
    public void aSwipedAwayCourseGoesToTheDropListAndRetrieveBringsItBack() {
        AddDropMainActivity main = mainScreen();
        // Before anything is dropped, Retrieve only shows the no-data message.
        main.findViewById(R.id.btnRetrieve).performClick();
        assertEquals(main.getString(R.string.msg_there_is_no_data), shownMessage());

        ListView courses = list(main, R.id.registeredCourses_lv);
        View structures = row(courses, R.id.textViewCourseCode, "CS201");
        swipe(courses, structures);
        // The swipe brings in the row's menu, and its delete entry is found by its shown text.
        tapText(structures, main.getString(R.string.delete));
        assertEquals(List.of("MATH201"), column(list(main, R.id.registeredCourses_lv), R.id.textViewCourseCode));
        // Dropping CS201 leaves MATH201 alone and cuts the total from 6 to 3.
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.textViewTotalHours));

        main.findViewById(R.id.btnRetrieve).performClick();
        RetriveActivity retrieve = next(main);
        View dropped = rowAt(list(retrieve, R.id.listViewAbsences), 0);
        assertEquals("Data Structures", text(dropped, R.id.textViewCourseName));
        assertEquals("Sun 08:00-09:30", text(dropped, R.id.textViewTime));
        dropped.findViewById(R.id.buttonViewRetrieve).performClick();
        // Retrieving closes the retrieve screen; the main screen picks the course up only when it
        // resumes, hence the pause and resume through the kept controller.
        assertTrue(retrieve.isFinishing());

        mainController.pause().resume();
        assertEquals(List.of("CS201", "MATH201"), column(list(main, R.id.registeredCourses_lv), R.id.textViewCourseCode));
        assertEquals("6", text(main.getWindow().getDecorView(), R.id.textViewTotalHours));
    }

    @Test
    public void confirmingWithThePasswordRegistersTheCoursesAndTheReloadShowsThem() {
        AddDropMainActivity main = addAlgorithms(mainScreen());
        confirm(main, "wrong");
        // A wrong password only shows a toast; the next call then confirms with the right one.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.invalid_password)));

        confirm(main, "secret");
        // The result message ends each course line with a newline; the statuses then turn to
        // registered after the reload.
        idleUntil(() -> "CS202: registered in section 1\n".equals(shownMessage()));
        idleUntil(() -> column(list(main, R.id.registeredCourses_lv), R.id.textViewStatus).equals(List.of(string(R.string.registered), string(R.string.registered), string(R.string.registered))));
        // The newly registered course follows the two already there, and hours go 6 + 3 = 9.
        assertEquals(List.of("CS201", "MATH201", "CS202"), column(list(main, R.id.registeredCourses_lv), R.id.textViewCourseCode));
        assertEquals("9", text(main.getWindow().getDecorView(), R.id.textViewTotalHours));
    }

    @Test
    public void aRegistrationOverTheMaximumLoadIsRefusedWithTheReasonAndThePendingCoursesStay() {
        AddDropMainActivity main = chooseGroup(mainScreen());
        confirm(main, "secret");
        idleUntil(() -> shownMessage() != null);
        // The group's two courses bring the total to 12, over the maximum of 10 shown on the main
        // screen, so the registration is refused and the pending group courses stay at the top.
        assertEquals("Your courses add up to 12 hours, more than your maximum load of 10 hours\n", shownMessage());
        assertEquals(List.of("CS210", "CS220", "CS201", "MATH201"), column(list(main, R.id.registeredCourses_lv), R.id.textViewCourseCode));
    }

    @Test
    public void groupCoursesOpensByItsIntentWithItsTitleAndListsTheStudentsCourses() {
        // Skips the services list: after home for the student, the test builds the service bean
        // itself and starts the screen from an explicit intent.
        AppTestSupport.home("20201001");
        UserServicesBean service = new UserServicesBean();
        service.setServiceDescAr("مقررات المجموعة");
        service.setServiceDescEn("Group courses");
        // The extra's key must match the one the screen reads; the toolbar then shows the Arabic
        // description, the app's language.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCoursesActivity.class).putExtra("USER_SERVICES_BEAN", service);
        GroupCoursesActivity screen = AppTestSupport.start(GroupCoursesActivity.class, intent);
        assertEquals("مقررات المجموعة", ((Toolbar) screen.findViewById(R.id.mainToolbar)).getTitle().toString());
        ListView list = screen.findViewById(R.id.listViewAbsences);
        // The courses arrive after the screen opens, so the test waits for the adapter before
        // reading the names.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Programming I", "Calculus II"), shownTexts(list, R.id.textViewCourseName));
    }
}
