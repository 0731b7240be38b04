/*
 * Parses the student's personal data from JSON into seven text fields that getters return. Every
 * key except mobile is required; mobile alone may be absent or JSON null.
 */
package com.ats.android.ack.student.app.entity.updateinfo;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personal data of the student; mobile is null when the answer has none.
 */
public class GetStudentInfoEntity extends JsonEntity<GetStudentInfoEntity> {

    private String firstName;
    private String lastName;
    private String statusDesc;
    private String gender;
    private String email;
    private String mobile;
    private String nationalityDesc;

    @Override
    public GetStudentInfoEntity getProperties(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException if this key or any later required key is missing.
        firstName = jsonObject.getString("firstName");
        lastName = jsonObject.getString("lastName");
        statusDesc = jsonObject.getString("statusDesc");
        gender = jsonObject.getString("gender");
        email = jsonObject.getString("email");
        // isNull is true both for a missing key and for a JSON null, so either case stores Java
        // null here, and callers of getMobile must check for it. Without this test, getString
        // would throw on a missing mobile.
        mobile = jsonObject.isNull("mobile") ? null : jsonObject.getString("mobile");
        nationalityDesc = jsonObject.getString("nationalityDesc");
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationalityDesc() {
        return nationalityDesc;
    }
}
