/*
 * Reads a system code and edition from a JSON object into two string fields and returns this same
 * instance from getProperties.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoBean extends JsonEntity<SystemInfoBean> {
    private String systemCode;
    private String systemEdition;

    @Override
    public SystemInfoBean getProperties(JSONObject jobj) throws JSONException {
        // Both keys are required; if systemCode is missing, getString throws JSONException before
        // systemEdition is read.
        this.setSystemCode(jobj.getString("systemCode"));
        this.setSystemEdition(jobj.getString("systemEdition"));

        return this;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemEdition() {
        return systemEdition;
    }

    public void setSystemEdition(String systemEdition) {
        this.systemEdition = systemEdition;
    }
}
