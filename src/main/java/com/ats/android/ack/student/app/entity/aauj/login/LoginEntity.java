/*
 * Top-level result of parsing a login JSON object, grouping four nested beans and a msgs string.
 * The constructor fills each bean slot with an empty instance. getProperties replaces a slot only
 * when its key is present and not JSON null, passing that member to the bean's own getProperties,
 * so the getters return the empty defaults for any section the object omits.
 */
package com.ats.android.ack.student.app.entity.aauj.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginEntity extends JsonEntity<LoginEntity> implements Serializable {


    private LoginBean loginBean;
    private SessionInfoBean sessionInfoBean;
    private StudentSessionBean studentSessionBean;
    private StaffSessionBean staffSessionBean;
    private String msgs;

    /**
     * With these defaults, callers can read through getLoginBean() and the other bean getters
     * without null checks even when the JSON lacks that section; msgs has no default and stays
     * null.
     */
    public LoginEntity() {
        this.loginBean = new LoginBean();
        this.sessionInfoBean = new SessionInfoBean();
        this.studentSessionBean = new StudentSessionBean();
        this.staffSessionBean = new StaffSessionBean();
    }

    /**
     * isNull is true for both an absent key and an explicit JSON null, so either case keeps the
     * current value. Each nested bean is fully parsed before its setter runs, so a JSONException
     * inside one leaves that slot unchanged while earlier slots already hold new beans.
     */
    @Override
    public LoginEntity getProperties(JSONObject jsonObject) throws JSONException {

        if (!jsonObject.isNull("loginBean")) {
            this.setLoginBean(new LoginBean().getProperties(jsonObject.getJSONObject("loginBean")));

        }
        if (!jsonObject.isNull("sessionInfoBean")) {
            this.setSessionInfoBean(new SessionInfoBean().getProperties(jsonObject.getJSONObject("sessionInfoBean")));

        }
        if (!jsonObject.isNull("studentSessionBean")) {
            this.setStudentSessionBean(new StudentSessionBean().getProperties(jsonObject.getJSONObject("studentSessionBean")));

        }
        if (!jsonObject.isNull("staffSessionBean")) {
            this.setStaffSessionBean(new StaffSessionBean().getProperties(jsonObject.getJSONObject("staffSessionBean")));

        }
        if (!jsonObject.isNull("msgs")) {
            this.setMsgs(jsonObject.getString("msgs"));
        }

        return this;
    }


    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public StudentSessionBean getStudentSessionBean() {
        return studentSessionBean;
    }

    public void setStudentSessionBean(StudentSessionBean studentSessionBean) {
        this.studentSessionBean = studentSessionBean;
    }

    public StaffSessionBean getStaffSessionBean() {
        return staffSessionBean;
    }

    public void setStaffSessionBean(StaffSessionBean staffSessionBean) {
        this.staffSessionBean = staffSessionBean;
    }

    public SessionInfoBean getSessionInfoBean() {
        return sessionInfoBean;
    }

    public void setSessionInfoBean(SessionInfoBean sessionInfoBean) {
        this.sessionInfoBean = sessionInfoBean;
    }

    public String getMsgs() {
        return msgs;
    }

    public void setMsgs(String msgs) {
        this.msgs = msgs;
    }

}
