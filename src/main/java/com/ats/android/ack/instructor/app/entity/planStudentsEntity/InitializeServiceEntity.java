/*
 * Parses an initialization response into a faculty list, a department list and a role type.
 * getProperties walks each JSON array and builds one child entity per element through that
 * entity's own getProperties, then reads roleType. The two lists are created with the instance and
 * only appended to. The getters therefore return the same live lists that parsing filled.
 */
package com.ats.android.ack.instructor.app.entity.planStudentsEntity;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitializeServiceEntity extends JsonEntity<InitializeServiceEntity> implements Serializable {
    private ArrayList<ListOfUserFacultiesEntity> listOfUserFaculties = new ArrayList<>();
    private ArrayList<ListOfDepartmentsEntity> listOfDepartments = new ArrayList<>();
    private String roleType;

    /**
     * Expects listOfUserFaculties and listOfDepartments to hold arrays, since optJSONArray returns
     * null otherwise. Each element adds one entry, so an array of 3 objects adds 3 entries.
     * Calling this twice on one instance appends every entry a second time instead of replacing
     * the lists.
     */
    @Override
    public InitializeServiceEntity getProperties(JSONObject jsonObject) throws JSONException {

        JSONArray jsonArray = jsonObject.optJSONArray("listOfUserFaculties");
        for (int i = 0; i < jsonArray.length(); i++) {
            listOfUserFaculties.add(new ListOfUserFacultiesEntity().getProperties(jsonArray.optJSONObject(i)));
        }

        JSONArray jsonArray1 = jsonObject.optJSONArray("listOfDepartments");
        for (int i = 0; i < jsonArray1.length(); i++) {
            listOfDepartments.add(new ListOfDepartmentsEntity().getProperties(jsonArray1.optJSONObject(i)));
        }

        // optString gives "" when roleType is missing.
        roleType = jsonObject.optString("roleType");

        return this;
    }

    public ArrayList<ListOfDepartmentsEntity> getListOfDepartments() {
        return listOfDepartments;
    }

    public String getRoleType() {
        return roleType;
    }

    public ArrayList<ListOfUserFacultiesEntity> getListOfUserFaculties() {
        return listOfUserFaculties;
    }
}
