/*
 * Holds one course section assigned to a staff member, read from JSON by getProperties and exposed
 * through getters. Each key is read with optString, so a missing key gives an empty string.
 * Several getters replace the literal text "null" with an empty string and store that back, so
 * later calls return the cleaned value. getProperties must run before any getter that calls equals
 * on its field, because until then every field is null.
 */
package com.ats.android.ack.instructor.app.entity.studentlist;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffCourseBean extends JsonEntity<StaffCourseBean> implements Serializable {
    private String courseNo;
    private String courseName;
    private String courseCode;
    private String courseEdition;
    private String section;
    private String sectionCode;
    private String activityCode;
    private String activityDesc;
    private String campusNo;
    private String studyCode;
    private String instructorId;
    private String instructorName;
    private String deptName;

    @Override
    public StaffCourseBean getProperties(JSONObject jsonObject) throws JSONException {

         courseNo=jsonObject.optString("courseNo");
         courseName=jsonObject.optString("courseName");
         courseCode=jsonObject.optString("courseCode");
         courseEdition=jsonObject.optString("courseEdition");
         section=jsonObject.optString("section");
         sectionCode=jsonObject.optString("sectionCode");
         activityCode=jsonObject.optString("activityCode");
         activityDesc=jsonObject.optString("activityDesc");
         campusNo=jsonObject.optString("campusNo");
         studyCode=jsonObject.optString("studyCode");
         instructorId=jsonObject.optString("instructorId");
         instructorName=jsonObject.optString("instructorName");
         deptName=jsonObject.optString("deptName");
        return  this;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseName() {
        // Overwrites the field, not just the return value. For example, "null" becomes "" here,
        // and getCourseName then returns "" on every later call. The field must be non-null, so
        // getProperties has to have run.
        if (courseName.equals("null")) {
            courseName = "";
        }
        return courseName;
    }

    public String getCourseCode() {
        if (courseCode.equals("null")) {
            courseCode = "";
        }
        return courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getSection() {
        if (section.equals("null")) {
            section = "";
        }
        return section;
    }

    public String getSectionCode() {
        // This checks for a Java null, not the text "null". optString never returns null, so "-"
        // only appears if this is read before getProperties has filled the field.
        if (sectionCode == null) {
            sectionCode = "-";
        }
        return sectionCode;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        if (activityDesc.equals("null")) {
            activityDesc = "";
        }
        return activityDesc;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public String getInstructorName() {
        // Same rule as the other cleaning getters: the text "null" becomes an empty string and is
        // stored back into the field.
        if (instructorName.equals("null")){
            instructorName = "";
        }
        return instructorName;
    }

    public String getDeptName() {
        return deptName;
    }
}
