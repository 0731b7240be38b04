/*
 * Maps one student row of a plan listing from JSON into id, name and major description strings.
 * getProperties fills them once, and the getters read them back.
 */
package com.ats.android.ack.instructor.app.entity.planStudentsEntity;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanStudentsEntity extends JsonEntity<PlanStudentsEntity> implements Serializable {
    private String studentId;
    private String studentName;
    private String majorDesc;

    /**
     * Each key is optional: optString stores "" for an absent one, so parsing never fails on a
     * missing field.
     */
    @Override
    public PlanStudentsEntity getProperties(JSONObject jsonObject) throws JSONException {
        studentId=jsonObject.optString("studentId");
        studentName=jsonObject.optString("studentName");
        majorDesc=jsonObject.optString("majorDesc");
        return this;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getMajorDesc() {
        return majorDesc;
    }
}
