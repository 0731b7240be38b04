/*
 * Holds the maximum and minimum hours read from one JSON object, both as text.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadHourBean extends JsonEntity<LoadHourBean> {
    private String maxHours;
    private String minHours;

    @Override
    public LoadHourBean getProperties(JSONObject jobj) throws JSONException {
        // Both keys must exist, or getString throws JSONException. The values are neither parsed
        // nor compared with each other.
        maxHours = jobj.getString("maxHours");
        minHours = jobj.getString("minHours");
        return this;
    }

    public String getMaxHours() {
        return maxHours;
    }

    public String getMinHours() {
        return minHours;
    }
}
