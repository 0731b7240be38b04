/*
 * Holds one custody entry, parsed by getProperties from five string keys of a JSON object and
 * returned as the same instance, so it can be created and filled in one expression. The two status
 * values is_completed and is_financial are kept as strings, and the code that reads them
 * interprets their text.
 */
package com.ats.android.ack.student.app.entity.personal.custody;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CustodyEntity extends JsonEntity<CustodyEntity> {
    /// "entryDate": string
    // "note": string
    // "custodianDesc": string
    //"is_completed": string
    //"is_financial": string

    private String entryDate;
    private String note;
    private String custodianDesc;
    private String is_completed;
    private String is_financial;

    @Override
    public CustodyEntity getProperties(JSONObject object) throws JSONException {
        setEntryDate(object.getString("entryDate"));
        setNote(object.getString("note"));
        setCustodianDesc(object.getString("custodianDesc"));
        // These two keys use underscores, unlike the camel-case keys above them. They must match
        // the incoming JSON exactly, or getString throws JSONException.
        setIs_completed(object.getString("is_completed"));
        setIs_financial(object.getString("is_financial"));
        return this;

    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCustodianDesc() {
        return custodianDesc;
    }

    public void setCustodianDesc(String custodianDesc) {
        this.custodianDesc = custodianDesc;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(String is_completed) {
        this.is_completed = is_completed;
    }

    public String getIs_financial() {
        return is_financial;
    }

    public void setIs_financial(String is_financial) {
        this.is_financial = is_financial;
    }
}
