/*
 * Maps one student's absence record for a lecture from JSON. The record holds course, campus,
 * section and semester keys, student and instructor ids, a time, and excuse, absence and
 * permission state. getProperties reads every value with optString or optBoolean, so it tolerates
 * missing keys and returns the same instance filled in. Excuse and permission state each come in a
 * text form and a boolean form, and each form is set through its own overload.
 */
package com.ats.android.ack.instructor.app.entity.insertabsences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentCourseAbsencesEntity extends JsonEntity<GetStudentCourseAbsencesEntity> implements Serializable {

    @Expose
    private String lectureDate;

    @Expose
    private String courseNo;

    @Expose
    private String activityCode;

    @Expose
    private String campusNo;

    @Expose
    private String courseEdition;

    @Expose
    private String execused;

    @Expose
    private String studentId;

    @Expose
    private String studentName;

    @Expose
    private String timeCode;

    @Expose
    private String time;

    @Expose
    private String instrcutorId;

    private String allowed;

    @Expose
    private boolean isExecused;

    @Expose
    private boolean isAbsence;

    private boolean isAllowed;

    @Expose
    private String note;

    @Expose
    private String section;

    @Expose
    private String semester;


    /**
     * A missing key gives an empty string for a text field and false for a boolean field instead
     * of an exception, so a partial object still yields a bean. Callers cannot tell an absent
     * value from an empty one. For example, {"studentId":"7"} gives studentId "7", every other
     * text field "" and every flag false.
     */
    @Override
    public GetStudentCourseAbsencesEntity getProperties(JSONObject jsonObject) throws JSONException {
        setLectureDate(jsonObject.optString("lectureDate"));
        setCourseNo(jsonObject.optString("courseNo"));
        setActivityCode(jsonObject.optString("activityCode"));
        setCampusNo(jsonObject.optString("campusNo"));
        setCourseEdition(jsonObject.optString("courseEdition"));
        // The overloads of setExecused and setAllowed are picked by argument type. optString feeds
        // the text fields here and on the allowed line, and optBoolean feeds the boolean fields
        // further down.
        setExecused(jsonObject.optString("execused"));
        setStudentId(jsonObject.optString("studentId"));
        setStudentName(jsonObject.optString("studentName"));
        setTimeCode(jsonObject.optString("timeCode"));
        setTime(jsonObject.optString("time"));
        setInstrcutorId(jsonObject.optString("instrcutorId"));
        setAllowed(jsonObject.optString("allowed"));
        setExecused(jsonObject.optBoolean("isExecused"));
        setAllowed(jsonObject.optBoolean("isAllowed"));
        // JSON keys are case-sensitive. The absence flag is read from "IsAbsence" with a capital
        // I, and the last three values from upper-case keys. A lower-case "isAbsence" or "note" in
        // the input would be ignored, leaving false or "".
        setAbsence(jsonObject.optBoolean("IsAbsence"));
        setNote(jsonObject.optString("NOTE"));
        setSection(jsonObject.optString("SECTION"));
        setSemester(jsonObject.optString("SEMESTER"));
        return this;
    }

    public String getLectureDate() {
        return lectureDate;
    }

    public void setLectureDate(String lectureDate) {
        this.lectureDate = lectureDate;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public String getExecused() {
        return execused;
    }

    public void setExecused(String execused) {
        this.execused = execused;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInstrcutorId() {
        return instrcutorId;
    }

    public void setInstrcutorId(String instrcutorId) {
        this.instrcutorId = instrcutorId;
    }

    public String getAllowed() {
        return allowed;
    }

    public void setAllowed(String allowed) {
        this.allowed = allowed;
    }

    /**
     * Boolean form of the excuse state; getExecused returns the separate text form read from
     * "execused".
     */
    public boolean isExecused() {
        return isExecused;
    }

    public void setExecused(boolean execused) {
        isExecused = execused;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    /**
     * Filled only from the key "IsAbsence"; this class has no text counterpart for it.
     */
    public boolean isAbsence() {
        return isAbsence;
    }

    public void setAbsence(boolean absence) {
        isAbsence = absence;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

}
