/*
 * Holds the result of a registration operation parsed from JSON: a status flag and a message, both
 * as strings, plus a list of message strings taken element by element from the operationMsg array.
 * getProperties fills this instance and returns it.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoRegisterBean extends JsonEntity<DoRegisterBean> {
    private String isSucessOperation;
    /**
     * Starts empty; getProperties appends to it, so a second parse into the same instance keeps
     * the earlier messages.
     */
    private List<String> listOfOperationMessages = new ArrayList<>();
    private String operationMsg;

    @Override
    public DoRegisterBean getProperties(JSONObject jobj) throws JSONException {
        this.setIsSucessOperation(jobj.getString("isSucessOperation"));
        this.setOperationMsg(jobj.getString("operationMsg"));
        // The same operationMsg key is read here as an array; each element is converted with
        // getString(i) and added in array order.
        for (int i = 0; i < jobj.getJSONArray("operationMsg").length(); i++) {
            this.getListOfOperationMessages().add(jobj.getJSONArray("operationMsg").getString(i));
        }
        return this;
    }

    public String getIsSucessOperation() {
        return isSucessOperation;
    }

    public void setIsSucessOperation(String isSucessOperation) {
        this.isSucessOperation = isSucessOperation;
    }

    public List<String> getListOfOperationMessages() {
        return listOfOperationMessages;
    }

    public void setListOfOperationMessages(List<String> listOfOperationMessages) {
        this.listOfOperationMessages = listOfOperationMessages;
    }

    public String getOperationMsg() {
        return operationMsg;
    }

    public void setOperationMsg(String operationMsg) {
        this.operationMsg = operationMsg;
    }
}
