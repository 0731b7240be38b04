/*
 * Wraps one named SharedPreferences file with typed save, getSave and remove calls for String,
 * boolean and int values.
 */
package com.ats.android.ack.student.app.common.session;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {

	// Shared Preferences
	private String prefName;
	private int prefMode;

	private Context mContext;

	/**
	 * The name and mode are kept and passed to getSharedPreferences on every call, so all methods
	 * of one instance touch the same file.
	 */
	public UserPreferences(Context context, String name, int mode) {
		mContext = context;
		prefName = name;
		prefMode = mode;
	}

	public void save(String key, String value) {
		SharedPreferences pref = mContext.getSharedPreferences(prefName,
				prefMode);
		// commit writes to disk synchronously before returning, so a value saved here can be read
		// back right after the call.
		pref.edit().putString(key, value).commit();
	}

	public String getSave(String key, String defaultValue) {
		SharedPreferences pref = mContext.getSharedPreferences(prefName,
				prefMode);
		return pref.getString(key, defaultValue);
	}

	public void save(String key, boolean value) {
		SharedPreferences pref = mContext.getSharedPreferences(prefName,
				prefMode);	
		pref.edit().putBoolean(key, value).commit();
	}

	public boolean getSave(String key, boolean defaultValue) {
		SharedPreferences pref = mContext.getSharedPreferences(prefName,
				prefMode);	
		return pref.getBoolean(key, defaultValue);
	}

	public void save(String key, int value) {
		SharedPreferences pref = mContext.getSharedPreferences(prefName,
				prefMode);		
		pref.edit().putInt(key, value).commit();
	}

	/**
	 * The default comes back only when the key is absent; a key holding a value of another type
	 * makes SharedPreferences throw ClassCastException.
	 */
	public int getSave(String key, int defaultValue) {
		SharedPreferences pref = mContext.getSharedPreferences(prefName,
				prefMode);
		
		return pref.getInt(key, defaultValue);
	}
	
	public void remove(String key) {
		  SharedPreferences pref = mContext.getSharedPreferences(prefName,
					prefMode);
		    pref.edit().remove(key).commit();
	  }
}
