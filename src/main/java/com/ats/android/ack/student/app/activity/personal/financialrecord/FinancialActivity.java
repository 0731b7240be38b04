/*
 * Acts as a menu for one financial record. It reads the record and the user services bean from its
 * extras, shows the record's semester description and wires seven buttons. Each button opens a
 * different detail screen, passes both objects on under the same keys it received them with, and
 * replaces the default screen transition with a fade. No request is made here; each detail screen
 * fetches its own data using what it is handed.
 */
package com.ats.android.ack.student.app.activity.personal.financialrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;

public class FinancialActivity extends BaseActivityNew {
    private UserServicesBean userServicesBean;
    private FinancialRecordEntity financialRecordEntity;
    private FrameLayout frameLayout;
    private TextView semester;
    private Button creditHours;
    private Button financialCreditDetails;
    private Button financialClaimDetails;
    private Button financialExemptionDetails;
    private Button financialVoucherDetails;
    private Button financialDebitDetails;
    private Button financialCustodyDetails;
    private UserSession userSession;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = new UserSession(this);
        // Both objects are read as serializables under the keys this screen also uses when it
        // forwards them.
        Bundle getBundle = this.getIntent().getExtras();
        userServicesBean = (UserServicesBean) getBundle.getSerializable("USER_SERVICES_BEAN");
        financialRecordEntity = (FinancialRecordEntity) getBundle.getSerializable("FINANCIAL_RECORD_ENTITY");

        // The frame and its title are built from the user services bean through the base activity
        // helper, while the detail screens pass an explicit title string.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.finance_activity, userServicesBean);

        semester = (TextView) findViewById(R.id.semester);
        creditHours = (Button) findViewById(R.id.creditHours);
        financialCreditDetails = (Button) findViewById(R.id.financialCreditDetails);
        financialClaimDetails = (Button) findViewById(R.id.financialClaimDetails);
        financialExemptionDetails = (Button) findViewById(R.id.financialExemptionDetails);
        financialVoucherDetails = (Button) findViewById(R.id.financialVoucherDetails);
        financialDebitDetails = (Button) findViewById(R.id.financialDebitDetails);
        financialCustodyDetails = (Button) findViewById(R.id.financialCustodyDetails);

        // Without a record the semester label keeps whatever text the layout defines; the record
        // is still forwarded, as null, by every button.
        if (financialRecordEntity != null) {
            semester.setText(financialRecordEntity.getSemesterDesc());
        }

        // Every button listener below follows this pattern. The FINANCIAL_RECORD_ENTITY and
        // USER_SERVICES_BEAN keys have to match what the target reads from its bundle, as the
        // exemption and voucher screens do.
        creditHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialActivity.this, CreditHoursActivity.class);
                intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                // Called right after startActivity so that the fade animations replace the default
                // transition into the new screen.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens the credit details screen with the same two extras.
        financialCreditDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialActivity.this, FinancialCreditDetailsActivity.class);
                intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens the claims screen; the extras are forwarded unchanged.
        financialClaimDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialActivity.this, FinanceDetailClaimsActivity.class);
                intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        financialExemptionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exemption screen builds its request from the stored login data only and does
                // not read this record.
                Intent intent = new Intent(FinancialActivity.this, FinanceExemptionDetailActivity.class);
                intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        financialVoucherDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voucher screen sends this record's semester in its request, so the record
                // chosen here decides which vouchers are listed.
                Intent intent = new Intent(FinancialActivity.this, FinanceVoucherDetailActivity.class);
                intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens the debit details screen, forwarding both extras.
        financialDebitDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialActivity.this, FinanceDebitDetailsActivity.class);
                intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens the custody details screen with the same record and bean.
        financialCustodyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialActivity.this, FinanceDetailsCustodyActivity.class);
                intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }
}
