/*
 * Maps one entered transaction from a JSON object into a Serializable holder. The holder stores
 * semesters, type, reason, status, an index, a delete flag, a note, a chance type and the entry
 * user. getProperties assigns all fourteen fields straight from required keys and returns the same
 * instance. All values except enableDelete are kept as strings, so callers convert them when they
 * need numbers.
 */
package com.ats.android.ack.student.app.entity.academic.entertransaction;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Serializable lets the object be written out with Java serialization; fields
 * declared in JsonEntity are carried only if that class is itself Serializable.
 */
public class GetEnteredTransactionsEntity extends JsonEntity<GetEnteredTransactionsEntity> implements Serializable {
    /**
     * Fixed at 1; streams written before a change to the field layout will still be accepted, and
     * any field missing from such a stream is left at its default value.
     */
    private static final long serialVersionUID = 1L;
    private String semester;
    private String fromSemester;
    private String toSemester;
    private String transactionType;
    private String transactionDesc;
    private String reasonCode;
    private String reasonDesc;
    private String transactionStatus;
    /**
     * Read with getString, so a numeric index in the JSON is kept as its string form, for example
     * 3 becomes "3".
     */
    private String index;
    /**
     * The only field parsed as a boolean; getBoolean fails on a value it cannot read as true or
     * false.
     */
    private boolean enableDelete;
    private String note;
    private String chanceType;
    private String chanceTypeDes;
    private String entryUser;

    @Override
    public GetEnteredTransactionsEntity getProperties(JSONObject obj) throws JSONException {
        this.semester = obj.getString("semester");
        this.fromSemester = obj.getString("fromSemester");
        this.toSemester = obj.getString("toSemester");
        this.transactionType = obj.getString("transactionType");
        this.transactionDesc = obj.getString("transactionDesc");
        this.reasonCode = obj.getString("reasonCode");
        this.reasonDesc = obj.getString("reasonDesc");
        this.transactionStatus = obj.getString("transactionStatus");
        this.index = obj.getString("index");
        this.enableDelete = obj.getBoolean("enableDelete");
        this.note = obj.getString("note");
        this.chanceType = obj.getString("chanceType");
        this.chanceTypeDes = obj.getString("chanceTypeDes");
        this.entryUser = obj.getString("entryUser");

        // Returning this lets a caller write new GetEnteredTransactionsEntity().getProperties(obj)
        // and add the result to a list in one step.
        return this;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getFromSemester() {
        return fromSemester;
    }

    public void setFromSemester(String fromSemester) {
        this.fromSemester = fromSemester;
    }

    public String getToSemester() {
        return toSemester;
    }

    public void setToSemester(String toSemester) {
        this.toSemester = toSemester;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getChanceType() {
        return chanceType;
    }

    public void setChanceType(String chanceType) {
        this.chanceType = chanceType;
    }

    public String getChanceTypeDes() {
        return chanceTypeDes;
    }

    public void setChanceTypeDes(String chanceTypeDes) {
        this.chanceTypeDes = chanceTypeDes;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }
}
