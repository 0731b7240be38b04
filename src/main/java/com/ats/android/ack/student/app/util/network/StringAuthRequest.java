/*
 * Its three constructors choose the HTTP method and an optional raw body. getBody sends that body
 * as UTF-8 bytes or defers to StringRequest. getHeaders supplies only the Basic Authorization
 * header built from NetworkSingleton's constants.
 */
package com.ats.android.ack.student.app.util.network;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * StringRequest that adds an HTTP Basic Authorization header to every request and sends the post
 * body, when one is given.
 */
public class StringAuthRequest extends StringRequest {

    /**
     * Stays null unless the third constructor sets it. getBody tests it for null to decide whether
     * to defer to StringRequest.
     */
    private String postBody;

    public StringAuthRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // No method is given, so StringRequest issues a GET.
        super(url, listener, errorListener);
    }

    public StringAuthRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringAuthRequest(int method, String url, String postBody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.postBody = postBody;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Without postBody, StringRequest's own getBody applies; it encodes getParams, which
        // yields no body unless params are supplied. A given string is sent unescaped, so it must
        // already be in the format the endpoint expects.
        return postBody == null ? super.getBody() : postBody.getBytes(StandardCharsets.UTF_8);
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
