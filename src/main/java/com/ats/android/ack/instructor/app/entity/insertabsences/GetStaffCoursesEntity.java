/*
 * Reads nine course-section fields from a JSON object and exposes each through a getter. Every
 * field carries @Expose, so a Gson instance set to skip fields without that annotation still
 * writes all nine, and the object can move between screens as a Serializable extra.
 */
package com.ats.android.ack.instructor.app.entity.insertabsences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course section the instructor teaches, as listed for taking absences.
 */
public class GetStaffCoursesEntity extends JsonEntity<GetStaffCoursesEntity> implements Serializable {

    @Expose
    private String courseNo;

    @Expose
    private String courseName;

    @Expose
    private String courseCode;

    @Expose
    private String courseEdition;

    @Expose
    private String section;

    @Expose
    private String sectionCode;

    @Expose
    private String activityCode;

    @Expose
    private String activityDesc;

    @Expose
    private String campusNo;

    @Override
    public GetStaffCoursesEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Missing keys come back as empty strings, never null, since optString is used throughout.
        courseNo = jsonObject.optString("courseNo");
        courseName = jsonObject.optString("courseName");
        courseCode = jsonObject.optString("courseCode");
        courseEdition = jsonObject.optString("courseEdition");
        section = jsonObject.optString("section");
        sectionCode = jsonObject.optString("sectionCode");
        activityCode = jsonObject.optString("activityCode");
        activityDesc = jsonObject.optString("activityDesc");
        campusNo = jsonObject.optString("campusNo");
        // Returns this so parsing and use can be chained.
        return this;
    }

    /**
     * Getters return null only on an object that getProperties has not filled.
     */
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

    public String getSection() {
        return section;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCampusNo() {
        return campusNo;
    }
}
