/*
 * Holds one course-registration row read from a JSON object, with course, activity, section,
 * hours, schedule, instructor and homework-content fields, all kept as strings except two flags.
 * getProperties copies every field from the object through the setters and returns the same
 * instance, so a caller can create and fill an entity in one expression. After that the object is
 * a plain mutable holder: the getters and setters only read and write fields, with no checks or
 * derived values.
 */
package com.ats.android.ack.student.app.entity.personal.homework;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passing its own type as the type argument lets the inherited getProperties signature return
 * HomeWorksEntity rather than the base type, so no cast is needed where the result is used.
 */
public class HomeWorksEntity extends JsonEntity<HomeWorksEntity> {

    private String campusDesc;
    private String courseNo;
    private String courseCode;
    private String courseName;
    private String activityDesc;
    private String activityCode;
    private String section;
    private String crdHrs;
    private String contactHrs;
    private String time;
    private String instructor;
    private String room;
    private String regDate;
    private String courseEdition;
    /**
     * The two flags are the only non-string fields; they stay false until getProperties or a
     * setter assigns them.
     */
    private boolean mainActivity;
    private boolean hasHomework;
    private String courseStatus;
    /**
     * The field and its JSON key share the spelling instrcutorId, so renaming the field here must
     * leave the key string read in getProperties unchanged.
     */
    private String instrcutorId;
    private String hwContentName;
    private String hwContentId;

    /**
     * Reads twenty keys in declaration order, and every key is required because getString and
     * getBoolean throw JSONException when a key is absent. Each value is stored as soon as it is
     * read, so a failure partway leaves the earlier fields filled and the later ones at their old
     * values; for example, a missing room key leaves campusDesc through instructor set and regDate
     * onward untouched.
     */
    @Override
    public HomeWorksEntity getProperties(JSONObject jsonObject) throws JSONException {
        setCampusDesc(jsonObject.getString("campusDesc"));
        setCourseNo(jsonObject.getString("courseNo"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setActivityDesc(jsonObject.getString("activityDesc"));
        setActivityCode(jsonObject.getString("activityCode"));
        setSection(jsonObject.getString("section"));
        setCrdHrs(jsonObject.getString("crdHrs"));
        setContactHrs(jsonObject.getString("contactHrs"));
        setTime(jsonObject.getString("time"));
        setInstructor(jsonObject.getString("instructor"));
        setRoom(jsonObject.getString("room"));
        setRegDate(jsonObject.getString("regDate"));
        setCourseEdition(jsonObject.getString("courseEdition"));
        // getBoolean accepts a JSON boolean or the text true or false; any other value throws
        // rather than falling back to false.
        setMainActivity(jsonObject.getBoolean("mainActivity"));
        setHasHomework(jsonObject.getBoolean("hasHomework"));
        setCourseStatus(jsonObject.getString("courseStatus"));
        setInstrcutorId(jsonObject.getString("instrcutorId"));
        setHwContentName(jsonObject.getString("hwContentName"));
        setHwContentId(jsonObject.getString("hwContentId"));
        // Returning this rather than a new object lets a caller write new
        // HomeWorksEntity().getProperties(json) and keep the result.
        return this;
    }

    public String getCampusDesc() {
        return campusDesc;
    }

    public void setCampusDesc(String campusDesc) {
        this.campusDesc = campusDesc;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCrdHrs() {
        return crdHrs;
    }

    public void setCrdHrs(String crdHrs) {
        this.crdHrs = crdHrs;
    }

    public String getContactHrs() {
        return contactHrs;
    }

    public void setContactHrs(String contactHrs) {
        this.contactHrs = contactHrs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public boolean isMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(boolean mainActivity) {
        this.mainActivity = mainActivity;
    }

    public boolean isHasHomework() {
        return hasHomework;
    }

    public void setHasHomework(boolean hasHomework) {
        this.hasHomework = hasHomework;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getInstrcutorId() {
        return instrcutorId;
    }

    public void setInstrcutorId(String instrcutorId) {
        this.instrcutorId = instrcutorId;
    }

    public String getHwContentName() {
        return hwContentName;
    }

    public void setHwContentName(String hwContentName) {
        this.hwContentName = hwContentName;
    }

    public String getHwContentId() {
        return hwContentId;
    }

    public void setHwContentId(String hwContentId) {
        this.hwContentId = hwContentId;
    }
}
