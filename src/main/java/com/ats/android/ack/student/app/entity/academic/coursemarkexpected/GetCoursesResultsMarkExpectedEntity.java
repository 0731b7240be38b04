/*
 * Holds a course's code, name and expected mark read from JSON. setMark can replace the mark, and
 * Util.convertStudentExpectedMarkToJsonArray turns a list of these back into JSON.
 */
package com.ats.android.ack.student.app.entity.academic.coursemarkexpected;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCoursesResultsMarkExpectedEntity extends JsonEntity<GetCoursesResultsMarkExpectedEntity> {
    /**
     * Gson in Util writes these field names as the JSON keys, so renaming a field changes what is
     * posted.
     */
    private String courseCode;
    private String courseName;
    private String mark;

    @Override
    public GetCoursesResultsMarkExpectedEntity getProperties(JSONObject object) throws JSONException {
        courseCode = object.getString("courseCode");
        courseName = object.getString("courseName");
        mark = object.getString("mark");
        return this;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Overwrites the parsed mark; Gson later writes whatever is stored here under the key "mark".
     */
    public void setMark(String mark) {
        this.mark = mark;
    }
}
