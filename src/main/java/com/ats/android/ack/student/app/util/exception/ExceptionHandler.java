/*
 * Turns an uncaught exception reaching this handler into a text crash report, opens an error
 * screen with it, then ends the process. uncaughtException writes the throwable's stack trace,
 * then device and firmware fields from Build as label, value and newline lines, reads the stored
 * session, and starts the error activity with the report, stored password and user id as extras.
 * The Activity passed to the constructor is the context for both reading the session and starting
 * the activity.
 */
package com.ats.android.ack.student.app.util.exception;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.ats.android.ack.student.app.activity.exception.ErrorActivity;
import com.ats.android.ack.student.app.common.session.UserSession;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private UserSession userPref;

	private final Activity myContext;
	private final String LINE_SEPARATOR = "\n";

	public ExceptionHandler(Activity context) {
		myContext = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		StringWriter stackTrace = new StringWriter();
		// printStackTrace also writes any chained causes, so the report carries the whole cause
		// chain and not only the top exception.
		exception.printStackTrace(new PrintWriter(stackTrace));
		StringBuilder errorReport = new StringBuilder();
		errorReport.append("************ CAUSE OF ERROR ************\n\n");
		errorReport.append(stackTrace.toString());

		errorReport.append("\n************ DEVICE INFORMATION ***********\n");
		errorReport.append("Brand: ");
		errorReport.append(Build.BRAND);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Device: ");
		errorReport.append(Build.DEVICE);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Model: ");
		errorReport.append(Build.MODEL);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Id: ");
		errorReport.append(Build.ID);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Product: ");
		errorReport.append(Build.PRODUCT);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("\n************ FIRMWARE ************\n");
		errorReport.append("SDK: ");
		errorReport.append(Build.VERSION.SDK);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Release: ");
		errorReport.append(Build.VERSION.RELEASE);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Incremental: ");
		errorReport.append(Build.VERSION.INCREMENTAL);
		errorReport.append(LINE_SEPARATOR);

		// The session is opened only at crash time, so the extras carry whatever user id and
		// password are stored at that moment.
		userPref = new UserSession(myContext);

		Intent intent = new Intent(myContext, ErrorActivity.class);
		// The extras are keyed error, password and userName; the receiving activity gets the
		// values only under these exact keys.
		intent.putExtra("error", errorReport.toString());
		intent.putExtra("password", userPref.retrieveStudentDetails().getPassword());
		intent.putExtra("userName", userPref.retrieveUserId());
		myContext.startActivity(intent);

		// The process is ended right after startActivity so the failed app state does not keep
		// running; System.exit with status 10 follows as a second stop.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
