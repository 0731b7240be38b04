/*
 * Parses one plan category from JSON: eight string fields plus the nested listOfCourses array,
 * whose elements each become an AllCoursesEntity appended to listOfAllCourses. The list starts
 * empty and getProperties only appends to it, so filling the same instance twice stores every
 * course twice. The name and type-description getters replace the stored text "null" with an empty
 * string and keep that change in the field.
 */
package com.ats.android.ack.student.app.entity.academic.studentplan;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class PlanCategoriesEntity extends JsonEntity<PlanCategoriesEntity>
		implements Serializable {
	
	private String categoryCode;
	private String categoryName;
	private String categoryTypeDesc;
	private String groupSequence;
	private String groupType;
	private String hours;
	private String earnedHours;
	private String remainHours;
	
	/**
	 * The getter hands out this live list, so changes made through it alter the entity; the setter
	 * swaps in the caller's list.
	 */
	private List<AllCoursesEntity> listOfAllCourses = new ArrayList<>();
	
	@Override
	public PlanCategoriesEntity getProperties(JSONObject jsonObject)
			throws JSONException {
		
		setCategoryCode(jsonObject.getString("categoryCode"));
		setCategoryName(jsonObject.getString("categoryName"));
		setCategoryTypeDesc(jsonObject.getString("categoryTypeDesc"));
		setGroupSequence(jsonObject.getString("groupSequence"));
		setGroupType(jsonObject.getString("groupType"));
		setHours(jsonObject.getString("hours"));
		setEarnedHours(jsonObject.getString("earnedHours"));
		setRemainHours(jsonObject.getString("remainHours"));
		
		// The array is fetched again for the bound and for each element. A missing listOfCourses
		// key throws JSONException, and an empty array leaves the list empty.
		for(int i=0; i<jsonObject.getJSONArray("listOfCourses").length(); i++){
			
			// A course missing any key throws out of this loop, and the courses parsed before it
			// stay in the list.
			getListOfAllCourses().add(new AllCoursesEntity().getProperties(jsonObject.getJSONArray("listOfCourses").getJSONObject(i)));
		}
		
		return this;
	}
	
	public String getCategoryCode() {
		return categoryCode;
	}
	
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	
	public String getCategoryName() {
		// The stored name must be non-null, since equals is called on it. For example, a stored
		// "null" becomes "" here, and every later call returns "" as well.
		if (categoryName.equals("null")) {
			categoryName = "";
		}
		return categoryName;
	}
	
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	public String getCategoryTypeDesc() {
		if (categoryTypeDesc.equals("null")) {
			categoryTypeDesc = "";
		}
		return categoryTypeDesc;
	}
	
	public void setCategoryTypeDesc(String categoryTypeDesc) {
		this.categoryTypeDesc = categoryTypeDesc;
	}
	
	public String getGroupSequence() {
		return groupSequence;
	}
	
	public void setGroupSequence(String groupSequence) {
		this.groupSequence = groupSequence;
	}
	
	public String getGroupType() {
		return groupType;
	}
	
	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
	
	public String getHours() {
		return hours;
	}
	
	public void setHours(String hours) {
		this.hours = hours;
	}
	
	public String getEarnedHours() {
		return earnedHours;
	}
	
	public void setEarnedHours(String earnedHours) {
		this.earnedHours = earnedHours;
	}
	
	public String getRemainHours() {
		return remainHours;
	}
	
	public void setRemainHours(String remainHours) {
		this.remainHours = remainHours;
	}
	
	public List<AllCoursesEntity> getListOfAllCourses() {
		return listOfAllCourses;
	}
	
	public void setListOfAllCourses(List<AllCoursesEntity> listOfAllCourses) {
		this.listOfAllCourses = listOfAllCourses;
	}
}
