/*
 * Holds one offered course section as read from a JSON object: identifiers, name, location,
 * instructor, status strings, exam period and its meeting times. getProperties copies every scalar
 * key into a field through its setter, then builds one TimeTable per element of the timeTable
 * array, delegating each to TimeTable's own getProperties, and returns this instance. Status-like
 * values such as isClosed and isMain are stored as the strings the JSON supplies, not converted to
 * booleans. The class implements Serializable so instances can go through Java serialization.
 */
package com.ats.android.ack.student.app.entity.registration.offered;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferedCoursesEntity extends JsonEntity<OfferedCoursesEntity> implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String courseNumber;
    private String courseCode;
    private String courseEdition;
    private String section;
    private String courseName;
    private String activity;
    private String campusName;
    private String buildingName;
    private String instructor;
    private String studyCode;
    /**
     * Kept as the raw string from the JSON; callers compare its text rather than reading a
     * boolean.
     */
    private String isClosed;
    private String detials;
    private String gender;
    private String degree;
    private String creditHours;
    private String statusColor;
    private String sectionTimes;
    private String sectionSeq;
    private String isMain;
    private String examPeriod;
    private boolean showActivity;
    /**
     * Not read by getProperties, so it stays null unless setCourseIndex is called after parsing.
     */
    private String courseIndex;
    /**
     * Starts empty and is only appended to, never cleared, by getProperties.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<>();

    /**
     * Every scalar key is required: getString and getBoolean throw JSONException when a key is
     * missing, leaving the fields set before it in place. creditHours is read after showActivity
     * rather than in declaration order, so a missing showActivity key leaves creditHours unset.
     */
    @Override
    public OfferedCoursesEntity getProperties(JSONObject properties) throws JSONException {

        setCourseNumber(properties.getString("courseNumber"));
        setCourseCode(properties.getString("courseCode"));
        setCourseEdition(properties.getString("courseEdition"));
        setSection(properties.getString("section"));
        setCourseName(properties.getString("courseName"));
        setActivity(properties.getString("activity"));
        setCampusName(properties.getString("campusName"));
        setBuildingName(properties.getString("buildingName"));
        setInstructor(properties.getString("instructor"));
        setStudyCode(properties.getString("studyCode"));
        setIsClosed(properties.getString("isClosed"));
        setDetials(properties.getString("detials"));
        setGender(properties.getString("gender"));
        setDegree(properties.getString("degree"));
        setStatusColor(properties.getString("statusColor"));
        setSectionTimes(properties.getString("sectionTimes"));
        setSectionSeq(properties.getString("sectionSeq"));
        setIsMain(properties.getString("isMain"));
        setExamPeriod(properties.getString("examPeriod"));
        setShowActivity(properties.getBoolean("showActivity"));
        setCreditHours(properties.getString("creditHours"));
        // timeTable has no isNull guard, unlike the nested arrays in
        // ValidateRegistrationPeriodEntity. A missing or null timeTable therefore throws
        // JSONException after all scalar fields are set, while an empty array leaves
        // listOfTimeTable empty. The array is fetched again on each pass, and elements keep their
        // JSON order.
        for (int i = 0; i < properties.getJSONArray("timeTable").length(); i++) {
            getListOfTimeTable().add(new TimeTable().getProperties(properties.getJSONArray("timeTable").getJSONObject(i)));
        }
        return this;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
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

    public String getCreditHours() {
        return creditHours;
    }

    public void setCreditHours(String creditHours) {
        this.creditHours = creditHours;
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

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public String getDetials() {
        return detials;
    }

    public void setDetials(String detials) {
        this.detials = detials;
    }

    public String getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(String courseIndex) {
        this.courseIndex = courseIndex;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getSectionTimes() {
        return sectionTimes;
    }

    public void setSectionTimes(String sectionTimes) {
        this.sectionTimes = sectionTimes;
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

    public String getExamPeriod() {
        return examPeriod;
    }

    public void setExamPeriod(String examPeriod) {
        this.examPeriod = examPeriod;
    }

    public boolean isShowActivity() {
        return showActivity;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    /**
     * Returns the live list; changes made by callers affect this entity, and a later getProperties
     * call appends to whatever it already holds.
     */
    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }
}
