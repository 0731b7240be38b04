/*
 * Exercises login, the home screen and its drawer. It covers student and staff logins, refused and
 * outdated logins, the services each tab lists, what a tapped service opens, the login screen's
 * language switch, logout through the drawer and the back key, and tab lists surviving a rotation.
 * Helpers read the tab titles and the service names laid out in each tab's list, click drawer rows
 * and press a SweetAlert dialog's confirm button. Constant.IS_DOC and IS_HOD are static flags set
 * by login, so a later login's values replace an earlier one's.
 */
package com.ats.android.ack.student.app.activity.home;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.home;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.login;
import static com.ats.android.ack.student.app.AppTestSupport.loginAndWait;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.LoginActivity;
import com.ats.android.ack.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.ack.student.app.common.AboutUsActivity;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.DataSinglton;
import com.google.android.material.tabs.TabLayout;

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
public class HomeActivityNewTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    private static List<String> tabTitles(HomeActivityNew home) {
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** The service names that each tab's list shows, tab by tab. */
    private static List<List<String>> tabServices(HomeActivityNew home) {
        List<List<String>> services = new ArrayList<>();
        // Fragments are read in the manager's order, which the tests take as tab order.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
            List<String> names = new ArrayList<>();
            // A RecyclerView's children are only its laid-out rows, so this returns the visible
            // services; the tests therefore compare prefixes through subList.
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.serviceName)).getText().toString());
            }
            services.add(names);
        }
        return services;
    }

    private static void clickDrawerItem(HomeActivityNew home, int position) {
        RecyclerView menu = home.findViewById(R.id.lvNavigationItems);
        // position counts laid-out menu rows, not adapter items.
        menu.getChildAt(position).performClick();
    }

    private static void confirm(Dialog dialog) {
        // Clicks the dialog's SweetAlert confirm button, which carries out the action the dialog
        // asked about.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void studentLogsInWithArabicDigitsAndHomeShowsTheServicesAndFetchesTheChain() {
        // The user name is passed in Arabic-Indic digits, written as Unicode escapes.
        HomeActivityNew home = home("\u0662\u0660\u0662\u0660\u0661\u0660\u0660\u0661");

        assertEquals(List.of("شخصي", "أكاديمي", "مالي"), tabTitles(home));
        List<List<String>> services = tabServices(home);
        assertEquals(List.of("الغياب", "العقوبات", "الواجبات", "المكتبة"), services.get(0).subList(0, 4));
        assertEquals(List.of("كشف الدرجات", "جدول الامتحانات"), services.get(1).subList(0, 2));

        // After login, the home screen also fetches further data into DataSinglton: two semesters
        // and the homework list.
        assertEquals(2, DataSinglton.getListOfSemesters().size());
        assertEquals("Assignment 1", DataSinglton.getInstance().getListOfHomeWorks().get(0).getHwContentName());
        assertNull(shownMessage());

        assertEquals("Sara Ahmad", text(home, R.id.tvName));
        assertEquals("20201001", text(home, R.id.stdID));
        assertEquals("Computer Science", text(home, R.id.stdMajor));
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStaysOnLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        login(login, "20201001", "wrong");
        // The refusal arrives asynchronously, so the test waits for a message before reading it.
        idleUntil(() -> shownMessage() != null);
        assertEquals("Wrong user name or password", shownMessage());
        // No started activity shows the screen stayed on login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void staffLogsInWithTheFlagsOfTheBackendForThatUserAndTheStaffServices() {
        // Logging in as 50009 and then 50001 shows the static flags are overwritten on each login,
        // not only set. Each login leaves one flag true and the other false.
        home("50009");
        assertTrue(Constant.IS_DOC);
        assertFalse(Constant.IS_HOD);

        HomeActivityNew home = home("50001");
        assertTrue(Constant.IS_HOD);
        assertFalse(Constant.IS_DOC);
        // A staff login gets its own set of tabs: two, instead of the student's three.
        assertEquals(List.of("التدريس", "الطلاب"), tabTitles(home));
        assertEquals("Dr. Omar Khalil", text(home, R.id.tvName));
        assertEquals("Computing", text(home, R.id.stdMajor));
    }

    @Test
    public void anOldAppVersionIsAskedToUpdateAndHomeDoesNotOpen() {
        LoginActivity login = start(LoginActivity.class, null);
        // The backend answers this user's login with the update message, and no home screen
        // starts.
        login(login, "20201002", "secret");
        idleUntil(() -> shownMessage() != null);
        assertEquals(string(R.string.msg_please_update_latest_verstion), shownMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aServiceRowOpensTheScreenOfItsCodeAndAnUnknownCodeSaysSo() {
        HomeActivityNew home = home("20201001");
        // The first fragment is the personal tab; its rows are read as laid out.
        RecyclerView personal = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);

        personal.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AbsenceActivity.class.getName(), opened.getComponent().getClassName());
        // The service bean travels under USER_SERVICES_BEAN, so the opened screen receives its
        // code, 308 for this row.
        assertEquals("308", ((UserServicesBean) opened.getSerializableExtra("USER_SERVICES_BEAN")).getServiceCode());

        // The fourth row's code opens no screen: nothing starts, and a not-implemented toast shows
        // instead.
        personal.getChildAt(3).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(string(R.string.not_yet_implemented), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLanguageSwitchStoresTheOtherLanguageAndLaysTheFormOutAgain() {
        LoginActivity login = start(LoginActivity.class, null);
        // The login screen opens right to left; its Arabic button label is kept to compare after
        // switching back.
        assertEquals(View.LAYOUT_DIRECTION_RTL, login.getWindow().getDecorView().getLayoutDirection());
        String arabicLogin = ((TextView) login.findViewById(R.id.buttonLogin)).getText().toString();

        // Each press stores the other language code, 1 or 2, and lays the form out again in that
        // language's direction.
        login.findViewById(R.id.buttonLanguage).performClick();
        assertEquals(2, new UserSession(login).retrieveAppLang());
        assertEquals(View.LAYOUT_DIRECTION_LTR, login.getWindow().getDecorView().getLayoutDirection());
        assertEquals("Login", ((TextView) login.findViewById(R.id.buttonLogin)).getText().toString());

        // Switching back restores the stored code 1, the right-to-left layout and the original
        // label.
        login.findViewById(R.id.buttonLanguage).performClick();
        assertEquals(1, new UserSession(login).retrieveAppLang());
        assertEquals(View.LAYOUT_DIRECTION_RTL, login.getWindow().getDecorView().getLayoutDirection());
        assertEquals(arabicLogin, ((TextView) login.findViewById(R.id.buttonLogin)).getText().toString());
    }

    @Test
    public void theDrawerOpensAboutAndLogsOutAfterAskingAsBackDoes() {
        HomeActivityNew home = home("20201001");

        clickDrawerItem(home, 0);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Drawer row 1 asks before logging out, and nothing starts until the dialog is confirmed.
        clickDrawerItem(home, 1);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.Are_you_sure_logout), ((TextView) ask.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        confirm(ask);
        assertFalse(ask.isShowing());
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // The login intent must carry FLAG_ACTIVITY_CLEAR_TOP, tested as one bit of its flags.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Back raises the same question, and the home activity finishes only after it is
        // confirmed.
        home.onBackPressed();
        Dialog askAgain = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.Are_you_sure_logout), ((TextView) askAgain.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        assertFalse(home.isFinishing());
        confirm(askAgain);
        assertTrue(home.isFinishing());
        assertFalse(askAgain.isShowing());
    }

    @Test
    public void afterTurningTheScreenEachTabStillListsItsServices() {
        // The activity is built with the intent loginAndWait returns, and setup runs it through
        // its creation steps up to resumed.
        ActivityController<HomeActivityNew> screen = Robolectric.buildActivity(HomeActivityNew.class, loginAndWait("20201001", "secret")).setup();
        // The latest dialog must have closed before the lists are read.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<List<String>> services = tabServices(screen.get());
        assertEquals(List.of("الغياب", "العقوبات", "الواجبات", "المكتبة"), services.get(0).subList(0, 4));

        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // services must come back the same.
        screen.recreate();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(services, tabServices(screen.get()));
    }
}
