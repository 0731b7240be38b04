/*
 * Builds the REST endpoint URLs that the staff side of the app calls, returning them as plain
 * strings. Each static method joins the shared root, one service segment from the constants below
 * and an operation name. It then appends its arguments as slash-separated path segments in
 * parameter order. Methods without arguments return a bare endpoint, so any data those calls need
 * travels outside the path. Nothing is stored or changed, so the methods can be called in any
 * order.
 */
package com.ats.android.ack.student.app.util.network;

public class ApiStaffPaths {

    // Root
    private static final String STAFF_ROOT_URL_REST = BackendUrl.of("https://campus.example/rest");

    // Services
    private static final String MESSAGES_WS = "/messagesWS/";
    /**
     * Shared by every absence builder and by getCourseStudents() with no arguments. The operation
     * name getStaffCourses appears under this service through getStaffCoursesForInsertAbsence, and
     * under STAFF_SEND_EMAIL_WS through getStaffCourses.
     */
    private static final String STAFF_INSERT_ABSENSES_WS = "/insertAbsensesWS/";
    private static final String MANAGE_COURSE_SECTION_WS = "/manageCourseSectionWS/";
    /**
     * This mixed case goes into the path exactly as written, as do operation names such as
     * isUserHoD and updateFacultyHoD. URL paths are case-sensitive, so changing the case produces
     * a different endpoint.
     */
    private static final String ASSIGNHOD_WS = "/AssignHoDWS/";
    private static final String STAFF_SCHEDULE_WS = "/staffScheduleWS/";
    private static final String COMMON_SERVICES_WS = "/commonServicesWS/";
    private static final String CONFIRM_STUDENT_REQUEST_WS = "/confirmStudentRequestWS/";
    /**
     * getCourseStudentList sends "getCourseStudents" under this service, the same operation name
     * that the seven-argument getCourseStudents sends under MESSAGES_WS. Only the service segment
     * tells the two URLs apart.
     */
    private static final String STUDENT_LIST_WS = "/studentListWS/";
    private static final String STAFF_SEND_EMAIL_WS = "/staffSendEmailWS/";

    public static String getStaffSemesters(String staffId, String campusNo) {
        // Example: staffId "123" and campusNo "1" give the root followed by
        // "/staffScheduleWS/getStaffSemesters/123/1". Arguments are inserted raw, without URL
        // encoding: a value containing "/" adds a segment, null becomes the text "null", and an
        // empty string leaves "//".
        return STAFF_ROOT_URL_REST + STAFF_SCHEDULE_WS + "getStaffSemesters"
                + "/" + staffId + "/" + campusNo;
    }

    public static String getAllStaffCourseContents(String staffId, String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode) {
        // Segments follow parameter order and nothing checks them. Swapping two arguments, such as
        // courseNo and courseEdition, still compiles and still builds a well-formed URL, with the
        // two values in each other's place.
        return STAFF_ROOT_URL_REST + STAFF_SCHEDULE_WS + "getAllStaffCourseContents"
                + "/" + staffId + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode;
    }

    public static String getStaffSchedule(String staffId, String semester, String campusNo) {
        return STAFF_ROOT_URL_REST + STAFF_SCHEDULE_WS + "getStaffSchedule"
                + "/" + staffId + "/" + semester + "/" + campusNo;
    }

    public static String getUserDepts(String userId, String semester, String campusNo) {
        // getUserDepts, getFacultyDepartments and getUserFaculties take the same userId, semester,
        // campusNo arguments and differ only in the operation segment.
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "getUserDepts"
                + "/" + userId + "/" + semester + "/" + campusNo;
    }

    public static String getFacultyDepartments(String userId, String semester, String campusNo) {
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "getFacultyDepartments"
                + "/" + userId + "/" + semester + "/" + campusNo;
    }

    public static String getUserFaculties(String userId, String semester, String campusNo) {
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "getUserFaculties"
                + "/" + userId + "/" + semester + "/" + campusNo;
    }

    public static String getUserInboxMessages(String userId, String semester, String campusNo, String langId) {
        // The inbox and sent-message variants add langId as the final segment.
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "getUserInboxMessages"
                + "/" + userId + "/" + semester + "/" + campusNo + "/" + langId;
    }

    public static String getUserSentMessages(String userId, String semester, String campusNo, String langId) {
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "getUserSentMessages"
                + "/" + userId
                + "/" + semester + "/" + campusNo + "/" + langId;
    }

    public static String isUserDeanOfCollege(String userId) {
        // The operation segment is the short form "isUserDoC", not the method name, and only
        // userId follows it.
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "isUserDoC"
                + "/" + userId;
    }

    public static String isUserHeadOfDepartment(String userId) {
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "isUserHoD"
                + "/" + userId;
    }

    public static String getStudentStatusLookup(String studentId, String campusNo) {
        return STAFF_ROOT_URL_REST + COMMON_SERVICES_WS + "getStudentStatusLookup"
                + "/" + studentId + "/" + campusNo;
    }

    public static String getStudentRequestByType(String requestType, String semester, String campusNo, String degreeCode, String courseNo, String langId) {
        // requestType comes first, ahead of semester, unlike the section builders below.
        return STAFF_ROOT_URL_REST + CONFIRM_STUDENT_REQUEST_WS + "getStudentRequestByType"
                + "/" + requestType + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + langId;
    }

    public static String getClosedSection(String semester, String campusNo, String degreeCode, String courseNo) {
        // Takes four values, leaving out the courseEdition, section and langId that the other
        // builders in this service append.
        return STAFF_ROOT_URL_REST + MANAGE_COURSE_SECTION_WS + "getClosedSection"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo;
    }

    public static String getPermitSectionStudents(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        return STAFF_ROOT_URL_REST + MANAGE_COURSE_SECTION_WS + "getPermitSectionStudents"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId;
    }

    public static String getDepartmentCourses(String semester, String campusNo, String degreeCode, String langId) {
        return STAFF_ROOT_URL_REST + MANAGE_COURSE_SECTION_WS + "getDepartmentCourses"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + langId;
    }


    public static String getCourseStudents(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        // This is the only builder here that ends with a trailing "/" after langId. Its URL
        // therefore differs from getCourseStudentList's in both the service segment and that final
        // slash.
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "getCourseStudents"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId + "/";
    }

    public static String getFacultyStaff(String userId, String semester, String campusNo, String langId) {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "getFacultyStaff"
                + "/" + userId + "/" + semester + "/" + campusNo + "/" + langId;
    }

    public static String sendMessageToHoDorDoC(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        // Despite the send-style name, it takes only path values and no message text, so no
        // message content is carried in this URL.
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "sendMessageToHoDorDoC"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId;
    }

    public static String getFacultyStudents(String userId, String semester, String campusNo) {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "getFacultyStudents"
                + "/" + userId + "/" + semester + "/" + campusNo;
    }

    public static String getDepartmentStaff(String userId, String semester, String campusNo, String degreeCode, String langId) {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "getDepartmentStaff"
                + "/" + userId + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + langId;
    }

    public static String getDepartmentStudents(String userId, String semester, String campusNo, String degreeCode) {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "getDepartmentStudents"
                + "/" + userId + "/" + semester + "/" + campusNo + "/" + degreeCode;
    }

    public static String getFacultyHODs(String userId, String semester, String campusNo) {
        return STAFF_ROOT_URL_REST + ASSIGNHOD_WS + "getFacultyHODs"
                + "/" + userId + "/" + semester + "/" + campusNo;
    }

    public static String getStaffCourses(String staffId, String semester, String campusNo) {
        return STAFF_ROOT_URL_REST + STAFF_SEND_EMAIL_WS + "getStaffCourses"
                + "/" + staffId + "/" + semester + "/" + campusNo;
    }

    public static String getCourseStudentsToMail(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        return STAFF_ROOT_URL_REST + STAFF_SEND_EMAIL_WS + "getCourseStudentsToMail"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId;
    }

    public static String getStaffCoursesForInsertAbsence(String staffId, String semester, String campusNo) {
        // Uses the same operation name as getStaffCourses but under the absence service, so the
        // two URLs differ only in the service segment.
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "getStaffCourses"
                + "/" + staffId + "/" + semester + "/" + campusNo;
    }

    public static String getCourseDays(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId, String dayId) {
        // dayId is appended after langId, giving eight segments. getCourseDayTimesForInsertAbsence
        // uses the first seven in the same order.
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "getCourseDays"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId + "/" + dayId;
    }

    public static String getCourseDayTimesForInsertAbsence(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "getCourseDayTimes"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId;
    }

    public static String deleteStudentAbcenseAction(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String studentId, String absenceId, String dayId, String timeId, String langId) {
        // Eleven segments in this order: semester, campusNo, degreeCode, courseNo, courseEdition,
        // section, studentId, absenceId, dayId, timeId, langId. langId is last here, but in
        // getStudentCourseAbsences it comes before userId and staffId.
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "deleteStudentAbcenseAction"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + studentId + "/" + absenceId + "/" + dayId + "/" + timeId + "/" + langId;
    }

    public static String getStudentCourseAbsences(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String studentId, String dayId, String timeId, String langId, String userId, String staffId) {
        // Twelve segments, ending with userId and then staffId. Unlike the delete builder above,
        // there is no absenceId.
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "getStudentCourseAbsences"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + studentId + "/" + dayId + "/" + timeId + "/" + langId + "/" + userId + "/" + staffId;
    }

    public static String getStudentAllCoursesAbsences(String semester, String campusNo, String degreeCode, String studentId, String langId, String userId) {
        // No courseNo, courseEdition or section appear, and userId follows langId.
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "getStudentAllCoursesAbsences"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + studentId + "/" + langId + "/" + userId;
    }

    public static String getCourseStudentList(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        return STAFF_ROOT_URL_REST + STUDENT_LIST_WS + "getCourseStudents"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId;
    }

    public static String getDeptCourses(String semester, String campusNo, String degreeCode, String langId) {
        return STAFF_ROOT_URL_REST + STUDENT_LIST_WS + "getDeptCourses"
                + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + langId;
    }

    public static String approveStudentRequest() {
        // This and the following builders take no arguments and return a fixed endpoint. Any data
        // a call needs must go outside the path, for example in a body passed to the body-carrying
        // constructors of StringAuthRequest or JsonObjectAuthRequest.
        return STAFF_ROOT_URL_REST + CONFIRM_STUDENT_REQUEST_WS + "approveStudentRequest";
    }

    public static String confirmSectionAttendance() {
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "confirmSectionAttendance";
    }

    public static String descibeStaffMsgsService() {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "descibeStaffMsgsService";
    }

    public static String getCourseStudents() {
        // Overloads getCourseStudents with no arguments, but points at the absence service rather
        // than the MESSAGES_WS used by the seven-argument version.
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "getCourseStudents";
    }

    public static String permitStudentToSection() {
        return STAFF_ROOT_URL_REST + MANAGE_COURSE_SECTION_WS + "permitStudentToSection";
    }

    public static String recieverTypeIdByHoDorDoc() {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "recieverTypeIdByHoDorDoc";
    }

    public static String rejectStudentRequest() {
        return STAFF_ROOT_URL_REST + CONFIRM_STUDENT_REQUEST_WS + "rejectStudentRequest";
    }

    public static String saveAttendanceAndAbsence() {
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "saveAttendanceAndAbsence";
    }

    public static String sendMail() {
        return STAFF_ROOT_URL_REST + STAFF_SEND_EMAIL_WS + "sendMail";
    }

    public static String sendMessageToStaffHoDorDoc() {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "sendMessageToStaffHoDorDoc";
    }

    public static String sendMessageToStudents() {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "sendMessageToStudents";
    }

    public static String sendMessageToStudentsHoDorDoc() {
        return STAFF_ROOT_URL_REST + MESSAGES_WS + "sendMessageToStudentsHoDorDoc";
    }

    public static String updateCourseSectionStatusToOpen() {
        return STAFF_ROOT_URL_REST + MANAGE_COURSE_SECTION_WS + "updateCourseSectionStatusToOpen";
    }

    public static String updateDeptStudentCoursesAbsence() {
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "updateDeptStudentCoursesAbsence";
    }

    public static String updateFacultyHOD() {
        // The method name ends in HOD, but the operation segment is "updateFacultyHoD", and the
        // segment is what goes into the URL.
        return STAFF_ROOT_URL_REST + ASSIGNHOD_WS + "updateFacultyHoD";
    }

    public static String updateStudentCourseAbsences() {
        return STAFF_ROOT_URL_REST + STAFF_INSERT_ABSENSES_WS + "updateStudentCourseAbsences";
    }
}
