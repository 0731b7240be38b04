/*
 * Registers for Firebase instance-id token refreshes but does nothing when the token changes.
 */
package com.ats.android.ack.student.app.util.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService  extends FirebaseInstanceIdService {

    private static final String TAG = "MyInstanceIDLS";

    @Override
    public void onTokenRefresh() {
    }
}
