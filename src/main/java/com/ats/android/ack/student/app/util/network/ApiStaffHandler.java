/*
 * Sends the staff side's server calls through Volley. getInstance keeps one handler and stores the
 * latest Context in a static field that the request methods and error listeners read. Each request
 * method builds a path with ApiStaffPaths and wraps it, with a success and an error listener, in a
 * JsonArrayAuthRequest, JsonObjectAuthRequest or StringAuthRequest, then adds it to
 * NetworkSingleton's queue and returns before any answer arrives. JSON arrays become entity lists
 * element by element, one JSON object becomes one bean, and text answers go to onSuccess
 * unchanged. Volley errors and JSONExceptions end in onFail, and the four methods that URL-encode
 * text also report exceptions raised while building or queuing their request through onFail.
 */
package com.ats.android.ack.student.app.util.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ats.android.ack.instructor.app.entity.confirmrequest.StudentRequestByTypeEntity;
import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.AbsenceWrapperBean;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetCourseDaysEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStaffCoursesEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStudentAllCoursesAbsencesEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStudentCourseAbsencesEntity;
import com.ats.android.ack.instructor.app.entity.managesection.ClosedSectionEntity;
import com.ats.android.ack.instructor.app.entity.managesection.ManageCourseSectionBean;
import com.ats.android.ack.instructor.app.entity.managesection.PermitSectionStudentsEntity;
import com.ats.android.ack.instructor.app.entity.messaging.CourseStudentsEntity;
import com.ats.android.ack.instructor.app.entity.messaging.DepartmentStaffEntity;
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStaffEntity;
import com.ats.android.ack.instructor.app.entity.messaging.FacultyStudentsEntity;
import com.ats.android.ack.instructor.app.entity.messaging.StudentStatusLookupEntity;
import com.ats.android.ack.instructor.app.entity.sendemail.CourseStudentsToMailEntity;
import com.ats.android.ack.instructor.app.entity.sendemail.StaffCoursesEntity;
import com.ats.android.ack.instructor.app.entity.studentlist.StaffCourseBean;
import com.ats.android.ack.instructor.app.entity.studentlist.StudentListBean;
import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that turns each staff call into one queued Volley request and reports back through an
 * ApiHandlerListener.
 */
public class ApiStaffHandler {
    /**
     * Single shared handler, created by the first getInstance call. The constructor is private, so
     * getInstance is the only way to obtain it.
     */
    private static ApiStaffHandler staffHandler;
    /**
     * Shared by every request and every error message. Each getInstance call overwrites it, so it
     * holds whichever Context was passed last.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    private ApiStaffHandler() {
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and each create a
     * handler.
     */
    public static synchronized ApiStaffHandler getInstance(Context context) {
        if (staffHandler == null) {
            staffHandler = new ApiStaffHandler();
        }
        // Set on every call, not only the first, so a request queued now and any error it reports
        // later use the most recently passed Context.
        mContext = context;
        return staffHandler;
    }

    /**
     * Semesters in which the staff member teaches.
     */
    public void getStaffSemesters(String lang, String userId, final ApiHandlerListener<List<SemestersEntity>> responseListener) {
        // Turns the JSON array into SemestersEntity objects, one per element, keeping server
        // order.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<SemestersEntity> entities = new ArrayList<>();
                    // An empty array still ends in onSuccess with an empty list. If a
                    // JSONException comes from any element, say the third of five, onSuccess is
                    // skipped and that exception goes to onFail, so callers never receive a
                    // partial list.
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new SemestersEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        // Any Volley failure is logged and rewrapped as a plain Exception whose message comes from
        // VolleyErrorHelper and the current mContext. The VolleyError itself is not passed on, so
        // callers cannot inspect its type or status.
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // ApiStaffPaths takes userId before lang, the reverse of this method's parameter order.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStaffSemesters(userId, lang), responseDataListener, errorListener);
        // Queuing returns at once, and the listeners above run later when Volley delivers the
        // answer. Calling this twice queues two requests and fires the listener twice.
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The staff member's teaching schedule in a semester.
     */
    public void getStaffSchedule(String lang, String semester, String userId, final ApiHandlerListener<List<StaffScheduleEntity>> responseListener) {
        // Same element-by-element parsing as the semester call, but into StaffScheduleEntity
        // objects.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StaffScheduleEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StaffScheduleEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Arguments arrive as (lang, semester, userId) and go to the path builder as (userId,
        // semester, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStaffSchedule(userId, semester, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Answers "true" when the instructor is a head of department.
     */
    public void isUserHeadOfDepartment(String instructorId, final ApiHandlerListener<String> responseListener) {
        // The raw response text goes straight to onSuccess with no parsing or trimming, so the
        // caller decides what the answer means.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // Uses the StringAuthRequest constructor without a method argument. The instructor id is
        // the only input passed to the path builder.
        StringAuthRequest authRequest = new StringAuthRequest(ApiStaffPaths.isUserHeadOfDepartment(instructorId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Answers "true" when the instructor is a dean of college.
     */
    public void isUserDeanOfCollege(String instructorId, final ApiHandlerListener<String> responseListener) {
        // Mirrors the head-of-department check, and only the path differs. The text answer reaches
        // onSuccess exactly as received.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        StringAuthRequest authRequest = new StringAuthRequest(ApiStaffPaths.isUserDeanOfCollege(instructorId), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The instructor's course sections in a semester, for taking absences.
     */
    public void getStaffCoursesForInsertAbsence(String lang, String instructorId, String semester, final ApiHandlerListener<List<GetStaffCoursesEntity>> responseListener) {
        // Parses each element into GetStaffCoursesEntity. getStaffCourses further down takes the
        // same three parameters but calls another path and parses into StaffCoursesEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetStaffCoursesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetStaffCoursesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Parameters arrive as (lang, instructorId, semester) and go out as (instructorId,
        // semester, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStaffCoursesForInsertAbsence(instructorId, semester, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Lecture days of a course section.
     */
    public void getCourseDays(String lang, String primaryLang, String semester, String section, String courseNo, String courseEdition, String campusNo, String activityCode, final ApiHandlerListener<List<GetCourseDaysEntity>> responseListener) {
        // Each element becomes a GetCourseDaysEntity. getCourseDayTimesForInsertAbsence returns
        // the same entity type for its times.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetCourseDaysEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetCourseDaysEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // The path builder expects semester, campusNo, activityCode, courseNo, courseEdition and
        // section, then lang and primaryLang. That order differs from this method's parameters,
        // and because all are Strings a swapped argument compiles and sends a wrong value.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getCourseDays(semester, campusNo, activityCode, courseNo, courseEdition, section, lang, primaryLang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Lecture times of a course section on the chosen day.
     */
    public void getCourseDayTimesForInsertAbsence(String semester, String section, String courseNo, String courseEdition, String campusNo, String activityCode, String dayNo, final ApiHandlerListener<List<GetCourseDaysEntity>> responseListener) {
        // Parses into GetCourseDaysEntity, the same type as getCourseDays, so callers receive one
        // type for both days and times.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetCourseDaysEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetCourseDaysEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Takes no language argument, unlike getCourseDays. dayNo goes last, after the same six
        // section fields in the same order.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getCourseDayTimesForInsertAbsence(semester, campusNo, activityCode, courseNo, courseEdition, section, dayNo), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Students of a section for one lecture, with their attendance.
     */
    public void getCourseStudents(JSONObject requestBody, final ApiHandlerListener<AbsenceWrapperBean> responseListener) {
        // Expects one JSON object rather than an array and turns it into a single
        // AbsenceWrapperBean. A JSONException while reading it goes to onFail instead of
        // onSuccess.
        com.android.volley.Response.Listener<JSONObject> responseDataListener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new AbsenceWrapperBean().getProperties(responseData));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Sends requestBody.toString() as the body of a JsonObjectAuthRequest. A null requestBody
        // throws NullPointerException here, in the caller's thread, before anything is queued. The
        // String overload of getCourseStudents further down calls another path and returns
        // CourseStudentsEntity lists.
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiStaffPaths.getCourseStudents(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Saves a lecture's attendance and absences.
     */
    public void saveAttendanceAndAbsence(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // The reply text is handed on untouched. Nothing here reads it for a success flag, so any
        // reply that Volley delivers as a response reaches onSuccess.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // Posts the caller's JSON exactly as built. This method adds no fields and checks none.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.saveAttendanceAndAbsence(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Confirms a lecture's attendance.
     */
    public void confirmSectionAttendance(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Same text pass-through as saving attendance. Save and confirm are separate queued posts,
        // and nothing here orders them, so a caller that needs the save first must wait for its
        // onSuccess before calling this.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST to the confirm path with the caller's JSON as the body. requestBody must not be
        // null.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.confirmSectionAttendance(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Deletes a student's absence from one lecture.
     */
    public void deleteStudentAbcenseAction(String campusNo, String semester, String courseNo, String courseEdition, String activityCode, String section, String lectureDate, String timeCode, String studentId, String instructorId, String currentLocale, final ApiHandlerListener<String> responseListener) {
        // The reply text passes through to onSuccess without parsing.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // Unlike the other changes, which post a JSON body, this call uses the constructor without
        // a method and passes every value to the path builder. Nothing is URL-encoded here, and
        // the order changes: semester before campusNo, and studentId and instructorId before
        // lectureDate and timeCode.
        StringAuthRequest authRequest = new StringAuthRequest(ApiStaffPaths.deleteStudentAbcenseAction(semester, campusNo, activityCode, courseNo, courseEdition, section, studentId, instructorId, lectureDate, timeCode, currentLocale), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * A student's lectures in a course section between two dates.
     */
    public void getStudentCourseAbsences(String lang, String primaryLang, String semester, String courseNo, String campusNo, String courseEdition, String activityCode, String section, String studentId, String currentLocale, String fromDate, String toDate, final ApiHandlerListener<List<GetStudentCourseAbsencesEntity>> responseListener) {
        // Each element becomes a GetStudentCourseAbsencesEntity, in server order. An empty array
        // gives an empty list.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetStudentCourseAbsencesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetStudentCourseAbsencesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Twelve Strings go out as the six section fields, then studentId, fromDate, toDate, lang,
        // primaryLang and currentLocale. The dates are passed as given, with no formatting,
        // checking or encoding here.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStudentCourseAbsences(semester, campusNo, activityCode, courseNo, courseEdition, section, studentId, fromDate, toDate, lang, primaryLang, currentLocale), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * A student's lectures in all courses between two dates.
     */
    public void getStudentAllCoursesAbsences(String lang, String primaryLang, String semester, String fromDate, String toDate, String studentId, final ApiHandlerListener<List<GetStudentAllCoursesAbsencesEntity>> responseListener) {
        // Same element-by-element parsing, into GetStudentAllCoursesAbsencesEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetStudentAllCoursesAbsencesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new GetStudentAllCoursesAbsencesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Order sent is semester, fromDate, toDate, studentId, lang, primaryLang. The date range
        // is not checked here, so a fromDate later than toDate reaches the server as is.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStudentAllCoursesAbsences(semester, fromDate, toDate, studentId, lang, primaryLang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Saves changed absences of a student in a course section.
     */
    public void updateStudentCourseAbsences(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // The reply text goes to onSuccess unchanged.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // Posts to the single-course update path. updateDeptStudentCoursesAbsence below posts to
        // its own path for all courses of a student.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.updateStudentCourseAbsences(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Saves changed absences of a student in all courses.
     */
    public void updateDeptStudentCoursesAbsence(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Text pass-through, as with the other writes.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST with the caller's JSON. The body's shape is the caller's job, since nothing here
        // builds or checks it.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.updateDeptStudentCoursesAbsence(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The instructor's course sections in a semester, for sending e-mail.
     */
    public void getStaffCourses(String lang, String instructorId, String semester, final ApiHandlerListener<List<StaffCoursesEntity>> responseListener) {
        // Parses each element into StaffCoursesEntity. The parameters are the same as
        // getStaffCoursesForInsertAbsence, but the entity type and path differ.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StaffCoursesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StaffCoursesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Order sent is (instructorId, semester, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStaffCourses(instructorId, semester, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Students of a course section with their e-mail addresses.
     */
    public void getCourseStudentsToMail(String lang, String instructorId, String semester, String courseNo, String activityCode, String section, String courseEdition, final ApiHandlerListener<List<CourseStudentsToMailEntity>> responseListener) {
        // Each element becomes a CourseStudentsToMailEntity, in server order.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<CourseStudentsToMailEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new CourseStudentsToMailEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Unlike the other section lookups, there is no campusNo. instructorId goes second, after
        // semester, and the section fields follow in the usual activityCode, courseNo,
        // courseEdition, section order.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getCourseStudentsToMail(semester, instructorId, activityCode, courseNo, courseEdition, section, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Sends an e-mail to the chosen students.
     */
    public void sendMail(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text to onSuccess as received.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST to the mail path. The recipient list and message are whatever the caller put in
        // requestBody.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.sendMail(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Departments the user heads.
     */
    public void getUserDepts(String lang, String primaryLang, String instructorId, final ApiHandlerListener<List<UserDepartmentEntity>> responseListener) {
        // Each element becomes a UserDepartmentEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<UserDepartmentEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new UserDepartmentEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Order sent is (instructorId, lang, primaryLang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getUserDepts(instructorId, lang, primaryLang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Faculties the user is dean of.
     */
    public void getUserFaculties(String lang, String primaryLang, String instructorId, final ApiHandlerListener<List<UserDepartmentEntity>> responseListener) {
        // Faculties are parsed into UserDepartmentEntity, the same type used for departments, so
        // both lists come back in one shape.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<UserDepartmentEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new UserDepartmentEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Same argument order as getUserDepts, only the path differs.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getUserFaculties(instructorId, lang, primaryLang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Departments of a faculty.
     */
    public void getFacultyDepartments(String lang, String primaryLang, String facultyNo, final ApiHandlerListener<List<UserDepartmentEntity>> responseListener) {
        // Again parsed into UserDepartmentEntity, one per element.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<UserDepartmentEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new UserDepartmentEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Order sent is (facultyNo, lang, primaryLang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getFacultyDepartments(facultyNo, lang, primaryLang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Student status options.
     */
    public void getStudentStatusLookup(String lang, String primaryLang, final ApiHandlerListener<List<StudentStatusLookupEntity>> responseListener) {
        // Each element becomes a StudentStatusLookupEntity. The status codes these carry are
        // passed back by callers as statusCode in the student lookups below.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentStatusLookupEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentStatusLookupEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Both arguments reach the path builder in the same order as this method's parameters.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStudentStatusLookup(lang, primaryLang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Students of a course section, as message recipients.
     */
    public void getCourseStudents(String lang, String semester, String courseNo, String activityCode, String section, String courseEdition, String campusNo, final ApiHandlerListener<List<CourseStudentsEntity>> responseListener) {
        // String overload of getCourseStudents, which returns CourseStudentsEntity lists instead
        // of the AbsenceWrapperBean of the JSONObject overload.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<CourseStudentsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new CourseStudentsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Section fields go out as semester, campusNo, activityCode, courseNo, courseEdition,
        // section, then lang.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getCourseStudents(semester, campusNo, activityCode, courseNo, courseEdition, section, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Staff of a faculty, as message recipients.
     */
    public void getFacultyStaff(String lang, String primaryLang, String facultyNo, String semester, final ApiHandlerListener<List<FacultyStaffEntity>> responseListener) {
        // Each element becomes a FacultyStaffEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FacultyStaffEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FacultyStaffEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Here primaryLang goes before lang, the reverse of getFacultyDepartments, so the two
        // language values must not be swapped when editing.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getFacultyStaff(facultyNo, semester, primaryLang, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Students of a faculty with a status, as message recipients.
     */
    public void getFacultyStudents(String lang, String facultyNo, String statusCode, final ApiHandlerListener<List<FacultyStudentsEntity>> responseListener) {
        // Each element becomes a FacultyStudentsEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FacultyStudentsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FacultyStudentsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Order sent is (facultyNo, lang, statusCode), with statusCode last.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getFacultyStudents(facultyNo, lang, statusCode), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Staff of a department, as message recipients.
     */
    public void getDepartmentStaff(String lang, String primaryLang, String deptDescription, String deptNo, String semester, final ApiHandlerListener<List<DepartmentStaffEntity>> responseListener) {
        // Each element becomes a DepartmentStaffEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<DepartmentStaffEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new DepartmentStaffEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // The try covers encoding, building and queuing. An exception from any of them, including
        // the NullPointerException URLEncoder throws for a null description, goes to onFail
        // instead of reaching the caller.
        try {
            // Only the description is URL-encoded, with spaces becoming '+' and reserved
            // characters percent-encoded: "Math & Stats" becomes "Math+%26+Stats". Order sent is
            // (encoded description, semester, primaryLang, deptNo, lang).
            JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getDepartmentStaff(URLEncoder.encode(deptDescription, "UTF-8"), semester, primaryLang, deptNo, lang), responseDataListener, errorListener);
            NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
        } catch (Exception err) {
            err.printStackTrace();
            responseListener.onFail(err);
        }
    }

    /**
     * Students of a department with a status, as message recipients.
     */
    public void getDepartmentStudents(String lang, String deptDescription, String deptNo, String statusCode, final ApiHandlerListener<List<FacultyStudentsEntity>> responseListener) {
        // Parsed into FacultyStudentsEntity, the same type as getFacultyStudents, so faculty and
        // department student lists share one shape.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<FacultyStudentsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new FacultyStudentsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // As in getDepartmentStaff, encoding and queuing failures are caught here and reported
        // through onFail.
        try {
            // Order sent is (encoded description, lang, statusCode, deptNo). deptNo goes last
            // here, though it follows the description in getDepartmentStaff.
            JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getDepartmentStudents(URLEncoder.encode(deptDescription, "UTF-8"), lang, statusCode, deptNo), responseDataListener, errorListener);
            NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
        } catch (Exception err) {
            err.printStackTrace();
            responseListener.onFail(err);
        }
    }

    /**
     * Sends a message to the head of department or the dean.
     */
    public void sendMessageToHoDorDoC(String facultyNo, String deptNo, String semester, String userId, String senderType, String currentLocale, String messageText, final ApiHandlerListener<String> responseListener) {
        // The reply text goes to onSuccess untouched.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // The message text travels in the path rather than in a body, so it is encoded first. A
        // null message or any failure while building or queuing ends in onFail.
        try {
            // URLEncoder turns "Hi there?" into "Hi+there%3F". Only messageText is encoded, and it
            // goes second to last, before currentLocale.
            StringAuthRequest authRequest = new StringAuthRequest(ApiStaffPaths.sendMessageToHoDorDoC(semester, facultyNo, deptNo, userId, senderType, URLEncoder.encode(messageText, "UTF-8"), currentLocale), responseDataListener, errorListener);
            NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
        } catch (Exception err) {
            err.printStackTrace();
            responseListener.onFail(err);
        }
    }

    /**
     * Sends a message to course students.
     */
    public void sendMessageToStudents(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Reply text is handed to onSuccess unchanged.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST to the course-students message path with the caller's JSON. The two HoD/DoC
        // variants below differ only in their paths.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.sendMessageToStudents(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Sends a message to faculty or department students.
     */
    public void sendMessageToStudentsHoDorDoc(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Text pass-through, same as the other message posts.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST to the path for faculty or department students. requestBody must not be null.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.sendMessageToStudentsHoDorDoc(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Sends a message to faculty or department staff.
     */
    public void sendMessageToStaffHoDorDoc(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Text pass-through.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST to the path for faculty or department staff, with the caller's JSON unchanged.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.sendMessageToStaffHoDorDoc(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Students of a course section, for the student lists.
     */
    public void getCourseStudentList(String lang, String semester, String courseNo, String activityCode, String section, String courseEdition, String campusNo, final ApiHandlerListener<List<StudentListBean>> responseListener) {
        // Each element becomes a StudentListBean. The inputs and argument order match the String
        // getCourseStudents, but the path and entity type differ.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentListBean> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentListBean().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Order sent is semester, campusNo, activityCode, courseNo, courseEdition, section, then
        // lang.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getCourseStudentList(semester, campusNo, activityCode, courseNo, courseEdition, section, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Course sections of a department.
     */
    public void getDeptCourses(String lang, String semester, String deptNo, String deptDescription, final ApiHandlerListener<List<StaffCourseBean>> responseListener) {
        // Each element becomes a StaffCourseBean, in server order.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StaffCourseBean> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StaffCourseBean().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Encoding, building and queuing sit inside the try, so any failure there reaches onFail
        // instead of the caller.
        try {
            // The encoded description goes second, between semester and deptNo, with lang last.
            JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getDeptCourses(semester, URLEncoder.encode(deptDescription, "UTF-8"), deptNo, lang), responseDataListener, errorListener);
            NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
        } catch (Exception err) {
            err.printStackTrace();
            responseListener.onFail(err);
        }
    }

    /**
     * Course sections of a department, for managing sections.
     */
    public void getDepartmentCourses(String lang, String semester, String facultyNo, String deptNo, final ApiHandlerListener<List<ManageCourseSectionBean>> responseListener) {
        // Each element becomes a ManageCourseSectionBean.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<ManageCourseSectionBean> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new ManageCourseSectionBean().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // No description is sent and nothing is encoded, so unlike getDeptCourses there is no try.
        // Exceptions while queuing reach the caller.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getDepartmentCourses(semester, facultyNo, deptNo, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Saves the sections' new maximums and open status.
     */
    public void updateCourseSectionStatusToOpen(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Text pass-through.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST with the caller's JSON, which carries the sections' new values. Nothing here checks
        // them.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.updateCourseSectionStatusToOpen(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Closed sections of a department.
     */
    public void getClosedSection(String lang, String semester, String facultyNo, String deptNo, final ApiHandlerListener<List<ClosedSectionEntity>> responseListener) {
        // Each element becomes a ClosedSectionEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<ClosedSectionEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new ClosedSectionEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Same four arguments and order as getDepartmentCourses: semester, facultyNo, deptNo,
        // lang.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getClosedSection(semester, facultyNo, deptNo, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Students permitted to register in a closed section.
     */
    public void getPermitSectionStudents(String section, String courseNo, String activityCode, String courseEdition, String campusNo, String semester, String lang, final ApiHandlerListener<List<PermitSectionStudentsEntity>> responseListener) {
        // Each element becomes a PermitSectionStudentsEntity.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<PermitSectionStudentsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new PermitSectionStudentsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Parameters start with section, but the path builder starts with semester and puts
        // section sixth, before lang.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getPermitSectionStudents(semester, campusNo, activityCode, courseNo, courseEdition, section, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Permits a student to register in a closed section.
     */
    public void permitStudentToSection(JSONObject requestBody, final ApiHandlerListener<String> responseListener) {
        // Text pass-through.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // POST to the permit path with the caller's JSON.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, ApiStaffPaths.permitStudentToSection(), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Pending student requests of a type in a department.
     */
    public void getStudentRequestByType(String requestType, String instructorId, String lang, String facultyNo, String deptNo, String semester, final ApiHandlerListener<List<StudentRequestByTypeEntity>> responseListener) {
        // Each element becomes a StudentRequestByTypeEntity, in server order.
        com.android.volley.Response.Listener<JSONArray> responseDataListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<StudentRequestByTypeEntity> entities = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        entities.add(new StudentRequestByTypeEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(entities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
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
        // Order sent is requestType, semester, facultyNo, deptNo, instructorId, lang. instructorId
        // moves from second to fifth.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiStaffPaths.getStudentRequestByType(requestType, semester, facultyNo, deptNo, instructorId, lang), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Approves (action 1) or rejects (action 2) a student request.
     */
    public void approveStudentRequest(JSONObject requestBody, final ApiHandlerListener<String> responseListener, int action) {
        // Both approval and rejection report through this one text pass-through, so the listener
        // cannot tell from the callback which path was used.
        com.android.volley.Response.Listener<String> responseDataListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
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
        // Only action 2 picks the reject path. Action 1, and any other value such as 0 or 3, posts
        // to the approve path.
        StringAuthRequest authRequest = new StringAuthRequest(Request.Method.POST, (action == 2 ? ApiStaffPaths.rejectStudentRequest() : ApiStaffPaths.approveStudentRequest()), requestBody.toString(), responseDataListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }
}
