/*
 * Holds one fee exemption entry, read by getProperties from seven string keys of a JSON object.
 * The keys cover the exemption and sponsor names, the start and end semesters, the fee it applies
 * to, its type and its amount. Every value stays a string exactly as getString returns it, and the
 * method returns the same instance so it can be created and filled in one expression.
 */
package com.ats.android.ack.student.app.entity.personal.financialrecord;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExemptionDetailsEntity extends JsonEntity<ExemptionDetailsEntity> {
    //  "exemptionName": string
    //"sponsorName": string
    //"startSemester": string
    //"endSemester": string
    //"feeDesc": string
    //"exemptionType": string
    //"exemptionAmount": string

    private String exemptionName;
    private String sponsorName;
    private String startSemester;
    private String endSemester;
    private String feeDesc;
    private String exemptionType;
    /**
     * exemptionAmount is text, not a number. Totals across exemptions need each value parsed
     * first, and a non-numeric value would fail at that point rather than during JSON parsing.
     */
    private String exemptionAmount;

    @Override
    public ExemptionDetailsEntity getProperties(JSONObject object) throws JSONException {
        // Every key is required, and the first missing one throws JSONException and leaves the
        // later fields unset.
        setExemptionName(object.getString("exemptionName"));
        setSponsorName(object.getString("sponsorName"));
        setStartSemester(object.getString("startSemester"));
        setEndSemester(object.getString("endSemester"));
        setFeeDesc(object.getString("feeDesc"));
        setExemptionType(object.getString("exemptionType"));
        setExemptionAmount(object.getString("exemptionAmount"));
        return this;
    }

    public String getExemptionName() {
        return exemptionName;
    }

    public void setExemptionName(String exemptionName) {
        this.exemptionName = exemptionName;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getStartSemester() {
        return startSemester;
    }

    public void setStartSemester(String startSemester) {
        this.startSemester = startSemester;
    }

    public String getEndSemester() {
        return endSemester;
    }

    public void setEndSemester(String endSemester) {
        this.endSemester = endSemester;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
    }

    public String getExemptionType() {
        return exemptionType;
    }

    public void setExemptionType(String exemptionType) {
        this.exemptionType = exemptionType;
    }

    public String getExemptionAmount() {
        return exemptionAmount;
    }

    public void setExemptionAmount(String exemptionAmount) {
        this.exemptionAmount = exemptionAmount;
    }
}
