/*
 * Maps one JSON object describing a student's enrolment into five string fields. getProperties is
 * the only path that fills all of them at once. The setters let callers change fields one at a
 * time, and the getters read them back.
 */
package com.ats.android.ack.instructor.app.entity.messaging;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseStudentsEntity extends JsonEntity<CourseStudentsEntity> implements Serializable {

    private String studentName;
    private String major;
    private String studentId;
    private String status;
    private String registrationDate;

    /**
     * Reads each key with getString, which throws JSONException when a key is absent. One missing
     * key, such as registrationDate, stops parsing after the earlier setters have already run, so
     * the instance is left partly filled. Returns this, so a caller can write new
     * CourseStudentsEntity().getProperties(obj).
     */
    @Override
    public CourseStudentsEntity getProperties(JSONObject jsonObject) throws JSONException {

        setStudentName(jsonObject.getString("studentName"));
        setMajor(jsonObject.getString("major"));
        setStudentId(jsonObject.getString("studentId"));
        setStatus(jsonObject.getString("status"));
        setRegistrationDate(jsonObject.getString("registrationDate"));

        return this;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getMajor() {
        return major;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStatus() {
        return status;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }
}
