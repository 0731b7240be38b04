/*
 * Holds six string fields read from a JSON object; LoginEntity builds one from its loginBean
 * member, and every field stays null until getProperties or a setter fills it.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBean extends JsonEntity<LoginBean> implements Serializable {


    private String defaultRole;
    private String keyType;
    private String pass;
    private String webEnabled;
    private String userId;
    private String username;

    /**
     * Each of the six keys is required: getString throws JSONException when a key is missing, and
     * fields assigned before that key keep their new values. Returns this so parsing can be
     * chained onto the constructor, as LoginEntity does.
     */
    @Override
    public LoginBean getProperties(JSONObject jsonObject) throws JSONException {

        this.setDefaultRole(jsonObject.getString("defaultRole"));
        this.setKeyType(jsonObject.getString("keyType"));
        this.setPass(jsonObject.getString("pass"));
        this.setWebEnabled(jsonObject.getString("webEnabled"));
        this.setUserId(jsonObject.getString("userId"));
        this.setUsername(jsonObject.getString("username"));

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

}
