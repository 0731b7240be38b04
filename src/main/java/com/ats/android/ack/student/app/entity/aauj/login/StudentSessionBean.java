/*
 * Parses a student's session from JSON into twenty-four string fields, each read strictly with
 * getString and returned by its own getter. Each field name equals the literal key read in
 * getProperties, so renaming a field without changing its key string, or the reverse, makes the
 * written body and the parsed answer disagree.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session details of a logged-in student. The fields stay null in the empty bean LoginEntity keeps
 * when the answer has no studentSessionBean (a staff login). Gson sends it in the registration
 * body, so the field names are the JSON keys.
 */
public class StudentSessionBean extends JsonEntity<StudentSessionBean> implements Serializable {


    private String studentId;
    private String studentName;
    private String email;
    private String campusNo;
    private String campusName;
    private String majorNo;
    private String majorName;
    private String deptNo;
    private String deptName;
    private String facultyNo;
    private String facultyName;
    private String advisorName;
    private String curriculumCode;
    private String curriculumName;
    /**
     * deanOfCollage keeps this spelling because it doubles as the JSON key read below and the key
     * Gson writes.
     */
    private String deanOfCollage;
    private String headOfDepartment;
    private String degreeCode;
    private String studyCode;
    private String statusCode;
    private String statusDesc;
    private String planType;
    private String planEdition;
    private String photo;
    private String latestVersion;

    /**
     * All keys are required; a missing one throws JSONException.
     */
    @Override
    public StudentSessionBean getProperties(JSONObject jsonObject) throws JSONException {

        // A JSON null here becomes the text "null", not a Java null. On a missing key the throw
        // stops the parse where it is: with deptNo missing, studentId through majorNo hold new
        // values and every field from deptNo on keeps its old one.
        this.studentId = jsonObject.getString("studentId");
        this.studentName = jsonObject.getString("studentName");
        this.email = jsonObject.getString("email");
        this.campusNo = jsonObject.getString("campusNo");
        this.campusName = jsonObject.getString("campusName");
        this.majorNo = jsonObject.getString("majorNo");
        this.majorName = jsonObject.getString("majorName");
        this.deptNo = jsonObject.getString("deptNo");
        this.deptName = jsonObject.getString("deptName");
        this.facultyNo = jsonObject.getString("facultyNo");
        this.facultyName = jsonObject.getString("facultyName");
        this.advisorName = jsonObject.getString("advisorName");
        this.curriculumCode = jsonObject.getString("curriculumCode");
        this.curriculumName = jsonObject.getString("curriculumName");
        this.deanOfCollage = jsonObject.getString("deanOfCollage");
        this.headOfDepartment = jsonObject.getString("headOfDepartment");
        this.degreeCode = jsonObject.getString("degreeCode");
        this.studyCode = jsonObject.getString("studyCode");
        // statusCode and statusDesc are read as separate keys, and nothing here checks that they
        // agree.
        this.statusCode = jsonObject.getString("statusCode");
        this.statusDesc = jsonObject.getString("statusDesc");
        this.planType = jsonObject.getString("planType");
        this.planEdition = jsonObject.getString("planEdition");
        // Read last, photo and latestVersion keep their previous values whenever any earlier key
        // is missing.
        this.photo = jsonObject.getString("photo");
        this.latestVersion = jsonObject.getString("latestVersion");

        // Returning this lets a new bean be created and filled in one expression.
        return this;
    }

    /**
     * Each getter returns the value from the last complete or partial parse, or null when none has
     * run.
     */
    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getEmail() {
        return email;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getMajorNo() {
        return majorNo;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getDeanOfCollage() {
        return deanOfCollage;
    }

    public String getHeadOfDepartment() {
        return headOfDepartment;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPlanEdition() {
        return planEdition;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

}
