/*
 * Lets a student see a semester balance and start an online payment. onCreate binds the views,
 * then sends the payment-type and current-semester balance requests behind one loading dialog and
 * fills the semester spinner from the shared DataSinglton list. Picking a semester fetches that
 * semester's balance again. Paying needs a payment type and an amount, then requests a merchant
 * ticket for the selected semester and opens the returned link in OnlineWebViewActivity. Every
 * failure callback shows the error as a toast.
 */
package com.ats.android.ack.student.app.activity.registration.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.entity.epayment.PaymentTypesEntity;
import com.ats.android.ack.student.app.util.DataSinglton;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.ArrayList;
import java.util.List;

public class OnlinePaymentActivity extends BaseActivityNew {


    TextView studentBalanceTv;
    RadioButton paymentTypeOneRB;
    RadioButton paymentTypeTwoRB;
    Button payButton;
    EditText amountEt;
    private UserServicesBean userServicesBean;
    private UserSession userPref;
    /**
     * Last balance parsed from the service. A negative value means debit.
     */
    private double balanceStr;
    private Spinner spinnerSemester;
    /**
     * Index into listOfSemestersValues. It starts at 0, so the first semester is used until the
     * spinner reports a selection.
     */
    private int selectedSemesterPosetion;
    private String userId;
    private String studentId;
    private String currentSemester;
    private String currentLocale;
    /**
     * Empty until a payment-type button is clicked. The pay button does not proceed while it is
     * empty.
     */
    private String paymentType="";
    /**
     * Filled in the same loop as listOfSemestersValues. The spinner shows these descriptions, and
     * the same index picks the id sent to the services.
     */
    private List<String> listOfSemestersDesc = new ArrayList<>();
    private List<String> listOfSemestersValues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        showFramelayoutFromUserServise(this, R.layout.activity_online_payment, userServicesBean );

        // Runs after the layout is shown because it looks views up in it. The listeners set below
        // rely on the fields it fills.
        init();
         userId = userPref.retrieveLoginData().getLoginBean().getUserId();
         studentId = userPref.retrieveLoginData().getStudentSessionBean().getStudentId();
         currentSemester = userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester();
         currentLocale = ""+userPref.retrieveAppLang();

         // One dialog covers both requests. The balance callback dismisses it on success, and
         // either failure callback also dismisses it.
         showLoadingDialog();
        ApiHandlerNew.getInstance(this).getPaymentTypes(currentLocale, new PaymentTypesHandlerListener());
        ApiHandlerNew.getInstance(this).getStudentBalance(studentId,currentSemester, new BalanceHandlerListener());

        spinnerSemester = findViewById(R.id.spinnerSemester);

        DataSinglton dataSinglton = DataSinglton.getInstance();
        // With no semesters loaded, the spinner stays empty and listOfSemestersValues.get at pay
        // time throws IndexOutOfBoundsException.
        for(SemestersEntity semestersEntity: dataSinglton.getListOfSemesters()){
            listOfSemestersDesc.add(semestersEntity.getSemesterDesc());
            listOfSemestersValues.add(semestersEntity.getSemesterId());
        }
        final ArrayAdapter<String> spinnerAdapterSemester = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, listOfSemestersDesc);
        spinnerSemester.setAdapter(spinnerAdapterSemester);

        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs on each selection, including the first one the spinner reports after its
                // adapter is set. The balance may therefore be requested again for the first
                // semester.
                selectedSemesterPosetion = position;
                showLoadingDialog();
                ApiHandlerNew.getInstance(OnlinePaymentActivity.this).getStudentBalance(userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),listOfSemestersValues.get(selectedSemesterPosetion), new BalanceHandlerListener());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        paymentTypeOneRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the button's label whenever the view's selected state is not set. The
                // label comes from the payment-types response once that arrives.
                if (!paymentTypeOneRB.isSelected()) {
                    paymentType = paymentTypeOneRB.getText().toString();
                }
            }
        });

        paymentTypeTwoRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!paymentTypeTwoRB.isSelected()) {
                    paymentType = paymentTypeTwoRB.getText().toString();
                }
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked. The amount is sent as trimmed text and is not parsed
                // or range-checked here.
                if(paymentType.equals("") || amountEt.getText().toString().trim().equals("")){
                    Animation shake = AnimationUtils.loadAnimation(OnlinePaymentActivity.this, R.anim.shake);
                    payButton.startAnimation(shake);

                    showMessage(getResources().getString(R.string.msg_please_fill_your_information), userSession.retrieveAppLang());
                }else{
                    showLoadingDialog();
                    // The ticket is requested for the semester picked in the spinner, whose
                    // balance is shown.
                    ApiHandlerNew.getInstance(OnlinePaymentActivity.this).getMerchantTicket(userId, amountEt.getText().toString().trim(), currentLocale, listOfSemestersValues.get(selectedSemesterPosetion), paymentType, new MerchantTicketHandlerListener());

                }
            }
        });

    }

    private void init(){
        studentBalanceTv = findViewById(R.id.balanceTv);
        amountEt = findViewById(R.id.amountEt);

        paymentTypeOneRB = findViewById(R.id.payment_type_1);
        paymentTypeTwoRB = findViewById(R.id.payment_type_2);

        payButton = findViewById(R.id.pay_button);
    }


    /**
     * Receives the payment link for the requested ticket and opens it in OnlineWebViewActivity.
     */
    private class MerchantTicketHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String paymentLink) {
            // Every space is removed, so "pay id" becomes "payid". The link is then passed under
            // the payment_link key that OnlineWebViewActivity reads.
            paymentLink = paymentLink.replace(" ", "");
            Intent inVesrion = new Intent(OnlinePaymentActivity.this, OnlineWebViewActivity.class);
            inVesrion.putExtra("payment_link", paymentLink);
            startActivity(inVesrion);
            dismissLoadingDialog();
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            Toast.makeText(OnlinePaymentActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private class PaymentTypesHandlerListener implements ApiHandlerListener<List<PaymentTypesEntity>>{


        @Override
        public void onSuccess(List<PaymentTypesEntity> result) {
            // Expects at least two entries. Only the first two labels are used, in list order;
            // fewer than two throws IndexOutOfBoundsException.
            paymentTypeOneRB.setText(result.get(0).getLabel());
            paymentTypeTwoRB.setText(result.get(1).getLabel());
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            Toast.makeText(OnlinePaymentActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }


    }

    private class BalanceHandlerListener implements ApiHandlerListener<String>{

        @Override
        public void onSuccess(String result) {
            // Double.valueOf throws NumberFormatException for text that is not a number.
            balanceStr = Double.valueOf(result);

            String isCredit;
            // Zero counts as credit: "-25.5" gives the debit label and "0" gives the credit label.
            if(balanceStr < 0){
                isCredit = getString(R.string.balance_debit);
            }else{
                isCredit = getString(R.string.balance_credit);
            }
            // The student_balance format gets the signed balance and the label, so a debit keeps
            // its minus sign.
            studentBalanceTv.setText(OnlinePaymentActivity.this.getString(R.string.student_balance, balanceStr, isCredit));
            dismissLoadingDialog();
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            Toast.makeText(OnlinePaymentActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
