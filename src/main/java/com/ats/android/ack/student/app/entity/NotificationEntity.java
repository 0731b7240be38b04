/*
 * Represents one notification parsed from a JSON object: getProperties copies six string fields
 * from the object into this instance and returns it, and the getters and setters expose them.
 */
package com.ats.android.ack.student.app.entity;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationEntity  extends JsonEntity<NotificationEntity> implements Serializable{
	
	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
	 * serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String seq;
	private String messageDesc;
	private String messageEnable;
	private String processed;
	private String sentDate;
	private String readDate;
	/**
	 * messageType is never read from JSON; it stays 0 unless setMessageType is called.
	 */
	private int messageType;
	
	@Override
	public NotificationEntity getProperties(JSONObject jObject)
			throws JSONException {
		// Each getString throws JSONException if its key is missing, which leaves the fields
		// assigned before it set and the rest unchanged.
		this.seq=jObject.getString("seq");
		this.processed=jObject.getString("processed");
		this.messageDesc=jObject.getString("messageDesc");
		this.messageEnable=jObject.getString("messageEnable");
		this.sentDate=jObject.getString("sentDate");
		this.readDate=jObject.getString("readDate");
		
		return this;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
	
	public String getMessageDesc() {
		return messageDesc;
	}

	public void setMessageDesc(String messageDesc) {
		this.messageDesc = messageDesc;
	}

	public String getMessageEnable() {
		return messageEnable;
	}

	public void setMessageEnable(String messageEnable) {
		this.messageEnable = messageEnable;
	}

	public String getProcessed() {
		return processed;
	}

	public void setProcessed(String processed) {
		this.processed = processed;
	}

	public String getSentDate() {
		return sentDate;
	}

	public void setSentDate(String sentDate) {
		this.sentDate = sentDate;
	}

	public String getReadDate() {
		return readDate;
	}

	public void setReadDate(String readDate) {
		this.readDate = readDate;
	}
	
	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
}
