/*
 * Maps one course section from JSON for section management. The record holds campus, course,
 * activity and section identifiers, section time, enrolment limits and counts, instructor,
 * department, room and semester, plus the section's closed state. getProperties reads every key
 * with getString or getBoolean and returns the same instance, so a caller writes new
 * ClosedSectionEntity().getProperties(json). Closed state is held twice, as text from "isClosed"
 * and as a boolean from "closed", and the two are set independently. No field carries @Expose, so
 * a Gson limited to exposed fields would serialize none of them.
 */
package com.ats.android.ack.instructor.app.entity.managesection;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String or a boolean, so Java serialization of an instance needs nothing
 * further.
 */
public class ClosedSectionEntity extends JsonEntity<ClosedSectionEntity> implements Serializable {

    private String campusNo;
    private String campusDesc;
    private String courseNo;
    private String courseCode;
    private String courseName;
    private String activityCode;
    private String activityName;
    private String section;
    private String sectionTime;
    private String courseEdition;
    /**
     * Counts and limits such as minStudents, maxStudent and enrolledStudents are strings. Compare
     * them numerically only after parsing, because as text "9" sorts after "10".
     */
    private String minStudents;
    private String maxStudent;
    private String enrolledStudents;
    private String instructorId;
    private String instructorName;
    private String deptNo;
    /**
     * Text form of the closed state, from the key "isClosed". The boolean closed below comes from
     * a different key, "closed", and the code keeps no link between the two.
     */
    private String isClosed;
    private String oldStatus;
    private String roomNo;
    private String maxRoomVolume;
    private String semesterId;
    private String predefinedMaxStudent;
    private String roomCode;
    private boolean closed;

    /**
     * Every key is required. Each getString or getBoolean throws JSONException when its key is
     * absent, and getBoolean also throws when the value cannot be read as a boolean, so a single
     * bad field aborts the whole parse.
     */
    @Override
    public ClosedSectionEntity getProperties(JSONObject jsonObject) throws JSONException {
        setCampusNo(jsonObject.getString("campusNo"));
        setCampusDesc(jsonObject.getString("campusDesc"));
        setCourseNo(jsonObject.getString("courseNo"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setActivityCode(jsonObject.getString("activityCode"));
        setActivityName(jsonObject.getString("activityName"));
        // section and sectionTime are kept as received. This type has no sectionCode field, which
        // ManageCourseSectionBean reads in addition.
        setSection(jsonObject.getString("section"));
        setSectionTime(jsonObject.getString("sectionTime"));
        setCourseEdition(jsonObject.getString("courseEdition"));
        setMinStudents(jsonObject.getString("minStudents"));
        setMaxStudent(jsonObject.getString("maxStudent"));
        setEnrolledStudents(jsonObject.getString("enrolledStudents"));
        setInstructorId(jsonObject.getString("instructorId"));
        setInstructorName(jsonObject.getString("instructorName"));
        setDeptNo(jsonObject.getString("deptNo"));
        setIsClosed(jsonObject.getString("isClosed"));
        setOldStatus(jsonObject.getString("oldStatus"));
        setRoomNo(jsonObject.getString("roomNo"));
        setMaxRoomVolume(jsonObject.getString("maxRoomVolume"));
        setSemesterId(jsonObject.getString("semesterId"));
        setPredefinedMaxStudent(jsonObject.getString("predefinedMaxStudent"));
        setRoomCode(jsonObject.getString("roomCode"));
        setClosed(jsonObject.getBoolean("closed"));
        return this;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getCampusDesc() {
        return campusDesc;
    }

    public void setCampusDesc(String campusDesc) {
        this.campusDesc = campusDesc;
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

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSectionTime() {
        return sectionTime;
    }

    public void setSectionTime(String sectionTime) {
        this.sectionTime = sectionTime;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public String getMinStudents() {
        return minStudents;
    }

    public void setMinStudents(String minStudents) {
        this.minStudents = minStudents;
    }

    public String getMaxStudent() {
        return maxStudent;
    }

    public void setMaxStudent(String maxStudent) {
        this.maxStudent = maxStudent;
    }

    public String getEnrolledStudents() {
        return enrolledStudents;
    }

    public void setEnrolledStudents(String enrolledStudents) {
        this.enrolledStudents = enrolledStudents;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    /**
     * JavaBean-style tools see getIsClosed as a property named isClosed and isClosed() as a
     * property named closed. Despite the similar names, these two accessors expose different
     * fields.
     */
    public String getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getMaxRoomVolume() {
        return maxRoomVolume;
    }

    public void setMaxRoomVolume(String maxRoomVolume) {
        this.maxRoomVolume = maxRoomVolume;
    }

    public String getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }

    public String getPredefinedMaxStudent() {
        return predefinedMaxStudent;
    }

    public void setPredefinedMaxStudent(String predefinedMaxStudent) {
        this.predefinedMaxStudent = predefinedMaxStudent;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Changes only the boolean; getIsClosed keeps whatever text was last set through setIsClosed
     * or getProperties.
     */
    public void setClosed(boolean closed) {
        this.closed = closed;
    }

}
