/*
 * Reads seven course-section fields from JSON and returns each through a getter. It uses the same
 * keys as GetStaffCoursesEntity without sectionCode and campusNo, and carries no @Expose marks, so
 * a Gson set to skip unannotated fields would write none of its fields.
 */
package com.ats.android.ack.instructor.app.entity.sendemail;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course section of the instructor whose students can be e-mailed.
 */
public class StaffCoursesEntity extends JsonEntity<StaffCoursesEntity> implements Serializable {

    private String courseNo;
    private String courseName;
    private String courseCode;
    private String courseEdition;
    private String activityCode;
    private String activityDesc;
    private String section;

    @Override
    public StaffCoursesEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Each absent key gives an empty string, so no field is null after this call;
        // getProperties returns the object itself.
        courseNo = jsonObject.optString("courseNo");
        courseName = jsonObject.optString("courseName");
        courseCode = jsonObject.optString("courseCode");
        courseEdition = jsonObject.optString("courseEdition");
        activityCode = jsonObject.optString("activityCode");
        activityDesc = jsonObject.optString("activityDesc");
        section = jsonObject.optString("section");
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

    /**
     * Like all the getters here, this returns null until getProperties has run.
     */
    public String getSection() {
        return section;
    }
}
