/*
 * Fetches the courses offered to a student. getInstance stores the latest Context in a static
 * field. getOfferedCourses builds a request from an ApiPaths path, queues it on NetworkSingleton's
 * queue and returns at once. The caller's ApiHandlerListener later gets either a parsed list or an
 * Exception.
 */
package com.ats.android.ack.student.app.util.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.ack.student.app.entity.registration.offered.OfferedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Singleton that turns each call into one queued Volley request and reports back through an
 * ApiHandlerListener.
 */
public class ApiRegistrationHandler {
    /**
     * Created by the first getInstance call and reused by every later one.
     */
    private static ApiRegistrationHandler instance;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    private ApiRegistrationHandler() {
    }

    public static synchronized ApiRegistrationHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ApiRegistrationHandler();
        }
        // Replaced on every call, even when the instance already exists, so the request queue and
        // error messages use the Context from the most recent getInstance call.
        mContext = context;
        return instance;
    }

    /**
     * The courses offered to the student in the semester.
     */
    public void getOfferedCourses(String userId, String degreeCode, String semesterId, String facultyId, String campusNo,
                                  String gender, String majorId, String planType, String planEdition, String deptId, String lang,
                                  final ApiHandlerListener<List<OfferedCoursesEntity>> responseListener) {
        Response.Listener<JSONArray> jsonResponseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                try {
                    List<OfferedCoursesEntity> list = new ArrayList<>();
                    // Each array element becomes one entity, in server order. An empty array gives
                    // an empty list to onSuccess. A JSONException on any element skips onSuccess
                    // and sends only onFail.
                    for (int i = 0; i < responseData.length(); i++) {
                        list.add(new OfferedCoursesEntity().getProperties(responseData.getJSONObject(i)));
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
        // ApiPaths takes the arguments in another order than this method, with semesterId second
        // and degreeCode fifth. All are Strings, so a swap still compiles.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getOfferedCourses(userId, semesterId, facultyId, campusNo,
                degreeCode, deptId, majorId, planType, planEdition, gender, lang), jsonResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }
}
