/*
 * Maps a JSON object to a semester code and its description. Lombok's @Getter supplies the getters
 * for both fields.
 */
package com.ats.android.ack.student.app.entity.academic.entertransaction;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

/** A semester that a postponement may start or end in. */
@Getter
public class PostponementSemestersEntity extends JsonEntity<PostponementSemestersEntity> {
    private String semester;
    private String semesterDesc;

    @Override
    public PostponementSemestersEntity getProperties(JSONObject jsonObject) throws JSONException {
        // optString does not throw on a missing key; it leaves an empty string, so the parse does
        // not fail.
        this.semester = jsonObject.optString("semester");
        this.semesterDesc = jsonObject.optString("semesterDesc");
        return this;
    }
}
