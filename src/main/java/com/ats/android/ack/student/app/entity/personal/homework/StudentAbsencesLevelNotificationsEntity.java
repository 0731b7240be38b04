/*
 * Holds one absence-level notice for a course section, read from a JSON object: course code and
 * name, activity, section, a level description and the absence value, all kept as strings.
 * getProperties fills the six fields through the setters and returns the same instance, and
 * toString shows only the absence value.
 */
package com.ats.android.ack.student.app.entity.personal.homework;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentAbsencesLevelNotificationsEntity extends JsonEntity<StudentAbsencesLevelNotificationsEntity> {

    private String courseCode;
    private String courseName;
    private String activityDesc;
    private String section;
    private String levelDesc;
    private String studentAbsences;

    /**
     * All six keys are required; a missing one throws JSONException after the fields read before
     * it have already been set.
     */
    @Override
    public StudentAbsencesLevelNotificationsEntity getProperties(JSONObject jsonObject) throws JSONException {
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setActivityDesc(jsonObject.getString("activityDesc"));
        setSection(jsonObject.getString("section"));
        setLevelDesc(jsonObject.getString("levelDesc"));
        setStudentAbsences(jsonObject.getString("studentAbsences"));
        return this;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public String getStudentAbsences() {
        return studentAbsences;
    }

    public void setStudentAbsences(String studentAbsences) {
        this.studentAbsences = studentAbsences;
    }


    /**
     * Returns only studentAbsences, so anything that turns this object into text, such as string
     * concatenation, shows that value alone, and the method returns null until that field is set.
     */
    @Override
    public String toString() {
        return studentAbsences;
    }

}
