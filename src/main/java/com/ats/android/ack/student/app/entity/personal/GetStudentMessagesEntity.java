/*
 * Holds one student message parsed from JSON: getProperties fills the subject and details from the
 * keys msgSubject and msgDetails and returns the same instance.
 */
package com.ats.android.ack.student.app.entity.personal;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentMessagesEntity extends JsonEntity<GetStudentMessagesEntity> {
    // "msgSubject": string
    //"msgDetails": string

    private String index;
    private  String msgSubject;
    private String msgDetails;

    @Override
    public GetStudentMessagesEntity getProperties(JSONObject object) throws JSONException {

        // Either key missing throws JSONException.
        setMsgSubject(object.getString("msgSubject"));
        setMsgDetails(object.getString("msgDetails"));
        return this;
    }


    /**
     * index is never read from the JSON, so it stays null until a caller sets it with setIndex.
     */
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMsgSubject() {
        return msgSubject;
    }

    public void setMsgSubject(String msgSubject) {
        this.msgSubject = msgSubject;
    }

    public String getMsgDetails() {
        return msgDetails;
    }

    public void setMsgDetails(String msgDetails) {
        this.msgDetails = msgDetails;
    }
}
