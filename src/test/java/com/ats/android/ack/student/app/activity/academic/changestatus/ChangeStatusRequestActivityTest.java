/*
 * Opens service 333 for two students. The first has no request on file: the terms and a save
 * button show, and the request saved through the confirm dialog then appears as the only row. The
 * second is refused by the backend: its text shows and the save button does not.
 */
package com.ats.android.ack.student.app.activity.academic.changestatus;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChangeStatusRequestActivityTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void withNoRequestTheTermsAndSaveShowAndASavedRequestIsThenListed() {
        ChangeStatusRequestActivity screen = openService("20201001", "333");
        View save = screen.findViewById(R.id.buttonSave);
        // The save button becomes visible only after loading, so waiting on it also means the
        // terms text is in place.
        idleUntil(() -> save.getVisibility() == View.VISIBLE);
        assertEquals("The student settles all fees due before the change of status; the fees of the current semester are not refunded.",
                text(screen.getWindow().getDecorView(), R.id.TextViewMessage));

        save.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Save raises a SweetAlert dialog, and tapping its confirm button is what sends the
        // request.
        ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ListView list = screen.findViewById(R.id.listViewAbsences);
        // One row in the list shows the request was stored; by then the dialog is closed and the
        // form section is hidden.
        idleUntil(() -> list.getChildCount() == 1);
        assertFalse(ask.isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.LinearChangeStatus).getVisibility());
        View row = list.getChildAt(0);
        assertEquals(List.of("Regular", "Postponed", "Pending"),
                List.of(text(row, R.id.textViewOldStatus), text(row, R.id.textViewNewStatus), text(row, R.id.textViewStatus)));
    }

    @Test
    public void aStudentWhomTheBackendDoesNotAllowSeesItsMessageAndNoSave() {
        ChangeStatusRequestActivity screen = openService("20201003", "333");
        String refusal = "There is no change of status to ask for from your current status";
        idleUntil(() -> text(screen.getWindow().getDecorView(), R.id.TextViewMessage).equals(refusal));
        // assertNotEquals lets the button be either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.buttonSave).getVisibility());
    }
}
