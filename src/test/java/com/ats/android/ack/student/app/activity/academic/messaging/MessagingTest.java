/*
 * Works both pages of the messaging service: the inbox, and a form that picks a receiver type in a
 * spinner and sends text. Spinner position 0 leaves no receiver chosen. Position 1 starts a
 * schedule picker for a result, and positions 2 and 3 send without a picker. Delivery is proven by
 * fetching the receiver's inbox through ApiHandlerNew, and a refusal by the shown message and an
 * unchanged backend request count.
 */
package com.ats.android.ack.student.app.activity.academic.messaging;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.page;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.entity.academic.messaging.InboxMessagesEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import campus.Backend;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = backend();
    }

    /** Picks the receiver type, types the text and taps send. */
    private static void send(View form, int receiver, String text) {
        ((Spinner) form.findViewById(R.id.spinnerSemester)).setSelection(receiver, false);
        // Idling lets the spinner's selection handling run before the text is set and send is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.EditTextMessage)).setText(text);
        form.findViewById(R.id.buttonSend).performClick();
    }

    private static List<InboxMessagesEntity> inboxOf(Activity screen, String userId) {
        List<InboxMessagesEntity> inbox = new ArrayList<>();
        // Only userId changes between calls; the other arguments are always the same. The result
        // arrives on a callback, and onFail turns a failed fetch into a test failure.
        ApiHandlerNew.getInstance(screen).getUserInboxMessages("2", "2024", userId, "20241", new ApiHandlerListener<List<InboxMessagesEntity>>() {
            @Override
            public void onSuccess(List<InboxMessagesEntity> result) {
                inbox.addAll(result);
            }

            @Override
            public void onFail(Exception e) {
                throw new AssertionError(e);
            }
        });
        // The wait ends as soon as any message has arrived, so get(0) is the first message the
        // backend lists.
        idleUntil(() -> !inbox.isEmpty());
        return inbox;
    }

    private static MessagingMainActivity openMessaging() {
        MessagingMainActivity messaging = openService("20201001", "342");
        // page() finds the fragment's view. Waiting for the inbox adapter means the opening load
        // is done before a test acts.
        ListView inbox = page(messaging, InboxFragment.class).findViewById(R.id.listViewAbsences);
        idleUntil(() -> inbox.getAdapter() != null);
        return messaging;
    }

    @Test
    public void theInboxListsTheStudentsMessagesOfTheSemester() {
        View inbox = page(openMessaging(), InboxFragment.class);
        ListView list = inbox.findViewById(R.id.listViewAbsences);
        // getView(0, null, list) builds row 0 straight from the adapter without layout, and texts
        // collects its TextView texts in order.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(List.of("Instructor", "Dr. Omar Khalil", "2024-10-02", "The midterm exam moves to Tuesday."),
                texts(list.getAdapter().getView(0, null, list), new ArrayList<>()));
    }

    @Test
    public void anInstructorPickedFromTheScheduleGetsTheMessageAndTheReplyShows() {
        MessagingMainActivity messaging = openMessaging();
        View form = page(messaging, MessagesFragment.class);
        ((Spinner) form.findViewById(R.id.spinnerSemester)).setSelection(1, false);
        // Position 1 starts the schedule picker for a result; the intent is kept so that result
        // can be fed back.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(messaging).getNextStartedActivityForResult();
        StudentScheduleActivity picker = start(StudentScheduleActivity.class, pick.intent);
        ListView list = picker.findViewById(R.id.listViewAbsences);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Tapping row 0 picks the first instructor and finishes the picker with a result.
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the messaging activity by hand. The send-to field must
        // then show the name picked.
        shadowOf(messaging).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Dr. Omar Khalil", ((TextView) form.findViewById(R.id.textViewSendTo)).getText().toString());

        ((TextView) form.findViewById(R.id.EditTextMessage)).setText("May I see my midterm paper?");
        form.findViewById(R.id.buttonSend).performClick();
        idleUntil(() -> shownMessage() != null);
        assertEquals("Your message was sent to Dr. Omar Khalil", shownMessage());
        // Delivery is checked in the receiving instructor's own inbox; the sender fields must name
        // the logged-in student.
        InboxMessagesEntity received = inboxOf(messaging, "50001").get(0);
        assertEquals(List.of("Sara Ahmad", "Student", "May I see my midterm paper?"),
                List.of(received.getSenderName(), received.getRoleDesc(), received.getMessageText()));
    }

    @Test
    public void theHeadOfDepartmentAndTheDeanOfTheStudentsOwnDepartmentAndFacultyGetTheirMessages() {
        MessagingMainActivity messaging = openMessaging();
        View form = page(messaging, MessagesFragment.class);
        send(form, 2, "A question for the head of department");
        // Each send waits for its own confirmation before the next one starts, so the second wait
        // cannot be met by the first reply.
        idleUntil(() -> "Your message was sent to Dr. Omar Khalil".equals(shownMessage()));
        send(form, 3, "A question for the dean");
        idleUntil(() -> "Your message was sent to Dr. Layla Nasser".equals(shownMessage()));
        assertEquals("A question for the head of department", inboxOf(messaging, "50001").get(0).getMessageText());
        assertEquals("A question for the dean", inboxOf(messaging, "50009").get(0).getMessageText());
    }

    @Test
    public void withNoReceiverOrNoTextNothingIsSent() {
        MessagingMainActivity messaging = openMessaging();
        View form = page(messaging, MessagesFragment.class);
        // Both refusals below must leave this count unchanged.
        int requests = backend.requestCount();
        send(form, 0, "To nobody");
        assertEquals(messaging.getString(R.string.msg_choose_receiver_type), shownMessage());
        // Position 2 chooses a receiver, so only the empty text remains to refuse.
        send(form, 2, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, backend.requestCount());
        assertEquals(messaging.getString(R.string.msg_please_fill_your_message), shownMessage());

        ((Spinner) form.findViewById(R.id.spinnerSemester)).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the picker leaves position 1 with no receiver. A send with text is then still
        // refused for lacking a receiver type.
        shadowOf(messaging).receiveResult(shadowOf(messaging).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ((TextView) form.findViewById(R.id.EditTextMessage)).setText("May I see my midterm paper?");
        form.findViewById(R.id.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, backend.requestCount());
        assertEquals(messaging.getString(R.string.msg_choose_receiver_type), shownMessage());
    }
}
