/*
 * Calls ApiAcademicHandler directly and checks what each call hands back through its
 * ApiHandlerListener. answer turns the callback into a return value: it idles until the listener
 * fires and rethrows a failure as an AssertionError, while fails waits for onFail instead. Most
 * tests walk through one request's life cycle in order: check, save, check again to see the saved
 * state, delete, and check that the delete took effect. Because of this, the order of calls within
 * a test matters. The handler is taken from getInstance after backend() runs in setUp.
 */
package com.ats.android.ack.student.app.util.network;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ats.android.ack.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.PostponementSemestersEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.ack.student.app.entity.academic.studentpetetion.PetetionTableEntity;
import com.ats.android.ack.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.ack.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.ack.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.ack.student.app.entity.major.MajorEntity;
import com.ats.android.ack.student.app.entity.major.SemesterEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * ApiAcademicHandler's calls, made as a caller would against the stand-in. Nothing in the app calls
 * the handler; it hands each argument to the URL segment that ApiPaths puts in its place, so the
 * arguments below carry what those segments mean (the student, the language, a semester...).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiAcademicHandlerTest {

    /**
     * The student number, passed as the first argument to most calls.
     */
    private static final String STUDENT = "20201001";
    /**
     * The language argument, passed to each call that takes one.
     */
    private static final String LANG = "2";

    private ApiAcademicHandler handler;

    @Before
    public void setUp() throws IOException {
        backend();
        handler = ApiAcademicHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Makes the call and waits for what its listener gets; a failure fails the test. */
    @SuppressWarnings("unchecked")
    private <T> T answer(Consumer<ApiHandlerListener<T>> call) {
        // A one-slot array lets the anonymous listener store its result, because a local captured
        // by an inner class must be effectively final.
        Object[] got = new Object[1];
        call.accept(new ApiHandlerListener<T>() {
            @Override
            public void onSuccess(T response) {
                got[0] = response;
            }

            @Override
            public void onFail(Exception e) {
                // A failure is stored as an AssertionError so that the wait below also ends on
                // failure; the error keeps the cause.
                got[0] = new AssertionError("the call failed", e);
            }
        });
        // Null marks "not yet answered", so a success that delivers null keeps this wait going.
        idleUntil(() -> got[0] != null);
        // A stored failure is rethrown here, on the test thread, rather than returned.
        if (got[0] instanceof AssertionError) {
            throw (AssertionError) got[0];
        }
        // The cast relies on the listener's type parameter matching what the handler delivers.
        return (T) got[0];
    }

    /**
     * Fixes T to String so that lambdas for calls answering with text infer their listener type.
     */
    private String text(Consumer<ApiHandlerListener<String>> call) {
        return answer(call);
    }

    /** Makes the call and waits for its listener to be told of a failure. */
    private <T> void fails(Consumer<ApiHandlerListener<T>> call) {
        boolean[] failed = new boolean[1];
        call.accept(new ApiHandlerListener<T>() {
            @Override
            public void onSuccess(T response) {
                // An answer where a failure was expected is turned into an AssertionError that
                // carries the response.
                throw new AssertionError("answered " + response);
            }

            @Override
            public void onFail(Exception e) {
                failed[0] = true;
            }
        });
        // Only a failure ends this wait.
        idleUntil(() -> failed[0]);
    }

    /**
     * Maps each entity to one field, so a result list can be compared with a List.of of expected
     * strings.
     */
    private static <T> List<String> each(List<T> entities, Function<T, String> field) {
        return entities.stream().map(field).collect(Collectors.toList());
    }

    @Test
    public void disclaimerItemsAndHowManyAreOpen() {
        List<DisclaimerEntity> items = answer(l -> handler.studentDisclaimer(STUDENT, LANG, l));
        assertEquals(List.of("Library", "Finance office", "Laboratories"), each(items, DisclaimerEntity::getDisclaimerDesc));
        assertEquals("1 of 3 disclaimer items are still open", text(l -> handler.disclaimerMsg(STUDENT, LANG, l)));
    }

    @Test
    public void loanConditionsAndOneEnteredRequestASemester() {
        assertEquals("A study loan is repaid within two years of graduation", text(l -> handler.getCondetions("1", LANG, l)));
        // student, loan type, the loans and aids picked, semester, type name
        Consumer<ApiHandlerListener<String>> insert = l -> handler.insertLoanAids(STUDENT, "1", "3", "20241", "Study loan", l);
        assertEquals("The loan or aid request was saved", text(insert));
        assertEquals("A loan or aid is already entered for this semester", text(insert));
        assertEquals("Loan and aid requests deleted: 1", text(l -> handler.deleteEnteredLoansAids(STUDENT, LANG, l)));
        assertEquals("The loan or aid request was saved", text(insert));
    }

    @Test
    public void transcriptChecksCrfDateTranscriptAndAcademicTransactions() {
        assertEquals("false", text(l -> handler.checkHaltedTranscript(STUDENT, LANG, l)));
        // student, semester, college, campus, level, program, is submitted, language
        Consumer<ApiHandlerListener<String>> crfDate = l -> handler.checkCRFDateTranscript(STUDENT, "20241", "3", "1", "1", "1", "1", LANG, l);
        assertEquals("false", text(crfDate));
        // The expected text is built from LocalDate.now(), so it follows the current date.
        assertEquals("The CRF date was set to " + LocalDate.now(), text(l -> handler.updateCRFDateTranscript(STUDENT, LANG, l)));
        assertEquals("true", text(crfDate));

        List<AllTranscriptEntity> transcript = answer(l -> handler.allTranscript(STUDENT, LANG, l));
        // Two transcript entries come back, with their cumulative GPAs in this order.
        assertEquals(List.of("3.63", "3.19"), each(transcript, AllTranscriptEntity::getCumGpa));
        // Reads the second course detail of the first transcript entry.
        assertEquals("English Language I", transcript.get(0).getListOfTransDetailsBean().get(1).getCoursName());
        List<AcademicEntity> transactions = answer(l -> handler.academicTransactions(STUDENT, LANG, l));
        assertEquals(List.of("Admission to Computer Science", "Placement on the honor list"), each(transactions, AcademicEntity::getTransactionDesc));
    }

    @Test
    public void enteredTransactionIsCheckedSavedListedAndDeleted() {
        // The type argument is given explicitly because the call sits inside each, where no
        // assignment lets it be inferred.
        assertEquals(List.of("Postponement of study", "Freezing of registration"), each(this.<List<ItemsEntity>>answer(l -> handler.items(STUDENT, LANG, l)), ItemsEntity::getItemDesc));
        assertEquals(List.of("Health reasons", "Financial reasons"), each(this.<List<ReasonsEntity>>answer(l -> handler.reasons(STUDENT, LANG, l)), ReasonsEntity::getReasonDesc));
        List<PostponementSemestersEntity> later = answer(l -> handler.postponementSemesters(STUDENT, LANG, "20241", l));
        assertEquals(List.of("20242", "20251"), each(later, PostponementSemestersEntity::getSemester));
        // The from and to forms have no URL in the code, so they fail.
        this.<List<PostponementSemestersEntity>>fails(l -> handler.fromPostponementSemesters(STUDENT, LANG, "20241", l));
        this.<List<PostponementSemestersEntity>>fails(l -> handler.toSemestersPostponement(STUDENT, LANG, "20241", l));

        // student, semester, college, campus, level, program, transaction (item 1), language
        assertEquals("true", text(l -> handler.checkCanDoTransactionWS(STUDENT, "20241", "3", "1", "1", "1", "1", LANG, l)));
        // validate answers true before the save and, unchanged, refuses after it, which shows that
        // the save is remembered.
        Consumer<ApiHandlerListener<String>> validate = l -> handler.validateEnteredTransaction(STUDENT, "20241", "3", "1", "1", "1", LANG, l);
        assertEquals("true", text(validate));
        // ... then transaction 1, reason 1, item 1, postponed to 20242, language
        assertEquals("The transaction was saved", text(l -> handler.saveEnteredTransaction(STUDENT, "20241", "3", "1", "1", "1", "1", "1", "1", "20242", LANG, l)));
        assertEquals("A transaction is already entered for this semester", text(validate));
        List<GetEnteredTransactionsEntity> entered = answer(l -> handler.getEnteredTransactions(STUDENT, LANG, l));
        assertEquals(List.of("Postponement of study"), each(entered, GetEnteredTransactionsEntity::getTransactionDesc));
        assertEquals("Health reasons", entered.get(0).getReasonDesc());
        // The entered transaction keeps the reason and the target semester 20242 that were passed
        // to saveEnteredTransaction.
        assertEquals("20242", entered.get(0).getToSemester());

        assertEquals("The transaction was deleted", text(l -> handler.deleteEnteredTransaction(STUDENT, "1", LANG, l)));
        // Deleting transaction 1 leaves the entered list empty again.
        assertTrue(this.<List<GetEnteredTransactionsEntity>>answer(l -> handler.getEnteredTransactions(STUDENT, LANG, l)).isEmpty());
    }

    @Test
    public void courseWithdrawalRequestIsSavedAndDeleted() {
        assertEquals("false", text(l -> handler.checkHaltedStudent(STUDENT, LANG, l)));
        // canWithdraw answers true, then false, then true across the save and delete for course
        // 1101 in 20241.
        Consumer<ApiHandlerListener<String>> canWithdraw = l -> handler.checkCanWithdrawalCourse(STUDENT, LANG, "20241", "1101", l);
        assertEquals("true", text(canWithdraw));
        assertEquals("The withdrawal request was saved", text(l -> handler.saveWithdrawalCourseRequest(STUDENT, LANG, "1101", "20241", "2", l)));
        assertEquals("false", text(canWithdraw));
        assertEquals("The withdrawal request was deleted", text(l -> handler.deleteWithdrawalCourseRequest(STUDENT, LANG, "1101", "20241", l)));
        assertEquals("true", text(canWithdraw));
    }

    @Test
    public void majorChangeRequestFromTheChecksToTheChoicesAndBack() {
        List<SemesterEntity> open = answer(l -> handler.checkSemester(STUDENT, LANG, l));
        assertEquals(List.of("20242"), each(open, SemesterEntity::getCode));
        // The code of the one open semester feeds every later call in this test.
        String semester = open.get(0).getCode();
        // student, college, language
        assertEquals("true", text(l -> handler.checkNumOfSemesters(STUDENT, "3", LANG, l)));
        // student, semester, college, campus, level, program, major, language
        assertEquals("true", text(l -> handler.checkPolicies(STUDENT, semester, "3", "1", "1", "1", "301", LANG, l)));
        // ... then plan, study type, gender, campus chosen, faculty chosen
        List<SemesterEntity> studyTypes = answer(l -> handler.getStudyTypes(STUDENT, semester, "3", "1", "1", "1", "301", "2020", LANG, l));
        assertEquals(List.of("Regular", "Evening"), each(studyTypes, SemesterEntity::getDesc));
        List<SemesterEntity> campuses = answer(l -> handler.getCampuses(STUDENT, semester, "3", "1", "1", "1", "301", "2020", "1", "F", LANG, l));
        assertEquals(List.of("Main campus", "North campus"), each(campuses, SemesterEntity::getDesc));
        List<SemesterEntity> faculties = answer(l -> handler.getFacuilties(STUDENT, semester, "3", "1", "1", "1", "301", "2020", "1", "F", "1", LANG, l));
        assertEquals(List.of("Science", "Engineering"), each(faculties, SemesterEntity::getDesc));
        List<MajorEntity> majors = answer(l -> handler.getMajors(STUDENT, semester, "3", "1", "1", "1", "301", "2020", "1", "F", "1", "3", LANG, l));
        assertEquals(List.of("Software Engineering", "Mathematics"), each(majors, MajorEntity::getMajorName));
        // getMaxChoices takes only the listener, so a method reference fits the consumer.
        assertEquals("2", text(handler::getMaxChoices));
        assertEquals("true", text(l -> handler.checkMajorPolicies(STUDENT, semester, "3", "1", "1", "1", "301", "2020", "1", "F", "1", LANG, l)));

        // student, semester, college, campus, level, program, major chosen, plan, study type, gender, language
        assertEquals("The major change request was saved", text(l -> handler.insertMajorChangeRequest(STUDENT, semester, "3", "1", "1", "1", "302", "2020", "1", "F", LANG, l)));
        Consumer<ApiHandlerListener<List<GetMajorChangeRequestsEntity>>> requests = l -> handler.getMajorChangeRequests(STUDENT, semester, "3", LANG, l);
        List<GetMajorChangeRequestsEntity> made = answer(requests);
        assertEquals(List.of("Computer Science"), each(made, GetMajorChangeRequestsEntity::getOldMajorName));
        assertEquals(List.of("Software Engineering"), each(made, GetMajorChangeRequestsEntity::getNewMajorName));
        // sendTransSms takes a request-type constant from ApiPaths where other calls take the
        // language.
        assertEquals("The SMS was sent to the student 20201001", text(l -> handler.sendTransSms(STUDENT, ApiPaths.REQUEST_MAJOR_CHANGE, l)));
        // The delete reports one request removed, after which the same requests consumer gets an
        // empty list.
        assertEquals("Major change requests deleted: 1", text(l -> handler.deleteMajorChangeRequest(STUDENT, semester, "3", LANG, l)));
        assertTrue(answer(requests).isEmpty());
    }

    @Test
    public void atmCardRequestOnceInItsPeriod() {
        assertEquals("true", text(l -> handler.isPeriodValid(STUDENT, l)));
        assertEquals("true", text(l -> handler.executionDateValid(STUDENT, l)));
        // enteredBefore answers false, true, false around the add and the delete.
        Consumer<ApiHandlerListener<String>> enteredBefore = l -> handler.checkEnteredRequestBefore(STUDENT, l);
        assertEquals("false", text(enteredBefore));
        // student, request type, language
        Consumer<ApiHandlerListener<String>> add = l -> handler.addATMRequest(STUDENT, "1", LANG, l);
        assertEquals("The ATM card request was saved", text(add));
        assertEquals("true", text(enteredBefore));
        // A second add while one request exists comes back as a successful answer with a refusal
        // message, not through onFail.
        assertEquals("An ATM card request is already entered", text(add));
        assertEquals("The ATM card request was deleted", text(l -> handler.deleteATMRequest(STUDENT, LANG, l)));
        assertEquals("false", text(enteredBefore));
    }

    @Test
    public void petitionUpToTheAllowedNumberListedAndDeleted() {
        // student, petition type (2 allows one), first choice, language
        Consumer<ApiHandlerListener<String>> over = l -> handler.checkOverAllowRequest(STUDENT, "2", "1", LANG, l);
        Consumer<ApiHandlerListener<String>> insert = l -> handler.insertPetition(STUDENT, "2", "1", LANG, l);
        // Type 2 allows one petition, so over turns true after the first insert and the second
        // insert is refused.
        assertEquals("false", text(over));
        assertEquals("The petition was saved", text(insert));
        assertEquals("true", text(over));
        assertEquals("No more petitions of this type are allowed", text(insert));
        Consumer<ApiHandlerListener<List<PetetionTableEntity>>> entered = l -> handler.showEnteredPetitionTable(STUDENT, "2", LANG, l);
        List<PetetionTableEntity> petitions = answer(entered);
        assertEquals(List.of("Exam date conflict"), each(petitions, PetetionTableEntity::getRequestTypeDesc));
        // student, petition serial, petition type, language
        assertEquals("The petition was deleted", text(l -> handler.deleteEnteredPetition(STUDENT, petitions.get(0).getRequestSeq(), "2", LANG, l)));
        // After the delete, the same entered query returns an empty table.
        assertTrue(answer(entered).isEmpty());
    }
}
