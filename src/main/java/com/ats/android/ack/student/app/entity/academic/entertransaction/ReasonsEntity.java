/*
 * Turns one JSON reason into its code and description, which are read through getters that Lombok
 * generates.
 */
package com.ats.android.ack.student.app.entity.academic.entertransaction;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

/** A reason that a student may give for an entered transaction. */
@Getter
public class ReasonsEntity extends JsonEntity<ReasonsEntity> {
    private String reasonCode;
    private String reasonDesc;

    @Override
    public ReasonsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Absent keys become empty strings through optString, so a reason with missing fields
        // still parses.
        this.reasonCode = jsonObject.optString("reasonCode");
        this.reasonDesc = jsonObject.optString("reasonDesc");
        return this;
    }
}
