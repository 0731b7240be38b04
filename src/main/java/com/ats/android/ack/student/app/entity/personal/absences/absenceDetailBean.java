/*
 * Holds one absence occurrence for a course, filled by getProperties from eleven string keys of a
 * JSON object. AbsenceCourseEntity creates one of these for every element of its absenceDetailBean
 * array. All values, including the excused flag and the percentage, are kept as the raw strings
 * from the JSON, so any conversion to numbers or booleans is done by whoever reads them. Being
 * Serializable lets it be serialized inside the detail list of an AbsenceCourseEntity.
 */
package com.ats.android.ack.student.app.entity.personal.absences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class absenceDetailBean extends JsonEntity<absenceDetailBean> implements Serializable {
    //"courseEdition": string
    //section: string
    //"activityCode": string
    //"activityDesc": string
    //"campusName": string
    //"days": string
    //"lectureDate": string
    //"time": string
    //"isExcused": string
    //"note": string
    //"absencePct": string

    private String courseEdition;
    private String section;
    private String activityCode;
    private String activityDesc;
    private String campusName;
    private String days;
    private String lectureDate;
    private String time;
    /**
     * isExcused is a String, not a boolean, so any check on it must compare its text as the JSON
     * supplied it.
     */
    private String isExcused;
    private String note;
    /**
     * absencePct stays text, so a caller that needs a number must parse it and handle a value that
     * isn't numeric.
     */
    private String absencePct;

    @Override
    public absenceDetailBean getProperties(JSONObject object) throws JSONException {
        // The keys are read one after another in declaration order. If any key is missing,
        // getString throws JSONException and only the fields before it have been set.
        setCourseEdition(object.getString("courseEdition"));
        setSection(object.getString("section"));
        setActivityCode(object.getString("activityCode"));
        setActivityDesc(object.getString("activityDesc"));
        setCampusName(object.getString("campusName"));
        setDays(object.getString("days"));
        setLectureDate(object.getString("lectureDate"));
        setTime(object.getString("time"));
        setIsExcused(object.getString("isExcused"));
        setNote(object.getString("note"));
        setAbsencePct(object.getString("absencePct"));



        return this;

    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLectureDate() {
        return lectureDate;
    }

    public void setLectureDate(String lectureDate) {
        this.lectureDate = lectureDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsExcused() {
        return isExcused;
    }

    public void setIsExcused(String isExcused) {
        this.isExcused = isExcused;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAbsencePct() {
        return absencePct;
    }

    public void setAbsencePct(String absencePct) {
        this.absencePct = absencePct;
    }
}
