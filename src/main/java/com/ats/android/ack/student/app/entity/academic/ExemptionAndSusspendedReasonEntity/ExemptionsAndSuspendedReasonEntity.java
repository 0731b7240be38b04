/*
 * Maps one exemption or suspension record from a JSON object into a plain holder. It reads seven
 * string fields and a nested array of detail records. getProperties fills the fields in place and
 * returns the same instance, so a caller can create and populate it in one expression. The detail
 * list starts empty, and each parsed detail entity is appended to it.
 */
package com.ats.android.ack.student.app.entity.academic.ExemptionAndSusspendedReasonEntity;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExemptionsAndSuspendedReasonEntity extends JsonEntity<ExemptionsAndSuspendedReasonEntity> {
    private String excemptionNo;
    private String sponserId;
    private String startSemester;
    private String startSemesterDesc;
    private String endSemester;
    private String endSemesterDesc;
    private String excemptionDesc;
    /**
     * Created empty at construction so getProperties can append without a null check; getList
     * hands out this same list, not a copy.
     */
    private List<ExemptionsAndSuspendedReasonDetailsEntity> list = new ArrayList<>();

    @Override
    public ExemptionsAndSuspendedReasonEntity getProperties(JSONObject obj) throws JSONException {
        setExcemptionNo(obj.getString("excemptionNo"));
        setSponserId(obj.getString("sponserId"));
        setStartSemester(obj.getString("startSemester"));
        setStartSemesterDesc(obj.getString("startSemesterDesc"));
        setEndSemester(obj.getString("endSemester"));
        setEndSemesterDesc(obj.getString("endSemesterDesc"));
        setExcemptionDesc(obj.getString("excemptionDesc"));

        // The array is looked up again on every pass and its length is re-read each time; a
        // missing or non-array value throws before any detail is added. An empty array leaves the
        // list as it was.
        for(int position=0; position<obj.getJSONArray("exemptionsAndSuspendedReasonDetails").length(); position++){
            // Details are appended, never replacing earlier ones. Calling getProperties twice on
            // one instance with a two-item array leaves four entries.
            getList().add(new ExemptionsAndSuspendedReasonDetailsEntity().getProperties(obj.getJSONArray("exemptionsAndSuspendedReasonDetails").getJSONObject(position)));
        }

        return this;
    }

    public String getExcemptionNo() {
        return excemptionNo;
    }

    public void setExcemptionNo(String excemptionNo) {
        this.excemptionNo = excemptionNo;
    }

    public String getSponserId() {
        return sponserId;
    }

    public void setSponserId(String sponserId) {
        this.sponserId = sponserId;
    }

    public String getStartSemester() {
        return startSemester;
    }

    public void setStartSemester(String startSemester) {
        this.startSemester = startSemester;
    }

    public String getStartSemesterDesc() {
        return startSemesterDesc;
    }

    public void setStartSemesterDesc(String startSemesterDesc) {
        this.startSemesterDesc = startSemesterDesc;
    }

    public String getEndSemester() {
        return endSemester;
    }

    public void setEndSemester(String endSemester) {
        this.endSemester = endSemester;
    }

    public String getEndSemesterDesc() {
        return endSemesterDesc;
    }

    public void setEndSemesterDesc(String endSemesterDesc) {
        this.endSemesterDesc = endSemesterDesc;
    }

    public String getExcemptionDesc() {
        return excemptionDesc;
    }

    public void setExcemptionDesc(String excemptionDesc) {
        this.excemptionDesc = excemptionDesc;
    }

    public List<ExemptionsAndSuspendedReasonDetailsEntity> getList() {
        return list;
    }

    /**
     * Replaces the list reference outright; later getProperties calls append to whatever list was
     * passed in here.
     */
    public void setList(List<ExemptionsAndSuspendedReasonDetailsEntity> list) {
        this.list = list;
    }
}
