/*
 * Robolectric tests, each preceded by backend(), that drive the confirm-request screens.
 * engineeringRequests logs in, loads the departments of the second faculty and returns the intent
 * that their first row launches; each test starts MainConfirmRequestActivity from that intent,
 * opens its tabs through tab, answers a request through answer, and then checks what the lists
 * show.
 */
package com.ats.android.ack.instructor.app.activity.academic.confirmrequest;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.loginAndWait;
import static com.ats.android.ack.student.app.AppTestSupport.shownRows;
import static com.ats.android.ack.student.app.AppTestSupport.shownTexts;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm student requests: DepartmentActivity, which nothing in the app opens, started by its
 * intent after a staff login, then the department's pending requests on their three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmRequestJobsTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    /**
     * Logs the dean in, starts DepartmentActivity, picks Engineering and its department, and
     * returns the intent of the request tabs that the tap opens.
     */
    private static Intent engineeringRequests() {
        loginAndWait("50009", "secret");
        UserServicesBean service = new UserServicesBean();
        service.setServiceDescEn("Confirm student requests");
        service.setServiceDescAr("تأكيد طلبات الطلاب");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentActivity.class).putExtra("USER_SERVICES_BEAN", service);
        DepartmentActivity departments = start(DepartmentActivity.class, intent);
        ListView list = departments.findViewById(R.id.listViewAbsences);
        // Waits until the departments of the initially selected faculty are listed, so the list
        // has loaded before the faculty changes.
        idleUntil(() -> list.getAdapter() != null && shownTexts(list, R.id.textViewCategoryDesc).contains("Computing"));
        ((Spinner) departments.findViewById(R.id.spinnerFaculty)).setSelection(1, false);
        // Selection 1, set without animation, switches the faculty; the wait ends once exactly one
        // department is listed.
        idleUntil(() -> shownTexts(list, R.id.textViewCategoryDesc).equals(List.of("Civil Engineering")));
        list.performItemClick(shownRows(list).get(0), 0, 0);
        // Robolectric records the activity the click asked for without starting it, so each test
        // can start its intent, even more than once.
        return shadowOf(departments).getNextStartedActivity();
    }

    /** The list of a tab, once that tab shows. */
    private static ListView tab(MainConfirmRequestActivity requests, int tab) {
        ViewPager pager = requests.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        // Idling the main looper lets the pager create the page's fragment before its view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.listViewAbsences);
        // Waits for the fragment to give the list its adapter.
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Taps the given button on the first shown row, then the given button of the SweetAlertDialog
     * it opened, and idles the main looper so the work started by that button runs.
     */
    private static void answer(ListView list, int button, int dialogButton) {
        shownRows(list).get(0).findViewById(button).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(dialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deanConfirmsAndRejectsTheRequestsOfAnotherFacultysDepartment() {
        MainConfirmRequestActivity requests = start(MainConfirmRequestActivity.class, engineeringRequests());
        ListView major = tab(requests, 0);
        // Each of the three tabs starts with one pending request of its kind.
        assertEquals(List.of("Huda Saleh"), shownTexts(major, R.id.textViewStudentName));
        assertEquals(List.of("Architecture"), shownTexts(major, R.id.textViewNewStatus));
        ListView status = tab(requests, 1);
        assertEquals(List.of("Withdrawn"), shownTexts(status, R.id.textViewNewStatus));
        ListView withdrawal = tab(requests, 2);
        assertEquals(List.of("Statics"), shownTexts(withdrawal, R.id.textViewCourseName));

        answer(status, R.id.btnConfirm, SweetAlertDialog.BUTTON_CONFIRM);
        // The test expects an answered tab's list to be hidden and waits for that before going on.
        idleUntil(() -> status.getVisibility() == View.GONE);
        answer(withdrawal, R.id.btnReject, SweetAlertDialog.BUTTON_CONFIRM);
        idleUntil(() -> withdrawal.getVisibility() == View.GONE);
        // The request on the first tab, left unanswered, is still listed.
        assertEquals(List.of("Huda Saleh"), shownTexts(tab(requests, 0), R.id.textViewStudentName));
    }

    @Test
    public void cancellingTheDialogLeavesTheRequestPending() {
        Intent opened = engineeringRequests();
        // The rejection is cancelled at the dialog; a second activity started from the same intent
        // then loads the requests again and still lists the same student.
        answer(tab(start(MainConfirmRequestActivity.class, opened), 0), R.id.btnReject, SweetAlertDialog.BUTTON_CANCEL);
        ListView major = tab(start(MainConfirmRequestActivity.class, opened), 0);
        assertEquals(List.of("Huda Saleh"), shownTexts(major, R.id.textViewStudentName));
    }
}
