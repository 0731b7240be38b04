/*
 * POSTs ten course and assessment fields as a single JSON object and returns the raw response body
 * as a String. It sends the same Basic Authorization header as the other request classes. The
 * constructor fills mParams, getBody serializes them, and parseNetworkResponse hands the undecoded
 * text to the listener for the caller to parse.
 */
package com.ats.android.ack.student.app.util.network;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PostJsonArrayRequest extends JsonRequest<String> {

    private Map<String, String> mParams;

    public PostJsonArrayRequest(String years, String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String langId, String assessmentCode, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The null body given to super is never sent, because getBody is overridden. Note that url
        // comes after the ten field values in the argument list.
        super(Method.POST, url, null, listener, errorListener);
        // Each field is stored under its own key. A null argument is still stored, because HashMap
        // accepts null values.
        mParams = new HashMap<>();

        mParams.put("years", years);
        mParams.put("semester", semester);
        mParams.put("campusNo", campusNo);
        mParams.put("degreeCode", degreeCode);
        mParams.put("courseNo", courseNo);
        mParams.put("courseEdition", courseEdition);
        mParams.put("activityCode", activityCode);
        mParams.put("section", section);
        mParams.put("langId", langId);
        mParams.put("assessmentCode", assessmentCode);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    @Override
    public byte[] getBody() {
        // JsonRequest would send only the null body given to super, so the params are sent as a
        // JSON object, as its JSON content type says.
        return new JSONObject(mParams).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            // Decodes the bytes as UTF-8 whatever charset the response headers declare. The catch
            // falls back to the platform default charset.
            jsonString = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonString = new String(response.data);
        }
        // No JSON parsing happens here, so a malformed body still reaches the listener as text.
        // The cache entry comes from the response headers.
        return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return createBasicAuthHeader(NetworkSingleton.AUTHENTICATION_USER, NetworkSingleton.AUTHENTICATION_PASSWORD);
    }

    Map<String, String> createBasicAuthHeader(String username, String password) {
        Map<String, String> headerMap = new HashMap<>();
        String credentials = username + ":" + password;
        String base64EncodedCredentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        headerMap.put("Authorization", "Basic " + base64EncodedCredentials);
        return headerMap;
    }
}
