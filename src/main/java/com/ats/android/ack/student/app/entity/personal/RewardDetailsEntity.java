/*
 * Holds one line item parsed from JSON: an amount, a flag for whether it is a reward, a
 * description, and its month and year.
 */
package com.ats.android.ack.student.app.entity.personal;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardDetailsEntity extends JsonEntity<RewardDetailsEntity> {
    private String amount;
    private boolean reward;
    private String itemDesc;
    private String month;
    private String year;

    @Override
    public RewardDetailsEntity getProperties(JSONObject object) throws JSONException {
        amount = object.getString("amount");
        // getBoolean accepts a JSON true or false, or the strings "true" and "false". It throws
        // JSONException for anything else, such as 1.
        reward = object.getBoolean("reward");
        itemDesc = object.getString("itemDesc");
        month = object.getString("month");
        year = object.getString("year");
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public boolean getReward() {
        return reward;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
