package com.ats.android.ack.student.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import campus.Backend;

/**
 * What the app's tests share: the backend stand-in, pointed at by the app's setting; the login
 * screen; waiting on the main looper until the stand-in's answers have arrived; and reading the
 * texts and rows that the screens show.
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
                    return next(home);
                }
            }
            if (!services.isEmpty()) {
                tab++;
            }
        }
        throw new AssertionError("no service " + serviceCode + " for " + userName);
    }

    /** Starts the screen that the activity has just started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent opened = shadowOf(from).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(opened.getComponent().getClassName()), opened);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the screen's tab (fragment) of the type. */
    public static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the screen's TextView of the id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView of the id within the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the TextViews of the ids within the view, in the order of the ids. */
    public static List<String> texts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(view, id));
        }
        return texts;
    }

    /** Adds the texts that the view and its descendants show, visible and not empty, to into, in order. */
    public static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Each row that the list's adapter makes, as row reads it (none while the list has no adapter). */
    public static List<String> rows(ListView list, Function<View, String> row) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(row.apply(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** Each row that the list's adapter makes, as the texts it shows joined by " | ". */
    public static List<String> rows(ListView list) {
        return rows(list, row -> String.join(" | ", texts(row, new ArrayList<>())));
    }

    /** The rows of the screen's list of the id most of the app's lists have, R.id.listViewAbsences. */
    public static List<String> rows(Activity screen) {
        return rows((ListView) screen.findViewById(R.id.listViewAbsences));
    }

    /** The rows that the list shows, laid out as on a screen. */
    public static List<View> shownRows(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the TextView of the id in each row that the list shows, laid out as on a screen. */
    public static List<String> shownTexts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : shownRows(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** Scrolls the list to the row at the position and returns the row as it shows. */
    public static View rowAt(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Scrolls the list to the row at the position and returns the row as it shows. */
    public static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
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
