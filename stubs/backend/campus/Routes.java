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
        b.get("/kku/resources/stdInfo/services/{studentId}", b.list("stdInfoServices"));
        b.get("/kku/resources/stdInfo/studentDetails/{studentId}/{lang}", b.one("stdInfoStudentDetails"));
        b.get("/kku/resources/push_notification/user_notifications/{studentId}", b.list("pushNotifications"));
        // Reading a notification stamps its read time.
        b.get("/kku/resources/push_notification/update_read_time/{studentId}/{seq}", (segments, body) -> {
            String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            b.find("pushNotifications", segments).forEach(notification -> notification.addProperty("readDate", now));
            return "true";
        });
        // A message reaches the students whose fields match each field it names (a student, a faculty, a major...).
        b.get("/kku/resources/student_show_messages/getStudentMessages/{studentId}/{semesterId}/{collegeId}/{campusId}/{levelId}/{programId}/{majorId}/{planId}/{statusCode}/{language}",
                b.list("studentShowMessages"));
        b.get("/kku/resources/rewards/allRewards/{studentId}/{lang}", b.list("studentRewards"));
        b.get("/kku/resources/rewards/allNonRewardsReasons/{studentId}/{lang}", b.list("studentNonRewardReasons"));
        // ApiHandler sends a reward's month, sequence number and year in the category, reward and semester slots.
        b.get("/kku/resources/rewards/rewardDetails/{studentId}/{month}/{sequenceNo}/{lang}/{year}", b.list("studentRewardDetails"));
        b.get("/kku/resources/rewards/nonRewardReasons/{studentId}/{month}/{sequenceNo}/{lang}/{year}", b.list("studentNonRewardReasons"));
        // The open votes for the actor type and gender (sent in the student and semester slots), each option counted from the ballots.
        b.get("/kku/resources/voting/getActiveVoting/{actorType}/{gender}/{lang}", (segments, body) -> {
            com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
            for (JsonObject vote : b.find("votes", segments)) {
                if (!vote.get("voteStatus").getAsBoolean()) {
                    continue;
                }
                JsonObject counted = vote.deepCopy();
                List<JsonObject> ballots = b.find("votingBallots", java.util.Map.of("voteId", vote.get("voteId").getAsString()));
                counted.addProperty("totalVoting", String.valueOf(ballots.size()));
                for (com.google.gson.JsonElement element : counted.getAsJsonArray("votingOptionTable")) {
                    JsonObject option = element.getAsJsonObject();
                    long count = ballots.stream().filter(ballot -> ballot.get("optionId").equals(option.get("optionId"))).count();
                    String percentage = String.format(java.util.Locale.ROOT, "%.1f", ballots.isEmpty() ? 0.0 : 100.0 * count / ballots.size());
                    option.addProperty("result", String.valueOf(count));
                    option.addProperty("percentage", percentage);
                    option.addProperty("displayPercentage", percentage + "%");
                    option.addProperty("width", percentage);
                }
                answer.add(counted);
            }
            return answer;
        });
        // The user and the vote come in the student and language slots.
        b.get("/kku/resources/voting/voteBefore/{studentId}/{voteId}", b.exists("votingBallots"));
        // A first vote is stored ("true"); a second one is refused with an empty answer.
        b.get("/kku/resources/voting/saveVoting/{studentId}/{optionId}/{voteId}", (segments, body) -> {
            java.util.Map<String, String> voter = new java.util.LinkedHashMap<>(segments);
            voter.remove("optionId");
            return b.find("votingBallots", voter).isEmpty() ? b.insert("votingBallots", "true").answer(segments, body) : "";
        });
        b.get("/kku/resources/student_mark_expected/getCoursesResults/{studentId}/{semesterId}/{language}", b.list("expectedMarkCourses"));
        // Stores the posted marks on the semester's courses (the screen sends the semester in the language slot) and answers
        // the semester GPA they give and the cumulative GPA with the student's earlier record, on a 4-point scale.
        b.post("/kku/resources/student_mark_expected/calculateAverage/{studentId}/{semesterId}", (segments, body) -> {
            double points = 0;
            double hours = 0;
            for (com.google.gson.JsonElement element : com.google.gson.JsonParser.parseString(body).getAsJsonArray()) {
                JsonObject posted = element.getAsJsonObject();
                java.util.Map<String, String> course = new java.util.LinkedHashMap<>(segments);
                course.put("courseCode", posted.get("courseCode").getAsString());
                String mark = posted.has("mark") ? posted.get("mark").getAsString().trim() : "";
                for (JsonObject record : b.find("expectedMarkCourses", course)) {
                    record.addProperty("mark", mark);
                    if (mark.matches("\\d+(\\.\\d+)?")) {
                        double value = Double.parseDouble(mark);
                        double grade = value >= 90 ? 4 : value >= 60 ? 1 + Math.floor((value - 60) / 5) * 0.5 : 0;
                        points += grade * record.get("crdHrs").getAsDouble();
                        hours += record.get("crdHrs").getAsDouble();
                    }
                }
            }
            JsonObject earlier = (JsonObject) b.one("expectedMarkRecords").answer(java.util.Map.of("studentId", segments.get("studentId")), null);
            double earlierPoints = earlier.has("gradePoints") ? earlier.get("gradePoints").getAsDouble() : 0;
            double earlierHours = earlier.has("earnedHours") ? earlier.get("earnedHours").getAsDouble() : 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("semesterGPA", String.format(java.util.Locale.ROOT, "%.2f", hours == 0 ? 0 : points / hours));
            answer.addProperty("cumulativeGPA", String.format(java.util.Locale.ROOT, "%.2f",
                    hours + earlierHours == 0 ? 0 : (points + earlierPoints) / (hours + earlierHours)));
            return answer;
        });
        // ApiRegistrationHandler sends the faculty, campus, degree, department, major, plan type, plan edition and gender
        // in the college, campus, level, program, major, plan, status and section-class slots.
        b.get("/kku/resources/offeredCourses/getOfferedCourses/{studentId}/{semesterId}/{collegeId}/{campusId}/{levelId}/{programId}/{majorId}/{planId}/{statusId}/{sectionClass}/{lang}",
                b.list("offeredCourseSections"));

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
