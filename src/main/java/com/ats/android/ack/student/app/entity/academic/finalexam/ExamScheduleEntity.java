/*
 * Holds one exam-schedule row read from a JSON object. getProperties copies nine string values
 * into the fields through the setters, and the getters hand them back unchanged. Dates, day and
 * time stay as raw text, so any parsing or formatting is left to callers.
 */
package com.ats.android.ack.student.app.entity.academic.finalexam;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamScheduleEntity extends JsonEntity<ExamScheduleEntity> {

    /**
     * Every field starts null until getProperties runs.
     */
    private String courseNo;
    private String courseCode;
    private String courseName;
    private String examDate;
    private String day;
    private String examTime;
    private String sessionDesc;
    private String activityDesc;
    private String room;

    /**
     * Fills this instance in place and returns it rather than a copy. Each key is required: a
     * missing one makes getString throw JSONException, and fields set before the failing key keep
     * their new values. If the caller reuses the object after the exception, it can be left
     * half-filled. Keys are case-sensitive and must match the JSON exactly.
     */
    @Override
    public ExamScheduleEntity getProperties(JSONObject jsonObject) throws JSONException {

        this.setCourseNo(jsonObject.getString("courseNo"));
        this.setCourseCode(jsonObject.getString("courseCode"));
        this.setCourseName(jsonObject.getString("courseName"));
        this.setExamDate(jsonObject.getString("examDate"));
        this.setDay(jsonObject.getString("day"));
        this.setExamTime(jsonObject.getString("examTime"));
        this.setSessionDesc(jsonObject.getString("sessionDesc"));
        this.setActivityDesc(jsonObject.getString("activityDesc"));
        this.setRoom(jsonObject.getString("room"));

        return this;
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

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getSessionDesc() {
        return sessionDesc;
    }

    public void setSessionDesc(String sessionDesc) {
        this.sessionDesc = sessionDesc;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
