/*
 * Maps one course section from JSON. The record holds campus, course, activity, section and
 * section code, time, enrolment limits and counts, instructor, department, room and semester, and
 * a closed status held only as text. getProperties reads each key with getString and returns the
 * same instance, so new ManageCourseSectionBean().getProperties(json) yields a filled bean. It
 * reads the same keys as ClosedSectionEntity, except that it adds "sectionCode" and has no boolean
 * "closed". Unlike that type, it does not implement Serializable.
 */
package com.ats.android.ack.instructor.app.entity.managesection;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Without Serializable, passing an instance where java.io.Serializable is required fails at
 * compile time. Writing one through an ObjectOutputStream throws NotSerializableException.
 */
public class ManageCourseSectionBean extends JsonEntity<ManageCourseSectionBean> {

    private String campusNo;
    private String campusDesc;
    private String courseNo;
    private String courseCode;
    private String courseName;
    private String activityCode;
    private String activityName;
    private String section;
    /**
     * Present only in this section type, read from the required "sectionCode" key alongside
     * "section".
     */
    private String sectionCode;
    private String sectionTime;
    private String courseEdition;
    /**
     * Enrolment figures are text. For example, comparing enrolledStudents "25" with maxStudent
     * "30" needs Integer.parseInt on both first, and that throws NumberFormatException if either
     * value is not numeric.
     */
    private String minStudents;
    private String maxStudent;
    private String enrolledStudents;
    private String instructorId;
    private String instructorName;
    private String deptNo;
    /**
     * Closed state exists only as text here, with no boolean form, so callers must test the string
     * content themselves.
     */
    private String isClosed;
    private String oldStatus;
    private String roomNo;
    private String maxRoomVolume;
    private String semesterId;
    private String predefinedMaxStudent;
    private String roomCode;

    /**
     * Every key is required, since getString throws JSONException on an absent key. One missing
     * key, such as an object without "roomCode", aborts the parse. Fields set before the throw
     * stay set on this instance.
     */
    @Override
    public ManageCourseSectionBean getProperties(JSONObject jsonObject) throws JSONException {
        setCampusNo(jsonObject.getString("campusNo"));
        setCampusDesc(jsonObject.getString("campusDesc"));
        setCourseNo(jsonObject.getString("courseNo"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setActivityCode(jsonObject.getString("activityCode"));
        setActivityName(jsonObject.getString("activityName"));
        setSection(jsonObject.getString("section"));
        setSectionCode(jsonObject.getString("sectionCode"));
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

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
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
     * Returns the text received under "isClosed"; a JavaBean introspector reports it as a property
     * named isClosed.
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

    /**
     * roomCode and roomNo come from separate keys, and neither is derived from the other here.
     */
    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

}
