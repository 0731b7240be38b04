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
        // The total balance is the sum of the net balances of the student's semesters.
        b.get("/rest/financialRecordWS/getStudentSemestersTotalBalance/{currentSemester}/{userId}", (segments, body) -> {
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            String currency = "";
            for (JsonObject semester : b.find("financialSemesters", java.util.Map.of("userId", segments.get("userId")))) {
                total = total.add(semester.get("netBalance").getAsBigDecimal());
                currency = " " + semester.get("currency").getAsString();
            }
            return total.toPlainString() + currency;
        });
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
            com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            if (segments.get("hours").matches("[1-9][0-9]{0,2}")) {
                for (JsonObject rate : b.find("studyFeesRates", segments)) {
                    java.math.BigDecimal amount = rate.get("feesAmount").getAsBigDecimal();
                    if (rate.get("perHour").getAsBoolean()) {
                        amount = amount.multiply(new java.math.BigDecimal(segments.get("hours")));
                    }
                    JsonObject line = new JsonObject();
                    line.add("feesDesc", rate.get("feesDesc"));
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
            return semesters.isEmpty() ? "0" : semesters.get(0).get("netBalance").getAsString();
        });
        // The ticket is stored; its payment link is the stand-in's own page of that ticket.
        b.get("/rest/paymentWS/getMerchantTicket/{userId}/{amount}/{semester}/{paymentType}/{languageId}", (segments, body) -> {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticketId", String.valueOf(b.table("paymentTickets").size() + 1));
            segments.forEach(ticket::addProperty);
            b.table("paymentTickets").add(ticket);
            return b.url() + "/rest/paymentWS/paymentPage/" + ticket.get("ticketId").getAsString();
        });
        b.get("/rest/paymentWS/paymentPage/{ticketId}", (segments, body) -> {
            List<JsonObject> tickets = b.find("paymentTickets", segments);
            if (tickets.isEmpty()) {
                return "No such payment ticket";
            }
            JsonObject ticket = tickets.get(0);
            return "Payment " + ticket.get("ticketId").getAsString() + ": " + ticket.get("amount").getAsString()
                    + " for student " + ticket.get("userId").getAsString() + ", semester " + ticket.get("semester").getAsString()
                    + ", by " + ticket.get("paymentType").getAsString();
        });

        // Study plan, transcript, course results, exam and class schedules, student messaging

        // Change of status, withdrawal, transactions, student information
        b.get("/rest/changeStatusWS/getStudentChangeStatusOrder/{semesterId}/{userId}/{academicYear}/{languageId}", b.list("changeStatusOrders"));
        b.get("/rest/changeStatusWS/getChangeStatusTermsAndConditions/{languageId}", (segments, body) -> {
            List<JsonObject> terms = b.find("changeStatusTerms", segments);
            return terms.isEmpty() ? "" : terms.get(0).get("text").getAsString();
        });
        // Why a student (userId, semesterId, statusCode) may not ask for a change of status, or
        // null: one request a semester, and only from a status that has a change.
        java.util.function.Function<java.util.Map<String, String>, String> changeStatusRefusal = request -> {
            if (!b.find("changeStatusOrders", java.util.Map.of("userId", request.get("userId"),
                    "semesterId", request.get("semesterId"))).isEmpty()) {
                return "You have already asked for a change of status this semester";
            }
            if (b.find("changeStatusTransitions", java.util.Map.of("statusCode", request.get("statusCode"))).isEmpty()) {
                return "There is no change of status to ask for from your current status";
            }
            return null;
        };
        b.get("/rest/changeStatusWS/validateStudentChangeStatusOrder/{userId}/{locale}/{semesterId}", (segments, body) -> {
            List<JsonObject> users = b.find("users", java.util.Map.of("userName", segments.get("userId")));
            String statusCode = users.isEmpty() ? ""
                    : users.get(0).getAsJsonObject("login").getAsJsonObject("studentSessionBean").get("statusCode").getAsString();
            String refusal = changeStatusRefusal.apply(java.util.Map.of("userId", segments.get("userId"),
                    "semesterId", segments.get("semesterId"), "statusCode", statusCode));
            JsonObject answer = new JsonObject();
            answer.addProperty("isAllowed", refusal == null);
            answer.addProperty("msg", refusal == null ? "" : refusal);
            return answer;
        });
        b.get("/rest/changeStatusWS/insertStudentChangeStudentOrder/{facultyNo}/{semesterId}/{locale}/{userId}/{statusCode}/{deptNo}", (segments, body) -> {
            String refusal = changeStatusRefusal.apply(segments);
            if (refusal == null) {
                JsonObject transition = b.find("changeStatusTransitions", java.util.Map.of("statusCode", segments.get("statusCode"))).get(0);
                JsonObject order = new JsonObject();
                for (String field : new String[]{"userId", "semesterId", "facultyNo", "deptNo"}) {
                    order.addProperty(field, segments.get(field));
                }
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
            String checkTypeId = periods.isEmpty() ? "2" : periods.get(0).get("checkTypeId").getAsString();
            com.google.gson.JsonArray schedule = new com.google.gson.JsonArray();
            for (JsonObject course : b.find("withdrawalCourses", segments)) {
                List<JsonObject> requests = b.find("withdrawalRequests", java.util.Map.of("userId", segments.get("userId"),
                        "semesterId", segments.get("semesterId"), "courseNo", course.get("courseNo").getAsString(),
                        "section", course.get("section").getAsString()));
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
            List<JsonObject> courses = b.find("withdrawalCourses", segments);
            List<JsonObject> periods = b.find("withdrawalPeriods", segments);
            if (courses.isEmpty()) {
                return "The course is not in your schedule of this semester";
            }
            if (periods.isEmpty() || periods.get(0).get("checkTypeId").getAsString().equals("2")) {
                return "The withdrawal period is closed";
            }
            if (!b.find("withdrawalRequests", segments).isEmpty()) {
                return "You have already asked to withdraw from this course";
            }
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

        // Instructor: schedule, course contents, office hours, absences

        // Instructor: e-mail, messaging, student lists

        // Instructor: sections, permitted students, student requests

        // ApiAcademicHandler: the older backend's academic requests
    }
}
