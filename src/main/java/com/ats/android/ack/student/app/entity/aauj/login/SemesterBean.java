/*
 * Holds six semester strings from a JSON object, as code-and-description pairs for the current,
 * reg and activated semesters; SessionInfoBean fills one from its semesterBean member when that
 * member is present and not null.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SemesterBean extends JsonEntity<SemesterBean> implements Serializable {


    /**
     * Each code field pairs with the matching Desc field below it; getProperties sets the two
     * members of a pair from separate keys, and nothing here checks that they agree.
     */
    private String currentSemester;
    private String currentSemesterDesc;
    private String regSemester;
    private String regSemesterDesc;
    private String activatedSemester;
    private String activatedSemesterDesc;

    /**
     * Reads all six keys with getString, so every key is required, and a missing one throws
     * JSONException after the earlier fields are already set. Returns this, allowing new
     * SemesterBean().getProperties(obj) in one expression.
     */
    @Override
    public SemesterBean getProperties(JSONObject jsonObject) throws JSONException {

        this.setCurrentSemester(jsonObject.getString("currentSemester"));
        this.setCurrentSemesterDesc(jsonObject.getString("currentSemesterDesc"));
        this.setRegSemester(jsonObject.getString("regSemester"));
        this.setRegSemesterDesc(jsonObject.getString("regSemesterDesc"));
        this.setActivatedSemester(jsonObject.getString("activatedSemester"));
        this.setActivatedSemesterDesc(jsonObject.getString("activatedSemesterDesc"));
        return this;
    }

    public String getCurrentSemester() {
        return currentSemester;
    }

    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public String getCurrentSemesterDesc() {
        return currentSemesterDesc;
    }

    public void setCurrentSemesterDesc(String currentSemesterDesc) {
        this.currentSemesterDesc = currentSemesterDesc;
    }

    public String getRegSemester() {
        return regSemester;
    }

    public void setRegSemester(String regSemester) {
        this.regSemester = regSemester;
    }

    public String getRegSemesterDesc() {
        return regSemesterDesc;
    }

    public void setRegSemesterDesc(String regSemesterDesc) {
        this.regSemesterDesc = regSemesterDesc;
    }

    public String getActivatedSemester() {
        return activatedSemester;
    }

    public void setActivatedSemester(String activatedSemester) {
        this.activatedSemester = activatedSemester;
    }

    public String getActivatedSemesterDesc() {
        return activatedSemesterDesc;
    }

    public void setActivatedSemesterDesc(String activatedSemesterDesc) {
        this.activatedSemesterDesc = activatedSemesterDesc;
    }
}
