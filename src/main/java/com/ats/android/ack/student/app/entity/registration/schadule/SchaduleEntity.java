/*
 * Holds one scheduled course section with its credit and load hours, campus, instructor and
 * meeting times. getProperties assigns every field straight from the JSON object, bypassing the
 * setters. It then builds one TimeTable for each element of the timeTable array using TimeTable's
 * own getProperties and appends it to listOfTimeTable. The list is created with the instance and
 * only appended to, so each JSON object should be parsed into a new instance. Credit hours live in
 * a single field reachable through two accessor pairs.
 */
package com.ats.android.ack.student.app.entity.registration.schadule;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.ats.android.ack.student.app.entity.registration.offered.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchaduleEntity extends JsonEntity<SchaduleEntity> implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible class
     * changes. Without it, Java computes the value from the class shape and rejects data written
     * under a different one.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Read and written by both getCrdHrs/setCrdHrs and getCreditHours/setCreditHours; whichever
     * setter runs last wins.
     */
    private String crdHrs;
    private String loadHrs;
    private String time;
    private String tableIndex;
    private String courseNo;
    private String activityCode;
    private String campusNo;
    private String degreeCode;
    private String courseCode;
    private String courseEdition;
    private String section;
    private String gender;
    private String courseName;
    private String instructor;

    private String entryDate;
    private String activityDesc;
    private String campusName;
    private String isMain;
    private String sectionSeq;

    /**
     * The one field parsed with getBoolean, which throws JSONException when the value cannot be
     * read as a boolean.
     */
    private boolean showActivity;

    /**
     * Starts empty with the instance; getProperties appends to it and never clears it.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<TimeTable>();




    /**
     * Assigns fields directly, so any logic later added to a setter does not run during parsing.
     * Every key is required: the first missing one throws JSONException and leaves the fields
     * assigned before it filled.
     */
    public SchaduleEntity getProperties(JSONObject object) throws JSONException {

        courseCode = object.getString("courseCode");
        courseEdition = object.getString("courseEdition");
        section = object.getString("section");
        courseName = object.getString("courseName");
        activityDesc = object.getString("activityDesc");
        campusName = object.getString("campusName");
        instructor = object.getString("instructor");
        gender = object.getString("gender");

        sectionSeq = object.getString("sectionSeq");
        isMain = object.getString("isMain");
        showActivity = object.getBoolean("showActivity");

        crdHrs = object.getString("crdHrs");
        loadHrs = object.getString("loadHrs");
        time = object.getString("time");

        courseNo = object.getString("courseNo");
        activityCode = object.getString("activityCode");
        campusNo = object.getString("campusNo");
        degreeCode = object.getString("degreeCode");

        tableIndex = object.getString("tableIndex");
        entryDate = object.getString("entryDate");

        // The timeTable array is fetched again on each iteration. A missing key throws and an
        // empty array leaves the list empty. A child that fails to parse stops the loop, and the
        // entries added before it are kept.
        for (int i = 0; i < object.getJSONArray("timeTable").length(); i++) {
            listOfTimeTable.add(new TimeTable().getProperties(object.getJSONArray("timeTable").getJSONObject(i)));
        }

        return this;
    }


    public String getCrdHrs() {
        return crdHrs;
    }

    public void setCrdHrs(String crdHrs) {
        this.crdHrs = crdHrs;
    }

    public String getLoadHrs() {
        return loadHrs;
    }

    public void setLoadHrs(String loadHrs) {
        this.loadHrs = loadHrs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public String getTableIndex() {
        return tableIndex;
    }

    public void setTableIndex(String tableIndex) {
        this.tableIndex = tableIndex;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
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

    /**
     * A second name for crdHrs, returning the same value as getCrdHrs.
     */
    public String getCreditHours() {
        return crdHrs;
    }

    public void setCreditHours(String crdHrs) {
        this.crdHrs = crdHrs;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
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

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public boolean isShowActivity() {
        return showActivity;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    /**
     * Returns the field itself, not a copy, so a caller editing the list edits this schedule
     * entry.
     */
    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    /**
     * Replaces the list; a later getProperties appends to the list passed in.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }
}
