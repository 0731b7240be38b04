/*
 * Turns one JSON object for a course section into a serializable value object that also carries
 * fields the JSON never fills. getProperties reads the campus, activity, course, room, schedule
 * and status fields, parses the timeTable array into TimeTable entries, and returns the same
 * instance for chaining. operationType, registrationType and listOfSections are left alone by
 * getProperties. They change only through their setters or, for the list, through the list the
 * getter returns. This lets one instance hold other instances of the same type as its sections.
 */
package com.ats.android.ack.student.app.entity.registration.adddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.ats.android.ack.student.app.entity.registration.offered.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttemptedCoursesEntity extends JsonEntity<AttemptedCoursesEntity>
		implements Serializable {

	/**
	 * Explicit stream version for Java serialization. Because it stays fixed, compatible changes
	 * such as added fields still read older serialized forms, with the new fields left at their
	 * defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * operationType and registrationType start at 0 and are never read from JSON. creditHours is
	 * the only int taken from the object, through getInt, which throws on a missing or non-numeric
	 * value.
	 */
	private int 
			operationType = 0,
			registrationType =0,
			creditHours;

	/**
	 * Strings are copied from the JSON keys of the same names. isMain and isClosed stay as text
	 * rather than booleans.
	 */
	private String 
			campusId,
			activityCode,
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
	 * Read with getBoolean, so a missing key throws instead of defaulting to false.
	 */
	private boolean containActivity;

	/**
	 * Changed only by the timeTable loop in getProperties, by setListOfTimeTable, or through the
	 * list that getListOfTimeTable returns.
	 */
	private List<TimeTable> listOfTimeTable = new ArrayList<>();

	/**
	 * Holds nested entities of this same class. getProperties never adds to it, so it stays empty
	 * unless a caller fills it. Serializing this object writes the whole nested tree with it, and
	 * every TimeTable reached must also be serializable for that to succeed.
	 */
	private List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();

	public List<AttemptedCoursesEntity> getListOfSections() {
		return listOfSections;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to that list are visible
	 * here.
	 */
	public void setListOfSections(List<AttemptedCoursesEntity> listOfSections) {
		this.listOfSections = listOfSections;
	}

	/**
	 * Assigns fields in the order written, and a missing key throws JSONException at that point.
	 * Earlier fields stay set and later ones keep their previous values. Unlike
	 * ActivityCoursesEntity, this version also reads campusId and activityCode, and it reads no
	 * freeCourse key.
	 */
	@Override
	public AttemptedCoursesEntity getProperties(JSONObject object) throws JSONException {

		campusId = object.getString("campusId");
		courseId = object.getString("courseId");
		courseName = object.getString("courseName");
		activityDesc = object.getString("activityDesc");
		activityCode = object.getString("activityCode");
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
		sectionSeq = object.getString("sectionSeq");
		oldSection = object.getString("oldSection");
		oldSectionSeq = object.getString("oldSectionSeq");
		examPeriod = object.getString("examPeriod");
		status = object.getString("status");
		overlapMsg = object.getString("overlapMsg");
		regError = object.getString("regError");
		containActivity = object.getBoolean("containActivity");
		mainSection = object.getString("mainSection");
		
		// timeTable must be present. Each element becomes a new TimeTable filled by its own
		// getProperties and is appended to the list, so a second call on the same instance keeps
		// the first call's entries as well.
		for (int i = 0; i < object.getJSONArray("timeTable").length(); i++) {
			listOfTimeTable.add(new TimeTable()
					.getProperties(object.getJSONArray("timeTable").getJSONObject(i)));
		}

		return this;
	}

	/**
	 * Returns 0 unless setOperationType has been called, because JSON parsing never sets this
	 * field.
	 */
	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	/**
	 * Returns 0 unless setRegistrationType has been called, for the same reason.
	 */
	public int getRegistrationType() {
		return registrationType;
	}

	public void setRegistrationType(int registrationType) {
		this.registrationType = registrationType;
	}

	public String getCampusId() {
		return campusId;
	}

	public void setCampusId(String campusId) {
		this.campusId = campusId;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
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
	 * Reads the same courseSection field as getCourseSection, so the two accessor pairs always
	 * agree.
	 */
	public String getSection() {
		return courseSection;
	}

	public void setSection(String courseSection) {
		this.courseSection = courseSection;
	}

	/**
	 * Returns the list itself, so a caller that adds to it changes this object.
	 */
	public List<TimeTable> getListOfTimeTable() {
		return listOfTimeTable;
	}

	public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
		this.listOfTimeTable = listOfTimeTable;
	}

}
