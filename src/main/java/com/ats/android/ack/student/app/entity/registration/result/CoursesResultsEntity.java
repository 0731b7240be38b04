/*
 * Holds a course's overall result together with its per-assessment marks. getProperties copies the
 * course-level keys into fields. It then turns each element of the courseMarkDetails array into a
 * CourseMarkDetailsEntity through that class's own getProperties and appends it to
 * listOfCurseDetails in array order. Parsing only appends to a list created with the instance, so
 * each JSON object should be parsed into a fresh instance. Parsing twice into one instance keeps
 * the earlier details and adds the new ones after them.
 */
package com.ats.android.ack.student.app.entity.registration.result;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursesResultsEntity extends JsonEntity<CoursesResultsEntity> implements Serializable {

    private String courseNo;
    private String courseCode;
    private String courseName;
    private String activityCode;
    private String activityDesc;
    private String confirmedMark;
    private String courseStatus;
    private String isAvg;
    private String isPassed;
    private String letterGrade;
    private String showFinalExam;

    /**
     * Created empty with the instance, so the getter returns a non-null list unless a null is
     * passed to the setter.
     */
    private List<CourseMarkDetailsEntity> listOfCurseDetails = new ArrayList<CourseMarkDetailsEntity>();

    public CoursesResultsEntity getProperties(JSONObject object) throws JSONException {

        setCourseNo(object.getString("courseNo"));
        setCourseCode(object.getString("courseCode"));
        setCourseName(object.getString("courseName"));
        setActivityCode(object.getString("activityCode"));
        setActivityDesc(object.getString("activityDesc"));
        setConfirmedMark(object.getString("confirmedMark"));
        setCourseStatus(object.getString("courseStatus"));
        setIsAvg(object.getString("isAvg"));
        setIsPassed(object.getString("isPassed"));
        setLetterGrade(object.getString("letterGrade"));
        setShowFinalExam(object.getString("showFinalExam"));

        // The array is looked up again on each pass. A missing courseMarkDetails key throws, while
        // an empty array leaves the list empty. For an array of three objects the list gains three
        // entries, at indexes 0 to 2 in the same order.
        for (int i = 0; i < object.getJSONArray("courseMarkDetails").length(); i++) {
            // A child that lacks any required key throws from the nested parse, and the entries
            // added before it stay in the list.
            listOfCurseDetails.add(new CourseMarkDetailsEntity().getProperties(object.getJSONArray("courseMarkDetails").getJSONObject(i)));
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

    public String getConfirmedMark() {
        return confirmedMark;
    }

    public void setConfirmedMark(String confirmedMark) {
        this.confirmedMark = confirmedMark;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getIsAvg() {
        return isAvg;
    }

    public void setIsAvg(String isAvg) {
        this.isAvg = isAvg;
    }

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

    public String getShowFinalExam() {
        return showFinalExam;
    }

    public void setShowFinalExam(String showFinalExam) {
        this.showFinalExam = showFinalExam;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this entity.
     */
    public List<CourseMarkDetailsEntity> getListOfCurseDetails() {
        return listOfCurseDetails;
    }

    /**
     * Replaces the list reference; a later getProperties appends to whatever list was set here.
     */
    public void setListOfCurseDetails(List<CourseMarkDetailsEntity> listOfCurseDetails) {
        this.listOfCurseDetails = listOfCurseDetails;
    }
}
