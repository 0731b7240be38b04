package com.ats.android.ack.student.app.entity.major;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

/** A code and description pair: a semester, study type, campus or faculty to choose from. */
@Getter
public class SemesterEntity extends JsonEntity<SemesterEntity> {
    private String code;
    private String desc;

    @Override
    public SemesterEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.code = jsonObject.optString("code");
        this.desc = jsonObject.optString("desc");
        return this;
    }
}
