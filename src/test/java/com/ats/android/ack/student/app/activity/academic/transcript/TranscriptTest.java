package com.ats.android.ack.student.app.activity.academic.transcript;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranscriptTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    private static List<String> texts(View view, List<String> into) {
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

    private static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.listViewAbsences);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(String.join(" | ", texts(list.getAdapter().getView(i, null, list), new ArrayList<>())));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent opened = shadowOf(from).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(opened.getComponent().getClassName()), opened);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void oneRowPerSemesterAndASemesterOpensItsStatusGpasAndCourses() {
        TranscriptMainActivity transcript = openService("20201001", "311");
        ListView list = transcript.findViewById(R.id.listViewAbsences);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("First semester 2023/2024 20231", "Second semester 2023/2024 20232"), rows(transcript));

        list.performItemClick(null, 1, 1);
        TrnscriptDetailsActivity details = next(transcript);
        assertEquals(List.of("Regular", string(R.string.no), "2.75", "3.19"), List.of(text(details, R.id.textViewStatus),
                text(details, R.id.textViewٍSpecialStudy), text(details, R.id.textViewSemesterGpa), text(details, R.id.textViewCumulativeGpa)));
        assertEquals(List.of("Calculus I | MATH101 | Passed | 3 | C+ | " + string(R.string.yes) + " | " + string(R.string.no),
                "General Physics | PHY105 | Passed | 3 | B | " + string(R.string.yes) + " | " + string(R.string.no)), rows(details));
    }
}
