package com.ats.android.ack.student.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ats.android.ack.student.app.activity.LoginActivity;
import com.ats.android.ack.student.app.activity.home.HomeActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.CategoriesServicesBean;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.BackendUrl;
import com.ats.android.ack.student.app.util.network.NetworkSingleton;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import campus.Backend;

/**
 * What the app's tests share: the backend stand-in, pointed at by the app's setting; the login
 * screen; and waiting on the main looper until the stand-in's answers have arrived.
 */
public final class AppTestSupport {

    private static Backend backend;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in once and points the app at it (the app reads the setting once); each
     * later call gives it its data afresh. Installs the manifest's Picasso provider too, as the
     * system would (Robolectric installs none).
     */
    public static synchronized Backend backend() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        newRequestQueue();
        if (backend == null) {
            backend = Backend.start();
            System.setProperty(BackendUrl.PROPERTY, backend.url());
        } else {
            backend.reset();
        }
        return backend;
    }

    /**
     * Each test starts the app anew, so the app's request queue, which lives as long as its
     * process, starts anew too: Robolectric drops the answers that an earlier test left on the main
     * looper, and Volley would hold later requests for the same address back behind them.
     */
    private static void newRequestQueue() {
        try {
            Field singleton = NetworkSingleton.class.getDeclaredField("volleySingleton");
            singleton.setAccessible(true);
            NetworkSingleton old = (NetworkSingleton) singleton.get(null);
            if (old != null) {
                old.getQueue().stop();
                singleton.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Types the user name and password on the login screen and taps login. */
    public static void login(LoginActivity login, String userName, String password) {
        ((TextView) login.findViewById(R.id.editTextUserName)).setText(userName);
        ((TextView) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    /** Logs in from a new login screen and returns the screen that the login starts. */
    public static Intent loginAndWait(String userName, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        login(login, userName, password);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in and opens the home screen, once its loading has ended. */
    public static HomeActivityNew home(String userName) {
        Intent next = loginAndWait(userName, "secret");
        assertEquals(HomeActivityNew.class.getName(), next.getComponent().getClassName());
        HomeActivityNew home = start(HomeActivityNew.class, next);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return home;
    }

    /**
     * Logs in, taps the home screen's row of the service (on its tab, scrolled to it) and starts
     * the screen that the tap opens.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openService(String userName, String serviceCode) {
        HomeActivityNew home = home(userName);
        List<CategoriesServicesBean> categories = new UserSession(home).retrieveLoginData().getSessionInfoBean().getListOfCategoriesServices();
        int tab = 0;
        for (CategoriesServicesBean category : categories) {
            List<UserServicesBean> services = category.getListOfUserService();
            for (int row = 0; row < services.size(); row++) {
                if (services.get(row).getServiceCode().equals(serviceCode)) {
                    ViewPager pager = home.findViewById(R.id.pager);
                    pager.setCurrentItem(tab);
                    shadowOf(Looper.getMainLooper()).idle();
                    Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
                    RecyclerView list = page.getView().findViewById(R.id.recycler_view);
                    list.scrollToPosition(row);
                    shadowOf(Looper.getMainLooper()).idle();
                    list.findViewHolderForAdapterPosition(row).itemView.performClick();
                    Intent opened = shadowOf(home).getNextStartedActivity();
                    try {
                        return start((Class<T>) Class.forName(opened.getComponent().getClassName()), opened);
                    } catch (ClassNotFoundException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            if (!services.isEmpty()) {
                tab++;
            }
        }
        throw new AssertionError("no service " + serviceCode + " for " + userName);
    }

    /** The text of the latest message sheet or dialog, or null where none shows. */
    public static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.tvMessage);
        return message == null ? null : message.getText().toString();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
