/*
 * Tests mailing students of a course. openFirstCourse lists user 50002's courses under service 207
 * and opens the mail screen for the only course. openChooser opens the student chooser, which
 * returns its choice as an activity result. Because each screen is started separately, the tests
 * hand the chooser's result back to the mail screen with receiveResult before they fill subject
 * and body and send. The backend field lets one test count requests, to show that nothing is sent.
 */
package com.ats.android.ack.instructor.app.activity.academic.sendemail;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;

import campus.Backend;

@RunWith(RobolectricTestRunner.class)
public class SendEmailTest {

    /**
     * Kept so a test can compare backend.requestCount() before and after a tap.
     */
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = backend();
    }

    /** Logs in as the instructor, opens e-mail from home and taps the first course. */
    private static SendEmailActivity openFirstCourse() {
        StaffCoursesActivity courses = openService("50002", "207");
        ListView list = courses.findViewById(R.id.listViewAbsences);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Programming I", text(list.getChildAt(0), R.id.textViewCourseName));
        assertEquals("CS101", text(list.getChildAt(0), R.id.textViewCourseCode));
        assertEquals("Lab", text(list.getChildAt(0), R.id.textViewActivity));
        list.performItemClick(list.getChildAt(0), 0, 0);
        return start(SendEmailActivity.class, shadowOf(courses).getNextStartedActivity());
    }

    /** Opens the student chooser from the mail screen and waits for its three students. */
    private static ChooseStudentsActivity openChooser(SendEmailActivity send, IntentForResult[] request) {
        send.findViewById(R.id.fapChooseStudents).performClick();
        // The request goes into the caller's one-element array because the caller needs both the
        // chooser and this request, whose intent must be passed back together with the result.
        request[0] = shadowOf(send).getNextStartedActivityForResult();
        ChooseStudentsActivity chooser = start(ChooseStudentsActivity.class, request[0].intent);
        RecyclerView students = chooser.findViewById(R.id.listViewAbsences);
        // Waits for all three student rows to be bound before the caller ticks any of them.
        idleUntil(() -> students.getChildCount() == 3);
        return chooser;
    }

    @Test
    public void anInstructorMailsTheStudentsTickedInTheChooserAndTheReplyShows() {
        SendEmailActivity send = openFirstCourse();
        IntentForResult[] toChooser = new IntentForResult[1];
        ChooseStudentsActivity chooser = openChooser(send, toChooser);
        RecyclerView students = chooser.findViewById(R.id.listViewAbsences);
        assertEquals("Huda Salem", text(students.getChildAt(1), R.id.textViewName));

        // Select all ticks all three students; unticking row 1, Huda Salem, leaves two, and the
        // reply names exactly those two.
        chooser.findViewById(R.id.checkBoxSelectAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        students.getChildAt(1).findViewById(R.id.studentCheckBox).performClick();
        chooser.findViewById(R.id.btnSelectStudents).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Hands the chooser's result intent to the mail screen as the answer to its original
        // request, because the test runner does not link two screens started by hand.
        shadowOf(send).receiveResult(toChooser[0].intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        ((TextView) send.findViewById(R.id.emailSubject)).setText("Quiz");
        ((TextView) send.findViewById(R.id.emailBody)).setText("The quiz moves to Thursday.");
        send.findViewById(R.id.btnSend).performClick();
        // Sending asks for confirmation in a SweetAlert dialog; the reply message appears only
        // after the request returns, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idleUntil(() -> shownMessage() != null);
        assertEquals("Sent to 2: Ali Hasan, Maha Darwish.", shownMessage());
    }

    @Test
    public void anEmptySubjectOrBodyIsRefusedBeforeAnythingIsSent() {
        SendEmailActivity send = openFirstCourse();
        // With both fields empty the subject is checked first; once the subject is filled, the
        // body message shows instead.
        send.findViewById(R.id.btnSend).performClick();
        assertEquals(string(R.string.mail_subject_required), shownMessage());

        ((TextView) send.findViewById(R.id.emailSubject)).setText("Quiz");
        send.findViewById(R.id.btnSend).performClick();
        assertEquals(string(R.string.mail_body_required), shownMessage());
    }

    @Test
    public void withNoStudentTickedInTheChooserTheInstructorIsAskedToChooseAndNothingIsSent() {
        SendEmailActivity send = openFirstCourse();
        IntentForResult[] toChooser = new IntentForResult[1];
        ChooseStudentsActivity chooser = openChooser(send, toChooser);
        // Nothing is ticked before returning, so the result carries no students.
        chooser.findViewById(R.id.btnSelectStudents).performClick();
        shadowOf(send).receiveResult(toChooser[0].intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        ((TextView) send.findViewById(R.id.emailSubject)).setText("Quiz");
        ((TextView) send.findViewById(R.id.emailBody)).setText("The quiz moves to Thursday.");
        // The count taken before sending must equal the count after it, which shows the missing
        // choice is caught before any request is made.
        int requests = backend.requestCount();
        send.findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(send.getString(R.string.msg_please_choose_student), shownMessage());
        assertEquals(requests, backend.requestCount());
    }
}
