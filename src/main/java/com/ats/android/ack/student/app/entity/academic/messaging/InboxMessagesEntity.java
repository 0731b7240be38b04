/*
 * Holds one inbox message read from JSON. getProperties copies eleven string values into the
 * fields through their setters and returns the same object, and the getters expose the raw text.
 * Seen status arrives in two separate keys, isSeen and messageSeen, which are stored independently
 * and never reconciled here, and the entry date is also kept as unparsed text.
 */
package com.ats.android.ack.student.app.entity.academic.messaging;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxMessagesEntity extends JsonEntity<InboxMessagesEntity> {
    private String senderId;
    private String messageText;
    private String roleDesc;
    private String recieverType;
    /**
     * Both isSeen and messageSeen are plain strings, so any check against them compares text
     * rather than a boolean.
     */
    private String isSeen;
    private String recieverId;
    private String senderName;
    private String recieverName;
    private String entrydate;
    private String semester;
    private String messageSeen;

    /**
     * Overwrites this instance in place. Any absent key throws JSONException part-way through,
     * leaving the earlier fields already replaced. Callers that must not keep a partly updated
     * object should build a fresh instance for each JSON object.
     */
    @Override
    public InboxMessagesEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setSenderId(jsonObject.getString("senderId"));
        this.setMessageText(jsonObject.getString("messageText"));
        this.setRoleDesc(jsonObject.getString("roleDesc"));
        this.setRecieverType(jsonObject.getString("recieverType"));
        this.setIsSeen(jsonObject.getString("isSeen"));
        this.setRecieverId(jsonObject.getString("recieverId"));
        this.setSenderName(jsonObject.getString("senderName"));
        this.setRecieverName(jsonObject.getString("recieverName"));
        // This key is "entrydate" in lower case, unlike the "entryDate" used by the other message
        // entity. JSON keys are case-sensitive, so the two cannot be swapped.
        this.setEntrydate(jsonObject.getString("entrydate"));
        this.setSemester(jsonObject.getString("semester"));
        this.setMessageSeen(jsonObject.getString("messageSeen"));

        return this;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public String getRecieverType() {
        return recieverType;
    }

    public void setRecieverType(String recieverType) {
        this.recieverType = recieverType;
    }

    public String getIsSeen() {
        return isSeen;
    }

    public void setIsSeen(String isSeen) {
        this.isSeen = isSeen;
    }

    public String getRecieverId() {
        return recieverId;
    }

    public void setRecieverId(String recieverId) {
        this.recieverId = recieverId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getMessageSeen() {
        return messageSeen;
    }

    public void setMessageSeen(String messageSeen) {
        this.messageSeen = messageSeen;
    }
}
