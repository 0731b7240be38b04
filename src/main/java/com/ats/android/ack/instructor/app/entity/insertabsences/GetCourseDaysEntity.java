/*
 * Reads a label and value pair from JSON; toString gives the label and getValue gives the value.
 */
package com.ats.android.ack.instructor.app.entity.insertabsences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One option of a course's lecture days or of a day's lecture times.
 */
public class GetCourseDaysEntity extends JsonEntity<GetCourseDaysEntity> {

    private String label;
    private String value;

    @Override
    public GetCourseDaysEntity getProperties(JSONObject jsonObject) throws JSONException {
        label = jsonObject.optString("label");
        value = jsonObject.optString("value");
        return this;
    }

    public String getValue() {
        return value;
    }

    /**
     * Unlike most entities here, this class is not Serializable, so it cannot be put into an
     * intent as a Serializable extra.
     */
    @Override
    public String toString() {
        return label;
    }
}
