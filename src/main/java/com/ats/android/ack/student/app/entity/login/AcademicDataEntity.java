/*
 * Holds a student's profile and academic record counts as plain strings, filled from one
 * JSONObject by getProperties, which passes each key's value through the matching setter. The same
 * object is both the parser and the result: getProperties changes this instance and returns it, so
 * a caller can write new AcademicDataEntity().getProperties(json). Unlike its sibling entities it
 * does not implement Serializable.
 */
package com.ats.android.ack.student.app.entity.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AcademicDataEntity extends JsonEntity<AcademicDataEntity> {
    private String name;
    private String nameEn;
    private String cumGPA;
    private String city;
    private String poBox;
    private String mobile;
    /**
     * This and the other count fields are strings, so any arithmetic on them needs
     * Integer.parseInt first, which throws NumberFormatException for text that is not a whole
     * number.
     */
    private String apologizeCourseCount;
    private String apologizeSemesterCount;
    private String transferUniversityCount;
    private String postponementSemesterCount;
    private String transferCollegeCount;
    /**
     * The JSON key read for this field is spelled exactly like the field, including the repeated
     * Count, so renaming the field must not change the key string.
     */
    private String transferCollegeOutCountCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getCumGPA() {
        return cumGPA;
    }

    public void setCumGPA(String cumGPA) {
        this.cumGPA = cumGPA;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApologizeCourseCount() {
        return apologizeCourseCount;
    }

    public void setApologizeCourseCount(String apologizeCourseCount) {
        this.apologizeCourseCount = apologizeCourseCount;
    }

    public String getApologizeSemesterCount() {
        return apologizeSemesterCount;
    }

    public void setApologizeSemesterCount(String apologizeSemesterCount) {
        this.apologizeSemesterCount = apologizeSemesterCount;
    }

    public String getTransferUniversityCount() {
        return transferUniversityCount;
    }

    public void setTransferUniversityCount(String transferUniversityCount) {
        this.transferUniversityCount = transferUniversityCount;
    }

    public String getPostponementSemesterCount() {
        return postponementSemesterCount;
    }

    public void setPostponementSemesterCount(String postponementSemesterCount) {
        this.postponementSemesterCount = postponementSemesterCount;
    }

    public String getTransferCollegeCount() {
        return transferCollegeCount;
    }

    public void setTransferCollegeCount(String transferCollegeCount) {
        this.transferCollegeCount = transferCollegeCount;
    }

    public String getTransferCollegeOutCountCount() {
        return transferCollegeOutCountCount;
    }

    public void setTransferCollegeOutCountCount(String transferCollegeOutCountCount) {
        this.transferCollegeOutCountCount = transferCollegeOutCountCount;
    }

    /**
     * Each key is required: getString throws JSONException when one is absent, and since the
     * setters run in order, a throw at city leaves name, nameEn and cumGPA already replaced.
     * Parsing goes through the setters, so a subclass that overrides one changes what is stored.
     */
    @Override
    public AcademicDataEntity getProperties(JSONObject object) throws JSONException {

        setName(object.getString("name"));
        setNameEn(object.getString("nameEn"));
        setCumGPA(object.getString("cumGPA"));
        setCity(object.getString("city"));
        setPoBox(object.getString("poBox"));
        setMobile(object.getString("mobile"));
        setApologizeCourseCount(object.getString("apologizeCourseCount"));
        setApologizeSemesterCount(object.getString("apologizeSemesterCount"));
        setTransferUniversityCount(object.getString("transferUniversityCount"));
        setPostponementSemesterCount(object.getString("postponementSemesterCount"));
        setTransferCollegeCount(object.getString("transferCollegeCount"));
        setTransferCollegeOutCountCount(object.getString("transferCollegeOutCountCount"));

        // Returning this lets parsing chain onto construction; no new object is made.
        return this;
    }
}
