/*
 * Builds backend URLs, one static method per remote operation, by string concatenation. Each
 * method joins the shared resource base URL, a service segment such as the login, registration or
 * payment service, an operation name and then its arguments as slash-separated path segments in
 * parameter order. Values are inserted unchanged: null becomes the text null, and a slash inside
 * an argument adds a segment and shifts every later value. All parameters are String, so swapping
 * two arguments still compiles and only shows up as a wrong URL. The class keeps no state and each
 * call returns a new string.
 */
package com.ats.android.ack.student.app.util.network;

public class ApiPathsNew {

    /*---------------------- Constant API part of URL ----------------------*/

    public static final String BASE_URL_RESOURCES = BackendUrl.of("https://campus.example/rest");
    /**
     * Ends with the contentId query key, so a content id string appended directly becomes that
     * key's value; no method here uses it.
     */
    public static final String BASE_DOWNLOAD_URL_RESOURCES = "https://campus.example/faces/DownloadContent?contentId=";

    // Web service names
    private static final String LOGIN_WS = "/loginWS/";

    /**
     * Every service segment begins and ends with a slash and each operation name is joined after
     * it with none in front, so each join gives exactly one separator.
     */
    private static final String CUSTODIANS_WS = "/custodiansWS/";
    private static final String COMMON_STUDENT_WS = "/commonStudentWS/";
    private static final String ABSENCES_WS = "/absencesWS/";
    private static final String PUNISHES_WS = "/punishesWS/";
    private static final String COURSE_RESULT_WS = "/courseResultWS/";
    private static final String VIOLATIONS_WS = "/violationsWS/";
    private static final String EXEMPTION_AND_SUSPENDEDWS = "/exemptionAndSuspendedWS/";
    private static final String FINANCIAL_RECORD_WS = "/financialRecordWS/";
    private static final String PLAN_WS = "/planWS/";
    private static final String TRANSCRIPT_WS = "/transcriptWS/";
    private static final String STUDENT_SCHEDULE_WS = "/studentScheduleWS/";
    private static final String EXAM_SCHEDULE_WS = "/examScheduleWS/";
    private static final String WITHDRAWAL_COURSES_WS = "/withdrawalCoursesWS/";
    private static final String  ACADEMIC_TRANSACTION_WS= "/academicTransactionWS/";
    private static final String  STUDY_FEES_WS= "/studyFeesWS/";
    /**
     * Unlike every other segment this one starts with a capital S, and it is joined exactly as
     * written.
     */
    private static final String  SUSPENSION_WS= "/SuspensionWS/";
    private static final String  CHANGE_STATUS_WS= "/changeStatusWS/";
    private static final String REGISTRATION_WS = "/registrationWS/";
    private static final String STUDENT_INFO_WS ="/studentInfoWS/";
    private static final String COMMON_SERVICES_WS = "/commonServicesWS/";
    private static final String INSTANT_MESSAGES_WS = "/instantMessagesWS/";
    private static final String PAYMENT_WS = "/paymentWS/";
    /**
     * Used only by the four-argument initializeService overload and by getDepartmentByFacultyNo.
     */
    private static final String STAFF_PLAN_STUDENT_WS ="/staffPlanStudentsWS/";


    /*---------------------- Constant URL Paths ----------------------*/
    public static String loginUser(String userName, String password,String deviceId, String deviceType,String appVersion) {
        // Five segments in the order user name, password, device id, device type and app version;
        // for example ("u1", "pw", "d9", "android", "a") gives the base URL followed by
        // /loginWS/loginUser/u1/pw/d9/android/a.
        return BASE_URL_RESOURCES + LOGIN_WS + "loginUser/"+userName+"/"+password+"/"+deviceId+"/"+deviceType+"/"+appVersion;
    }

    public static String getStudentCustodians(String academicYear,String academicSemester, String userId) {
        return BASE_URL_RESOURCES + CUSTODIANS_WS + "getStudentCustodians/"+academicYear+"/"+academicSemester+"/"+userId;
    }

    public static String getActiveStudentHomeWorks(String academicYear,String academicSemester,String languageId,String userId){
        // Language id sits between the semester and the user id here.
        return BASE_URL_RESOURCES + COMMON_STUDENT_WS + "getActiveStudentHomeWorks/"+academicYear+"/"+academicSemester+"/"+languageId+"/"+userId;
    }

    public static String getStudentSemesters(String academicYear, String userId) {
        return BASE_URL_RESOURCES + COMMON_STUDENT_WS + "getStudentSemesters/"+academicYear+"/"+userId;
    }

    public static String getStudentAbsencesLevelNotifications(String languageId,String academicYear,String userId) {

        // Language id comes first here, unlike the homework builder where it follows the semester,
        // so each method's own parameter order has to be followed.
        return BASE_URL_RESOURCES + COMMON_STUDENT_WS + "getStudentAbsencesLevelNotifications/"+languageId+"/"+academicYear+"/"+userId;
    }

    public static String getStudentNotifications(String userId) {

        // The only argument is the user id, so the URL ends with one segment after the operation
        // name.
        return BASE_URL_RESOURCES + COMMON_STUDENT_WS + "getStudentNotifications/"+userId;
    }

    public static String getStudentAbsence(String academicYear, String userId,String selectedSemesterId) {

        // For example ("2", "77", "1") gives the base URL followed by
        // /absencesWS/getStudentAbsence/2/77/1, with the semester id last.
        return BASE_URL_RESOURCES + ABSENCES_WS + "getStudentAbsence/"+academicYear+"/"+userId+"/"+selectedSemesterId;

    }

    public static String getStudentPunishes(String academicYear, String languageId, String userId, String semesterId) {

        // Language id comes before the user id and the semester id is last, unlike the absence
        // builder, which puts the semester right after the user.
        return BASE_URL_RESOURCES + PUNISHES_WS + "getStudentPunishes/"+academicYear+"/"+languageId+"/"+userId+"/"+semesterId;
    }

    public static String getStudentCoursesMarks(String academicYear, String languageId, String selectedSemesterName, String userId) {

        // The semester is passed by name rather than by id, and the user id is last; a name with a
        // space or slash is inserted unchanged.
        return BASE_URL_RESOURCES + COURSE_RESULT_WS+"getStudentCoursesMarks/"+academicYear+"/"+languageId+"/"+selectedSemesterName+"/"+userId;
    }

    public static String getStudentViolations(String academicYear, String studentId, String selectedSemesterId) {

        return BASE_URL_RESOURCES + VIOLATIONS_WS + "getStudentViolations/"+academicYear+"/"+studentId+"/"+selectedSemesterId;

    }

    public static String getStudentExemptionsAndSuspendedReason(String academicYear, String studentId,String selectedSemesterId) {

        return BASE_URL_RESOURCES + EXEMPTION_AND_SUSPENDEDWS + "getStudentExemptionsAndSuspendedReason/"+academicYear+"/"+studentId+"/"+selectedSemesterId;

    }

    public static String getStudentSemestersFinancialRecord(String academicYear, String selectedSemesterId, String userId) {

        // Year, semester, then user; the total balance builder below drops the semester and keeps
        // year then user.
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getStudentSemestersFinancialRecord/"+academicYear+"/"+selectedSemesterId+"/"+userId;
    }

    public static String getStudentSemestersTotalBalance(String academicYear, String userId) {

        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getStudentSemestersTotalBalance/"+academicYear+"/"+userId;
    }

    public static String getFinanceDetailClaims(String academicYear,String userId,String financialRecordId,String schoolId) {

        // This and the next five finance detail builders share the order year, user, financial
        // record, school, and differ only in operation name.
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getFinanceDetailClaims/"+academicYear+"/"+userId+"/"+financialRecordId+"/"+schoolId;
    }

    public static String getCourceFinanceDetail(String academicYear,String userId,String financialRecordId,String schoolId){
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getCourceFinanceDetail/"+academicYear+"/"+userId+"/"+financialRecordId+"/"+schoolId;
    }

    public static String getFinanceExemptionDetail(String academicYear,String userId,String financialRecordId){
        // Unlike its finance detail siblings this one takes no school id, so it ends after the
        // financial record segment.
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getFinanceExemptionDetail/"+academicYear+"/"+userId+"/"+financialRecordId;
    }

    public static String getFinanceDetailCredit(String academicYear,String userId,String financialRecordId,String schoolId){
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getFinanceDetailCredit/"+academicYear+"/"+userId+"/"+financialRecordId+"/"+schoolId;
    }

    public static String getFinanceDetailVouchersChecks(String academicYear,String userId,String financialRecordId,String schoolId){
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getFinanceDetailVouchersChecks/"+academicYear+"/"+userId+"/"+financialRecordId+"/"+schoolId;
    }

    public static String getFinanceDetailsDepit(String academicYear,String userId,String financialRecordId,String schoolId){
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getFinanceDetailsDepit/"+academicYear+"/"+userId+"/"+financialRecordId+"/"+schoolId;
    }

    public static String getFinanceDetailCustody(String academicYear,String userId,String financialRecordId,String schoolId){
        return BASE_URL_RESOURCES + FINANCIAL_RECORD_WS + "getFinanceDetailCustody/"+academicYear+"/"+userId+"/"+financialRecordId+"/"+schoolId;
    }

    public static String getPlanCategoriesAndAllCourses(String userFacultyNumber, String userMajorCode, String selectedAcademicYear, String userId, String selectedSemesterId, String languageId, String schoolId){
        // The three plan builders take the same seven arguments in the same order and differ only
        // in operation name, which picks all, remaining or passed courses.
        return BASE_URL_RESOURCES + PLAN_WS + "getPlanCategoriesAndAllCourses/"+userFacultyNumber+"/"+userMajorCode+"/"+selectedAcademicYear+"/"+userId+"/"+selectedSemesterId+"/"+languageId+"/"+schoolId;
    }

    public static String getPlanCategoriesAndRemianCoures(String userFacultyNumber, String userMajorCode, String selectedAcademicYear, String userId, String selectedSemesterId, String languageId, String schoolId){
        return BASE_URL_RESOURCES + PLAN_WS + "getPlanCategoriesAndRemianCoures/"+userFacultyNumber+"/"+userMajorCode+"/"+selectedAcademicYear+"/"+userId+"/"+selectedSemesterId+"/"+languageId+"/"+schoolId;
    }

    public static String getPlanCategoriesAndPassedCoures(String userFacultyNumber, String userMajorCode, String selectedAcademicYear, String userId, String selectedSemesterId, String languageId, String schoolId){
        return BASE_URL_RESOURCES + PLAN_WS + "getPlanCategoriesAndPassedCoures/"+userFacultyNumber+"/"+userMajorCode+"/"+selectedAcademicYear+"/"+userId+"/"+selectedSemesterId+"/"+languageId+"/"+schoolId;
    }

    public static String getOtherCoursesOutOfPlan(String userId, String selectedAcademicYear, String languageId){
        // Starts with the user id, unlike the plan category builders, which start with the faculty
        // number and major code.
        return BASE_URL_RESOURCES + PLAN_WS + "getOtherCoursesOutOfPlan/"+userId+"/"+selectedAcademicYear+"/"+languageId;
    }

    public static String getStudentTranscript(String userId, String acedmicYearId, String courseLang) {
        return BASE_URL_RESOURCES + TRANSCRIPT_WS + "getStudentTranscript/"+userId+"/"+acedmicYearId+"/"+courseLang;
    }

    public static String getStudentSchedule(String userId,String acedmic_year_id, String semester_id, String lang) {
        return BASE_URL_RESOURCES + STUDENT_SCHEDULE_WS + "getStudentSchedule/"+userId+"/"+acedmic_year_id+"/"+semester_id+"/"+lang;
    }

    public static String getStaffOfficeHours(String userId,String acedmic_year_id, String semester_id){
        // Office hours come from the student schedule service and take no language segment, unlike
        // getStudentSchedule.
        return BASE_URL_RESOURCES + STUDENT_SCHEDULE_WS + "getStaffOfficeHours/"+userId+"/"+acedmic_year_id+"/"+semester_id;
    }

    public static String getAllStaffCourseContents(String userId,String acedmic_year_id, String semester_id, String line_id, String course_id,String schoolId,String courseLang) {
        // Seven segments: user, year, semester, line, course, school and course language.
        return BASE_URL_RESOURCES + STUDENT_SCHEDULE_WS + "getAllStaffCourseContents/"+userId+"/"+acedmic_year_id+"/"+semester_id+"/"+line_id+"/"+course_id+"/"+schoolId+"/"+courseLang;
    }

    public static String getStudentExamSchedule(String userId, String acedmic_year_id, String schoolId, String courseLang) {
        return BASE_URL_RESOURCES + EXAM_SCHEDULE_WS + "getStudentExamSchedule/"+userId+"/"+acedmic_year_id+"/"+schoolId+"/"+courseLang;
        }

    public static String initializeService(String userId, String academicYearId, String semesterId, String schoolId, String languageCode) {
        // Overloaded by argument count: these five arguments reach the withdrawal service, while
        // the four-argument version below reaches the staff plan service under the same operation
        // name.
        return BASE_URL_RESOURCES + WITHDRAWAL_COURSES_WS + "initializeService/"+userId+"/"+academicYearId+"/"+semesterId+"/"+schoolId+"/"+languageCode;
        }

    public static String getStudentWithDrawalRequests(String userId, String acedmic_year_id, String semester_id, String courseLang) {
        return BASE_URL_RESOURCES + WITHDRAWAL_COURSES_WS + "getStudentWithDrawalRequests/"+userId+"/"+acedmic_year_id+"/"+semester_id+"/"+courseLang;
        }

    public static String processWithDrawalCourse(String reasonId, String userId, String academicYearId,
                                                 String semesterId, String courseCode, String sectionCode,
                                                 String courseDetailApplyType, String semesterName, String userNotes,
                                                 String studentDeclaration,String schoolId, String languageCode) {
        // Twelve segments; userNotes and studentDeclaration are free text joined as is, and an
        // empty value leaves two adjacent slashes in the path.
        return BASE_URL_RESOURCES + WITHDRAWAL_COURSES_WS +
                "processWithDrawalCourse/"+reasonId+"/"+userId+"/"+academicYearId+"/"+semesterId+"/"+courseCode
                +"/"+sectionCode+"/"+courseDetailApplyType+"/"+semesterName+"/"+userNotes+"/"+studentDeclaration
                +"/"+schoolId+"/"+languageCode;

    }

    public static String getAcademicTransactions(String schoolId, String userId) {
        // Takes the same school and user arguments as getMajorTransactions and differs only in
        // operation name.
        return BASE_URL_RESOURCES + ACADEMIC_TRANSACTION_WS + "getAcademicTransactions/"+schoolId+"/"+userId;
    }

    public static String getMajorTransactions(String schoolId, String userId) {
        return BASE_URL_RESOURCES + ACADEMIC_TRANSACTION_WS + "getMajorTransactions/"+schoolId+"/"+userId;
    }

    public static String getStudentStudyFees(String languageId, String acedmic_year_id, String userId,String userWorkspaceType) {
        // The workspace type is the fourth and last segment, after language, year and user.
        return BASE_URL_RESOURCES + STUDY_FEES_WS + "getStudentStudyFees/"+languageId+"/"+acedmic_year_id+"/"+userId+"/"+userWorkspaceType;

    }

    public static String getStudentSuspensions(String userId, String schoolId, String languageId) {
        return BASE_URL_RESOURCES + SUSPENSION_WS + "getStudentSuspensions/"+userId+"/"+schoolId+"/"+languageId;
    }

    public static String getStudentChangeStatusOrder(String schoolId, String userId,String acedmic_year_id,String languageId) {
        // School comes before user here, while validateStudentChangeStatusOrder below takes user
        // before school.
        return BASE_URL_RESOURCES + CHANGE_STATUS_WS + "getStudentChangeStatusOrder/"+schoolId+"/"+userId+"/"+acedmic_year_id+"/"+languageId;
    }

    public static String getChangeStatusTermsAndConditions(String languageId){
        // Only the language id is passed, so the same terms URL serves every user.
        return BASE_URL_RESOURCES + CHANGE_STATUS_WS + "getChangeStatusTermsAndConditions/"+languageId;
    }

    public static String validateStudentChangeStatusOrder(String userId, String schoolId,String acedmic ) {
        return BASE_URL_RESOURCES + CHANGE_STATUS_WS + "validateStudentChangeStatusOrder/"+userId+"/"+schoolId+"/"+acedmic;
    }


    public static String insertStudentChangeStudentOrder(String lan, String acedmic_year_id, String schoolId, String userId, String cuurentStatus, String newStatus) {
        // Six segments ending with the current status followed by the new status; swapping those
        // two would still build a valid-looking URL.
        return BASE_URL_RESOURCES + CHANGE_STATUS_WS + "insertStudentChangeStudentOrder/"+lan+"/"+acedmic_year_id+"/"+schoolId+"/"+userId+"/"+cuurentStatus+"/"+newStatus;

    }



    // registration

    public static String validateRegistrationPeriod(String user_acadmic_id, String userId, String schoolId, String language,
                                                    String levelCount_old, String notes, String homeworkReplies, String messagesCount) {
        // Eight segments; the last four are the old level count, notes, homework replies and
        // message count, in that order.
        return BASE_URL_RESOURCES + REGISTRATION_WS + "validateRegistrationPeriod/"+user_acadmic_id+"/"+userId+"/"+schoolId
                +"/"+language+"/"+levelCount_old+"/"+notes+"/"+homeworkReplies+"/"+messagesCount;
    }

    public static String getFaculties(String userMajorCode, String schoolId) {

        return BASE_URL_RESOURCES + REGISTRATION_WS + "getFaculties/"+userMajorCode+"/"+schoolId;
    }

    public static String getRegStudentCourseSections(String user_acadmic_id,String schoolGender,String userGpa
            ,String availableSemesterType,String studentMajorCode,String userPlanId,String studentId,String languageId
            ,String currentSemesterId,String schoolAmt,String studentFacultyNumber
            ,String noOfCoursesToBeRegField,String userLevel,String userAdmissionCategory,String availableSemesterTypeId) {

        // Fifteen segments in parameter order, from academic year to available semester type id; a
        // missing value must still be passed to keep later segments in place.
        return BASE_URL_RESOURCES + REGISTRATION_WS + "getRegStudentCourseSections/"+user_acadmic_id+"/"+schoolGender+"/"+userGpa
                +"/"+availableSemesterType+"/"+studentMajorCode+"/"+userPlanId+"/"+studentId+"/"+languageId+"/"+currentSemesterId
                +"/"+schoolAmt+"/"+studentFacultyNumber+"/"+noOfCoursesToBeRegField
                +"/"+userLevel+"/"+userAdmissionCategory+"/"+availableSemesterTypeId;
    }

    public static String getStudentRegisteredCourses(String user_acadmic_id, String userId, String selectedSemesterId, String schoolId) {

        // The literal slash is appended before the line break, so the school id still follows as
        // its own segment.
        return BASE_URL_RESOURCES + REGISTRATION_WS + "getStudentRegisteredCourses/"+user_acadmic_id+"/"+userId+"/"+selectedSemesterId+"/"
                +schoolId;
    }

    public static String getRegStudentFreeCoursesByFaculty(String facultyId,String selectedSemesterId,String planCategoryTypeId, String studentGPA,String user_acadmic_id
            ,String nextAvailableGPA,String selectedSemesterNo,String schoolId,String user_major_code,String languageId) {

        // Ten segments; a GPA such as 3.25 keeps its dot, since dots pass through path segments
        // unchanged.
        return BASE_URL_RESOURCES + REGISTRATION_WS + "getRegStudentFreeCoursesByFaculty/"+facultyId+"/"+selectedSemesterId+"/"+planCategoryTypeId+"/"
                +studentGPA+"/"+user_acadmic_id+"/"+nextAvailableGPA+"/"+selectedSemesterNo+"/"+schoolId+"/"+user_major_code+"/"+languageId;
    }

    public static String getRegStudentCoursesByCategory(String selectedPlanCategory,String selectedSemesterId,String planCategoryTypeId,
                                                        String studentGPA,String user_acadmic_id, String schoolAmount,String slectedSemsterNo,
                                                        String nextAvailableGPA,String studentFacultyCode,String userMajorCode,String schoolId,
                                                        String userLevel,String schoolDepartmentCode,String languageId) {

        // Fourteen segments in parameter order, starting with the selected plan category and
        // ending with the language id.
        return BASE_URL_RESOURCES + REGISTRATION_WS + "getRegStudentCoursesByCategory/"+selectedPlanCategory+"/"+selectedSemesterId+"/"+planCategoryTypeId+"/"
                +studentGPA+"/"+user_acadmic_id+"/"+schoolAmount+"/"+slectedSemsterNo+"/"+nextAvailableGPA
                +"/"+studentFacultyCode+"/"+userMajorCode+"/"+schoolId+"/"+userLevel+"/"+schoolDepartmentCode+"/"+languageId;
    }

    public static String registerCourses() {

        // Takes no arguments, so the URL ends at the operation name with no trailing slash.
        return BASE_URL_RESOURCES + REGISTRATION_WS + "registerCourses";
    }


    // student Info
    public static String getStudentInfo(String user_acadmic_id, String userId, String schoolId ,String languageId){
        return BASE_URL_RESOURCES + STUDENT_INFO_WS +"getStudentInfo/"+user_acadmic_id+"/"+userId+"/"+schoolId+"/"+languageId;
    }

    public static String updateStudentInfo(String user_acadmic_id, String userId, String schoolId ,String languageId){
        // Uses exactly the same arguments as getStudentInfo and differs only in operation name.
        return BASE_URL_RESOURCES + STUDENT_INFO_WS +"updateStudentInfo/"+user_acadmic_id+"/"+userId+"/"+schoolId+"/"+languageId;
    }

    // Instant Message
    public static String getUserInboxMessages(String userId, String schoolId, String userMajorCode, String language){
        // The inbox is read through the common services segment, not the instant messages segment
        // used by the next two builders.
        return BASE_URL_RESOURCES + COMMON_SERVICES_WS +"getUserInboxMessages/"+userId+"/"+schoolId+"/"+userMajorCode+"/"+language;
    }

    public static String getCourseSentInstantMessages(String userId, String academicYearId, String academicSemesterId, String userMajorCode, String languageId, String getSchoolId,String lastRowNumber,String rowsCount){
        // Eight segments; the last row number and the row count close the path, for example
        // ".../en/5/20/10" when the language is en, the school 5, the last row 20 and the count
        // 10.
        return BASE_URL_RESOURCES + INSTANT_MESSAGES_WS + "getCourseSentInstantMessages/"+userId+"/"+academicYearId+"/"+academicSemesterId
                +"/"+userMajorCode+"/"+languageId+"/"+getSchoolId+"/"+lastRowNumber+"/"+rowsCount;

    }

    public static String insertStaffMessages(String senderPersonId, String mainSenderGroupId, String messageGroups, String messageTypeId, String messageTitle, String messageText, String messageDate, String attachmentPath, String attachmentName, String receiverPersonId,String courseCode,String sectionCode, String attachmentContentId, String attachmentContentType, String attachmentContentSize){

        // Fifteen segments, including message title, text, date and attachment fields as raw text;
        // a slash or space in any of them is inserted unchanged and moves later values.
        return BASE_URL_RESOURCES + INSTANT_MESSAGES_WS + "insertStaffMessages/"+
                senderPersonId+"/"+mainSenderGroupId+"/"+messageGroups+"/"+messageTypeId+"/"+messageTitle+"/"+messageText
                +"/"+messageDate+"/"+attachmentPath+"/"+attachmentName+"/"+receiverPersonId+"/"+courseCode
                +"/"+sectionCode+"/"+attachmentContentId+"/"+attachmentContentType+"/"+attachmentContentSize;

    }

    //payment

    public static String getPaymentTypes(String userId){
        return BASE_URL_RESOURCES + PAYMENT_WS +"getPaymentTypes/"+userId;
    }

    public static String getStudentBalance(String userId, String schoolId){
        // User id then school id; getPaymentTypes above takes only the user id.
        return BASE_URL_RESOURCES + PAYMENT_WS + "getStudentBalance/"+userId+"/"+schoolId;
    }

    public static String getMerchantTicket(String schoolId, String academicYearId, String semesterId, String userMajorCode, String languageId){
        // Five segments starting with the school id; no user id is part of this path.
        return BASE_URL_RESOURCES + PAYMENT_WS + "getMerchantTicket/"+schoolId+"/"+academicYearId+"/"+semesterId+"/"+userMajorCode+"/"+languageId;
    }
    // staff Plan

    public static String initializeService(String userId, String academicYearId, String schoolId, String languageId){
        // Picked over the withdrawal overload when four arguments are passed; it builds the staff
        // plan service's initializeService path.
        return BASE_URL_RESOURCES + STAFF_PLAN_STUDENT_WS + "initializeService/"+userId+"/"+academicYearId+"/"+schoolId+"/"+languageId;
    }

    public static String getDepartmentByFacultyNo(String userId, String academicYearId, String facultyNo){
        // The faculty number is the last of three segments, after user and academic year.
        return BASE_URL_RESOURCES + STAFF_PLAN_STUDENT_WS + "getDepartmentByFacultyNo/"+userId+"/"+academicYearId+"/"+facultyNo;
    }

}
