/*
 * Maps one JSON object describing a piece of course content to fields: fifteen are read as text
 * with getString and one, enableAnswer, with getBoolean. getProperties fills them in a fixed order
 * and returns this, so construction and parsing chain in one expression. Dates, identifiers and
 * flag-like values stay as raw text, and none are parsed or checked.
 */
package com.ats.android.ack.student.app.entity.academic.studentschedule;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffCourseContentEntity extends JsonEntity<StaffCourseContentEntity> {
	private String contentId;
	private String contentName;
	private String courseNo;
	private String courseSection;
	private String isActive;
	private String semesterId;
	private String userId;
	private String contentType;
	private String contentTypeDesc;
	private String facultyNo;
	private String activityCode;
	private String courseEdition;
	private String deptNo;
	private String finishDate;
	private String entryDate;
	/**
	 * The only non-text field; it is false until getProperties or setEnableAnswer runs.
	 */
	private boolean enableAnswer;
	
	@Override
	public StaffCourseContentEntity getProperties(JSONObject jsonObject) throws JSONException {
		// Each getString throws JSONException when its key is absent, which stops the parse with
		// the earlier fields already assigned.
		setContentId(jsonObject.getString("contentId"));
		setContentName(jsonObject.getString("contentName"));
		setCourseNo(jsonObject.getString("courseNo"));
		setCourseSection(jsonObject.getString("courseSection"));
		// isActive arrives as text rather than a boolean, so it is read with getString and any
		// test of it is a string comparison.
		setIsActive(jsonObject.getString("isActive"));
		setSemesterId(jsonObject.getString("semesterId"));
		setUserId(jsonObject.getString("userId"));
		setContentType(jsonObject.getString("contentType"));
		setContentTypeDesc(jsonObject.getString("contentTypeDesc"));
		setFacultyNo(jsonObject.getString("facultyNo"));
		setActivityCode(jsonObject.getString("activityCode"));
		setCourseEdition(jsonObject.getString("courseEdition"));
		setDeptNo(jsonObject.getString("deptNo"));
		// Both dates are stored exactly as received, so comparing or formatting them requires the
		// caller to parse them.
		setFinishDate(jsonObject.getString("finishDate"));
		setEntryDate(jsonObject.getString("entryDate"));
		// getBoolean accepts a JSON boolean or the text true or false in any case, and any other
		// value throws JSONException. Because this read comes last, a failure here happens only
		// after every string field is set.
		setEnableAnswer(jsonObject.getBoolean("enableAnswer"));
		return this;
	}
	
	public String getContentId() {
		return contentId;
	}
	
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	
	public String getContentName() {
		return contentName;
	}
	
	public void setContentName(String contentName) {
		this.contentName = contentName;
	}
	
	public String getCourseNo() {
		return courseNo;
	}
	
	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}
	
	public String getCourseSection() {
		return courseSection;
	}
	
	public void setCourseSection(String courseSection) {
		this.courseSection = courseSection;
	}
	
	public String getIsActive() {
		return isActive;
	}
	
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
	
	public String getSemesterId() {
		return semesterId;
	}
	
	public void setSemesterId(String semesterId) {
		this.semesterId = semesterId;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getContentType() {
		return contentType;
	}
	
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	
	public String getContentTypeDesc() {
		return contentTypeDesc;
	}
	
	public void setContentTypeDesc(String contentTypeDesc) {
		this.contentTypeDesc = contentTypeDesc;
	}
	
	public String getFacultyNo() {
		return facultyNo;
	}
	
	public void setFacultyNo(String facultyNo) {
		this.facultyNo = facultyNo;
	}
	
	public String getActivityCode() {
		return activityCode;
	}
	
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	
	public String getCourseEdition() {
		return courseEdition;
	}
	
	public void setCourseEdition(String courseEdition) {
		this.courseEdition = courseEdition;
	}
	
	public String getDeptNo() {
		return deptNo;
	}
	
	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}
	
	public String getFinishDate() {
		return finishDate;
	}
	
	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}
	
	public String getEntryDate() {
		return entryDate;
	}
	
	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}
	
	/**
	 * Boolean getter named with "is", unlike the String flag getter getIsActive, which returns
	 * text.
	 */
	public boolean isEnableAnswer() {
		return enableAnswer;
	}
	
	public void setEnableAnswer(boolean enableAnswer) {
		this.enableAnswer = enableAnswer;
	}
}
