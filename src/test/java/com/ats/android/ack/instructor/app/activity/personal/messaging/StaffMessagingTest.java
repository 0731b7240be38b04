/*
 * Drives the staff messaging flow end to end under Robolectric for three users: it logs in, opens
 * compose, reads the "send to", "send as", course, faculty, department and status spinners, and
 * opens the recipient screen. On the recipient screen it searches, ticks rows or select-all, and
 * taps Done. Done's result goes back to compose through a parcel, as between processes; compose
 * then shows the message box and the sent reply, in a dialog or a toast. The helpers share no
 * state; request is an array so recipients can store the started request for done. The order open
 * compose, pick spinners, recipients, done, send is required, since send asserts the box is
 * visible. One test also reads a student's inbox to confirm a message arrived.
 */
package com.ats.android.ack.instructor.app.activity.personal.messaging;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.page;
import static com.ats.android.ack.student.app.AppTestSupport.rowAt;
import static com.ats.android.ack.student.app.AppTestSupport.rows;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.academic.messaging.InboxFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StaffMessagingTest {

    @Before
    public void setUp() throws IOException {
        // backend() resets the backend's data and starts a new request queue before each test, so
        // messages sent in one test do not show up in another's inbox.
        backend();
    }

    /**
     * Logs in, opens messaging from home and taps its button; waits until the role is known and
     * the first choice (course students) shows its courses.
     */
    private static ComposeMsgActivity compose(String userName) {
        // 215 is the service code of the messaging row; openService looks it up in the login's
        // categories, taps that row on its tab and starts the screen the tap opens.
        MessagingActivity messaging = openService(userName, "215");
        messaging.findViewById(R.id.buttonComposeMessage).performClick();
        ComposeMsgActivity compose = start(ComposeMsgActivity.class, shadowOf(messaging).getNextStartedActivity());
        // The course spinner only gets an adapter once the backend has answered with the user's
        // role and courses. Waiting for it means every spinner read afterwards reflects that
        // answer.
        idleUntil(() -> ((Spinner) compose.findViewById(R.id.staffCoursesSpinner)).getAdapter() != null);
        return compose;
    }

    /** Picks a spinner's item as the framework does (Robolectric's setSelection(int) would tell the listener twice). */
    private static void pick(ComposeMsgActivity compose, int spinnerId, int position) {
        ((Spinner) compose.findViewById(spinnerId)).setSelection(position, false);
        // The spinner's listener runs through the main looper, so this idle is needed before
        // reading any spinner or screen that depends on the pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for each spinner's adapter in turn, since each is filled by its own backend answer; a
     * spinner that never gets one fails the test after the idleUntil timeout.
     */
    private static void waitForChoices(ComposeMsgActivity compose, int... spinnerIds) {
        for (int id : spinnerIds) {
            idleUntil(() -> ((Spinner) compose.findViewById(id)).getAdapter() != null);
        }
    }

    /** The texts that a spinner offers. */
    private static List<String> choices(ComposeMsgActivity compose, int spinnerId) {
        Spinner spinner = compose.findViewById(spinnerId);
        List<String> texts = new ArrayList<>();
        // Items are read through toString, so what is compared is each adapter item's text, not
        // the drawn view.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            texts.add(spinner.getAdapter().getItem(i).toString());
        }
        return texts;
    }

    /** Opens the recipient screen from compose and waits for its list. */
    private static SelectRecipientsActivity recipients(ComposeMsgActivity compose, IntentForResult[] request) {
        compose.findViewById(R.id.selectRecivers).performClick();
        // The started request is stored in request[0] because done must pass this same request
        // intent to receiveResult, which matches the result to it.
        request[0] = shadowOf(compose).getNextStartedActivityForResult();
        SelectRecipientsActivity select = start(SelectRecipientsActivity.class, request[0].intent);
        RecyclerView list = select.findViewById(R.id.listViewNames);
        // Waits for at least one row, so a recipient list that comes back empty times out here
        // instead of reaching an assertion.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return select;
    }

    /** The row of a recipient list at a position, scrolled to. */
    private static View row(SelectRecipientsActivity select, int position) {
        // rowAt scrolls first, because RecyclerView only has a view holder for positions it has
        // laid out; without the scroll, a far row's holder would be null.
        return rowAt((RecyclerView) select.findViewById(R.id.listViewNames), position);
    }

    private static List<String> names(SelectRecipientsActivity select) {
        List<String> names = new ArrayList<>();
        // The item count is read from the adapter on every pass, so after a search names lists
        // only the filtered rows, in their filtered order.
        for (int i = 0; i < ((RecyclerView) select.findViewById(R.id.listViewNames)).getAdapter().getItemCount(); i++) {
            names.add(text(row(select, i), R.id.textViewName));
        }
        return names;
    }

    private static void tick(SelectRecipientsActivity select, int position) {
        // Clicks the row's checkbox itself rather than the row, since the tick is what marks a
        // recipient.
        row(select, position).findViewById(R.id.selectRecipientCB).performClick();
    }

    /** Taps Done and hands its result back to compose as the system would, through a parcel. */
    private static void done(SelectRecipientsActivity select, ComposeMsgActivity compose, IntentForResult request) {
        select.findViewById(R.id.doneBtn).performClick();
        // Written to a parcel and read back, compose receives a copy of the result, not the same
        // object, so the picked recipients must survive parcelling as they would between
        // processes.
        Intent result = shadowOf(select).getResultIntent();
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The result code is passed on unchanged; with code 0 (Activity.RESULT_CANCELED) compose
        // keeps its message box hidden, as the tests below check.
        shadowOf(compose).receiveResult(request.intent, shadowOf(select).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    private static String send(ComposeMsgActivity compose, String text) {
        // The message box shows only once recipients have been picked, so sending without that
        // step fails here.
        assertEquals(View.VISIBLE, compose.findViewById(R.id.msgTxtLo).getVisibility());
        ((TextView) compose.findViewById(R.id.msgTxt)).setText(text);
        compose.findViewById(R.id.sendMsg).performClick();
        // The reply is read from the latest dialog's tvMessage. It is dismissed so that the next
        // send waits for a new dialog instead of reading this one again.
        idleUntil(() -> shownMessage() != null);
        String reply = shownMessage();
        ShadowDialog.getLatestDialog().dismiss();
        return reply;
    }

    @Test
    public void anInstructorMessagesASearchedStudentOfACourseAndTheHeadOfDepartment() {
        ComposeMsgActivity compose = compose("50002");
        // For this user the "send to" spinner offers students, head of department and head of
        // faculty, in that order, and the course spinner holds the one course.
        assertEquals(List.of(string(R.string.students), string(R.string.head_of_department), string(R.string.head_of_faculty)), choices(compose, R.id.sendToSpinner));
        assertEquals(List.of("Programming I"), choices(compose, R.id.staffCoursesSpinner));

        IntentForResult[] request = new IntentForResult[1];
        SelectRecipientsActivity select = recipients(compose, request);
        assertEquals(List.of("Ali Hasan", "Huda Salem", "Maha Darwish"), names(select));
        ((SearchView) select.findViewById(R.id.searchForUserSV)).setQuery("hu", false);
        // The search filter only takes effect once the main looper runs; "hu" then leaves one of
        // the three names, which shows the match ignores case.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Huda Salem"), names(select));
        // Position 0 is counted in the filtered list, so this ticks the one student the search
        // left.
        tick(select, 0);
        done(select, compose, request[0]);
        assertEquals("Sent to 1: Huda Salem.", send(compose, "See me after the lab."));

        // The second "send to" choice sends without a recipient screen and answers with a toast.
        // The toast count is taken before the click so the wait only ends on a new toast.
        pick(compose, R.id.sendToSpinner, 1);
        ((TextView) compose.findViewById(R.id.msgTxt)).setText("Room 3 needs a projector / today?");
        int toasts = ShadowToast.shownToastCount();
        compose.findViewById(R.id.sendMsg).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Sent to Dr. Omar Khalil.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneWithNobodyTickedKeepsTheMessageBoxHidden() {
        ComposeMsgActivity compose = compose("50002");
        IntentForResult[] request = new IntentForResult[1];
        SelectRecipientsActivity select = recipients(compose, request);
        done(select, compose, request[0]);
        // With nobody ticked, Done returns result code 0, and compose keeps the message box GONE.
        assertEquals(0, shadowOf(select).getResultCode());
        assertEquals(View.GONE, compose.findViewById(R.id.msgTxtLo).getVisibility());
    }

    @Test
    public void aDeanMessagesTheFacultysStudentsOfAStatusAndOneOfItsStaff() {
        ComposeMsgActivity compose = compose("50009");
        // The second "send as" choice brings up the faculty and status spinners for this user,
        // each filled by its own answer, hence the wait below.
        pick(compose, R.id.sendAsSpinner, 1);
        waitForChoices(compose, R.id.facultySpinner, R.id.statusSpinner);
        assertEquals(List.of("Science", "Engineering"), choices(compose, R.id.facultySpinner));
        assertEquals(List.of("Regular", "On probation", "Graduated"), choices(compose, R.id.statusSpinner));

        IntentForResult[] request = new IntentForResult[1];
        SelectRecipientsActivity select = recipients(compose, request);
        assertEquals(List.of("Sara Ahmad", "Ali Hasan", "Yousef Odeh", "Maha Darwish"), names(select));
        // Select-all ticks every listed student, here all four, and the reply names them in list
        // order.
        select.findViewById(R.id.selectAllCB).performClick();
        done(select, compose, request[0]);
        assertEquals("Sent to 4: Sara Ahmad, Ali Hasan, Yousef Odeh, Maha Darwish.", send(compose, "Registration closes on Sunday."));

        pick(compose, R.id.sendToSpinner, 1);
        ((TextView) compose.findViewById(R.id.msgTxt)).setText("Please send the exam dates.");
        // With staff picked as the target but no recipients chosen yet, tapping send shows no
        // reply dialog; the earlier one was dismissed in send.
        compose.findViewById(R.id.sendMsg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // request is reused; recipients overwrites request[0] with the new request, so done
        // answers this recipient screen.
        select = recipients(compose, request);
        assertEquals(List.of("Dr. Omar Khalil", "Dr. Rami Saleh", "Dr. Nadia Faris", "Dr. Layla Nasser"), names(select));
        // Ticks the second staff member in the list, and the reply names that one person.
        tick(select, 1);
        done(select, compose, request[0]);
        assertEquals("Sent to 1: Dr. Rami Saleh.", send(compose, "Please send the exam dates."));

        // Row 1 of the student's inbox is this message, its shown texts joined by " | ": the
        // sender's role, name, today's date and the text. LocalDate.now() makes the expected date
        // today's.
        assertEquals("Dean | Dr. Layla Nasser | " + LocalDate.now() + " | Registration closes on Sunday.", inboxOf("20201001").get(1));
    }

    @Test
    public void selectAllUntickedOrOnASearchThatFindsNobodySendsNobodyAndASearchAfterSelectAllStillFindsTheStudent() {
        ComposeMsgActivity compose = compose("50009");
        pick(compose, R.id.sendAsSpinner, 1);
        waitForChoices(compose, R.id.facultySpinner, R.id.statusSpinner);
        IntentForResult[] request = new IntentForResult[1];
        SelectRecipientsActivity select = recipients(compose, request);
        select.findViewById(R.id.selectAllCB).performClick();
        // A second click unticks select-all, so nobody is picked and Done returns 0 as with no
        // ticks.
        select.findViewById(R.id.selectAllCB).performClick();
        done(select, compose, request[0]);
        assertEquals(0, shadowOf(select).getResultCode());
        assertEquals(View.GONE, compose.findViewById(R.id.msgTxtLo).getVisibility());

        select = recipients(compose, request);
        CheckBox selectAll = select.findViewById(R.id.selectAllCB);
        // Select-all is ticked before the search; once the search narrows the list to one student,
        // the box reads unticked again.
        selectAll.performClick();
        ((SearchView) select.findViewById(R.id.searchForUserSV)).setQuery("Ali", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ali Hasan"), names(select));
        assertFalse(selectAll.isChecked());

        ((SearchView) select.findViewById(R.id.searchForUserSV)).setQuery("Nobody", false);
        shadowOf(Looper.getMainLooper()).idle();
        // A search with no match leaves the list empty; select-all on the empty list adds nobody,
        // so Done still returns result code 0.
        assertEquals(List.of(), names(select));
        selectAll.performClick();
        assertEquals(List.of(), names(select));
        done(select, compose, request[0]);
        assertEquals(0, shadowOf(select).getResultCode());
    }

    /** The rows of the inbox tab that the student opens on messaging (342). */
    private static List<String> inboxOf(String student) {
        // The recipient screens that compose started for a result are still listed as started; the login looks at what starts next.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // 342 is the messaging service code for the student; page finds the InboxFragment's view,
        // and its list is read once its adapter is set.
        ListView list = page(openService(student, "342"), InboxFragment.class).findViewById(R.id.listViewAbsences);
        idleUntil(() -> list.getAdapter() != null);
        // rows joins each row's visible, non-empty texts with " | ", in view order.
        return rows(list);
    }

    @Test
    public void aHeadOfDepartmentMessagesThePickedDepartmentsStudentsAndStaff() {
        ComposeMsgActivity compose = compose("50001");
        // For this user the second "send as" choice brings up the department and status spinners;
        // picking department 1 then limits the recipients to that department's students.
        pick(compose, R.id.sendAsSpinner, 1);
        waitForChoices(compose, R.id.departmentSpinner, R.id.statusSpinner);
        assertEquals(List.of("Computing", "Mathematics"), choices(compose, R.id.departmentSpinner));
        pick(compose, R.id.departmentSpinner, 1);

        IntentForResult[] request = new IntentForResult[1];
        SelectRecipientsActivity select = recipients(compose, request);
        assertEquals(List.of("Yousef Odeh", "Maha Darwish"), names(select));
        tick(select, 0);
        done(select, compose, request[0]);
        assertEquals("Sent to 1: Yousef Odeh.", send(compose, "Your advisor meeting is on Monday."));

        // After switching the target to staff, the recipient list holds that department's one
        // staff member; select-all ticks just that one.
        pick(compose, R.id.sendToSpinner, 1);
        select = recipients(compose, request);
        assertEquals(List.of("Dr. Nadia Faris"), names(select));
        select.findViewById(R.id.selectAllCB).performClick();
        done(select, compose, request[0]);
        assertEquals("Sent to 1: Dr. Nadia Faris.", send(compose, "Department meeting at noon."));
    }
}
