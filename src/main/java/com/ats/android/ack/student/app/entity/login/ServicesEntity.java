package com.ats.android.ack.student.app.entity.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service of the user and whether it is enabled; both kept as text.
 */
@Getter
public class ServicesEntity extends JsonEntity<ServicesEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceId;
    private String enabled;

    @Override
    public ServicesEntity getProperties(JSONObject object) throws JSONException {
        serviceId = object.getString("serviceId");
        enabled = object.getString("enabled");
        return this;
    }
}
