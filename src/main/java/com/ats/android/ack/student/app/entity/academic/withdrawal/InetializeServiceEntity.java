/*
 * Reads a withdrawal service's setup response into a check type id, a validation message, a flag
 * that disables selection, and the student's schedule. Each element of the "studentSchedule" array
 * becomes a StudentWithdrawalScheduleEntity row. The scalar values are set before any row is
 * parsed.
 */
package com.ats.android.ack.student.app.entity.academic.withdrawal;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InetializeServiceEntity extends JsonEntity<InetializeServiceEntity> {

	private String checkTypeId;
	private String validateMsg;
	/**
	 * Read with getBoolean, so a missing key, or a value getBoolean cannot read as a boolean,
	 * makes getProperties throw JSONException.
	 */
	private boolean selectionDisabled;
	private List<StudentWithdrawalScheduleEntity> listOfStudents = new ArrayList<StudentWithdrawalScheduleEntity>();
	
	@Override
	public InetializeServiceEntity getProperties(JSONObject object)	throws JSONException {
		
		setCheckTypeId(object.getString("checkTypeId"));
		setValidateMsg(object.getString("validateMsg"));
		setSelectionDisabled(object.getBoolean("selectionDisabled"));
		
		// Each row is parsed in full by StudentWithdrawalScheduleEntity.getProperties. A failure
		// there ends the loop, and the rows before it stay appended. Rows are added to whatever
		// the list already held.
		for (int i = 0; i < object.getJSONArray("studentSchedule").length(); i++) {
			getListOfStudents().add(new StudentWithdrawalScheduleEntity().getProperties(object.getJSONArray("studentSchedule").getJSONObject(i)));
		}
				
		return this;
	}

	public String getCheckTypeId() {
		return checkTypeId;
	}

	public void setCheckTypeId(String checkTypeId) {
		this.checkTypeId = checkTypeId;
	}

	public String getValidateMsg() {
		return validateMsg;
	}

	public void setValidateMsg(String validateMsg) {
		this.validateMsg = validateMsg;
	}

	public boolean isSelectionDisabled() {
		return selectionDisabled;
	}

	public void setSelectionDisabled(boolean selectionDisabled) {
		this.selectionDisabled = selectionDisabled;
	}

	public List<StudentWithdrawalScheduleEntity> getListOfStudents() {
		return listOfStudents;
	}

	public void setListOfStudents(
			List<StudentWithdrawalScheduleEntity> listOfStudents) {
		this.listOfStudents = listOfStudents;
	}

}
