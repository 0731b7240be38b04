/*
 * Persists the logged-in user's session in the private preferences file PrefUserSession through
 * UserPreferences, using the keys defined on UserData. Plain values are stored directly. Login,
 * semester, service list and student details objects are written with Java serialization,
 * Base64-encoded into a string and stored; the matching retrieve methods reverse this and return
 * null when the key is missing or decoding fails. retrieveAliveUserData gathers the plain values
 * back into a UserData, and the no-argument store methods and the remove methods delete single
 * keys.
 */
package com.ats.android.ack.student.app.common.session;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;
import android.util.Log;

import com.ats.android.ack.student.app.entity.aauj.login.LoginEntity;
import com.ats.android.ack.student.app.entity.login.SemesterEntity;
import com.ats.android.ack.student.app.entity.login.ServicesEntity;
import com.ats.android.ack.student.app.entity.login.StudentDetailsEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Basic Session Manager class using SharedPreference to store all the data  like username, password, rememberMe etc. to be kept after the application restarted.
 *
 */
public final class UserSession {

	public static final String PREF_NAME = "PrefUserSession";
	public static final int PREF_MODE = Context.MODE_PRIVATE;

	private UserPreferences userPref;
    private Bundle bundle=new Bundle();
	/**
	 * Constructor
	 */

	public UserSession(Context context) {
		// Each UserSession builds its own UserPreferences, but every instance points at the same
		// file, so data saved through one is visible through any other.
		userPref = new UserPreferences(context, PREF_NAME, PREF_MODE);
	}

	/**
	 * Store alive user data
	 */
	public void storeAliveUserDataLanguage(int language) {
		userPref.save(UserData.KEY_LANGUAGE, language);
	}

	public void storeAliveUserDataRememberMe(String rememberMe) {
		userPref.save(UserData.KEY_REMEMBER_ME, rememberMe);
	}

	public void storeAliveUserDataUsername(String username) {
		userPref.save(UserData.KEY_USERNAME, username);
	}

	public void storeAliveUserDataPassword(String password) {
		userPref.save(UserData.KEY_PASSWORD, password);
	}

	public void storeAliveUserDataSelectedCollege(int selectedCollege){
		userPref.save(UserData.KEY_SELECTED_COLLEGE, selectedCollege);
	}
	public void storeAliveUserDataActorType(int actorType){
		userPref.save(UserData.KEY_ACTOR_TYPE, actorType);
	}
	public void storeAliveUserDataUserId(String userId){
		userPref.save(UserData.KEY_USER_ID, userId);
	}
	
	public void storePersonalPhotoName(String photoName){
		userPref.save(UserData.KEY_PERSONAL_PHOTO, photoName);
	}
	/**
	 * Returns an empty string when no photo name has been stored; retrieveUserId does the same for
	 * the user id.
	 */
	public String retrievePersonalPhotoName(){
		return userPref.getSave(UserData.KEY_PERSONAL_PHOTO, "");
	}
	public String retrieveUserId(){
		return userPref.getSave(UserData.KEY_USER_ID, "");
	}
	
	public int retrieveAliveUserDataActorType(){
		// Defaults to 1 when unset, whereas retrieveAliveUserData defaults actor type to 0, so the
		// two give different values before anything is stored.
		return userPref.getSave(UserData.KEY_ACTOR_TYPE, 1);
	}
	public void storeLoginData(LoginEntity loginEntity){
		try {
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    // The object stream writes through a Base64 encoder into the byte buffer, so the
		    // buffer ends up holding ASCII Base64 text, not raw bytes; decoding must use the same
		    // NO_PADDING and NO_WRAP flags.
		    ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
		    oos.writeObject(loginEntity);
		    // Closing flushes the object stream and lets the Base64 encoder emit its final
		    // characters; reading baos before this would give truncated text.
		    oos.close();
		    // Base64 output is plain ASCII, so decoding it as UTF-8 yields exactly the encoded
		    // text to store as a preference string.
		    userPref.save(UserData.KEY_LOGIN_ENTITY, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public LoginEntity retrieveLoginData(){
		try{
			// When nothing was stored, the empty default makes the ObjectInputStream constructor
			// hit end of stream; the exception is caught and null is returned, as for any
			// undecodable data.
			String login = userPref.getSave(UserData.KEY_LOGIN_ENTITY, "");
		    ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(login.getBytes()),Base64.NO_PADDING | Base64.NO_WRAP));
		    // The cast throws ClassCastException, which is also caught and turned into null, if
		    // the key holds a different serialized type.
		    LoginEntity loginEntity = (LoginEntity) ois.readObject();
		    return loginEntity;
		}catch(Exception e){
			Log.e("retrieveLoginData", "EXC: "+e.getLocalizedMessage());
			e.printStackTrace();
		}
		return null;
	}
	public void storeSemesterEntity(SemesterEntity semesterEntity){
		try {
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
		    oos.writeObject(semesterEntity);
		    oos.close();
		    userPref.save(UserData.KEY_SEMESTER_ENTITY, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public SemesterEntity retrieveSemesterEntity(){
		try{
			String semester = userPref.getSave(UserData.KEY_SEMESTER_ENTITY, "");
		    ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(semester.getBytes()),Base64.NO_PADDING | Base64.NO_WRAP));
		    SemesterEntity semesterEntity = (SemesterEntity) ois.readObject();
		    return semesterEntity;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	public void storeServicesList(List<ServicesEntity> servicesList){
		try {
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
		    // The list object itself is serialized, so every element must be Serializable;
		    // otherwise writeObject throws an IOException, which is caught, and nothing is saved.
		    oos.writeObject(servicesList);
		    oos.close();
		    userPref.save(UserData.KEY_SERVICE_LIST, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public List<ServicesEntity> retrieveServicesList(){
		try{
			String serviceList = userPref.getSave(UserData.KEY_SERVICE_LIST, "");
		    ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serviceList.getBytes()),Base64.NO_PADDING | Base64.NO_WRAP));
		    // The cast is unchecked: element types are not verified here, only when an element is
		    // later used as a ServicesEntity.
		    List<ServicesEntity> serviceEntityList = (List<ServicesEntity>) ois.readObject();
		    return serviceEntityList;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	public void storeStudentDetails(StudentDetailsEntity studentDetailsEntity){
		try {
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.NO_PADDING | Base64.NO_WRAP));
		    oos.writeObject(studentDetailsEntity);
		    oos.close();
		    studentDetailsEntity.toString();
		    userPref.save(UserData.KEY_STUDENT_DETAILS, baos.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public StudentDetailsEntity retrieveStudentDetails(){
		try{
			String studentDetails = userPref.getSave(UserData.KEY_STUDENT_DETAILS, "");
		    ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(studentDetails.getBytes()),Base64.NO_PADDING | Base64.NO_WRAP));
		    StudentDetailsEntity studentDetailsEntity = (StudentDetailsEntity) ois.readObject();
		    return studentDetailsEntity;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Retrieve
	 */

	public int retrieveAppLang() {
		// Language defaults to 1 when nothing has been saved.
		return userPref.getSave(UserData.KEY_LANGUAGE, 1);
	}

	public String retrievePassword() {
		return userPref.getSave(UserData.KEY_PASSWORD, "");
	}

	/**
	 * Builds a new UserData from stored preferences; missing strings become empty, and missing
	 * ints become 1 for language and 0 for college and actor type.
	 */
	public UserData retrieveAliveUserData() {

		UserData userData = new UserData();
		userData.setUsername(userPref.getSave(UserData.KEY_USERNAME, ""));
		userData.setPassword(userPref.getSave(UserData.KEY_PASSWORD, ""));
		userData.setRememberMe(userPref.getSave(UserData.KEY_REMEMBER_ME, ""));
		userData.setLanguage(userPref.getSave(UserData.KEY_LANGUAGE, 1));
		userData.setSelectedCollege(userPref.getSave(UserData.KEY_SELECTED_COLLEGE, 0));
		userData.setActorType(userPref.getSave(UserData.KEY_ACTOR_TYPE, 0));
		return userData;
	}

	/**
	 * Clear session details
	 */
	
	public void clearUserData() {
		// Clearing the user's login data from Shared Preferences
	  
		userPref.remove(UserData.KEY_USERNAME);
		// Along with the username, only these keys are removed; language, user id, photo name and
		// the serialized entities stay in the file.
		userPref.remove(UserData.KEY_PASSWORD);
		userPref.remove(UserData.KEY_REMEMBER_ME);
		userPref.remove(UserData.KEY_SELECTED_COLLEGE);
		userPref.remove(UserData.KEY_ACTOR_TYPE);
		
	}
	
	/**
	 * @purpose: Remove user data.
	 */
	
	public void removeUserDataUsername() {
	    userPref.remove(UserData.KEY_USERNAME);
	}
	public void removeUserDataPassword() {
	    userPref.remove(UserData.KEY_PASSWORD);
	}
	public void removeUserDataSelectedCollege() {
	    userPref.remove(UserData.KEY_SELECTED_COLLEGE);
	}
	public void removeUserDataActorType() {
	    userPref.remove(UserData.KEY_ACTOR_TYPE);
	}
	public void removeInstructorDetails(){
		userPref.remove(UserData.KEY_INSTRUCTOR_DETAILS);
	}
	/**
	 * This no-argument overload deletes the stored semester entity instead of saving one; the
	 * no-argument storeServicesList, storeStudentDetails and storePersonalPhotoName below likewise
	 * remove their keys, after which the matching retrieve methods return null or an empty string.
	 */
	public void storeSemesterEntity(){
		userPref.remove(UserData.KEY_SEMESTER_ENTITY);
	}
	public void storeServicesList(){
		userPref.remove(UserData.KEY_SERVICE_LIST);
	}
	public void storeStudentDetails(){
		userPref.remove(UserData.KEY_STUDENT_DETAILS);
	}
	public void storePersonalPhotoName(){
		userPref.remove(UserData.KEY_PERSONAL_PHOTO);
	}
	
}
