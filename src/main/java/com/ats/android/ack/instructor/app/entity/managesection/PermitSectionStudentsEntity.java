/*
 * Reads a permitted student's id and name from JSON, with a getter for each.
 */
package com.ats.android.ack.instructor.app.entity.managesection;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A student already permitted to register in a closed section.
 */
public class PermitSectionStudentsEntity extends JsonEntity<PermitSectionStudentsEntity> {

    private String studentId;
    private String studentName;

    @Override
    public PermitSectionStudentsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // optString turns absent keys into empty strings. The class is not Serializable, so it
        // cannot be carried in an intent as a Serializable extra.
        studentId = jsonObject.optString("studentId");
        studentName = jsonObject.optString("studentName");
        return this;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }
}
