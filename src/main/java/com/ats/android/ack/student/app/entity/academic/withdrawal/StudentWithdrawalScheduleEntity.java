/*
 * Maps one course entry of a student's schedule, as found in a withdrawal service response, onto
 * plain fields. getProperties reads twenty-eight required keys: twenty-five as strings and three
 * as booleans. InetializeServiceEntity builds one of these for each element of its
 * "studentSchedule" array. Credit and contact hours, campus, course, faculty and department
 * numbers all stay as text, so converting them is up to the caller.
 */
package com.ats.android.ack.student.app.entity.academic.withdrawal;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentWithdrawalScheduleEntity extends JsonEntity<StudentWithdrawalScheduleEntity> {

	private String campusDesc;
	private String courseNo;
	private String campusNo;
	private String courseCode;
	private String courseName;
	private String activityDesc;
	private String activityCode;
	private String section;
	private String crdHrs;
	private String contactHrs;
	/**
	 * Time, room and registration date are copied as text with no parsing, so whatever format the
	 * response carries is kept unchanged.
	 */
	private String time;
	private String instructor;
	private String room;
	private String regDate;
	private String courseEdition;
	/**
	 * Only this flag, hasHomework and isConfirmedTransient are read with getBoolean. Fields such
	 * as approved, isConfirmed and isThesis stay strings, so callers must compare their text.
	 */
	private boolean mainActivity;
	private boolean hasHomework;
	private String courseStatus;
	/**
	 * The key read for this field is the literal "instrcutorId", and the accessors keep the same
	 * spelling.
	 */
	private String instrcutorId;
	private String approved;
	private String approvedStatusDesc;
	private String facultyNo;
	private String deptNo;
	/**
	 * The string isConfirmed and the boolean isConfirmedTransient are separate fields filled from
	 * separate keys, so setting one never changes the other.
	 */
	private String isConfirmed;
	private String buildingName;
	/**
	 * The field name matches the JSON key "isConfirmedTransient", while its accessors,
	 * setConfirmedTransient and isConfirmedTransient, drop the leading "is" the way bean naming
	 * does for a boolean.
	 */
	private boolean isConfirmedTransient;
	private String isThesis;
	private String sectionCode;
	
	@Override
	public StudentWithdrawalScheduleEntity getProperties(JSONObject object)	throws JSONException {
		
		// Keys are read in field order. The first missing key, or a boolean key whose value
		// getBoolean rejects, throws JSONException and leaves the earlier fields set. A failure
		// here also stops the row loop in InetializeServiceEntity.
		setCampusDesc(object.getString("campusDesc"));
		setCourseNo(object.getString("courseNo"));
		setCampusNo(object.getString("campusNo"));
		setCourseCode(object.getString("courseCode"));
		setCourseName(object.getString("courseName"));
		setActivityDesc(object.getString("activityDesc"));
		setActivityCode(object.getString("activityCode"));
		setSection(object.getString("section"));
		setCrdHrs(object.getString("crdHrs"));
		setContactHrs(object.getString("contactHrs"));
		setTime(object.getString("time"));
		setInstructor(object.getString("instructor"));
		setRoom(object.getString("room"));
		setRegDate(object.getString("regDate"));
		setCourseEdition(object.getString("courseEdition"));
		setMainActivity(object.getBoolean("mainActivity"));
		setHasHomework(object.getBoolean("hasHomework"));
		setCourseStatus(object.getString("courseStatus"));
		setInstrcutorId(object.getString("instrcutorId"));
		setApproved(object.getString("approved"));
		setApprovedStatusDesc(object.getString("approvedStatusDesc"));
		setFacultyNo(object.getString("facultyNo"));
		setDeptNo(object.getString("deptNo"));
		setIsConfirmed(object.getString("isConfirmed"));
		setBuildingName(object.getString("buildingName"));
		// The setter name omits "is", but the key read is the full "isConfirmedTransient"; both
		// must change together only if the response key changes.
		setConfirmedTransient(object.getBoolean("isConfirmedTransient"));
		setIsThesis(object.getString("isThesis"));
		setSectionCode(object.getString("sectionCode"));
		
		// Returning this lets the caller create and fill a row in one expression before adding it
		// to a list.
		return this;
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

	public String getCampusNo() {
		return campusNo;
	}

	public void setCampusNo(String campusNo) {
		this.campusNo = campusNo;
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

	public String getActivityDesc() {
		return activityDesc;
	}

	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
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

	public String getCrdHrs() {
		return crdHrs;
	}

	public void setCrdHrs(String crdHrs) {
		this.crdHrs = crdHrs;
	}

	public String getContactHrs() {
		return contactHrs;
	}

	public void setContactHrs(String contactHrs) {
		this.contactHrs = contactHrs;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getCourseEdition() {
		return courseEdition;
	}

	public void setCourseEdition(String courseEdition) {
		this.courseEdition = courseEdition;
	}

	public boolean isMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(boolean mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * Bean-style getter for the hasHomework flag. After a successful getProperties it holds the
	 * parsed value, and before any parse it is false.
	 */
	public boolean isHasHomework() {
		return hasHomework;
	}

	public void setHasHomework(boolean hasHomework) {
		this.hasHomework = hasHomework;
	}

	public String getCourseStatus() {
		return courseStatus;
	}

	public void setCourseStatus(String courseStatus) {
		this.courseStatus = courseStatus;
	}

	public String getInstrcutorId() {
		return instrcutorId;
	}

	public void setInstrcutorId(String instrcutorId) {
		this.instrcutorId = instrcutorId;
	}

	public String getApproved() {
		return approved;
	}

	public void setApproved(String approved) {
		this.approved = approved;
	}

	public String getApprovedStatusDesc() {
		return approvedStatusDesc;
	}

	public void setApprovedStatusDesc(String approvedStatusDesc) {
		this.approvedStatusDesc = approvedStatusDesc;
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

	public String getIsConfirmed() {
		return isConfirmed;
	}

	public void setIsConfirmed(String isConfirmed) {
		this.isConfirmed = isConfirmed;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	/**
	 * Reads the boolean field, not the string isConfirmed, even though both names begin with
	 * "isConfirmed".
	 */
	public boolean isConfirmedTransient() {
		return isConfirmedTransient;
	}

	public void setConfirmedTransient(boolean isConfirmedTransient) {
		this.isConfirmedTransient = isConfirmedTransient;
	}

	public String getIsThesis() {
		return isThesis;
	}

	public void setIsThesis(String isThesis) {
		this.isThesis = isThesis;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
	
	
}
