/*
 * Gathers static helpers for digit normalisation, email checking and dp-to-pixel conversion. It
 * also turns expected course marks into a JSON array and sends an array over a blocking HTTP POST
 * with Basic authentication. The array from convertStudentExpectedMarkToJsonArray has the type
 * POSTExpectedMArk takes as its body.
 */
package com.ats.android.ack.student.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;

import com.ats.android.ack.student.app.entity.academic.coursemarkexpected.GetCoursesResultsMarkExpectedEntity;
import com.ats.android.ack.student.app.util.network.NetworkSingleton;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

public class Util {

    /**
     * Replaces Arabic-Indic and Eastern Arabic-Indic digits with the digits 0-9; other characters
     * stay as they are.
     */
    public static String arabicToDecimal(String number) {
        // A null number throws NullPointerException here; an empty one returns an empty string.
        char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '\u0660' && chars[i] <= '\u0669') {
                // Subtracting the block's zero maps each digit to ASCII: U+0663 minus U+0660 is 3,
                // and adding '0' gives '3'.
                chars[i] = (char) (chars[i] - '\u0660' + '0');
            } else if (chars[i] >= '\u06F0' && chars[i] <= '\u06F9') {
                chars[i] = (char) (chars[i] - '\u06F0' + '0');
            }
        }
        return new String(chars);
    }

    public static boolean isValidEmail(String email) {
        // Null and empty input both return false before the platform email pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static int dp2px(Context context, int dp) {
        // applyDimension multiplies dp by the screen density. At density 2.0, 16 dp gives 32.0,
        // which rounds to 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The expected marks as a JSON array, one object a course, with the entity's field names as keys.
     */
    public static JSONArray convertStudentExpectedMarkToJsonArray(List<GetCoursesResultsMarkExpectedEntity> expectedMarks) {
        try {
            // Gson serialises each entity's fields, and reparsing its output gives an org.json
            // array. Gson leaves out null fields by default, so a course with a null mark has no
            // "mark" key.
            return new JSONArray(new Gson().toJson(expectedMarks));
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure the caller gets an empty array instead of an exception.
            return new JSONArray();
        }
    }

    /**
     * Posts the expected marks and answers the server's JSON object; blocks, so it is called off
     * the main thread. Answers null where the request or its answer fails.
     */
    public static JSONObject POSTExpectedMArk(String url, JSONArray body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The credentials come from NetworkSingleton constants. They are Base64-encoded with
            // NO_WRAP so the Basic Authorization header stays on one line.
            String credentials = NetworkSingleton.AUTHENTICATION_USER + ":" + NetworkSingleton.AUTHENTICATION_PASSWORD;
            connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
            try (OutputStream out = connection.getOutputStream()) {
                // Opening the output stream connects, so every header must be set before this
                // point.
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token. An empty body falls back to "{}".
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(in.hasNext() ? in.next() : "{}");
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // Error statuses make getInputStream throw IOException, so HTTP failures, network
            // errors and parse errors all end here with null.
            return null;
        }
    }
}
