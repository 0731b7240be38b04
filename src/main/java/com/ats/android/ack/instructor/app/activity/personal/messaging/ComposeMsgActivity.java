/*
 * Lets a staff member write a message and send it to students, to staff, or to a head of
 * department or of faculty, with the choices offered depending on the user's role. onCreate asks
 * the server whether the user is dean of college and then whether they are head of department,
 * which sets actor to 0, 1 or 2. That fills the send-as spinner; its selection fills the send-to
 * spinner, and the send-to selection starts lookups for courses, departments, faculties or
 * statuses and shows or hides the matching layouts. The select button opens
 * SelectRecipientsActivity with those choices, and onActivityResult stores the recipient list it
 * returns. The send button then picks a send method from actor, sendAs and sendTo, and that method
 * posts through ApiStaffHandler, so the three switches must agree with the item order of the
 * spinner lists.
 */
package com.ats.android.ack.instructor.app.activity.personal.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.instructor.app.entity.messaging.CourseStudentsEntity;
import com.ats.android.ack.instructor.app.entity.messaging.DepartmentStaffEntity;
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStaffEntity;
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStudentsEntity;
import com.ats.android.ack.instructor.app.entity.messaging.StudentStatusLookupEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Uses the inherited showLoadingDialog and dismissLoadingDialog around network calls and
 * showMessage for server text and errors, always passing the app language from UserSession.
 */
public class ComposeMsgActivity extends BaseActivityNew {
    /**
     * Label lists that back the spinner adapters; each is cleared and refilled before a new
     * ArrayAdapter is built over it. The course, department, faculty and status labels are added
     * in the same order as their entity lists, so one spinner position indexes both the label and
     * the entity.
     */
    final List<String> sendAsSpinnerList = new ArrayList<>();
    final List<String> sendToSpinnerList = new ArrayList<>();
    final List<String> staffCoursesSpinnerList = new ArrayList<>();
    final List<String> departmentSpinnerList = new ArrayList<>();
    final List<String> facultySpinnerList = new ArrayList<>();
    final List<String> statusSpinnerList = new ArrayList<>();

    private Spinner sendAsSpinner;
    private Spinner sendToSpinner;
    private Spinner staffCoursesSpinner;
    private Spinner departmentSpinner;
    private Spinner facultySpinner;
    private Spinner statusSpinner;

    private RelativeLayout sendAsLo;
    private RelativeLayout sendToLo;
    private RelativeLayout staffCoursesLo;
    private RelativeLayout departmentLo;
    private RelativeLayout facultyLo;
    private RelativeLayout statusLo;
    private RelativeLayout msgTxtLo;

    private Button sendMsg;
    private Button selectRecipiant;
    private EditText msgTxt;


    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;

    private UserSession userPref;

    /**
     * Set only by the two role listeners, so until the dean check answers it holds the default 0,
     * the same value the dean branches use.
     */
    private int actor; // dean is 0, head of department is 1, instructor is 2
    /**
     * Equals the send-as spinner position; an instructor's list has a single entry, so for actor 2
     * only 0 occurs.
     */
    private int sendAs; // staff messaging section is 0, dean or head of department messaging section is 1
    /**
     * Its meaning depends on actor and sendAs: with actor 2 and sendAs 0, position 2 is head of
     * faculty, while with actor 0 and sendAs 1, position 1 is instructor.
     */
    private int sendTo; // index of the selected recipient type in the send-to spinner



    /**
     * Set by the courses spinner from staffScheduleEntities at the chosen position and forwarded
     * to SelectRecipientsActivity; it is never reset when the path changes.
     */
    private StaffScheduleEntity staffScheduleSelectedEntitie;
    private List<StaffScheduleEntity> staffScheduleEntities;

    /**
     * Departments and faculties share UserDepartmentEntity but come from separate requests,
     * getUserDepts and getUserFaculties, and are kept in separate fields.
     */
    private UserDepartmentEntity userDepartmentSelectedEntitie;
    private List<UserDepartmentEntity> userDepartmentEntities;

    private UserDepartmentEntity userFacultiesSelectedEntitie;
    private List<UserDepartmentEntity> userFacultiesEntities;

    /**
     * Status choice from the student status lookup; filled only on the dean and HOD own-section
     * student paths.
     */
    private StudentStatusLookupEntity studentStatusLookupSelectedEntitie;
    private List<StudentStatusLookupEntity> studentStatusLookupEntities;


    /**
     * Recipient lists returned by SelectRecipientsActivity, one per result code from 1 to 5 (codes
     * 3 and 4 both hold FacultyStudentsEntity). They start empty so the size checks in the send
     * methods skip kinds never chosen, and each keeps its content until a later result with the
     * same code replaces it.
     */
    List<CourseStudentsEntity> courseStudentsListOfRecipients = new ArrayList<>();
    List<FacultyStaffEntity>    faciltyStaffEntityResponseListOfRecipients = new ArrayList<>();
    List<FacultyStudentsEntity>    departmentStudentEntityResponseListOfRecipients = new ArrayList<>();
    List<FacultyStudentsEntity>    facultyStudentsEntityResponseListOfRecipients = new ArrayList<>();
    List<DepartmentStaffEntity>   departmentStaffEntityResponseListOfRecipients = new ArrayList<>();


    /**
     * Builds the screen and wires every listener; getActor is called after the spinners are looked
     * up because its listeners set adapters on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // The dialog stays up until the role lookup answers, since both role listeners dismiss it
        // on success and on failure.
        showLoadingDialog();
        userPref = new UserSession(ComposeMsgActivity.this);

        // The same services bean is forwarded to SelectRecipientsActivity in
        // sendToSelectRecipients.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(ComposeMsgActivity.this, R.layout.activity_compose, userServicesBean);

        sendAsLo = (RelativeLayout) findViewById(R.id.sendAsLo);
        sendToLo = (RelativeLayout) findViewById(R.id.sendToLo);
        staffCoursesLo = (RelativeLayout) findViewById(R.id.staffCoursesLo);
        departmentLo = (RelativeLayout) findViewById(R.id.departmentLo);
        facultyLo = (RelativeLayout) findViewById(R.id.facultyLo);
        statusLo = (RelativeLayout) findViewById(R.id.statusLo);
        msgTxtLo = (RelativeLayout) findViewById(R.id.msgTxtLo);


        sendAsSpinner = (Spinner) findViewById(R.id.sendAsSpinner);
        sendToSpinner = (Spinner) findViewById(R.id.sendToSpinner);
        staffCoursesSpinner = (Spinner) findViewById(R.id.staffCoursesSpinner);
        facultySpinner = (Spinner) findViewById(R.id.facultySpinner);
        departmentSpinner = (Spinner) findViewById(R.id.departmentSpinner);
        statusSpinner = (Spinner) findViewById(R.id.statusSpinner);


        // Starts role detection; every later spinner is filled only through the chain that begins
        // when its listeners set actor and fill the send-as spinner.
        getActor();


        selectRecipiant = (Button) findViewById(R.id.selectRecivers);
        sendMsg = (Button) findViewById(R.id.sendMsg);

        msgTxt = (EditText) findViewById(R.id.msgTxt);



        // Opens SelectRecipientsActivity with the current choices; the picked recipients come back
        // through onActivityResult under request code 1.
        selectRecipiant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               sendToSelectRecipients();
            }
        });


        // Dispatches on actor, then sendAs, then sendTo; each sendTo case must match the item
        // order built by the setSendTo methods. Example: an HOD (actor 1) in the staff section
        // (sendAs 0) picking position 1, head of faculty, calls sendMessageToHoDorDoC with the
        // DEAN sender type. A combination with no case, such as sendAs 1 for an instructor, sends
        // nothing.
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (actor){
                    //dean is 0 // HOD is 1 // Instructor is 2
                    case 0:{
                        switch (sendAs){
                            // staff section is 0 // dean section is 1
                            case 0:{
                                switch(sendTo){
                                // students is 0 // head of department is 1
                                    case 0:{
                                        sendMessageToStudents();
                                        }break;
                                    case 1:{
                                        // Dean, staff section, position 1 of the list from
                                        // setSendToStaffSpinnerForDean; the sender type becomes a
                                        // String by concatenation with an empty string.
                                        sendMessageToHoDorDoC(""+Constant.SENDER_TYPE.HEADOFDEPARTMENT.senderType);
                                    }break;
                                }
                            }break;

                            case 1:{
                                switch(sendTo){
                                // students is 0 // instructor is 1
                                    case 0:{
                                        // In the dean's own section the students and instructor
                                        // paths use the same methods as the HOD's own section;
                                        // which recipient list goes out is decided inside those
                                        // methods.
                                        sendMessageToStudentsHoDorDoc();
                                    }break;
                                    case 1:{
                                        sendMessageToStaffHoDorDoc();
                                    }break;
                                }
                            }break;
                        }
                    }break;
                    case 1:{
                        switch (sendAs){
                            // staff section is 0 // head of department section is 1
                            case 0:{
                                switch(sendTo){
                                    // students is 0 // head of faculty is 1
                                    case 0:{
                                        sendMessageToStudents();
                                    }break;
                                    case 1:{
                                        // For an HOD the direct message targets the head of
                                        // faculty, so the DEAN sender type is passed instead of
                                        // HEADOFDEPARTMENT.
                                        sendMessageToHoDorDoC(""+Constant.SENDER_TYPE.DEAN.senderType);
                                    }break;

                                }
                            }break;
                            case 1:{
                                switch(sendTo){
                                    // students is 0 // instructor is 1
                                    case 0:{
                                        sendMessageToStudentsHoDorDoc();
                                    }break;
                                    case 1:{
                                        sendMessageToStaffHoDorDoc();
                                    }break;

                                }
                            }break;
                        }

                    }break;
                    case 2:{
                        switch (sendAs){
                            case 0:{
                                switch(sendTo){
                                    //Students 0 // Head Of Department 1 // Head of Facilty 2
                                    case 0:{
                                        sendMessageToStudents();
                                    }break;
                                    case 1:{
                                        // Instructor positions 1 and 2 differ only in the sender
                                        // type: HEADOFDEPARTMENT for 1 and DEAN for 2.
                                        sendMessageToHoDorDoC(""+Constant.SENDER_TYPE.HEADOFDEPARTMENT.senderType);

                                    }break;
                                    case 2:{
                                        sendMessageToHoDorDoC(""+Constant.SENDER_TYPE.DEAN.senderType);

                                    }break;

                                }
                            }break;
                        }

                    }break;
                }
            }
        });


        sendAsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The position is stored before setSendToSpinner runs because that method switches
                // on sendAs to pick the send-to list.
                sendAs = i;
                // Setting a new adapter makes the Android Spinner report a selection for the first
                // item, which runs the send-to listener below against the new list.
                setSendToSpinner();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        sendToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Stored first because setProperRemaingSpinners switches on sendTo.
                sendTo = i;
                setProperRemaingSpinners();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        staffCoursesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The position indexes staffScheduleEntities directly, because
                // StaffScheduleHandlerListener added one label per entity in list order.
                staffScheduleSelectedEntitie = staffScheduleEntities.get(i);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        facultySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same indexing rule as the courses spinner, over the faculties list built by
                // UserFacultyHandlerListener.
                userFacultiesSelectedEntitie = userFacultiesEntities.get(i);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same indexing rule, over the departments list built by
                // UserDepartmentHandlerListener.
                userDepartmentSelectedEntitie = userDepartmentEntities.get(i);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same indexing rule, over the status list built by StatusHandlerListener.
                studentStatusLookupSelectedEntitie =  studentStatusLookupEntities.get(i);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * First step of role detection, keyed by the staff instructor id; DeanOfCollegeHandlerListener
     * either settles on actor 0 or starts the head-of-department check.
     */
    void getActor(){
        ApiStaffHandler.getInstance(ComposeMsgActivity.this).isUserDeanOfCollege(userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(),new DeanOfCollegeHandlerListener());
    }

    /**
     * Dean and HOD get two sections, staff plus their own, while an instructor gets only the staff
     * section; any other actor value leaves the spinner untouched.
     */
    void setSendAsSpinners(){
        switch (actor){
            case 0:{
                setSendAsSpinnerForDean();
            }break;
            case 1:{
                setSendAsSpinnerForHOD();
            }break;
            case 2:{
                setSendAsSpinnerForInstructor();
            }break;
        }
    }

    /**
     * Dean and HOD both use setDeanOrHOdMessagingSectionSpinner in their own section (sendAs 1),
     * giving students at 0 and instructor at 1; actor 2 has only a staff-section list.
     */
    void setSendToSpinner(){
        switch (actor){
            case 0:{
                switch (sendAs){
                    case 0:{
                        setSendToStaffSpinnerForDean();
                    }break;
                    case 1:{
                        setDeanOrHOdMessagingSectionSpinner();
                    }break;
                }
            }break;
            case 1:{
                switch (sendAs){
                    case 0:{
                        setSendToStaffSpinnerForHOD();

                    }break;
                    case 1:{
                        setDeanOrHOdMessagingSectionSpinner();
                    }break;
                }
            }break;
            case 2:{
                switch (sendAs){
                    case 0:{
                        setSendToStaffSpinnerForInstructor();

                    }break;
                }
            }break;
        }
    }

    /**
     * Runs after each send-to choice: it starts the lookups the chosen path needs and hides
     * layouts that path doesn't use. The fetch methods hide msgTxtLo, and their success listeners
     * show the matching layout and the select button. Direct messages to a head of department or
     * faculty instead show msgTxtLo and hide the button, since sendMessageToHoDorDoC takes no
     * recipient list. Layouts not named in a case keep their earlier visibility.
     */
    void setProperRemaingSpinners(){
        switch (actor){
            //dean is 0 // HOD is 1 // Instructor is 2
            case 0:{
                switch (sendAs){
                    // staff section is 0 // dean section is 1
                    case 0:{
                       switch(sendTo){
                           // students is 0 // head of department is 1
                           case 0:{
                                // StaffScheduleHandlerListener is what makes staffCoursesLo and
                                // the select button visible once courses arrive; the lines below
                                // hide layouts used by other paths.
                                setStaffCoursesSpinner();
                                staffCoursesLo.setVisibility(View.GONE);
                                statusLo.setVisibility(View.GONE);
                                facultyLo.setVisibility(View.GONE);
                                selectRecipiant.setVisibility(View.GONE);
                            }break;
                           case 1:{
                               // Direct message: only the text box is needed, so course selection
                               // and recipient picking are hidden.
                               msgTxtLo.setVisibility(View.VISIBLE);
                               staffCoursesLo.setVisibility(View.GONE);
                               selectRecipiant.setVisibility(View.GONE);
                            }break;
                       }
                    }break;

                    case 1:{
                        switch(sendTo){
                            // students is 0 // instructor is 1
                            case 0:{
                                // The dean's own student path needs a faculty and a status choice,
                                // so two requests start, and each listener shows its own layout.
                                setFacultySpinner();
                                setStatusSpinner();
                                staffCoursesLo.setVisibility(View.GONE);
                            }break;
                            // Dean to instructor needs no course or status filter, so only those
                            // layouts are hidden here.
                            case 1:{
                                staffCoursesLo.setVisibility(View.GONE);
                                statusLo.setVisibility(View.GONE);
                            }break;
                        }
                    }break;
                }
            }
            break;
            case 1:{
                switch (sendAs){
                    // staff section is 0 // head of department section is 1
                    case 0:{
                        switch(sendTo){
                            // students is 0 // head of faculty is 1
                            case 0:{
                                // HOD to course students: the course spinner is loaded and the
                                // department and status layouts from the HOD's own section are
                                // hidden.
                                setStaffCoursesSpinner();
                                msgTxtLo.setVisibility(View.GONE);
                                departmentLo.setVisibility(View.GONE);
                                msgTxtLo.setVisibility(View.GONE);
                                statusLo.setVisibility(View.GONE);
                            }break;
                            case 1:{
                                // HOD to head of faculty is a direct message: selection layouts
                                // are hidden, the text box is shown and no recipients are picked.
                                staffCoursesLo.setVisibility(View.GONE);
                                departmentLo.setVisibility(View.GONE);
                                statusLo.setVisibility(View.GONE);
                                statusLo.setVisibility(View.GONE);
                                selectRecipiant.setVisibility(View.GONE);
                                msgTxtLo.setVisibility(View.VISIBLE);
                            }break;
                        }
                    }break;
                    case 1:{
                        switch(sendTo){
                            // students is 0 // instructor is 1
                            case 0:{
                                staffCoursesLo.setVisibility(View.GONE);
                                msgTxtLo.setVisibility(View.GONE);
                                // The HOD's own student path asks for departments rather than
                                // faculties, plus the status lookup.
                                setDepartmentSpinner();
                                setStatusSpinner();
                            }break;
                            case 1:{
                                staffCoursesLo.setVisibility(View.GONE);
                                msgTxtLo.setVisibility(View.GONE);
                                statusLo.setVisibility(View.GONE);
                            }break;
                        }

                    }break;
                }
            }break;
            case 2:{
                switch (sendAs){
                    case 0:{
                        switch(sendTo){
                            //Students 0 // Head Of Department is 1 or  // Head of faciltiy is 2
                            case 0:{
                                // Instructor to students picks recipients by course, so the text
                                // box stays hidden until onActivityResult shows it.
                                setStaffCoursesSpinner();
                                 msgTxtLo.setVisibility(View.GONE);
                                }break;
                            case 1:{
                                staffCoursesLo.setVisibility(View.GONE);
                                selectRecipiant.setVisibility(View.GONE);
                                msgTxtLo.setVisibility(View.VISIBLE);
                                }break;
                            case 2:{
                                staffCoursesLo.setVisibility(View.GONE);
                                selectRecipiant.setVisibility(View.GONE);
                                msgTxtLo.setVisibility(View.VISIBLE);
                                }break;
                        }
                    }break;
                }
            }break;
        }
    }

    /**
     * Item order fixes the sendAs values: 0 is the staff section and 1 the dean section, as the
     * send button's switch expects.
     */
    void setSendAsSpinnerForDean(){
        sendAsSpinnerList.clear();
        sendAsSpinnerList.add(getResources().getString(R.string.Staff_Messaging_Section));
        sendAsSpinnerList.add(getResources().getString(R.string.Dean_Of_Collage_Messaging_Section));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, sendAsSpinnerList);

        sendAsSpinner.setAdapter(adapter);
    }
    /**
     * Same order for an HOD: staff section at 0 and head of department section at 1.
     */
    void setSendAsSpinnerForHOD(){
        sendAsSpinnerList.clear();
        sendAsSpinnerList.add(getResources().getString(R.string.Staff_Messaging_Section));
        sendAsSpinnerList.add(getResources().getString(R.string.Head_Of_Department_Messaging_Section));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, sendAsSpinnerList);

        sendAsSpinner.setAdapter(adapter);
    }
    /**
     * One item only, so an instructor's sendAs is always 0.
     */
    void setSendAsSpinnerForInstructor(){
        sendAsSpinnerList.clear();
        sendAsSpinnerList.add(getResources().getString(R.string.Staff_Messaging_Section));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, sendAsSpinnerList);

        sendAsSpinner.setAdapter(adapter);
    }
    /**
     * Positions: students 0 and head of department 1, matching the dean's staff-section cases.
     */
    void setSendToStaffSpinnerForDean(){
        sendToSpinnerList.clear();
        sendToSpinnerList.add(getResources().getString(R.string.students));
        sendToSpinnerList.add(getResources().getString(R.string.head_of_department));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, sendToSpinnerList);

        sendToSpinner.setAdapter(adapter);
    }
    /**
     * Positions: students 0 and head of faculty 1, so an HOD's position 1 sends with the DEAN
     * sender type.
     */
    void setSendToStaffSpinnerForHOD(){
        sendToSpinnerList.clear();
        sendToSpinnerList.add(getResources().getString(R.string.students));
        sendToSpinnerList.add(getResources().getString(R.string.head_of_faculty));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, sendToSpinnerList);

        sendToSpinner.setAdapter(adapter);
    }
    /**
     * Positions: students 0, head of department 1, head of faculty 2; the only send-to list with
     * three entries.
     */
    void setSendToStaffSpinnerForInstructor(){
        sendToSpinnerList.clear();
        sendToSpinnerList.add(getResources().getString(R.string.students));
        sendToSpinnerList.add(getResources().getString(R.string.head_of_department));
        sendToSpinnerList.add(getResources().getString(R.string.head_of_faculty));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, sendToSpinnerList);

        sendToSpinner.setAdapter(adapter);
    }

    /**
     * Positions: students 0 and instructor 1, shared by the dean and HOD own sections.
     */
    void setDeanOrHOdMessagingSectionSpinner(){
        sendToSpinnerList.clear();
        sendToSpinnerList.add(getResources().getString(R.string.students));
        sendToSpinnerList.add(getResources().getString(R.string.instructor));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, sendToSpinnerList);

        sendToSpinner.setAdapter(adapter);
    }
    /**
     * Hides the text box until recipients are chosen and requests the current semester's schedule
     * for the login user id; StaffScheduleHandlerListener turns the result into course labels.
     */
    void setStaffCoursesSpinner(){
        msgTxtLo.setVisibility(View.GONE);
        staffCoursesSpinnerList.clear();
        ApiStaffHandler.getInstance(ComposeMsgActivity.this).getStaffSchedule(""+userPref.retrieveAppLang(),userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),userPref.retrieveLoginData().getLoginBean().getUserId(), new StaffScheduleHandlerListener());

    }
    /**
     * Cleared before the request; the listener clears it again before it adds the labels.
     */
    void setDepartmentSpinner(){
        msgTxtLo.setVisibility(View.GONE);
        departmentSpinnerList.clear();
        // Departments are requested for the staff instructor id, with both the app language and
        // the session's primary language.
        ApiStaffHandler.getInstance(ComposeMsgActivity.this).getUserDepts(""+userPref.retrieveAppLang(),userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), new UserDepartmentHandlerListener());

    }
    /**
     * Loads the student status lookup; unlike the other fetch listeners, StatusHandlerListener
     * shows nothing when the list is empty.
     */
    void setStatusSpinner(){
        msgTxtLo.setVisibility(View.GONE);
        statusSpinnerList.clear();
        ApiStaffHandler.getInstance(ComposeMsgActivity.this).getStudentStatusLookup(""+userPref.retrieveAppLang(),userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), new StatusHandlerListener());

    }

    /**
     * Faculties are requested with the same arguments as departments; the result goes to
     * UserFacultyHandlerListener.
     */
    void setFacultySpinner(){
        msgTxtLo.setVisibility(View.GONE);
        facultySpinnerList.clear();
        ApiStaffHandler.getInstance(ComposeMsgActivity.this).getUserFaculties(""+userPref.retrieveAppLang(),userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), new UserFacultyHandlerListener());

    }

    void sendToSelectRecipients(){
        // actor, sendAs and sendTo travel as Strings made by concatenation with an empty string. A
        // selected entity may be null if its spinner was never filled, or may hold a choice from
        // an earlier path, because these fields are never reset.
        Intent myIntent = new Intent(ComposeMsgActivity.this,SelectRecipientsActivity.class);
        myIntent.putExtra("USER_SERVICES_BEAN", userServicesBean);
        // pass all variables needed
        myIntent.putExtra("actor", ""+actor);
        myIntent.putExtra("sendAs", ""+sendAs);
        myIntent.putExtra("sendTo", ""+sendTo);
        myIntent.putExtra("staffScheduleSelectedEntitie",  staffScheduleSelectedEntitie);
        myIntent.putExtra("userDepartmentSelectedEntitie", userDepartmentSelectedEntitie);
        myIntent.putExtra("userFacultiesSelectedEntitie",  userFacultiesSelectedEntitie);
        myIntent.putExtra("studentStatusLookupSelectedEntitie", studentStatusLookupSelectedEntitie);

        startActivityForResult(myIntent, 1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 from sendToSelectRecipients is handled. A missing intent or result
        // code 0, the value of RESULT_CANCELED, hides the text box; codes 1 to 5 each replace one
        // recipient list under its own bundle key and show the text box. Any other code, including
        // RESULT_OK (-1), changes nothing.
        if (requestCode == 1) {
            if (intent != null) {
                Bundle data = intent.getExtras();
                if(resultCode==0){
                    msgTxtLo.setVisibility(View.GONE);
                } else if(resultCode==1){
                    // clear() empties the old list object before the field is pointed at the list
                    // from the bundle; lists stored under other codes keep their content.
                    courseStudentsListOfRecipients.clear();
                    courseStudentsListOfRecipients  = (List<CourseStudentsEntity>) data.getSerializable("courseStudentsListOfRecipients");
                    msgTxtLo.setVisibility(View.VISIBLE);
                }
                else if(resultCode==2){
                     faciltyStaffEntityResponseListOfRecipients.clear();
                     faciltyStaffEntityResponseListOfRecipients = (List<FacultyStaffEntity>)data.getSerializable("faciltyStaffEntityResponseListOfRecipients");
                     msgTxtLo.setVisibility(View.VISIBLE);
                }
                else if(resultCode==3){

                    // Code 3 brings department students, stored as FacultyStudentsEntity like code
                    // 4; both lists are later sent under the same listOfDeptStudents key.
                    departmentStudentEntityResponseListOfRecipients = (List<FacultyStudentsEntity>)data.getSerializable("departmentStudentEntityResponseListOfRecipients");
                    msgTxtLo.setVisibility(View.VISIBLE);
                }
                else if(resultCode==4){
                    facultyStudentsEntityResponseListOfRecipients.clear();
                    facultyStudentsEntityResponseListOfRecipients = (List<FacultyStudentsEntity>)data.getSerializable("facultyStudentsEntityResponseListOfRecipients");
                    msgTxtLo.setVisibility(View.VISIBLE);
                }
                else if(resultCode==5){
                    departmentStaffEntityResponseListOfRecipients.clear();
                    departmentStaffEntityResponseListOfRecipients = (List<DepartmentStaffEntity>)data.getSerializable("departmentStaffEntityResponseListOfRecipients");
                    msgTxtLo.setVisibility(View.VISIBLE);
                }
           } else if(intent==null){
               msgTxtLo.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sends to staff using the faculty staff list (code 2) when it is non-empty and otherwise the
     * department staff list (code 5). With both empty, nothing is sent and no dialog or message
     * appears. Both branches send the same body shape.
     */
    void sendMessageToStaffHoDorDoc(){
        Gson gson = new Gson();
        if(faciltyStaffEntityResponseListOfRecipients.size()>0){
            showLoadingDialog();
            Type type = new TypeToken<List<FacultyStaffEntity>>() {
            }.getType();

            // The body is built as text: Gson serialises the list, and JSONObject.quote escapes
            // the message and wraps it in quotes, so He said "hi" becomes "He said \"hi\"". The
            // session values are put between plain quotes with no escaping. Parsing the text with
            // new JSONObject both checks it and produces the object the API call takes.
            String json = "{\"listOfStaff\":"+gson.toJson(faciltyStaffEntityResponseListOfRecipients,type)+",\"textMsg\":"+JSONObject.quote(msgTxt.getText().toString())+",\"staffId\":\""+userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()+"\",\"currentLocale\":\""+userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()+"\",\"semester\":\""+userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()+"\",\"facultyNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getFacultyNo()+"\",\"deptNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getDepartmentNo()+"\",\"actionTypeDoc\":\"0\",\"actionTypeHoD\":\"0\"}";
            try {
                JSONObject obj = new JSONObject(json);
                ApiStaffHandler.getInstance(ComposeMsgActivity.this).sendMessageToStaffHoDorDoc(obj, new sendMessageListener());
                Log.d("JSONObject ", obj.toString());
            } catch (Throwable t) {
                // When parsing fails, only the log line is written and no request is made.
                Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
            }
        }
        else if(departmentStaffEntityResponseListOfRecipients.size()>0){
            showLoadingDialog();
            Type type = new TypeToken<List<DepartmentStaffEntity>>() {
            }.getType();

            String json = "{\"listOfStaff\":"+gson.toJson(departmentStaffEntityResponseListOfRecipients,type)+",\"textMsg\":"+JSONObject.quote(msgTxt.getText().toString())+",\"staffId\":\""+userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()+"\",\"currentLocale\":\""+userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()+"\",\"semester\":\""+userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()+"\",\"facultyNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getFacultyNo()+"\",\"deptNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getDepartmentNo()+"\",\"actionTypeDoc\":\"0\",\"actionTypeHoD\":\"0\"}";

                try {
                    JSONObject obj = new JSONObject(json);
                    ApiStaffHandler.getInstance(ComposeMsgActivity.this).sendMessageToStaffHoDorDoc(obj, new sendMessageListener());
                    Log.d("JSONObject ", obj.toString());

                } catch (Throwable t) {
                    Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
                }
        }
    }
    /**
     * Sends to students from the dean or HOD section, using faculty students (code 4) when present
     * and otherwise department students (code 3); with both empty nothing happens.
     */
    void sendMessageToStudentsHoDorDoc(){

        if(facultyStudentsEntityResponseListOfRecipients.size()>0){
            showLoadingDialog();
            Gson gson = new Gson();
            Type type = new TypeToken<List<FacultyStudentsEntity>>() {
            }.getType();

            String json = "{\"listOfDeptStudents\":"+gson.toJson(facultyStudentsEntityResponseListOfRecipients,type)+",\"textMsg\":"+JSONObject.quote(msgTxt.getText().toString())+",\"staffId\":\""+userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()+"\",\"currentLocale\":\""+userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()+"\",\"semester\":\""+userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()+"\",\"facultyNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getFacultyNo()+"\",\"deptNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getDepartmentNo()+"\",\"actionTypeDoc\":\"0\",\"actionTypeHoD\":\"0\"}";
            try {
                JSONObject obj = new JSONObject(json);
                ApiStaffHandler.getInstance(ComposeMsgActivity.this).sendMessageToStudentsHoDorDoc(obj, new sendMessageListener());
                Log.d("JSONObject ", obj.toString());
            } catch (Throwable t) {
                Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
            }

        }
        else if(departmentStudentEntityResponseListOfRecipients.size()>0){
            showLoadingDialog();
            Gson gson = new Gson();
            Type type = new TypeToken<List<FacultyStudentsEntity>>() {
            }.getType();
            String json = "{\"listOfDeptStudents\":"+gson.toJson(departmentStudentEntityResponseListOfRecipients,type)+",\"textMsg\":"+JSONObject.quote(msgTxt.getText().toString())+",\"staffId\":\""+userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()+"\",\"currentLocale\":\""+userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()+"\",\"semester\":\""+userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()+"\",\"facultyNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getFacultyNo()+"\",\"deptNo\":\""+userPref.retrieveLoginData().getStaffSessionBean().getDepartmentNo()+"\",\"actionTypeDoc\":\"0\",\"actionTypeHoD\":\"0\"}";

            try {
                JSONObject obj = new JSONObject(json);
                ApiStaffHandler.getInstance(ComposeMsgActivity.this).sendMessageToStudentsHoDorDoc(obj, new sendMessageListener());
                Log.d("JSONObject ", obj.toString());

            } catch (Throwable t) {
                Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
            }
          }
    }
    /**
     * Direct message with no recipient list. It passes the faculty and department numbers,
     * semester, the session-info user id, senderType, locale and the raw text, which is not quoted
     * because it isn't embedded in JSON here. The JSON bodies instead identify the sender by the
     * staff instructor id.
     */
    void sendMessageToHoDorDoC(String senderType){
        showLoadingDialog();
        ApiStaffHandler.getInstance(ComposeMsgActivity.this).sendMessageToHoDorDoC(userPref.retrieveLoginData().getStaffSessionBean().getFacultyNo(),userPref.retrieveLoginData().getStaffSessionBean().getDepartmentNo(),userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),userPref.retrieveLoginData().getSessionInfoBean().getUserId(),senderType,""+userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),msgTxt.getText().toString(), new sendMessageToHoDorDoCListener());

    }
    /**
     * Sends to the course students returned under result code 1; an empty list sends nothing and
     * gives no feedback.
     */
    void sendMessageToStudents(){
        if(courseStudentsListOfRecipients.size()>0) {
            showLoadingDialog();
            Gson gson = new Gson();
            Type type = new TypeToken<List<CourseStudentsEntity>>() {
            }.getType();

            String json = "{\"listOfStudents\":" + gson.toJson(courseStudentsListOfRecipients, type) + ",\"textMsg\":" + JSONObject.quote(msgTxt.getText().toString()) + ",\"staffId\":\"" + userPref.retrieveLoginData().getStaffSessionBean().getInstructorId() + "\",\"currentLocale\":\"" + userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale() + "\",\"semester\":\"" + userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester() + "\",\"facultyNo\":\"" + userPref.retrieveLoginData().getStaffSessionBean().getFacultyNo() + "\",\"deptNo\":\"" + userPref.retrieveLoginData().getStaffSessionBean().getDepartmentNo() + "\",\"actionTypeDoc\":\"0\",\"actionTypeHoD\":\"0\"}";
            try {
                JSONObject obj = new JSONObject(json);
                ApiStaffHandler.getInstance(ComposeMsgActivity.this).sendMessageToStudents(obj, new sendMessageListener());
                Log.d("JSONObject ", obj.toString());
            } catch (Throwable t) {
                Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
            }
        }
    }

    /**
     * Compares the reply as trimmed text, so "true" with surrounding whitespace counts but "TRUE"
     * does not. Any other reply starts the head-of-department check. The dialog is dismissed in
     * both branches, including right after that second check starts.
     */
    private class DeanOfCollegeHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String s) {
            if (s.trim().equals("true")) {
                actor = 0;
                setSendAsSpinners();
            } else {
                ApiStaffHandler.getInstance(ComposeMsgActivity.this).isUserHeadOfDepartment(userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(),new isUserHeadOfDepartmentListener());
                }
            dismissLoadingDialog();
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // On failure the send-as layout and the send-to spinner are hidden, which leaves no
            // role menu, and the error text is shown.
            sendAsLo.setVisibility(View.GONE);
            sendToSpinner.setVisibility(View.GONE);
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Second role step: "true" gives actor 1 and anything else gives actor 2; both outcomes fill
     * the send-as spinner.
     */
    private class isUserHeadOfDepartmentListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String s) {
            if (s.trim().equals("true")) {
                actor = 1;
                setSendAsSpinners();
            } else {
                actor = 2;
                setSendAsSpinners();
            }
            dismissLoadingDialog();
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            sendAsLo.setVisibility(View.GONE);
            sendToSpinner.setVisibility(View.GONE);
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Course labels come from getCourseName in list order, keeping positions aligned with
     * staffScheduleEntities. An empty schedule shows the no-data message and leaves the layout and
     * button as they were.
     */
    private class StaffScheduleHandlerListener implements ApiHandlerListener<List<StaffScheduleEntity>> {
        @Override
        public void onSuccess(List<StaffScheduleEntity> staffScheduleEntityList) {

            if (staffScheduleEntityList.size() > 0) {
                staffScheduleEntities =staffScheduleEntityList;
                staffCoursesSpinnerList.clear();
                for (int i = 0; i < staffScheduleEntityList.size(); i++) {
                    staffCoursesSpinnerList.add(staffScheduleEntityList.get(i).getCourseName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComposeMsgActivity.this,
                        R.layout.custom_spinner_item, staffCoursesSpinnerList);

                staffCoursesSpinner.setAdapter(adapter);
                staffCoursesLo.setVisibility(View.VISIBLE);
                selectRecipiant.setVisibility(View.VISIBLE);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Department labels come from getLabel in list order; on success the department layout and the
     * select button are shown.
     */
    private class UserDepartmentHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>> {
        @Override
        public void onSuccess(List<UserDepartmentEntity> userDepartmentList) {

            if (userDepartmentList.size() > 0) {
                userDepartmentEntities = userDepartmentList;
                departmentSpinnerList.clear();
                for (int i = 0; i < userDepartmentList.size(); i++) {
                    departmentSpinnerList.add(userDepartmentList.get(i).getLabel());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComposeMsgActivity.this,
                        R.layout.custom_spinner_item, departmentSpinnerList);

                departmentSpinner.setAdapter(adapter);
                departmentLo.setVisibility(View.VISIBLE);
                selectRecipiant.setVisibility(View.VISIBLE);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Faculties also arrive as UserDepartmentEntity labelled by getLabel, but they fill
     * userFacultiesEntities and facultySpinner.
     */
    private class UserFacultyHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>> {
        @Override
        public void onSuccess(List<UserDepartmentEntity> userDepartmentList) {

            if (userDepartmentList.size() > 0) {
                userFacultiesEntities = userDepartmentList;
                facultySpinnerList.clear();
                for (int i = 0; i < userDepartmentList.size(); i++) {
                    facultySpinnerList.add(userDepartmentList.get(i).getLabel());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComposeMsgActivity.this,
                        R.layout.custom_spinner_item, facultySpinnerList);

                facultySpinner.setAdapter(adapter);
                facultyLo.setVisibility(View.VISIBLE);
                selectRecipiant.setVisibility(View.VISIBLE);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    private class StatusHandlerListener implements ApiHandlerListener<List<StudentStatusLookupEntity>> {
        @Override
        public void onSuccess(List<StudentStatusLookupEntity> studentStatusLookupEntityList) {

            // With no else branch, an empty status list shows no message and leaves statusLo
            // hidden.
            if (studentStatusLookupEntityList.size() > 0) {
                studentStatusLookupEntities = studentStatusLookupEntityList;
                statusSpinnerList.clear();
                for (int i = 0; i < studentStatusLookupEntityList.size(); i++) {
                    statusSpinnerList.add(studentStatusLookupEntityList.get(i).getLabel());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComposeMsgActivity.this,
                        R.layout.custom_spinner_item, statusSpinnerList);

                statusSpinner.setAdapter(adapter);
                statusLo.setVisibility(View.VISIBLE);
                selectRecipiant.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }



    /**
     * The reply to a direct message is shown as a short Toast, while list sends show their reply
     * through showMessage.
     */
    private class sendMessageToHoDorDoCListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String s) {
            dismissLoadingDialog();
            Toast.makeText(ComposeMsgActivity.this, s,
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Shared by the three list-based send methods; the reply text is shown as is, and on failure
     * the stack trace is also printed.
     */
    private class sendMessageListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String s) {
            dismissLoadingDialog();
            showMessage(s,userPref.retrieveAppLang());
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(),userPref.retrieveAppLang());
            e.printStackTrace();
        }
    }
}
