/*
 * Single-method callback through which a successful response's text is delivered.
 */
package com.ats.android.ack.student.app.util.network;

public interface VolleyCallback {
    void onSuccessResponse(String result);
}
