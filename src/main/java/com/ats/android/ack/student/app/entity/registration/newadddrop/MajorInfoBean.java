/*
 * Copies five identifiers of a study plan from a JSON object into string fields, in the order
 * majorNo, planType, planEdition, facultyNo, departmentNo. getProperties returns this same
 * instance so it can be chained after the constructor.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MajorInfoBean extends JsonEntity<MajorInfoBean> {
    private String majorNo;
    private String planType;
    private String planEdition;
    private String facultyNo;
    private String departmentNo;

    @Override
    public MajorInfoBean getProperties(JSONObject jobj) throws JSONException {
        // Every key is required: getString throws JSONException on a missing key, and because
        // fields are set one after another, an exception leaves the earlier fields filled and the
        // later ones unchanged.
        this.setMajorNo(jobj.getString("majorNo"));
        this.setPlanType(jobj.getString("planType"));
        this.setPlanEdition(jobj.getString("planEdition"));
        this.setFacultyNo(jobj.getString("facultyNo"));
        this.setDepartmentNo(jobj.getString("departmentNo"));
        return this;
    }

    public String getMajorNo() {
        return majorNo;
    }

    public void setMajorNo(String majorNo) {
        this.majorNo = majorNo;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getPlanEdition() {
        return planEdition;
    }

    public void setPlanEdition(String planEdition) {
        this.planEdition = planEdition;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public void setFacultyNo(String facultyNo) {
        this.facultyNo = facultyNo;
    }

    public String getDepartmentNo() {
        return departmentNo;
    }

    public void setDepartmentNo(String departmentNo) {
        this.departmentNo = departmentNo;
    }
}
