/*
 * Describes one major change request: the semester, the old and new faculty, major, campus, plan,
 * degree and study values with their names, plus the request's sequence, status and the process
 * and deleted flags. getProperties copies them from a single JSONObject into this instance and
 * returns it, and the Lombok accessors read them back.
 */
package com.ats.android.ack.student.app.entity.major;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not Serializable, unlike MajorEntity, so it cannot be passed where java.io.Serializable is
 * required.
 */
@Getter
@Setter
public class GetMajorChangeRequestsEntity extends JsonEntity<GetMajorChangeRequestsEntity> {

    private String semester;
    private String oldFaculty;
    private String oldFacultyName;
    private String newFaculty;
    private String newFacultyName;
    private String oldMajor;
    private String oldMajorName;
    private String oldCampus;
    private String oldCampusName;
    private String oldPlanType;
    private String oldPlanEdition;
    private String newMajor;
    private String newMajorName;
    private String oldDegreeCode;
    private String oldDegreeCodeName;
    private String newDegreeCode;
    private String newDegreeCodeName;
    private String newCampus;
    private String newCampusName;
    private String newPlanType;
    private String newPlanEdition;
    private String requestSeq;
    private String requestStatus;
    private boolean process;
    private boolean deleted;
    private String index;
    private String semesterDesc;
    private String oldStudy;
    private String oldStudyDesc;
    private String newStudy;
    private String newStudyDesc;

    /**
     * Every key read here except newMajor is required, and a missing one throws JSONException. The assignments run
     * top to bottom, so a failure leaves earlier fields updated and later ones unchanged.
     * getBoolean also throws unless the value is a JSON boolean or the text "true"/"false".
     * Numeric codes are stored as their text form.
     */
    @Override
    public GetMajorChangeRequestsEntity getProperties(JSONObject object) throws JSONException {
        semester = object.getString("semester");
        oldFaculty = object.getString("oldFaculty");
        oldFacultyName = object.getString("oldFacultyName");
        newFaculty = object.getString("newFaculty");
        newFacultyName = object.getString("newFacultyName");
        oldMajor = object.getString("oldMajor");
        oldMajorName = object.getString("oldMajorName");
        oldCampus = object.getString("oldCampus");
        oldCampusName = object.getString("oldCampusName");
        oldPlanType = object.getString("oldPlanType");
        oldPlanEdition = object.getString("oldPlanEdition");
        // The fallback is the field's own value, so when the key is absent a new instance keeps
        // null, and an instance reused for a second request keeps the first request's newMajor
        // instead of clearing it.
        newMajor = object.optString("newMajor", newMajor);
        newMajorName = object.getString("newMajorName");
        oldDegreeCode = object.getString("oldDegreeCode");
        oldDegreeCodeName = object.getString("oldDegreeCodeName");
        newDegreeCode = object.getString("newDegreeCode");
        newDegreeCodeName = object.getString("newDegreeCodeName");
        newCampus = object.getString("newCampus");
        newCampusName = object.getString("newCampusName");
        newPlanType = object.getString("newPlanType");
        newPlanEdition = object.getString("newPlanEdition");
        requestSeq = object.getString("requestSeq");
        process = object.getBoolean("process");
        deleted = object.getBoolean("deleted");
        index = object.getString("index");
        semesterDesc = object.getString("semesterDesc");
        oldStudy = object.getString("oldStudy");
        oldStudyDesc = object.getString("oldStudyDesc");
        newStudy = object.getString("newStudy");
        newStudyDesc = object.getString("newStudyDesc");
        // Read last although declared earlier, so if any earlier key is missing this field keeps
        // whatever a previous parse left.
        requestStatus = object.getString("requestStatus");

        // Returns the same changed instance rather than a new object.
        return this;

    }
}
