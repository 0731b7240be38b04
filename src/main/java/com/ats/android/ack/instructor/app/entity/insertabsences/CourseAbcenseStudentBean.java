/*
 * Maps one student's row in an absence list from JSON: identity and email, absence and excuse
 * state held both as text and as booleans, a note, an absence percentage and status codes.
 * AbsenceWrapperBean creates one instance per element of its courseStudents array. It calls
 * getProperties on each, which reads every key with getString or getBoolean and returns the same
 * instance.
 */
package com.ats.android.ack.instructor.app.entity.insertabsences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseAbcenseStudentBean extends JsonEntity<CourseAbcenseStudentBean> implements Serializable {

    @Expose
    private String studentId;

    @Expose
    private String studentName;

    @Expose
    private String email;

    @Expose
    private String excued;

    @Expose
    private String abcense;

    @Expose
    private boolean isAbcense;

    @Expose
    private boolean isExcused;

    @Expose
    private String note;

    /**
     * The percentage is kept as received text; parse it before any arithmetic.
     */
    @Expose
    private String absencePercent;

    @Expose
    private String statusCode;

    @Expose
    private String courseStatus;

    @Expose
    private String regAbsence;

    /**
     * All twelve keys are read with throwing getters. One missing key aborts this row with
     * JSONException, and the wrapper's loop with it.
     */
    @Override
    public CourseAbcenseStudentBean getProperties(JSONObject jsonObject) throws JSONException {
        setStudentId(jsonObject.getString("studentId"));
        setStudentName(jsonObject.getString("studentName"));
        setEmail(jsonObject.getString("email"));
        setExcued(jsonObject.getString("excued"));
        // The text form of the absence is assigned directly, while the next line sets the boolean
        // form through the boolean overload of setAbcense. The two values are stored
        // independently, and nothing here ties one to the other.
        abcense = jsonObject.getString("abcense");
        setAbcense(jsonObject.getBoolean("isAbcense"));
        setExcused(jsonObject.getBoolean("isExcused"));
        // A note whose text is exactly "null" is stored as an empty string, so getNote returns ""
        // instead of that word. Any other text, including an empty one, is kept as is, and the key
        // is still required.
        setNote(!jsonObject.getString("note").equals("null") ? jsonObject.getString("note") : "");
        setAbsencePercent(jsonObject.getString("absencePercent"));
        setStatusCode(jsonObject.getString("statusCode"));
        setCourseStatus(jsonObject.getString("courseStatus"));
        setRegAbsence(jsonObject.getString("regAbsence"));
        return this;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExcued() {
        return excued;
    }

    public void setExcued(String excued) {
        this.excued = excued;
    }

    public String getAbcense() {
        return abcense;
    }

    public void setAbcense(String abcense) {
        this.abcense = abcense;
    }

    public boolean isAbcense() {
        return isAbcense;
    }

    /**
     * Overload of setAbcense(String) that writes the boolean field instead. The argument's type
     * alone decides which of the two fields changes.
     */
    public void setAbcense(boolean abcense) {
        isAbcense = abcense;
    }

    public boolean isExcused() {
        return isExcused;
    }

    public void setExcused(boolean excused) {
        isExcused = excused;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAbsencePercent() {
        return absencePercent;
    }

    public void setAbsencePercent(String absencePercent) {
        this.absencePercent = absencePercent;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getRegAbsence() {
        return regAbsence;
    }

    public void setRegAbsence(String regAbsence) {
        this.regAbsence = regAbsence;
    }

}
