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
        {
            // A section's students: its enrolments (absence level, registration date) joined with the students' records.
            Backend.Action enrolled = (segments, body) -> {
                com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
                for (JsonObject enrolment : b.find("courseEnrolments", segments)) {
                    JsonObject student = b.find("collegeStudents", java.util.Map.of("studentId", enrolment.get("studentId").getAsString())).get(0).deepCopy();
                    enrolment.entrySet().forEach(field -> student.add(field.getKey(), field.getValue()));
                    answer.add(student);
                }
                return answer;
            };
            // Stores a message or mail as it was sent; the answer names the recipients of its list.
            java.util.function.BiFunction<String, String, Backend.Action> sent = (table, list) -> (segments, body) -> {
                JsonObject message = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
                b.table(table).add(message);
                List<String> names = new java.util.ArrayList<>();
                for (com.google.gson.JsonElement recipient : message.getAsJsonArray(list)) {
                    JsonObject r = recipient.getAsJsonObject();
                    names.add((r.has("studentName") ? r.get("studentName") : r.get("instructorName")).getAsString());
                }
                return "Sent to " + names.size() + ": " + String.join(", ", names) + ".";
            };
            b.get("/rest/commonServicesWS/getUserFaculties/{deanId}/{lang}/{primaryLang}", b.list("collegeFaculties"));
            b.get("/rest/commonServicesWS/getUserDepts/{hodId}/{lang}/{primaryLang}", b.list("collegeDepartments"));
            b.get("/rest/commonServicesWS/getFacultyDepartments/{facultyNo}/{lang}/{primaryLang}", b.list("collegeDepartments"));
            b.get("/rest/commonServicesWS/getStudentStatusLookup/{lang}/{primaryLang}", b.list("studentStatusLookups"));
            b.get("/rest/staffScheduleWS/getStaffSchedule/{instructorId}/{semester}/{lang}", b.list("staffCourseSections"));
            b.get("/rest/staffSendEmailWS/getStaffCourses/{instructorId}/{semester}/{lang}", b.list("staffCourseSections"));
            b.get("/rest/staffSendEmailWS/getCourseStudentsToMail/{semester}/{instructorId}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}", enrolled);
            b.post("/rest/staffSendEmailWS/sendMail", sent.apply("staffSentMails", "selectedStudents"));
            b.get("/rest/messagesWS/getCourseStudents/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}/", enrolled);
            b.get("/rest/messagesWS/getFacultyStaff/{facultyNo}/{semester}/{primaryLang}/{lang}", b.list("collegeStaff"));
            b.get("/rest/messagesWS/getFacultyStudents/{facultyNo}/{lang}/{statusCode}", b.list("collegeStudents"));
            b.get("/rest/messagesWS/getDepartmentStaff/{facultyNo}/{semester}/{primaryLang}/{deptNo}/{lang}", b.list("collegeStaff"));
            b.get("/rest/messagesWS/getDepartmentStudents/{facultyNo}/{lang}/{statusCode}/{deptNo}", b.list("collegeStudents"));
            b.post("/rest/messagesWS/sendMessageToStudents", sent.apply("staffSentMessages", "listOfStudents"));
            b.post("/rest/messagesWS/sendMessageToStudentsHoDorDoc", sent.apply("staffSentMessages", "listOfDeptStudents"));
            b.post("/rest/messagesWS/sendMessageToStaffHoDorDoc", sent.apply("staffSentMessages", "listOfStaff"));
            // To the head of the sender's department (receiver type 4) or the dean of the sender's faculty (5).
            b.get("/rest/messagesWS/sendMessageToHoDorDoC/{semester}/{facultyNo}/{deptNo}/{staffId}/{receiverType}/{textMsg}/{currentLocale}", (segments, body) -> {
                boolean toHead = segments.get("receiverType").equals("4");
                List<JsonObject> unit = toHead
                        ? b.find("collegeDepartments", java.util.Map.of("facultyNo", segments.get("facultyNo"), "value", segments.get("deptNo")))
                        : b.find("collegeFaculties", java.util.Map.of("value", segments.get("facultyNo")));
                JsonObject message = new JsonObject();
                segments.forEach(message::addProperty);
                message.add("receiverId", unit.get(0).get(toHead ? "hodId" : "deanId"));
                b.table("staffSentMessages").add(message);
                return "Sent to " + b.find("collegeStaff", java.util.Map.of("instructorId", message.get("receiverId").getAsString())).get(0).get("instructorName").getAsString() + ".";
            });
            b.get("/rest/studentListWS/getCourseStudents/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}", enrolled);
            b.get("/rest/studentListWS/getDeptCourses/{semester}/{facultyNo}/{deptNo}/{lang}", b.list("staffCourseSections"));
        }

        // Instructor: sections, permitted students, student requests

        // ApiAcademicHandler: the older backend's academic requests
    }
}
