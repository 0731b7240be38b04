/*
 * Tests the online payment screen that openService opens. The payment helper waits for the payment
 * types and the balance, then checks that the first semester shows a debit of -330. The first test
 * switches semester and expects a credit of 50. It then picks a payment type, enters an amount and
 * pays; the started intent's payment_link is loaded in OnlineWebViewActivity and is also fetched
 * over HTTP to check the page text. The second test pays with no type chosen and expects a message
 * and no started activity.
 */
package com.ats.android.ack.student.app.activity.registration.payment;

import static com.ats.android.ack.student.app.AppTestSupport.backend;
import static com.ats.android.ack.student.app.AppTestSupport.idleUntil;
import static com.ats.android.ack.student.app.AppTestSupport.openService;
import static com.ats.android.ack.student.app.AppTestSupport.shownMessage;
import static com.ats.android.ack.student.app.AppTestSupport.start;
import static com.ats.android.ack.student.app.AppTestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import campus.Backend;

@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentActivityTest {

    /**
     * Kept so that the expected payment link can be built from the backend's url().
     */
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = backend();
    }

    private static String balance(OnlinePaymentActivity payment) {
        return ((TextView) payment.findViewById(R.id.balanceTv)).getText().toString();
    }

    /** The payment screen once the balance of the current semester and the payment types show. */
    private static OnlinePaymentActivity payment() {
        OnlinePaymentActivity payment = openService("20201001", "345");
        TextView type = payment.findViewById(R.id.payment_type_1);
        // Waits for both views to be filled, so neither assertion below reads an empty view.
        idleUntil(() -> type.getText().length() > 0 && balance(payment).length() > 0);
        // The expected text comes from the app's own format string, filled with -330.0 and the
        // debit label, so the test follows the resource's wording.
        assertEquals(payment.getString(R.string.student_balance, -330.0, payment.getString(R.string.balance_debit)), balance(payment));
        return payment;
    }

    @Test
    public void theChosenSemestersBalanceShowsAndPayingOpensTheStandInsPaymentPageForThatSemester() throws IOException {
        OnlinePaymentActivity payment = payment();
        assertEquals("Credit card", ((TextView) payment.findViewById(R.id.payment_type_1)).getText().toString());
        assertEquals("Bank transfer", ((TextView) payment.findViewById(R.id.payment_type_2)).getText().toString());

        ((Spinner) payment.findViewById(R.id.spinnerSemester)).setSelection(1, false);
        String credit = payment.getString(R.string.student_balance, 50.0, payment.getString(R.string.balance_credit));
        idleUntil(() -> balance(payment).equals(credit));

        payment.findViewById(R.id.payment_type_2).performClick();
        ((TextView) payment.findViewById(R.id.amountEt)).setText("50");
        payment.findViewById(R.id.pay_button).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it below.
        idleUntil(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent page = shadowOf(payment).getNextStartedActivity();
        String link = page.getStringExtra("payment_link");
        // The link ends in payment number 1, the number reported in the page text below.
        assertEquals(backend.url() + "/rest/paymentWS/paymentPage/1", link);

        OnlineWebViewActivity web = start(OnlineWebViewActivity.class, page);
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetching the link checks that the page carries the amount, the student, the semester and
        // the Bank transfer type that was clicked.
        try (InputStream in = new URL(link).openStream()) {
            assertEquals("Payment 1: 50 for student 20201001, semester 20232, by Bank transfer", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void payingWithNoPaymentTypeIsRefusedBeforeAnyTicket() {
        OnlinePaymentActivity payment = payment();
        ((TextView) payment.findViewById(R.id.amountEt)).setText("50");
        // The amount is filled in, but no payment type is clicked before paying.
        payment.findViewById(R.id.pay_button).performClick();

        assertEquals(string(R.string.msg_please_fill_your_information), shownMessage());
        // A null intent means the payment page was never requested.
        assertNull(shadowOf(payment).getNextStartedActivity());
    }
}
