/*
 * Parses one section of a course from a JSON object into sixteen string fields, with keys such as
 * sectionTime, room, instructor, remainingSeat and validationStatus. getProperties reads each key
 * with getString in declaration order, stores it through the matching setter and returns this
 * instance. RegisteredCoursesEntity creates one per course when the JSON has a non-null
 * sectionBean object, and otherwise keeps a default-constructed one whose fields are all null. It
 * is Serializable, matching the Serializable RegisteredCoursesEntity that holds it.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionBean extends JsonEntity<SectionBean> implements Serializable {
    private String section;
    /**
     * Stored as text from getString, not as a boolean, so callers compare its string value.
     */
    private String isClosed;
    private String activityCode;
    private String activityDesc;
    private String sectionTime;
    private String instructor;
    private String room;
    private String courseNo;
    private String sectionStatusClass;
    private String facultyNo;
    private String facultyName;
    private String currentLocale;
    private String validationStatus;
    private String validationStatusDesc;
    /**
     * Held as a String, not an int, so any arithmetic on it requires parsing by the caller.
     */
    private String remainingSeat;
    private String sectionCode;

    /**
     * No-arg constructor used by RegisteredCoursesEntity both for its default field value and
     * before calling getProperties; a default instance has every field null.
     */
    public SectionBean() {
    }

    @Override
    public SectionBean getProperties(JSONObject jobj) throws JSONException {
        // All sixteen keys are required; a missing one throws JSONException and stops parsing
        // there, leaving earlier fields set and later ones as they were. When called from
        // RegisteredCoursesEntity, that exception propagates out of the whole course parse.
        this.setSection(jobj.getString("section"));
        this.setIsClosed(jobj.getString("isClosed"));
        this.setActivityCode(jobj.getString("activityCode"));
        this.setActivityDesc(jobj.getString("activityDesc"));
        this.setSectionTime(jobj.getString("sectionTime"));
        this.setInstructor(jobj.getString("instructor"));
        this.setRoom(jobj.getString("room"));
        this.setCourseNo(jobj.getString("courseNo"));
        this.setSectionStatusClass(jobj.getString("sectionStatusClass"));
        this.setFacultyNo(jobj.getString("facultyNo"));
        this.setFacultyName(jobj.getString("facultyName"));
        this.setCurrentLocale(jobj.getString("currentLocale"));
        this.setValidationStatus(jobj.getString("validationStatus"));
        this.setValidationStatusDesc(jobj.getString("validationStatusDesc"));
        this.setRemainingSeat(jobj.getString("remainingSeat"));
        this.setSectionCode(jobj.getString("sectionCode"));
        return this;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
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

    public String getSectionTime() {
        return sectionTime;
    }

    public void setSectionTime(String sectionTime) {
        this.sectionTime = sectionTime;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getSectionStatusClass() {
        return sectionStatusClass;
    }

    public void setSectionStatusClass(String sectionStatusClass) {
        this.sectionStatusClass = sectionStatusClass;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public void setFacultyNo(String facultyNo) {
        this.facultyNo = facultyNo;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public String getValidationStatus() {
        return validationStatus;
    }

    public void setValidationStatus(String validationStatus) {
        this.validationStatus = validationStatus;
    }

    public String getValidationStatusDesc() {
        return validationStatusDesc;
    }

    public void setValidationStatusDesc(String validationStatusDesc) {
        this.validationStatusDesc = validationStatusDesc;
    }

    public String getRemainingSeat() {
        return remainingSeat;
    }

    public void setRemainingSeat(String remainingSeat) {
        this.remainingSeat = remainingSeat;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }
}
