/*
 * Holds a semester's code, description and date strings, and works out whether the semester has
 * ended by comparing the server date with the end date. getProperties must store both dates before
 * checkIfSemesterFinished runs, because the check parses the stored fields. Unlike the other
 * entities here, it does not implement Serializable.
 */
package com.ats.android.ack.student.app.entity.registration.schadule;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentSemesterEntityNew extends JsonEntity<StudentSemesterEntityNew> {

    private String semester;
    private String semesterDesc;
    private String semesterStartDate;
    private String semesterEndDate;
    private String serverDate;
    /**
     * Starts false. The check only ever sets it to true and never resets it to false.
     */
    private boolean semesterFinished;

    @Override
    public StudentSemesterEntityNew getProperties(JSONObject object) throws JSONException {

        setSemester(object.getString("semester"));
        setSemesterDesc(object.getString("semesterDesc"));
        setSemesterStartDate(object.getString("semesterStartDate"));
        setSemesterEndDate(object.getString("semesterEndDate"));
        setServerDate(object.getString("serverDate"));

        checkIfSemesterFinished();

        return this;
    }

    private void checkIfSemesterFinished() {
        try {
            // Dates are parsed as dd/MM/yyyy at midnight, so a server date equal to the end date
            // is not after it and leaves the flag false; only a later day sets it.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date dateTwo = dateFormat.parse(semesterEndDate);
            Date dateOne = dateFormat.parse(serverDate);

            if (dateOne.after(dateTwo))
                semesterFinished = true;

        } catch (Exception e) {
            // Unparseable date text ends the check with the stack trace printed and the flag left
            // as it was.
            e.printStackTrace();
        }
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public String getSemesterStartDate() {
        return semesterStartDate;
    }

    public void setSemesterStartDate(String semesterStartDate) {
        this.semesterStartDate = semesterStartDate;
    }

    public String getSemesterEndDate() {
        return semesterEndDate;
    }

    public void setSemesterEndDate(String semesterEndDate) {
        this.semesterEndDate = semesterEndDate;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public boolean isSemesterFinished() {
        return semesterFinished;
    }

    /**
     * This boolean overload of setServerDate writes semesterFinished, not serverDate; Java picks
     * it over the String version by argument type.
     */
    public void setServerDate(boolean semesterFinished) {
        this.semesterFinished = semesterFinished;
    }
}
