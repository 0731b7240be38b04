/*
 * Holds the top-level absence response for a student. getProperties reads the
 * studentHasAbceseCourse flag and converts each object in the listOfAbsenceCourses array into an
 * AbsenceCourseEntity, which in turn parses its own detail list, so one call on the root object
 * builds the whole tree.
 */
package com.ats.android.ack.student.app.entity.personal.absences;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentAbsenceBean extends JsonEntity<StudentAbsenceBean> {

    //"studentHasAbceseCourse": boolean
    //"listOfAbsenceCourses": AbsenceCourse[]

    private boolean studentHasAbceseCourse;
    /**
     * Starts empty so parsing can append directly, and the entries keep the JSON array's order.
     */
    private List<AbsenceCourseEntity> listOfAbsenceCourses = new ArrayList<>();

    @Override
    public StudentAbsenceBean getProperties(JSONObject object) throws JSONException {
        setStudentHasAbceseCourse(object.getBoolean("studentHasAbceseCourse"));
        // Each element must be a JSON object, because getJSONObject throws JSONException
        // otherwise. A failure in any nested course stops the loop, and the courses added before
        // it stay in the list.
        for (int i=0;i<object.getJSONArray("listOfAbsenceCourses").length();i++){
            getListOfAbsenceCourses().add(new AbsenceCourseEntity().getProperties(object.getJSONArray("listOfAbsenceCourses").getJSONObject(i)));
        }
        return this;
    }

    public boolean isStudentHasAbceseCourse() {
        return studentHasAbceseCourse;
    }

    public void setStudentHasAbceseCourse(boolean studentHasAbceseCourse) {
        this.studentHasAbceseCourse = studentHasAbceseCourse;
    }

    public List<AbsenceCourseEntity> getListOfAbsenceCourses() {
        return listOfAbsenceCourses;
    }

    public void setListOfAbsenceCourses(List<AbsenceCourseEntity> listOfAbsenceCourses) {
        this.listOfAbsenceCourses = listOfAbsenceCourses;
    }
}
