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

        // The older backend's screens: notification history, messages, rewards, voting, expected marks, offered courses, enabled services

        // Personal records: absences, punishments, violations, suspension, custody, exemptions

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
