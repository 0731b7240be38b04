/*
 * Parses one department option from JSON into description, label and value strings plus three
 * boolean flags, and uses the label as its string form. InitializeServiceEntity creates one of
 * these per element of its listOfDepartments array. Fields are set only in getProperties, since
 * the class has no setters.
 */
package com.ats.android.ack.instructor.app.entity.planStudentsEntity;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ListOfDepartmentsEntity extends JsonEntity<ListOfDepartmentsEntity> implements Serializable {

    private String description;
    private boolean disabled;
    private String label;
    private String value;
    private boolean escape;
    private boolean noSelectionOption;

    /**
     * Missing keys never throw: optString falls back to "" and optBoolean to false. An element
     * with only {"value":"7"} therefore gives label "", value "7" and disabled false.
     */
    @Override
    public ListOfDepartmentsEntity getProperties(JSONObject jsonObject) throws JSONException {

        description = jsonObject.optString("description");
        disabled = jsonObject.optBoolean("disabled");
        label = jsonObject.optString("label");
        value = jsonObject.optString("value");
        escape = jsonObject.optBoolean("escape");
        noSelectionOption = jsonObject.optBoolean("noSelectionOption");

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

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isEscape() {
        return escape;
    }

    public boolean isNoSelectionOption() {
        return noSelectionOption;
    }

    /**
     * Returns the raw label field: null if getProperties was never called, or "" if the key was
     * absent.
     */
    @Override
    public String toString() {
        return label;
    }
}
