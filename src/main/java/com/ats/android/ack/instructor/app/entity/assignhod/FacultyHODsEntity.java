/*
 * Carries a department's head-of-department assignment data parsed from JSON, together with the
 * instructors that can be picked. getProperties copies each key of a JSONObject into the string
 * fields, builds an InstructorEntity for each element of listOfInstructors, and returns this, so a
 * caller can write new FacultyHODsEntity().getProperties(json). The remaining members are plain
 * getters and setters over the same fields.
 */
package com.ats.android.ack.instructor.app.entity.assignhod;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacultyHODsEntity extends JsonEntity<FacultyHODsEntity> implements Serializable {

    private String oldInstructorId;
    private String newInstructorId;
    private String instructorName;
    private String deptNo;
    private String deptNameDesc;
    private String deptName;
    private String deptNameS;
    private String deptCode;
    private String shortcut;
    private String shortcutS;
    /**
     * Starts empty rather than null, so getProperties can append to it and callers can read it
     * before any parsing.
     */
    private List<InstructorEntity> listOfInstructors = new ArrayList<>();

    @Override
    public FacultyHODsEntity getProperties(JSONObject jsonObject) throws JSONException {
        setOldInstructorId(jsonObject.getString("oldInstructorId"));
        setNewInstructorId(jsonObject.getString("newInstructorId"));
        setInstructorName(jsonObject.getString("instructorName"));
        setDeptNo(jsonObject.getString("deptNo"));
        setDeptNameDesc(jsonObject.getString("deptNameDesc"));
        setDeptName(jsonObject.getString("deptName"));
        setDeptNameS(jsonObject.getString("deptNameS"));
        setDeptCode(jsonObject.getString("deptCode"));
        setShortcut(jsonObject.getString("shortcut"));
        setShortcutS(jsonObject.getString("shortcutS"));

        // Appends rather than replaces, so parse into a fresh object: calling this twice on one
        // object lists each instructor twice. An empty array leaves the list as it was, and a
        // missing key throws before any instructor is added.
        for (int i=0;i<jsonObject.getJSONArray("listOfInstructors").length();i++){
            getListOfInstructors().add(new InstructorEntity().getProperties(jsonObject
                    .getJSONArray("listOfInstructors").getJSONObject(i)));

        }

        return this;
    }

    public String getOldInstructorId() {
        return oldInstructorId;
    }

    public void setOldInstructorId(String oldInstructorId) {
        this.oldInstructorId = oldInstructorId;
    }

    public String getNewInstructorId() {
        return newInstructorId;
    }

    public void setNewInstructorId(String newInstructorId) {
        this.newInstructorId = newInstructorId;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptNameDesc() {
        return deptNameDesc;
    }

    public void setDeptNameDesc(String deptNameDesc) {
        this.deptNameDesc = deptNameDesc;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptNameS() {
        return deptNameS;
    }

    public void setDeptNameS(String deptNameS) {
        this.deptNameS = deptNameS;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getShortcut() {
        return shortcut;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getShortcutS() {
        return shortcutS;
    }

    public void setShortcutS(String shortcutS) {
        this.shortcutS = shortcutS;
    }

    public List<InstructorEntity> getListOfInstructors() {
        return listOfInstructors;
    }

    /**
     * Replaces the list reference; later getProperties calls append to whatever list was set here.
     */
    public void setListOfInstructors(List<InstructorEntity> listOfInstructors) {
        this.listOfInstructors = listOfInstructors;
    }
}
