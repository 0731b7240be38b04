/*
 * Turns one JSON student record into five string fields: id, name, major name, faculty number and
 * department number. getProperties fills them in one pass and returns this, and the setters and
 * getters give access to each field. Unlike CourseStudentsEntity, it reads the major from the key
 * majorName rather than major, and it carries facultyNo and deptNo instead of status and
 * registration date.
 */
package com.ats.android.ack.instructor.app.entity.messaging;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FacultyStudentsEntity extends JsonEntity<FacultyStudentsEntity> implements Serializable {

    private String studentId;
    private String studentName;
    private String majorName;
    private String facultyNo;
    private String deptNo;

    /**
     * Each getString call throws JSONException when its key is missing, so the object must contain
     * all five keys. If one is missing, the fields read before it are already set.
     */
    @Override
    public FacultyStudentsEntity getProperties(JSONObject jsonObject) throws JSONException {

        setStudentId(jsonObject.getString("studentId"));
        setStudentName(jsonObject.getString("studentName"));
        setMajorName(jsonObject.getString("majorName"));
        setFacultyNo(jsonObject.getString("facultyNo"));
        setDeptNo(jsonObject.getString("deptNo"));


        return this;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setFacultyNo(String facultyNo) {
        this.facultyNo = facultyNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public String getDeptNo() {
        return deptNo;
    }
}
