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
        {
            b.get("/rest/staffScheduleWS/getStaffSemesters/{staffId}/{lang}", b.list("staffScheduleSemesters"));
            b.get("/rest/staffScheduleWS/getStaffSchedule/{staffId}/{semester}/{lang}", b.list("staffScheduleClasses"));
            // ApiHandlerNew sends activity, primary language, semester, section, course, edition and language in these slots.
            b.get("/rest/studentScheduleWS/getAllStaffCourseContents/{activityCode}/{primaryLang}/{semesterId}/{courseSection}/{courseNo}/{courseEdition}/{lang}", b.list("staffCourseContents"));
            b.get("/rest/studentScheduleWS/getStaffOfficeHours/{instructorId}/{lang}/{semester}", b.list("staffOfficeHours"));
            // The sections to take absences in are the classes that the instructor teaches.
            b.get("/rest/insertAbsensesWS/getStaffCourses/{staffId}/{semester}/{lang}", b.list("staffScheduleClasses"));

            String[] sectionKeys = {"semester", "campusNo", "courseNo", "courseEdition", "activityCode", "section"};
            java.util.function.BiFunction<JsonObject, String, String> text = (o, key) ->
                    o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
            java.util.function.BiFunction<JsonObject, String[], java.util.Map<String, String>> keysOf = (o, keys) -> {
                java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
                for (String key : keys) {
                    map.put(key, text.apply(o, key));
                }
                return map;
            };
            // The lecture of an attendance request: the course section of its courseBean, its semester, date and time.
            java.util.function.Function<JsonObject, java.util.Map<String, String>> lectureOf = wrapper -> {
                java.util.Map<String, String> lecture = keysOf.apply(wrapper.getAsJsonObject("courseBean"), sectionKeys);
                lecture.putAll(keysOf.apply(wrapper, new String[]{"semester", "lectureDate", "timeCode"}));
                return lecture;
            };
            java.util.function.BiFunction<String, String, JsonObject> option = (label, value) -> {
                JsonObject o = new JsonObject();
                o.addProperty("label", label);
                o.addProperty("value", value);
                return o;
            };
            b.get("/rest/insertAbsensesWS/getCourseDays/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}/{primaryLang}", (segments, body) -> {
                com.google.gson.JsonArray days = new com.google.gson.JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (JsonObject lecture : b.find("absenceSectionLectures", segments)) {
                    if (seen.add(text.apply(lecture, "dayNo"))) {
                        days.add(option.apply(text.apply(lecture, "dayDesc"), text.apply(lecture, "dayNo")));
                    }
                }
                return days;
            });
            // ApiStaffHandler sends the chosen day in the last slot.
            b.get("/rest/insertAbsensesWS/getCourseDayTimes/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{dayNo}", (segments, body) -> {
                com.google.gson.JsonArray times = new com.google.gson.JsonArray();
                b.find("absenceSectionLectures", segments).forEach(l -> times.add(option.apply(text.apply(l, "timeDesc"), text.apply(l, "timeCode"))));
                return times;
            });
            // The section's students for one lecture, each with its absence there and its share of the term's lectures missed (16 weeks of the section's weekly lectures).
            b.post("/rest/insertAbsensesWS/getCourseStudents", (segments, body) -> {
                JsonObject wrapper = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
                java.util.Map<String, String> lecture = lectureOf.apply(wrapper);
                java.util.Map<String, String> section = new java.util.LinkedHashMap<>(lecture);
                section.keySet().removeAll(java.util.Arrays.asList("lectureDate", "timeCode"));
                int lectures = 16 * b.find("absenceSectionLectures", section).size();
                com.google.gson.JsonArray students = new com.google.gson.JsonArray();
                for (JsonObject student : b.find("absenceSectionStudents", section)) {
                    java.util.Map<String, String> mine = new java.util.LinkedHashMap<>(section);
                    mine.put("studentId", text.apply(student, "studentId"));
                    int missed = b.find("lectureAbsences", mine).size();
                    mine.putAll(lecture);
                    List<JsonObject> absence = b.find("lectureAbsences", mine);
                    boolean absent = !absence.isEmpty();
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"studentId", "studentName", "email", "statusCode", "courseStatus"}) {
                        row.addProperty(key, text.apply(student, key));
                    }
                    row.addProperty("excued", absent ? text.apply(absence.get(0), "excused") : "0");
                    row.addProperty("isExcused", absent && text.apply(absence.get(0), "excused").equals("1"));
                    row.addProperty("abcense", absent ? "1" : "0");
                    row.addProperty("isAbcense", absent);
                    row.addProperty("regAbsence", absent ? "1" : "0");
                    row.addProperty("note", absent ? text.apply(absence.get(0), "note") : "");
                    row.addProperty("absencePercent", String.valueOf(lectures == 0 ? 0 : Math.round(missed * 1000.0 / lectures) / 10.0));
                    students.add(row);
                }
                JsonObject answer = wrapper.deepCopy();
                answer.add("courseStudents", students);
                answer.addProperty("attendanceConfired", b.find("absenceConfirmedLectures", lecture).isEmpty() ? "0" : "1");
                answer.addProperty("isValid", true);
                answer.addProperty("msgs", students.size() == 0 ? "There are no students in this section" : "");
                return answer;
            });
            // Stores the lecture's absences as the list shows them: an absent student's absence with its note, none for the others.
            b.post("/rest/insertAbsensesWS/saveAttendanceAndAbsence", (segments, body) -> {
                JsonObject wrapper = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
                java.util.Map<String, String> lecture = lectureOf.apply(wrapper);
                int absent = 0;
                com.google.gson.JsonArray students = wrapper.getAsJsonArray("courseStudents");
                for (com.google.gson.JsonElement element : students) {
                    JsonObject student = element.getAsJsonObject();
                    java.util.Map<String, String> key = new java.util.LinkedHashMap<>(lecture);
                    key.put("studentId", text.apply(student, "studentId"));
                    b.find("lectureAbsences", key).forEach(b.table("lectureAbsences")::remove);
                    if (student.get("isAbcense").getAsBoolean()) {
                        JsonObject record = new JsonObject();
                        key.forEach(record::addProperty);
                        record.addProperty("note", text.apply(student, "note"));
                        record.addProperty("excused", student.get("isExcused").getAsBoolean() ? "1" : "0");
                        b.table("lectureAbsences").add(record);
                        absent++;
                    }
                }
                return "Attendance of " + lecture.get("lectureDate") + " saved: " + absent + " absent of " + students.size() + " students";
            });
            b.post("/rest/insertAbsensesWS/confirmSectionAttendance", (segments, body) -> {
                java.util.Map<String, String> lecture = lectureOf.apply(com.google.gson.JsonParser.parseString(body).getAsJsonObject());
                if (!b.find("absenceConfirmedLectures", lecture).isEmpty()) {
                    return "The attendance of " + lecture.get("lectureDate") + " was confirmed before";
                }
                b.table("absenceConfirmedLectures").add(new com.google.gson.Gson().toJsonTree(lecture));
                return "The attendance of " + lecture.get("lectureDate") + " is confirmed with " + b.find("lectureAbsences", lecture).size() + " absent";
            });
            // ApiStaffHandler sends the instructor, the lecture date and its time after the student.
            b.get("/rest/insertAbsensesWS/deleteStudentAbcenseAction/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{studentId}/{staffId}/{lectureDate}/{timeCode}/{currentLocale}", (segments, body) -> {
                List<JsonObject> found = b.find("lectureAbsences", segments);
                found.forEach(b.table("lectureAbsences")::remove);
                return found.isEmpty() ? "No absence of " + segments.get("studentId") + " on " + segments.get("lectureDate")
                        : "The absence of " + segments.get("studentId") + " on " + segments.get("lectureDate") + " is deleted";
            });
            // A student's absences between two dates (dd-MM-yyyy), in the fields of both absence entities.
            java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
            Backend.Action absencesBetween = (segments, body) -> {
                java.time.LocalDate from = java.time.LocalDate.parse(segments.get("fromDate"), day);
                java.time.LocalDate to = java.time.LocalDate.parse(segments.get("toDate"), day);
                List<JsonObject> found = new java.util.ArrayList<>(b.find("lectureAbsences", segments));
                found.removeIf(a -> java.time.LocalDate.parse(text.apply(a, "lectureDate"), day).isBefore(from)
                        || java.time.LocalDate.parse(text.apply(a, "lectureDate"), day).isAfter(to));
                found.sort(java.util.Comparator.comparing(a -> java.time.LocalDate.parse(text.apply(a, "lectureDate"), day)));
                com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
                for (JsonObject absence : found) {
                    java.util.Map<String, String> section = keysOf.apply(absence, sectionKeys);
                    JsonObject course = b.find("staffScheduleClasses", section).get(0);
                    java.util.Map<String, String> student = new java.util.LinkedHashMap<>(section);
                    student.put("studentId", text.apply(absence, "studentId"));
                    java.util.Map<String, String> time = new java.util.LinkedHashMap<>(section);
                    time.put("timeCode", text.apply(absence, "timeCode"));
                    String instructor = "";
                    for (com.google.gson.JsonElement user : b.table("users")) {
                        JsonObject staff = user.getAsJsonObject().getAsJsonObject("login").getAsJsonObject("staffSessionBean");
                        if (staff != null && text.apply(staff, "instructorId").equals(text.apply(course, "staffId"))) {
                            instructor = text.apply(staff, "instructorName");
                        }
                    }
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"lectureDate", "courseNo", "activityCode", "campusNo", "courseEdition", "studentId", "timeCode"}) {
                        row.addProperty(key, text.apply(absence, key));
                    }
                    row.addProperty("studentName", text.apply(b.find("absenceSectionStudents", student).get(0), "studentName"));
                    row.addProperty("time", text.apply(b.find("absenceSectionLectures", time).get(0), "timeDesc"));
                    row.addProperty("courseName", text.apply(course, "courseName"));
                    row.addProperty("sectionCode", text.apply(course, "sectionCode"));
                    row.addProperty("instrcutorId", text.apply(course, "staffId"));
                    row.addProperty("instructor", instructor);
                    row.addProperty("execused", text.apply(absence, "excused"));
                    row.addProperty("isExecused", text.apply(absence, "excused").equals("1"));
                    row.addProperty("IsAbsence", true);
                    row.addProperty("NOTE", text.apply(absence, "note"));
                    row.addProperty("SECTION", text.apply(absence, "section"));
                    row.addProperty("SEMESTER", text.apply(absence, "semester"));
                    answer.add(row);
                }
                return answer;
            };
            // ApiStaffHandler sends the from and to dates in the day and time slots, and the languages after them.
            b.get("/rest/insertAbsensesWS/getStudentCourseAbsences/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{studentId}/{fromDate}/{toDate}/{lang}/{primaryLang}/{currentLocale}", absencesBetween);
            // ApiStaffHandler sends the from and to dates in the campus and degree slots.
            b.get("/rest/insertAbsensesWS/getStudentAllCoursesAbsences/{semester}/{fromDate}/{toDate}/{studentId}/{lang}/{primaryLang}", absencesBetween);
            // Sets the notes of the listed absences (the array's name differs between the two screens).
            java.util.function.Function<String, Backend.Action> saveNotes = list -> (segments, body) -> {
                int saved = 0;
                for (com.google.gson.JsonElement element : com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonArray(list)) {
                    JsonObject row = element.getAsJsonObject();
                    java.util.Map<String, String> key = keysOf.apply(row, sectionKeys);
                    key.putAll(keysOf.apply(row, new String[]{"lectureDate", "timeCode", "studentId"}));
                    for (JsonObject absence : b.find("lectureAbsences", key)) {
                        absence.addProperty("note", text.apply(row, "note"));
                        saved++;
                    }
                }
                return saved + " absences saved";
            };
            b.post("/rest/insertAbsensesWS/updateStudentCourseAbsences", saveNotes.apply("studentcourseAbsences"));
            b.post("/rest/insertAbsensesWS/updateDeptStudentCoursesAbsence", saveNotes.apply("studentDeptCoursesAbsencesBean"));
        }

        // Instructor: e-mail, messaging, student lists

        // Instructor: sections, permitted students, student requests

        // ApiAcademicHandler: the older backend's academic requests
    }
}
