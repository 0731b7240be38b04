/*
 * Reads one punishment record from JSON and exposes each value through a getter: semester,
 * incident date, violation, penalty, status and activation date. Dates are not parsed; they keep
 * the format the server sent.
 */
package com.ats.android.ack.student.app.entity.personal;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One punishment record; all values kept as the text received.
 */
public class PunishmentsEntity extends JsonEntity<PunishmentsEntity> {

    private String semester;
    private String incDate;
    private String violationDesc;
    private String penalty;
    private String status;
    private String activationDate;

    @Override
    public PunishmentsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // getString requires every key; the first missing one throws JSONException and stops the
        // parse.
        semester = jsonObject.getString("semester");
        incDate = jsonObject.getString("incDate");
        violationDesc = jsonObject.getString("violationDesc");
        penalty = jsonObject.getString("penalty");
        status = jsonObject.getString("status");
        activationDate = jsonObject.getString("activationDate");
        return this;
    }

    public String getSemester() {
        return semester;
    }

    public String getIncDate() {
        return incDate;
    }

    /**
     * Returns violationDesc. Note the lower-case d in this getter's name when calling it.
     */
    public String getViolationdesc() {
        return violationDesc;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getStatus() {
        return status;
    }

    public String getActivationDate() {
        return activationDate;
    }
}
