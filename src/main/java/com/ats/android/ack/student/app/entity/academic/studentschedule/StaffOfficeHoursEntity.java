/*
 * Reads one instructor office hour from JSON as a day and a time, both kept as the text received.
 */
package com.ats.android.ack.student.app.entity.academic.studentschedule;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One office hour of an instructor.
 */
public class StaffOfficeHoursEntity extends JsonEntity<StaffOfficeHoursEntity> {

    private String day;
    private String time;

    @Override
    public StaffOfficeHoursEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Both keys are required; getString throws JSONException if either is missing.
        day = jsonObject.getString("day");
        time = jsonObject.getString("time");
        return this;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
