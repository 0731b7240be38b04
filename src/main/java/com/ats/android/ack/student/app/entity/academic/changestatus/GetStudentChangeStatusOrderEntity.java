/*
 * Holds one change-of-status order read from JSON: a status code, its description, an approve
 * value and a request status, all kept as strings. getProperties copies the four keys through the
 * setters and returns the same instance for chaining.
 */
package com.ats.android.ack.student.app.entity.academic.changestatus;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentChangeStatusOrderEntity extends JsonEntity<GetStudentChangeStatusOrderEntity> {
    private String statusCode;
    private String newStatusDesc;
    private String approve;
    private String requestStatus;

    @Override
    public GetStudentChangeStatusOrderEntity getProperties(JSONObject obj) throws JSONException {
        setStatusCode(obj.getString("statusCode"));
        setNewStatusDesc(obj.getString("newStatusDesc"));
        setApprove(obj.getString("approve"));
        setRequestStatus(obj.getString("requestStatus"));

        return this;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getNewStatusDesc() {
        return newStatusDesc;
    }

    public void setNewStatusDesc(String newStatusDesc) {
        this.newStatusDesc = newStatusDesc;
    }

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }
}
