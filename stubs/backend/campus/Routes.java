/*
 * Registers the routes of the local backend on a Backend through its get and post methods. Each
 * route pairs a URL template with an Action. Most actions are Backend's generic list, one, exists,
 * insert, update and delete over a named table; the rest are lambdas that join several tables,
 * count or sum. Helper lambdas defined here (personName, planView, addDropSection, lectureOf and
 * others) serve several routes each, so changing one changes every route that uses it. Routes are
 * tried in the order they are added, and the actions read and write the live tables, so a write
 * shows in later reads until Backend.reset.
 */
package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The stand-in's routes, in the URL shapes of ApiPathsNew and ApiStaffPaths (under /rest) and
 * ApiPaths (under /kku/resources). A named segment is matched against the record field of the
 * same name.
 */
final class Routes {

    /**
     * Nothing creates an instance: Backend's constructor calls the static register, and the routes
     * call the static addToInbox.
     */
    private Routes() {
    }

    /** Adds a message to its receiver's inbox (getUserInboxMessages), with the role of its sender type, dated today and not yet seen. */
    static void addToInbox(Backend b, String senderId, String senderName, String senderType, String recieverId, String recieverType, String recieverName, String messageText, String semester) {
        JsonObject message = new JsonObject();
        message.addProperty("recieverId", recieverId);
        message.addProperty("semester", semester);
        message.addProperty("senderId", senderId);
        message.addProperty("messageText", messageText);
        // senderType indexes this array, so "1" gives Student, "2" Instructor, "4" Head of
        // department and "5" Dean. "0" gives an empty role. A value outside 0 to 5, or one that is
        // not a number, throws here, before anything is added to the inbox.
        message.addProperty("roleDesc", new String[]{"", "Student", "Instructor", "Employee", "Head of department", "Dean"}[Integer.parseInt(senderType)]);
        message.addProperty("recieverType", recieverType);
        message.addProperty("isSeen", "0");
        message.addProperty("senderName", senderName);
        message.addProperty("recieverName", recieverName);
        // The date is today's in ISO form (yyyy-MM-dd), taken from the server's default time zone.
        // The message is stored unread: both isSeen and messageSeen are "0".
        message.addProperty("entrydate", LocalDate.now().toString());
        message.addProperty("messageSeen", "0");
        // The record uses the field names recieverId and semester, which are the named segments of
        // getUserInboxMessages. That lets that route list the message for its receiver.
        b.table("userInboxMessages").add(message);
    }

    /**
     * Each action runs inside Backend.handle's synchronized block and gets a new segments map for
     * every request. Actions below may therefore put into or remove from segments before passing
     * them on, and the change stays within that request. A segment filters a table only where a
     * record has a primitive field of the same name. Segments such as lang or languageId therefore
     * filter nothing unless the records carry fields with those names.
     */
    static void register(Backend b) {
        // Login answers the user's login JSON where user name and password match, else the refusal.
        b.get("/rest/loginWS/loginUser/{userName}/{password}/{deviceId}/{deviceType}/{appVersion}", (segments, body) -> {
            // Only segments named like fields of a user record narrow the search, such as userName
            // and password. The device and version segments filter nothing unless the records hold
            // fields with those names.
            List<JsonObject> users = b.find("users", segments);
            // The answer is the matched user's nested login object, sent as JSON. A refusal needs
            // at least one record in loginRefusal, or get(0) throws.
            return users.isEmpty() ? b.table("loginRefusal").get(0) : users.get(0).get("login");
        });
        // The answer is "true" when a record in the table has the request's userId. A record that
        // has no userId field at all also counts as a match.
        b.get("/rest/commonServicesWS/isUserDoC/{userId}", b.exists("deansOfCollege"));
        b.get("/rest/commonServicesWS/isUserHoD/{userId}", b.exists("headsOfDepartment"));

        // The academic year filters only where the semester records carry an academicYear field.
        b.get("/rest/commonStudentWS/getStudentSemesters/{academicYear}/{userId}", b.list("semesters"));
        b.get("/rest/commonStudentWS/getActiveStudentHomeWorks/{academicYear}/{academicSemester}/{languageId}/{userId}", b.list("homeWorks"));
        b.get("/rest/commonStudentWS/getStudentAbsencesLevelNotifications/{languageId}/{academicYear}/{userId}", b.list("absencesLevelNotifications"));

        // Push and student notifications, about, settings
        b.get("/rest/commonStudentWS/getStudentNotifications/{userId}", b.list("studentNotifications"));

        // The older backend's screens: notification history, messages, rewards, voting, expected marks, offered courses, enabled services
        b.get("/kku/resources/stdInfo/services/{studentId}", b.list("stdInfoServices"));
        // The answer is the first matching record itself, not a copy, or an empty JSON object when
        // none matches.
        b.get("/kku/resources/stdInfo/studentDetails/{studentId}/{lang}", b.one("stdInfoStudentDetails"));
        b.get("/kku/resources/push_notification/user_notifications/{studentId}", b.list("pushNotifications"));
        // Reading a notification stamps its read time.
        b.get("/kku/resources/push_notification/update_read_time/{studentId}/{seq}", (segments, body) -> {
            // The time is written as local "yyyy-MM-dd HH:mm". Reading the notification again
            // overwrites the earlier readDate.
            String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            b.find("pushNotifications", segments).forEach(notification -> notification.addProperty("readDate", now));
            // The answer is "true" even when no notification has that studentId and seq.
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
            JsonArray answer = new JsonArray();
            for (JsonObject vote : b.find("votes", segments)) {
                // Only votes whose voteStatus is true are answered. A vote record without
                // voteStatus throws here.
                if (!vote.get("voteStatus").getAsBoolean()) {
                    continue;
                }
                // The counts go on a copy, so the stored vote keeps no results and the next
                // request counts again from the ballots.
                JsonObject counted = vote.deepCopy();
                List<JsonObject> ballots = b.find("votingBallots", Map.of("voteId", vote.get("voteId").getAsString()));
                counted.addProperty("totalVoting", String.valueOf(ballots.size()));
                for (JsonElement element : counted.getAsJsonArray("votingOptionTable")) {
                    JsonObject option = element.getAsJsonObject();
                    // Option ids are compared as JSON values, so an optionId stored as the string
                    // "1" does not equal the number 1.
                    long count = ballots.stream().filter(ballot -> ballot.get("optionId").equals(option.get("optionId"))).count();
                    // Locale.ROOT keeps a dot as the decimal point. For example, 2 ballots for an
                    // option out of 3 give 100 × 2 / 3 = 66.67, which prints as "66.7", and
                    // displayPercentage is "66.7%". With no ballots, every option shows "0.0".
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
            Map<String, String> voter = new LinkedHashMap<>(segments);
            // The optionId is left out of the key, so any earlier ballot from the student on this
            // vote refuses the new one, whichever option it chose.
            voter.remove("optionId");
            // Because the body of this GET is normally empty, insert stores a single ballot made
            // of the three segments: studentId, optionId and voteId.
            return b.find("votingBallots", voter).isEmpty() ? b.insert("votingBallots", "true").answer(segments, body) : "";
        });
        b.get("/kku/resources/student_mark_expected/getCoursesResults/{studentId}/{semesterId}/{language}", b.list("expectedMarkCourses"));
        // Stores the posted marks on the semester's courses (the screen sends the semester in the language slot) and answers
        // the semester GPA they give and the cumulative GPA with the student's earlier record, on a 4-point scale.
        b.post("/kku/resources/student_mark_expected/calculateAverage/{studentId}/{semesterId}", (segments, body) -> {
            // This lambda requires the body to be a JSON array of objects, each with a courseCode
            // and optionally a mark.
            double points = 0;
            double hours = 0;
            for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
                JsonObject posted = element.getAsJsonObject();
                Map<String, String> course = new LinkedHashMap<>(segments);
                // The course key is studentId, semesterId and the posted courseCode. If a code
                // matches several records, every one of them is updated and counted.
                course.put("courseCode", posted.get("courseCode").getAsString());
                String mark = posted.has("mark") ? posted.get("mark").getAsString().trim() : "";
                for (JsonObject record : b.find("expectedMarkCourses", course)) {
                    // The mark is stored even when it is empty or not a number. Such a mark is
                    // then left out of both the points and the hours.
                    record.addProperty("mark", mark);
                    if (mark.matches("\\d+(\\.\\d+)?")) {
                        double value = Double.parseDouble(mark);
                        // Marks of 90 or more give 4, marks below 60 give 0, and marks in between
                        // step by 0.5 for every 5 points. For example, 77 gives 1 + floor(17 / 5)
                        // × 0.5 = 2.5, 85 gives 3.5, and 60 gives 1.
                        double grade = value >= 90 ? 4 : value >= 60 ? 1 + Math.floor((value - 60) / 5) * 0.5 : 0;
                        points += grade * record.get("crdHrs").getAsDouble();
                        hours += record.get("crdHrs").getAsDouble();
                    }
                }
            }
            // The earlier record is looked up by studentId only. The one action returns an empty
            // object when the student has none, so the earlier points and hours default to 0.
            JsonObject earlier = (JsonObject) b.one("expectedMarkRecords").answer(Map.of("studentId", segments.get("studentId")), null);
            double earlierPoints = earlier.has("gradePoints") ? earlier.get("gradePoints").getAsDouble() : 0;
            double earlierHours = earlier.has("earnedHours") ? earlier.get("earnedHours").getAsDouble() : 0;
            JsonObject answer = new JsonObject();
            // For example, a 3-hour course at 77 (2.5) and a 2-hour course at 92 (4) give 7.5 + 8
            // = 15.5 points over 5 hours, so the semester GPA is "3.10". With an earlier record of
            // 30 points over 10 hours, the cumulative GPA is 45.5 / 15 = "3.03". Zero hours give
            // "0.00" rather than a division by zero.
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
            JsonArray courses = new JsonArray();
            boolean any = false;
            // Each course record must hold an absenceDetailBean array, or size() throws.
            for (JsonObject course : b.find("absenceCourses", segments)) {
                // hasAbsence goes on a copy, so the stored course stays as it was loaded.
                JsonObject shown = course.deepCopy();
                boolean has = course.getAsJsonArray("absenceDetailBean").size() > 0;
                shown.addProperty("hasAbsence", has);
                // studentHasAbceseCourse is true when at least one course has absences, and false
                // when the semester has no courses.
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
            // The answer is plain text rather than JSON: the suspensionText of the first matching
            // record.
            List<JsonObject> found = b.find("studentSuspensionTexts", segments);
            return found.isEmpty() ? "" : found.get(0).get("suspensionText").getAsString();
        });
        b.get("/rest/custodiansWS/getStudentCustodians/{academicYear}/{academicSemester}/{userId}", b.list("studentCustodians"));
        b.get("/rest/exemptionAndSuspendedWS/getStudentExemptionsAndSuspendedReason/{academicYear}/{studentId}/{selectedSemesterId}", b.list("studentExemptionsAndSuspendedReasons"));

        // Financial record, study fees, online payment
        // The total balance is the sum of the net balances of the student's semesters.
        b.get("/rest/financialRecordWS/getStudentSemestersTotalBalance/{currentSemester}/{userId}", (segments, body) -> {
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            String currency = "";
            // Only userId filters here. The currentSemester segment plays no part, so the balances
            // of all the student's semesters are summed.
            for (JsonObject semester : b.find("financialSemesters", Map.of("userId", segments.get("userId")))) {
                // BigDecimal keeps the decimals exact. For example, balances "1200.50" and "-300"
                // sum to "900.50".
                total = total.add(semester.get("netBalance").getAsBigDecimal());
                // The currency comes from the last semester read. With no semesters, the answer is
                // "0" with no currency.
                currency = " " + semester.get("currency").getAsString();
            }
            return total.toPlainString() + currency;
        });
        // These financial lists filter by userId, and by the year, semester or language only where
        // the records carry fields with those names.
        b.get("/rest/financialRecordWS/getStudentSemestersFinancialRecord/{academicYear}/{languageId}/{userId}", b.list("financialSemesters"));
        b.get("/rest/financialRecordWS/getCourceFinanceDetail/{academicYear}/{userId}/{semester}/{languageId}", b.list("financialCreditHours"));
        b.get("/rest/financialRecordWS/getFinanceDetailCredit/{academicYear}/{userId}/{semester}/{languageId}", b.list("financialCreditNotes"));
        b.get("/rest/financialRecordWS/getFinanceDetailClaims/{academicYear}/{userId}/{semester}/{languageId}", b.list("financialClaims"));
        b.get("/rest/financialRecordWS/getFinanceExemptionDetail/{academicYear}/{userId}/{languageId}", b.list("financialExemptions"));
        b.get("/rest/financialRecordWS/getFinanceDetailVouchersChecks/{academicYear}/{userId}/{semester}/{languageId}", b.list("financialVouchers"));
        b.get("/rest/financialRecordWS/getFinanceDetailsDepit/{academicYear}/{userId}/{semester}/{languageId}", b.list("financialDebitNotes"));
        b.get("/rest/financialRecordWS/getFinanceDetailCustody/{academicYear}/{userId}/{semester}/{languageId}", b.list("financialCustody"));
        // The fees of the hours asked for: each hourly rate times the hours, each fixed fee once;
        // no fee lines for anything but a whole number of hours.
        b.get("/rest/studyFeesWS/getStudentStudyFees/{languageId}/{semester}/{userId}/{hours}", (segments, body) -> {
            JsonArray lines = new JsonArray();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            // The hours must be a whole number from 1 to 999 with no leading zero. Values such as
            // "0", "012", "3.5" or "1000" give no lines and a total of "0".
            if (segments.get("hours").matches("[1-9][0-9]{0,2}")) {
                // The rates are found with all the segments, so a rate record holding a field
                // named hours, semester or languageId must equal that segment.
                for (JsonObject rate : b.find("studyFeesRates", segments)) {
                    java.math.BigDecimal amount = rate.get("feesAmount").getAsBigDecimal();
                    if (rate.get("perHour").getAsBoolean()) {
                        // For example, a per-hour rate of "100.00" for 12 hours gives "1200.00". A
                        // fixed fee of "250" is added once, so the total is "1450.00".
                        amount = amount.multiply(new java.math.BigDecimal(segments.get("hours")));
                    }
                    JsonObject line = new JsonObject();
                    line.add("feesDesc", rate.get("feesDesc"));
                    // toPlainString keeps amounts out of exponent notation in the answer.
                    line.addProperty("feesAmount", amount.toPlainString());
                    line.add("currencyShortcut", rate.get("currencyShortcut"));
                    lines.add(line);
                    total = total.add(amount);
                }
            }
            JsonObject fees = new JsonObject();
            fees.addProperty("totalStudyFees", total.toPlainString());
            fees.add("studyFeesBeans", lines);
            return fees;
        });
        b.get("/rest/paymentWS/getPaymentTypes/{languageId}", b.list("paymentTypes"));
        // A semester's balance is its net balance in the financial record.
        b.get("/rest/paymentWS/getStudentBalance/{userId}/{semester}", (segments, body) -> {
            List<JsonObject> semesters = b.find("financialSemesters", segments);
            // The answer is the first matching semester's netBalance as text, or "0" when the
            // student has no record for that semester.
            return semesters.isEmpty() ? "0" : semesters.get(0).get("netBalance").getAsString();
        });
        // The ticket is stored; its payment link is the stand-in's own page of that ticket.
        b.get("/rest/paymentWS/getMerchantTicket/{userId}/{amount}/{semester}/{paymentType}/{languageId}", (segments, body) -> {
            JsonObject ticket = new JsonObject();
            // Ticket ids count on from the table's size, starting at 1 for an empty table.
            ticket.addProperty("ticketId", String.valueOf(b.table("paymentTickets").size() + 1));
            segments.forEach(ticket::addProperty);
            b.table("paymentTickets").add(ticket);
            // The answer is a URL on this same server, pointing to the paymentPage route below, so
            // following it shows the stored ticket.
            return b.url() + "/rest/paymentWS/paymentPage/" + ticket.get("ticketId").getAsString();
        });
        b.get("/rest/paymentWS/paymentPage/{ticketId}", (segments, body) -> {
            List<JsonObject> tickets = b.find("paymentTickets", segments);
            if (tickets.isEmpty()) {
                return "No such payment ticket";
            }
            JsonObject ticket = tickets.get(0);
            // Tickets made by getMerchantTicket carry every field read here, because all the URL's
            // segments were copied onto them.
            return "Payment " + ticket.get("ticketId").getAsString() + ": " + ticket.get("amount").getAsString()
                    + " for student " + ticket.get("userId").getAsString() + ", semester " + ticket.get("semester").getAsString()
                    + ", by " + ticket.get("paymentType").getAsString();
        });

        // Study plan, transcript, course results, exam and class schedules, student messaging
        // The plan's categories (by major, plan type and edition), each with the student's courses
        // of the view (all, passed or remaining); earned hours are the passed courses' hours.
        BiFunction<Map<String, String>, java.util.function.Predicate<Boolean>, JsonArray> planView = (segments, view) -> {
            JsonArray answer = new JsonArray();
            // The categories are found with all the plan segments, so each category field named
            // like a segment (planType, majorNo and the rest) must match.
            for (JsonObject category : b.find("planCategories", segments)) {
                JsonObject row = category.deepCopy();
                JsonArray courses = new JsonArray();
                int earned = 0;
                for (JsonObject course : b.find("planStudentCourses", Map.of("studentId", segments.get("studentId"), "categoryCode", category.get("categoryCode").getAsString()))) {
                    // Because find ignores fields a record lacks, a course without a categoryCode
                    // would match every category. Skipping such courses keeps them in
                    // getOtherCoursesOutOfPlan only.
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
                // For example, a 12-hour category with two passed 3-hour courses gives earned "6"
                // and remaining "6". Passing 15 hours gives remaining "0", never a negative
                // number.
                row.addProperty("remainHours", String.valueOf(Math.max(0, category.get("hours").getAsInt() - earned)));
                row.add("listOfCourses", courses);
                answer.add(row);
            }
            return answer;
        };
        // The three plan views share this template, so they receive the same named segments.
        String plan = "/{planType}/{majorNo}/{primaryLang}/{studentId}/{planEdition}/{lang}/{currentLocale}";
        // The three predicates select, in order, every course, the passed courses and the courses
        // not yet passed.
        b.get("/rest/planWS/getPlanCategoriesAndAllCourses" + plan, (segments, body) -> planView.apply(segments, passed -> true));
        b.get("/rest/planWS/getPlanCategoriesAndPassedCoures" + plan, (segments, body) -> planView.apply(segments, passed -> passed));
        b.get("/rest/planWS/getPlanCategoriesAndRemianCoures" + plan, (segments, body) -> planView.apply(segments, passed -> !passed));
        // The student's courses that belong to no category of the plan.
        b.get("/rest/planWS/getOtherCoursesOutOfPlan/{studentId}/{primaryLang}/{lang}", (segments, body) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject course : b.find("planStudentCourses", segments)) {
                if (!course.has("categoryCode")) {
                    JsonObject shown = course.deepCopy();
                    // These out-of-plan courses take their currentLocale from the lang segment,
                    // since this route has no currentLocale segment.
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
        // Messages stored through addToInbox appear here, because their recieverId and semester
        // fields are named like these segments.
        b.get("/rest/commonServicesWS/getUserInboxMessages/{recieverId}/{primaryLang}/{semester}/{lang}", b.list("userInboxMessages"));
        // A sent message joins the receiver's inbox, with both people's names from their logins.
        Function<String, String> personName = id -> {
            // The lookup returns at the first user whose userName equals the id. It gives the
            // student's name when the login has a studentSessionBean, and otherwise the staff
            // session's instructorName.
            for (JsonObject user : b.find("users", Map.of("userName", id))) {
                JsonObject login = user.getAsJsonObject("login");
                return login.has("studentSessionBean") ? login.getAsJsonObject("studentSessionBean").get("studentName").getAsString()
                        : login.getAsJsonObject("staffSessionBean").get("instructorName").getAsString();
            }
            // An id that no user has is used as its own name.
            return id;
        };
        b.get("/rest/instantMessagesWS/insertStaffMessages/{senderId}/{senderType}/{recieverType}/{campusNo}/{semester}/{messageText}/{courseEdition}/{activityCode}/{facultyNo}/{recieverId}/{courseNo}/{section}/{deptNo}/{majorNo}/{currentLocale}", (segments, body) -> {
            // Both names come from personName. The message text is the decoded URL segment, and
            // since Backend.handle decodes with URLDecoder, a "+" in the segment arrives as a
            // space.
            String recieverName = personName.apply(segments.get("recieverId"));
            addToInbox(b, segments.get("senderId"), personName.apply(segments.get("senderId")), segments.get("senderType"), segments.get("recieverId"),
                    segments.get("recieverType"), recieverName, segments.get("messageText"), segments.get("semester"));
            // Most segments, such as course, section, faculty and department, are taken in but not
            // stored.
            return "Your message was sent to " + recieverName;
        });

        // Change of status, withdrawal, transactions, student information
        b.get("/rest/changeStatusWS/getStudentChangeStatusOrder/{semesterId}/{userId}/{academicYear}/{languageId}", b.list("changeStatusOrders"));
        b.get("/rest/changeStatusWS/getChangeStatusTermsAndConditions/{languageId}", (segments, body) -> {
            List<JsonObject> terms = b.find("changeStatusTerms", segments);
            return terms.isEmpty() ? "" : terms.get(0).get("text").getAsString();
        });
        // Why a student (userId, semesterId, statusCode) may not ask for a change of status, or
        // null: one request a semester, and only from a status that has a change.
        Function<Map<String, String>, String> changeStatusRefusal = request -> {
            // Checks run in order: an existing order for this user and semester refuses first,
            // then a status with no transition. Map.of takes no null values, so every one of the
            // three entries must be a string.
            if (!b.find("changeStatusOrders", Map.of("userId", request.get("userId"),
                    "semesterId", request.get("semesterId"))).isEmpty()) {
                return "You have already asked for a change of status this semester";
            }
            if (b.find("changeStatusTransitions", Map.of("statusCode", request.get("statusCode"))).isEmpty()) {
                return "There is no change of status to ask for from your current status";
            }
            return null;
        };
        // The current status is read from the user's login, not from the request. An unknown user
        // gets "" so that Map.of gets a value, and "" then matches only transitions that have an
        // empty statusCode or none at all.
        b.get("/rest/changeStatusWS/validateStudentChangeStatusOrder/{userId}/{locale}/{semesterId}", (segments, body) -> {
            List<JsonObject> users = b.find("users", Map.of("userName", segments.get("userId")));
            String statusCode = users.isEmpty() ? ""
                    : users.get(0).getAsJsonObject("login").getAsJsonObject("studentSessionBean").get("statusCode").getAsString();
            String refusal = changeStatusRefusal.apply(Map.of("userId", segments.get("userId"),
                    "semesterId", segments.get("semesterId"), "statusCode", statusCode));
            JsonObject answer = new JsonObject();
            answer.addProperty("isAllowed", refusal == null);
            answer.addProperty("msg", refusal == null ? "" : refusal);
            return answer;
        });
        b.get("/rest/changeStatusWS/insertStudentChangeStudentOrder/{facultyNo}/{semesterId}/{locale}/{userId}/{statusCode}/{deptNo}", (segments, body) -> {
            // Here the statusCode is the one in the URL. The refusal reads only userId, semesterId
            // and statusCode from segments.
            String refusal = changeStatusRefusal.apply(segments);
            if (refusal == null) {
                // get(0) cannot fail here, because a null refusal means a transition for this
                // status was found.
                JsonObject transition = b.find("changeStatusTransitions", Map.of("statusCode", segments.get("statusCode"))).get(0);
                JsonObject order = new JsonObject();
                for (String field : new String[]{"userId", "semesterId", "facultyNo", "deptNo"}) {
                    order.addProperty(field, segments.get(field));
                }
                // The order stores the new status, not the current one. The duplicate check looks
                // only at userId and semesterId, so a second request in the same semester is
                // refused either way.
                order.add("statusCode", transition.get("newStatusCode"));
                order.add("newStatusDesc", transition.get("newStatusDesc"));
                order.addProperty("approve", "0");
                order.addProperty("requestStatus", "Pending");
                b.table("changeStatusOrders").add(order);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("successOperation", refusal == null);
            answer.addProperty("msg", refusal == null ? "Your request has been saved" : refusal);
            return answer;
        });
        // The semester's courses, each one already asked to withdraw from as its request; the
        // period's check, closed where the semester has none.
        b.get("/rest/withdrawalCoursesWS/initializeService/{userId}/{academicYear}/{semesterId}/{locale}/{languageId}", (segments, body) -> {
            List<JsonObject> periods = b.find("withdrawalPeriods", segments);
            // A semester with no period gets checkTypeId "2", which this route treats as closed.
            String checkTypeId = periods.isEmpty() ? "2" : periods.get(0).get("checkTypeId").getAsString();
            JsonArray schedule = new JsonArray();
            for (JsonObject course : b.find("withdrawalCourses", segments)) {
                List<JsonObject> requests = b.find("withdrawalRequests", Map.of("userId", segments.get("userId"),
                        "semesterId", segments.get("semesterId"), "courseNo", course.get("courseNo").getAsString(),
                        "section", course.get("section").getAsString()));
                // A course already asked for is replaced by its request record. That record is a
                // copy of the course with isConfirmed "1", so the app sees it as confirmed.
                schedule.add(requests.isEmpty() ? course : requests.get(0));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("checkTypeId", checkTypeId);
            answer.addProperty("validateMsg", periods.isEmpty() ? "The withdrawal period is closed"
                    : periods.get(0).get("validateMsg").getAsString());
            answer.addProperty("selectionDisabled", checkTypeId.equals("2"));
            answer.add("studentSchedule", schedule);
            return answer;
        });
        b.get("/rest/withdrawalCoursesWS/processWithDrawalCourse/{courseNo}/{userId}/{courseEdition}/{semesterId}/{courseCode}/{section}/{activityCode}/{campusNo}/{facultyNo}/{courseName}/{locale}/{activityDesc}", (segments, body) -> {
            // The course is found with every segment, so a record field such as courseName or
            // section must equal the URL's text exactly, or the course counts as not in the
            // schedule.
            List<JsonObject> courses = b.find("withdrawalCourses", segments);
            List<JsonObject> periods = b.find("withdrawalPeriods", segments);
            // The checks run in order: the course is in the schedule, then the period is open,
            // then no earlier request exists. Each failure answers its own text and stores
            // nothing.
            if (courses.isEmpty()) {
                return "The course is not in your schedule of this semester";
            }
            if (periods.isEmpty() || periods.get(0).get("checkTypeId").getAsString().equals("2")) {
                return "The withdrawal period is closed";
            }
            if (!b.find("withdrawalRequests", segments).isEmpty()) {
                return "You have already asked to withdraw from this course";
            }
            // The request is a copy of the course's record, so a repeated call with the same
            // segments finds it in withdrawalRequests and is refused.
            JsonObject request = courses.get(0).deepCopy();
            request.addProperty("isConfirmed", "1");
            request.addProperty("approvedStatusDesc", "Pending approval");
            b.table("withdrawalRequests").add(request);
            return "Your request to withdraw from " + segments.get("courseCode") + " " + segments.get("courseName") + " has been sent";
        });
        b.get("/rest/withdrawalCoursesWS/getStudentWithDrawalRequests/{userId}/{academicYear}/{semesterId}/{languageId}", b.list("withdrawalRequests"));
        b.get("/rest/academicTransactionWS/getAcademicTransactions/{languageId}/{userId}", b.list("academicTransactions"));
        b.get("/rest/academicTransactionWS/getMajorTransactions/{languageId}/{userId}", b.list("majorTransactions"));
        b.get("/rest/studentInfoWS/getStudentInfo/{academicYear}/{userId}/{locale}/{languageId}", b.one("studentProfiles"));
        b.get("/rest/studentInfoWS/updateStudentInfo/{email}/{userId}/{locale}/{mobile}",
                b.update("studentProfiles", "Your information has been updated", "email", "mobile"));

        // Registration (add/drop)
        // A section of the semester with the seats it has left, counted from its registrations; a
        // section with none left is closed. Null where the semester has no such section.
        Function<JsonObject, JsonObject> addDropSection = course -> {
            // Each of the four key fields must be present on the course passed in, or getAsString
            // throws. registerCourses sets semesterId and sectionCode before calling this.
            Map<String, String> key = new LinkedHashMap<>();
            for (String field : new String[]{"semesterId", "courseNo", "activityCode", "sectionCode"}) {
                key.put(field, course.get(field).getAsString());
            }
            List<JsonObject> sections = b.find("addDropSections", key);
            if (sections.isEmpty()) {
                return null;
            }
            // The answer is a copy, so remainingSeat and isClosed are never written into the
            // stored section.
            JsonObject section = sections.get(0).deepCopy();
            // The seats left are the capacity minus the registrations of all students in that
            // section. For example, capacity 30 with 30 registrations gives 0, which marks the
            // section closed.
            int seats = section.get("capacity").getAsInt() - b.find("addDropRegistered", key).size();
            section.addProperty("remainingSeat", String.valueOf(seats));
            // Seats only ever close a section here. A section stored with isClosed "1" stays
            // closed even when it has seats.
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
            // The period counts as open only when the first period found for the semester and
            // campus is open.
            boolean open = !periods.isEmpty() && periods.get(0).get("isOpen").getAsBoolean();
            // An open period with no student record gives validRegPeriod false with an empty
            // message.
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
                // Where no section matches, JsonObject.add stores a JSON null in sectionBean.
                row.add("sectionBean", addDropSection.apply(course));
                courses.add(row);
            }
            return courses;
        });
        b.get("/rest/registrationWS/getFaculties/{lang}/{primaryLang}", b.list("addDropFaculties"));
        b.get("/rest/registrationWS/getRegStudentCoursesByCategory/{category}/{semesterId}/{planType}/{planEdition}/{primaryLang}/{userId}/{campusNo}/{degreeCode}/{studentFacultyNo}/{majorNo}/{studyType}/{hasGroups}/{departmentNo}/{lang}",
                b.list("addDropCourses"));
        b.get("/rest/registrationWS/getRegStudentFreeCoursesByFaculty/{facultyNo}/{semesterId}/{planType}/{userId}/{primaryLang}/{studyCode}/{planEdition}/{degreeCode}/{majorNo}/{lang}", (segments, body) -> {
            // The category "free" is added before the generic list runs, so only courses whose
            // category is "free", or courses with no category field, are answered.
            segments.put("category", "free");
            return b.list("addDropCourses").answer(segments, body);
        });
        b.get("/rest/registrationWS/getRegStudentCourseSections/{courseNo}/{gender}/{isMain}/{activityCode}/{majorNo}/{planType}/{userId}/{lang}/{semesterId}/{campusNo}/{studentFacultyNo}/{studyCode}/{courseEdition}/{planEdition}/{departmentNo}", (segments, body) -> {
            JsonArray sections = new JsonArray();
            // Each section found is passed through addDropSection again, which finds it by its
            // four key fields and adds its remaining seats.
            b.find("addDropSections", segments).forEach(section -> sections.add(addDropSection.apply(section)));
            return sections;
        });
        // Registers the new courses in their sections and drops the courses to delete, where the
        // period is open, each new section is open and the hours are within the student's load.
        b.post("/rest/registrationWS/registerCourses", (segments, body) -> {
            // All the checks below run before anything changes. A refused request leaves the
            // registrations exactly as they were.
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonObject session = request.getAsJsonObject("studentSessionBean");
            Map<String, String> who = new LinkedHashMap<>();
            who.put("studentId", session.get("studentId").getAsString());
            // The semester comes from the session's regSemester, not from the URL, since this
            // route has no named segments.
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
                // Hours are summed over every selected course, already registered or new. For
                // example, 3+3+4+4+3+3 = 20 against a maximum of 18 is refused.
                hours += course.get("creditHour").getAsInt();
                // Only courses not yet registered are checked for an open section and registered
                // below.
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
            // A student with no registration record has no loadHourBean, so neither load check
            // runs.
            JsonObject load = student.getAsJsonObject("loadHourBean");
            if (load != null && hours > load.get("maxHours").getAsInt()) {
                messages.add("Your courses add up to " + hours + " hours, more than your maximum load of " + load.get("maxHours").getAsString() + " hours");
            }
            if (load != null && hours < load.get("minHours").getAsInt()) {
                messages.add("Your courses add up to " + hours + " hours, less than your minimum load of " + load.get("minHours").getAsString() + " hours");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isSucessOperation", messages.size() == 0 ? "1" : "0");
            // The answer holds the same messages array that the drops and registrations below add
            // to. Those lines therefore appear in it even though isSucessOperation was already set
            // to "1".
            answer.add("operationMsg", messages);
            if (messages.size() > 0) {
                return answer;
            }
            for (JsonElement element : request.getAsJsonArray("listOfResgiterCoursesToDelete")) {
                JsonObject course = element.getAsJsonObject();
                Map<String, String> key = new LinkedHashMap<>(who);
                key.put("courseNo", course.get("courseNo").getAsString());
                key.put("activityCode", course.get("activityCode").getAsString());
                // find returns a separate list, so removing records from the table does not
                // disturb the walk. A drop takes every section of that course and activity for the
                // student in the semester.
                b.find("addDropRegistered", key).forEach(b.table("addDropRegistered")::remove);
                messages.add(course.get("courseCode").getAsString() + ": dropped");
            }
            for (JsonObject course : added) {
                // What the app does not send of a course (a group's course), the course list has.
                for (JsonObject offered : b.find("addDropCourses", Map.of("semesterId", who.get("semesterId"), "courseNo", course.get("courseNo").getAsString()))) {
                    // Fields the app sent win over the offered course's fields, because only
                    // missing ones are filled in.
                    offered.entrySet().forEach(field -> {
                        if (!course.has(field.getKey())) {
                            course.add(field.getKey(), field.getValue());
                        }
                    });
                }
                course.remove("category");
                course.remove("sectionBean");
                // The stored row carries studentId, semesterId, sectionCode and isRegistored "1".
                // That lets getStudentRegisteredCourses list it and lets addDropSection count it
                // against the section's capacity.
                course.addProperty("studentId", who.get("studentId"));
                course.addProperty("isRegistored", "1");
                b.table("addDropRegistered").add(course);
                messages.add(course.get("courseCode").getAsString() + ": registered in section " + course.get("sectionCode").getAsString());
            }
            return answer;
        });

        // Instructor: schedule, course contents, office hours, absences
        {
            b.get("/rest/staffScheduleWS/getStaffSemesters/{staffId}/{lang}", b.list("staffScheduleSemesters"));
            b.get("/rest/staffScheduleWS/getStaffSchedule/{instructorId}/{semester}/{lang}", b.list("staffScheduleClasses"));
            // The sections to take absences in are the classes that the instructor teaches.
            b.get("/rest/insertAbsensesWS/getStaffCourses/{instructorId}/{semester}/{lang}", b.list("staffScheduleClasses"));

            // These six fields name a section in the absence tables. The semester field is called
            // semester here, unlike the semesterId of the add/drop tables.
            String[] sectionKeys = {"semester", "campusNo", "courseNo", "courseEdition", "activityCode", "section"};
            // A missing or JSON-null field reads as "". A key built from it then matches only
            // records whose field is "" or absent.
            BiFunction<JsonObject, String, String> text = (o, key) ->
                    o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
            BiFunction<JsonObject, String[], Map<String, String>> keysOf = (o, keys) -> {
                Map<String, String> map = new LinkedHashMap<>();
                for (String key : keys) {
                    map.put(key, text.apply(o, key));
                }
                return map;
            };
            // The lecture of an attendance request: the course section of its courseBean, its semester, date and time.
            Function<JsonObject, Map<String, String>> lectureOf = wrapper -> {
                // The wrapper's semester replaces the courseBean's, and keeps its place in the
                // map. When the wrapper has no semester, the key's semester becomes "".
                Map<String, String> lecture = keysOf.apply(wrapper.getAsJsonObject("courseBean"), sectionKeys);
                lecture.putAll(keysOf.apply(wrapper, new String[]{"semester", "lectureDate", "timeCode"}));
                return lecture;
            };
            BiFunction<String, String, JsonObject> option = (label, value) -> {
                JsonObject o = new JsonObject();
                o.addProperty("label", label);
                o.addProperty("value", value);
                return o;
            };
            b.get("/rest/insertAbsensesWS/getCourseDays/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}/{primaryLang}", (segments, body) -> {
                JsonArray days = new JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (JsonObject lecture : b.find("absenceSectionLectures", segments)) {
                    // Days are listed once each, in the order their first lecture appears in the
                    // table.
                    if (seen.add(text.apply(lecture, "dayNo"))) {
                        days.add(option.apply(text.apply(lecture, "dayDesc"), text.apply(lecture, "dayNo")));
                    }
                }
                return days;
            });
            // ApiStaffHandler sends the chosen day in the last slot.
            b.get("/rest/insertAbsensesWS/getCourseDayTimes/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{dayNo}", (segments, body) -> {
                JsonArray times = new JsonArray();
                // The dayNo segment narrows the lectures to that day. The answer gives one time
                // option for each lecture record left.
                b.find("absenceSectionLectures", segments).forEach(l -> times.add(option.apply(text.apply(l, "timeDesc"), text.apply(l, "timeCode"))));
                return times;
            });
            // The section's students for one lecture, each with its absence there and its share of the term's lectures missed (16 weeks of the section's weekly lectures).
            b.post("/rest/insertAbsensesWS/getCourseStudents", (segments, body) -> {
                JsonObject wrapper = JsonParser.parseString(body).getAsJsonObject();
                Map<String, String> lecture = lectureOf.apply(wrapper);
                Map<String, String> section = new LinkedHashMap<>(lecture);
                // Without the date and time, the key names the whole section. It is used to count
                // the weekly lectures, the enrolled students and each student's absences over the
                // term.
                section.keySet().removeAll(java.util.Arrays.asList("lectureDate", "timeCode"));
                // This assumes 16 weeks: a section with 2 weekly lecture records has 32 lectures.
                int lectures = 16 * b.find("absenceSectionLectures", section).size();
                JsonArray students = new JsonArray();
                for (JsonObject student : b.find("absenceSectionStudents", section)) {
                    Map<String, String> mine = new LinkedHashMap<>(section);
                    mine.put("studentId", text.apply(student, "studentId"));
                    // missed is counted before the lecture's date and time are added to the key,
                    // so it covers every lecture of the section.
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
                    // For example, 3 absences out of 32 lectures give round(93.75) / 10 = 9.4. A
                    // section with no lectures gives 0.0.
                    row.addProperty("absencePercent", String.valueOf(lectures == 0 ? 0 : Math.round(missed * 1000.0 / lectures) / 10.0));
                    students.add(row);
                }
                JsonObject answer = wrapper.deepCopy();
                answer.add("courseStudents", students);
                // A lecture counts as confirmed once confirmSectionAttendance has stored its key.
                answer.addProperty("attendanceConfired", b.find("absenceConfirmedLectures", lecture).isEmpty() ? "0" : "1");
                answer.addProperty("isValid", true);
                answer.addProperty("msgs", students.size() == 0 ? "There are no students in this section" : "");
                return answer;
            });
            // Stores the lecture's absences as the list shows them: an absent student's absence with its note, none for the others.
            b.post("/rest/insertAbsensesWS/saveAttendanceAndAbsence", (segments, body) -> {
                JsonObject wrapper = JsonParser.parseString(body).getAsJsonObject();
                Map<String, String> lecture = lectureOf.apply(wrapper);
                int absent = 0;
                JsonArray students = wrapper.getAsJsonArray("courseStudents");
                for (JsonElement element : students) {
                    JsonObject student = element.getAsJsonObject();
                    Map<String, String> key = new LinkedHashMap<>(lecture);
                    key.put("studentId", text.apply(student, "studentId"));
                    // The student's earlier absence for this lecture is removed first, so saving
                    // again replaces it instead of adding another. Students left out of the list
                    // keep what they had.
                    b.find("lectureAbsences", key).forEach(b.table("lectureAbsences")::remove);
                    // Each listed student must carry the booleans isAbcense and, when absent,
                    // isExcused, or getAsBoolean throws.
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
                Map<String, String> lecture = lectureOf.apply(JsonParser.parseString(body).getAsJsonObject());
                // A lecture is confirmed only once. A second call stores nothing and answers that
                // it was confirmed before.
                if (!b.find("absenceConfirmedLectures", lecture).isEmpty()) {
                    return "The attendance of " + lecture.get("lectureDate") + " was confirmed before";
                }
                // Gson turns the map into an object with the same fields, so later lookups with
                // this lecture key find it.
                b.table("absenceConfirmedLectures").add(new com.google.gson.Gson().toJsonTree(lecture));
                return "The attendance of " + lecture.get("lectureDate") + " is confirmed with " + b.find("lectureAbsences", lecture).size() + " absent";
            });
            // ApiStaffHandler sends the instructor, the lecture date and its time after the student.
            b.get("/rest/insertAbsensesWS/deleteStudentAbcenseAction/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{studentId}/{staffId}/{lectureDate}/{timeCode}/{currentLocale}", (segments, body) -> {
                // staffId and currentLocale are part of the key too. Absences stored by
                // saveAttendanceAndAbsence hold no such fields, so only the section, student, date
                // and time decide.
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
                // fromDate and toDate also go into find. Absences saved by
                // saveAttendanceAndAbsence have no fields with those names, so only the date check
                // below filters by them.
                List<JsonObject> found = new ArrayList<>(b.find("lectureAbsences", segments));
                // Both ends are inclusive: with from and to on the same day, the absences of that
                // day are kept.
                found.removeIf(a -> java.time.LocalDate.parse(text.apply(a, "lectureDate"), day).isBefore(from)
                        || java.time.LocalDate.parse(text.apply(a, "lectureDate"), day).isAfter(to));
                found.sort(java.util.Comparator.comparing(a -> java.time.LocalDate.parse(text.apply(a, "lectureDate"), day)));
                JsonArray answer = new JsonArray();
                for (JsonObject absence : found) {
                    Map<String, String> section = keysOf.apply(absence, sectionKeys);
                    // Each absence needs a class record for its section, and a student and lecture
                    // record further down, or get(0) throws.
                    JsonObject course = b.find("staffScheduleClasses", section).get(0);
                    Map<String, String> student = new LinkedHashMap<>(section);
                    student.put("studentId", text.apply(absence, "studentId"));
                    Map<String, String> time = new LinkedHashMap<>(section);
                    time.put("timeCode", text.apply(absence, "timeCode"));
                    String instructor = "";
                    for (JsonElement user : b.table("users")) {
                        JsonObject staff = user.getAsJsonObject().getAsJsonObject("login").getAsJsonObject("staffSessionBean");
                        // The loop does not stop at a match, so the last staff user with the
                        // course's instructorId gives the name. With no such user, the name is "".
                        if (staff != null && text.apply(staff, "instructorId").equals(text.apply(course, "instructorId"))) {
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
                    row.addProperty("instrcutorId", text.apply(course, "instructorId"));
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
            Function<String, Backend.Action> saveNotes = list -> (segments, body) -> {
                int saved = 0;
                // The body's array is named by list. Each row must give the six section fields
                // plus lectureDate, timeCode and studentId to find its absence.
                for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray(list)) {
                    JsonObject row = element.getAsJsonObject();
                    Map<String, String> key = keysOf.apply(row, sectionKeys);
                    key.putAll(keysOf.apply(row, new String[]{"lectureDate", "timeCode", "studentId"}));
                    for (JsonObject absence : b.find("lectureAbsences", key)) {
                        absence.addProperty("note", text.apply(row, "note"));
                        saved++;
                    }
                }
                // The count is of absences whose note was set, not of rows sent. A row with no
                // stored absence adds nothing.
                return saved + " absences saved";
            };
            b.post("/rest/insertAbsensesWS/updateStudentCourseAbsences", saveNotes.apply("studentcourseAbsences"));
            b.post("/rest/insertAbsensesWS/updateDeptStudentCoursesAbsence", saveNotes.apply("studentDeptCoursesAbsencesBean"));
        }

        // Instructor: e-mail, messaging, student lists
        {
            // A section's students: its enrolments (absence level, registration date) joined with the students' records.
            Backend.Action enrolled = (segments, body) -> {
                JsonArray answer = new JsonArray();
                for (JsonObject enrolment : b.find("courseEnrolments", segments)) {
                    // Each enrolment needs a matching collegeStudents record, or get(0) throws.
                    // The student record is copied, so merging the enrolment's fields leaves it
                    // unchanged.
                    JsonObject student = b.find("collegeStudents", Map.of("studentId", enrolment.get("studentId").getAsString())).get(0).deepCopy();
                    // Enrolment fields overwrite student fields with the same name.
                    enrolment.entrySet().forEach(field -> student.add(field.getKey(), field.getValue()));
                    answer.add(student);
                }
                return answer;
            };
            // Stores a message or mail as it was sent; the answer names the recipients of its list.
            BiFunction<String, String, Backend.Action> sent = (table, list) -> (segments, body) -> {
                // The whole body is stored as it was sent.
                JsonObject message = JsonParser.parseString(body).getAsJsonObject();
                b.table(table).add(message);
                List<String> names = new ArrayList<>();
                for (JsonElement recipient : message.getAsJsonArray(list)) {
                    JsonObject r = recipient.getAsJsonObject();
                    // A recipient without a studentName must have an instructorName. For example,
                    // two students give "Sent to 2: A, B." and an empty list gives "Sent to 0: .".
                    names.add((r.has("studentName") ? r.get("studentName") : r.get("instructorName")).getAsString());
                }
                return "Sent to " + names.size() + ": " + String.join(", ", names) + ".";
            };
            b.get("/rest/commonServicesWS/getUserFaculties/{deanId}/{lang}/{primaryLang}", b.list("collegeFaculties"));
            b.get("/rest/commonServicesWS/getUserDepts/{hodId}/{lang}/{primaryLang}", b.list("collegeDepartments"));
            b.get("/rest/commonServicesWS/getFacultyDepartments/{facultyNo}/{lang}/{primaryLang}", b.list("collegeDepartments"));
            b.get("/rest/commonServicesWS/getStudentStatusLookup/{lang}/{primaryLang}", b.list("studentStatusLookups"));
            b.get("/rest/staffSendEmailWS/getStaffCourses/{instructorId}/{semester}/{lang}", b.list("staffScheduleClasses"));
            b.get("/rest/staffSendEmailWS/getCourseStudentsToMail/{semester}/{instructorId}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}", enrolled);
            b.post("/rest/staffSendEmailWS/sendMail", sent.apply("staffSentMails", "selectedStudents"));
            // The template ends in "/", and the Route splits with a limit of -1, which keeps a
            // trailing empty segment. Requests must therefore end with "/" too, or they have one
            // segment fewer and get a 404.
            b.get("/rest/messagesWS/getCourseStudents/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}/", enrolled);
            b.get("/rest/messagesWS/getFacultyStaff/{facultyNo}/{semester}/{primaryLang}/{lang}", b.list("collegeStaff"));
            b.get("/rest/messagesWS/getFacultyStudents/{facultyNo}/{lang}/{statusCode}", b.list("collegeStudents"));
            b.get("/rest/messagesWS/getDepartmentStaff/{facultyNo}/{semester}/{primaryLang}/{deptNo}/{lang}", b.list("collegeStaff"));
            b.get("/rest/messagesWS/getDepartmentStudents/{facultyNo}/{lang}/{statusCode}/{deptNo}", b.list("collegeStudents"));
            // A staff message also joins each recipient's inbox, from the sender in the role it was sent as:
            // from the staff section as an instructor, from the section of a dean or head of department as that.
            BiFunction<String, Boolean, Backend.Action> toInboxes = (list, asHead) -> (segments, body) -> {
                JsonObject message = JsonParser.parseString(body).getAsJsonObject();
                String staffId = message.get("staffId").getAsString();
                // Sent as instructor, the type is "2". Sent as head, it is "5" (Dean) when the
                // staff member is in deansOfCollege and "4" (Head of department) otherwise. These
                // are indexes into addToInbox's roles.
                String senderType = !asHead ? "2" : b.find("deansOfCollege", Map.of("userId", staffId)).isEmpty() ? "4" : "5";
                for (JsonElement recipient : message.getAsJsonArray(list)) {
                    JsonObject r = recipient.getAsJsonObject();
                    // A recipient with a studentId gets receiver type "1". Anyone else is taken as
                    // staff, with type "2".
                    boolean student = r.has("studentId");
                    addToInbox(b, staffId, personName.apply(staffId), senderType, (student ? r.get("studentId") : r.get("instructorId")).getAsString(),
                            student ? "1" : "2", (student ? r.get("studentName") : r.get("instructorName")).getAsString(), message.get("textMsg").getAsString(), message.get("semester").getAsString());
                }
                // After the inbox entries, the message is stored once in staffSentMessages through
                // sent, which also builds the answer.
                return sent.apply("staffSentMessages", list).answer(segments, body);
            };
            b.post("/rest/messagesWS/sendMessageToStudents", toInboxes.apply("listOfStudents", false));
            b.post("/rest/messagesWS/sendMessageToStudentsHoDorDoc", toInboxes.apply("listOfDeptStudents", true));
            b.post("/rest/messagesWS/sendMessageToStaffHoDorDoc", toInboxes.apply("listOfStaff", true));
            // To the head of the sender's department (receiver type 4) or the dean of the sender's faculty (5).
            b.get("/rest/messagesWS/sendMessageToHoDorDoC/{semester}/{facultyNo}/{deptNo}/{staffId}/{receiverType}/{textMsg}/{currentLocale}", (segments, body) -> {
                // Any receiverType other than "4" goes to the faculty's dean.
                boolean toHead = segments.get("receiverType").equals("4");
                List<JsonObject> unit = toHead
                        ? b.find("collegeDepartments", Map.of("facultyNo", segments.get("facultyNo"), "value", segments.get("deptNo")))
                        : b.find("collegeFaculties", Map.of("value", segments.get("facultyNo")));
                JsonObject message = new JsonObject();
                segments.forEach(message::addProperty);
                message.add("receiverId", unit.get(0).get(toHead ? "hodId" : "deanId"));
                b.table("staffSentMessages").add(message);
                // The receiver's name is that of the first collegeStaff record with the
                // receiverId.
                String receiverName = b.find("collegeStaff", Map.of("instructorId", message.get("receiverId").getAsString())).get(0).get("instructorName").getAsString();
                addToInbox(b, segments.get("staffId"), personName.apply(segments.get("staffId")), "2", message.get("receiverId").getAsString(),
                        segments.get("receiverType"), receiverName, segments.get("textMsg"), segments.get("semester"));
                return "Sent to " + receiverName + ".";
            });
            b.get("/rest/studentListWS/getCourseStudents/{semester}/{campusNo}/{activityCode}/{courseNo}/{courseEdition}/{section}/{lang}", enrolled);
            b.get("/rest/studentListWS/getDeptCourses/{semester}/{facultyNo}/{deptNo}/{lang}", b.list("staffScheduleClasses"));
        }

        // Instructor: sections, permitted students, student requests
        {
            // A section is named by these fields of the records and of the sections the app sends.
            Function<JsonObject, Map<String, String>> sectionOf = sent -> {
                Map<String, String> key = new LinkedHashMap<>();
                // Each of these six fields must be present on the record passed in, or getAsString
                // throws.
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
                // An empty decision in the key matches requests whose decision is "" or who have
                // no decision field. Those are the pending ones.
                key.put("decision", "");
                List<JsonObject> pending = b.find("staffStudentRequests", key);
                for (JsonObject found : pending) {
                    found.addProperty("decision", decision);
                    // decidedBy is the body's staffId. A body without one stores a JSON null.
                    found.add("decidedBy", request.get("staffId"));
                }
                // Once decided, a request no longer matches, so deciding it again answers that it
                // is no longer pending.
                return pending.isEmpty() ? "The request is no longer pending" : "The request was " + decision;
            };
            // The faculties a dean heads, the departments a head of department heads, a faculty's departments.
            b.get("/rest/manageCourseSectionWS/getDepartmentCourses/{semesterId}/{facultyNo}/{deptNo}/{lang}", b.list("manageSections"));
            // A closed section is one whose isClosed is "1".
            b.get("/rest/manageCourseSectionWS/getClosedSection/{semesterId}/{facultyNo}/{deptNo}/{lang}", (segments, body) -> {
                JsonArray closed = new JsonArray();
                for (JsonObject section : b.find("manageSections", segments)) {
                    // Every section record must carry isClosed, or reading it throws.
                    if (section.get("isClosed").getAsString().equals("1")) {
                        // The copy gets a boolean closed, so the stored section keeps only its
                        // isClosed text.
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
                        // Only changes from "1" to "0" are counted. Whatever was sent, including
                        // "1", is still written to the stored sections, and the same value goes to
                        // isClosed and oldStatus.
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
                // A staff user with this userName has no studentSessionBean and is skipped. If
                // only such users match, the answer is that there is no such student.
                for (JsonObject user : b.find("users", Collections.singletonMap("userName", key.get("studentId")))) {
                    JsonObject student = user.getAsJsonObject("login").getAsJsonObject("studentSessionBean");
                    // Only the first matching student decides: the student is either added with
                    // their name from the login, or reported as already permitted.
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
                // As in decideRequest, the empty decision keeps out the requests that have been
                // confirmed or rejected.
                segments.put("decision", "");
                return b.list("staffStudentRequests").answer(segments, body);
            });
            b.post("/rest/confirmStudentRequestWS/approveStudentRequest", decideRequest.apply("confirmed"));
            b.post("/rest/confirmStudentRequestWS/rejectStudentRequest", decideRequest.apply("rejected"));
        }

        // ApiAcademicHandler: the older backend's academic requests
        {
            String p = "/kku/resources";
            // The first record of a table that matches the fields (an empty one where none does),
            // and a field's text (empty where the record has none).
            BiFunction<String, Map<String, String>, JsonObject> first = (table, match) -> (JsonObject) b.one(table).answer(match, "");
            // Unlike the text of the instructor block, this one gives "" only for a missing field,
            // not for a JSON null.
            BiFunction<JsonObject, String, String> text = (record, name) -> record.has(name) ? record.get(name).getAsString() : "";
            // Today lies within the period of the given kind.
            Function<String, Backend.Action> inPeriod = kind -> (segments, body) -> {
                String today = LocalDate.now().toString();
                for (JsonObject period : b.find("atmPeriods", Collections.singletonMap("kind", kind))) {
                    // ISO dates (yyyy-MM-dd) sort as text in date order, so plain string
                    // comparison works when the periods use that form. Both ends are inclusive,
                    // and any one period of the kind is enough.
                    if (today.compareTo(period.get("fromDate").getAsString()) >= 0 && today.compareTo(period.get("toDate").getAsString()) <= 0) {
                        return "true";
                    }
                }
                return "false";
            };

            // Disclaimer: the student's items, and a message of how many are still open.
            b.get(p + "/disclaimer/studentDisclaimer/{studentId}/{lang}", b.list("studentDisclaimers"));
            b.get(p + "/disclaimer/disclaimerMsg/{studentId}/{lang}", (segments, body) -> {
                List<JsonObject> items = b.find("studentDisclaimers", segments);
                // For example, 5 items with 2 unchecked give "2 of 5 disclaimer items are still
                // open". With no items, the answer is that all are cleared.
                long open = items.stream().filter(item -> !item.get("checked").getAsBoolean()).count();
                return open == 0 ? "All disclaimer items are cleared" : open + " of " + items.size() + " disclaimer items are still open";
            });

            // Loans and aids: a type's conditions; one entered request a semester, deleted all at once.
            b.get(p + "/loans/getConditions/{loanType}/{lang}", (segments, body) -> text.apply(first.apply("loanTypes", segments), "conditions"));
            b.get(p + "/loans/insertLoanAid/{studentId}/{loanTypeId}/{loansAids}/{semesterId}/{lang}", (segments, body) -> {
                // lang is taken out so that it is not stored in the record insert builds. Only
                // studentId, loanTypeId, loansAids and semesterId remain.
                segments.remove("lang");
                if (!b.find("enteredLoansAids", Map.of("studentId", segments.get("studentId"), "semesterId", segments.get("semesterId"))).isEmpty()) {
                    return "A loan or aid is already entered for this semester";
                }
                return b.insert("enteredLoansAids", "The loan or aid request was saved").answer(segments, "");
            });
            b.get(p + "/loans/deleteEnteredLoansAids/{studentId}/{lang}", (segments, body) -> {
                // The count is taken before deleting, because the generic delete answers only "".
                int entered = b.find("enteredLoansAids", segments).size();
                b.delete("enteredLoansAids", "").answer(segments, body);
                return "Loan and aid requests deleted: " + entered;
            });

            // Transcript: halted students, the CRF date, the transcript; the academic transactions.
            b.get(p + "/transcript/checkHalted/{studentId}/{lang}", b.exists("haltedStudents"));
            b.get(p + "/transcript/checkCRFDate/{studentId}/{semesterId}/{collegeId}/{campusId}/{levelId}/{programId}/{isSubmit}/{lang}", b.exists("transcriptCrfDates"));
            b.get(p + "/transcript/updateCRFDate/{studentId}/{lang}", (segments, body) -> {
                String today = LocalDate.now().toString();
                // The student's earlier CRF dates are removed first, so exactly one record, with
                // today's ISO date, remains.
                b.delete("transcriptCrfDates", "").answer(segments, body);
                JsonObject date = new JsonObject();
                date.addProperty("studentId", segments.get("studentId"));
                date.addProperty("crfDate", today);
                b.table("transcriptCrfDates").add(date);
                return "The CRF date was set to " + today;
            });
            b.get(p + "/transcript/all/{studentId}/{lang}", b.list("transcriptSemesters"));
            b.get(p + "/transactions/academic/{studentId}/{lang}", b.list("academicTransactionHistory"));

            // Entered transactions: the items offered, reasons, later semesters; checks, save, list, delete.
            b.get(p + "/enteredTrans/items/{studentId}/{lang}", b.list("enteredTransItems"));
            b.get(p + "/enteredTrans/reasons/{studentId}/{lang}", b.list("enteredTransReasons"));
            b.get(p + "/enteredTrans/postponementSemesters/{studentId}/{semesterId}/{lang}", (segments, body) -> {
                JsonArray later = new JsonArray();
                // An empty map matches every record, so all semesters are read.
                for (JsonObject semester : b.find("enteredTransSemesters", Collections.emptyMap())) {
                    // The codes are compared as text, which follows number order only for codes of
                    // the same length. As text, "2" comes after "10".
                    if (semester.get("semester").getAsString().compareTo(segments.get("semesterId")) > 0) {
                        later.add(semester);
                    }
                }
                return later;
            });
            // May do it: the student is not halted and the item is offered in the semester.
            b.get(p + "/enteredTrans/checkCanDoTransactionWS/{studentId}/{semesterId}/{collegeId}/{campusId}/{levelId}/{programId}/{transactionId}/{lang}", (segments, body) -> {
                String semester = segments.get("semesterId");
                for (JsonObject item : b.find("enteredTransItems", Collections.singletonMap("itemCode", segments.get("transactionId")))) {
                    // The first item whose inclusive semester range holds the semester decides.
                    // The answer is then "true" only for a student who is not halted.
                    if (semester.compareTo(item.get("semester").getAsString()) >= 0 && semester.compareTo(item.get("endSemester").getAsString()) <= 0) {
                        return String.valueOf(b.find("haltedStudents", Collections.singletonMap("studentId", segments.get("studentId"))).isEmpty());
                    }
                }
                return "false";
            });
            // The request's semesterId is compared with the semester field, which is what
            // saveEnteredTransaction writes.
            b.get(p + "/enteredTrans/validateEnteredTransaction/{studentId}/{semesterId}/{collegeId}/{campusId}/{levelId}/{programId}/{lang}", (segments, body) ->
                    b.find("enteredTransactions", Map.of("studentId", segments.get("studentId"), "semester", segments.get("semesterId"))).isEmpty()
                            ? "true" : "A transaction is already entered for this semester");
            b.get(p + "/enteredTrans/saveEnteredTransaction/{studentId}/{semesterId}/{collegeId}/{campusId}/{levelId}/{programId}/{transactionId}/{reasonId}/{itemId}/{postPonementSemester}/{lang}", (segments, body) -> {
                JsonObject entered = new JsonObject();
                entered.addProperty("studentId", segments.get("studentId"));
                entered.addProperty("itemId", segments.get("itemId"));
                entered.addProperty("semester", segments.get("semesterId"));
                entered.addProperty("fromSemester", segments.get("semesterId"));
                entered.addProperty("toSemester", segments.get("postPonementSemester"));
                entered.addProperty("transactionType", segments.get("transactionId"));
                // The descriptions come from the first matching item and reason, or are "" when
                // none matches.
                entered.addProperty("transactionDesc", text.apply(first.apply("enteredTransItems", Map.of("itemCode", segments.get("transactionId"))), "itemDesc"));
                entered.addProperty("reasonCode", segments.get("reasonId"));
                entered.addProperty("reasonDesc", text.apply(first.apply("enteredTransReasons", Map.of("reasonCode", segments.get("reasonId"))), "reasonDesc"));
                entered.addProperty("transactionStatus", "Entered");
                entered.addProperty("index", segments.get("itemId"));
                entered.addProperty("enableDelete", true);
                for (String empty : new String[]{"note", "chanceType", "chanceTypeDes"}) {
                    entered.addProperty(empty, "");
                }
                entered.addProperty("entryUser", segments.get("studentId"));
                b.table("enteredTransactions").add(entered);
                return "The transaction was saved";
            });
            b.get(p + "/enteredTrans/getEnteredTransactions/{studentId}/{lang}", b.list("enteredTransactions"));
            // The delete matches studentId and itemId, the values saveEnteredTransaction stores as
            // studentId and itemId.
            b.get(p + "/enteredTrans/deleteEnteredTransaction/{studentId}/{itemId}/{lang}", b.delete("enteredTransactions", "The transaction was deleted"));

            // Course withdrawal: a registered course with no request yet may be withdrawn.
            Function<Map<String, String>, Boolean> canWithdraw = segments -> {
                Map<String, String> course = Map.of("studentId", segments.get("studentId"), "semesterId", segments.get("semesterId"), "courseId", segments.get("courseId"));
                // A course can be withdrawn when it is registered for the student and semester and
                // no withdrawal request exists for it yet.
                return !b.find("withdrawalStudentCourses", course).isEmpty() && b.find("withdrawalCourseRequests", course).isEmpty();
            };
            b.get(p + "/courseWithdrawal/checkHaltedStudent/{studentId}/{lang}", b.exists("haltedStudents"));
            b.get(p + "/courseWithdrawal/checkCanWithdrawalCourse/{studentId}/{semesterId}/{courseId}", (segments, body) -> String.valueOf(canWithdraw.apply(segments)));
            b.get(p + "/courseWithdrawal/saveWithdrawalCourseRequest/{studentId}/{semesterId}/{reasonId}/{courseId}/{lang}", (segments, body) -> {
                // Without lang, the stored request holds studentId, semesterId, reasonId and
                // courseId. That makes the next canWithdraw check for this course false.
                segments.remove("lang");
                return canWithdraw.apply(segments) ? b.insert("withdrawalCourseRequests", "The withdrawal request was saved").answer(segments, "")
                        : "The course " + segments.get("courseId") + " cannot be withdrawn";
            });
            b.get(p + "/courseWithdrawal/deleteWithdrawalCourseRequest/{studentId}/{semesterId}/{courseId}/{lang}", b.delete("withdrawalCourseRequests", "The withdrawal request was deleted"));

            // Major change: the open semester and the checks, the choices, the requests, the SMS.
            String requestMajorChange = p + "/requestMajorChange";
            String student = "{studentId}/{semesterId}/{collegeId}/{campusId}/{levelId}/{programId}/{majorId}";
            b.get(requestMajorChange + "/checkSemester/{studentId}/{lang}", b.list("majorChangeSemesters"));
            b.get(requestMajorChange + "/checkNumOfSemesters/{studentId}/{collegeId}/{lang}", (segments, body) -> {
                // The student's semester count and the college's minimum are compared as numbers.
                // For example, 4 against 3 gives "true". When either value is missing, the answer
                // is "false".
                String studied = text.apply(first.apply("majorChangeStudents", Map.of("studentId", segments.get("studentId"))), "numOfSemesters");
                String least = text.apply(first.apply("majorChangeColleges", Map.of("collegeId", segments.get("collegeId"))), "minSemesters");
                return String.valueOf(!studied.isEmpty() && !least.isEmpty() && Integer.parseInt(studied) >= Integer.parseInt(least));
            });
            b.get(requestMajorChange + "/checkPolicies/" + student + "/{lang}", (segments, body) -> {
                if (!b.find("haltedStudents", Collections.singletonMap("studentId", segments.get("studentId"))).isEmpty()) {
                    return "The student is halted";
                }
                // The semester is open for requests when majorChangeSemesters has a record whose
                // code equals the semesterId.
                return b.find("majorChangeSemesters", Collections.singletonMap("code", segments.get("semesterId"))).isEmpty()
                        ? "Major change requests are closed in this semester" : "true";
            });
            b.get(requestMajorChange + "/getStudyTypes/" + student + "/{planId}/{lang}", b.list("majorStudyTypes"));
            b.get(requestMajorChange + "/getCampuses/" + student + "/{planId}/{studyTypeId}/{gender}/{lang}", b.list("majorCampuses"));
            b.get(requestMajorChange + "/getFaculties/" + student + "/{planId}/{studyTypeId}/{gender}/{campusChoiceId}/{lang}", b.list("majorFaculties"));
            b.get(requestMajorChange + "/getMajors/" + student + "/{planId}/{studyTypeId}/{gender}/{campusChoiceId}/{facultyId}/{lang}", b.list("majorOptions"));
            // Like getCourseStudents of messagesWS, this template ends in "/", so the request must
            // end with "/" too. The settings table needs at least one record.
            b.get(requestMajorChange + "/getMaxChoices/", (segments, body) -> b.table("majorChangeSettings").get(0).getAsJsonObject().get("maxChoices").getAsString());
            b.get(requestMajorChange + "/checkMajorPolicies/" + student + "/{planId}/{studyTypeId}/{gender}/{campusChoiceId}/{lang}", (segments, body) -> {
                int most = b.table("majorChangeSettings").get(0).getAsJsonObject().get("maxChoices").getAsInt();
                // For example, with maxChoices 3, a student who already has 3 requests in the
                // semester is refused.
                int made = b.find("majorChangeRequests", Map.of("studentId", segments.get("studentId"), "semester", segments.get("semesterId"))).size();
                return made < most ? "true" : "You have made the most choices (" + most + ")";
            });
            // A request from the student's current major to the one chosen (majorId), for the semester.
            b.get(requestMajorChange + "/insertMajorChangeRequest/" + student + "/{planId}/{studyTypeId}/{gender}/{lang}", (segments, body) -> {
                List<JsonObject> now = b.find("majorChangeStudents", Collections.singletonMap("studentId", segments.get("studentId")));
                // majorId names the major chosen, found in majorOptions by majorNo. The current
                // major comes from the student's majorChangeStudents record.
                List<JsonObject> chosen = b.find("majorOptions", Collections.singletonMap("majorNo", segments.get("majorId")));
                if (now.isEmpty() || chosen.isEmpty()) {
                    return "There is no such major";
                }
                JsonObject from = now.get(0);
                JsonObject to = chosen.get(0);
                JsonObject request = new JsonObject();
                request.addProperty("studentId", segments.get("studentId"));
                request.addProperty("collegeId", segments.get("collegeId"));
                // nextNumber returns the highest number plus one. For example, requests numbered
                // 1, 2 and 4 give "5".
                request.addProperty("requestSeq", b.nextNumber("majorChangeRequests", "requestSeq"));
                request.addProperty("semester", segments.get("semesterId"));
                request.addProperty("semesterDesc", text.apply(first.apply("majorChangeSemesters", Map.of("code", segments.get("semesterId"))), "desc"));
                String[][] pairs = {{"Faculty", "facultyNo"}, {"FacultyName", "facultyName"}, {"Major", "majorNo"}, {"MajorName", "majorName"},
                        {"Campus", "campus"}, {"CampusName", "campusName"}, {"PlanType", "planType"}, {"PlanEdition", "planEdition"},
                        {"DegreeCode", "degreeCode"}, {"DegreeCodeName", "degreeDesc"}, {"Study", "studyType"}, {"StudyDesc", "studyTypeDesc"}};
                for (String[] pair : pairs) {
                    // Each pair copies a field of the current major into oldX and the same field
                    // of the chosen one into newX. A field missing from a record is stored as a
                    // JSON null.
                    request.add("old" + pair[0], from.get(pair[1]));
                    request.add("new" + pair[0], to.get(pair[1]));
                }
                request.addProperty("process", false);
                request.addProperty("deleted", false);
                request.addProperty("index", request.get("requestSeq").getAsString());
                request.addProperty("requestStatus", "Entered");
                b.table("majorChangeRequests").add(request);
                return "The major change request was saved";
            });
            b.get(requestMajorChange + "/getMajorChangeRequests/{studentId}/{semesterId}/{collegeId}/{lang}", (segments, body) ->
                    b.list("majorChangeRequests").answer(new LinkedHashMap<>(Map.of("studentId", segments.get("studentId"), "semester", segments.get("semesterId"), "collegeId", segments.get("collegeId"))), body));
            b.get(requestMajorChange + "/deleteMajorChangeRequest/{studentId}/{semesterId}/{collegeId}/{lang}", (segments, body) -> {
                Map<String, String> requests = new LinkedHashMap<>(Map.of("studentId", segments.get("studentId"), "semester", segments.get("semesterId"), "collegeId", segments.get("collegeId")));
                // The count is taken before the generic delete removes every request of the
                // student in that semester and college.
                int deleted = b.find("majorChangeRequests", requests).size();
                b.delete("majorChangeRequests", "").answer(requests, body);
                return "Major change requests deleted: " + deleted;
            });
            // The SMS of a service (the URL's separator) to the student: it is recorded as sent.
            b.get(p + "/{service}/sendTransSms/{studentId}", (segments, body) -> {
                if (!b.find("users", Collections.singletonMap("userName", segments.get("studentId"))).isEmpty()) {
                    b.insert("sentTransSms", "").answer(segments, "");
                    return "The SMS was sent to the student " + segments.get("studentId");
                }
                return "There is no student " + segments.get("studentId");
            });

            // ATM card requests: the periods, one request a student.
            b.get(p + "/student_ATM_request/isPeriodValid/{studentId}", inPeriod.apply("request"));
            b.get(p + "/student_ATM_request/executionDateValid/{studentId}", inPeriod.apply("execution"));
            b.get(p + "/student_ATM_request/checkEnteredRequestBefore/{studentId}", b.exists("atmRequests"));
            b.get(p + "/student_ATM_request/addATMRequest/{studentId}/{requestTypeId}/{lang}", (segments, body) -> {
                segments.remove("lang");
                if (!b.find("atmRequests", Collections.singletonMap("studentId", segments.get("studentId"))).isEmpty()) {
                    return "An ATM card request is already entered";
                }
                // Each student has at most one request. The stored record holds studentId,
                // requestTypeId and today's ISO entryDate.
                segments.put("entryDate", LocalDate.now().toString());
                return b.insert("atmRequests", "The ATM card request was saved").answer(segments, "");
            });
            b.get(p + "/student_ATM_request/deleteATMRequest/{studentId}/{lang}", b.delete("atmRequests", "The ATM card request was deleted"));

            // Petitions: up to the type's allowed number a student; listed and deleted by type.
            BiFunction<String, String, Boolean> overAllowed = (studentId, type) -> {
                // The answer is true, meaning the limit is reached, when the type has no allowed
                // value (an unknown type included) or the student already has that many petitions
                // of the type. For example, allowed "2" with 2 petitions gives true.
                String allowed = text.apply(first.apply("petitionTypes", Map.of("petitionType", type)), "allowed");
                return allowed.isEmpty() || b.find("studentPetitions", Map.of("studentId", studentId, "petitionType", type)).size() >= Integer.parseInt(allowed);
            };
            b.get(p + "/student_petition/checkOverAllowRequest/{studentId}/{petitionType}/{firstChoice}/{lang}", (segments, body) ->
                    String.valueOf(overAllowed.apply(segments.get("studentId"), segments.get("petitionType"))));
            b.get(p + "/student_petition/insertPetition/{studentId}/{petitionType}/{firstChoice}/{lang}", (segments, body) -> {
                if (overAllowed.apply(segments.get("studentId"), segments.get("petitionType"))) {
                    return "No more petitions of this type are allowed";
                }
                // get(0) is reached only for an existing type, since an unknown type has no
                // allowed value and overAllowed has already refused it.
                JsonObject type = b.find("petitionTypes", Collections.singletonMap("petitionType", segments.get("petitionType"))).get(0);
                String today = LocalDate.now().toString();
                // The one serial serves as petitionSerial, requestSeq and index. Being the highest
                // plus one, it is not handed out again after a delete.
                String serial = b.nextNumber("studentPetitions", "petitionSerial");
                JsonObject petition = new JsonObject();
                for (String empty : new String[]{"partieCodeDesc", "studentText", "partieText", "executionDate", "executionUser", "fileName", "taskNo", "taskDesc", "stdDetail", "attachName"}) {
                    petition.addProperty(empty, "");
                }
                petition.addProperty("petitionSerial", serial);
                petition.addProperty("petitionType", segments.get("petitionType"));
                petition.addProperty("requestSeq", serial);
                petition.addProperty("requestType", segments.get("petitionType"));
                petition.add("requestTypeDesc", type.get("petitionTypeDesc"));
                petition.addProperty("studentId", segments.get("studentId"));
                petition.add("semester", type.get("semester"));
                petition.add("entrySemster", type.get("semester"));
                petition.addProperty("partieCode", segments.get("firstChoice"));
                petition.addProperty("statusCode", "1");
                petition.addProperty("statusCodeDesc", "Entered");
                petition.addProperty("entryDate", today);
                petition.addProperty("lastUpdateDate", today);
                petition.addProperty("index", serial);
                petition.addProperty("enableDelete", true);
                petition.addProperty("attach", false);
                b.table("studentPetitions").add(petition);
                return "The petition was saved";
            });
            b.get(p + "/student_petition/showEnteredPetitionTable/{studentId}/{petitionType}/{lang}", b.list("studentPetitions"));
            // The delete matches studentId, petitionSerial and petitionType, all of which
            // insertPetition stores.
            b.get(p + "/student_petition/deleteEnteredPetition/{studentId}/{petitionSerial}/{petitionType}/{lang}", b.delete("studentPetitions", "The petition was deleted"));
        }
    }
}
