/*
 * Parses one academic status change from a JSON object into five text fields and returns them
 * through getters. getProperties fills this same instance and returns it, so the object can only
 * be read after that call.
 */
package com.ats.android.ack.student.app.entity.academic.academictransaction;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One academic status change of the student.
 */
public class GetAcademicTransactionEntity extends JsonEntity<GetAcademicTransactionEntity> {

    private String semesterDesc;
    private String oldStatus;
    private String status;
    private String reasons;
    private String note;

    @Override
    public GetAcademicTransactionEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Each getString throws JSONException when its key is absent, so one missing field fails
        // the whole record. A number such as 2 is kept as the text "2".
        semesterDesc = jsonObject.getString("semesterDesc");
        oldStatus = jsonObject.getString("oldStatus");
        status = jsonObject.getString("status");
        reasons = jsonObject.getString("reasons");
        note = jsonObject.getString("note");
        return this;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getReasons() {
        return reasons;
    }

    public String getNote() {
        return note;
    }
}
