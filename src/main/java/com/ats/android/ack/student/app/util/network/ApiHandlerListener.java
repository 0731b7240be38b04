/*
 * Callback pair reporting a call's typed response on success, or its exception on failure.
 */
package com.ats.android.ack.student.app.util.network;

public interface ApiHandlerListener <T>{
	public void onSuccess(T response);
	public void onFail(Exception e);
}
