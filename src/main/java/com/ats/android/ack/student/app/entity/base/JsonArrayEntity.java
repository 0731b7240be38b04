/*
 * Base for parsers that build a T from a JSONArray, reporting malformed input as JSONException.
 */
package com.ats.android.ack.student.app.entity.base;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayEntity<T> {

    public abstract T getProperties(JSONArray object) throws JSONException;
}
