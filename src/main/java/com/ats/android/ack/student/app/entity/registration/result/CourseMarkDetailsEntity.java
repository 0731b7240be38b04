/*
 * Holds one assessment's mark record within a course. getProperties fills it from a JSON object by
 * copying each key into its field through the matching setter, then returns the same instance, so
 * creation and parsing chain as new CourseMarkDetailsEntity().getProperties(json). All values stay
 * as text except the weighted mark, which is parsed as an int. The class implements Serializable,
 * so every field it adds must also be serializable.
 */
package com.ats.android.ack.student.app.entity.registration.result;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseMarkDetailsEntity extends JsonEntity<CourseMarkDetailsEntity> implements Serializable {

    private String courseNo;
    private String courseCode;
    private String courseName;
    private String assessmentCode;
    private String assessmentDesc;
    private String mark;
    private String secondMark;
    private String assessmentMaxMark;
    private String percent;
    /**
     * The only numeric field; every other mark, including percent and maximum mark, is kept as the
     * text the JSON gave.
     */
    private int weightedAssessmentMark;
    /**
     * The absence flag is kept as a string, so callers compare its text rather than test a
     * boolean.
     */
    private String isAbsent;
    /**
     * Every key is required. A missing key makes the org.json getter throw JSONException, which
     * ends the parse at that key and leaves the fields set before it already filled on this
     * instance.
     */
    public CourseMarkDetailsEntity getProperties(JSONObject object) throws JSONException {

        setCourseNo(object.getString("courseNo"));
        setCourseCode(object.getString("courseCode"));
        setCourseName(object.getString("courseName"));
        setAssessmentCode(object.getString("assessmentCode"));
        setAssessmentDesc(object.getString("assessmentDesc"));
        setMark(object.getString("mark"));
        setSecondMark(object.getString("secondMark"));
        setAssessmentMaxMark(object.getString("assessmentMaxMark"));
        setPercent(object.getString("percent"));
        // getInt throws JSONException when the value cannot be read as a number, so a non-numeric
        // weighted mark fails the whole parse.
        setWeightedAssessmentMark(object.getInt("weightedAssessmentMark"));
        setIsAbsent(object.getString("isAbsent"));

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

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public String getAssessmentDesc() {
        return assessmentDesc;
    }

    public void setAssessmentDesc(String assessmentDesc) {
        this.assessmentDesc = assessmentDesc;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSecondMark() {
        return secondMark;
    }

    public void setSecondMark(String secondMark) {
        this.secondMark = secondMark;
    }

    public String getAssessmentMaxMark() {
        return assessmentMaxMark;
    }

    public void setAssessmentMaxMark(String assessmentMaxMark) {
        this.assessmentMaxMark = assessmentMaxMark;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getWeightedAssessmentMark() {
        return weightedAssessmentMark;
    }

    public void setWeightedAssessmentMark(int weightedAssessmentMark) {
        this.weightedAssessmentMark = weightedAssessmentMark;
    }

    public void setIsAbsent(String isSbsent){
        this.isAbsent = isSbsent;
    }
    public String getIsAbsent(){
        return isAbsent;
    }
}
