/*
 * Builds a fee summary from JSON: the total is kept as text, and each element of the
 * "studyFeesBeans" array becomes a StudyFeesBeans filled by its own getProperties.
 */
package com.ats.android.ack.student.app.entity.academic.studyfees;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentStudyFeesEntity extends JsonEntity<StudentStudyFeesEntity> {
 
	private String totalStudyFees;
	/**
	 * Starts empty so getProperties can append to it directly, without a null check.
	 */
	private List<StudyFeesBeans> studyFeesBeansList = new ArrayList<StudyFeesBeans>();
	
	@Override
	public StudentStudyFeesEntity getProperties(JSONObject object)	throws JSONException {
		
		setTotalStudyFees(object.getString("totalStudyFees"));
		// A missing or non-array "studyFeesBeans" throws JSONException before any row is added.
		// Rows are appended, so parsing twice into one instance lists every fee twice.
		for (int i = 0; i < object.getJSONArray("studyFeesBeans").length(); i++) {
			getStudyFeesBeansList().add(new StudyFeesBeans().getProperties(object.getJSONArray("studyFeesBeans").getJSONObject(i)));
		}
		return this;
	}

	public String getTotalStudyFees() {
		return totalStudyFees;
	}

	public void setTotalStudyFees(String totalStudyFees) {
		this.totalStudyFees = totalStudyFees;
	}

	public List<StudyFeesBeans> getStudyFeesBeansList() {
		return studyFeesBeansList;
	}

	public void setStudyFeesBeansList(List<StudyFeesBeans> studyFeesBeansList) {
		this.studyFeesBeansList = studyFeesBeansList;
	}

}
