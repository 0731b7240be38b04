/*
 * Describes one selectable major with its degree, plan, study type, campus and faculty codes,
 * filled in place from a JSONObject by getProperties and returned.
 */
package com.ats.android.ack.student.app.entity.major;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

@Getter
@Setter
public class MajorEntity extends JsonEntity<MajorEntity> implements Serializable {

    private String majorNo;
    private String majorName;
    private String degreeCode;
    private String planType;
    private String planEdition;
    private String degreeDesc;
    private String index;
    private String studyType;
    private String studyTypeDesc;
    private String campus;
    private String campusName;
    private String facultyNo;

    /**
     * The explicit value keeps serialized copies readable across changes that leave the twelve
     * string fields compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All twelve keys are required; a missing one throws JSONException partway, leaving the fields
     * before it updated and the rest unchanged.
     */
    @Override
    public MajorEntity getProperties(JSONObject object) throws JSONException {

        majorNo = object.getString("majorNo");
        majorName = object.getString("majorName");
        degreeCode = object.getString("degreeCode");
        planType = object.getString("planType");
        planEdition = object.getString("planEdition");
        degreeDesc = object.getString("degreeDesc");
        index = object.getString("index");
        studyType = object.getString("studyType");
        studyTypeDesc = object.getString("studyTypeDesc");
        campus = object.getString("campus");
        campusName = object.getString("campusName");
        facultyNo = object.getString("facultyNo");

        return this;
    }

}
