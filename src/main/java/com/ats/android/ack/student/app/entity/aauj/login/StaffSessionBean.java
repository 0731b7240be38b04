/*
 * Parses a staff member's session from JSON with strict getString reads and returns each of its
 * eight fields through a getter. It is Serializable, so it can be written with Java serialization,
 * for instance as an intent extra.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session details of a logged-in staff member. The fields stay null in the empty bean LoginEntity
 * keeps when the answer has no staffSessionBean (a student login).
 */
public class StaffSessionBean extends JsonEntity<StaffSessionBean> implements Serializable {


    private String instructorId;
    private String instructorName;
    private String departmentNo;
    private String departmentName;
    private String facultyNo;
    private String email;
    private String photo;
    private String latestVersion;

    /**
     * All keys are required; a missing one throws JSONException.
     */
    @Override
    public StaffSessionBean getProperties(JSONObject jsonObject) throws JSONException {

        // getString turns a JSON null into the text "null" rather than failing, which is why
        // screens test for that text. If a key is missing, the throw leaves the fields assigned
        // before it set and the rest unchanged; for example, a missing email keeps instructorId
        // through facultyNo from this call.
        this.instructorId = jsonObject.getString("instructorId");
        this.instructorName = jsonObject.getString("instructorName");
        this.departmentNo = jsonObject.getString("departmentNo");
        this.departmentName = jsonObject.getString("departmentName");
        this.facultyNo = jsonObject.getString("facultyNo");
        this.email = jsonObject.getString("email");
        this.photo = jsonObject.getString("photo");
        this.latestVersion = jsonObject.getString("latestVersion");

        // Returns the same object so parsing can be chained.
        return this;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public String getDepartmentNo() {
        return departmentNo;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

}
