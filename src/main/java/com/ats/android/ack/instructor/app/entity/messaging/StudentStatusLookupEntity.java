/*
 * Holds one lookup option read from JSON: description, label, value and three flags, all stored as
 * strings. getProperties fills the six fields and returns this, and the getters and setters expose
 * each one. The lookup entities in planStudentsEntity parse the same key set but keep the flags as
 * booleans.
 */
package com.ats.android.ack.instructor.app.entity.messaging;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentStatusLookupEntity extends JsonEntity<StudentStatusLookupEntity> implements Serializable {

    private String description;
    /**
     * disabled, escape and noSelectionOption hold whatever string getString yields, so callers
     * compare text here rather than test a boolean.
     */
    private String disabled;
    private String label;
    private String value;
    private String escape;
    private String noSelectionOption;

    /**
     * Every key is mandatory here: getString throws JSONException when one is absent. The other
     * lookup entities instead use optString and optBoolean, which fall back to an empty string or
     * false.
     */
    @Override
    public StudentStatusLookupEntity getProperties(JSONObject jsonObject) throws JSONException {

        setDescription(jsonObject.getString("description"));
        setDisabled(jsonObject.getString("disabled"));
        setLabel(jsonObject.getString("label"));
        setValue(jsonObject.getString("value"));
        setEscape(jsonObject.getString("escape"));
        setNoSelectionOption(jsonObject.getString("noSelectionOption"));

        return this;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEscape(String escape) {
        this.escape = escape;
    }

    public void setNoSelectionOption(String noSelectionOption) {
        this.noSelectionOption = noSelectionOption;
    }

    public String getDescription() {
        return description;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getEscape() {
        return escape;
    }

    public String getNoSelectionOption() {
        return noSelectionOption;
    }
}
