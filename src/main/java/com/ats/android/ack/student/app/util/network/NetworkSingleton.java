/*
 * Keeps one Volley RequestQueue for the whole process, along with the Basic-auth username and
 * password read by the request classes in this package. The class also loads the native library
 * "keys" when it is initialized.
 */
package com.ats.android.ack.student.app.util.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkSingleton {

    private static NetworkSingleton volleySingleton;

    public static final String AUTHENTICATION_USER = "API_USER_PLACEHOLDER";
    public static final String AUTHENTICATION_PASSWORD = "API_PASSWORD_PLACEHOLDER";

    private RequestQueue queue;
    private static Context mContext;

    static {
        // Load
        System.loadLibrary("keys");
    }


    private NetworkSingleton() {
        queue = Volley.newRequestQueue(mContext);
    }

    public static synchronized NetworkSingleton getInstance(Context context) {
        // Each call replaces the stored context, but the queue is created only on the first call,
        // from that call's application context.
        mContext = context.getApplicationContext();
        if (volleySingleton == null) {
            volleySingleton = new NetworkSingleton();
        }
        return volleySingleton;
    }

    public RequestQueue getQueue() {
        return queue;
    }
}
