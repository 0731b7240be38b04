/*
 * Shared integer error codes, implicitly public static final; the absences code is 1.
 */
package com.ats.android.ack.student.app.util.exception;

public interface Exceptions {

	int ABSENCES_EXCEPTION = 1;
}
