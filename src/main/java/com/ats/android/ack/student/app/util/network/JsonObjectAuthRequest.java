/*
 * Volley request for a JSON object response that always authenticates with HTTP Basic credentials
 * from NetworkSingleton. Its two constructors choose either a GET with no body or a POST with a
 * raw string body.
 */
package com.ats.android.ack.student.app.util.network;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonObjectAuthRequest extends JsonObjectRequest {

    public JsonObjectAuthRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Passing a null JSON body makes JsonObjectRequest choose GET.
        super(url, null, listener, errorListener);
    }

    public JsonObjectAuthRequest(String url, String postBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The string is sent exactly as given, under the JSON content type that JsonRequest
        // reports, with no check that it is valid JSON.
        super(Method.POST, url, postBody, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return createBasicAuthHeader(NetworkSingleton.AUTHENTICATION_USER, NetworkSingleton.AUTHENTICATION_PASSWORD);
    }

    Map<String, String> createBasicAuthHeader(String username, String password) {

        Map<String, String> headerMap = new HashMap<>();

        String credentials = username + ":" + password;
        String base64EncodedCredentials =
                Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

        headerMap.put("Authorization", "Basic " + base64EncodedCredentials);

        return headerMap;
    }
}
