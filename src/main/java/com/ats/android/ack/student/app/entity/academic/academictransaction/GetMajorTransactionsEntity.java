/*
 * Reads one major change from JSON into text fields: the semester it was made in, the semester it
 * takes effect, and the old and new major. getProperties must run before any getter, because the
 * fields stay null until then.
 */
package com.ats.android.ack.student.app.entity.academic.academictransaction;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One major change of the student.
 */
public class GetMajorTransactionsEntity extends JsonEntity<GetMajorTransactionsEntity> {

    private String semesterDesc;
    private String effectiveSemester;
    private String oldMajor;
    private String newMajor;

    @Override
    public GetMajorTransactionsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Every key is required. getString throws JSONException on the first absent one, and the
        // fields assigned before it keep their new values.
        semesterDesc = jsonObject.getString("semesterDesc");
        effectiveSemester = jsonObject.getString("effectiveSemester");
        oldMajor = jsonObject.getString("oldMajor");
        newMajor = jsonObject.getString("newMajor");
        return this;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getEffectiveSemester() {
        return effectiveSemester;
    }

    public String getOldMajor() {
        return oldMajor;
    }

    public String getNewMajor() {
        return newMajor;
    }
}
