/*
 * Turns a JSON answer about whether a student may register in the current period into a Java
 * object. Alongside that answer it carries student, major, system, load-hour and GPA details, plus
 * lists of categories, yearly course groups and complementary courses. getProperties fills this
 * instance in place. It reads the scalar keys first, then each nested object or array only when
 * its key is present and non-null, handing each nested JSON object to a new bean's own
 * getProperties. Nested beans and lists missing from the JSON keep the empty instances assigned at
 * declaration; the other methods are plain accessors.
 */
package com.ats.android.ack.student.app.entity.registration.newadddrop;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateRegistrationPeriodEntity extends JsonEntity<ValidateRegistrationPeriodEntity> {

    private boolean validRegPeriod;
    private String validateStudentPeriodMsg;
    private String configModule;
    /**
     * Nested beans and lists start as empty instances so callers can read them even when the JSON
     * omits or nulls the matching key; getProperties replaces a bean only when data is present.
     */
    private RegStudentInfoBean regStudentInfoBean = new RegStudentInfoBean();
    private MajorInfoBean majorInfoBean = new MajorInfoBean();
    private SystemInfoBean systemInfoBean = new SystemInfoBean();
    private String studentSystemStudyType;
    private LoadHourBean loadHourBean = new LoadHourBean();
    private CumulativeGPABean cumulativeGPABean = new CumulativeGPABean();
    private String studentYearlyLevel;
    /**
     * Filled from the JSON key listOfCategories, not from a key matching the field name, so
     * renaming this field does not change which key is read.
     */
    private List<CategoriesBean> listOfCategoriesBeanList = new ArrayList<>();
    private boolean studentPlanHasFreeCoursesCategory;
    private boolean studentExpectedGraduate;
    private List<CourseGroupsYearlyEntity> listOfCourseGroupsYearlyEntities = new ArrayList<>();
    private boolean complementaryStudent;
    /**
     * Filled from the key listComplmentaryOfCourses, spelled exactly as it appears in the JSON;
     * each element is parsed as a RegisteredCoursesEntity.
     */
    private List<RegisteredCoursesEntity> listComplmentaryOfCoursesEntities = new ArrayList<>();
    private String studentLoadType;

    /**
     * Populates this instance from one JSON object and returns it for chaining. Every key read
     * with getBoolean or getString is required: a missing one throws JSONException and leaves the
     * object partly filled with whatever was set before the failing key. studentExpectedGraduate
     * is the only optional scalar; optBoolean yields false when that key is missing or not a
     * boolean.
     */
    @Override
    public ValidateRegistrationPeriodEntity getProperties(JSONObject properties) throws JSONException {

        setValidRegPeriod(properties.getBoolean("validRegPeriod"));
        setValidateStudentPeriodMsg(properties.getString("validateStudentPeriodMsg"));
        setConfigModule(properties.getString("configModule"));
        setStudentSystemStudyType(properties.getString("studentSystemStudyType"));
        setStudentPlanHasFreeCoursesCategory(properties.getBoolean("studentPlanHasFreeCoursesCategory"));
        setStudentExpectedGraduate(properties.optBoolean("studentExpectedGraduate"));
        setStudentYearlyLevel(properties.getString("studentYearlyLevel"));

        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // keeps the default empty bean instead of throwing.
        if (!properties.isNull("regStudentInfoBean")) {
            setRegStudentInfoBean(new RegStudentInfoBean().getProperties(properties.getJSONObject("regStudentInfoBean")));
        }
        if (!properties.isNull("majorInfoBean")) {
            setMajorInfoBean(new MajorInfoBean().getProperties(properties.getJSONObject("majorInfoBean")));
        }
        if (!properties.isNull("systemInfoBean")) {
            setSystemInfoBean(new SystemInfoBean().getProperties(properties.getJSONObject("systemInfoBean")));
        }
        if (!properties.isNull("loadHourBean")) {
            setLoadHourBean(new LoadHourBean().getProperties(properties.getJSONObject("loadHourBean")));
        }
        if (!properties.isNull("cumulativeGPABean")) {
            setCumulativeGPABean(new CumulativeGPABean().getProperties(properties.getJSONObject("cumulativeGPABean")));
        }
        // Entries are appended to the existing list, not to a fresh one, so calling getProperties
        // twice on the same instance holds each category twice. The array is looked up again on
        // every pass, and a value that is present but not an array makes getJSONArray throw.
        if (!properties.isNull("listOfCategories")) {
            for (int i = 0; i < properties.getJSONArray("listOfCategories").length(); i++) {
                getListOfCategoriesBeanList().add(new CategoriesBean().getProperties(properties.getJSONArray("listOfCategories").getJSONObject(i)));
            }
        }
        if (!properties.isNull("courseGroupsYearly")) {
            for (int i = 0; i < properties.getJSONArray("courseGroupsYearly").length(); i++) {
                getListOfCourseGroupsYearlyEntities().add(new CourseGroupsYearlyEntity().getProperties(properties.getJSONArray("courseGroupsYearly").getJSONObject(i)));
            }
        }
        // Read after the optional arrays, so a missing complementaryStudent key throws only after
        // categories and course groups have already been added.
        setComplementaryStudent(properties.getBoolean("complementaryStudent"));
        if (!properties.isNull("listComplmentaryOfCourses")) {
            for (int i = 0; i < properties.getJSONArray("listComplmentaryOfCourses").length(); i++) {
                getListComplmentaryOfCoursesEntities().add(new RegisteredCoursesEntity().getProperties(properties.getJSONArray("listComplmentaryOfCourses").getJSONObject(i)));
            }
        }
        // Required like the other scalars but read last, so a missing studentLoadType fails after
        // every list has been filled.
        setStudentLoadType(properties.getString("studentLoadType"));
        return this;
    }

    public String getValidateStudentPeriodMsg() {
        return validateStudentPeriodMsg;
    }

    public void setValidateStudentPeriodMsg(String validateStudentPeriodMsg) {
        this.validateStudentPeriodMsg = validateStudentPeriodMsg;
    }

    public String getConfigModule() {
        return configModule;
    }

    public void setConfigModule(String configModule) {
        this.configModule = configModule;
    }

    public RegStudentInfoBean getRegStudentInfoBean() {
        return regStudentInfoBean;
    }

    public void setRegStudentInfoBean(RegStudentInfoBean regStudentInfoBean) {
        this.regStudentInfoBean = regStudentInfoBean;
    }

    public MajorInfoBean getMajorInfoBean() {
        return majorInfoBean;
    }

    public void setMajorInfoBean(MajorInfoBean majorInfoBean) {
        this.majorInfoBean = majorInfoBean;
    }

    public SystemInfoBean getSystemInfoBean() {
        return systemInfoBean;
    }

    public void setSystemInfoBean(SystemInfoBean systemInfoBean) {
        this.systemInfoBean = systemInfoBean;
    }

    public String getStudentSystemStudyType() {
        return studentSystemStudyType;
    }

    public void setStudentSystemStudyType(String studentSystemStudyType) {
        this.studentSystemStudyType = studentSystemStudyType;
    }

    public LoadHourBean getLoadHourBean() {
        return loadHourBean;
    }

    public void setLoadHourBean(LoadHourBean loadHourBean) {
        this.loadHourBean = loadHourBean;
    }

    public CumulativeGPABean getCumulativeGPABean() {
        return cumulativeGPABean;
    }

    public void setCumulativeGPABean(CumulativeGPABean cumulativeGPABean) {
        this.cumulativeGPABean = cumulativeGPABean;
    }

    public String getStudentYearlyLevel() {
        return studentYearlyLevel;
    }

    public void setStudentYearlyLevel(String studentYearlyLevel) {
        this.studentYearlyLevel = studentYearlyLevel;
    }

    /**
     * Returns the live list rather than a copy, so callers that add or remove entries change this
     * entity's state; getProperties also appends through this getter.
     */
    public List<CategoriesBean> getListOfCategoriesBeanList() {
        return listOfCategoriesBeanList;
    }

    /**
     * getProperties adds entries through the getter, so the list set here must be non-null
     * whenever listOfCategories is present in the JSON being parsed.
     */
    public void setListOfCategoriesBeanList(List<CategoriesBean> listOfCategoriesBeanList) {
        this.listOfCategoriesBeanList = listOfCategoriesBeanList;
    }

    public boolean isStudentPlanHasFreeCoursesCategory() {
        return studentPlanHasFreeCoursesCategory;
    }

    public void setStudentPlanHasFreeCoursesCategory(boolean studentPlanHasFreeCoursesCategory) {
        this.studentPlanHasFreeCoursesCategory = studentPlanHasFreeCoursesCategory;
    }

    public boolean isStudentExpectedGraduate() {
        return studentExpectedGraduate;
    }

    public void setStudentExpectedGraduate(boolean studentExpectedGraduate) {
        this.studentExpectedGraduate = studentExpectedGraduate;
    }

    public boolean isValidRegPeriod() {
        return validRegPeriod;
    }

    public void setValidRegPeriod(boolean validRegPeriod) {
        this.validRegPeriod = validRegPeriod;
    }

    public List<CourseGroupsYearlyEntity> getListOfCourseGroupsYearlyEntities() {
        return listOfCourseGroupsYearlyEntities;
    }

    public void setListOfCourseGroupsYearlyEntities(List<CourseGroupsYearlyEntity> listOfCourseGroupsYearlyEntities) {
        this.listOfCourseGroupsYearlyEntities = listOfCourseGroupsYearlyEntities;
    }


    public boolean isComplementaryStudent() {
        return complementaryStudent;
    }

    public void setComplementaryStudent(boolean complementaryStudent) {
        this.complementaryStudent = complementaryStudent;
    }

    public List<RegisteredCoursesEntity> getListComplmentaryOfCoursesEntities() {
        return listComplmentaryOfCoursesEntities;
    }

    public void setListComplmentaryOfCoursesEntities(List<RegisteredCoursesEntity> listComplmentaryOfCoursesEntities) {
        this.listComplmentaryOfCoursesEntities = listComplmentaryOfCoursesEntities;
    }

    public String getStudentLoadType() {
        return studentLoadType;
    }

    public void setStudentLoadType(String studentLoadType) {
        this.studentLoadType = studentLoadType;
    }
}
