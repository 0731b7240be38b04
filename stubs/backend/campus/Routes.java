package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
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
        // A section of the semester with the seats it has left, counted from its registrations; a
        // section with none left is closed. Null where the semester has no such section.
        Function<JsonObject, JsonObject> addDropSection = course -> {
            Map<String, String> key = new LinkedHashMap<>();
            for (String field : new String[]{"semesterId", "courseNo", "activityCode", "sectionCode"}) {
                key.put(field, course.get(field).getAsString());
            }
            List<JsonObject> sections = b.find("addDropSections", key);
            if (sections.isEmpty()) {
                return null;
            }
            JsonObject section = sections.get(0).deepCopy();
            int seats = section.get("capacity").getAsInt() - b.find("addDropRegistered", key).size();
            section.addProperty("remainingSeat", String.valueOf(seats));
            if (seats <= 0) {
                section.addProperty("isClosed", "1");
            }
            return section;
        };
        // The student's registration data for the semester, and whether the add/drop period is open
        // at the student's campus.
        Function<Map<String, String>, JsonObject> addDropStudent = segments -> {
            List<JsonObject> students = b.find("addDropStudents", Map.of("studentId", segments.get("studentId"), "semesterId", segments.get("semesterId")));
            List<JsonObject> periods = b.find("addDropPeriods", Map.of("semesterId", segments.get("semesterId"), "campusNo", segments.get("campusNo")));
            JsonObject student = students.isEmpty() ? new JsonObject() : students.get(0).deepCopy();
            boolean open = !periods.isEmpty() && periods.get(0).get("isOpen").getAsBoolean();
            student.addProperty("validRegPeriod", open && !students.isEmpty());
            student.addProperty("validateStudentPeriodMsg", open ? "" : periods.isEmpty() ? "There is no add/drop period" : periods.get(0).get("closedMsg").getAsString());
            return student;
        };
        b.get("/rest/registrationWS/validateRegistrationPeriod/{primaryLang}/{studentId}/{currentLocale}/{lang}/{semesterId}/{studyCode}/{degreeCode}/{campusNo}",
                (segments, body) -> addDropStudent.apply(segments));
        b.get("/rest/registrationWS/getStudentRegisteredCourses/{primaryLang}/{studentId}/{semesterId}/{lang}", (segments, body) -> {
            JsonArray courses = new JsonArray();
            for (JsonObject course : b.find("addDropRegistered", segments)) {
                JsonObject row = course.deepCopy();
                row.add("sectionBean", addDropSection.apply(course));
                courses.add(row);
            }
            return courses;
        });
        b.get("/rest/registrationWS/getFaculties/{lang}/{primaryLang}", b.list("addDropFaculties"));
        b.get("/rest/registrationWS/getRegStudentCoursesByCategory/{category}/{semesterId}/{planType}/{planEdition}/{primaryLang}/{userId}/{campusNo}/{degreeCode}/{studentFacultyNo}/{majorNo}/{studyType}/{hasGroups}/{departmentNo}/{lang}",
                b.list("addDropCourses"));
        b.get("/rest/registrationWS/getRegStudentFreeCoursesByFaculty/{facultyNo}/{semesterId}/{planType}/{userId}/{primaryLang}/{studyCode}/{planEdition}/{degreeCode}/{majorNo}/{lang}", (segments, body) -> {
            segments.put("category", "free");
            return b.list("addDropCourses").answer(segments, body);
        });
        b.get("/rest/registrationWS/getRegStudentCourseSections/{courseNo}/{gender}/{isMain}/{activityCode}/{majorNo}/{planType}/{userId}/{lang}/{semesterId}/{campusNo}/{studentFacultyNo}/{studyCode}/{courseEdition}/{planEdition}/{departmentNo}", (segments, body) -> {
            JsonArray sections = new JsonArray();
            b.find("addDropSections", segments).forEach(section -> sections.add(addDropSection.apply(section)));
            return sections;
        });
        // Registers the new courses in their sections and drops the courses to delete, where the
        // period is open, each new section is open and the hours are within the student's load.
        b.post("/rest/registrationWS/registerCourses", (segments, body) -> {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonObject session = request.getAsJsonObject("studentSessionBean");
            Map<String, String> who = new LinkedHashMap<>();
            who.put("studentId", session.get("studentId").getAsString());
            who.put("semesterId", request.getAsJsonObject("sessionInfoBean").getAsJsonObject("semesterBean").get("regSemester").getAsString());
            JsonObject student = addDropStudent.apply(Map.of("studentId", who.get("studentId"), "semesterId", who.get("semesterId"), "campusNo", session.get("campusNo").getAsString()));
            JsonArray messages = new JsonArray();
            if (!student.get("validRegPeriod").getAsBoolean()) {
                messages.add(student.get("validateStudentPeriodMsg"));
            }
            List<JsonObject> added = new ArrayList<>();
            int hours = 0;
            for (JsonElement element : request.getAsJsonArray("listOfSelectedCourses")) {
                JsonObject course = element.getAsJsonObject().deepCopy();
                hours += course.get("creditHour").getAsInt();
                if (!course.get("isRegistored").getAsString().equals("1")) {
                    course.addProperty("semesterId", who.get("semesterId"));
                    course.add("sectionCode", course.getAsJsonObject("sectionBean").get("sectionCode"));
                    JsonObject section = addDropSection.apply(course);
                    if (section == null || !section.get("isClosed").getAsString().equals("0")) {
                        messages.add(course.get("courseCode").getAsString() + ": section " + course.get("sectionCode").getAsString() + " is closed");
                    }
                    added.add(course);
                }
            }
            JsonObject load = student.getAsJsonObject("loadHourBean");
            if (load != null && hours > load.get("maxHours").getAsInt()) {
                messages.add("Your courses add up to " + hours + " hours, more than your maximum load of " + load.get("maxHours").getAsString() + " hours");
            }
            if (load != null && hours < load.get("minHours").getAsInt()) {
                messages.add("Your courses add up to " + hours + " hours, less than your minimum load of " + load.get("minHours").getAsString() + " hours");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isSucessOperation", messages.size() == 0 ? "1" : "0");
            answer.add("operationMsg", messages);
            if (messages.size() > 0) {
                return answer;
            }
            for (JsonElement element : request.getAsJsonArray("listOfResgiterCoursesToDelete")) {
                JsonObject course = element.getAsJsonObject();
                Map<String, String> key = new LinkedHashMap<>(who);
                key.put("courseNo", course.get("courseNo").getAsString());
                key.put("activityCode", course.get("activityCode").getAsString());
                b.find("addDropRegistered", key).forEach(b.table("addDropRegistered")::remove);
                messages.add(course.get("courseCode").getAsString() + ": dropped");
            }
            for (JsonObject course : added) {
                // What the app does not send of a course (a group's course), the course list has.
                for (JsonObject offered : b.find("addDropCourses", Map.of("semesterId", who.get("semesterId"), "courseNo", course.get("courseNo").getAsString()))) {
                    offered.entrySet().forEach(field -> {
                        if (!course.has(field.getKey())) {
                            course.add(field.getKey(), field.getValue());
                        }
                    });
                }
                course.remove("category");
                course.remove("sectionBean");
                course.addProperty("studentId", who.get("studentId"));
                course.addProperty("isRegistored", "1");
                b.table("addDropRegistered").add(course);
                messages.add(course.get("courseCode").getAsString() + ": registered in section " + course.get("sectionCode").getAsString());
            }
            return answer;
        });

        // Instructor: schedule, course contents, office hours, absences

        // Instructor: e-mail, messaging, student lists

        // Instructor: sections, permitted students, student requests

        // ApiAcademicHandler: the older backend's academic requests
    }
}
