/*
 * Parses a student's registration profile from one JSON object into twelve string fields, one per
 * key with the same name. getProperties reads them with getString in declaration order, sets each
 * through its setter and returns this instance, so the usual call is new
 * RegStudentInfoBean().getProperties(json). The object has no further logic; values such as
 * gender, statusCode or isSpecialStudy are kept exactly as text, and any interpretation is left to
 * callers.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegStudentInfoBean extends JsonEntity<RegStudentInfoBean> {
    private String studyCode;
    private String majorNo;
    private String studentId;
    private String feezLawId;
    private String agingCode;
    private String limitCode;
    /**
     * Although it reads like a flag, it is read with getString and stored as text, so callers
     * compare its string value rather than a boolean.
     */
    private String isSpecialStudy;
    private String degreeCode;
    private String campusNo;
    private String gender;
    private String statusCode;
    private String facultyNo;

    @Override
    public RegStudentInfoBean getProperties(JSONObject jobj) throws JSONException {
        // All twelve keys are required; a missing one throws JSONException partway through,
        // leaving the fields set before it filled and the rest unchanged. No field is converted to
        // a number or boolean here, so codes and ids stay strings.
        this.setStudyCode(jobj.getString("studyCode"));
        this.setMajorNo(jobj.getString("majorNo"));
        this.setStudentId(jobj.getString("studentId"));
        this.setFeezLawId(jobj.getString("feezLawId"));
        this.setAgingCode(jobj.getString("agingCode"));
        this.setLimitCode(jobj.getString("limitCode"));
        this.setIsSpecialStudy(jobj.getString("isSpecialStudy"));
        this.setDegreeCode(jobj.getString("degreeCode"));
        this.setCampusNo(jobj.getString("campusNo"));
        this.setGender(jobj.getString("gender"));
        this.setStatusCode(jobj.getString("statusCode"));
        this.setFacultyNo(jobj.getString("facultyNo"));
        return this;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public String getMajorNo() {
        return majorNo;
    }

    public void setMajorNo(String majorNo) {
        this.majorNo = majorNo;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getFeezLawId() {
        return feezLawId;
    }

    public void setFeezLawId(String feezLawId) {
        this.feezLawId = feezLawId;
    }

    public String getAgingCode() {
        return agingCode;
    }

    public void setAgingCode(String agingCode) {
        this.agingCode = agingCode;
    }

    public String getLimitCode() {
        return limitCode;
    }

    public void setLimitCode(String limitCode) {
        this.limitCode = limitCode;
    }

    public String getIsSpecialStudy() {
        return isSpecialStudy;
    }

    public void setIsSpecialStudy(String isSpecialStudy) {
        this.isSpecialStudy = isSpecialStudy;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public void setFacultyNo(String facultyNo) {
        this.facultyNo = facultyNo;
    }
}
