/*
 * Holds one flat record of login-time values (names, codes, semester codes and descriptions, hour
 * counts, and many flags) and fills it from a JSONObject in a single pass. Before parsing, the
 * fields hold Java defaults: null for strings, false for booleans, 0 for ints. getProperties reads
 * one key per field, assigns the values in turn, and returns the same instance, so a caller can
 * parse and use the object in one expression. Every other method is a plain getter or setter over
 * one field, with no checks or conversion. Because the class is Serializable, a parsed instance
 * keeps its whole state when passed or stored through Java serialization.
 */
package com.ats.android.ack.student.app.entity.login;

import com.ats.android.ack.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type argument is the class itself, so the inherited getProperties contract returns a
 * StudentDetailsEntity directly and callers need no cast. The class holds no logic that ties one
 * field to another: every value comes from its own JSON key or from its own setter, and no field
 * is computed here.
 */
public class StudentDetailsEntity extends JsonEntity<StudentDetailsEntity> implements Serializable {

    /**
     * Fixed at 1L, so adding fields keeps older serialized streams readable: fields absent from an
     * old stream come back with Java defaults (null, false or 0). Changing a field's declared type
     * is not absorbed this way and can make old streams fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * username and userNameWS are separate fields read from separate keys. Nothing in this class
     * copies one into the other or keeps them in sync, so updating one through its setter leaves
     * the other unchanged.
     */
    private String username;
    private String userNameWS;
    /**
     * Held exactly as read from the JSON and returned unchanged by getPassword. It is not marked
     * transient, so it is part of the object's serialized form along with every other field.
     */
    private String password;
    private String uniNo;
    private String job;
    private String rank;
    private String category;
    private String formCode;
    private String actualWorkDept;
    private String actualWorkDeptDesc;
    private String hireCode;
    private String studyDescS;
    /**
     * These booleans stay false until getProperties runs. After that they hold the JSON value. A
     * missing key does not leave the default in place; it makes getProperties throw.
     */
    private boolean enabled;
    private boolean signOut;
    private boolean showLangLink;
    private String skin;
    private boolean newStudent;
    private boolean questionnaire;
    private boolean planType3;
    private boolean loginLDAP;
    /**
     * loginType is free text read with getString. It is stored next to the loginLDAP boolean, but
     * the two come from different keys and this class never derives one from the other.
     */
    private String loginType;
    private boolean affairsQuestionnaire;
    private boolean graduationQuestionnaire;
    private String actorName;
    private String actorNameEn;
    private String instructor_Name_S;
    private String actorType;
    private String degreeCode;
    private String contextRoot;
    /**
     * Declared among the other fields but, unlike the rest, assigned through setCumGPA as the very
     * last step of getProperties. It is kept as a String, so a value such as "3.25" stays text and
     * any arithmetic needs parsing by the caller.
     */
    private String cumGPA;

    public String getCumGPA() {
        return cumGPA;
    }

    /**
     * getProperties calls this setter instead of assigning the field directly. Any logic added
     * here therefore also runs during JSON parsing, and an exception thrown here would abort the
     * parse after all other fields are set.
     */
    public void setCumGPA(String cumGPA) {
        this.cumGPA = cumGPA;
    }

    /**
     * degreeCodeDesc and degreeCode come from separate keys. No lookup from code to description
     * happens in this class, so the two can disagree if set independently through their setters.
     */
    private String degreeCodeDesc;
    private boolean expectedGraduated;
    /**
     * langId is the only numeric field in this language group. langStr, direction, align, align2,
     * imgLang and langBool are each read from their own key rather than derived from langId, so
     * changing langId through its setter does not update them.
     */
    private int langId;
    private String langStr;
    private String direction;
    private String align;
    private String align2;
    private String imgLang;
    private boolean langBool;
    /**
     * Each code field here (studyCode, statusCode, univCode, studyType) has a paired description
     * field read from a different key. The pairing exists only in naming; no code keeps the
     * description consistent with its code.
     */
    private String studyCode;
    private String studyDesc;
    private String statusCode;
    private String statusDesc;
    private String univCode;
    private String univDesc;
    private String univCountry;
    private String studyType;
    private String studyTypeDesc;
    /**
     * Stored as a String even though several neighbouring role-like values are booleans.
     * getProperties reads it with getString and no conversion is done.
     */
    private String superAdmin;
    private String campusNo;
    private String regCampusNo;
    private boolean visitorRegCampus;
    /**
     * facultyId, majorId and deptId are held as Strings, not ints, so identifiers with leading
     * zeros or non-digit characters pass through unchanged. Their name fields are separate keys,
     * not looked up from the ids.
     */
    private String facultyId;
    private String majorId;
    private String deptId;
    private String facultyName;
    private String majorName;
    /**
     * Count-like values in this class, such as alarmsNumber, probationCount and visitorsCount, are
     * Strings. They are read with getString and never parsed, so a caller that needs a number must
     * convert them and handle non-numeric text itself.
     */
    private String alarmsNumber;

    private String deptName;
    private String campusName;
    private String regCampusName;
    private String probationCount;
    /**
     * The field keeps an "is" prefix that its accessors drop: the getter is isAlarm() and the
     * setter is setAlarm. A JavaBeans-style property name derived from these accessors is
     * therefore "alarm", while getProperties reads the key "isAlarm". isExpGrad, isEmployee,
     * isSupervisor, isRegValid, isRegValid2, isLoggedIn, isAdvisor and isChangePassword follow the
     * same pattern.
     */
    private boolean isAlarm;
    private String probationMsg;
    private boolean isExpGrad;
    private String expGradMsg;
    /**
     * studentGPA and cumGPA are two independent text fields filled from two different keys.
     * Neither is computed from the other, and setting one leaves the other as it was.
     */
    private String studentGPA;
    private String planEdition;

    /**
     * The field and its accessors use the spelling planeType, and getProperties reads the key
     * "planeType" with the same spelling. Renaming the field alone would not change the key; both
     * must move together for parsing to keep working.
     */
    private String planeType;
    private String gender;
    private String genderDes;
    private String mobile;
    private String email;
    /**
     * academicMail and academicEmail are distinct fields read from distinct keys, "academicMail"
     * and "academicEmail". Both keys must be present in the JSON, or getProperties throws.
     */
    private String academicMail;
    private String academicEmail;
    /**
     * These hour counts are ints read with getInt, which truncates fractional numbers (12.9
     * becomes 12) and also accepts numeric strings ("15" becomes 15). The class never checks that
     * planTotalHrs equals planRemainHrs plus planTakenHrs: 132, 40 and 92 are stored just as
     * readily as 132, 40 and 50.
     */
    private int planTotalHrs;
    private int planRemainHrs;
    private int planTakenHrs;
    private int regHrs;
    /**
     * birthDate and age are both plain text taken as read. age is not computed from birthDate, and
     * no date parsing or format check happens here.
     */
    private String birthDate;
    private String age;
    private String maritalStatus;
    private String maritalStatusDes;
    /**
     * The boolean isEmployee and the String isEmployeeDes come from separate keys. Their getters
     * differ in form: isEmployee() for the flag, getIsEmployeeDes() for the text.
     */
    private boolean isEmployee;
    private String isEmployeeDes;
    private String nationalId;
    private String nationality;
    private String nationalityType;


    private String nationalityCode;
    private String advisorName;
    private boolean isSupervisor;
    private boolean receiveMassege;
    /**
     * Each semester code field has a matching description field declared below and read from its
     * own key. No mapping between a code and its description exists in this class.
     */
    private String prvSemester;
    private String currentSemester;
    private String nextSemester;
    private String regSemester;
    private String marksSemester;
    private String yearlySemester;

    /**
     * printSemesterDesc has no code counterpart among the fields, unlike the other description
     * fields in this group, which pair with a semester code field declared above.
     */
    private String prvSemesterDesc;
    private String currentSemesterDesc;
    private String nextSemesterDesc;
    private String regSemesterDesc;
    private String printSemesterDesc;
    private String marksSemesterDesc;
    /**
     * The field name and the JSON key use the same spelling, stdShouldEnterChoicesOrChangeMagor,
     * so a rename has to touch the field, both accessors and the key in getProperties together.
     */
    private boolean stdShouldEnterChoicesOrChangeMagor;
    private String feesLawId;
    private String stdAccountingConnection;

    private String yearlySemesterDesc;
    private String schoolBranch;
    private String studentType;
    private String studentlevel;
    /**
     * isRegValid and isRegValid2 are independent flags from two keys. Nothing here combines them
     * or requires them to agree.
     */
    private boolean isRegValid;
    private boolean isRegValid2;
    /**
     * Holds only what the JSON or setLoggedIn supplies. This class never sets it on its own when
     * parsing succeeds or fails.
     */
    private boolean isLoggedIn;
    private boolean financialValid;
    private boolean visitorStudent;
    private String empId;
    private boolean isAdvisor;
    private boolean markEntry;
    /**
     * advisedStudents is a String and selectedAdvisedStudent an int. No bounds or membership
     * relation between them is enforced here, so any int value, including 0 or a negative number,
     * is stored as given.
     */
    private String advisedStudents;
    private int selectedAdvisedStudent;
    private boolean active;
    private boolean halted;
    private String joinSemester;
    private String joinSemesterDesc;

    private boolean postLevelStudy;
    private boolean graduated;
    private boolean updateEnglishName;
    private String serialUpdateEnglishName;
    private boolean uploadStudentImage;
    /**
     * enteredServiceId and enteredPageNo are ints read with getInt, while enteredServiceTitle is a
     * String. A missing key for any of the three aborts parsing.
     */
    private int enteredServiceId;

    private int enteredPageNo;
    private String enteredServiceTitle;
    private boolean entesabStudy;
    private String studentServices;
    private String staffServices;
    /**
     * divMessage, divMessageClass and divContentOfPage are stored as raw text. No escaping or
     * transformation is applied when they are read or returned.
     */
    private String divMessage;
    private String divMessageClass;
    private String divContentOfPage;
    private String rankCode;
    private String reportMessage;
    private String careerDesc;
    private String graduationSemester;
    /**
     * Stored as text exactly as read. Despite the name, no random value is generated anywhere in
     * this class.
     */
    private String tempRandomNumber;
    private boolean activateWarningMsg;
    private String visitorsCount;
    private String displaySemesterDesc;
    private String admissionSemesterDesc;
    private boolean acadimcDetachedMsg;
    private boolean enableFilter;
    private boolean continuesStudent;
    private boolean specificationActive;
    private String allowedRegCampuses;
    private boolean isChangePassword;
    /**
     * actionRaseBy is an int read with getInt. The spelling of the field matches the JSON key and
     * the accessors.
     */
    private int actionRaseBy;

    private String streamCode;
    private boolean hasDuty;
    /**
     * These counters are only stored. No method in this class increments or resets them; they hold
     * whatever the last getProperties call or setter call wrote.
     */
    private int invalidLogin;
    private int invalidCapatch;
    private int loginAttempts;
    private int capatchAttempts;
    /**
     * capatchaStatus and capatchaValidate are separate booleans read from their own keys, and
     * neither is derived from the attempt counters above.
     */
    private boolean capatchaStatus;
    private boolean capatchaValidate;
    private boolean hasImage;
    private String profileImageName;
    /**
     * Kept as an unparsed String, so its format is whatever the JSON carried, and comparisons on
     * it are text comparisons unless the caller parses it.
     */
    private String lastLoginDate;
    private String bisectPeriod;
    private boolean higtExpectGraduate;
    private boolean regAddCoursesPeriod;
    private boolean regDeleteCoursesPeriod;
    private boolean regChangeSectionPeriod;
    private String dutyCode;
    /**
     * ssologin is a boolean, while countryStr and loginMessageFirstShow below are Strings. All
     * three are required keys in getProperties.
     */
    private boolean ssologin;
    private String countryStr;
    private String loginMessageFirstShow;


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserNameWS() {
        return userNameWS;
    }

    public void setUserNameWS(String userNameWS) {
        this.userNameWS = userNameWS;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUniNo() {
        return uniNo;
    }

    public void setUniNo(String uniNo) {
        this.uniNo = uniNo;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }


    public String getActualWorkDept() {
        return actualWorkDept;
    }

    public void setActualWorkDept(String actualWorkDept) {
        this.actualWorkDept = actualWorkDept;
    }

    public String getActualWorkDeptDesc() {
        return actualWorkDeptDesc;
    }

    public void setActualWorkDeptDesc(String actualWorkDeptDesc) {
        this.actualWorkDeptDesc = actualWorkDeptDesc;
    }

    public String getHireCode() {
        return hireCode;
    }

    public void setHireCode(String hireCode) {
        this.hireCode = hireCode;
    }

    public String getStudyDescS() {
        return studyDescS;
    }

    public void setStudyDescS(String studyDescS) {
        this.studyDescS = studyDescS;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSignOut() {
        return signOut;
    }

    public void setSignOut(boolean signOut) {
        this.signOut = signOut;
    }

    public boolean isShowLangLink() {
        return showLangLink;
    }

    public void setShowLangLink(boolean showLangLink) {
        this.showLangLink = showLangLink;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public boolean isNewStudent() {
        return newStudent;
    }

    public void setNewStudent(boolean newStudent) {
        this.newStudent = newStudent;
    }

    public boolean isQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(boolean questionnaire) {
        this.questionnaire = questionnaire;
    }

    public boolean isPlanType3() {
        return planType3;
    }

    public void setPlanType3(boolean planType3) {
        this.planType3 = planType3;
    }

    public boolean isLoginLDAP() {
        return loginLDAP;
    }

    public void setLoginLDAP(boolean loginLDAP) {
        this.loginLDAP = loginLDAP;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public boolean isAffairsQuestionnaire() {
        return affairsQuestionnaire;
    }

    public void setAffairsQuestionnaire(boolean affairsQuestionnaire) {
        this.affairsQuestionnaire = affairsQuestionnaire;
    }

    public boolean isGraduationQuestionnaire() {
        return graduationQuestionnaire;
    }

    public void setGraduationQuestionnaire(boolean graduationQuestionnaire) {
        this.graduationQuestionnaire = graduationQuestionnaire;
    }


    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getActorNameEn() {
        return actorNameEn;
    }

    public void setActorNameEn(String actorNameEn) {
        this.actorNameEn = actorNameEn;
    }

    /**
     * The accessor keeps the field's underscores, matching the key "instructor_Name_S", so its
     * bean-style name differs from the camel case used elsewhere in the class.
     */
    public String getInstructor_Name_S() {
        return instructor_Name_S;
    }

    public void setInstructor_Name_S(String instructor_Name_S) {
        this.instructor_Name_S = instructor_Name_S;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public String getContextRoot() {
        return contextRoot;
    }

    public void setContextRoot(String contextRoot) {
        this.contextRoot = contextRoot;
    }

    public String getDegreeCodeDesc() {
        return degreeCodeDesc;
    }

    public void setDegreeCodeDesc(String degreeCodeDesc) {
        this.degreeCodeDesc = degreeCodeDesc;
    }

    public boolean isExpectedGraduated() {
        return expectedGraduated;
    }

    public void setExpectedGraduated(boolean expectedGraduated) {
        this.expectedGraduated = expectedGraduated;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public String getLangStr() {
        return langStr;
    }

    public void setLangStr(String langStr) {
        this.langStr = langStr;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getAlign2() {
        return align2;
    }

    public void setAlign2(String align2) {
        this.align2 = align2;
    }

    public String getImgLang() {
        return imgLang;
    }

    public void setImgLang(String imgLang) {
        this.imgLang = imgLang;
    }

    public boolean isLangBool() {
        return langBool;
    }

    public void setLangBool(boolean langBool) {
        this.langBool = langBool;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public String getStudyDesc() {
        return studyDesc;
    }

    public void setStudyDesc(String studyDesc) {
        this.studyDesc = studyDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getUnivCode() {
        return univCode;
    }

    public void setUnivCode(String univCode) {
        this.univCode = univCode;
    }

    public String getUnivDesc() {
        return univDesc;
    }

    public void setUnivDesc(String univDesc) {
        this.univDesc = univDesc;
    }

    public String getUnivCountry() {
        return univCountry;
    }

    public void setUnivCountry(String univCountry) {
        this.univCountry = univCountry;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getStudyTypeDesc() {
        return studyTypeDesc;
    }

    public void setStudyTypeDesc(String studyTypeDesc) {
        this.studyTypeDesc = studyTypeDesc;
    }

    public String getSuperAdmin() {
        return superAdmin;
    }

    public void setSuperAdmin(String superAdmin) {
        this.superAdmin = superAdmin;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getRegCampusNo() {
        return regCampusNo;
    }

    public void setRegCampusNo(String regCampusNo) {
        this.regCampusNo = regCampusNo;
    }

    public boolean isVisitorRegCampus() {
        return visitorRegCampus;
    }

    public void setVisitorRegCampus(boolean visitorRegCampus) {
        this.visitorRegCampus = visitorRegCampus;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }


    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getAlarmsNumber() {
        return alarmsNumber;
    }

    public void setAlarmsNumber(String alarmsNumber) {
        this.alarmsNumber = alarmsNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getRegCampusName() {
        return regCampusName;
    }

    public void setRegCampusName(String regCampusName) {
        this.regCampusName = regCampusName;
    }

    public String getProbationCount() {
        return probationCount;
    }

    public void setProbationCount(String probationCount) {
        this.probationCount = probationCount;
    }

    public boolean isAlarm() {
        return isAlarm;
    }

    /**
     * Named setAlarm, not setIsAlarm, so it pairs with isAlarm() as one bean property. The field
     * still keeps the "is" prefix.
     */
    public void setAlarm(boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    public String getProbationMsg() {
        return probationMsg;
    }

    public void setProbationMsg(String probationMsg) {
        this.probationMsg = probationMsg;
    }

    public boolean isExpGrad() {
        return isExpGrad;
    }

    public void setExpGrad(boolean isExpGrad) {
        this.isExpGrad = isExpGrad;
    }

    public String getExpGradMsg() {
        return expGradMsg;
    }

    public void setExpGradMsg(String expGradMsg) {
        this.expGradMsg = expGradMsg;
    }

    public String getStudentGPA() {
        return studentGPA;
    }

    public void setStudentGPA(String studentGPA) {
        this.studentGPA = studentGPA;
    }

    public String getPlanEdition() {
        return planEdition;
    }

    public void setPlanEdition(String planEdition) {
        this.planEdition = planEdition;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderDes() {
        return genderDes;
    }

    public void setGenderDes(String genderDes) {
        this.genderDes = genderDes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAcademicMail() {
        return academicMail;
    }

    public void setAcademicMail(String academicMail) {
        this.academicMail = academicMail;
    }

    public String getAcademicEmail() {
        return academicEmail;
    }

    public void setAcademicEmail(String academicEmail) {
        this.academicEmail = academicEmail;
    }

    public int getPlanTotalHrs() {
        return planTotalHrs;
    }

    public void setPlanTotalHrs(int planTotalHrs) {
        this.planTotalHrs = planTotalHrs;
    }

    public int getPlanRemainHrs() {
        return planRemainHrs;
    }

    public void setPlanRemainHrs(int planRemainHrs) {
        this.planRemainHrs = planRemainHrs;
    }

    public int getPlanTakenHrs() {
        return planTakenHrs;
    }

    public void setPlanTakenHrs(int planTakenHrs) {
        this.planTakenHrs = planTakenHrs;
    }

    public int getRegHrs() {
        return regHrs;
    }

    public void setRegHrs(int regHrs) {
        this.regHrs = regHrs;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMaritalStatusDes() {
        return maritalStatusDes;
    }

    public void setMaritalStatusDes(String maritalStatusDes) {
        this.maritalStatusDes = maritalStatusDes;
    }

    /**
     * Returns the boolean field isEmployee. The related text is exposed separately through
     * getIsEmployeeDes.
     */
    public boolean isEmployee() {
        return isEmployee;
    }

    public void setEmployee(boolean isEmployee) {
        this.isEmployee = isEmployee;
    }

    public String getIsEmployeeDes() {
        return isEmployeeDes;
    }

    public void setIsEmployeeDes(String isEmployeeDes) {
        this.isEmployeeDes = isEmployeeDes;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityType() {
        return nationalityType;
    }

    public void setNationalityType(String nationalityType) {
        this.nationalityType = nationalityType;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    /**
     * Same prefix-dropping accessor pattern as isAlarm: the field is isSupervisor and the setter
     * is setSupervisor.
     */
    public boolean isSupervisor() {
        return isSupervisor;
    }

    public void setSupervisor(boolean isSupervisor) {
        this.isSupervisor = isSupervisor;
    }

    public boolean isReceiveMassege() {
        return receiveMassege;
    }

    public void setReceiveMassege(boolean receiveMassege) {
        this.receiveMassege = receiveMassege;
    }

    public String getPrvSemester() {
        return prvSemester;
    }

    public void setPrvSemester(String prvSemester) {
        this.prvSemester = prvSemester;
    }

    public String getCurrentSemester() {
        return currentSemester;
    }

    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public String getNextSemester() {
        return nextSemester;
    }

    public void setNextSemester(String nextSemester) {
        this.nextSemester = nextSemester;
    }

    public String getRegSemester() {
        return regSemester;
    }

    public void setRegSemester(String regSemester) {
        this.regSemester = regSemester;
    }

    public String getMarksSemester() {
        return marksSemester;
    }

    public void setMarksSemester(String marksSemester) {
        this.marksSemester = marksSemester;
    }

    public String getYearlySemester() {
        return yearlySemester;
    }

    public void setYearlySemester(String yearlySemester) {
        this.yearlySemester = yearlySemester;
    }

    public String getPrvSemesterDesc() {
        return prvSemesterDesc;
    }

    public void setPrvSemesterDesc(String prvSemesterDesc) {
        this.prvSemesterDesc = prvSemesterDesc;
    }

    public String getCurrentSemesterDesc() {
        return currentSemesterDesc;
    }

    public void setCurrentSemesterDesc(String currentSemesterDesc) {
        this.currentSemesterDesc = currentSemesterDesc;
    }

    public String getNextSemesterDesc() {
        return nextSemesterDesc;
    }

    public void setNextSemesterDesc(String nextSemesterDesc) {
        this.nextSemesterDesc = nextSemesterDesc;
    }

    public String getRegSemesterDesc() {
        return regSemesterDesc;
    }

    public void setRegSemesterDesc(String regSemesterDesc) {
        this.regSemesterDesc = regSemesterDesc;
    }

    public String getPrintSemesterDesc() {
        return printSemesterDesc;
    }

    public void setPrintSemesterDesc(String printSemesterDesc) {
        this.printSemesterDesc = printSemesterDesc;
    }

    public String getMarksSemesterDesc() {
        return marksSemesterDesc;
    }

    public void setMarksSemesterDesc(String marksSemesterDesc) {
        this.marksSemesterDesc = marksSemesterDesc;
    }

    public boolean isStdShouldEnterChoicesOrChangeMagor() {
        return stdShouldEnterChoicesOrChangeMagor;
    }

    public void setStdShouldEnterChoicesOrChangeMagor(boolean stdShouldEnterChoicesOrChangeMagor) {
        this.stdShouldEnterChoicesOrChangeMagor = stdShouldEnterChoicesOrChangeMagor;
    }

    public String getFeesLawId() {
        return feesLawId;
    }

    public void setFeesLawId(String feesLawId) {
        this.feesLawId = feesLawId;
    }

    public String getStdAccountingConnection() {
        return stdAccountingConnection;
    }

    public void setStdAccountingConnection(String stdAccountingConnection) {
        this.stdAccountingConnection = stdAccountingConnection;
    }

    public String getYearlySemesterDesc() {
        return yearlySemesterDesc;
    }

    public void setYearlySemesterDesc(String yearlySemesterDesc) {
        this.yearlySemesterDesc = yearlySemesterDesc;
    }

    public String getSchoolBranch() {
        return schoolBranch;
    }

    public void setSchoolBranch(String schoolBranch) {
        this.schoolBranch = schoolBranch;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getStudentlevel() {
        return studentlevel;
    }

    public void setStudentlevel(String studentlevel) {
        this.studentlevel = studentlevel;
    }

    /**
     * Returns isRegValid. isRegValid2 has its own accessor pair and is not consulted here.
     */
    public boolean isRegValid() {
        return isRegValid;
    }

    public void setRegValid(boolean isRegValid) {
        this.isRegValid = isRegValid;
    }

    public boolean isRegValid2() {
        return isRegValid2;
    }

    public void setRegValid2(boolean isRegValid2) {
        this.isRegValid2 = isRegValid2;
    }

    /**
     * Reports the stored flag only. No session check or time check happens here.
     */
    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public boolean isFinancialValid() {
        return financialValid;
    }

    public void setFinancialValid(boolean financialValid) {
        this.financialValid = financialValid;
    }

    public boolean isVisitorStudent() {
        return visitorStudent;
    }

    public void setVisitorStudent(boolean visitorStudent) {
        this.visitorStudent = visitorStudent;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Same accessor pattern as isAlarm: the field is isAdvisor and the setter is setAdvisor.
     */
    public boolean isAdvisor() {
        return isAdvisor;
    }

    public void setAdvisor(boolean isAdvisor) {
        this.isAdvisor = isAdvisor;
    }

    public boolean isMarkEntry() {
        return markEntry;
    }

    public void setMarkEntry(boolean markEntry) {
        this.markEntry = markEntry;
    }

    public String getAdvisedStudents() {
        return advisedStudents;
    }

    public void setAdvisedStudents(String advisedStudents) {
        this.advisedStudents = advisedStudents;
    }

    public int getSelectedAdvisedStudent() {
        return selectedAdvisedStudent;
    }

    public void setSelectedAdvisedStudent(int selectedAdvisedStudent) {
        this.selectedAdvisedStudent = selectedAdvisedStudent;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isHalted() {
        return halted;
    }

    public void setHalted(boolean halted) {
        this.halted = halted;
    }

    public String getJoinSemester() {
        return joinSemester;
    }

    public void setJoinSemester(String joinSemester) {
        this.joinSemester = joinSemester;
    }

    public String getJoinSemesterDesc() {
        return joinSemesterDesc;
    }

    public void setJoinSemesterDesc(String joinSemesterDesc) {
        this.joinSemesterDesc = joinSemesterDesc;
    }

    public boolean isPostLevelStudy() {
        return postLevelStudy;
    }

    public void setPostLevelStudy(boolean postLevelStudy) {
        this.postLevelStudy = postLevelStudy;
    }

    public boolean isGraduated() {
        return graduated;
    }

    public void setGraduated(boolean graduated) {
        this.graduated = graduated;
    }

    public boolean isUpdateEnglishName() {
        return updateEnglishName;
    }

    public void setUpdateEnglishName(boolean updateEnglishName) {
        this.updateEnglishName = updateEnglishName;
    }

    public String getSerialUpdateEnglishName() {
        return serialUpdateEnglishName;
    }

    public void setSerialUpdateEnglishName(String serialUpdateEnglishName) {
        this.serialUpdateEnglishName = serialUpdateEnglishName;
    }

    public boolean isUploadStudentImage() {
        return uploadStudentImage;
    }

    public void setUploadStudentImage(boolean uploadStudentImage) {
        this.uploadStudentImage = uploadStudentImage;
    }

    public int getEnteredServiceId() {
        return enteredServiceId;
    }

    public void setEnteredServiceId(int enteredServiceId) {
        this.enteredServiceId = enteredServiceId;
    }

    public int getEnteredPageNo() {
        return enteredPageNo;
    }

    public void setEnteredPageNo(int enteredPageNo) {
        this.enteredPageNo = enteredPageNo;
    }

    public String getEnteredServiceTitle() {
        return enteredServiceTitle;
    }

    public void setEnteredServiceTitle(String enteredServiceTitle) {
        this.enteredServiceTitle = enteredServiceTitle;
    }


    public boolean isEntesabStudy() {
        return entesabStudy;
    }

    public void setEntesabStudy(boolean entesabStudy) {
        this.entesabStudy = entesabStudy;
    }


    public String getStudentServices() {
        return studentServices;
    }

    public void setStudentServices(String studentServices) {
        this.studentServices = studentServices;
    }

    public String getStaffServices() {
        return staffServices;
    }

    public void setStaffServices(String staffServices) {
        this.staffServices = staffServices;
    }


    public String getDivMessage() {
        return divMessage;
    }

    public void setDivMessage(String divMessage) {
        this.divMessage = divMessage;
    }

    public String getDivMessageClass() {
        return divMessageClass;
    }

    public void setDivMessageClass(String divMessageClass) {
        this.divMessageClass = divMessageClass;
    }

    public String getDivContentOfPage() {
        return divContentOfPage;
    }

    public void setDivContentOfPage(String divContentOfPage) {
        this.divContentOfPage = divContentOfPage;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getReportMessage() {
        return reportMessage;
    }

    public void setReportMessage(String reportMessage) {
        this.reportMessage = reportMessage;
    }

    public String getCareerDesc() {
        return careerDesc;
    }

    public void setCareerDesc(String careerDesc) {
        this.careerDesc = careerDesc;
    }

    public String getGraduationSemester() {
        return graduationSemester;
    }

    public void setGraduationSemester(String graduationSemester) {
        this.graduationSemester = graduationSemester;
    }

    public String getTempRandomNumber() {
        return tempRandomNumber;
    }

    public void setTempRandomNumber(String tempRandomNumber) {
        this.tempRandomNumber = tempRandomNumber;
    }

    public boolean isActivateWarningMsg() {
        return activateWarningMsg;
    }

    public void setActivateWarningMsg(boolean activateWarningMsg) {
        this.activateWarningMsg = activateWarningMsg;
    }

    public String getVisitorsCount() {
        return visitorsCount;
    }

    public void setVisitorsCount(String visitorsCount) {
        this.visitorsCount = visitorsCount;
    }

    public String getDisplaySemesterDesc() {
        return displaySemesterDesc;
    }

    public void setDisplaySemesterDesc(String displaySemesterDesc) {
        this.displaySemesterDesc = displaySemesterDesc;
    }

    public String getAdmissionSemesterDesc() {
        return admissionSemesterDesc;
    }

    public void setAdmissionSemesterDesc(String admissionSemesterDesc) {
        this.admissionSemesterDesc = admissionSemesterDesc;
    }

    public boolean isAcadimcDetachedMsg() {
        return acadimcDetachedMsg;
    }

    public void setAcadimcDetachedMsg(boolean acadimcDetachedMsg) {
        this.acadimcDetachedMsg = acadimcDetachedMsg;
    }


    public boolean isEnableFilter() {
        return enableFilter;
    }

    public void setEnableFilter(boolean enableFilter) {
        this.enableFilter = enableFilter;
    }

    public boolean isContinuesStudent() {
        return continuesStudent;
    }

    public void setContinuesStudent(boolean continuesStudent) {
        this.continuesStudent = continuesStudent;
    }

    public boolean isSpecificationActive() {
        return specificationActive;
    }

    public void setSpecificationActive(boolean specificationActive) {
        this.specificationActive = specificationActive;
    }

    public String getAllowedRegCampuses() {
        return allowedRegCampuses;
    }

    public void setAllowedRegCampuses(String allowedRegCampuses) {
        this.allowedRegCampuses = allowedRegCampuses;
    }

    /**
     * The boolean field is isChangePassword and the setter is setChangePassword, so the bean
     * property is "changePassword". The JSON key read for it is "isChangePassword".
     */
    public boolean isChangePassword() {
        return isChangePassword;
    }

    public void setChangePassword(boolean isChangePassword) {
        this.isChangePassword = isChangePassword;
    }

    public int getActionRaseBy() {
        return actionRaseBy;
    }

    public void setActionRaseBy(int actionRaseBy) {
        this.actionRaseBy = actionRaseBy;
    }

    public String getStreamCode() {
        return streamCode;
    }

    public void setStreamCode(String streamCode) {
        this.streamCode = streamCode;
    }

    public boolean isHasDuty() {
        return hasDuty;
    }

    public void setHasDuty(boolean hasDuty) {
        this.hasDuty = hasDuty;
    }

    public int getInvalidLogin() {
        return invalidLogin;
    }

    public void setInvalidLogin(int invalidLogin) {
        this.invalidLogin = invalidLogin;
    }

    public int getInvalidCapatch() {
        return invalidCapatch;
    }

    public void setInvalidCapatch(int invalidCapatch) {
        this.invalidCapatch = invalidCapatch;
    }

    public int getLoginAttempts() {
        return loginAttempts;
    }

    public void setLoginAttempts(int loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    public int getCapatchAttempts() {
        return capatchAttempts;
    }

    public void setCapatchAttempts(int capatchAttempts) {
        this.capatchAttempts = capatchAttempts;
    }

    public boolean isCapatchaStatus() {
        return capatchaStatus;
    }

    public void setCapatchaStatus(boolean capatchaStatus) {
        this.capatchaStatus = capatchaStatus;
    }

    public boolean isCapatchaValidate() {
        return capatchaValidate;
    }

    public void setCapatchaValidate(boolean capatchaValidate) {
        this.capatchaValidate = capatchaValidate;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public String getProfileImageName() {
        return profileImageName;
    }

    public void setProfileImageName(String profileImageName) {
        this.profileImageName = profileImageName;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getBisectPeriod() {
        return bisectPeriod;
    }

    public void setBisectPeriod(String bisectPeriod) {
        this.bisectPeriod = bisectPeriod;
    }

    public boolean isHigtExpectGraduate() {
        return higtExpectGraduate;
    }

    public void setHigtExpectGraduate(boolean higtExpectGraduate) {
        this.higtExpectGraduate = higtExpectGraduate;
    }

    public boolean isRegAddCoursesPeriod() {
        return regAddCoursesPeriod;
    }

    public void setRegAddCoursesPeriod(boolean regAddCoursesPeriod) {
        this.regAddCoursesPeriod = regAddCoursesPeriod;
    }

    public boolean isRegDeleteCoursesPeriod() {
        return regDeleteCoursesPeriod;
    }

    public void setRegDeleteCoursesPeriod(boolean regDeleteCoursesPeriod) {
        this.regDeleteCoursesPeriod = regDeleteCoursesPeriod;
    }

    public boolean isRegChangeSectionPeriod() {
        return regChangeSectionPeriod;
    }

    public void setRegChangeSectionPeriod(boolean regChangeSectionPeriod) {
        this.regChangeSectionPeriod = regChangeSectionPeriod;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public boolean isSsologin() {
        return ssologin;
    }

    public void setSsologin(boolean ssologin) {
        this.ssologin = ssologin;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public void setCountryStr(String countryStr) {
        this.countryStr = countryStr;
    }

    public String getLoginMessageFirstShow() {
        return loginMessageFirstShow;
    }

    public void setLoginMessageFirstShow(String loginMessageFirstShow) {
        this.loginMessageFirstShow = loginMessageFirstShow;
    }

    /**
     * Fills this instance, not a new one, and returns it. Calling it again on a used object
     * overwrites earlier values. Fields are assigned one at a time, so if a later key is missing
     * or has the wrong type, the JSONException leaves the earlier fields already overwritten and
     * the later ones holding their previous values, and the method returns nothing. Each key must
     * be present: an absent key throws rather than keeping a default.
     */
    @Override
    public StudentDetailsEntity getProperties(JSONObject jobject)
            throws JSONException {


        // Reads proceed in field declaration order, and each key is spelled exactly like the field
        // it fills. cumGPA is the one exception: it is declared early but read last.
        username = jobject.getString("username");
        userNameWS = jobject.getString("userNameWS");
        // The password text is copied into the field as given, with no hashing or trimming.
        password = jobject.getString("password");
        uniNo = jobject.getString("uniNo");
        job = jobject.getString("job");
        rank = jobject.getString("rank");
        category = jobject.getString("category");
        formCode = jobject.getString("formCode");
        actualWorkDept = jobject.getString("actualWorkDept");
        actualWorkDeptDesc = jobject.getString("actualWorkDeptDesc");
        hireCode = jobject.getString("hireCode");
        studyDescS = jobject.getString("studyDescS");
        // getBoolean accepts JSON true or false and also the strings "true" and "false" in any
        // letter case. A numeric value such as 1 throws JSONException and stops parsing here.
        enabled = jobject.getBoolean("enabled");
        signOut = jobject.getBoolean("signOut");
        showLangLink = jobject.getBoolean("showLangLink");
        skin = jobject.getString("skin");
        newStudent = jobject.getBoolean("newStudent");
        questionnaire = jobject.getBoolean("questionnaire");
        planType3 = jobject.getBoolean("planType3");
        loginLDAP = jobject.getBoolean("loginLDAP");
        loginType = jobject.getString("loginType");
        affairsQuestionnaire = jobject.getBoolean("affairsQuestionnaire");
        graduationQuestionnaire = jobject.getBoolean("graduationQuestionnaire");
        actorName = jobject.getString("actorName");
        actorNameEn = jobject.getString("actorNameEn");
        instructor_Name_S = jobject.getString("instructor_Name_S");
        actorType = jobject.getString("actorType");
        degreeCode = jobject.getString("degreeCode");
        contextRoot = jobject.getString("contextRoot");
        degreeCodeDesc = jobject.getString("degreeCodeDesc");
        expectedGraduated = jobject.getBoolean("expectedGraduated");
        // getInt accepts JSON numbers and numeric strings. A value given as 2.0 yields 2, and a
        // non-numeric string throws.
        langId = jobject.getInt("langId");
        langStr = jobject.getString("langStr");
        direction = jobject.getString("direction");
        align = jobject.getString("align");
        align2 = jobject.getString("align2");
        imgLang = jobject.getString("imgLang");
        langBool = jobject.getBoolean("langBool");
        studyCode = jobject.getString("studyCode");
        studyDesc = jobject.getString("studyDesc");
        statusCode = jobject.getString("statusCode");
        statusDesc = jobject.getString("statusDesc");
        univCode = jobject.getString("univCode");
        univDesc = jobject.getString("univDesc");
        univCountry = jobject.getString("univCountry");
        studyType = jobject.getString("studyType");
        studyTypeDesc = jobject.getString("studyTypeDesc");
        superAdmin = jobject.getString("superAdmin");
        campusNo = jobject.getString("campusNo");
        regCampusNo = jobject.getString("regCampusNo");
        visitorRegCampus = jobject.getBoolean("visitorRegCampus");
        facultyId = jobject.getString("facultyId");
        majorId = jobject.getString("majorId");
        deptId = jobject.getString("deptId");
        facultyName = jobject.getString("facultyName");
        majorName = jobject.getString("majorName");
        alarmsNumber = jobject.getString("alarmsNumber");
        deptName = jobject.getString("deptName");
        campusName = jobject.getString("campusName");
        regCampusName = jobject.getString("regCampusName");
        probationCount = jobject.getString("probationCount");
        // The key keeps the "is" prefix even though the accessors drop it, so JSON producers must
        // send "isAlarm", not "alarm".
        isAlarm = jobject.getBoolean("isAlarm");
        probationMsg = jobject.getString("probationMsg");
        isExpGrad = jobject.getBoolean("isExpGrad");
        expGradMsg = jobject.getString("expGradMsg");
        studentGPA = jobject.getString("studentGPA");
        planEdition = jobject.getString("planEdition");
        planeType = jobject.getString("planeType");
        gender = jobject.getString("gender");
        genderDes = jobject.getString("genderDes");
        mobile = jobject.getString("mobile");
        email = jobject.getString("email");
        academicMail = jobject.getString("academicMail");
        academicEmail = jobject.getString("academicEmail");
        // These four hour values are read independently, in this order. A failure on regHrs leaves
        // the three plan values already updated.
        planTotalHrs = jobject.getInt("planTotalHrs");
        planRemainHrs = jobject.getInt("planRemainHrs");
        planTakenHrs = jobject.getInt("planTakenHrs");
        regHrs = jobject.getInt("regHrs");
        birthDate = jobject.getString("birthDate");
        age = jobject.getString("age");
        maritalStatus = jobject.getString("maritalStatus");
        maritalStatusDes = jobject.getString("maritalStatusDes");
        isEmployee = jobject.getBoolean("isEmployee");
        isEmployeeDes = jobject.getString("isEmployeeDes");
        nationalId = jobject.getString("nationalId");
        nationality = jobject.getString("nationality");
        nationalityType = jobject.getString("nationalityType");
        nationalityCode = jobject.getString("nationalityCode");
        advisorName = jobject.getString("advisorName");
        isSupervisor = jobject.getBoolean("isSupervisor");
        receiveMassege = jobject.getBoolean("receiveMassege");
        prvSemester = jobject.getString("prvSemester");
        currentSemester = jobject.getString("currentSemester");
        nextSemester = jobject.getString("nextSemester");
        regSemester = jobject.getString("regSemester");
        marksSemester = jobject.getString("marksSemester");
        yearlySemester = jobject.getString("yearlySemester");
        prvSemesterDesc = jobject.getString("prvSemesterDesc");
        currentSemesterDesc = jobject.getString("currentSemesterDesc");
        nextSemesterDesc = jobject.getString("nextSemesterDesc");
        regSemesterDesc = jobject.getString("regSemesterDesc");
        printSemesterDesc = jobject.getString("printSemesterDesc");
        marksSemesterDesc = jobject.getString("marksSemesterDesc");
        // The key spelling must match exactly, including "Magor". A correctly spelled variant sent
        // by the JSON producer would be treated as missing and make the method throw.
        stdShouldEnterChoicesOrChangeMagor = jobject.getBoolean("stdShouldEnterChoicesOrChangeMagor");
        feesLawId = jobject.getString("feesLawId");
        stdAccountingConnection = jobject.getString("stdAccountingConnection");
        yearlySemesterDesc = jobject.getString("yearlySemesterDesc");
        schoolBranch = jobject.getString("schoolBranch");
        studentType = jobject.getString("studentType");
        studentlevel = jobject.getString("studentlevel");
        isRegValid = jobject.getBoolean("isRegValid");
        isRegValid2 = jobject.getBoolean("isRegValid2");
        isLoggedIn = jobject.getBoolean("isLoggedIn");
        financialValid = jobject.getBoolean("financialValid");
        visitorStudent = jobject.getBoolean("visitorStudent");
        empId = jobject.getString("empId");
        isAdvisor = jobject.getBoolean("isAdvisor");
        markEntry = jobject.getBoolean("markEntry");
        advisedStudents = jobject.getString("advisedStudents");
        // The key must be present even when no advised student is selected. Its absence throws,
        // while a present value of 0 is stored as 0.
        selectedAdvisedStudent = jobject.getInt("selectedAdvisedStudent");
        active = jobject.getBoolean("active");
        halted = jobject.getBoolean("halted");
        joinSemester = jobject.getString("joinSemester");
        joinSemesterDesc = jobject.getString("joinSemesterDesc");
        postLevelStudy = jobject.getBoolean("postLevelStudy");
        graduated = jobject.getBoolean("graduated");
        updateEnglishName = jobject.getBoolean("updateEnglishName");
        serialUpdateEnglishName = jobject.getString("serialUpdateEnglishName");
        uploadStudentImage = jobject.getBoolean("uploadStudentImage");
        enteredServiceId = jobject.getInt("enteredServiceId");
        enteredPageNo = jobject.getInt("enteredPageNo");
        enteredServiceTitle = jobject.getString("enteredServiceTitle");
        entesabStudy = jobject.getBoolean("entesabStudy");
        studentServices = jobject.getString("studentServices");
        staffServices = jobject.getString("staffServices");
        divMessage = jobject.getString("divMessage");
        divMessageClass = jobject.getString("divMessageClass");
        divContentOfPage = jobject.getString("divContentOfPage");
        rankCode = jobject.getString("rankCode");
        reportMessage = jobject.getString("reportMessage");
        careerDesc = jobject.getString("careerDesc");
        graduationSemester = jobject.getString("graduationSemester");
        tempRandomNumber = jobject.getString("tempRandomNumber");
        activateWarningMsg = jobject.getBoolean("activateWarningMsg");
        visitorsCount = jobject.getString("visitorsCount");
        displaySemesterDesc = jobject.getString("displaySemesterDesc");
        admissionSemesterDesc = jobject.getString("admissionSemesterDesc");
        acadimcDetachedMsg = jobject.getBoolean("acadimcDetachedMsg");
        enableFilter = jobject.getBoolean("enableFilter");
        continuesStudent = jobject.getBoolean("continuesStudent");
        specificationActive = jobject.getBoolean("specificationActive");
        allowedRegCampuses = jobject.getString("allowedRegCampuses");
        // Reads the "isChangePassword" key into the field that setChangePassword and
        // isChangePassword() expose.
        isChangePassword = jobject.getBoolean("isChangePassword");
        actionRaseBy = jobject.getInt("actionRaseBy");
        streamCode = jobject.getString("streamCode");
        hasDuty = jobject.getBoolean("hasDuty");
        // The four attempt counters are taken as given. No range check rejects negative or very
        // large values beyond what getInt itself accepts.
        invalidLogin = jobject.getInt("invalidLogin");
        invalidCapatch = jobject.getInt("invalidCapatch");
        loginAttempts = jobject.getInt("loginAttempts");
        capatchAttempts = jobject.getInt("capatchAttempts");
        capatchaStatus = jobject.getBoolean("capatchaStatus");
        capatchaValidate = jobject.getBoolean("capatchaValidate");
        hasImage = jobject.getBoolean("hasImage");
        profileImageName = jobject.getString("profileImageName");
        lastLoginDate = jobject.getString("lastLoginDate");
        bisectPeriod = jobject.getString("bisectPeriod");
        higtExpectGraduate = jobject.getBoolean("higtExpectGraduate");
        regAddCoursesPeriod = jobject.getBoolean("regAddCoursesPeriod");
        regDeleteCoursesPeriod = jobject.getBoolean("regDeleteCoursesPeriod");
        regChangeSectionPeriod = jobject.getBoolean("regChangeSectionPeriod");
        dutyCode = jobject.getString("dutyCode");
        ssologin = jobject.getBoolean("ssologin");
        countryStr = jobject.getString("countryStr");
        loginMessageFirstShow = jobject.getString("loginMessageFirstShow");
        // Routed through the setter, so any logic placed in setCumGPA runs here. Because this is
        // the last step, a failure anywhere above leaves cumGPA at its previous value.
        setCumGPA(jobject.getString("cumGPA"));

        // Returning this lets a caller write one expression that parses and uses the same object.
        // The returned reference is the receiver, not a copy.
        return this;
    }
}
