/*
 * Holds one service entry of seven strings read from a JSON object; CategoriesServicesBean creates
 * one per element of its listOfUserService array and appends it to its list.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserServicesBean extends JsonEntity<UserServicesBean> implements Serializable {


    private String serviceCode;
    private String serviceDescAr;
    private String serviceDescEn;
    /**
     * Kept exactly as the JSON string; nothing here checks or parses it as a URL.
     */
    private String url;
    private String relatedSemesterType;
    private String serviceIcon;
    private String serviceStyle;

    /**
     * All seven keys are required: getString throws JSONException on a missing key, and fields
     * assigned before it keep their values. The exception escapes before CategoriesServicesBean
     * calls add, so a partly filled bean from a failed call never reaches that list. Returns this
     * for chaining onto the constructor.
     */
    @Override
    public UserServicesBean getProperties(JSONObject jsonObject) throws JSONException {

        this.setServiceCode(jsonObject.getString("serviceCode"));
        this.setServiceDescAr(jsonObject.getString("serviceDescAr"));
        this.setServiceDescEn(jsonObject.getString("serviceDescEn"));
        this.setUrl(jsonObject.getString("url"));
        this.setRelatedSemesterType(jsonObject.getString("relatedSemesterType"));
        this.setServiceIcon(jsonObject.getString("serviceIcon"));
        this.setServiceStyle(jsonObject.getString("serviceStyle"));


        return this;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceDescAr() {
        return serviceDescAr;
    }

    public void setServiceDescAr(String serviceDescAr) {
        this.serviceDescAr = serviceDescAr;
    }

    public String getServiceDescEn() {
        return serviceDescEn;
    }

    public void setServiceDescEn(String serviceDescEn) {
        this.serviceDescEn = serviceDescEn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRelatedSemesterType() {
        return relatedSemesterType;
    }

    public void setRelatedSemesterType(String relatedSemesterType) {
        this.relatedSemesterType = relatedSemesterType;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceStyle() {
        return serviceStyle;
    }

    public void setServiceStyle(String serviceStyle) {
        this.serviceStyle = serviceStyle;
    }

}
