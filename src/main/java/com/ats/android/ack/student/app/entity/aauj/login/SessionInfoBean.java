/*
 * Holds session data parsed from a JSON object: eleven strings, an optional SemesterBean and a
 * list of CategoriesServicesBean, each of which in turn holds a list of UserServicesBean. The
 * constructor provides an empty SemesterBean and an empty list. getProperties then sets the
 * strings, replaces the semester bean only if its key is present and not null, and appends one
 * parsed category per array element. LoginEntity creates one of these from its sessionInfoBean
 * member.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInfoBean extends JsonEntity<SessionInfoBean> implements Serializable {


    private String defaultRole;
    private String keyType;
    private String pass;
    private String webEnabled;
    private String userId;
    private String username;
    private String currentLocale;
    private String pageDirection;
    private String intCurrentLocale;
    private String primaryLang;
    /**
     * Stored as the raw string from the JSON; nothing here converts it to a number.
     */
    private String defaultUploadFileSize;
    private SemesterBean semesterBean;
    private List<CategoriesServicesBean> listOfCategoriesServices;


    /**
     * These defaults make getSemesterBean() and getListOfCategoriesServices() return non-null
     * objects before parsing, and when the semesterBean key is absent.
     */
    public SessionInfoBean() {
        this.semesterBean = new SemesterBean();
        this.listOfCategoriesServices = new ArrayList<CategoriesServicesBean>();
    }

    /**
     * The eleven string keys and the listOfCategoriesServices array are required. A missing one
     * throws JSONException, and by then the strings read earlier, and possibly the semester bean,
     * are already set. Returns this so it can be chained onto new SessionInfoBean().
     */
    @Override
    public SessionInfoBean getProperties(JSONObject jsonObject) throws JSONException {

        this.setDefaultRole(jsonObject.getString("defaultRole"));
        this.setKeyType(jsonObject.getString("keyType"));
        this.setPass(jsonObject.getString("pass"));
        this.setWebEnabled(jsonObject.getString("webEnabled"));
        this.setUserId(jsonObject.getString("userId"));
        this.setUsername(jsonObject.getString("username"));
        this.setCurrentLocale(jsonObject.getString("currentLocale"));
        this.setPageDirection(jsonObject.getString("pageDirection"));
        this.setIntCurrentLocale(jsonObject.getString("intCurrentLocale"));
        this.setPrimaryLang(jsonObject.getString("primaryLang"));
        this.setDefaultUploadFileSize(jsonObject.getString("defaultUploadFileSize"));

        // isNull covers both a missing key and JSON null, so in either case the empty default
        // SemesterBean stays.
        if (!jsonObject.isNull("semesterBean")) {
            this.setSemesterBean(new SemesterBean().getProperties(jsonObject.getJSONObject("semesterBean")));
        }

        // Each element becomes a new CategoriesServicesBean appended to the existing list, and
        // that bean parses its own nested service list. Calling this twice on one instance keeps
        // both sets: two elements parsed twice gives four entries. Any element missing a required
        // key stops the loop with JSONException, and the categories added before it remain.
        for (int i = 0; i < jsonObject.getJSONArray("listOfCategoriesServices").length(); i++) {
            this.listOfCategoriesServices.add(new CategoriesServicesBean().getProperties(jsonObject.getJSONArray("listOfCategoriesServices").getJSONObject(i)));

        }
        return this;
    }

    public String getDefaultRole() {
        return defaultRole;
    }

    public void setDefaultRole(String defaultRole) {
        this.defaultRole = defaultRole;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getWebEnabled() {
        return webEnabled;
    }

    public void setWebEnabled(String webEnabled) {
        this.webEnabled = webEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public String getPageDirection() {
        return pageDirection;
    }

    public void setPageDirection(String pageDirection) {
        this.pageDirection = pageDirection;
    }

    public String getIntCurrentLocale() {
        return intCurrentLocale;
    }

    public void setIntCurrentLocale(String intCurrentLocale) {
        this.intCurrentLocale = intCurrentLocale;
    }

    public String getPrimaryLang() {
        return primaryLang;
    }

    public void setPrimaryLang(String primaryLang) {
        this.primaryLang = primaryLang;
    }

    public String getDefaultUploadFileSize() {
        return defaultUploadFileSize;
    }

    public void setDefaultUploadFileSize(String defaultUploadFileSize) {
        this.defaultUploadFileSize = defaultUploadFileSize;
    }

    public SemesterBean getSemesterBean() {
        return semesterBean;
    }

    public void setSemesterBean(SemesterBean semesterBean) {
        this.semesterBean = semesterBean;
    }

    public List<CategoriesServicesBean> getListOfCategoriesServices() {
        return listOfCategoriesServices;
    }

    public void setListOfCategoriesServices(List<CategoriesServicesBean> listOfCategoriesServices) {
        this.listOfCategoriesServices = listOfCategoriesServices;
    }



}
