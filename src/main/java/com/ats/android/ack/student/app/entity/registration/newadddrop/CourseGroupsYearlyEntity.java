/*
 * Maps one JSON object describing a course group into this object: three string fields are copied
 * straight across, and each element of an optional courses array becomes a GroupCoursesEntity
 * appended to the list. getProperties fills the instance in place and returns it, so the usual
 * call is new CourseGroupsYearlyEntity().getProperties(json).
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseGroupsYearlyEntity extends JsonEntity<CourseGroupsYearlyEntity> implements Serializable {
    private String groupCode;
    private String groupName;
    private String isRegistered;
    /**
     * Starts as an empty list rather than null, so getCourses returns a list even when the JSON
     * has no courses.
     */
    private List<GroupCoursesEntity> courses = new ArrayList<>();

    @Override
    public CourseGroupsYearlyEntity getProperties(JSONObject jobj) throws JSONException {
        this.setGroupCode(jobj.getString("groupCode"));
        this.setGroupName(jobj.getString("groupName"));
        this.setIsRegistered(jobj.getString("isRegistered"));
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // leaves courses empty instead of throwing. Entries are appended in array order, so
        // parsing twice into one instance adds them again.
        if (!jobj.isNull("courses")) {
            for (int i = 0; i < jobj.getJSONArray("courses").length(); i++) {
                this.getCourses().add(new GroupCoursesEntity().getProperties(jobj.getJSONArray("courses").getJSONObject(i)));
            }
        }
        return this;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public List<GroupCoursesEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<GroupCoursesEntity> courses) {
        this.courses = courses;
    }
}
