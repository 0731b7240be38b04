/*
 * Maps one academic transaction row from JSON to its semester, description and date, all as text,
 * with getters generated by Lombok.
 */
package com.ats.android.ack.student.app.entity.academic.transactions;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

/** One row of the student's academic transactions (ApiAcademicHandler.academicTransactions). */
@Getter
public class AcademicEntity extends JsonEntity<AcademicEntity> {
    private String semester;
    private String transactionDesc;
    private String transactionDate;

    @Override
    public AcademicEntity getProperties(JSONObject jsonObject) throws JSONException {
        // optString keeps the parse going when a key is missing by storing an empty string. The
        // date is neither parsed nor checked.
        this.semester = jsonObject.optString("semester");
        this.transactionDesc = jsonObject.optString("transactionDesc");
        this.transactionDate = jsonObject.optString("transactionDate");
        return this;
    }
}
