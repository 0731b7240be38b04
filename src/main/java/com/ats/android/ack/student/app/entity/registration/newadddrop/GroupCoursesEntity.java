/*
 * Parses twelve JSON keys into text fields with one getter each: a course, its activity, section,
 * time, instructor and room. Being Serializable lets instances pass through Java serialization.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course of a yearly course group, with its section. Gson sends it back in the register body,
 * so the field names are the JSON keys.
 */
public class GroupCoursesEntity extends JsonEntity<GroupCoursesEntity> implements Serializable {
    /**
     * Keep these names matching the keys read in getProperties, because a renamed field would be
     * written out under a different key from the one it was read from.
     */
    private String courseNo;
    private String campusNo;
    private String courseName;
    private String activityCode;
    private String activityDesc;
    private String courseCode;
    private String courseEdition;
    private String creditHour;
    private String section;
    private String time;
    private String instructorName;
    private String room;

    @Override
    public GroupCoursesEntity getProperties(JSONObject jobj) throws JSONException {
        // Every key is required. getString throws JSONException at the first absent one; fields
        // read before it keep their new values, and the later ones are left unchanged.
        courseNo = jobj.getString("courseNo");
        campusNo = jobj.getString("campusNo");
        courseName = jobj.getString("courseName");
        activityCode = jobj.getString("activityCode");
        activityDesc = jobj.getString("activityDesc");
        courseCode = jobj.getString("courseCode");
        courseEdition = jobj.getString("courseEdition");
        // Credit hours stay text: a JSON number 3 is stored as "3" and must be parsed before it
        // can be summed.
        creditHour = jobj.getString("creditHour");
        section = jobj.getString("section");
        time = jobj.getString("time");
        instructorName = jobj.getString("instructorName");
        room = jobj.getString("room");
        return this;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getCreditHour() {
        return creditHour;
    }

    public String getSection() {
        return section;
    }

    public String getTime() {
        return time;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public String getRoom() {
        return room;
    }
}
