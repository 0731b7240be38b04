/*
 * Holds one student row for an instructor's student list, built either from JSON by getProperties
 * or from a Parcel through CREATOR. writeToParcel and the Parcel constructor move the same ten
 * strings in the same order. Getters turn the literal text "null" into a fallback and store it
 * back into the field. The fallback is an empty string, except for the expected-graduate flag and
 * the absence level, which fall back to "0". The last three fields also have setters and null
 * checks, so they stay readable on a bean that was never filled.
 */
package com.ats.android.ack.instructor.app.entity.studentlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentListBean extends JsonEntity<StudentListBean> implements Serializable, Parcelable {
    private String studentName;
    private String major;
    private String studentId;
    private String status;
    private String registrationDate;
    private String address;
    private String city;
    private  String isExpectedGraduate;
    private String absenceLevelDesc;
    private  String absenceLevel;


    /**
     * Android calls this static CREATOR to rebuild beans from a Parcel. newArray returns a typed
     * array of the given size whose slots are all null.
     */
    public static final Creator<StudentListBean> CREATOR = new Creator<StudentListBean>() {
        @Override
        public StudentListBean createFromParcel(Parcel in) {
            return new StudentListBean(in);
        }

        @Override
        public StudentListBean[] newArray(int size) {
            return new StudentListBean[size];
        }
    };

    /**
     * Leaves every field null. Only the last three getters check for null, so getProperties must
     * run before the other getters are used.
     */
    public StudentListBean() {

    }

    /**
     * Reads must follow the exact order of writeToParcel.
     */
    protected StudentListBean(Parcel in) {
        studentName=in.readString();
        major=in.readString();
        studentId=in.readString();
        status=in.readString();
        registrationDate=in.readString();
        address=in.readString();
        city=in.readString();
        isExpectedGraduate=in.readString();
        absenceLevelDesc=in.readString();
        absenceLevel=in.readString();

    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(studentName);
        parcel.writeString(major);
        parcel.writeString(studentId);
        parcel.writeString(status);
        parcel.writeString(registrationDate);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(isExpectedGraduate);
        parcel.writeString(absenceLevelDesc);
        parcel.writeString(absenceLevel);
    }

    @Override
    public StudentListBean getProperties(JSONObject jsonObject) throws JSONException {
        studentName = jsonObject.optString("studentName");
        major = jsonObject.optString("major");
        studentId = jsonObject.optString("studentId");
        status = jsonObject.optString("status");
        registrationDate = jsonObject.optString("registrationDate");
        address = jsonObject.optString("address");
        city = jsonObject.optString("city");
        isExpectedGraduate = jsonObject.optString("isExpectedGraduate");
        absenceLevelDesc = jsonObject.optString("absenceLevelDesc");
        absenceLevel= jsonObject.optString("absenceLevel");

        return this;
    }

    public String getStudentName() {
        // The cleaned value is written back into the field. For example, "null" becomes "" here,
        // and that "" is also what writeToParcel sends later.
        if (studentName.equals("null")) {
            studentName = "";
        }
        return studentName;
    }

    public String getMajor() {
        if (major.equals("null")) {
            major = "";
        }
        return major;
    }

    public String getStudentId() {
        if (studentId.equals("null")) {
            studentId = "";
        }
        return studentId;
    }

    public String getStatus() {
        if (status.equals("null")) {
            status = "";
        }
        return status;
    }

    public String getRegistrationDate() {
        if (registrationDate.equals("null")) {
            registrationDate = "";
        }
        return registrationDate;
    }

    public String getAddress() {
        if (address.equals("null")) {
            address = "";
        }
        return address;
    }

    public String getCity() {
        if (city.equals("null")) {
            city = "";
        }
        return city;
    }

    public String getIsExpectedGraduate() {
        // Also covers null, which happens before getProperties. "0" is the
        // fallback value.
        if(isExpectedGraduate==null || isExpectedGraduate.equals("null")) {
            // Worked cases: null or "null" becomes "0", while "1" is returned unchanged.
            isExpectedGraduate="0";
        }
        return isExpectedGraduate;
    }

    /**
     * Stores the value as given. If it is null or "null", the getter replaces it with "0" on the
     * next read.
     */
    public void setIsExpectedGraduate(String isExpectedGraduate) {
        this.isExpectedGraduate = isExpectedGraduate;
    }
    public String getAbsenceLevelDesc() {
        // The null check lets this work on a bean built by the no-arg constructor or given null
        // through the setter.
        if(absenceLevelDesc==null || absenceLevelDesc.equals("null")) {
            absenceLevelDesc="";
        }
        return absenceLevelDesc;
    }

    public void setAbsenceLevelDesc(String absenceLevelDesc) {
        this.absenceLevelDesc = absenceLevelDesc;
    }

    public String getAbsenceLevel() {
        // Falls back to "0" rather than an empty string, matching getIsExpectedGraduate. For
        // example, "null" is returned as "0" and "2" is returned unchanged.
        if(absenceLevel==null || absenceLevel.equals("null")) {
            absenceLevel="0";
        }
        return absenceLevel;
    }

    public void setAbsenceLevel(String absenceLevel) {
        this.absenceLevel = absenceLevel;
    }

}
