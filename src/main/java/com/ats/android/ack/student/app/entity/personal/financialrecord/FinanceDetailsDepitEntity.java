/*
 * Reads one debit note of a financial record from JSON, all as text: entry date, fee description,
 * amount, currency and notes. getProperties fills the instance and returns it, and the getters
 * read the fields afterwards.
 */
package com.ats.android.ack.student.app.entity.personal.financialrecord;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One debit note of a financial record; amounts and dates kept as text.
 */
public class FinanceDetailsDepitEntity extends JsonEntity<FinanceDetailsDepitEntity> {

    private String entryDate;
    private String feesDesc;
    private String noteAmount;
    private String currency;
    private String notes;

    @Override
    public FinanceDetailsDepitEntity getProperties(JSONObject jsonObject) throws JSONException {
        // All five keys are required; getString throws JSONException on a missing one. Nothing is
        // converted, so the amount and date stay in the server's text form.
        entryDate = jsonObject.getString("entryDate");
        feesDesc = jsonObject.getString("feesDesc");
        noteAmount = jsonObject.getString("noteAmount");
        currency = jsonObject.getString("currency");
        notes = jsonObject.getString("notes");
        return this;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getFeesDesc() {
        return feesDesc;
    }

    public String getNoteAmount() {
        return noteAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNotes() {
        return notes;
    }
}
