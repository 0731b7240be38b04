package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A category of the student's plan or a faculty: a value sent to the server and a label shown in
 * the spinners (toString).
 */
public class CategoriesBean extends JsonEntity<CategoriesBean> {
    private String itemValue;
    private String itemLabel;

    @Override
    public CategoriesBean getProperties(JSONObject jobj) throws JSONException {
        itemValue = jobj.getString("itemValue");
        itemLabel = jobj.getString("itemLabel");
        return this;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    @Override
    public String toString() {
        return itemLabel;
    }
}
