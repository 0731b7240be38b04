/*
 * Holds the current, previous, registration, mark and year semester codes with their descriptions,
 * filled from one JSONObject by getProperties; Lombok supplies the accessors.
 */
package com.ats.android.ack.student.app.entity.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

@Getter
@Setter
public class SemesterEntity extends JsonEntity<SemesterEntity> implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable after changes that keep the fields
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String currentSemester;
    private String currentSemesterDesc;
    private String prevSemester;
    private String prevSemesterDesc;
    private String regSemester;
    private String regSemesterDesc;
    private String markSemester;
    private String markSemesterDesc;
    private String yearSemester;
    private String yearSemesterDesc;

    /**
     * Every key read here is required; a missing one throws JSONException after the earlier fields
     * in the sequence have already been overwritten. The instance is updated in place and
     * returned.
     */
    @Override
    public SemesterEntity getProperties(JSONObject object) throws JSONException {

        currentSemester = object.getString("currentSemester");
        currentSemesterDesc = object.getString("currentSemesterDesc");
        prevSemester = object.getString("prevSemester");
        prevSemesterDesc = object.getString("prevSemesterDesc");
        regSemester = object.getString("regSemester");
        regSemesterDesc = object.getString("regSemesterDesc");
        markSemester = object.getString("markSemester");
        markSemesterDesc = object.getString("markSemesterDesc");
        yearSemester = object.getString("yearSemester");
        yearSemester = object.getString("yearSemester");
        yearSemesterDesc = object.getString("yearSemesterDesc");

        return this;
    }

}
