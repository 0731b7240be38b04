/*
 * Carries the result of a validation check, an allowed flag plus a message, parsed by
 * getProperties from JSON.
 */
package com.ats.android.ack.student.app.entity.academic.changestatus;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateStudentChangeStatusEntity extends JsonEntity<ValidateStudentChangeStatusEntity> {
    private boolean isAllowed;
    private String msg;

    @Override
    public ValidateStudentChangeStatusEntity getProperties(JSONObject obj) throws JSONException {
        // The JSON key is isAllowed, while the setter is named setAllowed; both keys must be
        // present or JSONException is thrown.
        setAllowed(obj.getBoolean("isAllowed"));
        setMsg(obj.getString("msg"));

        return this;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
