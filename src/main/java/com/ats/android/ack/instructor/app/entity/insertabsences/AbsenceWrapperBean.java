/*
 * Maps one JSON object into an absence-entry record. The record holds the session's semester, time
 * code, lecture date and staff id, its language settings, a status text and flag, an optional
 * course and a list of student rows. getProperties fills the scalar fields first. It then parses a
 * nested course object through GetStaffCoursesEntity, but only when one is present. Last, it
 * builds each student row by calling getProperties on a fresh CourseAbcenseStudentBean and appends
 * the row to the list the constructor created.
 */
package com.ats.android.ack.instructor.app.entity.insertabsences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbsenceWrapperBean extends JsonEntity<AbsenceWrapperBean> implements Serializable {

    @Expose
    private String semester;

    @Expose
    private String currentLocale;

    @Expose
    private String timeCode;

    @Expose
    private GetStaffCoursesEntity courseBean;

    /**
     * Stays non-null after construction, because getProperties appends to this list rather than
     * assigning a new one.
     */
    @Expose
    private List<CourseAbcenseStudentBean> courseStudents;

    @Expose
    private String lectureDate;

    @Expose
    private String staffId;

    @Expose
    private String msgs;

    @Expose
    private boolean isValid;

    @Expose
    private String attendanceConfired;

    @Expose
    private String lang;

    @Expose
    private String primaryLang;

    public AbsenceWrapperBean() {
        courseStudents = new ArrayList<>();
    }

    /**
     * Each getString and getBoolean call throws JSONException when its key is absent, so every
     * scalar key must be present. Only courseBean and courseStudents may be left out.
     */
    @Override
    public AbsenceWrapperBean getProperties(JSONObject jsonObject) throws JSONException {
        setSemester(jsonObject.getString("semester"));
        setCurrentLocale(jsonObject.getString("currentLocale"));
        setTimeCode(jsonObject.getString("timeCode"));
        // isNull is true both for a missing key and for an explicit JSON null. In either case
        // courseBean keeps its previous value, which is null on a new instance.
        if (!jsonObject.isNull("courseBean")) {
            setCourseBean(new GetStaffCoursesEntity().getProperties(jsonObject.getJSONObject("courseBean")));
        }
        lectureDate = jsonObject.getString("lectureDate");
        staffId = jsonObject.getString("staffId");
        msgs = jsonObject.getString("msgs");
        isValid = jsonObject.getBoolean("isValid");
        attendanceConfired = jsonObject.getString("attendanceConfired");
        lang = jsonObject.getString("lang");
        primaryLang = jsonObject.getString("primaryLang");

        // optJSONArray yields null for a missing or non-array value, and the list is then left as
        // it was. A second call on the same object appends the rows again after the first set.
        JSONArray jsonArray = jsonObject.optJSONArray("courseStudents");
        if (jsonArray != null) {
            for (int index = 0; index < jsonArray.length(); index++) {
                courseStudents.add(new CourseAbcenseStudentBean().getProperties(jsonArray.getJSONObject(index)));
            }
        }
        return this;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public GetStaffCoursesEntity getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(GetStaffCoursesEntity courseBean) {
        this.courseBean = courseBean;
    }

    /**
     * Returns the bean's own list, so changes the caller makes to it change the bean.
     */
    public List<CourseAbcenseStudentBean> getCourseStudents() {
        return courseStudents;
    }

    /**
     * Replaces the list that getProperties appends to. A later getProperties call that finds
     * student rows needs a non-null list here.
     */
    public void setCourseStudents(List<CourseAbcenseStudentBean> courseStudents) {
        this.courseStudents = courseStudents;
    }

    public String getLectureDate() {
        return lectureDate;
    }

    public void setLectureDate(String lectureDate) {
        this.lectureDate = lectureDate;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getMsgs() {
        return msgs;
    }

    public void setMsgs(String msgs) {
        this.msgs = msgs;
    }

    public boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(boolean valid) {
        isValid = valid;
    }

    public String getAttendanceConfired() {
        return attendanceConfired;
    }

    public void setAttendanceConfired(String attendanceConfired) {
        this.attendanceConfired = attendanceConfired;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPrimaryLang() {
        return primaryLang;
    }

    public void setPrimaryLang(String primaryLang) {
        this.primaryLang = primaryLang;
    }

}
