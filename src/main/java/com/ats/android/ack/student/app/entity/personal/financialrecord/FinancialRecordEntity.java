/*
 * Holds one semester's financial summary, filled by getProperties from string keys of a JSON
 * object. The keys cover the semester, the status and major descriptions, the hour count,
 * balances, dues, exemptions, the credit note, payments, refunds, currency and two further values.
 * Every field is a String, so a caller that computes with balances or amounts must parse them
 * first. The class implements Serializable.
 */
package com.ats.android.ack.student.app.entity.personal.financialrecord;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FinancialRecordEntity extends JsonEntity<FinancialRecordEntity> implements Serializable{

    //"semester": string
    //"semesterDesc": string
    //"statusDesc": string
    //"majorDesc": string
    //"hrsCount": string
    //"netBalance": string
    //"netDues": string
    //"netExemptions": string
    //"debitNotes":"debitNotes"
    //"creditNote": string
    //"paids": string
    //"refunds": string
    //"currency": string

    private String semester;
    private String semesterDesc;
    private String statusDesc;
    private String majorDesc;
    private String hrsCount;
    private String netBalance;
    private String netDues;
    private String netExemptions;
    private String debitNotes;
    private String creditNote;
    private String paids;
    private String refunds;
    private String currency;
    /**
     * isPrivateStudy and calculateType come from the JSON keys of the same name. Like the other
     * fields, they stay as raw strings that the code reading them interprets.
     */
    private String isPrivateStudy;
    private String calculateType;
    @Override
    public FinancialRecordEntity getProperties(JSONObject object) throws JSONException {

        // Fourteen keys are read in sequence. The first missing one throws JSONException, and the
        // fields set before it stay set on this instance.
        setSemester(object.getString("semester"));
        setSemesterDesc(object.getString("semesterDesc"));
        setStatusDesc(object.getString("statusDesc"));
        setMajorDesc(object.getString("majorDesc"));
        setHrsCount(object.getString("hrsCount"));
        // netBalance, netDues and netExemptions are read as three separate keys. Nothing here
        // computes one from the others, so each value is whatever the JSON supplies.
        setNetBalance(object.getString("netBalance"));
        setNetDues(object.getString("netDues"));
        setNetExemptions(object.getString("netExemptions"));
        // paids is read before creditNote, unlike the field order. The order of these calls has no
        // effect on the result unless a key is missing, in which case it decides which fields were
        // already set.
        setPaids(object.getString("paids"));
        setCreditNote(object.getString("creditNote"));
        setRefunds(object.getString("refunds"));
        setCurrency(object.getString("currency"));
        setIsPrivateStudy(object.getString("isPrivateStudy"));
        setCalculateType(object.getString("calculateType"));

        return this;
    }


    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getMajorDesc() {
        return majorDesc;
    }

    public void setMajorDesc(String majorDesc) {
        this.majorDesc = majorDesc;
    }

    public String getHrsCount() {
        return hrsCount;
    }

    public void setHrsCount(String hrsCount) {
        this.hrsCount = hrsCount;
    }

    public String getNetBalance() {
        return netBalance;
    }

    public void setNetBalance(String netBalance) {
        this.netBalance = netBalance;
    }

    public String getNetDues() {
        return netDues;
    }

    public void setNetDues(String netDues) {
        this.netDues = netDues;
    }

    public String getNetExemptions() {
        return netExemptions;
    }

    public void setNetExemptions(String netExemptions) {
        this.netExemptions = netExemptions;
    }

    public String getDebitNotes() {
        return debitNotes;
    }

    public void setDebitNotes(String debitNotes) {
        this.debitNotes = debitNotes;
    }

    public String getCreditNote() {
        return creditNote;
    }

    public void setCreditNote(String creditNote) {
        this.creditNote = creditNote;
    }

    public String getPaids() {
        return paids;
    }

    public void setPaids(String paids) {
        this.paids = paids;
    }

    public String getRefunds() {
        return refunds;
    }

    public void setRefunds(String refunds) {
        this.refunds = refunds;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIsPrivateStudy() {
        return isPrivateStudy;
    }

    public void setIsPrivateStudy(String isPrivateStudy) {
        this.isPrivateStudy = isPrivateStudy;
    }

    public String getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(String calculateType) {
        this.calculateType = calculateType;
    }
}
