/*
 * Parses a student's id, name and e-mail from JSON and carries a selection flag for the screen;
 * setters let the three sent fields be set without JSON too.
 */
package com.ats.android.ack.instructor.app.entity.sendemail;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A student of a course section with the e-mail address to write to. selected is the tick on the
 * choose-students screen and is not sent.
 */
public class CourseStudentsToMailEntity extends JsonEntity<CourseStudentsToMailEntity> implements Serializable {

    @Expose
    private String studentId;

    @Expose
    private String studentName;

    @Expose
    private String email;

    /**
     * Starts false, and getProperties leaves it alone, so a student is unticked when first parsed
     * and keeps the tick if the same object is filled again.
     */
    private boolean selected;

    @Override
    public CourseStudentsToMailEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Absent keys are read as empty strings.
        studentId = jsonObject.optString("studentId");
        studentName = jsonObject.optString("studentName");
        email = jsonObject.optString("email");
        return this;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
