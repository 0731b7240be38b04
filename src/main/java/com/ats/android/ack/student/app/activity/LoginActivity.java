/*
 * Shows the login screen, checks the typed credentials and signs the user in, then sends students
 * and instructors on to the home screen. initializeView builds the form, restores remembered
 * credentials from UserSession and wires the buttons; the login button passes the trimmed fields
 * to doLogin. doLogin posts them with the app language and a Firebase device token, stores the
 * answer in the session through storeSessionValues, and compares the reported latest version with
 * Constant.latestVersion. Instructors then go through two chained staff calls, dean of college and
 * head of department, which set global flags before home opens, while students open home directly.
 */
package com.ats.android.ack.student.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ats.android.ack.student.app.ApplicationRoot;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.home.HomeActivityNew;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserData;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.LoginEntity;
import com.ats.android.ack.student.app.entity.login.SemesterEntity;
import com.ats.android.ack.student.app.entity.login.ServicesEntity;
import com.ats.android.ack.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.ack.student.app.util.Util;
import com.ats.android.ack.student.app.util.network.ApiHandler;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.Locale;

public class LoginActivity extends BaseFragmentActivity {

    // <editor-fold defaultstate="collapsed" desc="Variables">
    private final Object mLockObj = new Object();
    private EditText editTextUserName, editTextPassword;
    /**
     * username and password hold the trimmed field values of the last login click; rememberMe is
     * set from the stored remember flag as "0" or "1".
     */
    private String username, password, rememberMe;
    private Button buttonLogin;
    private ProgressBar progressBar1;
    private UserSession userSession;
    private CheckBox checkBoxRemember;
    private ImageView imageLocation;

    // </editor-fold>
    public void initializeView() {
        // Builds the whole form and rebinds every listener; languageMethod calls it again after a
        // language switch, so it must keep working when run more than once on the same activity.
        setContentView(R.layout.activity_main);
        userSession = new UserSession(LoginActivity.this);
        buttonLogin = (Button) findViewById(R.id.buttonLogin);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        editTextUserName = (EditText) findViewById(R.id.editTextUserName);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        checkBoxRemember = (CheckBox) findViewById(R.id.checkBoxRemember);
        imageLocation = (ImageView) findViewById(R.id.imageLocation);
        // The remembered username, password and remember flag come from the session's alive user
        // data.
        UserData userData = userSession.retrieveAliveUserData();


        // Language code 1 is Arabic, laid out right to left; any other code, such as 2 for
        // English, lays out left to right.
        if (userSession.retrieveAppLang() == 1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Only an explicit stored "false", in any letter case, unchecks the box and leaves the
        // fields empty; a missing flag counts as remembered, so the box is checked and the fields
        // are filled from whatever the session holds.
        if (userData.getRememberMe() != null && userData.getRememberMe().equalsIgnoreCase("false")) {
            checkBoxRemember.setChecked(false);
        } else {
            checkBoxRemember.setChecked(true);
            editTextUserName.setText(userData.getUsername());
            editTextPassword.setText(userData.getPassword());
        }

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);

                // Both values are trimmed, so input made only of spaces counts as empty and is
                // rejected by the checks below.
                LoginActivity.this.username = editTextUserName.getText().toString().trim();
                LoginActivity.this.password = editTextPassword.getText().toString().trim();

                if (LoginActivity.this.username.length() == 0) {
                    editTextUserName.startAnimation(shake);
                    showMessage(getString(R.string.msg_validate_username), userSession.retrieveAppLang());
                    return;
                }
                if (LoginActivity.this.password.length() == 0) {
                    editTextPassword.startAnimation(shake);
                    showMessage(getString(R.string.msg_validate_password), userSession.retrieveAppLang());
                    return;
                }

                // Reads the flag back from a fresh session object: a stored "false" gives "0" and
                // anything else gives "1".
                rememberMe = new UserSession(getContext()).retrieveAliveUserData().getRememberMe().equals("false") ? "0" : "1";
                // Credentials are written here only when the box is checked; clearing them on
                // uncheck is done by the checked-change listener below.
                if (checkBoxRemember.isChecked()) {
                    userSession.storeAliveUserDataRememberMe("true");
                    userSession.storeAliveUserDataUsername(LoginActivity.this.username);
                    userSession.storeAliveUserDataPassword(LoginActivity.this.password);
                }
                progressBar1.setVisibility(View.VISIBLE);
                doLogin(username, password);
            }
        });

        // Keeps the stored session in step with the box as soon as it is toggled, before any login
        // happens.
        checkBoxRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking wipes the stored username, password, selected college and actor type,
                // so the next start shows an empty form.
                if (!isChecked) {
                    userSession.storeAliveUserDataRememberMe("false");
                    userSession.removeUserDataPassword();
                    userSession.removeUserDataUsername();
                    userSession.removeUserDataSelectedCollege();
                    userSession.removeUserDataActorType();
                } else {
                    // Checking stores whatever the fields hold at that moment, which may still be
                    // empty; the login click stores the final values again.
                    userSession.storeAliveUserDataRememberMe("true");
                    userSession.storeAliveUserDataUsername(editTextUserName.getText().toString().trim());
                    userSession.storeAliveUserDataPassword(editTextPassword.getText().toString().trim());

                }
            }
        });
        imageLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Create a Uri from an intent string. Use the result to create an Intent.
                String geoUri = String.format(Locale.ENGLISH, "geo:%f,%f", 29.2761465, 48.0499833);
                // Locale.ENGLISH keeps the decimal separator a period, so the geo URI parses even
                // when the device locale writes decimals with commas.
                Uri gmmIntentUri = Uri.parse(geoUri);

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                // Attempt to start an activity that can handle the Intent
                try {
                    // If no installed app handles geo URIs, the exception is only printed and the
                    // tap does nothing visible.
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Toggles between Arabic and English: it flips the stored language code, tells
     * ApplicationRoot, updates the resource configuration and then rebuilds the view so every
     * string is loaded again.
     */
    public void languageMethod(View view) {
        final Resources resources = getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        final Configuration conf = resources.getConfiguration();

        // Code 1 (Arabic) switches to 2 with the "en" locale; any other code switches to 1 with
        // "ar".
        if (userSession.retrieveAppLang() == 1) {
            userSession.storeAliveUserDataLanguage(2);
            ((ApplicationRoot) getApplication()).changeApplicationLanguage("en");
            conf.locale = new Locale("en");
        } else {

            userSession.storeAliveUserDataLanguage(1);
            ((ApplicationRoot) getApplication()).changeApplicationLanguage("ar");
            conf.locale = new Locale("ar");
        }
        // The configuration is updated before initializeView so the rebuilt layout picks up
        // strings in the new language.
        resources.updateConfiguration(conf, dm);

        if (userSession.retrieveAppLang() == 1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // This resets the form, so typed text that was not remembered is replaced by the session's
        // stored credentials.
        initializeView();
    }

    // <editor-fold defaultstate="collapsed" desc="View Life Cycle Methods">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the username field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        userSession = new UserSession(this);


        // Any stored language other than 1 is set to 2 (English), so later checks only need to
        // test for 1.
        if (userSession.retrieveAliveUserData().getLanguage() == 1) {
            userSession.storeAliveUserDataLanguage(1);
            getApplicationRoot().changeApplicationLanguage("ar");

            setContentView(R.layout.activity_main);
            initializeView();
        } else {

            userSession.storeAliveUserDataLanguage(2);
            getApplicationRoot().changeApplicationLanguage("en");
            setContentView(R.layout.activity_main);
            initializeView();
        }
    }
    // </editor-fold>


    public void doLogin(String userID, String userPassword) {

        // Offline: both fields shake and the progress bar shown by the click handler is hidden
        // again; no request is sent.
        if (!isConnectingToInternet()) {
            Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
            editTextPassword.startAnimation(shake);
            editTextUserName.startAnimation(shake);
            showMessage(getString(R.string.msg_validate_Connection), userSession.retrieveAppLang());
            progressBar1.setVisibility(View.GONE);
        } else {

            // A missing or empty token is reported with a toast, but the login still goes ahead.
            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            if(deviceToken == null || deviceToken.length() == 0 ) {
                Toast.makeText(this, "Couldn't connect to FCM service!", Toast.LENGTH_LONG).show();
            }

            try {
                if(deviceToken == null || deviceToken.length() == 0) {
                    mLockObj.wait();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing token is sent to the server as the literal string "null".
            if (deviceToken == null || deviceToken.length() == 0) {
                deviceToken = "null";
            }
            else {
                Log.d("tag", deviceToken);
            }

            // The language code goes as a string ("1" or "2"), and both credentials pass through
            // Util.arabicToDecimal before sending.
            ApiHandlerNew.getInstance(this).loginUser(userSession.retrieveAppLang() + "", Util.arabicToDecimal(userID), Util.arabicToDecimal(userPassword), deviceToken, Constant.DEVICE_CODE, new ApiHandlerListener<LoginEntity>() {
                @Override
                public void onSuccess(LoginEntity result) {
                    // A msgs value that is present and not the text "null" means the server
                    // refused the login; it is shown and nothing is stored.
                    if (result.getMsgs() != null && !result.getMsgs().equals("null")) {
                        Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
                        editTextPassword.startAnimation(shake);
                        editTextUserName.startAnimation(shake);
                        showMessage(result.getMsgs(),userSession.retrieveAppLang());
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        // store login data
                        userSession.storeLoginData(result);
                        // The account counts as staff only when instructorId is present and not
                        // the text "null"; otherwise the student session bean is used.
                        String instructorId = result.getStaffSessionBean().getInstructorId();
                        storeSessionValues(result, instructorId != null && !instructorId.equals("null"));
                        if (instructorId != null && !instructorId.equals("null")) {
                            // dbLatestVersion is recorded before the comparison, so it holds the
                            // server's value even when the user is told to update.
                            Constant.dbLatestVersion = result.getStaffSessionBean().getLatestVersion();
                            if (result.getStaffSessionBean().getLatestVersion().equals(Constant.latestVersion)) {
                                // The progress bar stays visible here; it is hidden only when the
                                // dean or head-of-department callback finishes.
                                ApiStaffHandler.getInstance(LoginActivity.this).isUserDeanOfCollege(instructorId, new DeanOfCollegeHandlerListener(instructorId));
                            } else {
                                showMessage(getString(R.string.msg_please_update_latest_verstion), userSession.retrieveAppLang());
                                progressBar1.setVisibility(View.GONE);
                            }
                        } else {
                            // Students skip the staff checks and open home as soon as the version
                            // matches.
                            Constant.dbLatestVersion = result.getStudentSessionBean().getLatestVersion();
                            if (result.getStudentSessionBean().getLatestVersion().equals(Constant.latestVersion)) {
                                Intent intentHomeActivity = new Intent(LoginActivity.this, HomeActivityNew.class);
                                startActivity(intentHomeActivity);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                progressBar1.setVisibility(View.GONE);
                            } else {
                                showMessage(getString(R.string.msg_please_update_latest_verstion), userSession.retrieveAppLang());
                                progressBar1.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFail(Exception error) {
                    // Any error is shown as its message and the user stays on the form.
                    showMessage(error.getMessage(), userSession.retrieveAppLang());
                    progressBar1.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Hands on what the older backend's screens read from the session: the user's id, actor type
     * and semesters from the login answer, the enabled services and a student's details from
     * their own calls.
     */
    private void storeSessionValues(LoginEntity login, boolean staff) {
        String userId = login.getLoginBean().getUserId();
        userSession.storeAliveUserDataUserId(userId);
        // The actor type follows the staff flag worked out in doLogin from instructorId.
        userSession.storeAliveUserDataActorType((staff ? Constant.ACTOR_TYPE.INSTRUCTOR : Constant.ACTOR_TYPE.STUDENT).actorType);
        SemesterEntity semester = new SemesterEntity();
        // Only the current and registration semesters are copied into a fresh SemesterEntity.
        semester.setCurrentSemester(login.getSessionInfoBean().getSemesterBean().getCurrentSemester());
        semester.setRegSemester(login.getSessionInfoBean().getSemesterBean().getRegSemester());
        userSession.storeSemesterEntity(semester);
        // The services and student-details calls run without being awaited, so doLogin may open
        // home before they return; a failure is only printed and nothing is stored for that call.
        ApiHandler.getInstance(this).getServices(userId, new ApiHandlerListener<List<ServicesEntity>>() {
            @Override
            public void onSuccess(List<ServicesEntity> result) {
                userSession.storeServicesList(result);
            }

            @Override
            public void onFail(Exception error) {
                error.printStackTrace();
            }
        });
        // Student details are fetched only for accounts that are not staff.
        if (!staff) {
            ApiHandler.getInstance(this).studentDetails(userId, userSession.retrieveAppLang() + "", new ApiHandlerListener<StudentDetailsEntity>() {
                @Override
                public void onSuccess(StudentDetailsEntity result) {
                    userSession.storeStudentDetails(result);
                }

                @Override
                public void onFail(Exception error) {
                    error.printStackTrace();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * First link of the instructor chain: records whether the instructor is dean of college, then
     * asks about head of department.
     */
    private class DeanOfCollegeHandlerListener implements com.ats.android.ack.student.app.util.network.ApiHandlerListener<String> {

        String instructorId;

        public DeanOfCollegeHandlerListener(String instructorId) {
            this.instructorId = instructorId;
        }

        @Override
        public void onSuccess(String result) {
            // The check is exact after trimming: " true\n" sets IS_DOC, while "True" or "1" leave
            // it false.
            Constant.IS_DOC = result.trim().equals("true");
            // The head-of-department call starts only after the dean answer arrives, so the two
            // flags are always set in this order.
            ApiStaffHandler.getInstance(LoginActivity.this).isUserHeadOfDepartment(instructorId, new isUserHeadOfDepartmentListener());
        }

        @Override
        public void onFail(Exception error) {
            // A failure ends the chain with a message, and home is not opened for the instructor.
            showMessage(error.getMessage(), userSession.retrieveAppLang());
            progressBar1.setVisibility(View.GONE);
        }
    }

    /**
     * Last link of the instructor chain: sets IS_HOD by the same exact "true" test, hides the
     * progress bar and opens home.
     */
    private class isUserHeadOfDepartmentListener implements com.ats.android.ack.student.app.util.network.ApiHandlerListener<String> {
        @Override
        public void onSuccess(String result) {
            Constant.IS_HOD = result.trim().equals("true");
            progressBar1.setVisibility(View.GONE);
            Intent intWeekActivity = new Intent(LoginActivity.this, HomeActivityNew.class);
            startActivity(intWeekActivity);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        @Override
        public void onFail(Exception error) {
            showMessage(error.getMessage(), userSession.retrieveAppLang());
            progressBar1.setVisibility(View.GONE);
        }
    }
}
