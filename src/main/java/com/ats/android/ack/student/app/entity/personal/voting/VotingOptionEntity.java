/*
 * Holds one answer option of a poll, read from a JSON object: its id, Arabic and English text, an
 * item value, a color, the result, two percentage values and a width, all kept as strings.
 * getProperties assigns the nine fields directly and returns the same instance, which lets
 * VotingEntity create and fill each option in one expression while looping over its option array.
 * The remaining methods only read and write single fields.
 */
package com.ats.android.ack.student.app.entity.personal.voting;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingOptionEntity extends JsonEntity<VotingOptionEntity> implements Serializable {

    /**
     * The fixed serialVersionUID matters because VotingEntity, itself Serializable, holds these
     * options in its list.
     */
    private static final long serialVersionUID = 1L;

    private String optionId;
    private String optionAr;
    private String optionsItem;
    private String optionEn;
    private String color;
    private String result;
    /**
     * percentage and displayPercentage are separate values taken from the JSON; neither is
     * computed here from result or from the other.
     */
    private String percentage;
    private String displayPercentage;
    private String width;

    /**
     * All nine keys are required; an absent one throws JSONException, which also ends the
     * enclosing VotingEntity parse because that caller does not catch it.
     */
    @Override
    public VotingOptionEntity getProperties(JSONObject jsonObject) throws JSONException {
        optionId = jsonObject.getString("optionId");
        optionAr = jsonObject.getString("optionAr");
        optionsItem = jsonObject.getString("optionsItem");
        optionEn = jsonObject.getString("optionEn");
        color = jsonObject.getString("color");
        result = jsonObject.getString("result");
        percentage = jsonObject.getString("percentage");
        displayPercentage = jsonObject.getString("displayPercentage");
        width = jsonObject.getString("width");
        return this;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionAr() {
        return optionAr;
    }

    public void setOptionAr(String optionAr) {
        this.optionAr = optionAr;
    }

    public String getOptionsItem() {
        return optionsItem;
    }

    public void setOptionsItem(String optionsItem) {
        this.optionsItem = optionsItem;
    }

    public String getOptionEn() {
        return optionEn;
    }

    public void setOptionEn(String optionEn) {
        this.optionEn = optionEn;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getDisplayPercentage() {
        return displayPercentage;
    }

    public void setDisplayPercentage(String displayPercentage) {
        this.displayPercentage = displayPercentage;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
