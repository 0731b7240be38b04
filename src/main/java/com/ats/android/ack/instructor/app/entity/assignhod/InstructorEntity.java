/*
 * Reads an instructor's id and name from one JSON object of the server's answer.
 */
package com.ats.android.ack.instructor.app.entity.assignhod;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instructor a faculty's head of department can be chosen from.
 */
public class InstructorEntity extends JsonEntity<InstructorEntity> implements Serializable {

    private String instructorId;
    private String instructorName;

    @Override
    public InstructorEntity getProperties(JSONObject jsonObject) throws JSONException {
        // optString gives an empty string for a missing key, so neither field is null once this
        // has run.
        instructorId = jsonObject.optString("instructorId");
        instructorName = jsonObject.optString("instructorName");
        return this;
    }
}
