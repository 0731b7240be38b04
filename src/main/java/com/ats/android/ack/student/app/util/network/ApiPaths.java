/*
 * Builds the absolute URLs of the student services backend as plain strings, with one static
 * method per remote operation. Each method starts from BASE_URL_RESOURCES, adds a service segment
 * and an operation name, then adds each argument as its own path segment in parameter order. The
 * service segment is either a literal or one of the slash-wrapped constants. The class keeps no
 * state beyond these constants, so the methods can be called in any order and from any thread.
 * Arguments are joined verbatim with no escaping: a null argument becomes the text "null", and a
 * value containing "/" adds extra segments.
 */
package com.ats.android.ack.student.app.util.network;

public class ApiPaths {

    /**
     * This is the root of every URL built here. It is computed once, when the class initialises,
     * from whatever BackendUrl.of returns. The service segments all begin with "/", so the root
     * must not end in a slash. For example, root + "/loans/" gives "<root>/loans/", with exactly
     * one separator between them.
     */
    public static final String BASE_URL_RESOURCES = BackendUrl.of("https://student-services.example/kku/resources");

    /**
     * Only loginUser uses this segment. Like the other segment constants, it is wrapped in slashes
     * so it can sit between the root and an operation name without leaving out a separator or
     * doubling one.
     */
    private static final String LOGIN_WS = "/loginWS/";
    public static String loginUser(String studentId, String password, String lang) {
        // For ("123", "pw", "en") the tail is "/loginWS/loginUser/123/pw/en". All three arguments
        // are Strings, so swapping two of them still builds a well-formed URL, just with the wrong
        // values in each slot.
        return BASE_URL_RESOURCES+ LOGIN_WS + "loginUser/" + studentId + "/" + password + "/" + lang;
    }

    /**
     * This segment and the three below are private, so only methods of this class can use them.
     * Each one is joined directly to an operation name that ends in "/", for example
     * STUDENT_PETITION + "insertPetition/".
     */
    private static final String STUDENT_PETITION = "/student_petition/";

    private static final String COURSES_RESULTS = "/coursesResults/";
    private static final String STUDENT_PLAN = "/studentPlan/";
    private static final String TRANSCRIPT = "/transcript/";

    /**
     * These four segments are public, so other classes can use them, for example as the separator
     * argument of sendTransSms. The private segments can only be used inside this class.
     */
    public static final String COURSE_WITHDRAWAL = "/courseWithdrawal/";
    public static final String ENTERED_TRANS = "/enteredTrans/";
    public static final String STUDENT_MARK_EXPECTED = "/student_mark_expected/";
    public static final String REQUEST_MAJOR_CHANGE = "/requestMajorChange/";
    private static final String SCHEDULE = "/schedule/";
    private static final String LOANS = "/loans/";
    private static final String REGISTRATION = "/reg/";
    private static final String STUDENT_ATM_REQUEST = "/student_ATM_request/";

    public static String getUrlAuthenticate(String studentId, String password, String udid, String os, String appVersion, String lang) {
        // The six segments always come in this order: studentId, password, udid, os, appVersion,
        // lang. Because every parameter is a String, the compiler cannot catch arguments passed in
        // the wrong order.
        return BASE_URL_RESOURCES + "/stdInfo/authenticate/" + studentId + "/" + password + "/" + udid + "/" + os + "/" + appVersion + "/" + lang;
    }

    public static String getUrlservices(String studentId) {
        // Only the student id follows the operation name; this URL has no language segment.
        return BASE_URL_RESOURCES + "/stdInfo/services/" + studentId;
    }

    /*=============================*/
    public static String studentDetails(String studentId, String lang) {
        // The "/stdInfo/" URLs differ only in their operation name, except that semesters inserts
        // a status segment between studentId and lang.
        return BASE_URL_RESOURCES + "/stdInfo/studentDetails/" + studentId + "/" + lang;
    }

    public static String semesters(String studentId, String status, String lang) {
        // The status is placed after studentId and before lang, so the path is
        // "/stdInfo/semesters/{studentId}/{status}/{lang}".
        return BASE_URL_RESOURCES + "/stdInfo/semesters/" + studentId + "/" + status + "/" + lang;
    }

    public static String gpa(String studentId, String lang) {
        return BASE_URL_RESOURCES + "/stdInfo/gpa/" + studentId + "/" + lang;
    }


    public static String academicData(String studentId, String lang) {
        return BASE_URL_RESOURCES + "/stdInfo/academicData/" + studentId + "/" + lang;
    }

    public static String getStudentMessages(String studentId, String semesterId, String collegeId, String campusId, String levelId, String programId, String majorId,
                                            String planId, String statusCode, String language) {

        // Ten segments follow the operation name: studentId, semesterId, collegeId, campusId,
        // levelId, programId, majorId, planId, statusCode, language. This
        // college/campus/level/program chain recurs in many methods below, but not always in the
        // same order, so check each signature.
        return BASE_URL_RESOURCES + "/student_show_messages/getStudentMessages/" + studentId + "/" + semesterId + "/" + collegeId + "/" + campusId + "/"
                + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + statusCode + "/" + language;
    }


    /*=============================*/
    /*ATTENDANCE*/
    public static String absences(String studentId, String semesterId, String lang) {
        // The attendance URLs write the "/absences/" prefix as a literal rather than through a
        // constant. absences and get_absence_warning put a semester in the second slot.
        return BASE_URL_RESOURCES + "/absences/absences/" + studentId + "/" + semesterId + "/" + lang;
    }

    public static String get_absence_warning(String studentId, String semesterId, String lang) {
        return BASE_URL_RESOURCES + "/absences/get_absence_warning/" + studentId + "/" + semesterId + "/" + lang;
    }

    public static String warnings(String studentId, String collageId, String lang) {
        // In the same second slot, this URL takes collageId instead of a semester.
        return BASE_URL_RESOURCES + "/absences/warnings/" + studentId + "/" + collageId + "/" + lang;
    }

    /*=============================*/
    /*Punishments*/
    public static String studentPunishments(String studentId, String lang) {
        // Only studentId and lang follow the literal "/punishments/studentPunishments/" prefix.
        return BASE_URL_RESOURCES + "/punishments/studentPunishments/" + studentId + "/" + lang;
    }

    /*Rewards*/
    public static String allRewards(String studentId, String lang) {
        // The reward lists take studentId and lang, in the same two-segment shape as the
        // punishments URL.
        return BASE_URL_RESOURCES + "/rewards/allRewards/" + studentId + "/" + lang;
    }

    public static String allNonRewardsReasons(String studentId, String lang) {

        return BASE_URL_RESOURCES + "/rewards/allNonRewardsReasons/" + studentId + "/" + lang;
    }

    public static String rewardDetails(String studentId, String category, String rewardId, String lang, String semesterId) {

        // Here the language is not the last segment. The path is
        // studentId/category/rewardId/lang/semesterId, following the parameter order.
        return BASE_URL_RESOURCES + "/rewards/rewardDetails/" + studentId + "/" + category + "/" + rewardId + "/" + lang + "/" + semesterId;
    }

    public static String nonRewardReasons(String studentId, String category, String scholarId, String lang, String semesterId) {

        // This has the same five-segment shape as rewardDetails, with scholarId in the third slot
        // in place of rewardId.
        return BASE_URL_RESOURCES + "/rewards/nonRewardReasons/" + studentId + "/" + category + "/" + scholarId + "/" + lang + "/" + semesterId;
    }

    /*=============================*/
    /*Contacts*/
    public static String getContacts(String studentId) {
        // The contacts lookup uses only the student id and has no language segment.
        return BASE_URL_RESOURCES + "/contacts/getContacts/" + studentId;
    }

    public static String updateStudentInfo(String studentId, String mobileNumber, String email, String url, String tittle, String lang) {

        // The mobile number, email, url and tittle are sent as path segments. Each is inserted
        // verbatim, so a url value containing "/" adds further segments to the path and moves lang
        // out of its expected position.
        return BASE_URL_RESOURCES + "/contacts/updateStudentInfo/" + studentId + "/" + mobileNumber + "/" + email + "/" + url + "/" + tittle + "/" + lang;
    }

    /*=============================*/
    /*STUDENT PLAN*/
    @Deprecated
    public static String allPlan(String studentId, String category, String lang) {
        // This method is marked deprecated. It builds STUDENT_PLAN + "all/" with the same three
        // segments that takenPlan and remainPlan use.
        return BASE_URL_RESOURCES + STUDENT_PLAN + "all/" + studentId + "/" + category + "/" + lang;
    }

    public static String takenPlan(String studentId, String category, String lang) {
        // The plan URLs come in pairs: a category-filtered form, and a "Cats" form without a
        // category. For example, takenPlanCats("123", "en") ends in
        // "/studentPlan/takenCats/123/en".
        return BASE_URL_RESOURCES + STUDENT_PLAN + "taken/" + studentId + "/" + category + "/" + lang;
    }

    public static String takenPlanCats(String studentId, String lang) {
        return BASE_URL_RESOURCES + STUDENT_PLAN + "takenCats/" + studentId + "/" + lang;
    }

    public static String remainPlan(String studentId, String category, String lang) {
        // This mirrors takenPlan with the operation name "remain/".
        return BASE_URL_RESOURCES + STUDENT_PLAN + "remain/" + studentId + "/" + category + "/" + lang;
    }

    public static String remainPlanCats(String studentId, String lang) {
        return BASE_URL_RESOURCES + STUDENT_PLAN + "remainCats/" + studentId + "/" + lang;
    }

    /*=============================*/
    /* DISCLAIMER */
    public static String studentDisclaimer(String studentId, String lang) {
        // The disclaimer URLs use a literal "/disclaimer/" prefix. Both take only studentId and
        // lang.
        return BASE_URL_RESOURCES + "/disclaimer/studentDisclaimer/" + studentId + "/" + lang;

    }

    public static String disclaimerMsg(String studentId, String lang) {
        return BASE_URL_RESOURCES + "/disclaimer/disclaimerMsg/" + studentId + "/" + lang;

    }

    /*=============================*/
    /*Loan*/
    public static String studentLoans(String studentId, String lang) {
        // All loan and aid operations share the LOANS segment. For example, studentLoans("123",
        // "ar") gives root + "/loans/studentLoans/123/ar".
        return BASE_URL_RESOURCES + LOANS + "studentLoans/" + studentId + "/" + lang;
    }

    public static String studentAids(String studentId, String lang) {
        return BASE_URL_RESOURCES + LOANS + "studentAids/" + studentId + "/" + lang;
    }

    public static String enteredLoansAids(String studentId, String lang) {
        return BASE_URL_RESOURCES + LOANS + "enteredLoansAids/" + studentId + "/" + lang;
    }

    public static String getLoansDetails(String studentId, String loanId, String lang) {
        // loanId sits between studentId and lang.
        return BASE_URL_RESOURCES + LOANS + "getLoansDetails/" + studentId + "/" + loanId + "/" + lang;
    }

    public static String getLoansTypes(String lang) {
        // This is the only loan URL without a student id; just the language follows the operation
        // name.
        return BASE_URL_RESOURCES + LOANS + "getLoansTypes/" + lang;
    }

    public static String getConditions(String loanType, String lang) {
        // The path has loanType, then lang, with no student segment.
        return BASE_URL_RESOURCES + LOANS + "getConditions/" + loanType + "/" + lang;
    }

    public static String insertLoanAid(String studentId, String loanTypeId, String loansAids, String semesterId, String lang) {
        // The segment order is studentId, loanTypeId, loansAids, semesterId, lang.
        return BASE_URL_RESOURCES + LOANS + "insertLoanAid/" + studentId + "/" + loanTypeId + "/" + loansAids + "/" + semesterId + "/" + lang;
    }

    public static String deleteEnteredLoansAids(String studentId, String lang) {
        // This URL is keyed only by student and language; it has no loan id segment.
        return BASE_URL_RESOURCES + LOANS + "deleteEnteredLoansAids/" + studentId + "/" + lang;
    }

    /*=============================*/
/*ACADEMIC TRANSACTION*/
    public static String academicTransactions(String studentId, String lang) {
        // The path segment "/transactions/academic/" is written out literally and does not match
        // the method name.
        return BASE_URL_RESOURCES + "/transactions/academic/" + studentId + "/" + lang;
    }

    /*=============================*/
    /*VOTING*/
    public static String getActiveVoting(String studentId, String semesterId, String lang) {
        // semesterId sits between studentId and lang.
        return BASE_URL_RESOURCES + "/voting/getActiveVoting/" + studentId + "/" + semesterId + "/" + lang;
    }

    public static String voteBefore(String studentId, String lang) {
        return BASE_URL_RESOURCES + "/voting/voteBefore/" + studentId + "/" + lang;
    }

    public static String saveVoting(String studentId, String votingValue, String lang) {
        // votingValue is placed between studentId and lang as a raw path segment.
        return BASE_URL_RESOURCES + "/voting/saveVoting/" + studentId + "/" + votingValue + "/" + lang;
    }

    /*=============================*/
/*TRANSCRIPT*/
    public static String checkHaltedTranscript(String studentId, String lang) {
        // The transcript operations reuse TRANSCRIPT. checkHalted and updateCRFDate take only the
        // student and the language.
        return BASE_URL_RESOURCES + TRANSCRIPT + "checkHalted/" + studentId + "/" + lang;
    }

    public static String checkCRFDateTranscript(String studentId, String semesterId, String collegeId,
                                                String campusId, String levelId, String programId,
                                                String isSubmit, String lang) {
        // The segments are studentId, semesterId, collegeId, campusId, levelId, programId,
        // isSubmit, lang. checkCRFDateSchadule builds exactly the same tail under SCHEDULE.
        return BASE_URL_RESOURCES + TRANSCRIPT + "checkCRFDate/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + isSubmit + "/" + lang;
    }

    public static String updateCRFDateTranscript(String studentId, String lang) {
        return BASE_URL_RESOURCES + TRANSCRIPT + "updateCRFDate/" + studentId + "/" + lang;
    }

    public static String allTranscript(String studentId, String lang) {
        // The operation segment is "all/", so the URL ends in
        // "/transcript/all/{studentId}/{lang}".
        return BASE_URL_RESOURCES + TRANSCRIPT + "all/" + studentId + "/" + lang;
    }

    /*=============================*/
/*ENTERED TRANSACTIONS*/
    public static String getEnteredTransactions(String studentId, String lang) {
        // The entered-transaction operations share ENTERED_TRANS. This one, along with items and
        // reasons, takes only studentId and lang.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "getEnteredTransactions/" + studentId + "/" + lang;
    }

    public static String items(String studentId, String lang) {
        return BASE_URL_RESOURCES + ENTERED_TRANS + "items/" + studentId + "/" + lang;
    }

    public static String reasons(String studentId, String lang) {
        return BASE_URL_RESOURCES + ENTERED_TRANS + "reasons/" + studentId + "/" + lang;
    }

    public static String postponementSemesters(String studentId, String semesterId, String lang) {
        // semesterId sits between studentId and lang.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "postponementSemesters/" + studentId + "/" + semesterId + "/" + lang;
    }

    public static String checkCanDoTransactionWS(String studentId, String semesterId, String collegeId,
                                                 String campusId, String levelId, String programId,
                                                 String transactionId, String lang) {
        // The placement chain ends with programId, then transactionId, then lang.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "checkCanDoTransactionWS/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + transactionId + "/" + lang;
    }

    public static String validateEnteredTransaction(String studentId, String semesterId, String collegeId,
                                                    String campusId, String levelId, String programId, String lang) {
        // This is the same chain as checkCanDoTransactionWS without the transactionId segment.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "validateEnteredTransaction/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + lang;
    }

    public static String saveEnteredTransaction(String studentId, String semesterId, String collegeId,
                                                String campusId, String levelId, String programId,
                                                String transactionId, String reasonId, String itemId, String postPonementSemester, String lang) {
        // This URL has eleven segments. After programId come transactionId, reasonId, itemId and
        // postPonementSemester, and then lang.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "saveEnteredTransaction/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + transactionId + "/" + reasonId + "/" + itemId
                + "/" + postPonementSemester + "/" + lang;
    }

    public static String deleteEnteredTransaction(String studentId, String itemId, String lang) {
        // The entry to delete is identified by studentId and itemId.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "deleteEnteredTransaction/" + studentId + "/" + itemId + "/" + lang;
    }


    /*=============================*/
/*COURSE WITHDRAWAL*/
    public static String checkHaltedStudent(String studentId, String lang) {
        // The withdrawal operations share COURSE_WITHDRAWAL. This one takes only studentId and
        // lang.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "checkHaltedStudent/" + studentId + "/" + lang;
    }

    public static String getWithdrawalSemester(String studentId, String lang) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getWithdrawalSemester/" + studentId + "/" + lang;
    }

    public static String getCourses(String studentId, String semesterId, String lang) {
        // The semester comes before lang; the courses and the withdrawn-course lists share this
        // shape.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getCourses/" + studentId + "/" + semesterId + "/" + lang;
    }

    // lang is not part of this endpoint's path
    public static String checkCanWithdrawalCourse(String studentId, String semesterId, String courseId, String lang) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "checkCanWithdrawalCourse/" + studentId + "/" + semesterId + "/" + courseId;
    }

    public static String saveWithdrawalCourseRequest(String studentId, String semesterId, String reasonId, String courseId, String lang) {
        // reasonId comes before courseId here, whereas the check and delete URLs put courseId
        // directly after semesterId.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "saveWithdrawalCourseRequest/" + studentId + "/" + semesterId + "/" + reasonId + "/" + courseId + "/" + lang;
    }

    public static String getWithdrawalCourse(String studentId, String semesterId, String lang) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getWithdrawalCourse/" + studentId + "/" + semesterId + "/" + lang;
    }

    public static String deleteWithdrawalCourseRequest(String studentId, String semesterId, String courseId, String lang) {
        // The segment order is studentId, semesterId, courseId, lang.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "deleteWithdrawalCourseRequest/" + studentId + "/" + semesterId + "/" + courseId + "/" + lang;
    }

    /*=============================*/
/*OFFERED COURSE*/
    public static String getOfferedCourses(String studentId, String semesterId, String collegeId,
                                           String campusId, String levelId, String programId, String majorId,
                                           String planId, String statusId, String sectionClass, String lang) {
        // This URL has eleven segments, ending with sectionClass before lang. It is separate from
        // getOfferedCoursesRegistration, which lives under REGISTRATION and places majorId
        // directly after studentId.
        return BASE_URL_RESOURCES + "/offeredCourses/getOfferedCourses/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + statusId + "/" + sectionClass + "/" + lang;
    }

    /*=============================*/
/*SCHEDULE*/
    public static String getSchadualSemesters(String studentId, String lang) {
        // The operation segment is "studentSemesters/", which does not match the method name.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSemesters/" + studentId + "/" + lang;
    }

    public static String checkHaltedSchedule(String studentId, String lang) {
        // Only studentId and lang follow the operation name.
        return BASE_URL_RESOURCES + SCHEDULE + "checkHaltedSchedule/" + studentId + "/" + lang;
    }

    public static String checkCRFDateSchadule(String studentId, String semesterId, String collegeId,
                                              String campusId, String levelId, String programId,
                                              String isSubmit, String lang) {
        // This builds the same segment tail as checkCRFDateTranscript, but under SCHEDULE.
        return BASE_URL_RESOURCES + SCHEDULE + "checkCRFDate/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + isSubmit + "/" + lang;
    }

    public static String updateCRFDateSchadule(String studentId, String lang) {
        return BASE_URL_RESOURCES + SCHEDULE + "updateCRFDate/" + studentId + "/" + lang;
    }

    public static String studentSchedule(String studentId, String semesterId, String collegeId,
                                         String campusId, String levelId, String programId, String lang) {
        // This URL takes the placement chain through programId and then lang; it has no isSubmit
        // segment.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSchedule/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + lang;
    }

    public static String get_student_semesters(String studentId, String collageId, String lang) {
        // The path keeps the underscore form "get_student_semesters/" and takes collageId between
        // studentId and lang.
        return BASE_URL_RESOURCES + SCHEDULE + "get_student_semesters/" + studentId + "/" + collageId + "/" + lang;
    }

    /*=============================*/
/*COURSE RESULT*/
    public static String getCoursesResults(String studentId, String semesterId, String lang) {
        // COURSES_RESULTS is the segment here. STUDENT_MARK_EXPECTED reuses the same operation
        // name, but the resulting URL is different.
        return BASE_URL_RESOURCES + COURSES_RESULTS + "getCoursesResults/" + studentId + "/" + semesterId + "/" + lang;
    }

    public static String getStudentGPA(String studentId, String lang) {
        // Only studentId and lang follow the operation name.
        return BASE_URL_RESOURCES + COURSES_RESULTS + "getStudentGPA/" + studentId + "/" + lang;
    }

    /*=============================*/
/*REQUEST MAJOR CHANGE*/
    public static String checkSemester(String studentId, String lang) {

        // The major-change checks take more of the student's current placement at each step.
        // checkSemester needs only the student, checkNumOfSemesters adds the college, and
        // checkPolicies adds the full chain.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkSemester/" + studentId + "/" + lang;

    }

    public static String checkNumOfSemesters(String studentId, String collegeId, String lang) {

        // collegeId sits between studentId and lang.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkNumOfSemesters/" + studentId + "/" + collegeId + "/" + lang;

    }

    public static String checkPolicies(String studentId, String semesterId, String collegeId,
                                       String campusId, String levelId, String programId, String majorId, String lang) {

        // The chain runs through majorId and then lang.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkPolicies/" + studentId + "/" + semesterId + "/" + collegeId
                + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + lang;

    }

    public static String getStudyTypes(String studentId, String semesterId, String collegeId,
                                       String campusId, String levelId, String programId,
                                       String majorId, String planId, String lang) {

        // This adds planId after majorId, keeping lang last.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getStudyTypes/" + studentId + "/" + semesterId + "/" + collegeId
                + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + lang;

    }

    public static String getCampuses(String studentId, String semesterId, String collegeId,
                                     String campusId, String levelId, String programId,
                                     String majorId, String planId, String studyTypeId,
                                     String gender, String lang) {

        // The choice URLs share one prefix, and each later step appends one more segment just
        // before lang. getCampuses adds studyTypeId and gender, getFaculties adds campusChoiceId,
        // and getMajors adds facultyId.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getCampuses/" + studentId + "/" + semesterId + "/" + collegeId
                + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + studyTypeId + "/" + gender + "/" + lang;

    }

    public static String getFaculties(String studentId, String semesterId, String collegeId,
                                      String campusId, String levelId, String programId,
                                      String majorId, String planId, String studyTypeId,
                                      String gender, String campusChoiceId, String lang) {

        // This is the getCampuses tail plus campusChoiceId.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getFaculties/" + studentId + "/" + semesterId + "/" + collegeId
                + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + studyTypeId + "/" + gender
                + "/" + campusChoiceId + "/" + lang;

    }

    public static String getMajors(String studentId, String semesterId, String collegeId, String campusId,
                                   String levelId, String programId, String majorId, String planId,
                                   String studyTypeId, String gender, String campusChoiceId,
                                   String facultyId, String lang) {

        // This is the getFaculties tail plus facultyId, giving thirteen segments in all.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajors/" + studentId + "/" + semesterId + "/" + collegeId
                + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + studyTypeId + "/" + gender
                + "/" + campusChoiceId + "/" + facultyId + "/" + lang;
    }

    public static String getMaxChoices() {

        // There are no arguments, and the URL ends with the trailing slash of "getMaxChoices/".
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMaxChoices/";
    }

    public static String checkMajorPolicies(String studentId, String semesterId, String collegeId, String campusId,
                                            String levelId, String programId, String majorId, String planId,
                                            String studyTypeId, String gender, String campusChoiceId,
                                            String lang) {

        // The segments are the same as getFaculties, through campusChoiceId, followed by lang.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkMajorPolicies/" + studentId + "/" + semesterId + "/" + collegeId
                + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + studyTypeId + "/" + gender
                + "/" + campusChoiceId + "/" + lang;

    }

    public static String insertMajorChangeRequest(String studentId, String semesterId, String collegeId,
                                                  String campusId, String levelId, String programId, String majorId,
                                                  String planId, String studyTypeId, String gender, String lang) {

        // The segments are the same as getCampuses, through gender, followed by lang; this URL has
        // no choice or faculty segment.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "insertMajorChangeRequest/" + studentId + "/" + semesterId + "/" + collegeId
                + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + studyTypeId + "/" + gender + "/" + lang;

    }


    public static String getMajorChangeRequests(String studentId, String semesterId, String collegeId, String lang) {

        // getMajorChangeRequests and deleteMajorChangeRequest build the same four-segment tail
        // under different operation names.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajorChangeRequests/" + studentId + "/" + semesterId + "/" + collegeId + "/" + lang;

    }

    public static String deleteMajorChangeRequest(String studentId, String semesterId, String collegeId, String lang) {

        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "deleteMajorChangeRequest/" + studentId + "/" + semesterId + "/" + collegeId + "/" + lang;

    }


    // separator is the service path segment, e.g. TRANSCRIPT
    public static String sendTransSms(String studentId, String separator) {
        // This URL has no language segment. For example, with separator "/schedule/" and id "123"
        // it gives root + "/schedule/sendTransSms/123". The separator must start and end with "/"
        // like the constants, or the segments run together.
        return BASE_URL_RESOURCES + separator + "sendTransSms/" + studentId;
    }

    public static String checkCRFDateRegistration(String studentId, String semesterId, String isSubmit) {

        // This registration variant takes only studentId, semesterId and isSubmit. Unlike the
        // transcript and schedule versions, it has no language segment.
        return BASE_URL_RESOURCES + REGISTRATION + "checkCRFDate/" + studentId + "/" + semesterId + "/" + isSubmit;
    }

    public static String updateCRFDateRegistration(String studentId, String language) {

        // Only studentId and language follow the operation name.
        return BASE_URL_RESOURCES + REGISTRATION + "updateCRFDate/" + studentId + "/" + language;
    }

    public static String validateStudent(String studentId, String isSubmit, String semesterId, String collegeId, String lang) {

        // The order is studentId, isSubmit, semesterId, collegeId, lang. isSubmit is second here,
        // whereas in the checkCRFDate URLs it sits near the end.
        return BASE_URL_RESOURCES + REGISTRATION + "validateStudent/" + studentId + "/" + isSubmit + "/" + semesterId + "/" + collegeId + "/" + lang;
    }

    public static String getAttemptedCourses(String studentId, String semesterId, String collegeId, String majorId, String levelId, String planId, String lang) {

        // After collegeId come majorId, levelId and planId; this URL has no campus or program
        // segment.
        return BASE_URL_RESOURCES + REGISTRATION + "getAttemptedCourses/" + studentId + "/" + semesterId + "/" + collegeId + "/" + majorId + "/" + levelId + "/" + planId + "/" + lang;
    }

    public static String getAttemptedHours(String studentId, String lang) {

        // Only studentId and lang follow the operation name.
        return BASE_URL_RESOURCES + REGISTRATION + "getAttemptedHours/" + studentId + "/" + lang;
    }

    public static String getMinMaxHrs(String studentId, String semesterId, String collegeId,
                                      String campusId, String levelId, String programId, String planId, String lang) {
        // The placement chain is followed by planId and then lang.
        return BASE_URL_RESOURCES + REGISTRATION + "getMinMaxHrs/" + studentId + "/" + semesterId + "/" + collegeId +
                "/" + campusId + "/" + levelId + "/" + programId + "/" + planId + "/" + lang;
    }

    public static String getOfferedCoursesRegistration(String studentId, String majorId, String collegeId,
                                                       String campusId, String levelId, String programId, String semesterId,
                                                       String subjectType, String lang) {

        // The order is studentId, majorId, collegeId, campusId, levelId, programId, semesterId,
        // subjectType, lang, which differs from the offered-courses URL above.
        return BASE_URL_RESOURCES + REGISTRATION + "getOfferedCourses/" + studentId + "/" + majorId + "/" + collegeId + "/" + campusId + "/" + levelId + "/" + programId + "/" + semesterId + "/" + subjectType + "/" + lang;
    }

    public static String getActivityCourses(String studentId, String majorId, String collegeId,
                                            String campusId, String levelId, String programId, String semesterId,
                                            String activityType, String subjectType, String CURRENT_SEMESTER_ID, String TERM_TYPE,
                                            String ADDITIONAL_INFORMATION, String student_ats_id, String extra_semester, String lang) {
        // This URL has fifteen segments. semesterId and CURRENT_SEMESTER_ID are separate segments,
        // and activityType comes before subjectType. The last five arguments follow, in parameter
        // order, before lang.
        return BASE_URL_RESOURCES + REGISTRATION + "getActivityCourses/" + studentId + "/" + majorId + "/" + collegeId + "/" + campusId + "/" + levelId + "/" + programId + "/" + semesterId + "/" + activityType + "/" + subjectType + "/" + CURRENT_SEMESTER_ID + "/" + TERM_TYPE + "/" + ADDITIONAL_INFORMATION + "/" + student_ats_id + "/" + extra_semester + "/" + lang;

    }

    public static String getCourseSections(String studentId, String majorId, String collegeId,
                                           String campusId, String levelId, String programId,
                                           String semesterId, String courseId, String subjectType, String CURRENT_SEMESTER_ID,
                                           String TERM_TYPE, String ADDITIONAL_INFORMATION,
                                           String student_ats_id, String extra_semester, String lang) {
        // The segments are the same as getActivityCourses, except that courseId takes the slot of
        // activityType.
        return BASE_URL_RESOURCES + REGISTRATION + "getCourseSections/" + studentId + "/" + majorId + "/" + collegeId + "/" + campusId + "/" + levelId + "/" + programId + "/" + semesterId + "/" + courseId + "/" + subjectType + "/" + CURRENT_SEMESTER_ID + "/" + TERM_TYPE + "/" + ADDITIONAL_INFORMATION + "/" + student_ats_id + "/" + extra_semester + "/" + lang;

    }

    public static String checkTimeOverlap(String studentId, String lang) {

        // Only studentId and lang follow the operation name.
        return BASE_URL_RESOURCES + REGISTRATION + "checkTimeOverlap/" + studentId + "/" + lang;
    }

    public static String checkExamOverlap(String studentId, String semesterId, String lang) {

        // semesterId sits between studentId and lang.
        return BASE_URL_RESOURCES + REGISTRATION + "checkExamOverlap/" + studentId + "/" + semesterId + "/" + lang;
    }

    public static String doRegistration(String studentId, String majorId, String collegeId,
                                        String campusId, String levelId, String programId,
                                        String semesterId, String courseId, String sectionId,
                                        String lang) {

        // This uses the registration chain order, then courseId and sectionId, and finally lang.
        return BASE_URL_RESOURCES + REGISTRATION + "doRegistration/" + studentId + "/" +
                majorId + "/" + collegeId + "/" + campusId + "/" + levelId + "/" + programId + "/" +
                semesterId + "/" + courseId + "/" + sectionId + "/" + lang;
    }

    public static String validateCoursesPrerequisites(String studentId, String majorId, String collegeId,
                                                      String campusId, String levelId, String programId,
                                                      String semesterId, String lang) {

        // The chain is the same as doRegistration, but it stops at semesterId before lang.
        return BASE_URL_RESOURCES + REGISTRATION + "validateCoursesPrerequisites/" + studentId + "/" +
                majorId + "/" + collegeId + "/" + campusId + "/" + levelId + "/" + programId + "/" +
                semesterId + "/" + lang;
    }


    public static String onDeleteValidateCourse(String studentId, String semesterId, String collegeId,
                                                String campusId, String levelId, String programId, String majorId, String planId,
                                                String courseId, String lang, String courseIs) {
        // lang is not last here; courseIs follows it as the final segment.
        return BASE_URL_RESOURCES + REGISTRATION + "onDeleteValidateCourse/" + studentId + "/" + semesterId + "/" + collegeId + "/" + campusId + "/" + levelId + "/" + programId + "/" + majorId + "/" + planId + "/" + courseId + "/" + lang + "/" + courseIs;
    }

    public static String reValidateStudent(String studentId, String lang, String courseIs) {
        // This uses the same "onDeleteValidateCourse/" operation name as onDeleteValidateCourse
        // but sends only studentId, lang and courseIs, so the two methods produce paths of
        // different depth.
        return BASE_URL_RESOURCES + REGISTRATION + "onDeleteValidateCourse/" + studentId + "/" + lang + "/" + courseIs;
    }

    public static String deleteAcademicRecord(String studentId, String courseIs) {
        // Only studentId and courseIs are sent; there is no language segment.
        return BASE_URL_RESOURCES + REGISTRATION + "deleteAcademicRecord/" + studentId + "/" + courseIs;
    }


    public static String studentImage(String studentId) {

        // The image URLs use a literal "/UploadStudentImage/" prefix. This one takes only the
        // student id.
        return BASE_URL_RESOURCES + "/UploadStudentImage/studentImage/" + studentId;
    }

    public static String signature(String studentId, String language) {

        // Only studentId and language follow the operation name.
        return BASE_URL_RESOURCES + "/UploadStudentImage/signature/" + studentId + "/" + language;
    }

    public static String getDean(String studentId, String collegeId, String language) {

        // collegeId sits between studentId and language.
        return BASE_URL_RESOURCES + "/UploadStudentImage/getDean/" + studentId + "/" + collegeId + "/" + language;
    }

    public static String getNotificationHistory(String studentId) {

        // The notification operation names are written in snake case and take no language segment.
        return BASE_URL_RESOURCES + "/push_notification/user_notifications/" + studentId;
    }

    public static String updateReadTime(String studentId, String notificationId) {

        // notificationId follows studentId.
        return BASE_URL_RESOURCES + "/push_notification/update_read_time/" + studentId + "/" + notificationId;
    }


    public static String unreadNotificationCount(String studentId) {

        // Only the student id follows the operation name.
        return BASE_URL_RESOURCES + "/push_notification/unread_notification_count/" + studentId;
    }

    public static String checkPeriodValid(String studentId) {

        // This is a final-exam period check keyed only by student id.
        return BASE_URL_RESOURCES + "/student_final_exams/checkPeriodValid/" + studentId;
    }

    public static String getFinalExamsRecords(String studentId, String semesterId, String collegeId, String ServiceType, String appVersionEnable, String language) {
        // ServiceType and appVersionEnable sit between collegeId and language.
        return BASE_URL_RESOURCES + "/student_final_exams/getFinalExamsRecords/" + studentId + "/" + semesterId + "/" + collegeId + "/" + ServiceType + "/" + appVersionEnable + "/" + language;
    }

    public static String getCoursesResultsStudentMarkExpected(String studentId, String semesterId, String language) {

        // The operation name "getCoursesResults/" is the same as in getCoursesResults, but under
        // STUDENT_MARK_EXPECTED, so the two URLs differ.
        return BASE_URL_RESOURCES + STUDENT_MARK_EXPECTED + "getCoursesResults/" + studentId + "/" + semesterId + "/" + language;
    }

    public static String calculateAverageStudentMarkExpected(String studentId, String language) {

        // Only studentId and language follow the operation name.
        return BASE_URL_RESOURCES + STUDENT_MARK_EXPECTED + "calculateAverage/" + studentId + "/" + language;
    }


    /*=============================*/
/*ATM Requests*/

    public static String isPeriodValid(String studentId) {

        // The ATM request URLs share STUDENT_ATM_REQUEST. This period check sends only the student
        // id.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "isPeriodValid/" + studentId;
    }
    public static String getATMRecord(String studentId,String language) {

        // Only studentId and language follow the operation name.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "getATMRecord/" + studentId +"/"+language;
    }

    public static String executionDateValid(String studentId) {

        // The URL ends with the student id, with no language segment.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "executionDateValid/" + studentId ;
    }
    public static String getRequestTypes(String lang) {

        // The request-type list needs only the language.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "getRequestTypes/" + lang;
    }
    public static String checkEnteredRequestBefore(String studentId) {

        // Only the student id is sent.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "checkEnteredRequestBefore/" + studentId;
    }

    public static String addATMRequest(String studentId,String requestTypeId,String lang) {

        // requestTypeId sits between studentId and lang.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "addATMRequest/" + studentId+"/"+requestTypeId +"/"+lang;
    }

    public static String deleteATMRequest(String studentId,String lang) {

        // Only studentId and lang are sent; there is no request id segment.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST +"deleteATMRequest/" + studentId+"/"+lang;
    }
    public static String getAllRequestRecords(String studentId,String lang) {

        // Only studentId and lang follow the operation name.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST +"getAllRequestRecords/" + studentId+"/"+lang;
    }


    /*=============================*/
/*Student Petitions*/
    public static String getPetitionTypeItems(String lang) {

        // The petition lookup lists take only the language.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "getPetitionTypeItems/" + lang;
    }

    public static String getPetitionSectionItems(String lang) {

        // This URL has the same single-segment shape as getPetitionTypeItems.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "getPetitionSectionItems/" + lang;
    }

    public static String insertPetition(String studentId, String petitionType, String firstChoice, String lang) {

        // insertPetition and checkOverAllowRequest build identical tails,
        // studentId/petitionType/firstChoice/lang, and differ only in the operation name.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "insertPetition/" + studentId + "/" + petitionType + "/" + firstChoice + "/" + lang;
    }

    public static String checkOverAllowRequest(String studentId, String petitionType, String firstChoice, String lang) {

        // Only the operation name differs from insertPetition.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "checkOverAllowRequest/" + studentId + "/" + petitionType + "/" + firstChoice + "/" + lang;
    }

    public static String showEnteredPetitionTable(String studentId, String petitionType, String lang) {

        // petitionType sits between studentId and lang.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "showEnteredPetitionTable/" + studentId + "/" + petitionType + "/" + lang;
    }

    public static String deleteEnteredPetition(String studentId, String petitionSerial, String petitionType, String lang) {

        // petitionSerial comes before petitionType, which reverses the order of the parameter
        // names as they appear in the other petition URLs.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "deleteEnteredPetition/" + studentId + "/" + petitionSerial + "/" + petitionType + "/" + lang;
    }
}
