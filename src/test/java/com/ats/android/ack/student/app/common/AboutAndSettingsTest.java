/*
 * Covers the about screen, reached through the first item of the home screen's navigation drawer,
 * and the settings screen, started directly. The about screen must hide the third social icon.
 * Each of the other five icons must send an ACTION_VIEW intent carrying its matching link string.
 * The settings screen must show its title and language row, and tapping that row must start
 * nothing and leave the stored app language at 1.
 */
package com.ats.android.ack.student.app.common;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.home;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.home.HomeActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The about screen from the drawer, and the settings screen by its intent. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndSettingsTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void eachSocialIconOfAboutViewsItsLinkAndTheHiddenOneStaysHidden() {
        HomeActivityNew home = home("20201001");
        ((RecyclerView) home.findViewById(R.id.lvNavigationItems)).getChildAt(0).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, shadowOf(home).getNextStartedActivity());

        assertEquals(View.GONE, about.findViewById(R.id.sm3).getVisibility());
        // icons and links are parallel arrays, so icons[i] must open links[i]; sm3 is left out
        // because it is hidden.
        int[] icons = {R.id.sm1, R.id.sm2, R.id.sm4, R.id.sm5, R.id.sm6};
        int[] links = {R.string.faceebookLink, R.string.instagramLink, R.string.googlePlusLisnk, R.string.linkedIn, R.string.youtubeLink};
        for (int i = 0; i < icons.length; i++) {
            assertTrue(about.findViewById(icons[i]).isShown());
            about.findViewById(icons[i]).performClick();
            // Taking the next intent on each pass consumes it, so every icon's click is checked
            // against its own intent.
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(string(links[i]), view.getDataString());
        }
    }

    @Test
    public void settingsShowsTheLanguageRowWhoseTapDoesNothing() {
        // home logs in first; the activity it returns is not needed here.
        home("20201001");
        SettingsActivity settings = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        assertEquals(string(R.string.settings), ((Toolbar) settings.findViewById(R.id.mainToolbar)).getTitle().toString());
        assertTrue(settings.findViewById(R.id.changeLanguage).isShown());

        settings.findViewById(R.id.changeLanguage).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        // A fresh UserSession reads the stored language, which must still be 1 after the tap.
        assertEquals(1, new UserSession(settings).retrieveAppLang());
    }
}
