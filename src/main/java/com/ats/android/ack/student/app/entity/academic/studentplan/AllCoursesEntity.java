/*
 * Holds one course row of a study plan, read from a JSON object. getProperties reads thirteen keys
 * with getString, passes each value through its setter and returns the same instance. This lets a
 * caller build and fill the object in one expression, as PlanCategoriesEntity does for every
 * element of its course array. Every value is kept as a String, including hours, marks and the
 * pass flag, so callers must parse or compare the text themselves.
 */
package com.ats.android.ack.student.app.entity.academic.studentplan;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so the warning is silenced and serialization uses the default
 * UID that Java computes from the class shape.
 */
@SuppressWarnings("serial")
public class AllCoursesEntity extends JsonEntity<AllCoursesEntity> implements Serializable {
	
	/**
	 * All fields stay null until getProperties or the matching setter assigns them.
	 */
	private String courseNo;
	private String courseName;
	private String criditHour;
	private String courseCode;
	private String semester;
	private String confirmedMark;
	private String isPassed;
	private String letterGrade;
	private String statusCode;
	private String courseStatusDesc;
	private String preRequisiteCourses;
	private String rowStyle;
	private String currentLocale;
	
	@Override
	public AllCoursesEntity getProperties(JSONObject jsonObject)throws JSONException {
		
		// Keys are read one at a time. If a key is absent, getString throws JSONException, and the
		// fields set before it keep their new values on this half-filled object.
		setCourseNo(jsonObject.getString("courseNo"));
		setCourseName(jsonObject.getString("courseName"));
		setCriditHour(jsonObject.getString("criditHour"));
		
		setCourseCode(jsonObject.getString("courseCode"));
		setConfirmedMark(jsonObject.getString("confirmedMark"));
		setSemester(jsonObject.getString("semester"));
		setIsPassed(jsonObject.getString("isPassed"));
		setLetterGrade(jsonObject.getString("letterGrade"));
		setStatusCode(jsonObject.getString("statusCode"));
		setCourseStatusDesc(jsonObject.getString("courseStatusDesc"));
		setPreRequisiteCourses(jsonObject.getString("preRequisiteCourses"));
		setRowStyle(jsonObject.getString("rowStyle"));
		setCurrentLocale(jsonObject.getString("currentLocale"));
		
		// Returning this lets the result be added straight to a list without a temporary variable.
		return this;
	}
	
	public String getCourseNo() {
		return courseNo;
	}
	
	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}
	
	public String getCourseName() {
		return courseName;
	}
	
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	
	public String getCriditHour() {
		return criditHour;
	}
	
	public void setCriditHour(String criditHour) {
		this.criditHour = criditHour;
	}
	
	public String getCourseCode() {
		return courseCode;
	}
	
	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}
	
	public String getSemester() {
		return semester;
	}
	
	public void setSemester(String semester) {
		this.semester = semester;
	}
	
	public String getConfirmedMark() {
		return confirmedMark;
	}
	
	public void setConfirmedMark(String confirmedMark) {
		this.confirmedMark = confirmedMark;
	}
	
	/**
	 * Returns the pass flag as raw text, so a check must compare strings rather than test a
	 * boolean.
	 */
	public String getIsPassed() {
		return isPassed;
	}
	
	public void setIsPassed(String isPassed) {
		this.isPassed = isPassed;
	}
	
	public String getLetterGrade() {
		return letterGrade;
	}
	
	public void setLetterGrade(String letterGrade) {
		this.letterGrade = letterGrade;
	}
	
	public String getStatusCode() {
		return statusCode;
	}
	
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	
	public String getCourseStatusDesc() {
		return courseStatusDesc;
	}
	
	public void setCourseStatusDesc(String courseStatusDesc) {
		this.courseStatusDesc = courseStatusDesc;
	}
	
	public String getPreRequisiteCourses() {
		return preRequisiteCourses;
	}
	
	public void setPreRequisiteCourses(String preRequisiteCourses) {
		this.preRequisiteCourses = preRequisiteCourses;
	}
	
	public String getRowStyle() {
		return rowStyle;
	}
	
	public void setRowStyle(String rowStyle) {
		this.rowStyle = rowStyle;
	}
	
	public String getCurrentLocale() {
		return currentLocale;
	}
	
	public void setCurrentLocale(String currentLocale) {
		this.currentLocale = currentLocale;
	}
}
