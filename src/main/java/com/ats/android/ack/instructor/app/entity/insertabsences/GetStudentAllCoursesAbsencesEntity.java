/*
 * Parses one lecture's absence record for a student and lets the note be changed before the record
 * is saved. Only note has a setter; the other fields are fixed once getProperties has run, and
 * seven of them, such as timeCode and campusNo, have no getter and travel only in the saved
 * object.
 */
package com.ats.android.ack.instructor.app.entity.insertabsences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Absence record for one student in one lecture of any of the student's courses. Read with the
 * same keys as GetStudentCourseAbsencesEntity; sent back whole, by field name, when saved.
 */
public class GetStudentAllCoursesAbsencesEntity extends JsonEntity<GetStudentAllCoursesAbsencesEntity> implements Serializable {

    private String lectureDate;
    private String courseNo;
    private String courseName;
    private String activityCode;
    private String campusNo;
    private String courseEdition;
    private String studentId;
    private String studentName;
    private String timeCode;
    private String time;
    private String instructor;
    private String sectionCode;
    /**
     * Written by field name, so the saved body carries isAbsence, note, section and semester, not
     * the keys read below.
     */
    private boolean isAbsence;
    private String note;
    private String section;
    private String semester;

    @Override
    public GetStudentAllCoursesAbsencesEntity getProperties(JSONObject jsonObject) throws JSONException {
        lectureDate = jsonObject.optString("lectureDate");
        courseNo = jsonObject.optString("courseNo");
        courseName = jsonObject.optString("courseName");
        activityCode = jsonObject.optString("activityCode");
        campusNo = jsonObject.optString("campusNo");
        courseEdition = jsonObject.optString("courseEdition");
        studentId = jsonObject.optString("studentId");
        studentName = jsonObject.optString("studentName");
        timeCode = jsonObject.optString("timeCode");
        time = jsonObject.optString("time");
        instructor = jsonObject.optString("instructor");
        sectionCode = jsonObject.optString("sectionCode");
        // The last four keys differ in case from the rest and must match the server exactly, since
        // JSONObject key lookup is case-sensitive. optBoolean gives false when IsAbsence is
        // missing.
        isAbsence = jsonObject.optBoolean("IsAbsence");
        note = jsonObject.optString("NOTE");
        section = jsonObject.optString("SECTION");
        semester = jsonObject.optString("SEMESTER");
        return this;
    }

    public String getLectureDate() {
        return lectureDate;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTime() {
        return time;
    }

    public String getInstructor() {
        return instructor;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public boolean isAbsence() {
        return isAbsence;
    }

    public String getNote() {
        return note;
    }

    /**
     * The only setter; the text put here replaces whatever NOTE held and goes out when the record
     * is saved.
     */
    public void setNote(String note) {
        this.note = note;
    }
}
