/*
 * Builds and queues requests to the services whose URLs come from ApiPathsNew: login, finance,
 * study plans, schedules, messaging, withdrawal, status changes and course registration. Each
 * public method follows one pattern: a success listener that turns the reply (a JSON array, a JSON
 * object or plain text) into entities through getProperties, an error listener that reduces the
 * VolleyError to a message from VolleyErrorHelper, a request object of the matching type, and a
 * single add to NetworkSingleton's queue. The method returns before any reply arrives. Free-text
 * values pass through encode before they reach the URL builder, and registerCourses alone sends a
 * JSON body. The static Context set by getInstance is shared by every method and every pending
 * listener.
 */
package com.ats.android.ack.student.app.util.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.VolleyError;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.entity.aauj.login.LoginEntity;
import com.ats.android.ack.student.app.entity.academic.ExemptionAndSusspendedReasonEntity.ExemptionsAndSuspendedReasonEntity;
import com.ats.android.ack.student.app.entity.academic.academictransaction.GetAcademicTransactionEntity;
import com.ats.android.ack.student.app.entity.academic.academictransaction.GetMajorTransactionsEntity;
import com.ats.android.ack.student.app.entity.academic.changestatus.GetStudentChangeStatusOrderEntity;
import com.ats.android.ack.student.app.entity.academic.changestatus.InsretChangeStatusEntity;
import com.ats.android.ack.student.app.entity.academic.changestatus.ValidateStudentChangeStatusEntity;
import com.ats.android.ack.student.app.entity.academic.finalexam.ExamScheduleEntity;
import com.ats.android.ack.student.app.entity.academic.messaging.InboxMessagesEntity;
import com.ats.android.ack.student.app.entity.academic.studentplan.AllCoursesEntity;
import com.ats.android.ack.student.app.entity.academic.studentplan.PlanCategoriesEntity;
import com.ats.android.ack.student.app.entity.academic.studentschedule.StaffCourseContentEntity;
import com.ats.android.ack.student.app.entity.academic.studentschedule.StaffOfficeHoursEntity;
import com.ats.android.ack.student.app.entity.academic.studentschedule.StudentScheduleEntity;
import com.ats.android.ack.student.app.entity.academic.studyfees.StudentStudyFeesEntity;
import com.ats.android.ack.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.ack.student.app.entity.academic.withdrawal.InetializeServiceEntity;
import com.ats.android.ack.student.app.entity.academic.withdrawal.StudentWithdrawalScheduleEntity;
import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.entity.epayment.PaymentTypesEntity;
import com.ats.android.ack.student.app.entity.navigationmenu.StudentNotificationsEntity;
import com.ats.android.ack.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.ack.student.app.entity.personal.absences.StudentAbsenceBean;
import com.ats.android.ack.student.app.entity.personal.custody.CustodyEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.CreditHourEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.ExemptionDetailsEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceCustodyDetailsEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailClaimsEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailVouchersChecksEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailsCreditEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailsDepitEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.entity.personal.homework.HomeWorksEntity;
import com.ats.android.ack.student.app.entity.personal.homework.StudentAbsencesLevelNotificationsEntity;
import com.ats.android.ack.student.app.entity.personal.violations.StudentViolationsEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.CategoriesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.DoRegisterBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.SectionBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.ValidateRegistrationPeriodEntity;
import com.ats.android.ack.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.ack.student.app.entity.updateinfo.GetStudentInfoEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that turns each call on the campus services (ApiPathsNew) into one queued Volley
 * request and reports back through an ApiHandlerListener.
 */
public class ApiHandlerNew {
    /**
     * The one instance, created lazily by getInstance. It carries no per-call state; everything a
     * request needs travels in the method arguments and the listeners.
     */
    private static ApiHandlerNew handler;
    /**
     * Shared by every method and by every listener still waiting for a reply. It is read when an
     * error arrives, so it reflects the latest getInstance call at that moment, not the one made
     * when the request was queued.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    private ApiHandlerNew() {
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized ApiHandlerNew getInstance(Context context) {
        if (handler == null) {
            handler = new ApiHandlerNew();
        }
        // Reassigned on every call, not just the first, so whichever component called getInstance
        // last supplies the Context for all later queueing and error text.
        mContext = context;
        return handler;
    }

    /**
     * Encodes text that goes into a URL path segment.
     */
    private static String encode(String value) {
        try {
            // URLEncoder uses form encoding. A space becomes '+', reserved characters become %XX
            // of their UTF-8 bytes, and letters, digits and ". - * _" stay as they are, so "a b&c"
            // turns into "a+b%26c". A null value throws NullPointerException here, in the caller's
            // thread, before any request is created.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch exists only to
            // satisfy the checked exception. Wrapping it in an unchecked exception lets encode be
            // used inline inside argument lists.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the user in; the answer says whether the user is a student or a staff member.
     */
    public void loginUser(String lang, String userName, String password, String deviceToken, String deviceCode, final ApiHandlerListener<LoginEntity> responseListener) {
        // The login reply is a single JSON object parsed into LoginEntity. If getProperties throws
        // JSONException, the caller gets that exception through onFail instead of a partly filled
        // entity.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new LoginEntity().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        // On any Volley error the caller sees only a new Exception carrying the text
        // VolleyErrorHelper derives from error.getMessage() and mContext; the status code and the
        // original error are not passed on.
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // userName and password go through encode, so a password such as "p&ss word" is sent as
        // "p%26ss+word" and cannot break the URL. deviceToken and deviceCode are handed over as
        // given. Constant.latestVersion is always passed as the last argument.
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.loginUser(encode(userName), encode(password), deviceToken, deviceCode, Constant.latestVersion), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Semesters the student can pick from.
     */
    public void getStudentSemesters(String lang, String userId, final ApiHandlerListener<List<SemestersEntity>> responseListener) {
        // Runs when the body parses as a JSON array. Elements are converted in array order, one
        // SemestersEntity each, and an empty array yields an empty list. A non-object element or a
        // getProperties failure abandons the partial list and reports the JSONException through
        // onFail, so the caller never sees a half-parsed result.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<SemestersEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new SemestersEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        // Called by Volley instead of the success listener when the request fails. Only the
        // derived message text reaches the caller.
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Arguments reach ApiPathsNew in the same order as the parameters, (lang, userId).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentSemesters(lang, userId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Courses of the semester with their active homework.
     */
    public void getActiveStudentHomeWorks(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<HomeWorksEntity>> responseListener) {
        // Each element becomes a HomeWorksEntity; one bad element fails the whole call.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<HomeWorksEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new HomeWorksEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order differs from the parameters: ApiPathsNew.getActiveStudentHomeWorks takes
        // (primaryLang, semesterId, lang, studentId). All are Strings, so a mismatch would not be
        // caught at compile time.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getActiveStudentHomeWorks(primaryLang, semesterId, lang, studentId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Absence warning levels the student reached.
     */
    public void getStudentAbsencesLevelNotifications(String lang, String primaryLang, String studentId, final ApiHandlerListener<List<StudentAbsencesLevelNotificationsEntity>> responseListener) {
        // Array elements become StudentAbsencesLevelNotificationsEntity objects. An empty array,
        // meaning no level reached, gives an empty list.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentAbsencesLevelNotificationsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentAbsencesLevelNotificationsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Arguments are passed in the same order as this method's parameters.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentAbsencesLevelNotifications(lang, primaryLang, studentId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Notifications sent to the student.
     */
    public void getStudentNotifications(String studentId, final ApiHandlerListener<List<StudentNotificationsEntity>> responseListener) {
        // Each element becomes a StudentNotificationsEntity, in the order the server returned
        // them.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentNotificationsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentNotificationsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // studentId is the only input; no language value goes into this URL.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentNotifications(studentId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Absences of the student in the semester, by course.
     */
    public void getStudentAbsence(String lang, String studentId, String semesterId, final ApiHandlerListener<StudentAbsenceBean> responseListener) {
        // The reply is one JSON object holding the whole absence record, parsed once into
        // StudentAbsenceBean rather than looped over.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new StudentAbsenceBean().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same order as the parameters: (lang, studentId, semesterId).
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.getStudentAbsence(lang, studentId, semesterId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Punishments of the student.
     */
    public void getStudentPunishes(String lang, String primaryLang, String userId, String currentLocale, final ApiHandlerListener<List<PunishmentsEntity>> responseListener) {
        // Each element becomes a PunishmentsEntity; a JSONException on any element reports failure
        // for the whole call.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<PunishmentsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new PunishmentsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // lang and primaryLang swap places in the path call, (primaryLang, lang, userId,
        // currentLocale), so passing them in the method's order would mix the two languages.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentPunishes(primaryLang, lang, userId, currentLocale), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Violations of the student.
     */
    public void getStudentViolations(String lang, String primaryLang, String userId, final ApiHandlerListener<List<StudentViolationsEntity>> responseListener) {
        // Each element becomes a StudentViolationsEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentViolationsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentViolationsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // ApiPathsNew.getStudentViolations takes (primaryLang, userId, lang): lang moves to the
        // end.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentViolations(primaryLang, userId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Suspension text of the student.
     */
    public void getStudentSuspensions(String lang, String primaryLang, String studentId, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // Plain-text reply; the suspension text is passed to the caller untouched,
                // including when it is empty.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // studentId comes first here: (studentId, primaryLang, lang).
        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.getStudentSuspensions(studentId, primaryLang, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Custodies held by the student.
     */
    public void getStudentCustodians(String lang, String primaryLang, String userId, final ApiHandlerListener<List<CustodyEntity>> responseListener) {
        // Each element becomes a CustodyEntity; an empty array means the student holds none and
        // yields an empty list.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<CustodyEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new CustodyEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // (primaryLang, lang, userId): the two language values swap relative to the parameters.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentCustodians(primaryLang, lang, userId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Exemptions of the student with their suspended reasons.
     */
    public void getStudentExemptionsAndSuspendedReason(String lang, String primaryLang, String studentId, final ApiHandlerListener<List<ExemptionsAndSuspendedReasonEntity>> responseListener) {
        // Each element becomes an ExemptionsAndSuspendedReasonEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<ExemptionsAndSuspendedReasonEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new ExemptionsAndSuspendedReasonEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The path call takes (primaryLang, studentId, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentExemptionsAndSuspendedReason(primaryLang, studentId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Total balance of the student.
     */
    public void getStudentSemestersTotalBalance(String studentId, String semesterId, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The balance arrives as plain text and is not converted to a number here; parsing
                // and formatting are left to the caller.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // semesterId precedes studentId in the path call, the reverse of the parameters.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.getStudentSemestersTotalBalance(semesterId, studentId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Financial record of the student, one entry per semester.
     */
    public void getStudentSemestersFinancialRecord(String lang, String primaryLang, String studentId, final ApiHandlerListener<List<FinancialRecordEntity>> responseListener) {
        // One FinancialRecordEntity per element. These records are the entry point for the
        // per-semester detail calls below, which take the same studentId with a semesterId.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FinancialRecordEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FinancialRecordEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (primaryLang, lang, studentId).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentSemestersFinancialRecord(primaryLang, lang, studentId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Charged credit hours of the financial record of the semester.
     */
    public void getCourceFinanceDetail(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<CreditHourEntity>> responseListener) {
        // Each element becomes a CreditHourEntity. A malformed element fails the call instead of
        // dropping just that row.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<CreditHourEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new CreditHourEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The six finance-detail calls all pass their arguments in the order (primaryLang,
        // studentId, semesterId, lang), which differs from their shared parameter order (lang,
        // primaryLang, studentId, semesterId).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getCourceFinanceDetail(primaryLang, studentId, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Credit notes of the financial record of the semester.
     */
    public void getFinanceDetailCredit(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<FinanceDetailsCreditEntity>> responseListener) {
        // Credit entries are parsed one per element into FinanceDetailsCreditEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FinanceDetailsCreditEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FinanceDetailsCreditEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same (primaryLang, studentId, semesterId, lang) order as the other finance-detail calls.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getFinanceDetailCredit(primaryLang, studentId, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Claims of the financial record of the semester.
     */
    public void getFinanceDetailClaims(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<FinanceDetailClaimsEntity>> responseListener) {
        // Claim entries become FinanceDetailClaimsEntity objects, in reply order.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FinanceDetailClaimsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FinanceDetailClaimsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Again (primaryLang, studentId, semesterId, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getFinanceDetailClaims(primaryLang, studentId, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Vouchers and checks of the financial record of the semester.
     */
    public void getFinanceDetailVouchersChecks(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<FinanceDetailVouchersChecksEntity>> responseListener) {
        // Each voucher or check entry becomes a FinanceDetailVouchersChecksEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FinanceDetailVouchersChecksEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FinanceDetailVouchersChecksEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same argument order as the sibling finance-detail calls.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getFinanceDetailVouchersChecks(primaryLang, studentId, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Debit notes of the financial record of the semester.
     */
    public void getFinanceDetailsDepit(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<FinanceDetailsDepitEntity>> responseListener) {
        // Debit entries are parsed into FinanceDetailsDepitEntity; an empty array gives an empty
        // list.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FinanceDetailsDepitEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FinanceDetailsDepitEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same argument order as the sibling finance-detail calls.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getFinanceDetailsDepit(primaryLang, studentId, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Custodies of the financial record of the semester.
     */
    public void getFinanceDetailCustody(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<FinanceCustodyDetailsEntity>> responseListener) {
        // Custody entries of the semester are parsed into FinanceCustodyDetailsEntity, a different
        // type from the CustodyEntity used by getStudentCustodians.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FinanceCustodyDetailsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FinanceCustodyDetailsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // (primaryLang, studentId, semesterId, lang), as in the other finance-detail calls.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getFinanceDetailCustody(primaryLang, studentId, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Financial exemptions of the student.
     */
    public void getFinanceExemptionDetail(String lang, String primaryLang, String studentId, final ApiHandlerListener<List<ExemptionDetailsEntity>> responseListener) {
        // Each element becomes an ExemptionDetailsEntity. Unlike the finance-detail calls, this
        // one takes no semester.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<ExemptionDetailsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new ExemptionDetailsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (primaryLang, studentId, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getFinanceExemptionDetail(primaryLang, studentId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Study fees of the student for the given number of hours.
     */
    public void getStudentStudyFees(String lang, String studentId, String semesterId, String hours, final ApiHandlerListener<StudentStudyFeesEntity> responseListener) {
        // The fees reply is a single JSON object, parsed once into StudentStudyFeesEntity.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new StudentStudyFeesEntity().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // hours is the only encoded value, since it comes from user input. A plain number such as
        // "15" passes through unchanged, while "15 h" would be sent as "15+h". The path takes
        // (lang, semesterId, studentId, hours).
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.getStudentStudyFees(lang, semesterId, studentId, encode(hours)), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Online payment types.
     */
    public void getPaymentTypes(String lang, final ApiHandlerListener<List<PaymentTypesEntity>> responseListener) {
        // Each element becomes a PaymentTypesEntity; only lang shapes the request.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<PaymentTypesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new PaymentTypesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getPaymentTypes(lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Balance of the student in the semester, as a number.
     */
    public void getStudentBalance(String studentId, String semesterId, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The body is passed on as text even though it holds a number, so "0" and "" both
                // reach onSuccess and are left to the caller to tell apart.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same order as the parameters: (studentId, semesterId).
        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.getStudentBalance(studentId, semesterId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Link of the payment page for the amount.
     */
    public void getMerchantTicket(String userId, String amount, String lang, String semesterId, String paymentType, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The reply text is passed on unchanged, with no check that it forms a usable
                // link.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // amount and paymentType are encoded; "150.5" stays as is, while "12,5" becomes "12%2C5".
        // The path takes (userId, amount, semesterId, paymentType, lang), so lang moves from third
        // to last.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.getMerchantTicket(userId, encode(amount), semesterId, encode(paymentType), lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Courses the student took outside the plan.
     */
    public void getOtherCoursesOutOfPlan(String lang, String primaryLang, String studentId, final ApiHandlerListener<List<AllCoursesEntity>> responseListener) {
        // Elements are parsed into AllCoursesEntity, not PlanCategoriesEntity, because this reply
        // lists courses without categories.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<AllCoursesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new AllCoursesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // studentId leads: (studentId, primaryLang, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getOtherCoursesOutOfPlan(studentId, primaryLang, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Categories of the student plan with their courses: all (category 0), passed (1) or remaining (2).
     */
    public void getPlanCategoriesAndAllCourses(int category, String lang, String primaryLang, String studentId, String majorNo, String planType, String planEdition, String currentLocale, final ApiHandlerListener<List<PlanCategoriesEntity>> responseListener) {
        // All three category variants share this listener, so their replies must all parse as
        // arrays of PlanCategoriesEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<PlanCategoriesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new PlanCategoriesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Only the URL depends on category; the listeners and request type are the same for all
        // three variants.
        String url;
        // Only 1 and 2 are matched, so any other value, for example 0, 3 or -1, falls through to
        // the all-courses URL. Category 1 gives the passed-courses URL and category 2 the
        // remaining-courses URL.
        if (category == 1) {
            url = ApiPathsNew.getPlanCategoriesAndPassedCoures(planType, majorNo, primaryLang, studentId, planEdition, lang, currentLocale);
        } else if (category == 2) {
            url = ApiPathsNew.getPlanCategoriesAndRemianCoures(planType, majorNo, primaryLang, studentId, planEdition, lang, currentLocale);
        } else {
            url = ApiPathsNew.getPlanCategoriesAndAllCourses(planType, majorNo, primaryLang, studentId, planEdition, lang, currentLocale);
        }
        // All three builders take the same argument order: (planType, majorNo, primaryLang,
        // studentId, planEdition, lang, currentLocale).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(url, responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Transcript of the student, one entry per semester.
     */
    public void getStudentTranscript(String lang, String primaryLang, String studentId, final ApiHandlerListener<List<AllTranscriptEntity>> responseListener) {
        // One AllTranscriptEntity per element; one bad element fails the whole transcript.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<AllTranscriptEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new AllTranscriptEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (studentId, primaryLang, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentTranscript(studentId, primaryLang, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Course results of the student in the semester.
     */
    public void getStudentCoursesMarks(String lang, String primaryLang, String userId, String semesterId, final ApiHandlerListener<List<CoursesResultsEntity>> responseListener) {
        // Each element becomes a CoursesResultsEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<CoursesResultsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new CoursesResultsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The path call takes (primaryLang, lang, semesterId, userId), with the two languages
        // swapped and the semester ahead of the user.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentCoursesMarks(primaryLang, lang, semesterId, userId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Final exams of the student in the semester.
     */
    public void getStudentExamSchedule(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<ExamScheduleEntity>> responseListener) {
        // Each exam becomes an ExamScheduleEntity; no exams yields an empty list.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<ExamScheduleEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new ExamScheduleEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (studentId, primaryLang, semesterId, lang), the same as getStudentSchedule.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentExamSchedule(studentId, primaryLang, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Schedule of the student in the semester.
     */
    public void getStudentSchedule(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<StudentScheduleEntity>> responseListener) {
        // Each element becomes a StudentScheduleEntity. The course, section and activity values
        // the content and messaging calls below need are expected to come from these entries.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentScheduleEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentScheduleEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same argument order as getStudentExamSchedule.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentSchedule(studentId, primaryLang, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Office hours of the instructor in the semester.
     */
    public void getStaffOfficeHours(String lang, String instructorId, String semesterId, final ApiHandlerListener<List<StaffOfficeHoursEntity>> responseListener) {
        // Each element becomes a StaffOfficeHoursEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StaffOfficeHoursEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StaffOfficeHoursEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Keyed by instructor, not student: (instructorId, lang, semesterId).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStaffOfficeHours(instructorId, lang, semesterId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Contents the instructors put on the course section.
     */
    public void getAllStaffCourseContents(String semesterId, String section, String courseNo, String activityCode, String courseEdition, String lang, String primaryLang, final ApiHandlerListener<List<StaffCourseContentEntity>> responseListener) {
        // Each element becomes a StaffCourseContentEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StaffCourseContentEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StaffCourseContentEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Seven Strings are reordered to (activityCode, primaryLang, semesterId, section,
        // courseNo, courseEdition, lang). A swap of two of them, such as section and courseNo,
        // would still compile and would only show up as a wrong reply.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getAllStaffCourseContents(activityCode, primaryLang, semesterId, section, courseNo, courseEdition, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Messages received by the user.
     */
    public void getUserInboxMessages(String lang, String primaryLang, String userId, String semesterId, final ApiHandlerListener<List<InboxMessagesEntity>> responseListener) {
        // Each element becomes an InboxMessagesEntity, in reply order.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<InboxMessagesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new InboxMessagesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (userId, primaryLang, semesterId, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getUserInboxMessages(userId, primaryLang, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Sends a message from the student to an instructor, the head of department or the dean.
     */
    public void insertStaffMessages(String campusNo, String semesterId, String senderId, String receiverId, String courseNo, String courseEdition, String activityCode, String section, String facultyNo, String deptNo, String majorNo, String messageText, String senderType, String receiverType, String currentLocale, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The server's text reply is passed back unchanged as the outcome of the send.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Only messageText is encoded; the other fourteen values are identifiers passed as given.
        // The path order differs heavily from the parameters, starting (senderId, senderType,
        // receiverType, campusNo, semesterId, messageText, ...). Because every argument is a
        // String, each position has to be checked against ApiPathsNew when either side changes.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.insertStaffMessages(senderId, senderType, receiverType, campusNo, semesterId, encode(messageText), courseEdition, activityCode, facultyNo, receiverId, courseNo, section, deptNo, majorNo, currentLocale), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Withdrawal requests of the student in the semester.
     */
    public void getStudentWithDrawalRequests(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<StudentWithdrawalScheduleEntity>> responseListener) {
        // Each element becomes a StudentWithdrawalScheduleEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentWithdrawalScheduleEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentWithdrawalScheduleEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (studentId, primaryLang, semesterId, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentWithDrawalRequests(studentId, primaryLang, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Whether the student may withdraw courses, with the courses of the semester.
     */
    public void initializeService(String lang, String primaryLang, String studentId, String semesterId, String currentLocale, final ApiHandlerListener<InetializeServiceEntity> responseListener) {
        // A single JSON object is parsed into InetializeServiceEntity.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new InetializeServiceEntity().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (studentId, primaryLang, semesterId, currentLocale, lang).
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.initializeService(studentId, primaryLang, semesterId, currentLocale, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Requests the withdrawal of the course section.
     */
    public void processWithDrawalCourse(String studentId, String semesterId, String courseNo, String courseEdition, String activityCode, String campusNo, String section, String facultyNo, String currentLocale, String courseName, String courseCode, String activityDesc, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The reply text, whatever it says, goes to onSuccess; an error status is the only
                // thing that reaches onFail.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // courseCode, courseName and activityDesc are encoded because they are display text; a
        // name like "Data & Logic" is sent as "Data+%26+Logic". The twelve values are reordered
        // for the path call, so check each position against ApiPathsNew when changing either side.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.processWithDrawalCourse(courseNo, studentId, courseEdition, semesterId, encode(courseCode), section, activityCode, campusNo, facultyNo, encode(courseName), currentLocale, encode(activityDesc)), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Academic status changes of the student.
     */
    public void getAcademicTransactions(String lang, String studentId, final ApiHandlerListener<List<GetAcademicTransactionEntity>> responseListener) {
        // Each element becomes a GetAcademicTransactionEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetAcademicTransactionEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetAcademicTransactionEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same order as the parameters: (lang, studentId).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getAcademicTransactions(lang, studentId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Major changes of the student.
     */
    public void getMajorTransactions(String lang, String studentId, final ApiHandlerListener<List<GetMajorTransactionsEntity>> responseListener) {
        // Each element becomes a GetMajorTransactionsEntity; an empty array gives an empty list.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetMajorTransactionsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetMajorTransactionsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same order as the parameters: (lang, studentId).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getMajorTransactions(lang, studentId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Change status requests of the student.
     */
    public void getStudentChangeStatusOrder(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<GetStudentChangeStatusOrderEntity>> responseListener) {
        // Each element becomes a GetStudentChangeStatusOrderEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetStudentChangeStatusOrderEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetStudentChangeStatusOrderEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (semesterId, studentId, primaryLang, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentChangeStatusOrder(semesterId, studentId, primaryLang, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Terms and conditions text of a change status request.
     */
    public void getChangeStatusTermsAndConditions(String currentLocale, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The terms text is passed through unchanged; only currentLocale shapes the
                // request.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.getChangeStatusTermsAndConditions(currentLocale), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Whether the student may request a change of status.
     */
    public void validateStudentChangeStatusOrder(String studentId, String semesterId, String currentLocale, final ApiHandlerListener<ValidateStudentChangeStatusEntity> responseListener) {
        // The answer is one JSON object parsed into ValidateStudentChangeStatusEntity. Reading
        // whether a request is allowed happens in the caller, not here.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new ValidateStudentChangeStatusEntity().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (studentId, currentLocale, semesterId).
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.validateStudentChangeStatusOrder(studentId, currentLocale, semesterId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Requests a change of the student status.
     */
    public void insertStudentChangeStudentOrder(String studentId, String semesterId, String statusCode, String facultyNo, String deptNo, String currentLocale, final ApiHandlerListener<InsretChangeStatusEntity> responseListener) {
        // The server answers with a JSON object, parsed into InsretChangeStatusEntity, not with
        // plain text as the other insert calls here do.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new InsretChangeStatusEntity().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The six values are reordered to (facultyNo, semesterId, currentLocale, studentId,
        // statusCode, deptNo).
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.insertStudentChangeStudentOrder(facultyNo, semesterId, currentLocale, studentId, statusCode, deptNo), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Personal data of the student.
     */
    public void getStudentInfo(String lang, String primaryLang, String userId, String currentLocale, final ApiHandlerListener<GetStudentInfoEntity> responseListener) {
        // A single JSON object is parsed into GetStudentInfoEntity.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new GetStudentInfoEntity().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (primaryLang, userId, currentLocale, lang).
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.getStudentInfo(primaryLang, userId, currentLocale, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Saves the e-mail and mobile number of the student.
     */
    public void updateStudentInfo(String userId, String email, String mobile, String currentLocale, final ApiHandlerListener<String> responseListener) {
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The text reply is passed back unchanged as the outcome of the update.
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        StringAuthRequest authRequest = new StringAuthRequest(ApiPathsNew.updateStudentInfo(encode(email), userId, currentLocale, encode(mobile)), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Whether the registration period is open for the student, with the data registration needs.
     */
    public void validateRegistrationPeriod(String studentId, String semesterId, String currentLocale, String studyCode, String degreeCode, String lang, String primaryLang, String campusNo, final ApiHandlerListener<ValidateRegistrationPeriodEntity> responseListener) {
        // The single reply object is parsed into ValidateRegistrationPeriodEntity.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new ValidateRegistrationPeriodEntity().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The eight values reach the builder as (primaryLang, studentId, currentLocale, lang,
        // semesterId, studyCode, degreeCode, campusNo).
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.validateRegistrationPeriod(primaryLang, studentId, currentLocale, lang, semesterId, studyCode, degreeCode, campusNo), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Courses the student registered in the semester.
     */
    public void getStudentRegisteredCourses(String lang, String primaryLang, String studentId, String semesterId, final ApiHandlerListener<List<RegisteredCoursesEntity>> responseListener) {
        // Each element becomes a RegisteredCoursesEntity. The two course-search calls below parse
        // into the same type, so a change to its getProperties affects all three.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<RegisteredCoursesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new RegisteredCoursesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Order (primaryLang, studentId, semesterId, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getStudentRegisteredCourses(primaryLang, studentId, semesterId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Registers the selected courses and drops the ones to delete.
     */
    public void registerCourses(JSONObject body, final ApiHandlerListener<DoRegisterBean> responseListener) {
        // The reply object is parsed into DoRegisterBean, whatever the outcome of the
        // registration.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new DoRegisterBean().getProperties(responseData));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The only call here that sends a body: body.toString() is the second constructor
        // argument, and the URL has no parameters. A null body throws NullPointerException in the
        // caller before anything is queued.
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPathsNew.registerCourses(), body.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Faculties that offer free courses.
     */
    public void getFaculties(String lang, String primaryLang, final ApiHandlerListener<List<CategoriesBean>> responseListener) {
        // Each element becomes a CategoriesBean.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<CategoriesBean> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new CategoriesBean().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Same order as the parameters: (lang, primaryLang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getFaculties(lang, primaryLang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Courses of the plan category the student may register.
     */
    public void getRegStudentCoursesByCategory(String lang, String primaryLang, String semesterId, String planType, String planEdition, String majorNo, String facultyNo, String departmentNo, String userId, String campusNo, String degreeCode, String category, String studyType, String hasGroups, final ApiHandlerListener<List<RegisteredCoursesEntity>> responseListener) {
        // Course rows are parsed into RegisteredCoursesEntity, the same type used for already
        // registered courses.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<RegisteredCoursesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new RegisteredCoursesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // category leads the path call, and lang trails it: (category, semesterId, planType,
        // planEdition, primaryLang, userId, campusNo, degreeCode, facultyNo, majorNo, studyType,
        // hasGroups, departmentNo, lang). hasGroups is passed as a String, exactly as given.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getRegStudentCoursesByCategory(category, semesterId, planType, planEdition, primaryLang, userId, campusNo, degreeCode, facultyNo, majorNo, studyType, hasGroups, departmentNo, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Free courses of the faculty the student may register.
     */
    public void getRegStudentFreeCoursesByFaculty(String lang, String primaryLang, String userId, String semesterId, String studyCode, String majorNo, String planType, String planEdition, String degreeCode, String facultyId, final ApiHandlerListener<List<RegisteredCoursesEntity>> responseListener) {
        // Also parsed into RegisteredCoursesEntity, so free courses and plan courses share one row
        // format.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<RegisteredCoursesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new RegisteredCoursesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // facultyId leads: (facultyId, semesterId, planType, userId, primaryLang, studyCode,
        // planEdition, degreeCode, majorNo, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getRegStudentFreeCoursesByFaculty(facultyId, semesterId, planType, userId, primaryLang, studyCode, planEdition, degreeCode, majorNo, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Sections of the course the student may register.
     */
    public void getRegStudentCourseSections(String lang, String semesterId, String courseNo, String isMain, String activityCode, String campusNo, String userId, String studyCode, String courseEdition, String majorNo, String planType, String planEdition, String facultyNo, String departmentNo, String gender, final ApiHandlerListener<List<SectionBean>> responseListener) {
        // Each element becomes a SectionBean; a course with no open section yields an empty list.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<SectionBean> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new SectionBean().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseListener.onFail(e);
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The fifteen Strings reach the builder starting (courseNo, gender, isMain, activityCode,
        // majorNo, ...), far from the parameter order. Keep both lists aligned by position when
        // editing either side.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPathsNew.getRegStudentCourseSections(courseNo, gender, isMain, activityCode, majorNo, planType, userId, lang, semesterId, campusNo, facultyNo, studyCode, courseEdition, planEdition, departmentNo), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }
}
