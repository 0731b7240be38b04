package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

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
        {
            // A section is named by these fields of the records and of the sections the app sends.
            Function<JsonObject, Map<String, String>> sectionOf = sent -> {
                Map<String, String> key = new LinkedHashMap<>();
                for (String field : new String[]{"semesterId", "campusNo", "courseNo", "courseEdition", "activityCode", "section"}) {
                    key.put(field, sent.get(field).getAsString());
                }
                return key;
            };
            // Decides a pending request (named by its sequence and type) for the staff member who sent it.
            Function<String, Backend.Action> decideRequest = decision -> (segments, body) -> {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                Map<String, String> key = new LinkedHashMap<>();
                for (String field : new String[]{"requestSeq", "requestType"}) {
                    key.put(field, request.getAsJsonObject("requestBean").get(field).getAsString());
                }
                key.put("decision", "");
                List<JsonObject> pending = b.find("staffStudentRequests", key);
                for (JsonObject found : pending) {
                    found.addProperty("decision", decision);
                    found.add("decidedBy", request.get("staffId"));
                }
                return pending.isEmpty() ? "The request is no longer pending" : "The request was " + decision;
            };
            // The faculties a dean heads, the departments a head of department heads, a faculty's departments.
            b.get("/rest/commonServicesWS/getUserFaculties/{instructorId}/{lang}/{primaryLang}", b.list("sectionFaculties"));
            b.get("/rest/commonServicesWS/getUserDepts/{instructorId}/{lang}/{primaryLang}", b.list("sectionDepartments"));
            b.get("/rest/commonServicesWS/getFacultyDepartments/{facultyNo}/{lang}/{primaryLang}", b.list("sectionDepartments"));
            b.get("/rest/manageCourseSectionWS/getDepartmentCourses/{semesterId}/{facultyNo}/{deptNo}/{lang}", b.list("manageSections"));
            // A closed section is one whose isClosed is "1".
            b.get("/rest/manageCourseSectionWS/getClosedSection/{semesterId}/{facultyNo}/{deptNo}/{lang}", (segments, body) -> {
                JsonArray closed = new JsonArray();
                for (JsonObject section : b.find("manageSections", segments)) {
                    if (section.get("isClosed").getAsString().equals("1")) {
                        JsonObject copy = section.deepCopy();
                        copy.addProperty("closed", true);
                        closed.add(copy);
                    }
                }
                return closed;
            });
            // Stores each sent section's maximum and status; one sent with isClosed "0" is opened.
            b.post("/rest/manageCourseSectionWS/updateCourseSectionStatusToOpen", (segments, body) -> {
                int opened = 0;
                for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("listOfDepartmentCourses")) {
                    JsonObject sent = element.getAsJsonObject();
                    for (JsonObject section : b.find("manageSections", sectionOf.apply(sent))) {
                        if (section.get("isClosed").getAsString().equals("1") && sent.get("isClosed").getAsString().equals("0")) {
                            opened++;
                        }
                        section.add("maxStudent", sent.get("maxStudent"));
                        section.add("isClosed", sent.get("isClosed"));
                        section.add("oldStatus", sent.get("isClosed"));
                    }
                }
                return "The sections were saved, " + opened + " opened";
            });
            b.get("/rest/manageCourseSectionWS/getPermitSectionStudents/{semesterId}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}", b.list("sectionPermittedStudents"));
            // Permits a student, who must be one of the users, into the section once.
            b.post("/rest/manageCourseSectionWS/permitStudentToSection", (segments, body) -> {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                Map<String, String> key = sectionOf.apply(request.getAsJsonObject("manageCourseSectionBean"));
                key.put("studentId", request.get("studentId").getAsString());
                for (JsonObject user : b.find("users", Collections.singletonMap("userName", key.get("studentId")))) {
                    JsonObject student = user.getAsJsonObject("login").getAsJsonObject("studentSessionBean");
                    if (student != null && b.find("sectionPermittedStudents", key).isEmpty()) {
                        JsonObject permitted = new JsonObject();
                        key.forEach(permitted::addProperty);
                        permitted.add("studentName", student.get("studentName"));
                        b.table("sectionPermittedStudents").add(permitted);
                        return "The student " + key.get("studentId") + " was permitted into the section";
                    } else if (student != null) {
                        return "The student " + key.get("studentId") + " is already permitted";
                    }
                }
                return "There is no student " + key.get("studentId");
            });
            // The pending requests (not yet decided) of a type in a faculty's department.
            b.get("/rest/confirmStudentRequestWS/getStudentRequestByType/{requestType}/{semester}/{facultyNo}/{deptNo}/{instructorId}/{lang}", (segments, body) -> {
                segments.put("decision", "");
                return b.list("staffStudentRequests").answer(segments, body);
            });
            b.post("/rest/confirmStudentRequestWS/approveStudentRequest", decideRequest.apply("confirmed"));
            b.post("/rest/confirmStudentRequestWS/rejectStudentRequest", decideRequest.apply("rejected"));
        }

        // ApiAcademicHandler: the older backend's academic requests
    }
}
