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
        // The plan's categories (by major, plan type and edition), each with the student's courses
        // of the view (all, passed or remaining); earned hours are the passed courses' hours.
        java.util.function.BiFunction<java.util.Map<String, String>, java.util.function.Predicate<Boolean>, com.google.gson.JsonArray> planView = (segments, view) -> {
            com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
            for (JsonObject category : b.find("planCategories", segments)) {
                JsonObject row = category.deepCopy();
                com.google.gson.JsonArray courses = new com.google.gson.JsonArray();
                int earned = 0;
                for (JsonObject course : b.find("planStudentCourses", java.util.Map.of("studentId", segments.get("studentId"), "categoryCode", category.get("categoryCode").getAsString()))) {
                    if (!course.has("categoryCode")) {
                        continue;
                    }
                    boolean passed = course.get("isPassed").getAsString().equals("1");
                    earned += passed ? course.get("criditHour").getAsInt() : 0;
                    if (view.test(passed)) {
                        JsonObject shown = course.deepCopy();
                        shown.addProperty("currentLocale", segments.get("currentLocale"));
                        courses.add(shown);
                    }
                }
                row.addProperty("earnedHours", String.valueOf(earned));
                row.addProperty("remainHours", String.valueOf(Math.max(0, category.get("hours").getAsInt() - earned)));
                row.add("listOfCourses", courses);
                answer.add(row);
            }
            return answer;
        };
        String plan = "/{planType}/{majorNo}/{primaryLang}/{studentId}/{planEdition}/{lang}/{currentLocale}";
        b.get("/rest/planWS/getPlanCategoriesAndAllCourses" + plan, (segments, body) -> planView.apply(segments, passed -> true));
        b.get("/rest/planWS/getPlanCategoriesAndPassedCoures" + plan, (segments, body) -> planView.apply(segments, passed -> passed));
        b.get("/rest/planWS/getPlanCategoriesAndRemianCoures" + plan, (segments, body) -> planView.apply(segments, passed -> !passed));
        // The student's courses that belong to no category of the plan.
        b.get("/rest/planWS/getOtherCoursesOutOfPlan/{studentId}/{primaryLang}/{lang}", (segments, body) -> {
            com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
            for (JsonObject course : b.find("planStudentCourses", segments)) {
                if (!course.has("categoryCode")) {
                    JsonObject shown = course.deepCopy();
                    shown.addProperty("currentLocale", segments.get("lang"));
                    answer.add(shown);
                }
            }
            return answer;
        });
        b.get("/rest/transcriptWS/getStudentTranscript/{studentId}/{primaryLang}/{lang}", b.list("transcriptSemesters"));
        b.get("/rest/courseResultWS/getStudentCoursesMarks/{primaryLang}/{lang}/{semesterId}/{userId}", b.list("courseResults"));
        b.get("/rest/examScheduleWS/getStudentExamSchedule/{studentId}/{primaryLang}/{semesterId}/{lang}", b.list("examSchedules"));
        b.get("/rest/studentScheduleWS/getStudentSchedule/{studentId}/{primaryLang}/{semesterId}/{lang}", b.list("studentScheduleCourses"));
        b.get("/rest/studentScheduleWS/getStaffOfficeHours/{userId}/{lang}/{semesterId}", b.list("instructorOfficeHours"));
        b.get("/rest/studentScheduleWS/getAllStaffCourseContents/{activityCode}/{primaryLang}/{semesterId}/{courseSection}/{courseNo}/{courseEdition}/{lang}", b.list("courseContents"));
        b.get("/rest/commonServicesWS/getUserInboxMessages/{recieverId}/{primaryLang}/{semester}/{lang}", b.list("userInboxMessages"));
        // A sent message joins the receiver's inbox, with both people's names from their logins.
        java.util.function.Function<String, String> personName = id -> {
            for (JsonObject user : b.find("users", java.util.Map.of("userName", id))) {
                JsonObject login = user.getAsJsonObject("login");
                return login.has("studentSessionBean") ? login.getAsJsonObject("studentSessionBean").get("studentName").getAsString()
                        : login.getAsJsonObject("staffSessionBean").get("instructorName").getAsString();
            }
            return id;
        };
        b.get("/rest/instantMessagesWS/insertStaffMessages/{senderId}/{senderType}/{recieverType}/{campusNo}/{semester}/{messageText}/{courseEdition}/{activityCode}/{facultyNo}/{recieverId}/{courseNo}/{section}/{deptNo}/{majorNo}/{currentLocale}", (segments, body) -> {
            JsonObject message = new JsonObject();
            segments.forEach(message::addProperty);
            message.addProperty("senderName", personName.apply(segments.get("senderId")));
            message.addProperty("recieverName", personName.apply(segments.get("recieverId")));
            message.addProperty("roleDesc", new String[]{"", "Student", "Instructor", "Employee", "Head of department", "Dean"}[Integer.parseInt(segments.get("senderType"))]);
            message.addProperty("entrydate", java.time.LocalDate.now().toString());
            message.addProperty("isSeen", "0");
            message.addProperty("messageSeen", "0");
            b.table("userInboxMessages").add(message);
            return "Your message was sent to " + message.get("recieverName").getAsString();
        });

        // Change of status, withdrawal, transactions, student information

        // Registration (add/drop)

        // Instructor: schedule, course contents, office hours, absences

        // Instructor: e-mail, messaging, student lists

        // Instructor: sections, permitted students, student requests

        // ApiAcademicHandler: the older backend's academic requests
    }
}
