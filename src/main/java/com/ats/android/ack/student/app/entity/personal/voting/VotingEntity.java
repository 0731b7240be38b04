/*
 * Holds one poll read from a JSON object: its id, Arabic and English subject, question and answer
 * text, start and end dates, status and delete flags, priority, total, and its list of options.
 * getProperties assigns the scalar fields directly, then builds one VotingOptionEntity per element
 * of the votingOptionTable array through that class's own getProperties, so a poll and its options
 * are parsed in a single pass. The option list is reached through getListOfOptionsEntity and
 * setListOfOptionsEntity rather than accessors named after the field.
 */
package com.ats.android.ack.student.app.entity.personal.voting;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingEntity extends JsonEntity<VotingEntity> implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String voteId;
    private String subjectVotingAr;
    private String subjectVotingEn;
    private String startDate;
    private String endDate;
    private boolean voteStatus;
    private String votePriority;
    private String answerVotingAr;
    private String answerVotingEn;
    private boolean deleteVoting;
    private String totalVoting;
    private String questionVotingAr;
    private String questionVotingEn;

    /**
     * Created empty at construction, so the getter returns an empty list, not null, for an entity
     * that was never filled.
     */
    private List<VotingOptionEntity> votingOptionTable = new ArrayList<VotingOptionEntity>();

    /**
     * Fields are assigned directly instead of through the setters, so any logic added to a setter
     * will not run during parsing. A missing key or a missing votingOptionTable array throws
     * JSONException, leaving the fields read so far assigned.
     */
    @Override
    public VotingEntity getProperties(JSONObject jsonObject) throws JSONException {
        voteId = jsonObject.getString("voteId");
        subjectVotingAr = jsonObject.getString("subjectVotingAr");
        subjectVotingEn = jsonObject.getString("subjectVotingEn");
        startDate = jsonObject.getString("startDate");
        endDate = jsonObject.getString("endDate");
        voteStatus = jsonObject.getBoolean("voteStatus");
        votePriority = jsonObject.getString("votePriority");
        answerVotingAr = jsonObject.getString("answerVotingAr");
        answerVotingEn = jsonObject.getString("answerVotingEn");
        deleteVoting = jsonObject.getBoolean("deleteVoting");
        totalVoting = jsonObject.getString("totalVoting");
        questionVotingAr = jsonObject.getString("questionVotingAr");
        questionVotingEn = jsonObject.getString("questionVotingEn");

        // Options are appended to whatever the list already holds without clearing it, so a second
        // call on the same instance adds another copy of each option; for an array of three
        // objects a fresh entity ends with three options in array order. The array is looked up
        // again in the loop condition and on every pass.
        for (int i = 0; i < jsonObject.getJSONArray("votingOptionTable").length(); i++) {
            votingOptionTable.add(new VotingOptionEntity().getProperties(jsonObject.getJSONArray("votingOptionTable").getJSONObject(i)));
        }

        return this;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getSubjectVotingAr() {
        return subjectVotingAr;
    }

    public void setSubjectVotingAr(String subjectVotingAr) {
        this.subjectVotingAr = subjectVotingAr;
    }

    public String getSubjectVotingEn() {
        return subjectVotingEn;
    }

    public void setSubjectVotingEn(String subjectVotingEn) {
        this.subjectVotingEn = subjectVotingEn;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(boolean voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getVotePriority() {
        return votePriority;
    }

    public void setVotePriority(String votePriority) {
        this.votePriority = votePriority;
    }

    public String getAnswerVotingAr() {
        return answerVotingAr;
    }

    public void setAnswerVotingAr(String answerVotingAr) {
        this.answerVotingAr = answerVotingAr;
    }

    public String getAnswerVotingEn() {
        return answerVotingEn;
    }

    public void setAnswerVotingEn(String answerVotingEn) {
        this.answerVotingEn = answerVotingEn;
    }

    public boolean isDeleteVoting() {
        return deleteVoting;
    }

    public void setDeleteVoting(boolean deleteVoting) {
        this.deleteVoting = deleteVoting;
    }

    public String getTotalVoting() {
        return totalVoting;
    }

    public void setTotalVoting(String totalVoting) {
        this.totalVoting = totalVoting;
    }

    public String getQuestionVotingAr() {
        return questionVotingAr;
    }

    public void setQuestionVotingAr(String questionVotingAr) {
        this.questionVotingAr = questionVotingAr;
    }

    public String getQuestionVotingEn() {
        return questionVotingEn;
    }

    public void setQuestionVotingEn(String questionVotingEn) {
        this.questionVotingEn = questionVotingEn;
    }


    /**
     * Returns the list itself rather than a copy, so changes a caller makes to it show up in this
     * entity.
     */
    public List<VotingOptionEntity> getListOfOptionsEntity() {
        return votingOptionTable;
    }

    /**
     * Replaces the list reference, so the entity then shares the passed list with the caller.
     */
    public void setListOfOptionsEntity(List<VotingOptionEntity> votingOptionTable) {
        this.votingOptionTable = votingOptionTable;
    }
}
