package com.ats.android.ack.student.app.util.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ats.android.ack.student.app.R;

public class VolleyErrorHelper {

    /**
     * Returns appropriate message which is to be displayed to the user against
     * the specified error object.
     *
     * @param error   Error.
     * @param context Context to be used to get the string.
     * @return Error message for the given error.
     */
    public static String getMessage(Object error, Context context) {
        // A null error matches none of these checks and falls through to the generic service
        // message.
        if (error instanceof TimeoutError) {
            return context.getString(R.string.msg_generic_server_down);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.msg_validate_Connection);
        }
        return context.getResources().getString(R.string.msg_generic_service_problem);
    }

    /**
     * Determines whether the error is related to network
     *
     * @param error Error.
     * @return <code>true</code> if it is network problem.
     */
    private static boolean isNetworkProblem(Object error) {
        // Checked after the server check. Errors that are neither kind get the generic message.
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * Determines whether the error is related to server.
     *
     * @param error Error.
     * @return <code>true</code> if it is server problem.
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * Handles the server error: returns the error's own message for 401, 404 and 422
     * responses and a stock message otherwise.
     *
     * @param err     Error.
     * @param context Context (not used).
     * @return Error message for the given error.
     */
    private static String handleServerError(Object err, Context context) {

        // The cast holds because this is reached only after isServerProblem, and both matched
        // types are VolleyErrors.
        VolleyError error = (VolleyError) err;

        NetworkResponse response = error.networkResponse;

        // The response can be null, for example when an AuthFailureError carries none. That case
        // returns "generic error".
        if (response != null) {
            switch (response.statusCode) {
                case 404:
                case 422:
                // Returns the error's own message, which is null when the error was created
                // without one.
                case 401:
                    // invalid request
                    return error.getMessage();

                default:
                    if (response.statusCode == 500) {
                        error.getStackTrace();
                    }
                    // Every other status, including 500, yields this fixed text. These two strings
                    // are literals rather than resources, so they are not localized.
                    return "generic server down";
            }
        }
        return "generic error";

    }
}
