/*
 * Covers course withdrawal. Picking a course on the request screen and confirming stores a
 * request, which the list screen then shows as pending. The withdrawal menu forwards its service
 * to both screens. The request flow spans two activities: the list screen is built from the intent
 * the request screen started, so its row comes from the stored request, not from the first
 * screen's list.
 */
package com.ats.android.ack.student.app.activity.academic.withdrawal;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.home;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.home.HomeActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.CategoriesServicesBean;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** Course name, code and status of each row of the screen's list, once they have come. */
    private static List<String> rows(android.app.Activity screen, int count) {
        ListView list = screen.findViewById(R.id.listViewAbsences);
        // Rows are read from laid-out children, so this waits until exactly count of them exist.
        idleUntil(() -> list.getChildCount() == count);
        String[] rows = new String[count];
        for (int i = 0; i < count; i++) {
            View row = list.getChildAt(i);
            // Each row reads as name, space, code, colon and status; an empty status leaves the
            // line ending in a colon and a space, as in "Programming I CS101: ".
            rows[i] = text(row, R.id.textViewCourseName) + " " + text(row, R.id.textViewCourseCode) + ": " + text(row, R.id.textViewStatus);
        }
        return List.of(rows);
    }

    @Test
    public void aWithdrawnCourseIsStoredAndTheListOfRequestsShowsIt() {
        RequestWithdrawalActivity request = openService("20201001", "346");
        // Before any request, the two courses show no status.
        assertEquals(List.of("Programming I CS101: ", "Calculus I MATH101: "), rows(request, 2));

        ((ListView) request.findViewById(R.id.listViewAbsences)).getChildAt(0).performClick();
        // The row click opens a confirmation dialog, fetched as the latest one shown.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // peek leaves the started intent queued, so the same intent is still there for
        // getNextStartedActivity below.
        idleUntil(() -> shadowOf(request).peekNextStartedActivity() != null);
        assertTrue(request.isFinishing());
        assertFalse(ask.isShowing());
        ShowWithdrawalCourseActivity requests = start(ShowWithdrawalCourseActivity.class, shadowOf(request).getNextStartedActivity());
        assertEquals(List.of("Programming I CS101: Pending approval"), rows(requests, 1));
    }

    @Test
    public void theWithdrawalMenuOpensTheRequestAndTheListScreens() {
        HomeActivityNew home = home("20201001");
        UserServicesBean withdrawal = null;
        // Scans every category of the logged-in session for the service with code 346. A later
        // match replaces an earlier one, and with no match the extra passed below is null.
        for (CategoriesServicesBean category : new UserSession(home).retrieveLoginData().getSessionInfoBean().getListOfCategoriesServices()) {
            for (UserServicesBean service : category.getListOfUserService()) {
                if (service.getServiceCode().equals("346")) {
                    withdrawal = service;
                }
            }
        }
        MainWithdrawalActivity menu = start(MainWithdrawalActivity.class, new Intent(home, MainWithdrawalActivity.class).putExtra("USER_SERVICES_BEAN", withdrawal));

        menu.findViewById(R.id.buttonWithdrawalRequest).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(RequestWithdrawalActivity.class.getName(), opened.getComponent().getClassName());
        // The request screen receives the same service bean the menu got, under the same extra
        // key.
        assertEquals("346", ((UserServicesBean) opened.getSerializableExtra("USER_SERVICES_BEAN")).getServiceCode());

        menu.findViewById(R.id.buttonShowWithdrawalRequest).performClick();
        opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(ShowWithdrawalCourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("346", ((UserServicesBean) opened.getSerializableExtra("USER_SERVICES_BEAN")).getServiceCode());
    }
}
