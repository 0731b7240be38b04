/*
 * Holds one course row of a semester transcript, filled by getProperties, which copies nine
 * required keys into string fields through the setters. AllTranscriptEntity creates one of these
 * for each element of its "transDetailBean" array. This class implements Serializable so those
 * rows can be serialized along with that entity. Marks, grades and credit hours are kept as the
 * received text.
 */
package com.ats.android.ack.student.app.entity.academic.transcrips;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransDetailBean extends JsonEntity<TransDetailBean> implements Serializable {

	private String courseCode;
	private String isPassed;
	private String confirmedMark;
	private String statusCode;
	/**
	 * The key read for this field is the literal "coursName". Renaming the field or its accessors
	 * does not change parsing, but editing that string changes which key is read.
	 */
	private String coursName;
	private String courseStatus;
	private String again;
	private String letterGrade;
	private String creditHours;
	
	@Override
	public TransDetailBean getProperties(JSONObject object) throws JSONException {
		
		// A missing key throws JSONException partway through and leaves the earlier fields set.
		// The method returns this, so a caller can construct and parse in one expression, as
		// AllTranscriptEntity does.
		setCourseCode(object.getString("courseCode"));
		setIsPassed(object.getString("isPassed"));
		setConfirmedMark(object.getString("confirmedMark"));
		setStatusCode(object.getString("statusCode"));
		setCoursName(object.getString("coursName"));
		setCourseStatus(object.getString("courseStatus"));
		setAgain(object.getString("again"));
		setLetterGrade(object.getString("letterGrade"));
		setCreditHours(object.getString("creditHours"));
		
		return this;
		
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getIsPassed() {
		return isPassed;
	}

	public void setIsPassed(String isPassed) {
		this.isPassed = isPassed;
	}

	public String getConfirmedMark() {
		return confirmedMark;
	}

	public void setConfirmedMark(String confirmedMark) {
		this.confirmedMark = confirmedMark;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getCoursName() {
		return coursName;
	}

	public void setCoursName(String coursName) {
		this.coursName = coursName;
	}

	public String getCourseStatus() {
		return courseStatus;
	}

	public void setCourseStatus(String courseStatus) {
		this.courseStatus = courseStatus;
	}

	public String getAgain() {
		return again;
	}

	public void setAgain(String again) {
		this.again = again;
	}

	public String getLetterGrade() {
		return letterGrade;
	}

	public void setLetterGrade(String letterGrade) {
		this.letterGrade = letterGrade;
	}

	public String getCreditHours() {
		return creditHours;
	}

	public void setCreditHours(String creditHours) {
		this.creditHours = creditHours;
	}

	
	
}
