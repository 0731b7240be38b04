/*
 * Holds one course row with its credit hours and status, filled by getProperties from four string
 * keys of a JSON object and returned as the same instance for chaining.
 */
package com.ats.android.ack.student.app.entity.personal.financialrecord;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditHourEntity extends JsonEntity<CreditHourEntity> {

    //"courceCode": string
    //"courseName": string
    //"creditHour": string
    //"statusDesc": string

    private String courceCode;
    private String courseName;
    private String creditHour;
    private String statusDesc;

    @Override
    public CreditHourEntity getProperties(JSONObject object) throws JSONException {

        // The field, its accessors and the key read here all use the spelling courceCode. Renaming
        // the key string changes which JSON value is read, and a key the JSON lacks throws
        // JSONException.
        setCourceCode(object.getString("courceCode"));
        setCourseName(object.getString("courseName"));
        // creditHour stays a string, so a caller that adds up hours must parse it first.
        setCreditHour(object.getString("creditHour"));
        setStatusDesc(object.getString("statusDesc"));

        return this;
    }

    public String getCourceCode() {
        return courceCode;
    }

    public void setCourceCode(String courceCode) {
        this.courceCode = courceCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCreditHour() {
        return creditHour;
    }

    public void setCreditHour(String creditHour) {
        this.creditHour = creditHour;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
