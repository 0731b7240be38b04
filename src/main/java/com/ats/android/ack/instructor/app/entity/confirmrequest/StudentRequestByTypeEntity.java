/*
 * Holds one pending request read from a JSON object by getProperties, with getters for eight of
 * its eleven fields. requestSeq, requestType and semester have no getters and travel only inside
 * the whole object when it is sent back.
 */
package com.ats.android.ack.instructor.app.entity.confirmrequest;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One pending student request (major change, withdrawal or change of status). It is sent back
 * whole, by field name, as the request to approve or reject.
 */
public class StudentRequestByTypeEntity extends JsonEntity<StudentRequestByTypeEntity> implements Serializable {

    private String requestSeq;
    private String requestType;
    private String semester;
    private String studentId;
    private String studentName;
    private String oldStatusDesc;
    private String newStatusDesc;
    private String courseName;
    private String courseEdition;
    private String activityDesc;
    private String section;

    @Override
    public StudentRequestByTypeEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Every key is optional: optString returns an empty string when a key is absent, so no
        // field is null after this call, while a key holding JSON null is read as the text "null".
        requestSeq = jsonObject.optString("requestSeq");
        requestType = jsonObject.optString("requestType");
        semester = jsonObject.optString("semester");
        studentId = jsonObject.optString("studentId");
        studentName = jsonObject.optString("studentName");
        oldStatusDesc = jsonObject.optString("oldStatusDesc");
        newStatusDesc = jsonObject.optString("newStatusDesc");
        courseName = jsonObject.optString("courseName");
        courseEdition = jsonObject.optString("courseEdition");
        activityDesc = jsonObject.optString("activityDesc");
        section = jsonObject.optString("section");
        // Returns the same object, so a fresh instance can be created and filled in one
        // expression.
        return this;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getOldStatusDesc() {
        return oldStatusDesc;
    }

    public String getNewStatusDesc() {
        return newStatusDesc;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getSection() {
        return section;
    }
}
