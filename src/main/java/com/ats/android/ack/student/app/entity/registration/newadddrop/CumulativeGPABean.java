/*
 * Reads two GPA values from a JSON object into string fields; getProperties fills this instance
 * and returns it for chaining.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CumulativeGPABean extends JsonEntity<CumulativeGPABean> {
    private String cumGPA;
    private String semesterGPA;

    @Override
    public CumulativeGPABean getProperties(JSONObject jobj) throws JSONException {
        // Both values stay strings, so no numeric parsing happens here; a missing cumGPA key
        // throws JSONException before semesterGPA is read.
        this.setCumGPA(jobj.getString("cumGPA"));
        this.setSemesterGPA(jobj.getString("semesterGPA"));
        return this;
    }

    public String getCumGPA() {
        return cumGPA;
    }

    public void setCumGPA(String cumGPA) {
        this.cumGPA = cumGPA;
    }

    public String getSemesterGPA() {
        return semesterGPA;
    }

    public void setSemesterGPA(String semesterGPA) {
        this.semesterGPA = semesterGPA;
    }
}
