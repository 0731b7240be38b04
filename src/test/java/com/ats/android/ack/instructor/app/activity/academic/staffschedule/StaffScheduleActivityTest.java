/*
 * Checks the teaching schedule for user 50001 under service 203: the classes of the selected
 * semester, the contents screen opened from a class's attachment icon, and the view intent that a
 * content item's button starts. Changing the semester spinner reloads the class list, and the test
 * waits for that reload by counting rows.
 */
package com.ats.android.ack.instructor.app.activity.academic.staffschedule;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StaffScheduleActivityTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    @Test
    public void teachingScheduleShowsTheChosenSemestersClassesAndTheirContents() {
        StaffScheduleActivity schedule = openService("50001", "203");
        ListView classes = schedule.findViewById(R.id.listViewAbsences);
        // The default semester lists two classes; in row 0 the days and time share a single text
        // field.
        idleUntil(() -> classes.getChildCount() == 2);
        View row = classes.getChildAt(0);
        assertEquals("Data Structures", text(row, R.id.textViewCourseName));
        assertEquals("CS201", text(row, R.id.textViewCourseCode));
        assertEquals("Lecture", text(row, R.id.textViewActivity));
        assertEquals("1", text(row, R.id.textViewSection));
        assertEquals("Sun Tue 08:00-09:30", text(row, R.id.textViewTime));
        assertEquals("B204", text(row, R.id.textViewRoom));

        // The attachment icon requests StaffCourseContentActivity for that class, and the test
        // starts it from the captured intent.
        row.findViewById(R.id.imageViewAttachment).performClick();
        StaffCourseContentActivity contents = start(StaffCourseContentActivity.class, shadowOf(schedule).getNextStartedActivity());
        ListView items = contents.findViewById(R.id.listViewAbsences);
        idleUntil(() -> items.getChildCount() == 2);
        View item = items.getChildAt(0);
        assertEquals("Data Structures", text(item, R.id.textViewCourseName));
        assertEquals("1", text(item, R.id.textViewSection));
        assertEquals("Lecture notes", text(item, R.id.textViewDescription));
        assertEquals("29-09-2024", text(item, R.id.textViewEntryDate));
        assertEquals("Week 1 slides: arrays and lists", text(item, R.id.textViewContentName));
        // The button sends an ACTION_VIEW intent whose data is the download address carrying the
        // item's content id, for the system to open.
        item.findViewById(R.id.buttonViewAttachment).performClick();
        Intent view = shadowOf(contents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://portal.college.example/faces/DownloadContent?contentId=7001", view.getDataString());

        Spinner semesters = schedule.findViewById(R.id.spinnerSemester);
        // Passing false skips the animation, but the selection listener still reloads the list,
        // which drops to one class for the second semester.
        semesters.setSelection(1, false);
        idleUntil(() -> classes.getChildCount() == 1);
        assertEquals("Summer semester 2023/2024", semesters.getSelectedItem());
        assertEquals("Introduction to Programming", text(classes.getChildAt(0), R.id.textViewCourseName));
    }
}
