/*
 * Carries the outcome of an insert call, a success flag and a message, filled by getProperties
 * from a JSON object.
 */
package com.ats.android.ack.student.app.entity.academic.changestatus;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class InsretChangeStatusEntity extends JsonEntity<InsretChangeStatusEntity> {
    private boolean successOperation;
    private String msg;

    @Override
    public InsretChangeStatusEntity getProperties(JSONObject obj) throws JSONException {
        // getBoolean throws JSONException if the key is absent or its value cannot be read as a
        // boolean; msg is then left unchanged.
        setSuccessOperation(obj.getBoolean("successOperation"));
        setMsg(obj.getString("msg"));

        return this;
    }

    public boolean isSuccessOperation() {
        return successOperation;
    }

    public void setSuccessOperation(boolean successOperation) {
        this.successOperation = successOperation;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
