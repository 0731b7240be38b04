/*
 * Holds one category parsed from a JSON object: seven string fields plus a list of
 * UserServicesBean entries. getProperties reads every string key with getString, then walks the
 * listOfUserService array, building a fresh UserServicesBean for each element and appending it.
 * SessionInfoBean calls it once per element of its own listOfCategoriesServices array.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesServicesBean extends JsonEntity<CategoriesServicesBean> implements Serializable {


    private String categoryCode;
    private String categoryDesc;
    private String categoryDescS;
    private String categoryDetailsAr;
    private String categoryDetailsEn;
    private String categoryImageAr;
    private String categoryImageEn;
    /**
     * Starts as an empty ArrayList so getProperties can append without a null check; if
     * setListOfUserService is given null, the next getProperties call fails with
     * NullPointerException on the first element.
     */
    private List<UserServicesBean> listOfUserService = new ArrayList<UserServicesBean>();

    /**
     * The seven string keys and the listOfUserService array are all required. A missing key makes
     * getString or getJSONArray throw JSONException, and fields set before the failing key stay
     * set. Returns this, so callers can write new CategoriesServicesBean().getProperties(obj).
     */
    @Override
    public CategoriesServicesBean getProperties(JSONObject jsonObject) throws JSONException {

        this.setCategoryCode(jsonObject.getString("categoryCode"));
        this.setCategoryDesc(jsonObject.getString("categoryDesc"));
        this.setCategoryDescS(jsonObject.getString("categoryDescS"));
        this.setCategoryDetailsAr(jsonObject.getString("categoryDetailsAr"));
        this.setCategoryDetailsEn(jsonObject.getString("categoryDetailsEn"));
        this.setCategoryImageAr(jsonObject.getString("categoryImageAr"));
        this.setCategoryImageEn(jsonObject.getString("categoryImageEn"));
        this.setCategoryCode(jsonObject.getString("categoryCode"));

        // Elements are appended, not swapped in. A fresh bean given a three-element array ends
        // with three entries, while a second call on the same bean would end with six. An empty
        // array leaves the list as it was.
        for (int i = 0; i < jsonObject.getJSONArray("listOfUserService").length(); i++) {
            this.getListOfUserService().add(new UserServicesBean().getProperties(jsonObject.getJSONArray("listOfUserService").getJSONObject(i)));
        }

        return this;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getCategoryDescS() {
        return categoryDescS;
    }

    public void setCategoryDescS(String categoryDescS) {
        this.categoryDescS = categoryDescS;
    }

    public String getCategoryDetailsAr() {
        return categoryDetailsAr;
    }

    public void setCategoryDetailsAr(String categoryDetailsAr) {
        this.categoryDetailsAr = categoryDetailsAr;
    }

    public String getCategoryDetailsEn() {
        return categoryDetailsEn;
    }

    public void setCategoryDetailsEn(String categoryDetailsEn) {
        this.categoryDetailsEn = categoryDetailsEn;
    }

    public String getCategoryImageAr() {
        return categoryImageAr;
    }

    public void setCategoryImageAr(String categoryImageAr) {
        this.categoryImageAr = categoryImageAr;
    }

    public String getCategoryImageEn() {
        return categoryImageEn;
    }

    public void setCategoryImageEn(String categoryImageEn) {
        this.categoryImageEn = categoryImageEn;
    }

    public List<UserServicesBean> getListOfUserService() {
        return listOfUserService;
    }

    public void setListOfUserService(List<UserServicesBean> listOfUserService) {
        this.listOfUserService = listOfUserService;
    }
}
