/*
 * Holds one disciplinary record read from a JSON object: semester, incident date, description,
 * penalty, status, a from and to semester, an activation date, and the related course number, code
 * and name, all as strings. getProperties copies each of the eleven keys through its setter and
 * returns the same instance, while the getters and setters only read and write fields. The class
 * is marked for Java serialization, and its own fields are all strings.
 */
package com.ats.android.ack.student.app.entity.personal.violations;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentViolationsEntity extends JsonEntity<StudentViolationsEntity> implements Serializable {

    private String semester;
    private String incDate;
    private String violationDesc;
    private String penalty;
    private String status;
    /**
     * toSemester and fromSemester are stored as separate strings; nothing here checks that they
     * form a valid range or compares them.
     */
    private String toSemester;
    private String fromSemester;
    private String activationDate;
    private String courseNo;
    private String courseCode;
    private String courseName;


    /**
     * Every key is required: getString throws JSONException for an absent key, and fields read
     * before that point stay set. The course keys are read as code, name, then number, which
     * differs from field order but has no effect because each read is independent.
     */
    @Override
    public StudentViolationsEntity getProperties(JSONObject jsonObject) throws JSONException {
        setSemester(jsonObject.getString("semester"));
        setIncDate(jsonObject.getString("incDate"));
        setViolationDesc(jsonObject.getString("violationDesc"));
        setPenalty(jsonObject.getString("penalty"));
        setStatus(jsonObject.getString("status"));
        setToSemester(jsonObject.getString("toSemester"));
        setFromSemester(jsonObject.getString("fromSemester"));
        setActivationDate(jsonObject.getString("activationDate"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setCourseNo(jsonObject.getString("courseNo"));
        return this;
    }


    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getIncDate() {
        return incDate;
    }

    public void setIncDate(String incDate) {
        this.incDate = incDate;
    }

    public String getViolationDesc() {
        return violationDesc;
    }

    public void setViolationDesc(String violationDesc) {
        this.violationDesc = violationDesc;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToSemester() {
        return toSemester;
    }

    public void setToSemester(String toSemester) {
        this.toSemester = toSemester;
    }

    public String getFromSemester() {
        return fromSemester;
    }

    public void setFromSemester(String fromSemester) {
        this.fromSemester = fromSemester;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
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

}
