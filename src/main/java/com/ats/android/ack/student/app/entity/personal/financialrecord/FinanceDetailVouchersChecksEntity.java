/*
 * Holds one payment voucher or cheque line, filled by getProperties from eleven string keys of a
 * JSON object. The keys cover dates, two amounts, currency, cheque and bank details, and a status
 * with its description. Nothing is converted, so amounts and dates stay as JSON text and any
 * formatting or arithmetic happens in the code that reads these fields. The method returns the
 * same instance, so a caller can create and fill one in a single expression.
 */
package com.ats.android.ack.student.app.entity.personal.financialrecord;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceDetailVouchersChecksEntity extends JsonEntity<FinanceDetailVouchersChecksEntity> {
    // "voucherDate": string
    //"currentAmount": string
    //"currency": string
    //"notes": string
    //"status": string
    //"checkNo": string
    //"bankBranch": string
    //"bankAccountNo": string
    //"dueDate": string
    //"currencyAmmount": string
    //"statusDesc": string


    private String voucherDate;
    /**
     * currentAmount and currencyAmmount are two separate keys, both kept as strings. The second is
     * spelled currencyAmmount in the field, its accessors and its JSON key alike.
     */
    private String currentAmount;
    private String currency;
    private String notes;
    /**
     * status holds the raw value and statusDesc holds its description. Both are read
     * independently, and neither is checked against the other.
     */
    private String status;
    private String checkNo;
    private String bankBranch;
    private String bankAccountNo;
    private String dueDate;
    private String currencyAmmount;
    private String statusDesc;


    @Override
    public FinanceDetailVouchersChecksEntity getProperties(JSONObject object) throws JSONException {

        // All eleven keys are required. Reading stops at the first missing one with a
        // JSONException, and the fields set before it stay set on this instance.
        setVoucherDate(object.getString("voucherDate"));
        setCurrentAmount(object.getString("currentAmount"));
        setCurrency(object.getString("currency"));
        setNotes(object.getString("notes"));
        setStatus(object.getString("status"));
        setCheckNo(object.getString("checkNo"));
        setBankBranch(object.getString("bankBranch"));
        setBankAccountNo(object.getString("bankAccountNo"));
        setDueDate(object.getString("dueDate"));
        setCurrencyAmmount(object.getString("currencyAmmount"));
        setStatusDesc(object.getString("statusDesc"));
        return this;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getCurrencyAmmount() {
        return currencyAmmount;
    }

    public void setCurrencyAmmount(String currencyAmmount) {
        this.currencyAmmount = currencyAmmount;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
