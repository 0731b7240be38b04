/*
 * Checks the staff student list screen, service code 211, under Robolectric: tab 0 lists a
 * course's students with warning text, row colour and status, and tab 1 lists courses by
 * department. On tab 1 a faculty spinner shows only for the dean user, and tapping a course opens
 * its students. The helpers show a tab's page, read a text column or a row's background colour,
 * and resolve a colour resource for comparison. Opening a course passes the started intent through
 * a parcel before starting the student screen, as the system would.
 */
package com.ats.android.ack.instructor.app.activity.students;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.rowAt;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ats.android.ack.instructor.app.activity.students.departmentfacultycoursestudent.StaffCourseStudentActivity;
import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudentListTest {

    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** The page of a tab, shown. */
    private static View page(StudentList screen, int tab) {
        // Showing the tab and idling lets the pager create the page's fragment and its view;
        // instantiateItem then gives the fragment for the tab, whose view is read.
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
    }

    /** Each row's text of one view, scrolled to in turn. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to before it is read, because RecyclerView only binds the rows
            // it has laid out.
            texts.add(text(rowAt(list, i), id));
        }
        return texts;
    }

    private static int colour(View row) {
        // The cell's background is cast to ColorDrawable; a row drawn with any other kind of
        // background fails the test with a ClassCastException.
        return ((ColorDrawable) row.findViewById(R.id.cell_container).getBackground()).getColor();
    }

    private static int colour(Activity activity, int id) {
        // Resolves the colour resource to the int the drawable holds, so rows can be compared with
        // the app's colours.
        return activity.getResources().getColor(id);
    }

    @Test
    public void anInstructorSeesTheStudentsOfTheFirstCourseWithTheirAbsenceLevels() {
        StudentList screen = openService("50001", "211");
        View page = page(screen, 0);
        Spinner courses = page.findViewById(R.id.spinnerCourses);
        RecyclerView students = page.findViewById(R.id.rv_students);
        idleUntil(() -> students.getAdapter() != null);

        // The first course's text in the spinner carries " - 1" after the name, as the app builds
        // it.
        assertEquals(2, courses.getAdapter().getCount());
        assertEquals("Data Structures - 1", courses.getAdapter().getItem(0).toString());
        assertEquals(List.of("Sara Ahmad", "Ali Hasan", "Huda Salem"), column(students, R.id.tv_student_name));
        View ali = rowAt(students, 1);
        // Row 1 carries a warning text and the enrolled colour and shows the required marker; row
        // 2 carries the dropped colour and its status.
        assertEquals("First warning: 10% absent", text(ali, R.id.tv_warning));
        assertEquals(colour(screen, R.color.course_enrolled), colour(ali));
        assertEquals(View.VISIBLE, ali.findViewById(R.id.tv_is_required).getVisibility());
        assertEquals(colour(screen, R.color.course_droped), colour(rowAt(students, 2)));
        assertEquals("On probation", text(rowAt(students, 2), R.id.tv_status));
    }

    @Test
    public void aHeadOfDepartmentPicksADepartmentAndACourseOpensItsStudents() {
        StudentList screen = openService("50001", "211");
        View page = page(screen, 1);
        Spinner departments = page.findViewById(R.id.depSpinner);
        RecyclerView courses = page.findViewById(R.id.rv_courses);
        idleUntil(() -> courses.getAdapter() != null);
        // For this user the faculty spinner is GONE, and the course list starts with the first
        // department's courses.
        assertEquals(View.GONE, page.findViewById(R.id.facSpinner).getVisibility());
        assertEquals(List.of("Data Structures", "Algorithms", "Programming I"), column(courses, R.id.tv_course_name));

        departments.setSelection(1, false);
        // Picking the second department reloads the course list from the backend; the wait ends
        // once it holds that department's two courses.
        idleUntil(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Dr. Layla Nasser", "Dr. Nadia Faris"), column(courses, R.id.tv_instructor));
        rowAt(courses, 1).performClick();
        // The click opens the student screen only after a backend answer, so the test waits until
        // an intent has been started.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The system hands the students on through a parcel.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StaffCourseStudentActivity list = start(StaffCourseStudentActivity.class, Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        RecyclerView students = list.findViewById(R.id.rv_students);
        // The test reads the rows right after one idle, so the student list must be filled and
        // laid out by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Yousef Odeh", "Maha Darwish"), column(students, R.id.tv_student_name));
        assertEquals(colour(list, R.color.course_enrolled), colour(rowAt(students, 0)));
        assertEquals(View.VISIBLE, rowAt(students, 1).findViewById(R.id.tv_is_required).getVisibility());
        // The first student has no warning, so its warning layout is GONE, while the second shows
        // the required marker.
        assertEquals(View.GONE, rowAt(students, 0).findViewById(R.id.warning_layout).getVisibility());
    }

    @Test
    public void aDeanPicksAFacultyAndSeesTheCoursesOfItsFirstDepartment() {
        StudentList screen = openService("50009", "211");
        View page = page(screen, 1);
        RecyclerView courses = page.findViewById(R.id.rv_courses);
        idleUntil(() -> courses.getAdapter() != null);
        Spinner faculties = page.findViewById(R.id.facSpinner);
        // For this user the faculty spinner shows; its first faculty's first department drives the
        // course list, whose codes are read below.
        assertEquals(View.VISIBLE, faculties.getVisibility());
        assertEquals("Science", faculties.getAdapter().getItem(0).toString());
        assertEquals("Computing", ((Spinner) page.findViewById(R.id.depSpinner)).getAdapter().getItem(0).toString());
        assertEquals(List.of("CS201", "CS301", "CS101"), column(courses, R.id.tv_courseCode));
    }
}
