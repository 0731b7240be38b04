/*
 * Turns one JSON object describing a course section into a serializable value object. Each element
 * of its timeTable array becomes a TimeTable entry, parsed through the same getProperties
 * contract. Callers create it with the implicit no-argument constructor and then call
 * getProperties, which returns the same instance so the two calls can be chained. After that,
 * every getter and setter works on the fields directly, and two of the accessor pairs share one
 * field.
 */
package com.ats.android.ack.student.app.entity.registration.adddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.ats.android.ack.student.app.entity.registration.offered.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCoursesEntity extends JsonEntity<ActivityCoursesEntity> implements Serializable {

	/**
	 * Explicit stream version for Java serialization. Because it stays fixed, compatible changes
	 * such as added fields still read older serialized forms, with the new fields left at their
	 * defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Text values are copied as they are from the JSON keys of the same names. isMain and isClosed
	 * are kept as strings, so callers compare text rather than test a boolean.
	 */
	private String 
			courseId, 
			courseName, 
			activityDesc, 
			courseSection, 
			buildingName, 
			roomCode, 
			roomDesc, 
			secDays, 
			secTimes, 
			teacherName, 
			isMain, 
			isClosed, 
			sectionSeq, 
			oldSection, 
			oldSectionSeq, 
			examPeriod, 
			status, 
			overlapMsg, 
			regError, 
	        courseCode,
	        courseEdition,
	        mainSection;

	/**
	 * Read with getInt, so a missing key or a value that cannot be turned into an int makes
	 * getProperties throw.
	 */
	private int creditHours;
	
	/**
	 * Both are read with getBoolean, so a missing key throws JSONException rather than defaulting
	 * to false.
	 */
	private boolean containActivity,
			freeCourse;

	/**
	 * Starts as an empty list rather than null, so getListOfTimeTable returns null only after
	 * setListOfTimeTable has been given null.
	 */
	private List<TimeTable> listOfTimeTable = new ArrayList<>();

	/**
	 * Assigns each field in the order written and then appends the timetable entries. The first
	 * missing key throws JSONException and stops there, leaving the fields before it already set
	 * and the rest at their previous values. Returns this, so a parent parser can write new
	 * ActivityCoursesEntity().getProperties(json), the same way TimeTable is used below.
	 */
	@Override
	public ActivityCoursesEntity getProperties(JSONObject object) throws JSONException {
		
		courseId = object.getString("courseId");
		courseName = object.getString("courseName");
		activityDesc = object.getString("activityDesc");
		courseCode = object.getString("courseCode");
		courseEdition = object.getString("courseEdition");
		courseSection = object.getString("courseSection");
		creditHours = object.getInt("creditHours");
		buildingName = object.getString("buildingName");
		roomCode = object.getString("roomCode");
		roomDesc = object.getString("roomDesc");
		secDays = object.getString("secDays");
		secTimes = object.getString("secTimes");
		teacherName = object.getString("teacherName");
		isMain = object.getString("isMain");
		isClosed = object.getString("isClosed");
		freeCourse = object.getBoolean("freeCourse");
		sectionSeq = object.getString("sectionSeq");
		oldSection = object.getString("oldSection");
		oldSectionSeq = object.getString("oldSectionSeq");
		examPeriod = object.getString("examPeriod");
		status = object.getString("status");
		overlapMsg = object.getString("overlapMsg");
		regError = object.getString("regError");
		containActivity = object.getBoolean("containActivity");
		mainSection = object.getString("mainSection");
		
		// The timeTable array is required and is looked up again on each pass, and an empty array
		// leaves the list unchanged. Entries are appended to whatever the list already holds, so
		// calling getProperties twice on one instance keeps both sets of entries.
		for (int i = 0; i < object.getJSONArray("timeTable").length(); i++) {
			listOfTimeTable.add(new TimeTable()
					.getProperties(object.getJSONArray("timeTable").getJSONObject(i)));
		}

		return this;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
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

	

	public String getCourseSection() {
		return courseSection;
	}

	public void setCourseSection(String courseSection) {
		this.courseSection = courseSection;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getRoomCode() {
		return roomCode;
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

	public String getRoomDesc() {
		return roomDesc;
	}

	public void setRoomDesc(String roomDesc) {
		this.roomDesc = roomDesc;
	}

	public String getSecDays() {
		return secDays;
	}

	public void setSecDays(String secDays) {
		this.secDays = secDays;
	}

	public String getSecTimes() {
		return secTimes;
	}

	public void setSecTimes(String secTimes) {
		this.secTimes = secTimes;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getIsMain() {
		return isMain;
	}

	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}

	public String getIsClosed() {
		return isClosed;
	}

	public void setIsClosed(String isClosed) {
		this.isClosed = isClosed;
	}

	public boolean isFreeCourse() {
		return freeCourse;
	}

	public void setFreeCourse(boolean freeCourse) {
		this.freeCourse = freeCourse;
	}

	public String getSectionSeq() {
		return sectionSeq;
	}

	public void setSectionSeq(String sectionSeq) {
		this.sectionSeq = sectionSeq;
	}

	public String getOldSection() {
		return oldSection;
	}

	public void setOldSection(String oldSection) {
		this.oldSection = oldSection;
	}

	public String getOldSectionSeq() {
		return oldSectionSeq;
	}

	public void setOldSectionSeq(String oldSectionSeq) {
		this.oldSectionSeq = oldSectionSeq;
	}

	public String getExamPeriod() {
		return examPeriod;
	}

	public void setExamPeriod(String examPeriod) {
		this.examPeriod = examPeriod;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOverlapMsg() {
		return overlapMsg;
	}

	public void setOverlapMsg(String overlapMsg) {
		this.overlapMsg = overlapMsg;
	}

	public String getRegError() {
		return regError;
	}

	public void setRegError(String regError) {
		this.regError = regError;
	}

	public boolean isContainActivity() {
		return containActivity;
	}

	public void setContainActivity(boolean containActivity) {
		this.containActivity = containActivity;
	}

	public String getMainSection() {
		return mainSection;
	}

	public void setMainSection(String mainSection) {
		this.mainSection = mainSection;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getCourseEdition() {
		return courseEdition;
	}

	public void setCourseEdition(String courseEdition) {
		this.courseEdition = courseEdition;
	}

	public int getCreditHours() {
		return creditHours;
	}

	public void setCreditHours(int creditHours) {
		this.creditHours = creditHours;
	}

	/**
	 * Reads the same courseSection field as getCourseSection, so a value set through either setter
	 * is seen by both getters.
	 */
	public String getSection() {
		return courseSection;
	}

	public void setSection(String courseSection) {
		this.courseSection = courseSection;
	}

	/**
	 * Returns the list itself, so changes a caller makes to it show up in this object.
	 */
	public List<TimeTable> getListOfTimeTable() {
		return listOfTimeTable;
	}

	/**
	 * Stores the given reference instead of copying it, so the caller's list and this object share
	 * the same entries afterwards.
	 */
	public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
		this.listOfTimeTable = listOfTimeTable;
	}

	

}
