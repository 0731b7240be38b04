/*
 * Volley request whose response is parsed as a JSON array. Every attempt gets an HTTP Basic
 * Authorization header built from NetworkSingleton's credential constants.
 */
package com.ats.android.ack.student.app.util.network;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonArrayAuthRequest extends JsonArrayRequest {

    public JsonArrayAuthRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // No method is given, so JsonArrayRequest issues a GET with no body.
        super(url, listener, errorListener);
    }

    public JsonArrayAuthRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return createBasicAuthHeader(NetworkSingleton.AUTHENTICATION_USER, NetworkSingleton.AUTHENTICATION_PASSWORD);
    }

    Map<String, String> createBasicAuthHeader(String username, String password) {

        Map<String, String> headerMap = new HashMap<>();

        String credentials = username + ":" + password;
        // NO_WRAP stops Base64 from appending a line break, which would end the header value
        // early. For example, username "u" and password "p" form "u:p", which encodes to "dTpw"
        // and gives the header "Basic dTpw". getBytes() uses the platform default charset.
        String base64EncodedCredentials =
                Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

        headerMap.put("Authorization", "Basic " + base64EncodedCredentials);

        return headerMap;
    }
}
