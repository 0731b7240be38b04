/*
 * Reads one department option's description, label and value from JSON, and returns the label from
 * toString.
 */
package com.ats.android.ack.instructor.app.entity.confirmrequest;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One department or faculty option of the user; the label is what the spinners show.
 */
public class UserDepartmentEntity extends JsonEntity<UserDepartmentEntity> implements Serializable {

    private String description;
    private String label;
    private String value;

    @Override
    public UserDepartmentEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Missing keys become empty strings, so toString never returns null after this has run.
        description = jsonObject.optString("description");
        label = jsonObject.optString("label");
        value = jsonObject.optString("value");
        return this;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * ArrayAdapter shows each item through toString, which is why the label is returned here.
     */
    @Override
    public String toString() {
        return label;
    }
}
