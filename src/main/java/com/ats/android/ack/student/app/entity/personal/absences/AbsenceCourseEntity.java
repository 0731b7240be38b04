/*
 * Models one course's absence record, built from a JSON object by getProperties. That method
 * copies the scalar course keys into fields and turns each element of the absenceDetailBean array
 * into an absenceDetailBean added to listOfDetails. StudentAbsenceBean creates one of these for
 * each element of its own listOfAbsenceCourses array, so the three classes form a root, course and
 * detail tree that is parsed top down in one call.
 */
package com.ats.android.ack.student.app.entity.personal.absences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsenceCourseEntity extends JsonEntity<AbsenceCourseEntity> implements Serializable{
    // "courseNo": string
    //"courseCode": string
    //"courseName": string
    //"activityDesc": string
    //"section": string
    //"activityCode": string
    //"courseEdition": string
    //"absenceDetailBean": absenceDetailBean[]
    //"hasAbsence": boolean

    private String courseNo;
    private String courseCode;
    private String courseName;
    private String activityDesc;
    private String section;
    private String activityCode;
    private String courseEdition;
    /**
     * Starts as an empty ArrayList so getProperties can append to it without a null check.
     * setListOfDetails replaces it, and later parsing appends to the replacement.
     */
    private List<absenceDetailBean> listOfDetails = new ArrayList<>();
    private boolean hasAbsence;
    /**
     * Filled from the JSON key sectionCode by direct assignment in getProperties rather than
     * through its setter; the effect is the same.
     */
    private String sectionCode ;

    @Override
    public AbsenceCourseEntity getProperties(JSONObject object) throws JSONException {
        // hasAbsence is read first with getBoolean, so a missing or non-boolean value throws
        // JSONException before any string field is set.
        setHasAbsence(object.getBoolean("hasAbsence"));
        setCourseNo(object.getString("courseNo"));
        setCourseCode(object.getString("courseCode"));
        setCourseName(object.getString("courseName"));
        setActivityDesc(object.getString("activityDesc"));
        setSection(object.getString("section"));
        setActivityCode(object.getString("activityCode"));
        setCourseEdition(object.getString("courseEdition"));
        sectionCode = object.getString("sectionCode");

        // Detail entries are appended to whatever listOfDetails already holds, so calling
        // getProperties twice on the same instance doubles the list. An empty array leaves the
        // list empty. A missing absenceDetailBean key throws JSONException after all scalar fields
        // are already set. For example, an array of three objects yields three entries in array
        // order.
        for (int i=0;i<object.getJSONArray("absenceDetailBean").length();i++){
            getListOfDetails().add(new absenceDetailBean().getProperties(object.getJSONArray("absenceDetailBean").getJSONObject(i)));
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

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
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

    public List<absenceDetailBean> getListOfDetails() {
        return listOfDetails;
    }

    public void setListOfDetails(List<absenceDetailBean> listOfDetails) {
        this.listOfDetails = listOfDetails;
    }

    public boolean isHasAbsence() {
        return hasAbsence;
    }

    public void setHasAbsence(boolean hasAbsence) {
        this.hasAbsence = hasAbsence;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }
}
