/*
 * Parses one meeting's time, day and room from JSON into text. Being Serializable lets instances
 * be written with Java serialization.
 */
package com.ats.android.ack.student.app.entity.registration.offered;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One meeting of a section: time, day and room.
 */
public class TimeTable extends JsonEntity<TimeTable> implements Serializable {
    private String time;
    private String day;
    private String room;

    @Override
    public TimeTable getProperties(JSONObject object) throws JSONException {
        // Each key is required; a missing one throws JSONException.
        time = object.getString("time");
        day = object.getString("day");
        room = object.getString("room");
        return this;
    }

    public String getTime() {
        return time;
    }

    public String getDay() {
        return day;
    }

    public String getRoom() {
        return room;
    }
}
