/*
 * Holds one disclaimer read from JSON: a code, a description and a checked flag. The flag also has
 * a setter, so a caller can change it after parsing.
 */
package com.ats.android.ack.student.app.entity.academic.disclaimer;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class DisclaimerEntity extends JsonEntity<DisclaimerEntity> {
    private String disclaimerCode;
    private String disclaimerDesc;
    private boolean checked;

    @Override
    public DisclaimerEntity getProperties(JSONObject obj) throws JSONException {
        // The fields are assigned directly here, so any logic later added to the setters is not
        // applied during parsing.
        this.disclaimerCode = obj.getString("disclaimerCode");
        this.disclaimerDesc = obj.getString("disclaimerDesc");
        // The checked key must be present; a missing key or a value that cannot be read as a
        // boolean throws JSONException after code and description are already set.
        this.checked = obj.getBoolean("checked");

        return this;
    }

    public String getDisclaimerCode() {
        return disclaimerCode;
    }

    public void setDisclaimerCode(String disclaimerCode) {
        this.disclaimerCode = disclaimerCode;
    }

    public String getDisclaimerDesc() {
        return disclaimerDesc;
    }

    public void setDisclaimerDesc(String disclaimerDesc) {
        this.disclaimerDesc = disclaimerDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
