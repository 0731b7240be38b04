/*
 * Holds one user's login settings (language, username, password, remember-me flag, selected
 * college and actor type) and carries them between Android components as a Parcel. The Parcel
 * constructor and CREATOR rebuild an instance through readFromParcel, which must read fields in
 * exactly the order writeToParcel writes them. The KEY_ constants are the preference keys
 * UserSession uses to store and remove these and other session values.
 */
package com.ats.android.ack.student.app.common.session;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserData implements Parcelable {
	
	private int language;
	private String username;
	private String password;
	private String rememberMe;
	private int selectedCollege;
	private int actorType;

	/**
	 * Leaves every int at 0 and every String at null; UserSession.retrieveAliveUserData fills an
	 * instance through the setters.
	 */
	public UserData() {
		
	}
	// getter and setter
	
	public int getActorType() {
		return actorType;
	}
	public void setActorType(int actorType) {
		this.actorType = actorType;
	}
	
	public int getSelectedCollege() {
		return selectedCollege;
	}
	public void setSelectedCollege(int selectedCollege) {
		this.selectedCollege = selectedCollege;
	}
	/** user data */
	public static final String KEY_LANGUAGE = "language";
	/**
	 * UserSession reads and writes preferences by these exact strings, so renaming a value cuts
	 * off whatever was already saved under the old name.
	 */
	public static final String KEY_USERNAME = "username";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_REMEMBER_ME = "rememberMe";
	public static final String KEY_URI_MAP = "UriMap";
	public static final String KEY_SELECTED_COLLEGE="selectedCollege";
	public static final String KEY_ACTOR_TYPE = "actorType";
	public static final String KEY_PERSONAL_PHOTO = "PersonalPhoto";
	public static final String KEY_USER_ID="UserId";
	public static final String KEY_SEMESTER_ENTITY="SemesterEntity";
	public static final String KEY_SERVICE_LIST = "ServiceList";
	public static final String KEY_STUDENT_DETAILS = "StudentDetails"; 
	public static final String KEY_INSTRUCTOR_DETAILS="InstructorDetails";
	public static final String KEY_LOGIN_ENTITY="LoginEntity";
	
	public UserData(Parcel source) {
		readFromParcel(source);
	}
	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}
	
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getRememberMe() {
		return rememberMe;
	}

	public void setRememberMe(String rememberMe) {
		this.rememberMe = rememberMe;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
    	// The write order is the parcel format: an int, three strings, then two ints;
    	// readFromParcel must match it field for field or values land in the wrong fields.
    	dest.writeInt(getLanguage());
    	dest.writeString(getUsername());
    	dest.writeString(getPassword());	
    	dest.writeString(getRememberMe());
    	dest.writeInt(getSelectedCollege());
    	dest.writeInt(getActorType());
	}
	
    public void readFromParcel(Parcel source) {
    	this.language = source.readInt();
    	this.username = source.readString();
    	this.password = source.readString();
    	this.rememberMe = source.readString();
    	this.selectedCollege=source.readInt();
    	this.actorType=source.readInt();
    }
	
    /** 
     * Static field used to regenerate object, individually or as arrays 
     */  
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {  
      @Override
      public UserData createFromParcel(Parcel pc) {  
        // Parcel calls CREATOR to rebuild UserData from its contents; newArray only allocates an
        // array of null slots.
        return new UserData(pc);  
      }  
      @Override
      public UserData[] newArray(int size) {  
        return new UserData[size];  
      }  
    };  
}
