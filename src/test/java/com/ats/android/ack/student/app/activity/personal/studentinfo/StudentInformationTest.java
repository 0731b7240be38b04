/*
 * Checks the student information screens: the two tabs that show the stored login data, and the
 * profile screen that shows personal details and lets the mobile number and email be changed. The
 * profile helper opens the profile service and treats the latest dialog being dismissed as the
 * sign that its data has loaded. The update test saves new values and waits for the success
 * message. It then starts the profile screen again from the same intent to read the values back.
 * An email with no @ is refused locally with a message, read at once without waiting.
 */
package com.ats.android.ack.student.app.activity.personal.studentinfo;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static com.ats.android.ack.student.app.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudentInformationTest {

    /**
     * Runs before each test so every screen loads from what backend() sets up.
     */
    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** The profile screen once its data have come. */
    private static UpdateStudentInfoActivity profile() {
        UpdateStudentInfoActivity profile = openService("20201001", "341");
        // Relies on the screen showing a dialog while it loads; had none been shown,
        // getLatestDialog would return null here.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return profile;
    }

    @Test
    public void theStudentAndTheUniversityTabsShowTheStoredLogin() {
        MainStudentInformationActivity information = openService("20201001", "324");
        // The tabs are read in the fragment manager's order: index 0 carries the name and email
        // views, index 1 the ID, campus and study views.
        List<Fragment> tabs = information.getSupportFragmentManager().getFragments();

        assertEquals(List.of("Sara Ahmad", "20201001@students.campus.example"), texts(tabs.get(0).getView(), R.id.tvStudentName, R.id.tvStudentEmail));
        assertEquals(List.of("20201001", "Main campus", "Computer Science", "Dr. Samir Haddad", "Computing", "Science"),
                texts(tabs.get(1).getView(), R.id.tvStudentID, R.id.tvCampus, R.id.tvMajor, R.id.tvAdvisor, R.id.tvDepartment, R.id.tvFaculty));
    }

    @Test
    public void newMobileAndEmailAreStoredAndTheProfileShowsThem() {
        UpdateStudentInfoActivity profile = profile();
        View screen = profile.getWindow().getDecorView();
        // EditTexts are TextViews, so the same texts helper reads the stored mobile number and
        // email from the edit fields.
        assertEquals(List.of("Sara Ahmad", "Regular", "Female", "Jordanian", "0791234567", "20201001@students.campus.example"),
                texts(screen, R.id.tvStudentName, R.id.tvStattus, R.id.tvGender, R.id.tvNationality, R.id.editTextMobileNumber, R.id.editTextEmail));

        ((TextView) profile.findViewById(R.id.editTextMobileNumber)).setText("+962 79 555 0101");
        ((TextView) profile.findViewById(R.id.editTextEmail)).setText("sara+news@mail.example");
        // The wait matches this exact text, so any other wording of the success message would
        // never end it.
        profile.findViewById(R.id.buttonUpdate).performClick();
        idleUntil(() -> "Your information has been updated".equals(shownMessage()));

        // A new instance started from the old intent loads afresh, so the values read back come
        // from what was stored, not from the edited fields.
        View reopened = start(UpdateStudentInfoActivity.class, profile.getIntent()).getWindow().getDecorView();
        // An empty email field means the reload has not finished yet.
        idleUntil(() -> texts(reopened, R.id.editTextEmail).get(0).length() > 0);
        assertEquals(List.of("+962 79 555 0101", "sara+news@mail.example"), texts(reopened, R.id.editTextMobileNumber, R.id.editTextEmail));
    }

    @Test
    public void aBadEmailIsRefusedBeforeAnyRequest() {
        UpdateStudentInfoActivity profile = profile();
        ((TextView) profile.findViewById(R.id.editTextEmail)).setText("sara.mail.example");
        // The email has no @, so the click is stopped by validation and the message is read at
        // once, with no wait.
        profile.findViewById(R.id.buttonUpdate).performClick();
        assertEquals(string(R.string.msg_validate_email_address), shownMessage());
    }
}
