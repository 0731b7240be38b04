/*
 * Reads a semester option from JSON: an id and a description, both exposed through getters once
 * getProperties has run.
 */
package com.ats.android.ack.student.app.entity.common;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One semester option: its id and the text shown for it.
 */
public class SemestersEntity extends JsonEntity<SemestersEntity> {

    private String semesterId;
    private String semesterDesc;

    @Override
    public SemestersEntity getProperties(JSONObject jsonObject) throws JSONException {
        // A record that lacks semesterId gets an empty id from optString instead of failing with
        // an exception.
        semesterId = jsonObject.optString("semesterId");
        semesterDesc = jsonObject.optString("semesterDesc");
        return this;
    }

    public String getSemesterId() {
        return semesterId;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }
}
