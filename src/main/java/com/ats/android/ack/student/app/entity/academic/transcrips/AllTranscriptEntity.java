/*
 * Turns one semester's transcript JSON into a Serializable object. Course rows from the
 * "transDetailBean" array become TransDetailBean instances first, and then fifteen semester and
 * cumulative values are copied as text. Hours and GPAs stay strings, so any arithmetic or
 * comparison on them is left to callers. Two getters, for probation and honor-list status, turn
 * the literal text "null" into an empty string when they are read.
 */
package com.ats.android.ack.student.app.entity.academic.transcrips;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllTranscriptEntity extends JsonEntity<AllTranscriptEntity> implements Serializable{
	
	/**
	 * Fixed version number for Java serialization; changing it stops previously serialized
	 * instances from loading.
	 */
	private static final long serialVersionUID = 1L;
	
	private String semester;
	private String semesterDesc;
	private String statusDesc;
	private String majorName;
	private String gradedHours;
	private String earnedHours;
	private String cumEarnedHours;
	private String cumGradedHrs;
	private String semesterGpa;
	private String cumGpa;
	private String atmptedHrs;
	private String specialStudy;
	private String isExceptionalStudy;
	/**
	 * This list is serialized with the entity, so TransDetailBean must stay Serializable. It
	 * starts empty so getProperties can append to it.
	 */
	private List<TransDetailBean> listOfTransDetailsBean = new ArrayList<TransDetailBean>();
	
	
	private String probationDesc;
	private String honorListStatus;
	
	
	
	@Override
	public AllTranscriptEntity getProperties(JSONObject object)	throws JSONException {
		
		// Rows are parsed before the scalar fields. If a later key is missing, the JSONException
		// leaves this instance with the rows filled and the scalars unset. Each call appends, so
		// parsing twice into one instance duplicates every row.
		for (int i = 0; i < object.getJSONArray("transDetailBean").length(); i++) {
			getListOfTransDetailsBean().add(new TransDetailBean().getProperties(object.getJSONArray("transDetailBean").getJSONObject(i)));
		}
		
		// Every key below is required: getString throws JSONException for an absent key, and the
		// fields already set stay set.
		setSemester(object.getString("semester"));
		setSemesterDesc(object.getString("semesterDesc"));
		setStatusDesc(object.getString("statusDesc"));
		setMajorName(object.getString("majorName"));
		setGradedHours(object.getString("gradedHours"));
		setEarnedHours(object.getString("earnedHours"));
		setCumEarnedHours(object.getString("cumEarnedHours"));
		setCumGradedHrs(object.getString("cumGradedHrs"));
		setSemesterGpa(object.getString("semesterGpa"));
		setCumGpa(object.getString("cumGpa"));
		setAtmptedHrs(object.getString("atmptedHrs"));
		setSpecialStudy(object.getString("specialStudy"));
		setIsExceptionalStudy(object.getString("isExceptionalStudy"));
		
		setProbationDesc(object.getString("probationDesc"));
		setHonorListStatus(object.getString("honorListStatus"));
		
		return this;
		
	}

	
	public String getSemester() {
		return semester;
	}

	public void setSemester(String semester) {
		this.semester = semester;
	}

	public String getSemesterDesc() {
		return semesterDesc;
	}

	public void setSemesterDesc(String semesterDesc) {
		this.semesterDesc = semesterDesc;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public String getGradedHours() {
		return gradedHours;
	}

	public void setGradedHours(String gradedHours) {
		this.gradedHours = gradedHours;
	}

	public String getEarnedHours() {
		return earnedHours;
	}

	public void setEarnedHours(String earnedHours) {
		this.earnedHours = earnedHours;
	}

	public String getCumEarnedHours() {
		return cumEarnedHours;
	}

	public void setCumEarnedHours(String cumEarnedHours) {
		this.cumEarnedHours = cumEarnedHours;
	}

	public String getCumGradedHrs() {
		return cumGradedHrs;
	}

	public void setCumGradedHrs(String cumGradedHrs) {
		this.cumGradedHrs = cumGradedHrs;
	}

	public String getSemesterGpa() {
		return semesterGpa;
	}

	public void setSemesterGpa(String semesterGpa) {
		this.semesterGpa = semesterGpa;
	}

	public String getCumGpa() {
		return cumGpa;
	}

	public void setCumGpa(String cumGpa) {
		this.cumGpa = cumGpa;
	}

	public String getAtmptedHrs() {
		return atmptedHrs;
	}

	public void setAtmptedHrs(String atmptedHrs) {
		this.atmptedHrs = atmptedHrs;
	}

	public String getSpecialStudy() {
		return specialStudy;
	}

	public void setSpecialStudy(String specialStudy) {
		this.specialStudy = specialStudy;
	}

	public String getIsExceptionalStudy() {
		return isExceptionalStudy;
	}

	public void setIsExceptionalStudy(String isExceptionalStudy) {
		this.isExceptionalStudy = isExceptionalStudy;
	}

	public List<TransDetailBean> getListOfTransDetailsBean() {
		return listOfTransDetailsBean;
	}

	public void setListOfTransDetailsBean(List<TransDetailBean> listOfTransDetailsBean) {
		this.listOfTransDetailsBean = listOfTransDetailsBean;
	}


	/**
	 * Returns "" when the stored value is the text "null" and writes that "" back into the field,
	 * so later reads and serialization see the empty string. For example, a stored "null" gives
	 * "", and any other text comes back unchanged.
	 */
	public String getProbationDesc() {
		if (probationDesc.equals("null")) {
			probationDesc = "";
		}
		return probationDesc;
	}


	public void setProbationDesc(String probationDesc) {
		this.probationDesc = probationDesc;
	}


	/**
	 * Follows the same rule as getProbationDesc: the text "null" becomes "" and is kept in the
	 * field, and any other value passes through.
	 */
	public String getHonorListStatus() {
		if (honorListStatus.equals("null")) {
			honorListStatus = "";
		}
		return honorListStatus;
	}


	public void setHonorListStatus(String honorListStatus) {
		this.honorListStatus = honorListStatus;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
