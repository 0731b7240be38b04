package com.ats.android.ack.student.app.entity.academic.ExemptionAndSusspendedReasonEntity;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One suspended reason of an exemption; toString gives the text the reasons dialog shows.
 */
public class ExemptionsAndSuspendedReasonDetailsEntity extends JsonEntity<ExemptionsAndSuspendedReasonDetailsEntity> {

    private String reasonDesc;

    @Override
    public ExemptionsAndSuspendedReasonDetailsEntity getProperties(JSONObject jsonObject) throws JSONException {
        reasonDesc = jsonObject.getString("reasonDesc");
        return this;
    }

    @Override
    public String toString() {
        return reasonDesc;
    }
}
