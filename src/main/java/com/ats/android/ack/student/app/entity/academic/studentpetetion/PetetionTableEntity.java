/*
 * Represents one petition request row parsed from JSON, covering its type, parties, status, texts,
 * dates, task and attachment details. getProperties reads twenty-two strings with getString and
 * two flags with getBoolean, stores each through its setter and returns the same instance. The
 * getters and is-accessors give the values back unchanged. The two booleans are the only non-text
 * fields, so delete and attachment state can be tested directly, while codes, index and dates need
 * converting by whoever uses them.
 */
package com.ats.android.ack.student.app.entity.academic.studentpetetion;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PetetionTableEntity extends JsonEntity<PetetionTableEntity> {

    /**
     * Codes and their descriptions come in pairs (requestType/requestTypeDesc,
     * partieCode/partieCodeDesc, statusCode/statusCodeDesc). Each is read from its own key, with
     * no check that the pair agrees.
     */
    private String requestSeq;
    private String requestType;
    private String requestTypeDesc;
    private String studentId;
    private String semester;
    private String partieCode;
    private String partieCodeDesc;
    private String statusCode;
    private String statusCodeDesc;
    private String studentText;
    private String partieText;
    private String executionDate;
    private String executionUser;
    private String entryDate;
    private String lastUpdateDate;
    private String fileName;
    private String taskNo;
    private String taskDesc;
    /**
     * index is held as a string, so it compares as text: under String.compareTo, "10" sorts before
     * "9" unless it is converted to a number first.
     */
    private String index;
    /**
     * The primitive flags default to false until getProperties sets them, while the string fields
     * default to null.
     */
    private boolean enableDelete;
    private String stdDetail;
    private String entrySemster;
    private String attachName;
    private boolean attach;

    /**
     * Fills and returns this instance. Every key is required, and the first missing or unreadable
     * one throws JSONException and aborts the rest, so fields read earlier keep their new values.
     * The order of calls matters only in that case: statusCodeDesc is read before statusCode, so a
     * missing "statusCode" still leaves the new description beside an old code.
     */
    @Override
    public PetetionTableEntity getProperties(JSONObject jsonObject) throws JSONException {

        this.setRequestSeq(jsonObject.getString("requestSeq"));
        this.setRequestType(jsonObject.getString("requestType"));
        this.setRequestTypeDesc(jsonObject.getString("requestTypeDesc"));
        this.setStudentId(jsonObject.getString("studentId"));
        this.setSemester(jsonObject.getString("semester"));
        this.setPartieCode(jsonObject.getString("partieCode"));
        this.setPartieCodeDesc(jsonObject.getString("partieCodeDesc"));
        this.setStatusCodeDesc(jsonObject.getString("statusCodeDesc"));
        this.setStatusCode(jsonObject.getString("statusCode"));
        this.setStudentText(jsonObject.getString("studentText"));
        this.setPartieText(jsonObject.getString("partieText"));
        this.setExecutionDate(jsonObject.getString("executionDate"));
        this.setExecutionUser(jsonObject.getString("executionUser"));
        this.setEntryDate(jsonObject.getString("entryDate"));
        this.setLastUpdateDate(jsonObject.getString("lastUpdateDate"));
        this.setFileName(jsonObject.getString("fileName"));
        this.setTaskNo(jsonObject.getString("taskNo"));
        this.setTaskDesc(jsonObject.getString("taskDesc"));
        this.setIndex(jsonObject.getString("index"));
        // getBoolean throws JSONException unless the value is a boolean or a string readable as
        // true or false, so a numeric 0 or 1 here aborts parsing.
        this.setEnableDelete(jsonObject.getBoolean("enableDelete"));
        this.setStdDetail(jsonObject.getString("stdDetail"));
        // The key is "entrySemster" exactly as written, and any other spelling makes getString
        // throw.
        this.setEntrySemster(jsonObject.getString("entrySemster"));
        this.setAttachName(jsonObject.getString("attachName"));
        // attach is read independently of attachName, so the flag and the name are not checked
        // against each other, and a true flag does not guarantee a usable attachName.
        this.setAttach(jsonObject.getBoolean("attach"));

        return this;
    }


    public String getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(String requestSeq) {
        this.requestSeq = requestSeq;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestTypeDesc() {
        return requestTypeDesc;
    }

    public void setRequestTypeDesc(String requestTypeDesc) {
        this.requestTypeDesc = requestTypeDesc;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getPartieCode() {
        return partieCode;
    }

    public void setPartieCode(String partieCode) {
        this.partieCode = partieCode;
    }

    public String getPartieCodeDesc() {
        return partieCodeDesc;
    }

    public void setPartieCodeDesc(String partieCodeDesc) {
        this.partieCodeDesc = partieCodeDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCodeDesc() {
        return statusCodeDesc;
    }

    public void setStatusCodeDesc(String statusCodeDesc) {
        this.statusCodeDesc = statusCodeDesc;
    }

    public String getStudentText() {
        return studentText;
    }

    public void setStudentText(String studentText) {
        this.studentText = studentText;
    }

    public String getPartieText() {
        return partieText;
    }

    public void setPartieText(String partieText) {
        this.partieText = partieText;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public String getExecutionUser() {
        return executionUser;
    }

    public void setExecutionUser(String executionUser) {
        this.executionUser = executionUser;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public String getStdDetail() {
        return stdDetail;
    }

    public void setStdDetail(String stdDetail) {
        this.stdDetail = stdDetail;
    }

    public String getEntrySemster() {
        return entrySemster;
    }

    public void setEntrySemster(String entrySemster) {
        this.entrySemster = entrySemster;
    }

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public boolean isAttach() {
        return attach;
    }

    public void setAttach(boolean attach) {
        this.attach = attach;
    }


}
