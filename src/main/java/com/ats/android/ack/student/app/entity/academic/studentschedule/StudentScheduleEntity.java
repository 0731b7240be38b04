/*
 * Holds one course line of a student schedule, read from a JSON object. getProperties copies
 * twenty-eight keys, each with getString, into fields of the same names through their setters and
 * returns this for chaining. Every value stays text, including hours, time, dates and flag-like
 * fields, and the getters return it unchanged. Unlike PlanCategoriesEntity, no getter rewrites a
 * "null" string, so callers see whatever text the JSON supplied.
 */
package com.ats.android.ack.student.app.entity.academic.studentschedule;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so the compiler warning is suppressed and the default computed
 * UID applies.
 */
@SuppressWarnings("serial")
public class StudentScheduleEntity extends JsonEntity<StudentScheduleEntity>
		implements Serializable {
	
	private String campusDesc;
	private String courseNo;
	private String campusNo;
	private String courseCode;
	private String courseName;
	private String activityDesc;
	private String activityCode;
	private String section;
	/**
	 * Credit and contact hours are text, so summing them requires the caller to parse them first.
	 */
	private String crdHrs;
	private String contactHrs;
	private String time;
	private String instructor;
	private String room;
	private String regDate;
	private String courseEdition;
	private String mainActivity;
	private String hasHomework;
	private String courseStatus;
	private String instrcutorId;
	private String approved;
	private String approvedStatusDesc;
	private String facultyNo;
	private String deptNo;
	private String isConfirmed;
	private String buildingName;
	/**
	 * Despite its name, this field is not marked transient, so Java serialization writes it like
	 * every other field.
	 */
	private String isConfirmedTransient;
	private String isThesis;
	private String sectionCode;
	
	
	@Override
	public StudentScheduleEntity getProperties(JSONObject jsonObject)
			throws JSONException {
		
		// Reads run in field order. The first absent key throws JSONException and leaves the
		// earlier fields already assigned on this object.
		setCampusDesc(jsonObject.getString("campusDesc"));
		setCourseNo(jsonObject.getString("courseNo"));
		setCampusNo(jsonObject.getString("campusNo"));
		setCourseCode(jsonObject.getString("courseCode"));
		setCourseName(jsonObject.getString("courseName"));
		setActivityDesc(jsonObject.getString("activityDesc"));
		setActivityCode(jsonObject.getString("activityCode"));
		setSection(jsonObject.getString("section"));
		setCrdHrs(jsonObject.getString("crdHrs"));
		setContactHrs(jsonObject.getString("contactHrs"));
		// time is kept as one string as received, with no start or end times split out.
		setTime(jsonObject.getString("time"));
		setInstructor(jsonObject.getString("instructor"));
		setRoom(jsonObject.getString("room"));
		// regDate is kept as raw text with no date parsing.
		setRegDate(jsonObject.getString("regDate"));
		setCourseEdition(jsonObject.getString("courseEdition"));
		setMainActivity(jsonObject.getString("mainActivity"));
		// hasHomework, approved, isConfirmed and isThesis are read as text, so any test of them is
		// a string comparison.
		setHasHomework(jsonObject.getString("hasHomework"));
		setCourseStatus(jsonObject.getString("courseStatus"));
		// The field name and its JSON key share the spelling instrcutorId, so the key must match
		// that spelling exactly.
		setInstrcutorId(jsonObject.getString("instrcutorId"));
		setApproved(jsonObject.getString("approved"));
		setApprovedStatusDesc(jsonObject.getString("approvedStatusDesc"));
		setFacultyNo(jsonObject.getString("facultyNo"));
		setDeptNo(jsonObject.getString("deptNo"));
		setIsConfirmed(jsonObject.getString("isConfirmed"));
		setBuildingName(jsonObject.getString("buildingName"));
		setIsConfirmedTransient(jsonObject.getString("isConfirmedTransient"));
		setIsThesis(jsonObject.getString("isThesis"));
		setSectionCode(jsonObject.getString("sectionCode"));
		
		// Returning this lets callers write new StudentScheduleEntity().getProperties(obj) in one
		// step.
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
	
	public String getMainActivity() {
		return mainActivity;
	}
	
	public void setMainActivity(String mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	public String getHasHomework() {
		return hasHomework;
	}
	
	public void setHasHomework(String hasHomework) {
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
	
	/**
	 * approved and approvedStatusDesc come from separate keys, so nothing keeps the flag and its
	 * description consistent.
	 */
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
	
	/**
	 * Returns the confirmation flag as stored text. It can differ from isConfirmedTransient, which
	 * is read from its own key.
	 */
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
	
	public String getIsConfirmedTransient() {
		return isConfirmedTransient;
	}
	
	public void setIsConfirmedTransient(String isConfirmedTransient) {
		this.isConfirmedTransient = isConfirmedTransient;
	}
	
	public String getIsThesis() {
		return isThesis;
	}
	
	public void setIsThesis(String isThesis) {
		this.isThesis = isThesis;
	}
	
	/**
	 * sectionCode comes from its own key and is independent of section; neither is derived from
	 * the other.
	 */
	public String getSectionCode() {
		return sectionCode;
	}
	
	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
}
