/*
 * Checks the student's messages, reward months with their details and reasons, and one voting
 * question. A vote is stored, counted in the results and refused the second time. Each test logs
 * in through login and opens a screen through open, which passes an enabled-service entry and
 * waits for the progress bar to hide. List rows are read through texts, which flattens a row's
 * views into one string. The backend is kept in a field so a test can compare its request count
 * before and after an action.
 */
package com.ats.android.ack.student.app.activity.personal;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.loginAndWait;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ats.android.ack.student.app.AppTestSupport;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.personal.rewards.AllRewardsActivity;
import com.ats.android.ack.student.app.activity.personal.rewards.RewardDetailsActivity;
import com.ats.android.ack.student.app.activity.personal.studentshowmessages.StudentShowMessagesActivity;
import com.ats.android.ack.student.app.activity.personal.voting.VotingActivity;
import com.ats.android.ack.student.app.activity.personal.voting.VotingRessultActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import campus.Backend;

/** The student's messages, rewards and voting, on the older backend. */
@RunWith(RobolectricTestRunner.class)
public class MessagesRewardsVotingTest {

    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = backend();
    }

    @Test
    public void messagesAddressedToTheStudentAreListed() {
        login("20201001");
        ListView list = open(StudentShowMessagesActivity.class).findViewById(R.id.listViewAbsences);
        assertEquals(Arrays.asList(
                "Science week | The Faculty of Science holds its science week from 9 to 13 February.",
                "Advisor meeting | Please meet your advisor before registering for the second semester.",
                "Programming contest | Computer Science students may enter the programming contest until 1 March."), rows(list));
    }

    @Test
    public void rewardsAreListedAndAPaidOneOpensItsAmounts() {
        login("20201001");
        AllRewardsActivity rewards = open(AllRewardsActivity.class);
        ListView list = rewards.findViewById(R.id.listRewards);
        assertEquals(Arrays.asList("112.500 | 2025-01-01 | 2025-01-31", "0 | 2024-12-01 | 2024-12-31"), rows(list));

        ListView details = details(rewards, list, 0);
        // The two amounts add up to the month's total: 100.000 + 12.500 = 112.500.
        assertEquals(Arrays.asList("100.000 | 2025 | 1 | Monthly reward", "12.500 | 2025 | 1 | Excellence bonus"), rows(details));
        // The first detail line is marked as owed.
        assertTrue(((CheckBox) details.getAdapter().getView(0, null, details).findViewById(R.id.checkIsOwed)).isChecked());
    }

    @Test
    public void reasonsShowForAnUnpaidMonthAndForAStudentWithoutRewards() {
        login("20201001");
        AllRewardsActivity rewards = open(AllRewardsActivity.class);
        // The unpaid month, with amount 0, opens its reasons instead of amounts.
        assertEquals(Arrays.asList("12 | 2024 | Absences above the allowed limit"), rows(details(rewards, rewards.findViewById(R.id.listRewards), 1)));

        // A student with no rewards sees reasons in the rewards list itself.
        login("20201082");
        ListView reasons = open(AllRewardsActivity.class).findViewById(R.id.listRewards);
        assertEquals(Arrays.asList("1 | 2025 | Cumulative GPA below 2.00", "12 | 2024 | Registered hours below the minimum"), rows(reasons));
    }

    @Test
    public void aVoteIsStoredCountedInTheResultsAndNotTakenTwice() {
        login("20201001");
        VotingActivity voting = open(VotingActivity.class);
        assertEquals("مواعيد المكتبة", text(voting, R.id.textViewQuestionTitle));
        assertEquals("متى تفضل أن تغلق المكتبة؟", text(voting, R.id.textViewQuestionBody));
        // The choices are the radio buttons of the dynamic layout's first child.
        RadioGroup options = (RadioGroup) ((ViewGroup) voting.findViewById(R.id.dynamicLinearLayout)).getChildAt(0);
        assertEquals("الساعة 8 مساءً | الساعة 10 مساءً | منتصف الليل", texts(options));
        Button vote = voting.findViewById(R.id.buttonVote);
        assertTrue(vote.isEnabled());

        ((RadioButton) options.getChildAt(1)).setChecked(true);
        vote.performClick();
        // Success starts the results screen; peek keeps that intent queued for start below.
        idleUntil(() -> shadowOf(voting).peekNextStartedActivity() != null);
        assertEquals(string(R.string.msg_voting_success), shownMessage());
        VotingRessultActivity results = start(VotingRessultActivity.class, shadowOf(voting).getNextStartedActivity());
        // After this vote, the shares come out as 40%, 40% and 20%, each with one decimal.
        assertEquals("الساعة 8 مساءً | 40.0% | الساعة 10 مساءً | 40.0% | منتصف الليل | 20.0%", texts(results.findViewById(R.id.parentLayout)));

        // A second vote waits for the progress bar to hide and then shows the already-voted
        // message; reopening the screen shows the button disabled.
        vote.performClick();
        idleUntil(() -> voting.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals(string(R.string.msg_already_voted), shownMessage());
        assertFalse(((Button) open(VotingActivity.class).findViewById(R.id.buttonVote)).isEnabled());
    }

    @Test
    public void votingWithoutAChoiceAsksForOne() {
        login("20201001");
        VotingActivity voting = open(VotingActivity.class);
        int requests = backend.requestCount();
        voting.findViewById(R.id.buttonVote).performClick();
        assertEquals(string(R.string.msg_please_select_choice), shownMessage());
        // An unchanged request count shows the missing choice was refused without sending a
        // request.
        assertEquals(requests, backend.requestCount());
    }

    /** Logs in and waits until the session holds the student's details, as the login hands them on. */
    private static void login(String userName) {
        loginAndWait(userName, "secret");
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        // Only 20201001 also waits for student details; other users, such as 20201082, wait just
        // for the services list.
        idleUntil(() -> session.retrieveServicesList() != null && (!userName.equals("20201001") || session.retrieveStudentDetails() != null));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The screen gets an enabled-service entry whose description is its own class's simple
        // name, under the extra key ENABLE_ENITIY.
        EnableServiceEntity service = new EnableServiceEntity();
        service.setServiceDesc(screen.getSimpleName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ENABLE_ENITIY", service);
        T activity = start(screen, intent);
        // Every screen opened this way needs a progressBar1, whose hiding marks the load as done.
        idleUntil(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        return activity;
    }

    /** Taps a reward and opens its details, once they have loaded. */
    private static ListView details(AllRewardsActivity rewards, ListView list, int position) {
        // A freshly built row view is passed as the clicked view, with position and id both equal
        // to position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The details screen is built from the intent the tap queued, and the helper then waits
        // for its load.
        RewardDetailsActivity details = start(RewardDetailsActivity.class, shadowOf(rewards).getNextStartedActivity());
        idleUntil(() -> details.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        return details.findViewById(R.id.listRewards);
    }

    private static List<String> rows(ListView list) {
        return AppTestSupport.rows(list, MessagesRewardsVotingTest::texts);
    }

    /** The texts that a view shows, its buttons' labels aside, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            // A Button yields an empty string, so its label is left out. RadioButton is exempt so
            // voting choices are read, but a CheckBox, also a Button, is left out.
            return view instanceof Button && !(view instanceof RadioButton) ? "" : ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty pieces, from buttons or views without text, are skipped so no empty cell
                // sits between separators.
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        // A view that is neither a TextView nor a ViewGroup, such as an image, yields an empty
        // string; a RadioGroup with three choices yields "a | b | c".
        return String.join(" | ", texts);
    }
}
