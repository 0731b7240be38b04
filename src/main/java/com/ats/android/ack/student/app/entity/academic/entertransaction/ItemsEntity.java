/*
 * Holds one item option read from JSON: a code, a description and a start and end semester, all
 * kept as strings. getProperties fills the fields directly from required keys and returns the same
 * instance. The class is Serializable, so instances can be written out with Java serialization.
 */
package com.ats.android.ack.student.app.entity.academic.entertransaction;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * serialVersionUID is fixed at 1, so a stream written before the field layout changed is still
 * accepted; any field missing from it stays at its default value.
 */
public class ItemsEntity extends JsonEntity<ItemsEntity> implements Serializable {
    private static final long serialVersionUID = 1L;
    private String itemCode;
    private String itemDesc;
    private String semester;
    private String endSemester;

    @Override
    public ItemsEntity getProperties(JSONObject obj) throws JSONException {
        this.itemCode = obj.getString("itemCode");
        this.itemDesc = obj.getString("itemDesc");
        this.semester = obj.getString("semester");
        this.endSemester = obj.getString("endSemester");

        return this;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getEndSemester() {
        return endSemester;
    }

    public void setEndSemester(String endSemester) {
        this.endSemester = endSemester;
    }
}
