/*
 * Builds a tree of course records from JSON: getProperties copies the string fields and two
 * boolean flags, optionally parses a nested sectionBean object into a SectionBean, and then turns
 * every element of listOfCourseActivities into another RegisteredCoursesEntity by calling
 * getProperties recursively. The result is a course whose activities are full course records of
 * the same type, each with its own section and its own activity list. The instance is filled in
 * place and returned. It declares Serializable, and the SectionBean and ArrayList types it holds
 * are Serializable too.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredCoursesEntity extends JsonEntity<RegisteredCoursesEntity> implements Serializable {
    private String courseNo;
    private String courseCode;
    private String courseName;
    private String creditHour;
    private String campusNo;
    private String activityCode;
    private String activityDesc;
    private String courseEdition;
    private String isRegistored;
    private String courseCategoryDesc;
    private String isGroupRelated;
    private String groupName;
    private String groupCode;
    private String facultyNo;
    private String facultyName;
    private String isMain;
    private String courseValidationStatus;
    private String courseValidationDesc;
    private String courseValidationDescStyle;
    private String isSynonym;
    private String currentLocale;
    /**
     * One of only two fields read with getBoolean; the JSON value must be a boolean or the text
     * true/false, otherwise parsing throws JSONException.
     */
    private boolean courseEnabledToRigister;
    /**
     * Although it reads like a flag, it is read with getString and stored as text, unlike the two
     * boolean fields around it.
     */
    private String hasMoreThanOneActivity;
    /**
     * Second getBoolean field; it follows the same parsing rule as courseEnabledToRigister.
     */
    private boolean neededActionUpdateCourseActivity;
    /**
     * Defaults to an empty SectionBean so getSectionBean returns an object even when the JSON has
     * no section; in that case every field of it is null.
     */
    private SectionBean sectionBean = new SectionBean();
    /**
     * Child activities of this course, each a full RegisteredCoursesEntity; starts empty and
     * getProperties only appends to it.
     */
    private List<RegisteredCoursesEntity> listOfCourseActivities = new ArrayList<>();

    /**
     * No-arg constructor used by the recursive parse, which creates a fresh instance for each
     * activity before filling it.
     */
    public RegisteredCoursesEntity() {
    }

    @Override
    public RegisteredCoursesEntity getProperties(JSONObject jobj) throws JSONException {
        // Scalar fields are read first, in a fixed order; each getString or getBoolean throws
        // JSONException on a missing key, so a failure partway leaves earlier fields set and later
        // ones untouched, and the section and activities are then not parsed at all.
        this.setCourseNo(jobj.getString("courseNo"));
        this.setCourseCode(jobj.getString("courseCode"));
        this.setCourseName(jobj.getString("courseName"));
        this.setCreditHour(jobj.getString("creditHour"));
        this.setCampusNo(jobj.getString("campusNo"));
        this.setActivityCode(jobj.getString("activityCode"));
        this.setActivityDesc(jobj.getString("activityDesc"));
        this.setCourseEdition(jobj.getString("courseEdition"));
        this.setIsRegistored(jobj.getString("isRegistored"));
        this.setCourseCategoryDesc(jobj.getString("courseCategoryDesc"));
        this.setIsGroupRelated(jobj.getString("isGroupRelated"));
        this.setGroupName(jobj.getString("groupName"));
        this.setGroupCode(jobj.getString("groupCode"));
        this.setFacultyNo(jobj.getString("facultyNo"));
        this.setFacultyName(jobj.getString("facultyName"));
        this.setIsMain(jobj.getString("isMain"));
        this.setCourseValidationStatus(jobj.getString("courseValidationStatus"));
        this.setCourseValidationDesc(jobj.getString("courseValidationDesc"));
        this.setCourseValidationDescStyle(jobj.getString("courseValidationDescStyle"));
        this.setIsSynonym(jobj.getString("isSynonym"));
        this.setCurrentLocale(jobj.getString("currentLocale"));
        this.setCourseEnabledToRigister(jobj.getBoolean("courseEnabledToRigister"));
        this.setHasMoreThanOneActivity(jobj.getString("hasMoreThanOneActivity"));
        this.setNeededActionUpdateCourseActivity(jobj.getBoolean("neededActionUpdateCourseActivity"));
        // isNull covers both a missing key and JSON null, and in either case the default empty
        // SectionBean is kept. Otherwise the field is replaced by a newly parsed SectionBean
        // rather than filling the default one.
        if (!jobj.isNull("sectionBean")) {
            this.setSectionBean(new SectionBean().getProperties(jobj.getJSONObject("sectionBean")));
        }
        // Unlike sectionBean, this array is required: getJSONArray throws JSONException when the
        // key is missing or its value is not an array, including null. Recursion ends only at
        // activities whose own array is empty; e.g. a course with two activities, each carrying
        // listOfCourseActivities: [], yields a list of size 2 whose entries have empty lists.
        // Entries are appended, so reparsing into the same object adds them again.
        for (int i = 0; i < jobj.getJSONArray("listOfCourseActivities").length(); i++) {
            this.getListOfCourseActivities().add(new RegisteredCoursesEntity().getProperties(jobj.getJSONArray("listOfCourseActivities").getJSONObject(i)));
        }
        return this;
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

    public String getCreditHour() {
        return creditHour;
    }

    public void setCreditHour(String creditHour) {
        this.creditHour = creditHour;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public String getIsRegistored() {
        return isRegistored;
    }

    public void setIsRegistored(String isRegistored) {
        this.isRegistored = isRegistored;
    }

    public String getCourseCategoryDesc() {
        return courseCategoryDesc;
    }

    public void setCourseCategoryDesc(String courseCategoryDesc) {
        this.courseCategoryDesc = courseCategoryDesc;
    }

    public String getIsGroupRelated() {
        return isGroupRelated;
    }

    public void setIsGroupRelated(String isGroupRelated) {
        this.isGroupRelated = isGroupRelated;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public void setFacultyNo(String facultyNo) {
        this.facultyNo = facultyNo;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getCourseValidationStatus() {
        return courseValidationStatus;
    }

    public void setCourseValidationStatus(String courseValidationStatus) {
        this.courseValidationStatus = courseValidationStatus;
    }

    public String getCourseValidationDesc() {
        return courseValidationDesc;
    }

    public void setCourseValidationDesc(String courseValidationDesc) {
        this.courseValidationDesc = courseValidationDesc;
    }

    public String getCourseValidationDescStyle() {
        return courseValidationDescStyle;
    }

    public void setCourseValidationDescStyle(String courseValidationDescStyle) {
        this.courseValidationDescStyle = courseValidationDescStyle;
    }

    public String getIsSynonym() {
        return isSynonym;
    }

    public void setIsSynonym(String isSynonym) {
        this.isSynonym = isSynonym;
    }

    public String getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public boolean isCourseEnabledToRigister() {
        return courseEnabledToRigister;
    }

    public void setCourseEnabledToRigister(boolean courseEnabledToRigister) {
        this.courseEnabledToRigister = courseEnabledToRigister;
    }

    public String getHasMoreThanOneActivity() {
        return hasMoreThanOneActivity;
    }

    public void setHasMoreThanOneActivity(String hasMoreThanOneActivity) {
        this.hasMoreThanOneActivity = hasMoreThanOneActivity;
    }

    public boolean isNeededActionUpdateCourseActivity() {
        return neededActionUpdateCourseActivity;
    }

    public void setNeededActionUpdateCourseActivity(boolean neededActionUpdateCourseActivity) {
        this.neededActionUpdateCourseActivity = neededActionUpdateCourseActivity;
    }

    /**
     * Returns the live object; it is non-null unless setSectionBean was given null.
     */
    public SectionBean getSectionBean() {
        return sectionBean;
    }

    public void setSectionBean(SectionBean sectionBean) {
        this.sectionBean = sectionBean;
    }

    /**
     * Returns the live list, so additions made by a caller also change this entity's activities.
     */
    public List<RegisteredCoursesEntity> getListOfCourseActivities() {
        return listOfCourseActivities;
    }

    /**
     * Replaces the list; a later getProperties appends to whatever list is set here.
     */
    public void setListOfCourseActivities(List<RegisteredCoursesEntity> listOfCourseActivities) {
        this.listOfCourseActivities = listOfCourseActivities;
    }
}
