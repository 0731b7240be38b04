/*
 * Base for types that build a T from a JSONObject; the subclasses here fill and return themselves.
 */
package com.ats.android.ack.student.app.entity.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonEntity<T> {

    public abstract T getProperties(JSONObject object) throws JSONException;

}
