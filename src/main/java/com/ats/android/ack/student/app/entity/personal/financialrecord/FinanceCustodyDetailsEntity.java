/*
 * Holds one custody item from a financial record, filled by getProperties from the JSON keys
 * custodianDesc, note, isComplete and entryDate and returned as the same instance for chaining.
 */
package com.ats.android.ack.student.app.entity.personal.financialrecord;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceCustodyDetailsEntity extends JsonEntity<FinanceCustodyDetailsEntity> {
    //"custodianDesc": string
    //"note": string
    // "isComplete": string
    //"entryDate": string

    private String custodianDesc;
    private String note;
    /**
     * The completion key here is isComplete, whereas CustodyEntity reads is_completed, so neither
     * class can parse the other's JSON.
     */
    private String isComplete;
    private String entryDate;

    @Override
    public FinanceCustodyDetailsEntity getProperties(JSONObject object) throws JSONException {
        setCustodianDesc(object.getString("custodianDesc"));
        setNote(object.getString("note"));
        // isComplete is kept as the raw string, and a missing key among the four throws
        // JSONException.
        setIsComplete(object.getString("isComplete"));
        setEntryDate(object.getString("entryDate"));
        return this;
    }

    public String getCustodianDesc() {
        return custodianDesc;
    }

    public void setCustodianDesc(String custodianDesc) {
        this.custodianDesc = custodianDesc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
