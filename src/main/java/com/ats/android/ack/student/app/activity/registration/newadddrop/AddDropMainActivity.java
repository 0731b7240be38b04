/*
 * Shows the student's add/drop registration screen: GPA, load-hour limits, total selected credit
 * hours and a swipeable list of selected courses, all read from the shared AddDropSingliton state.
 * onResume calls refreshData, which either fetches registered courses from the server when
 * isFirstEnter is set, or rebuilds the list from what the singleton already holds through
 * fillHoursAndRefreshAdapter. Swiping a row and tapping delete hands the course to
 * AddDropBuissness and rebuilds the list. The confirm button asks for confirmation and the stored
 * password, then posts the selected courses, the courses to delete and session data as one JSON
 * object; success clears the delete list and reloads from the server. Other buttons open
 * AvailableCoursesActivity, DetailsActivity and RetriveActivity, each given the same
 * USER_SERVICES_BEAN extra.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropBuissness;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropSingliton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.SessionInfoBean;
import com.ats.android.ack.student.app.entity.aauj.login.StudentSessionBean;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.CourseGroupsYearlyEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.DoRegisterBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.MajorInfoBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;
import com.ats.android.ack.student.app.util.Util;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;
import com.ats.android.ack.student.app.util.swipe.SwipeMenu;
import com.ats.android.ack.student.app.util.swipe.SwipeMenuCreator;
import com.ats.android.ack.student.app.util.swipe.SwipeMenuItem;
import com.ats.android.ack.student.app.util.swipe.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on BaseActivityNew for showFramelayoutFromUserServise, showLoadingDialog,
 * dismissLoadingDialog, showMessage and showErrorMessage; the course data itself is kept in
 * AddDropSingliton rather than in fields of this class.
 */
public class AddDropMainActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private TextView textViewComulativeGpa;
    private TextView textViewSemesterGpa;
    private TextView textViewTotalHours;
    private TextView max_load_hrs;
    private TextView min_load_hrs;
    private LinearLayout linearStudentYearlyLevel;
    private TextView textViewStudentYearlyLevel;
    private FloatingActionButton imageViewAddCourse;
    private SwipeMenuListView registeredCourses_lv;
    private TextView noData;
    private Button btnConfirm;
    private Button btnRetrieve;
    private ImageView imageViewAddNewCourse;
    private View sideLine;
    /**
     * Sum of the integer credit hours of the selected courses, recomputed from zero on every
     * fillHoursAndRefreshAdapter call and shown in textViewTotalHours.
     */
    private int totalRegisteredHours;
    /**
     * Replaced by a new adapter on each fillHoursAndRefreshAdapter call; the row click listener
     * reads courses from it, so it stays null until that method has run once.
     */
    private AbsenceAdapter adapter;
    /**
     * Holds the most recently created instance, assigned in onCreate and cleared in onDestroy.
     * onBackPressed finishes the activity through this field.
     */
    public static Activity ADDD_ROP_MAIN_ACTIVITY;
    /**
     * When true, the next refreshData fetches registered courses from the server instead of
     * reusing the singleton list, and resets the flag to false right after starting the request. A
     * successful registration sets it back to true; being public and static, other classes can set
     * it as well.
     */
    public static boolean isFirstEnter = false;
    /**
     * Read from the USER_SERVICES_BEAN extra in onCreate and forwarded under the same key to every
     * activity started from this screen.
     */
    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with a serializable USER_SERVICES_BEAN extra or the next line throws.
        Bundle bundle = getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        // Inflates add_drop_main_layout into the base activity's frame; the findViewById calls
        // below only find views after this step.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.add_drop_main_layout, userServicesBean);
        imageViewAddCourse = (FloatingActionButton) findViewById(R.id.imageViewAddCourse);
        // Opens the course picker; when the user comes back, onResume runs refreshData, which
        // rebuilds the list and total hours from the singleton.
        imageViewAddCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDropMainActivity.this, AvailableCoursesActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                AddDropMainActivity.this.startActivity(intent);
            }
        });

        registeredCourses_lv = (SwipeMenuListView) findViewById(R.id.registeredCourses_lv);
        noData = (TextView) findViewById(R.id.noData);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btnRetrieve = (Button) findViewById(R.id.btnRetrieve);

        textViewComulativeGpa = (TextView) findViewById(R.id.textViewComulativeGpa);
        textViewSemesterGpa = (TextView) findViewById(R.id.textViewSemesterGpa);
        max_load_hrs = (TextView) findViewById(R.id.max_load_hrs);
        min_load_hrs = (TextView) findViewById(R.id.min_load_hrs);
        textViewTotalHours = (TextView) findViewById(R.id.textViewTotalHours);
        linearStudentYearlyLevel = (LinearLayout) findViewById(R.id.linearStudentYearlyLevel);
        textViewStudentYearlyLevel = (TextView) findViewById(R.id.textViewStudentYearlyLevel);
        imageViewAddNewCourse = (ImageView) findViewById(R.id.imageViewAddNewCourse);
        // The info icon is forced visible and given the system info drawable; its click listener
        // further down shows the registration tooltip.
        imageViewAddNewCourse.setVisibility(View.VISIBLE);
        imageViewAddNewCourse.setImageResource(android.R.drawable.ic_menu_info_details);
        sideLine = findViewById(R.id.sideLine);
        // Set after the views are bound; onBackPressed finishes the instance held here and
        // onDestroy clears it only if it still points to this instance.
        ADDD_ROP_MAIN_ACTIVITY = this;

        // Every row gets exactly one swipe item, the delete button, so the menu click listener
        // receives index 0 for it.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem openItem = new SwipeMenuItem(AddDropMainActivity.this);
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // Fixed width of 90 dp, converted to pixels by Util.dp2px for the current screen
                // density.
                openItem.setWidth(Util.dp2px(AddDropMainActivity.this, 90));
                openItem.setTitle(getResources().getString(R.string.delete));
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);

            }
        };
        registeredCourses_lv.setMenuCreator(creator);
        registeredCourses_lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The course is read from the list view at the swiped position before anything is
                // removed, so it is the entity shown on that row.
                RegisteredCoursesEntity coursesEntity = (RegisteredCoursesEntity) registeredCourses_lv.getItemAtPosition(position);
                switch (index) {
                    case 0:
                        AddDropBuissness addDropBuissness = new AddDropBuissness();
                        // The business class changes the shared course state for this course;
                        // fillHoursAndRefreshAdapter then recomputes the total and rebuilds the
                        // rows from the singleton's selected courses, so the change shows at once.
                        addDropBuissness.removeCourseFromAttempted(coursesEntity);
                        fillHoursAndRefreshAdapter();
                        break;
                }
                return false;
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration needs two confirmations: this warning dialog, then a password
                // dialog; nothing is sent unless the user accepts both and the typed password
                // matches.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AddDropMainActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getResources().getString(R.string.confirm_request))
                        .setContentText(getResources().getString(R.string.msg_change_status_request))
                        .setConfirmText(getResources().getString(R.string.yes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The warning dialog is closed before the password dialog is built
                                // and shown on top of the activity.
                                sDialog.dismiss();
                                AlertDialog.Builder alert = new AlertDialog.Builder(
                                        AddDropMainActivity.this);
                                alert.setMessage(getResources().getString(R.string.msg_enter_your_password));
                                final EditText input = new EditText(AddDropMainActivity.this);
                                input.setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT));
                                alert.setView(input);
                                alert.setPositiveButton(getResources().getString(R.string.yes),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                String password = input.getText().toString();
                                                // The typed text is compared with the password kept
                                                // in UserSession; on a mismatch only a toast is
                                                // shown and no request is made.
                                                if (userPref.retrievePassword().equals(password)) {
                                                    // The loading dialog opened here is dismissed by
                                                    // DoRegistrationHandlerListener on both success and
                                                    // failure.
                                                    showLoadingDialog();
                                                    Gson gson = new Gson();
                                                    // These TypeTokens give Gson the declared types, so
                                                    // the generic lists serialize with their element
                                                    // type and each bean or scalar with its declared
                                                    // type.
                                                    Type listOfRegister = new TypeToken<List<RegisteredCoursesEntity>>() {
                                                    }.getType();
                                                    Type sessionInfoBean = new TypeToken<SessionInfoBean>() {
                                                    }.getType();
                                                    Type studentSessionBean = new TypeToken<StudentSessionBean>() {
                                                    }.getType();
                                                    Type majorInfoBean = new TypeToken<MajorInfoBean>() {
                                                    }.getType();
                                                    Type stringType = new TypeToken<String>() {
                                                    }.getType();
                                                    Type boolType = new TypeToken<Boolean>() {
                                                    }.getType();
                                                    Type yearlyGroups = new TypeToken<List<CourseGroupsYearlyEntity>>() {
                                                    }.getType();
                                                    // The request body is assembled by concatenating
                                                    // Gson fragments under the keys
                                                    // listOfSelectedCourses, studentSessionBean,
                                                    // majorInfoBean, listOfResgiterCoursesToDelete,
                                                    // configModule, studentExpectedGraduate,
                                                    // studentSystemStudyType, courseGroupsYearly and
                                                    // sessionInfoBean. The newline and tab characters
                                                    // fall between JSON tokens, so they do not change
                                                    // the parsed object. Key spellings are part of the
                                                    // sent data, so renaming any of them changes the
                                                    // request.
                                                    String jsonObject = "{" +
                                                            "\"listOfSelectedCourses\":" + gson.toJson(AddDropSingliton.getInstance().getListOfSelectedCourses()) + "," +
                                                            "\"studentSessionBean\":" + gson.toJson(userPref.retrieveLoginData().getStudentSessionBean(), studentSessionBean) + "," +
                                                            "\"majorInfoBean\":" + gson.toJson(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getMajorInfoBean(), majorInfoBean) + "," +
                                                            "\"listOfResgiterCoursesToDelete\":" + gson.toJson(AddDropSingliton.getInstance().getListOfCoursesToDelete(), listOfRegister) + "," +
                                                            "\"configModule\":" + gson.toJson(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getConfigModule(), stringType) + "," +
                                                            "\n" +
                                                            "\t\"studentExpectedGraduate\":" + gson.toJson(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().isStudentExpectedGraduate(), boolType) + "," +

                                                            "\n" +
                                                            "\t\"studentSystemStudyType\":" + gson.toJson(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getStudentSystemStudyType(), stringType) + "," +

                                                            "\n" +
                                                            "\t\"courseGroupsYearly\":" + gson.toJson(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getListOfCourseGroupsYearlyEntities(), yearlyGroups) + "," +
                                                            "\"sessionInfoBean\":" + gson.toJson(userPref.retrieveLoginData().getSessionInfoBean(), sessionInfoBean) + "}";
                                                    try {
                                                        // Parsing the concatenated text into a JSONObject
                                                        // checks that it is well-formed before sending; any
                                                        // Throwable from parsing or from starting the
                                                        // request lands in the catch below, which logs the
                                                        // raw text.
                                                        JSONObject userObj = new JSONObject(jsonObject);
                                                        // The server's answer arrives later in
                                                        // DoRegistrationHandlerListener, which shows the
                                                        // result and reloads the list on success.
                                                        ApiHandlerNew.getInstance(AddDropMainActivity.this).registerCourses(userObj,
                                                                new DoRegistrationHandlerListener());

                                                        Log.d("JSONObject ", userObj.toString());
                                                    } catch (Throwable t) {
                                                        Log.e("JSONObject ", "Could not parse malformed JSON: \"" + jsonObject + "\"");
                                                    }


                                                } else {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid_password), Toast.LENGTH_SHORT).show();
                                                }
                                                // Closes the password dialog after both the matching
                                                // and the mismatching path.
                                                dialog.dismiss();
                                            }
                                        });

                                alert.setNegativeButton(getResources().getString(R.string.cancel),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.cancel();
                                            }
                                        });
                                alert.show();
                            }
                        }).showCancelButton(true).setCancelText(getResources().getString(R.string.cancel));
                sweetAlertDialog.show();
            }
        });
        registeredCourses_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the course from the current adapter, which was built from the same
                // singleton list the rows were drawn from.
                RegisteredCoursesEntity registeredCoursesEntity = (RegisteredCoursesEntity) adapter.getItem(position);
                Intent intent = new Intent(AddDropMainActivity.this, DetailsActivity.class);
                // Passing the entity as an extra requires RegisteredCoursesEntity to be
                // Serializable or Parcelable; DetailsActivity receives its own deserialized
                // instance.
                intent.putExtra("REGISTERED_COURSES_ENTITY", registeredCoursesEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                AddDropMainActivity.this.startActivity(intent);
            }
        });

        btnRetrieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RetriveActivity only opens when the singleton holds at least one course pending
                // deletion; with an empty list the no-data message is shown instead.
                if (AddDropSingliton.getInstance().getListOfCoursesToDelete().size() > 0) {
                    Intent intent = new Intent(AddDropMainActivity.this, RetriveActivity.class);
                    intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                    AddDropMainActivity.this.startActivity(intent);
                } else {
                    showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());

                }
            }
        });
        imageViewAddNewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new tooltip is built on every tap, anchored to the tapped icon and centered on
                // it.
                new SimpleTooltip.Builder(AddDropMainActivity.this)
                        .anchorView(view)
                        .text(getResources().getString(R.string.registration_tool_tips))
                        .gravity(Gravity.CENTER)
                        .animated(true)
                        .transparentOverlay(false)
                        .build()
                        .show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return from the activities opened here, so the header
        // and list always reflect the current singleton state.
        refreshData();
    }

    /**
     * Fills the header from the singleton's registration-period entity, which must already be set
     * before this screen resumes, then loads or rebuilds the course list.
     */
    private void refreshData() {
        textViewComulativeGpa.setText(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getCumulativeGPABean().getCumGPA());
        textViewSemesterGpa.setText(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getCumulativeGPABean().getSemesterGPA());
        // A load type of "1" formats the limits with the hour string; any other value uses the
        // unit string. Both cases pass the same max and min hours from LoadHourBean.
        if (AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getStudentLoadType().equals("1")) {
            max_load_hrs.setText(String.format(getString(R.string.reg_load_hour), AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getLoadHourBean().getMaxHours()));
            min_load_hrs.setText(String.format(getString(R.string.reg_load_hour), AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getLoadHourBean().getMinHours()));

        } else {
            max_load_hrs.setText(String.format(getString(R.string.reg_load_unit), AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getLoadHourBean().getMaxHours()));
            min_load_hrs.setText(String.format(getString(R.string.reg_load_unit), AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getLoadHourBean().getMinHours()));
        }

        // The fetch sends the app language, the session's primary language, the student id and the
        // registration semester; the list is rebuilt only when AbsenceHandlerListener receives the
        // response, while the flag is reset as soon as the request starts.
        if (isFirstEnter) {
            ApiHandlerNew.getInstance(this).getStudentRegisteredCourses(userPref.retrieveAppLang() + "",
                    userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                    userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(),
                    new AbsenceHandlerListener());
            isFirstEnter = false;
        } else
            fillHoursAndRefreshAdapter();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling. It finishes the instance held in the static field,
        // which is normally this one; onDestroy clears the field, so it can be null here.
        if (ADDD_ROP_MAIN_ACTIVITY != null)
            ADDD_ROP_MAIN_ACTIVITY.finish();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points to this instance, so a newer instance
        // that assigned itself in its own onCreate keeps its reference.
        if (ADDD_ROP_MAIN_ACTIVITY == this) {
            ADDD_ROP_MAIN_ACTIVITY = null;
        }
        super.onDestroy();
    }

    /**
     * Called by the swipe delete, by refreshData and by AbsenceHandlerListener. A study type of
     * "2" shows the yearly level row with its text; any other value hides the row.
     */
    public void fillHoursAndRefreshAdapter() {
        if (AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getStudentSystemStudyType().equals("2")) {
            linearStudentYearlyLevel.setVisibility(View.VISIBLE);
            textViewStudentYearlyLevel.setText(AddDropSingliton.getInstance().getValidateRegistrationPeriodEntity().getStudentYearlyLevel());
        } else {
            linearStudentYearlyLevel.setVisibility(View.GONE);
        }
        // The field keeps the previous total, so it is reset before summing. Each credit hour must
        // be an integer string, for example "3", "3", "4" gives 10. The "null" text that the
        // adapter blanks out is skipped here.
        totalRegisteredHours = 0;

        for (int i = 0; i < AddDropSingliton.getInstance().getListOfSelectedCourses().size(); i++) {

            if (!"null".equals(AddDropSingliton.getInstance().getListOfSelectedCourses().get(i).getCreditHour()))
                totalRegisteredHours = totalRegisteredHours + Integer.parseInt(AddDropSingliton.getInstance().getListOfSelectedCourses().get(i).getCreditHour());
        }

        // A new adapter over the singleton's current selected courses is set on the list view,
        // which then redraws every row.
        adapter = new AddDropMainActivity.AbsenceAdapter(this, AddDropSingliton.getInstance().getListOfSelectedCourses());
        registeredCourses_lv.setAdapter(adapter);
        // Prefixing an empty string turns the int into text; passing the int itself to setText
        // would make TextView treat it as a string resource id.
        textViewTotalHours.setText("" + totalRegisteredHours);

    }

    /**
     * Draws one cell_registration_layout row per RegisteredCoursesEntity and reuses recycled rows
     * through a ViewHolder stored in each view's tag.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<RegisteredCoursesEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<RegisteredCoursesEntity> absencesList) {
            mAbsencesList = absencesList;
            mContext = context;
        }

        @Override
        public int getCount() {
            // The list view calls getCount while laying out, so this also shows sideLine once any
            // course is present; no branch here sets it back to hidden.
            if (mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);

            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int pos) {
            return mAbsencesList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The row position doubles as the item id.
            return pos;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {


            AddDropMainActivity.AbsenceAdapter.ViewHolder holder;

            RegisteredCoursesEntity registeredCoursesEntity = mAbsencesList.get(pos);

            // A row is inflated and its child views looked up only when no recycled view is
            // offered; a recycled view returns its cached holder from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_registration_layout, null);

                holder = new AddDropMainActivity.AbsenceAdapter.ViewHolder();
                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                holder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                holder.textViewCreditHours = (TextView) view.findViewById(R.id.textViewCreditHours);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);
                holder.ivArrow = (ImageView) view.findViewById(R.id.ivArrow);
                holder.groupLayout = (LinearLayout) view.findViewById(R.id.groupLayout);
                holder.textGroupName = (TextView) view.findViewById(R.id.textGroupName);
                holder.sideView = (View) view.findViewById(R.id.sideView);
                view.setTag(holder);

            } else holder = (AddDropMainActivity.AbsenceAdapter.ViewHolder) view.getTag();


            // Each text is compared with the literal "null" and shown blank in that case; because
            // equals is called on the value itself, these getters must return non-null strings.
            holder.textViewCourseName.setText(!registeredCoursesEntity.getCourseName().equals("null") ? registeredCoursesEntity.getCourseName() : "");
            holder.textViewCourseCode.setText(!registeredCoursesEntity.getCourseCode().equals("null") ? registeredCoursesEntity.getCourseCode() : "");
            holder.textViewActivity.setText(!registeredCoursesEntity.getActivityDesc().equals("null") ? registeredCoursesEntity.getActivityDesc() : "");
            holder.textViewTime.setText(!registeredCoursesEntity.getSectionBean().getSectionTime().equals("null") ? registeredCoursesEntity.getSectionBean().getSectionTime() : "");
            holder.textViewCreditHours.setText(!registeredCoursesEntity.getCreditHour().equals("null") ? registeredCoursesEntity.getCreditHour() : "");
            holder.textViewSection.setText(!registeredCoursesEntity.getSectionBean().getSectionCode().equals("null") ? registeredCoursesEntity.getSectionBean().getSectionCode() : "");

            // Status "1" shows the registered label with the course_repeted color on the side
            // strip; every other value shows the unregistered label in orange.
            if (registeredCoursesEntity.getIsRegistored().equals("1")) {
                holder.textViewStatus.setText(getResources().getString(R.string.registered));
                holder.sideView.setBackgroundColor(getResources().getColor(R.color.course_repeted));
            } else {
                holder.textViewStatus.setText(getResources().getString(R.string.un_registered));
                holder.sideView.setBackgroundColor(getResources().getColor(R.color.orange));
            }

            // The group row appears only for group-related courses; its text is cleared otherwise
            // because a recycled row may still carry the previous course's group name.
            if (registeredCoursesEntity.getIsGroupRelated().equals("1")) {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.textGroupName.setText(registeredCoursesEntity.getGroupName());
            } else {
                holder.groupLayout.setVisibility(View.GONE);
                holder.textGroupName.setText("");

            }

            // App language code 1 turns the arrow by 180 degrees; every other code sets it back to
            // 0, which recycled rows need.
            if (userPref.retrieveAppLang() == 1) {
                holder.ivArrow.setRotation(180);
            } else {
                holder.ivArrow.setRotation(0);
            }
            return view;

        }

        /**
         * Caches the child views found once per inflated row so later bindings skip the
         * findViewById lookups.
         */
        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewActivity;
            TextView textViewTime;
            TextView textViewCreditHours;
            TextView textViewSection;
            TextView textViewStatus;
            ImageView ivArrow;
            LinearLayout groupLayout;
            TextView textGroupName;
            View sideView;

        }
    }


    /**
     * Handles the server response to refreshData's fetch. A non-empty list replaces the
     * singleton's selected courses and rebuilds the screen; an empty list only shows the no-data
     * message and leaves the previous list and adapter in place.
     */
    private class AbsenceHandlerListener implements ApiHandlerListener<List<RegisteredCoursesEntity>> {
        @Override
        public void onSuccess(List<RegisteredCoursesEntity> absenceList) {

            dismissLoadingDialog();

            if (absenceList.size() > 0) {
                AddDropSingliton.getInstance().setListOfSelectedCourses(absenceList);
                AddDropMainActivity.this.fillHoursAndRefreshAdapter();
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // On failure the exception's message is shown and the current list is left unchanged.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    private class DoRegistrationHandlerListener implements ApiHandlerListener<DoRegisterBean> {
        @Override
        public void onSuccess(DoRegisterBean doRegisterBean) {

            // Dismisses the loading dialog opened by the password dialog, then joins the operation
            // messages, each followed by a newline; for example, messages "A" and "B" give
            // "A\nB\n".
            try {
                dismissLoadingDialog();
                String msg = "";
                for (String message : doRegisterBean.getListOfOperationMessages()
                        ) {
                    msg = msg + message + "\n";
                }
                // On success, "1", the pending delete list is cleared, the joined messages are
                // shown, and isFirstEnter is set so refreshData fetches the server's registered
                // courses again. Any other value shows the messages as an error and keeps the
                // local lists as they are.
                if (doRegisterBean.getIsSucessOperation().equals("1")) {
                    AddDropSingliton.getInstance().getListOfCoursesToDelete().clear();

                    showMessage(msg, userPref.retrieveAppLang());
                    isFirstEnter = true;
                    refreshData();

                } else {
                    showErrorMessage(msg, userPref.retrieveAppLang());
                }
            } catch (Exception ex) {
                // Any exception raised while handling the response, such as from a missing message
                // list, is only printed; the loading dialog has already been dismissed by then if
                // the failure came after the first step.
                ex.printStackTrace();
            }
        }

        @Override
        public void onFail(Exception exception) {
            // A failed registration request closes the loading dialog and shows the exception's
            // message; the selected and delete lists stay unchanged, so the user can retry.
            dismissLoadingDialog();
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
            exception.printStackTrace();
        }

    }

}
