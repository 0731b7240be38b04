/*
 * Turns one JSON object into the eleven text fields of a scheduled section and exposes each
 * through a getter. The parse tolerates missing keys, and toString joins the course name and
 * section into a short label.
 */
package com.ats.android.ack.student.app.entity.staff.staffschedule;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One section in the instructor's teaching schedule.
 */
public class StaffScheduleEntity extends JsonEntity<StaffScheduleEntity> implements Serializable {

    /**
     * The fields hold the raw strings from the server; none is trimmed, parsed or checked.
     */
    private String courseNo;
    private String courseName;
    private String courseCode;
    private String courseEdition;
    private String activityCode;
    private String activityDesc;
    private String section;
    private String sectionCode;
    private String sectionTime;
    private String room;
    private String campusNo;

    @Override
    public StaffScheduleEntity getProperties(JSONObject jsonObject) throws JSONException {
        // optString never throws on a missing key; it yields an empty string instead. This lets a
        // sparse record still produce an entity, unlike the getString-based entities, which fail
        // on it.
        courseNo = jsonObject.optString("courseNo");
        courseName = jsonObject.optString("courseName");
        courseCode = jsonObject.optString("courseCode");
        courseEdition = jsonObject.optString("courseEdition");
        activityCode = jsonObject.optString("activityCode");
        activityDesc = jsonObject.optString("activityDesc");
        section = jsonObject.optString("section");
        sectionCode = jsonObject.optString("sectionCode");
        sectionTime = jsonObject.optString("sectionTime");
        room = jsonObject.optString("room");
        campusNo = jsonObject.optString("campusNo");
        return this;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getSection() {
        return section;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public String getSectionTime() {
        return sectionTime;
    }

    public String getRoom() {
        return room;
    }

    public String getCampusNo() {
        return campusNo;
    }

    @Override
    public String toString() {
        // Joins the course name and section with " - ". For courseName "Physics" and section "3"
        // this gives "Physics - 3". If section was missing it gives "Physics - ", because
        // optString stored an empty string.
        return courseName + " - " + section;
    }
}
