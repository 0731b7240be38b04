package com.ats.android.ack.student.app.activity.academic.examschadule;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
public class ExamScheduleTest {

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

    @Test
    public void theCurrentSemestersExamsAreListed() {
        ExamScheduleActivity exams = openService("20201001", "332");
        ListView list = exams.findViewById(R.id.listViewAbsences);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Programming I | CS101 | Lecture | 2025-01-12 | Sunday | First session | 08:00-10:00 | Hall 3",
                "Statistics | STAT101 | Lecture | 2025-01-14 | Tuesday | Second session | 11:00-13:00 | Hall 1"), rows(exams));
    }
}
