package campus;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The stand-in's routes, in the URL shapes of ApiPathsNew and ApiStaffPaths (under /rest) and
 * ApiPaths (under /kku/resources). A named segment is matched against the record field of the
 * same name.
 */
final class Routes {

    private Routes() {
    }

    static void register(Backend b) {
        // Login answers the user's login JSON where user name and password match, else the refusal.
        b.get("/rest/loginWS/loginUser/{userName}/{password}/{deviceId}/{deviceType}/{appVersion}", (segments, body) -> {
            List<JsonObject> users = b.find("users", segments);
            return users.isEmpty() ? b.table("loginRefusal").get(0) : users.get(0).get("login");
        });
        b.get("/rest/commonServicesWS/isUserDoC/{userId}", b.exists("deansOfCollege"));
        b.get("/rest/commonServicesWS/isUserHoD/{userId}", b.exists("headsOfDepartment"));

        b.get("/rest/commonStudentWS/getStudentSemesters/{academicYear}/{userId}", b.list("semesters"));
        b.get("/rest/commonStudentWS/getActiveStudentHomeWorks/{academicYear}/{academicSemester}/{languageId}/{userId}", b.list("homeWorks"));
        b.get("/rest/commonStudentWS/getStudentAbsencesLevelNotifications/{languageId}/{academicYear}/{userId}", b.list("absencesLevelNotifications"));

        // Push and student notifications, about, settings
        b.get("/rest/commonStudentWS/getStudentNotifications/{userId}", b.list("studentNotifications"));

        // The older backend's screens: notification history, messages, rewards, voting, expected marks, offered courses, enabled services

        // Personal records: absences, punishments, violations, suspension, custody, exemptions
        // The semester's courses of the student; a course has absences where it lists any, the student where a course has.
        b.get("/rest/absencesWS/getStudentAbsence/{academicYear}/{userId}/{selectedSemesterId}", (segments, body) -> {
            com.google.gson.JsonArray courses = new com.google.gson.JsonArray();
            boolean any = false;
            for (JsonObject course : b.find("absenceCourses", segments)) {
                JsonObject shown = course.deepCopy();
                boolean has = course.getAsJsonArray("absenceDetailBean").size() > 0;
                shown.addProperty("hasAbsence", has);
                any |= has;
                courses.add(shown);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("studentHasAbceseCourse", any);
            answer.add("listOfAbsenceCourses", courses);
            return answer;
        });
        b.get("/rest/punishesWS/getStudentPunishes/{academicYear}/{languageId}/{userId}/{semesterId}", b.list("studentPunishments"));
        b.get("/rest/violationsWS/getStudentViolations/{academicYear}/{studentId}/{selectedSemesterId}", b.list("studentViolations"));
        // The student's suspension text in the language asked for, or an empty text where there is none.
        b.get("/rest/SuspensionWS/getStudentSuspensions/{userId}/{schoolId}/{languageId}", (segments, body) -> {
            List<JsonObject> found = b.find("studentSuspensionTexts", segments);
            return found.isEmpty() ? "" : found.get(0).get("suspensionText").getAsString();
        });
        b.get("/rest/custodiansWS/getStudentCustodians/{academicYear}/{academicSemester}/{userId}", b.list("studentCustodians"));
        b.get("/rest/exemptionAndSuspendedWS/getStudentExemptionsAndSuspendedReason/{academicYear}/{studentId}/{selectedSemesterId}", b.list("studentExemptionsAndSuspendedReasons"));

        // Financial record, study fees, online payment

        // Study plan, transcript, course results, exam and class schedules, student messaging

        // Change of status, withdrawal, transactions, student information

        // Registration (add/drop)

        // Instructor: schedule, course contents, office hours, absences

        // Instructor: e-mail, messaging, student lists

        // Instructor: sections, permitted students, student requests

        // ApiAcademicHandler: the older backend's academic requests
    }
}
