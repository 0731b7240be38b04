/*
 * Models one sent instant message tied to a course, built from a JSON object. getProperties reads
 * sixteen string values in a fixed order and stores each through its setter, and the getters
 * return them as read. Identifiers such as campus, semester, sender and receiver stay strings and
 * are never range-checked here. No field is validated or cross-checked against another, and
 * calling getProperties again on the same object overwrites every field it reaches.
 */
package com.ats.android.ack.student.app.entity.academic.messaging;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCourseSentInstantMessages extends JsonEntity<GetCourseSentInstantMessages> {
    /**
     * All sixteen fields are null until getProperties has run, because the class sets no defaults.
     */
    private String campusNo;
    private String  semesterId;
    private String  senderId;
    private String  recieverId;
    private String  courseNo;
    private String  courseEdition;
    private String  activityCode;
    private String  section;
    private String  facultyNo;
    private String  deptNo;
    private String  majorNO;
    private String  textMsg;
    private String  senderType;
    private String  reciverType;
    private String  entryUser;
    private String  entryDate;

    /**
     * Mutates and returns this instance. Every one of the sixteen keys is required: the first
     * missing key throws JSONException and stops the copy, so fields read before it are updated
     * and the rest keep their previous values. For example, if only "textMsg" is absent, the first
     * eleven fields hold new values while textMsg, senderType, reciverType, entryUser and
     * entryDate keep their old ones.
     */
    @Override
    public GetCourseSentInstantMessages getProperties(JSONObject jsonObject) throws JSONException {
        this.setCampusNo(jsonObject.getString("campusNo"));
        this.setSemesterId(jsonObject.getString("semesterId"));
        this.setSenderId(jsonObject.getString("senderId"));
        // The key spellings "recieverId" here and "reciverType" below are case-sensitive and must
        // stay exactly as the JSON sends them, or getString will throw.
        this.setRecieverId(jsonObject.getString("recieverId"));
        this.setCourseNo(jsonObject.getString("courseNo"));
        this.setCourseEdition(jsonObject.getString("courseEdition"));
        this.setActivityCode(jsonObject.getString("activityCode"));
        this.setSection(jsonObject.getString("section"));
        this.setFacultyNo(jsonObject.getString("facultyNo"));
        this.setDeptNo(jsonObject.getString("deptNo"));
        // The key is "majorNO" with an upper-case O, matching the field name, so a key spelled
        // "majorNo" would not be found.
        this.setMajorNO(jsonObject.getString("majorNO"));
        this.setTextMsg(jsonObject.getString("textMsg"));
        this.setSenderType(jsonObject.getString("senderType"));
        this.setReciverType(jsonObject.getString("reciverType"));
        this.setEntryUser(jsonObject.getString("entryUser"));
        this.setEntryDate(jsonObject.getString("entryDate"));

        return this;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getRecieverId() {
        return recieverId;
    }

    public void setRecieverId(String recieverId) {
        this.recieverId = recieverId;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public void setFacultyNo(String facultyNo) {
        this.facultyNo = facultyNo;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getMajorNO() {
        return majorNO;
    }

    public void setMajorNO(String majorNO) {
        this.majorNO = majorNO;
    }

    public String getTextMsg() {
        return textMsg;
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getReciverType() {
        return reciverType;
    }

    public void setReciverType(String reciverType) {
        this.reciverType = reciverType;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
