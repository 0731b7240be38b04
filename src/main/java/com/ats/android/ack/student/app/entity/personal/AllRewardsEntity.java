/*
 * Parses one JSON record into text fields: a net amount, a date range, a month, a year and a
 * sequence number. The class is Serializable, so instances can be written with Java serialization.
 * The getters return null until getProperties has filled the fields.
 */
package com.ats.android.ack.student.app.entity.personal;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and adding
 * or changing fields alters it.
 */
public class AllRewardsEntity extends JsonEntity<AllRewardsEntity> implements Serializable {
    private String netAmount;
    private String fromDate;
    private String toDate;
    private String month;
    private String year;
    private String sequenceNo;

    @Override
    public AllRewardsEntity getProperties(JSONObject object) throws JSONException {
        // Each of the six keys must be present; a missing one throws JSONException.
        netAmount = object.getString("netAmount");
        fromDate = object.getString("fromDate");
        toDate = object.getString("toDate");
        month = object.getString("month");
        year = object.getString("year");
        sequenceNo = object.getString("sequenceNo");
        return this;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }
}
