/*
 * Holds one notification record read from a JSON object: getProperties copies the string keys
 * msgNo, msgBody, deviceCode and entryDate into fields and returns the same instance, and the
 * getters and setters expose the values afterward.
 */
package com.ats.android.ack.student.app.entity.navigationmenu;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentNotificationsEntity extends JsonEntity<StudentNotificationsEntity> {
    // "msgNo":  string



    // "msgBody":  string



    // "deviceCode":   string



    // "entryDate":  string


    private String msgNo;
    private String msgBody;
    private String deviceCode;
    private String entryDate;


    @Override
    public StudentNotificationsEntity getProperties(JSONObject object) throws JSONException {
        // The keys are read in this order and each one must be present. A missing key makes
        // getString throw JSONException, and any fields set before it stay set on this object.
        setMsgNo(object.getString("msgNo"));
        setMsgBody(object.getString("msgBody"));
        setDeviceCode(object.getString("deviceCode"));
        setEntryDate(object.getString("entryDate"));

        return this;
    }


    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
