/*
 * Parses one claim row of a financial record into its fee description, exemption amount and fee
 * amount, which the getters return after getProperties has run.
 */
package com.ats.android.ack.student.app.entity.personal.financialrecord;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One claim row of a financial record; amounts kept as text.
 */
public class FinanceDetailClaimsEntity extends JsonEntity<FinanceDetailClaimsEntity> {

    private String feesDesc;
    private String exemptionAmount;
    private String feesAmount;

    @Override
    public FinanceDetailClaimsEntity getProperties(JSONObject jsonObject) throws JSONException {
        feesDesc = jsonObject.getString("feesDesc");
        // The amounts are stored as the text getString returns and are not converted to numbers.
        // Each key is required, or JSONException is thrown.
        exemptionAmount = jsonObject.getString("exemptionAmount");
        feesAmount = jsonObject.getString("feesAmount");
        return this;
    }

    public String getFeesDesc() {
        return feesDesc;
    }

    public String getExemptionAmount() {
        return exemptionAmount;
    }

    public String getFeesAmount() {
        return feesAmount;
    }
}
