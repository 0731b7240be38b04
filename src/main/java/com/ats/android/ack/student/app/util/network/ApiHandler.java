/*
 * Wraps a set of calls on the service paths built by ApiPaths: each public method builds a URL
 * from its String arguments, creates one request whose type matches the expected reply (a JSON
 * array, a JSON object or plain text), and adds it to the queue held by NetworkSingleton. Replies
 * are handled later by two anonymous Volley listeners. The success listener parses the body into
 * entities through their getProperties methods and passes the result to the caller's
 * ApiHandlerListener. The error listener turns the VolleyError into a plain Exception whose
 * message comes from VolleyErrorHelper. The only shared state is the static Context, which
 * getInstance overwrites on every call.
 */
package com.ats.android.ack.student.app.util.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.ack.student.app.entity.NotificationEntity;
import com.ats.android.ack.student.app.entity.academic.coursemarkexpected.GetCoursesResultsMarkExpectedEntity;
import com.ats.android.ack.student.app.entity.login.ServicesEntity;
import com.ats.android.ack.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.ack.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.ack.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.ack.student.app.entity.personal.GetStudentMessagesEntity;
import com.ats.android.ack.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.ack.student.app.entity.personal.voting.VotingEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that turns each call into one queued Volley request and reports back through an
 * ApiHandlerListener.
 */
public class ApiHandler {
    /**
     * The one instance, created on first use. The class keeps no per-request fields, so every
     * method works only from its arguments and mContext.
     */
    private static ApiHandler instance;
    /**
     * Context used to reach the request queue and to build error messages. It is read when a
     * request is queued and again when an error comes back, not captured per request, so a later
     * getInstance call changes it for requests already in flight.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    private ApiHandler() {
    }

    /**
     * Synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized ApiHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ApiHandler();
        }
        // Runs on every call, not only the first, so the Context of the most recent caller is the
        // one all later queueing and error handling use.
        mContext = context;
        return instance;
    }

    /**
     * The user's push notifications.
     */
    public void getNotificationHistory(String userId, final ApiHandlerListener<List<NotificationEntity>> responseListener) {
        // Runs when the body parses as a JSON array. Each element becomes one NotificationEntity,
        // in array order, and an empty array gives an empty list to onSuccess. If any element is
        // not a JSON object, or getProperties throws JSONException, the list built so far is
        // dropped and onFail receives that exception instead.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<NotificationEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new NotificationEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        // Reached on network failure, timeout or an error status. Only text survives:
        // VolleyErrorHelper maps error.getMessage() to a display string using mContext, and the
        // caller receives a new Exception holding it, without the VolleyError or its status code.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getNotificationHistory(userId), jsonResponseListener, errorListener);
        // The request is only queued here. The method returns at once, and one of the two
        // listeners is called later, when the queue has processed the request.
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Marks the user's notification as read.
     */
    public void updateReadTime(String notificationSeq, String userId, final ApiHandlerListener<String> responseListener) {
        Response.Listener<String> stringResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The reply body is passed on as-is, with no parsing, so the caller has to
                // interpret the text.
                responseListener.onSuccess(responseData);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // ApiPaths.updateReadTime takes userId before notificationSeq, the reverse of this
        // method's parameters. Both are Strings, so a swap in either place would still compile.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.updateReadTime(userId, notificationSeq), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Messages addressed to the student, matched by the student's campus, faculty, department, degree,
     * major, status and study code.
     */
    public void getStudentMessages(String campusNo, String facultyId, String deptId, String degreeCode, String majorId,
                                   String statusCode, String userId, String studyCode, String semesterId, String lang,
                                   final ApiHandlerListener<List<GetStudentMessagesEntity>> responseListener) {
        // Same parsing rule as the other array calls, into GetStudentMessagesEntity: one bad
        // element fails the whole call through onFail.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetStudentMessagesEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new GetStudentMessagesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The ten values reach ApiPaths in its own order (userId, semesterId, facultyId, campusNo,
        // degreeCode, deptId, majorId, studyCode, statusCode, lang), not in this method's order.
        // All are Strings, so a change to either list must be mirrored here by hand.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getStudentMessages(userId, semesterId, facultyId, campusNo,
                degreeCode, deptId, majorId, studyCode, statusCode, lang), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The student's rewards.
     */
    public void allRewards(String userId, String lang, final ApiHandlerListener<List<AllRewardsEntity>> responseListener) {
        // Each array element is parsed into AllRewardsEntity. An empty array yields an empty list,
        // not a failure.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<AllRewardsEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new AllRewardsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.allRewards(userId, lang), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Why the student got no reward.
     */
    public void allNonRewardsReasons(String userId, String lang, final ApiHandlerListener<List<AllNonRewardsReasonsEntity>> responseListener) {
        // Uses the same entity type as nonRewardReasons, so a change to
        // AllNonRewardsReasonsEntity.getProperties affects both calls.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<AllNonRewardsReasonsEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new AllNonRewardsReasonsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.allNonRewardsReasons(userId, lang), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The items of the reward paid for the given month and year.
     */
    public void rewardDetails(String userId, String month, String year, String sequenceNo, String lang, final ApiHandlerListener<List<RewardDetailsEntity>> responseListener) {
        // Array elements become RewardDetailsEntity objects in reply order; a JSONException on any
        // of them goes to onFail.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<RewardDetailsEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new RewardDetailsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // ApiPaths.rewardDetails takes the values as (userId, month, sequenceNo, lang, year): year
        // moves to the end and sequenceNo to third place.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.rewardDetails(userId, month, sequenceNo, lang, year), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Why the reward of the given month and year was not paid.
     */
    public void nonRewardReasons(String userId, String month, String year, String sequenceNo, String lang, final ApiHandlerListener<List<AllNonRewardsReasonsEntity>> responseListener) {
        // Parses into the same AllNonRewardsReasonsEntity as allNonRewardsReasons, narrowed by
        // month, year and sequence number in the URL.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<AllNonRewardsReasonsEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new AllNonRewardsReasonsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Same argument order as rewardDetails: (userId, month, sequenceNo, lang, year).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.nonRewardReasons(userId, month, sequenceNo, lang, year), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The votes open to users of this actor type and gender.
     */
    public void getActiveVoting(String lang, String actorType, String gender, final ApiHandlerListener<List<VotingEntity>> responseListener) {
        // Each element becomes a VotingEntity. An empty array, meaning no vote matched, reaches
        // onSuccess as an empty list.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<VotingEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new VotingEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // lang moves from first to last: ApiPaths.getActiveVoting takes (actorType, gender, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getActiveVoting(actorType, gender, lang), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Whether the user has already voted in the vote: "false" when not.
     */
    public void voteBefore(String voteId, String userId, final ApiHandlerListener<String> responseListener) {
        Response.Listener<String> stringResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The raw text is handed on unchanged, and comparing it with "false" is left to
                // the caller.
                responseListener.onSuccess(responseData);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // userId goes before voteId in the path call, the reverse of the parameters.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.voteBefore(userId, voteId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Records the user's choice of option in the vote.
     */
    public void saveVoting(String voteId, String optionId, String userId, final ApiHandlerListener<String> responseListener) {
        Response.Listener<String> stringResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // Any body Volley accepts as a success reaches onSuccess unchanged, whatever it
                // says; nothing here checks the text.
                responseListener.onSuccess(responseData);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // ApiPaths.saveVoting receives the values reversed: (userId, optionId, voteId).
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.saveVoting(userId, optionId, voteId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The student's courses of the semester with the marks the student expects.
     */
    public void getCoursesResultsStudentMarkExpected(String userId, String semesterId, String lang,
                                                     final ApiHandlerListener<List<GetCoursesResultsMarkExpectedEntity>> responseListener) {
        // Elements become GetCoursesResultsMarkExpectedEntity objects; one unparsable element
        // fails the whole call.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<GetCoursesResultsMarkExpectedEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new GetCoursesResultsMarkExpectedEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Argument order matches the parameter order here: (userId, semesterId, lang).
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getCoursesResultsStudentMarkExpected(userId, semesterId, lang), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The user's services, each with whether it is enabled.
     */
    public void getServices(String userId, final ApiHandlerListener<List<ServicesEntity>> responseListener) {
        // Each element becomes a ServicesEntity; an empty array gives an empty list.
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<ServicesEntity> list = new ArrayList<>();
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new ServicesEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The path builder for this call is named getUrlservices in ApiPaths.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getUrlservices(userId), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * The student's details: campus, faculty, department, major, plan, status, gender and the like.
     */
    public void studentDetails(String studentId, String lang, final ApiHandlerListener<StudentDetailsEntity> responseListener) {
        // The reply is one JSON object, not an array, so it is parsed once into
        // StudentDetailsEntity. A JSONException from getProperties goes to onFail.
        Response.Listener<JSONObject> jsonResponseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseData) {
                try {
                    responseListener.onSuccess(new StudentDetailsEntity().getProperties(responseData));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // JsonObjectAuthRequest is used here because this call expects a single object as the
        // reply.
        JsonObjectAuthRequest authRequest = new JsonObjectAuthRequest(ApiPaths.studentDetails(studentId, lang), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }
}
