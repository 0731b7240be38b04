/*
 * String keys for a registration-complete signal and a stored messaging token.
 */
package com.ats.android.ack.student.app.util.gcm;

public class QuickstartPreferences {

	public static final String REGISTRATION_COMPLETE = "registrationComplete";
	public static final String GCM_TOKEN = "gcmToken";


}
