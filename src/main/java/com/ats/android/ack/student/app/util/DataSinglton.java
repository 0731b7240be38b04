/*
 * Keeps one process-wide holder for the semesters, homework and absence-level notification lists.
 * getInstance creates the holder lazily. Semesters live in a static field and the other lists in
 * the instance, but the setters for all of them go through the instance.
 */
package com.ats.android.ack.student.app.util;

import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.entity.personal.homework.HomeWorksEntity;
import com.ats.android.ack.student.app.entity.personal.homework.StudentAbsencesLevelNotificationsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the lists that the home screen fetches after login, for the screens that show them.
 */
public class DataSinglton {

    private static DataSinglton dataSinglton;

    /**
     * This list is static, unlike the other lists, so getListOfSemesters works without
     * getInstance.
     */
    private static List<SemestersEntity> listOfSemesters = new ArrayList<>();
    private List<HomeWorksEntity> listOfHomeWorks = new ArrayList<>();
    private List<StudentAbsencesLevelNotificationsEntity> studentAbsencesLevelNotificationsEntityList = new ArrayList<>();

    private DataSinglton() {
    }

    /**
     * synchronized so that two threads calling at the same moment cannot each build their own
     * instance.
     */
    public static synchronized DataSinglton getInstance() {
        if (dataSinglton == null) {
            dataSinglton = new DataSinglton();
        }
        return dataSinglton;
    }

    public static List<SemestersEntity> getListOfSemesters() {
        return listOfSemesters;
    }

    /**
     * This instance method writes the static field. The list is stored by reference, so later
     * changes the caller makes to it show through here.
     */
    public void setListOfSemesters(List<SemestersEntity> listOfSemesters) {
        DataSinglton.listOfSemesters = listOfSemesters;
    }

    /**
     * Returns the stored list itself, not a copy, so modifying it changes what every other reader
     * sees.
     */
    public List<HomeWorksEntity> getListOfHomeWorks() {
        return listOfHomeWorks;
    }

    public void setListOfHomeWorks(List<HomeWorksEntity> listOfHomeWorks) {
        this.listOfHomeWorks = listOfHomeWorks;
    }

    public void setStudentAbsencesLevelNotificationsEntityList(List<StudentAbsencesLevelNotificationsEntity> list) {
        this.studentAbsencesLevelNotificationsEntityList = list;
    }
}
