/*
 * Lets the user pick message recipients from one of five lists loaded from the server: course
 * students, faculty students, faculty staff, department students or department staff. The actor,
 * sendAs and sendTo intent extras choose the list, and the picked recipients go back to the
 * calling screen as an activity result. onCreate reads the extras, starts at most one request
 * through getData, and wires the select-all box, the search box and the done button. Each response
 * handler stores its list and fills the RecyclerView through a new adapter, and typing filters
 * that list into a matching search list and resets any selection. Chosen recipients live in five
 * public static lists that select-all points at the loaded or search list, and sendBackToCOmpose
 * returns the first non-empty one with a result code from 1 to 5.
 */
package com.ats.android.ack.instructor.app.activity.personal.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.CourseStudentsAdapter;
import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.DepartmentStaffAdapter;
import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.DepartmentStudentsAdapter;
import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.FacultyStaffAdapter;
import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.FacultyStudentAdapter;
import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.RecyclerViewOnClickItemListener;
import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.instructor.app.entity.messaging.CourseStudentsEntity;
import com.ats.android.ack.instructor.app.entity.messaging.DepartmentStaffEntity;
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStaffEntity;
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStudentsEntity;
import com.ats.android.ack.instructor.app.entity.messaging.StudentStatusLookupEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * State falls into three groups of five lists, one per recipient kind: full lists from the server,
 * search lists filtered from them, and static recipient lists read when the screen closes. For a
 * given mode, only one kind per group is used, as chosen by actor, sendAs and sendTo.
 */
public class SelectRecipientsActivity extends BaseActivityNew {

    private UserSession userPref;
    private RecyclerView recipientsListView;
    RecyclerView.LayoutManager layoutManager;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;
    /**
     * Mode numbers parsed from string extras. Together they choose which list is loaded, searched,
     * selected and drawn, following the table described in the select-all listener.
     */
    private int actor, sendAs, sendTo;
    /**
     * Supplies course number, activity code, section, edition and campus to the course-students
     * request, so course modes need it present.
     */
    private StaffScheduleEntity staffScheduleSelectedEntitie;
    private TextView emptyMsg, titleTV;
    private Button doneBtn;
    /**
     * Read by the department requests for its description and value.
     */
    private UserDepartmentEntity userDepartmentSelectedEntitie;
    /**
     * Read by the faculty requests for its value. It uses the same entity type as the department
     * selection.
     */
    private UserDepartmentEntity userFacultiesSelectedEntitie;
    /**
     * Its value filters the faculty-students and department-students requests.
     */
    private StudentStatusLookupEntity studentStatusLookupSelectedEntitie;
    public boolean searchByID = false, searchByName = false;
    /**
     * Current search text, which stays non-null because the listeners map null to "" before
     * storing it. When it is non-empty, the search lists are the ones drawn and selected instead
     * of the full lists.
     */
    public String saerchText = "";
    private SearchView searchForUserSV;
    private CheckBox selectAllCB;
    /**
     * Static, so it is shared by every instance and readable from other classes. onCreate resets
     * it, select-all sets it true, and unchecking, including the uncheck caused by any search
     * change, sets it false.
     */
    public static boolean isSelectAllSelected;
    /* responses */

    private List<CourseStudentsEntity> CourseStudentsEntityResponse = new ArrayList<>();
    /**
     * Full lists start as empty lists and are replaced whole by the response handlers. Before a
     * response arrives, or after a failure, search and select-all see no entries.
     */
    private List<FacultyStaffEntity> faciltyStaffEntityResponse = new ArrayList<>();
    private List<FacultyStudentsEntity> departmentStudentEntityResponse = new ArrayList<>();
    private List<FacultyStudentsEntity> facultyStudentsEntityResponse = new ArrayList<>();
    private List<DepartmentStaffEntity> departmentStaffEntityResponse = new ArrayList<>();
    /* search response*/

    private List<CourseStudentsEntity> searchCourseStudentsEntityResponse = new ArrayList<>();
    /**
     * Hold the full-list entries whose ID or name matches the search text. setUpBeforeSearch
     * refills them in place and empties them when the text becomes empty.
     */
    private List<FacultyStaffEntity> searchfaciltyStaffEntityResponse = new ArrayList<>();
    private List<FacultyStudentsEntity> searchdepartmentStudentEntityResponse = new ArrayList<>();
    private List<FacultyStudentsEntity> searchfacultyStudentsEntityResponse = new ArrayList<>();
    private List<DepartmentStaffEntity> searchdepartmentStaffEntityResponse = new ArrayList<>();

    /**
     * Recipient lists. Being static, they outlive any one instance of this screen, and
     * sendBackToCOmpose reads them when the user presses done.
     */
    public static List<CourseStudentsEntity> courseStudentsListOfRecipients = new ArrayList<>();
    public static List<FacultyStaffEntity> faciltyStaffEntityResponseListOfRecipients = new ArrayList<>();
    public static List<FacultyStudentsEntity> departmentStudentEntityResponseListOfRecipients = new ArrayList<>();
    public static List<FacultyStudentsEntity> facultyStudentsEntityResponseListOfRecipients = new ArrayList<>();
    public static List<DepartmentStaffEntity> departmentStaffEntityResponseListOfRecipients = new ArrayList<>();


    /**
     * Startup order: reset the selection state, show the loading dialog, read the extras, start
     * the request, then find the views and attach the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSelectAllSelected = false;
        showLoadingDialog();
        layoutManager = new LinearLayoutManager(this);
        // Empties the static lists in place, so a new screen starts with no recipients left over
        // from an earlier one.
        courseStudentsListOfRecipients.clear();
        faciltyStaffEntityResponseListOfRecipients.clear();
        departmentStudentEntityResponseListOfRecipients.clear();
        facultyStudentsEntityResponseListOfRecipients.clear();
        departmentStaffEntityResponseListOfRecipients.clear();
        userPref = new UserSession(this);
        // The extras bundle must be present, and actor, sendAs and sendTo must be numeric strings.
        // Integer.parseInt throws NumberFormatException on null or on other text.
        Bundle b = getIntent().getExtras();
        userServicesBean = (UserServicesBean) b.getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.activity_select_recipients, userServicesBean);
        actor = Integer.parseInt(getIntent().getStringExtra("actor"));
        sendAs = Integer.parseInt(getIntent().getStringExtra("sendAs"));
        sendTo = Integer.parseInt(getIntent().getStringExtra("sendTo"));
        // getSerializable yields null for an absent key. Each request dereferences its own
        // entities, so course modes need the schedule entity, faculty modes the faculty entity,
        // department modes the department entity, and student lists also need the status entity.
        staffScheduleSelectedEntitie = (StaffScheduleEntity) b.getSerializable("staffScheduleSelectedEntitie");
        userDepartmentSelectedEntitie = (UserDepartmentEntity) b.getSerializable("userDepartmentSelectedEntitie");
        userFacultiesSelectedEntitie = (UserDepartmentEntity) b.getSerializable("userFacultiesSelectedEntitie");
        studentStatusLookupSelectedEntitie = (StudentStatusLookupEntity) b.getSerializable("studentStatusLookupSelectedEntitie");

        // The request is started before the views below are looked up, although its handlers use
        // emptyMsg and recipientsListView, which are assigned further down in this method.
        getData();
        recipientsListView = findViewById(R.id.listViewNames);
        titleTV = findViewById(R.id.titleTV);
        selectAllCB = findViewById(R.id.selectAllCB);
        // CompoundButton calls this listener only when the checked state really changes. So
        // setChecked(false) in setUpBeforeSearch reaches the unchecked branch only when the box
        // had been checked.
        selectAllCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean selectAll) {
                // Select-all uses the same mode table as getData. sendAs 0 with sendTo 0 means
                // course students for actor 0 and 1. sendAs 1 means faculty lists for actor 0 and
                // department lists for actor 1, with sendTo 0 for students and 1 for staff. Actor
                // 2 always means course students. While a search is typed its results are selected,
                // even none, otherwise the whole loaded list.
                if (selectAll) {
                    switch (actor) {
                        case 0:
                            switch (sendAs) {
                                case 0:
                                    if (sendTo == 0) {
                                        if (!saerchText.isEmpty()) {
                                            // Assigns the displayed list object itself rather than
                                            // a copy, so the recipients and the shown rows are the
                                            // same list until newRecipientLists replaces the
                                            // recipient reference.
                                            courseStudentsListOfRecipients = searchCourseStudentsEntityResponse;
                                        } else {
                                            courseStudentsListOfRecipients = CourseStudentsEntityResponse;
                                        }
                                        fillCourseStudentsAdapter(courseStudentsListOfRecipients);
                                    }
                                    // With actor 0, sendAs 0 and a sendTo other than 0, nothing is
                                    // assigned, yet the flag below is still set and the screen is
                                    // redrawn.
                                    break;
                                case 1:
                                    switch (sendTo) {
                                        case 0:
                                            if (!saerchText.isEmpty()) {
                                                facultyStudentsEntityResponseListOfRecipients = searchfacultyStudentsEntityResponse;
                                            } else {
                                                facultyStudentsEntityResponseListOfRecipients = facultyStudentsEntityResponse;
                                            }
                                            fillFacultyStudentsAdapter(facultyStudentsEntityResponseListOfRecipients);
                                            break;
                                        case 1:
                                            if (!saerchText.isEmpty()) {
                                                faciltyStaffEntityResponseListOfRecipients = searchfaciltyStaffEntityResponse;
                                            } else {
                                                faciltyStaffEntityResponseListOfRecipients = faciltyStaffEntityResponse;
                                            }
                                            fillFacultyStaffAdapter(faciltyStaffEntityResponseListOfRecipients);
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 1:
                            switch (sendAs) {
                                case 0:
                                    if (sendTo == 0) {
                                        if (!saerchText.isEmpty()) {
                                            courseStudentsListOfRecipients = searchCourseStudentsEntityResponse;
                                        } else {
                                            courseStudentsListOfRecipients = CourseStudentsEntityResponse;
                                        }
                                        fillCourseStudentsAdapter(courseStudentsListOfRecipients);
                                    }
                                    break;
                                case 1:
                                    switch (sendTo) {
                                        case 0:
                                            if (!saerchText.isEmpty()) {
                                                departmentStudentEntityResponseListOfRecipients = searchdepartmentStudentEntityResponse;
                                            } else {
                                                departmentStudentEntityResponseListOfRecipients = departmentStudentEntityResponse;
                                            }
                                            fillDepartmentStudentAdapter(departmentStudentEntityResponseListOfRecipients);
                                            break;
                                        case 1:
                                            if (!saerchText.isEmpty()) {
                                                departmentStaffEntityResponseListOfRecipients = searchdepartmentStaffEntityResponse;
                                            } else {
                                                departmentStaffEntityResponseListOfRecipients = departmentStaffEntityResponse;
                                            }
                                            fillDepartmentStaffAdapter(departmentStaffEntityResponseListOfRecipients);
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 2:
                            // Actor 2 ignores sendAs and sendTo and goes straight to course
                            // students, matching getData.
                            if (!saerchText.isEmpty()) {
                                courseStudentsListOfRecipients = searchCourseStudentsEntityResponse;
                            } else {
                                courseStudentsListOfRecipients = CourseStudentsEntityResponse;
                            }
                            fillCourseStudentsAdapter(courseStudentsListOfRecipients);
                            break;
                    }
                    // The flag is set after the fill above, so the adapter rebuilt by
                    // selectAndSearchAll is the one created while the flag is true.
                    isSelectAllSelected = true;
                    selectAndSearchAll();
                } else {
                    // Unchecking clears the flag, empties the recipient lists and redraws.
                    isSelectAllSelected = false;
                    newRecipientLists();
                    selectAndSearchAll();
                }
            }
        });
        searchForUserSV = findViewById(R.id.searchForUserSV);
        searchForUserSV.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and change both go through setUpBeforeSearch, so each keystroke refilters
                // and drops the current selection. Returning false keeps the SearchView's default
                // handling.
                query = query == null ? "" : query;
                setUpBeforeSearch(query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                newText = newText == null ? "" : newText;
                setUpBeforeSearch(newText);
                return false;
            }
        });

        // Resets the search state to empty text. Returning false lets the SearchView clear its
        // field and close as it normally does.
        searchForUserSV.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setUpBeforeSearch("");
                return false;
            }
        });
        emptyMsg = findViewById(R.id.emptyMsg);
        doneBtn = findViewById(R.id.doneBtn);
        // Done hands the picked recipients back to the caller and closes the screen.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBackToCOmpose();
            }
        });
    }

    /**
     * Lists are tested in a fixed order and the first non-empty one wins: course students give
     * code 1, faculty staff 2, department students 3, faculty students 4 and department staff 5.
     * For example, with three department staff picked and the rest empty, the result is code 5
     * carrying that list under its own key. If nothing is picked, the code is 0 and the intent has
     * no extras.
     */
    void sendBackToCOmpose() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        if (courseStudentsListOfRecipients.size() > 0) {
            // putSerializable stores the list object itself through the Serializable cast, under a
            // key named after the list, which the caller pairs with the result code.
            bundle.putSerializable("courseStudentsListOfRecipients", (Serializable) courseStudentsListOfRecipients);
            data.putExtras(bundle);
            setResult(1, data);
        } else if (faciltyStaffEntityResponseListOfRecipients.size() > 0) {
            bundle.putSerializable("faciltyStaffEntityResponseListOfRecipients", (Serializable) faciltyStaffEntityResponseListOfRecipients);
            data.putExtras(bundle);
            setResult(2, data);
        } else if (departmentStudentEntityResponseListOfRecipients.size() > 0) {
            bundle.putSerializable("departmentStudentEntityResponseListOfRecipients", (Serializable) departmentStudentEntityResponseListOfRecipients);
            data.putExtras(bundle);
            setResult(3, data);
        } else if (facultyStudentsEntityResponseListOfRecipients.size() > 0) {
            bundle.putSerializable("facultyStudentsEntityResponseListOfRecipients", (Serializable) facultyStudentsEntityResponseListOfRecipients);
            data.putExtras(bundle);
            setResult(4, data);
        } else if (departmentStaffEntityResponseListOfRecipients.size() > 0) {
            bundle.putSerializable("departmentStaffEntityResponseListOfRecipients", (Serializable) departmentStaffEntityResponseListOfRecipients);
            data.putExtras(bundle);
            setResult(5, data);
        } else {
            setResult(0, data);
        }
        // overridePendingTransition is called right after finish, where it sets the fade animation
        // used for this exit.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * Replays the fall-down entry animation. It installs the layout animation, reports a data
     * change to the adapter, and schedules the animation for the next layout pass. getAdapter is
     * dereferenced, so an adapter must already be set; the fill methods call this right after
     * setAdapter.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    /**
     * Gives each of the five recipient lists a new empty list. They are not cleared in place,
     * because select-all makes them the very response or search lists that the screen shows.
     */
    void newRecipientLists() {
        courseStudentsListOfRecipients = new ArrayList<>();
        faciltyStaffEntityResponseListOfRecipients = new ArrayList<>();
        departmentStudentEntityResponseListOfRecipients = new ArrayList<>();
        facultyStudentsEntityResponseListOfRecipients = new ArrayList<>();
        departmentStaffEntityResponseListOfRecipients = new ArrayList<>();
    }

    /**
     * Applies a new search text by storing it, unchecking select-all, giving the recipients new
     * empty lists, refiltering the loaded list and redrawing. Any earlier selection is lost
     * whether the text grew, shrank or was cleared.
     */
    void setUpBeforeSearch(String text) {
        saerchText = text;
        // If the box was checked, its listener runs here and already sees the new text when it
        // redraws.
        selectAllCB.setChecked(false);
        // Runs before any search list is cleared below. Recipient lists that select-all had
        // pointed at a search list are replaced first, so the clearing cannot reach them.
        newRecipientLists();

        // With empty text, the title returns and every search list is emptied. selectAndSearchAll
        // then draws the full list because saerchText is empty.
        if (text.equals("") || text.isEmpty()) {
            titleTV.setVisibility(View.VISIBLE);
            searchCourseStudentsEntityResponse.clear();
            searchfacultyStudentsEntityResponse.clear();
            searchfaciltyStaffEntityResponse.clear();
            searchdepartmentStudentEntityResponse.clear();
            searchdepartmentStaffEntityResponse.clear();
        } else {
            titleTV.setVisibility(View.GONE);
            // Only the first non-empty full list is searched, in the order course students,
            // faculty staff, faculty students, department staff, department students. getData
            // starts at most one request, so at most one of them can hold data.
            if (CourseStudentsEntityResponse.size() > 0) {
                searchCourseStudentsEntityResponse.clear();
                char firstChar = text.charAt(0);
                // A leading digit searches IDs; anything else searches names. For example, "20"
                // matches any ID containing 20, "ali" matches the name "Ali Hasan", and "a1" is
                // looked up by name. Pattern.quote makes the text literal and (?i) ignores case,
                // so "a.b" matches only those three characters.
                if (text.matches("[0-9].*")) {
                    for (int i = 0; i < CourseStudentsEntityResponse.size(); i++) {
                        if (CourseStudentsEntityResponse.get(i).getStudentId().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchCourseStudentsEntityResponse.add(CourseStudentsEntityResponse.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < CourseStudentsEntityResponse.size(); i++) {
                        if (CourseStudentsEntityResponse.get(i).getStudentName().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchCourseStudentsEntityResponse.add(CourseStudentsEntityResponse.get(i));
                        }
                    }
                }


            } else if (faciltyStaffEntityResponse.size() > 0) {
                searchfaciltyStaffEntityResponse.clear();
                char firstChar = text.charAt(0);
                // Staff lists apply the same digit rule to the instructor ID and instructor name.
                if (text.matches("[0-9].*")) {
                    for (int i = 0; i < faciltyStaffEntityResponse.size(); i++) {
                        if (faciltyStaffEntityResponse.get(i).getInstructorId().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchfaciltyStaffEntityResponse.add(faciltyStaffEntityResponse.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < faciltyStaffEntityResponse.size(); i++) {
                        if (faciltyStaffEntityResponse.get(i).getInstructorName().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchfaciltyStaffEntityResponse.add(faciltyStaffEntityResponse.get(i));
                        }
                    }
                }
            } else if (facultyStudentsEntityResponse.size() > 0) {
                searchfacultyStudentsEntityResponse.clear();
                char firstChar = text.charAt(0);
                // Faculty students are matched on student ID or name, like course students.
                if (text.matches("[0-9].*")) {
                    for (int i = 0; i < facultyStudentsEntityResponse.size(); i++) {
                        if (facultyStudentsEntityResponse.get(i).getStudentId().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchfacultyStudentsEntityResponse.add(facultyStudentsEntityResponse.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < facultyStudentsEntityResponse.size(); i++) {
                        if (facultyStudentsEntityResponse.get(i).getStudentName().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchfacultyStudentsEntityResponse.add(facultyStudentsEntityResponse.get(i));
                        }
                    }
                }
            } else if (departmentStaffEntityResponse.size() > 0) {
                searchdepartmentStaffEntityResponse.clear();
                char firstChar = text.charAt(0);
                // Department staff use instructor ID or name, as faculty staff do.
                if (text.matches("[0-9].*")) {
                    for (int i = 0; i < departmentStaffEntityResponse.size(); i++) {
                        if (departmentStaffEntityResponse.get(i).getInstructorId().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchdepartmentStaffEntityResponse.add(departmentStaffEntityResponse.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < departmentStaffEntityResponse.size(); i++) {
                        if (departmentStaffEntityResponse.get(i).getInstructorName().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchdepartmentStaffEntityResponse.add(departmentStaffEntityResponse.get(i));
                        }
                    }
                }
            } else if (departmentStudentEntityResponse.size() > 0) {
                searchdepartmentStudentEntityResponse.clear();
                char firstChar = text.charAt(0);
                // Department students share FacultyStudentsEntity and are matched on student ID or
                // name.
                if (text.matches("[0-9].*")) {
                    for (int i = 0; i < departmentStudentEntityResponse.size(); i++) {
                        if (departmentStudentEntityResponse.get(i).getStudentId().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchdepartmentStudentEntityResponse.add(departmentStudentEntityResponse.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < departmentStudentEntityResponse.size(); i++) {
                        if (departmentStudentEntityResponse.get(i).getStudentName().matches("(?i).*" + Pattern.quote(text) + ".*")) {
                            searchdepartmentStudentEntityResponse.add(departmentStudentEntityResponse.get(i));
                        }
                    }
                }
            }
        }
        // Redraws from the search list or the full list, depending on whether the stored text is
        // empty.
        selectAndSearchAll();
    }

    /**
     * Starts the one request named by the mode table; its handler later stores the list and fills
     * the screen. Combinations outside the table, such as actor 0 with sendAs 0 and sendTo 1,
     * start no request and leave every full list empty.
     */
    void getData() {
        switch (actor) {
            case 0:
                switch (sendAs) {
                    case 0:
                        if (sendTo == 0) {
                            getCoursesStudent();
                        }
                        break;
                    case 1:
                        switch (sendTo) {
                            case 0:
                                getFacultyStudent();
                                break;
                            case 1:
                                getFacultyStaff();
                                break;
                        }
                        break;
                }
                break;
            case 1:
                switch (sendAs) {
                    case 0:
                        if (sendTo == 0) {
                            getCoursesStudent();
                        }
                        break;
                    case 1:
                        switch (sendTo) {
                            case 0:
                                getDepartmentStudent();
                                break;
                            case 1:
                                getDepartmentStaff();
                                break;
                        }
                        break;
                }
                break;
            case 2:
                getCoursesStudent();
                break;
        }
    }

    /**
     * Rebuilds the adapter from the mode's search list while a search is typed, even when it found
     * no one, otherwise from the full list. It does nothing while the full list is empty, so the empty message set by the handler
     * stays visible.
     */
    void selectAndSearchAll() {
        switch (actor) {
            case 0:
                switch (sendAs) {
                    case 0:
                        if (sendTo == 0) {
                            // The guard tests the full list, not the search list, so a search with
                            // no hits still installs an adapter over the empty search list.
                            if (CourseStudentsEntityResponse.size() > 0) {
                                if (!saerchText.isEmpty()) {
                                    fillCourseStudentsAdapter(searchCourseStudentsEntityResponse);
                                } else {
                                    fillCourseStudentsAdapter(CourseStudentsEntityResponse);
                                }
                            }
                        }
                        break;
                    case 1:
                        switch (sendTo) {
                            case 0:

                                if (facultyStudentsEntityResponse.size() > 0) {
                                    if (!saerchText.isEmpty()) {
                                        fillFacultyStudentsAdapter(searchfacultyStudentsEntityResponse);
                                    } else {
                                        fillFacultyStudentsAdapter(facultyStudentsEntityResponse);
                                    }
                                }
                                break;
                            case 1:
                                if (faciltyStaffEntityResponse.size() > 0) {
                                    if (!saerchText.isEmpty()) {
                                        fillFacultyStaffAdapter(searchfaciltyStaffEntityResponse);
                                    } else {
                                        fillFacultyStaffAdapter(faciltyStaffEntityResponse);
                                    }
                                }
                                break;
                        }
                        break;
                }
                break;
            case 1:
                switch (sendAs) {
                    case 0:
                        if (sendTo == 0) {
                            if (CourseStudentsEntityResponse.size() > 0) {
                                if (!saerchText.isEmpty()) {
                                    fillCourseStudentsAdapter(searchCourseStudentsEntityResponse);
                                } else {
                                    fillCourseStudentsAdapter(CourseStudentsEntityResponse);
                                }
                            }
                        }
                        break;
                    case 1:
                        switch (sendTo) {
                            case 0:
                                if (departmentStudentEntityResponse.size() > 0) {
                                    if (!saerchText.isEmpty()) {
                                        fillDepartmentStudentAdapter(searchdepartmentStudentEntityResponse);
                                    } else {
                                        fillDepartmentStudentAdapter(departmentStudentEntityResponse);
                                    }
                                }
                                break;
                            case 1:
                                if (departmentStaffEntityResponse.size() > 0) {
                                    if (!saerchText.isEmpty()) {
                                        fillDepartmentStaffAdapter(searchdepartmentStaffEntityResponse);
                                    } else {
                                        fillDepartmentStaffAdapter(departmentStaffEntityResponse);
                                    }
                                }
                                break;
                        }
                        break;
                }
                break;
            // Actor 2 draws course students whatever sendAs and sendTo hold, as getData and
            // select-all do.
            case 2:
                if (CourseStudentsEntityResponse.size() > 0) {
                    if (!saerchText.isEmpty()) {
                        fillCourseStudentsAdapter(searchCourseStudentsEntityResponse);
                    } else {
                        fillCourseStudentsAdapter(CourseStudentsEntityResponse);
                    }
                }
                break;
        }
    }


    /**
     * Requests the students of the selected schedule entry for the current semester of the
     * logged-in session. The app language is turned into a string by concatenation with "". The
     * list arrives in CourseStudentsHndlerListener.
     */
    void getCoursesStudent() {
        ApiStaffHandler.getInstance(this).getCourseStudents(
                "" + userPref.retrieveAppLang(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                staffScheduleSelectedEntitie.getCourseNo(),
                staffScheduleSelectedEntitie.getActivityCode(),
                staffScheduleSelectedEntitie.getSection(),
                staffScheduleSelectedEntitie.getCourseEdition(),
                staffScheduleSelectedEntitie.getCampusNo(),
                new CourseStudentsHndlerListener());

    }

    /**
     * Requests the staff of the selected faculty. It sends the app language, the session's primary
     * language, the faculty value and the current semester, and the result goes to
     * FacultyStaffHndlerListener.
     */
    void getFacultyStaff() {
        ApiStaffHandler.getInstance(this).getFacultyStaff(
                "" + userPref.retrieveAppLang(),
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userFacultiesSelectedEntitie.getValue(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                new FacultyStaffHndlerListener());

    }

    /**
     * Requests the students of the selected faculty with the chosen status value. Unlike the staff
     * requests, it sends no semester.
     */
    void getFacultyStudent() {
        ApiStaffHandler.getInstance(this).getFacultyStudents(
                "" + userPref.retrieveAppLang(),
                userFacultiesSelectedEntitie.getValue(),
                studentStatusLookupSelectedEntitie.getValue(),
                new FacultyStudentHndlerListener());

    }

    /**
     * Department requests send the selected department's description and number.
     */
    void getDepartmentStaff() {
        // Also sends the session's primary language and current semester, as the faculty staff
        // request does.
        ApiStaffHandler.getInstance(this).getDepartmentStaff(
                "" + userPref.retrieveAppLang(),
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userDepartmentSelectedEntitie.getDescription(),
                userDepartmentSelectedEntitie.getValue(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                new DepartmentStaffHndlerListener());

    }

    /**
     * Requests department students by department description and value, filtered by the chosen
     * status value. The result goes to DepartmentStudentHndlerListener.
     */
    void getDepartmentStudent() {
        ApiStaffHandler.getInstance(this).getDepartmentStudents(
                "" + userPref.retrieveAppLang(),
                userDepartmentSelectedEntitie.getDescription(),
                userDepartmentSelectedEntitie.getValue(),
                studentStatusLookupSelectedEntitie.getValue(),
                new DepartmentStudentHndlerListener());
    }


    /**
     * Builds a new adapter around the given list on every call instead of updating an existing
     * one. The list passed in is the one displayed, so search and select-all decide what is shown
     * by which list they pass. The empty message is hidden and the list is shown with the entry
     * animation.
     */
    void fillCourseStudentsAdapter(List<CourseStudentsEntity> l) {
        CourseStudentsAdapter adapter = new CourseStudentsAdapter(this, l,
                new RecyclerViewOnClickItemListener() {
                    @Override
                    public void recyclerViewListClicked(View v, int position) {

                    }
                });
        emptyMsg.setVisibility(View.GONE);
        // The same layoutManager instance is set again on each fill. It serves only this
        // RecyclerView.
        recipientsListView.setLayoutManager(layoutManager);
        recipientsListView.setAdapter(adapter);
        runLayoutAnimation(recipientsListView);
        recipientsListView.setVisibility(View.VISIBLE);

    }

    /**
     * Same steps as the course-student fill, using the department staff adapter.
     */
    void fillDepartmentStaffAdapter(List<DepartmentStaffEntity> l) {
        DepartmentStaffAdapter adapter = new DepartmentStaffAdapter(this, l,
                new RecyclerViewOnClickItemListener() {
                    @Override
                    public void recyclerViewListClicked(View v, int position) {

                    }
                });
        emptyMsg.setVisibility(View.GONE);
        recipientsListView.setLayoutManager(layoutManager);
        recipientsListView.setAdapter(adapter);
        runLayoutAnimation(recipientsListView);
        recipientsListView.setVisibility(View.VISIBLE);

    }

    /**
     * Same steps, using the faculty students adapter over FacultyStudentsEntity rows.
     */
    void fillFacultyStudentsAdapter(List<FacultyStudentsEntity> l) {
        FacultyStudentAdapter adapter = new FacultyStudentAdapter(this, l,
                new RecyclerViewOnClickItemListener() {
                    @Override
                    public void recyclerViewListClicked(View v, int position) {

                    }
                });
        emptyMsg.setVisibility(View.GONE);
        recipientsListView.setLayoutManager(layoutManager);
        recipientsListView.setAdapter(adapter);
        runLayoutAnimation(recipientsListView);
        recipientsListView.setVisibility(View.VISIBLE);

    }

    /**
     * Same steps, using the faculty staff adapter.
     */
    void fillFacultyStaffAdapter(List<FacultyStaffEntity> l) {
        FacultyStaffAdapter adapter = new FacultyStaffAdapter(this, l,
                new RecyclerViewOnClickItemListener() {
                    @Override
                    public void recyclerViewListClicked(View v, int position) {

                    }
                });
        emptyMsg.setVisibility(View.GONE);
        recipientsListView.setLayoutManager(layoutManager);
        recipientsListView.setAdapter(adapter);
        runLayoutAnimation(recipientsListView);
        recipientsListView.setVisibility(View.VISIBLE);

    }

    /**
     * Department students use FacultyStudentsEntity like faculty students, but they get their own
     * adapter.
     */
    void fillDepartmentStudentAdapter(List<FacultyStudentsEntity> l) {
        DepartmentStudentsAdapter adapter = new DepartmentStudentsAdapter(this, l,
                new RecyclerViewOnClickItemListener() {
                    @Override
                    public void recyclerViewListClicked(View v, int position) {

                    }
                });
        emptyMsg.setVisibility(View.GONE);
        recipientsListView.setLayoutManager(layoutManager);
        recipientsListView.setAdapter(adapter);
        runLayoutAnimation(recipientsListView);
        recipientsListView.setVisibility(View.VISIBLE);

    }


    /* handler */
    private class CourseStudentsHndlerListener implements ApiHandlerListener<List<CourseStudentsEntity>> {

        /**
         * Keeps the whole response as the full list before choosing the view, so search and
         * select-all work from it. An empty response shows the empty message and hides the list.
         * The loading dialog opened in onCreate is closed in both cases.
         */
        @Override
        public void onSuccess(List<CourseStudentsEntity> courseStudentsEntities) {
            CourseStudentsEntityResponse = courseStudentsEntities;
            if (courseStudentsEntities.size() > 0) {
                fillCourseStudentsAdapter(CourseStudentsEntityResponse);
            } else {
                emptyMsg.setVisibility(View.VISIBLE);
                recipientsListView.setVisibility(View.GONE);
            }
            dismissLoadingDialog();

        }

        @Override
        public void onFail(Exception ex) {
            Toast.makeText(SelectRecipientsActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            dismissLoadingDialog();
        }
    }

    /* handler */
    private class FacultyStaffHndlerListener implements ApiHandlerListener<List<FacultyStaffEntity>> {

        /**
         * Stores faculty staff as the full list for searching and select-all, then draws it or
         * shows the empty message, and closes the dialog.
         */
        @Override
        public void onSuccess(List<FacultyStaffEntity> faciltyStaffEntities) {
            faciltyStaffEntityResponse = faciltyStaffEntities;
            if (faciltyStaffEntities.size() > 0) {
                fillFacultyStaffAdapter(faciltyStaffEntityResponse);
            } else {
                emptyMsg.setVisibility(View.VISIBLE);
                recipientsListView.setVisibility(View.GONE);
            }
            dismissLoadingDialog();

        }

        /**
         * On failure, the error text is shown for a long toast and the dialog is closed. The staff
         * list stays empty.
         */
        @Override
        public void onFail(Exception ex) {
            Toast.makeText(SelectRecipientsActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            dismissLoadingDialog();
        }
    }

    /* handler */
    private class FacultyStudentHndlerListener implements ApiHandlerListener<List<FacultyStudentsEntity>> {

        /**
         * Stores faculty students and fills the adapter with the same list object just stored.
         */
        @Override
        public void onSuccess(List<FacultyStudentsEntity> facultyStudentsEntities) {
            facultyStudentsEntityResponse = facultyStudentsEntities;
            if (facultyStudentsEntities.size() > 0) {
                fillFacultyStudentsAdapter(facultyStudentsEntities);
            } else {
                emptyMsg.setVisibility(View.VISIBLE);
                recipientsListView.setVisibility(View.GONE);
            }
            dismissLoadingDialog();

        }

        /**
         * Failure leaves the faculty student list empty after showing the message and closing the
         * dialog.
         */
        @Override
        public void onFail(Exception ex) {
            Toast.makeText(SelectRecipientsActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            dismissLoadingDialog();
        }
    }

    /* handler */
    private class DepartmentStudentHndlerListener implements ApiHandlerListener<List<FacultyStudentsEntity>> {

        /**
         * The department students response is kept in departmentStudentEntityResponse, which is
         * the list searched and selected in the actor 1, sendAs 1, sendTo 0 mode.
         */
        @Override
        public void onSuccess(List<FacultyStudentsEntity> facultyStudentsEntities) {
            departmentStudentEntityResponse = facultyStudentsEntities;
            if (facultyStudentsEntities.size() > 0) {
                fillDepartmentStudentAdapter(facultyStudentsEntities);
            } else {
                emptyMsg.setVisibility(View.VISIBLE);
                recipientsListView.setVisibility(View.GONE);
            }
            dismissLoadingDialog();

        }

        /**
         * Same failure handling: the message is shown, the dialog is closed, and no list is
         * replaced.
         */
        @Override
        public void onFail(Exception ex) {
            Toast.makeText(SelectRecipientsActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            dismissLoadingDialog();
        }
    }

    /* handler */
    private class DepartmentStaffHndlerListener implements ApiHandlerListener<List<DepartmentStaffEntity>> {

        /**
         * Stores department staff as the full list, then draws it or shows the empty message
         * before closing the dialog.
         */
        @Override
        public void onSuccess(List<DepartmentStaffEntity> departmentStaffEntities) {
            departmentStaffEntityResponse = departmentStaffEntities;
            if (departmentStaffEntities.size() > 0) {
                fillDepartmentStaffAdapter(departmentStaffEntityResponse);
            } else {
                emptyMsg.setVisibility(View.VISIBLE);
                recipientsListView.setVisibility(View.GONE);
            }
            dismissLoadingDialog();

        }

        /**
         * On failure, the department staff list stays as it started, empty, and only the message
         * and the dialog close happen.
         */
        @Override
        public void onFail(Exception ex) {
            Toast.makeText(SelectRecipientsActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            dismissLoadingDialog();
        }
    }
}
