/*
 * Parses one fee row from JSON into its description, amount and currency shortcut. The plain
 * getters return these values once getProperties has filled them.
 */
package com.ats.android.ack.student.app.entity.academic.studyfees;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fee row of the study fees calculation.
 */
public class StudyFeesBeans extends JsonEntity<StudyFeesBeans> {

    private String feesDesc;
    private String feesAmount;
    private String currencyShortcut;

    @Override
    public StudyFeesBeans getProperties(JSONObject jsonObject) throws JSONException {
        feesDesc = jsonObject.getString("feesDesc");
        // The amount stays text: a JSON number such as 150.5 is stored as "150.5", and callers
        // must parse it before doing arithmetic. A missing key throws JSONException.
        feesAmount = jsonObject.getString("feesAmount");
        currencyShortcut = jsonObject.getString("currencyShortcut");
        return this;
    }

    public String getFeesDesc() {
        return feesDesc;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public String getCurrencyShortcut() {
        return currencyShortcut;
    }
}
