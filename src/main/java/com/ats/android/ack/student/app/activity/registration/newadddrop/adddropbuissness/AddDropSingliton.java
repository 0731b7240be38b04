/*
 * Holds the add/drop session state in static fields: the pending course list, the list of
 * registered courses marked for deletion, a list of selected courses with activity, and the
 * registration period entity. The instance methods read and write those static fields, so every
 * caller sees the same lists. Getters return the live lists, which AddDropBuissness edits in
 * place.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness;

import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.ValidateRegistrationPeriodEntity;

import java.util.ArrayList;
import java.util.List;

public class AddDropSingliton {
	
	/**
	 * Setters replace these references. A caller still holding the old list from a getter keeps
	 * editing that old list, not the new one.
	 */
	private static List<RegisteredCoursesEntity> listOfSelectedCourses = new ArrayList<RegisteredCoursesEntity>();
	private static List<RegisteredCoursesEntity> listOfCoursesToDelete = new ArrayList<RegisteredCoursesEntity>();
	private static ValidateRegistrationPeriodEntity validateRegistrationPeriodEntity;
	private static AddDropSingliton addDropSingliton = null;
	private static List<RegisteredCoursesEntity> listOfSelectedCoursesWithActivity = new ArrayList<RegisteredCoursesEntity>();
	public static List<RegisteredCoursesEntity> getListOfSelectedCoursesWithActivity() {
		return listOfSelectedCoursesWithActivity;
	}

	public static void setListOfSelectedCoursesWithActivity(
			List<RegisteredCoursesEntity> listOfSelectedCoursesWithActivity) {
		AddDropSingliton.listOfSelectedCoursesWithActivity = listOfSelectedCoursesWithActivity;
	}

	private AddDropSingliton() {}
	
	/**
	 * Lazily creates the single instance; the method is synchronized so that concurrent first
	 * calls create only one instance.
	 */
	public static synchronized AddDropSingliton getInstance() {
		if (addDropSingliton == null) {
			addDropSingliton = new AddDropSingliton();
		}
		return addDropSingliton;
	}
	
	public ValidateRegistrationPeriodEntity getValidateRegistrationPeriodEntity() {
		return validateRegistrationPeriodEntity;
	}

	public void setValidateRegistrationPeriodEntity(
			ValidateRegistrationPeriodEntity validateRegistrationPeriodEntity) {
		AddDropSingliton.validateRegistrationPeriodEntity = validateRegistrationPeriodEntity;
	}

	public List<RegisteredCoursesEntity> getListOfSelectedCourses() {
		return listOfSelectedCourses;
	}

	public void setListOfSelectedCourses(
			List<RegisteredCoursesEntity> listOfSelectedCourses) {
		AddDropSingliton.listOfSelectedCourses = listOfSelectedCourses;
	}

	public List<RegisteredCoursesEntity> getListOfCoursesToDelete() {
		return listOfCoursesToDelete;
	}

	public void setListOfCoursesToDelete(
			List<RegisteredCoursesEntity> listOfCoursesToDelete) {
		AddDropSingliton.listOfCoursesToDelete = listOfCoursesToDelete;
	}

	public void addToListOfCoursesTobeDelete(RegisteredCoursesEntity registeredCoursesEntity) {
		listOfCoursesToDelete.add(registeredCoursesEntity);
	}

	/**
	 * Empties the pending and delete lists in place, so references obtained earlier also see them
	 * empty. The activity list and the registration period entity are left unchanged.
	 */
	public void clearChashData() {
		listOfCoursesToDelete.clear();
		listOfSelectedCourses.clear();
	}
	
}
