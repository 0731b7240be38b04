/*
 * Holds one instructor entry from a JSON payload as four strings: instructor id, name, faculty
 * number and department number. getProperties fills every field in one call, and the setters and
 * getters give field-by-field access afterwards. Its fields and parsing match FacultyStaffEntity
 * key for key.
 */
package com.ats.android.ack.instructor.app.entity.messaging;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentStaffEntity extends JsonEntity<DepartmentStaffEntity> implements Serializable {

    private String instructorId;
    private String instructorName;
    private String facultyNo;
    private String deptNo;

    /**
     * Uses getString for every key, so a missing key throws JSONException and the fields assigned
     * before it keep their new values. Returns this for chaining.
     */
    @Override
    public DepartmentStaffEntity getProperties(JSONObject jsonObject) throws JSONException {

        setInstructorId(jsonObject.getString("instructorId"));
        setInstructorName(jsonObject.getString("instructorName"));
        setFacultyNo(jsonObject.getString("facultyNo"));
        setDeptNo(jsonObject.getString("deptNo"));


        return this;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public void setFacultyNo(String facultyNo) {
        this.facultyNo = facultyNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }
}
