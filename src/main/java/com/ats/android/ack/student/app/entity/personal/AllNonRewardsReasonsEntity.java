/*
 * Holds a month, a year and a reason description, parsed from one JSON object and read back
 * through getters.
 */
package com.ats.android.ack.student.app.entity.personal;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AllNonRewardsReasonsEntity extends JsonEntity<AllNonRewardsReasonsEntity> {
    private String month;
    private String year;
    private String reasonDesc;

    @Override
    public AllNonRewardsReasonsEntity getProperties(JSONObject object) throws JSONException {
        // All three keys are required, and getString throws JSONException on the first one that is
        // absent. A numeric month or year is kept as text, such as "3".
        month = object.getString("month");
        year = object.getString("year");
        reasonDesc = object.getString("reasonDesc");
        return this;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }
}
