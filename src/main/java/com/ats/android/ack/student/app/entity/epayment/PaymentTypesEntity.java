package com.ats.android.ack.student.app.entity.epayment;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One online payment type; its label is shown and sent back as the chosen type.
 */
public class PaymentTypesEntity extends JsonEntity<PaymentTypesEntity> {

    private String label;

    @Override
    public PaymentTypesEntity getProperties(JSONObject jsonObject) throws JSONException {
        label = jsonObject.getString("label");
        return this;
    }

    public String getLabel() {
        return label;
    }
}
