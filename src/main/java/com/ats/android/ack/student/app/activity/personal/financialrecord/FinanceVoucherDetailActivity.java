/*
 * Shows the voucher and check records for the semester of the financial record passed in. onCreate
 * reads the two serializable extras, places the shared list layout inside the base activity's
 * frame, opens a loading dialog and requests the records through ApiHandlerNew. Unlike the
 * exemption screen, it also sends the semester taken from the FinancialRecordEntity extra.
 * AbsenceHndlerListener closes the dialog and either binds the results to an AbsenceAdapter or
 * shows a message. The adapter maps each FinanceDetailVouchersChecksEntity to one
 * cell_financial_voucher row and reveals sideLine once rows exist.
 */
package com.ats.android.ack.student.app.activity.personal.financialrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailVouchersChecksEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class FinanceVoucherDetailActivity extends BaseActivityNew {
    private UserServicesBean userServicesBean;
    private FinancialRecordEntity financialRecordEntity;
    private ListView listViewAbsences;
    private UserSession userPref;
    private FrameLayout frameLayout;
    private View sideLine;
    private AbsenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        Bundle getBundle = this.getIntent().getExtras();
        userServicesBean = (UserServicesBean) getBundle.getSerializable("USER_SERVICES_BEAN");
        // This record is used below to pick the semester, so the caller has to supply it under
        // FINANCIAL_RECORD_ENTITY.
        financialRecordEntity = (FinancialRecordEntity) getBundle.getSerializable("FINANCIAL_RECORD_ENTITY");
        frameLayout = showFramelayout(this, R.layout.absences, getResources().getString(R.string.financial_voucher_check_details));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = (View) findViewById(R.id.sideLine);

        // The dialog opens before the request and is closed by whichever listener callback runs.
        showLoadingDialog();
        // The language, primary language and student id come from the stored login data. The
        // semester comes from the record extra, so this call needs that extra to be non-null.
        ApiHandlerNew.getInstance(this).getFinanceDetailVouchersChecks("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang()
                , userPref.retrieveLoginData().getStudentSessionBean().getStudentId()
                , financialRecordEntity.getSemester()
                , new AbsenceHndlerListener());
    }

    /**
     * Keeps the list delivered on success and reads it on each call, so the count and rows follow
     * that list.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<FinanceDetailVouchersChecksEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<FinanceDetailVouchersChecksEntity> list) {
            mAbsencesList = list;
            mContext = context;
        }

        @Override
        public int getCount() {
            // Runs whenever ListView asks for the count; any non-empty list turns the divider on,
            // and this class never turns it off.
            if (mAbsencesList.size() > 0) {
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id names the same voucher only while the list is
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FinanceDetailVouchersChecksEntity financeDetailVouchersChecksEntity = mAbsencesList.get(position);

            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; the ViewHolder kept in
            // the tag lets recycled rows skip the six findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_financial_voucher, null);

                // Cache holder for performance
                holder = new ViewHolder();
                holder.textViewStatusDesc = (TextView) convertView.findViewById(R.id.textViewStatusDesc);
                holder.textViewVoucherDate = (TextView) convertView.findViewById(R.id.textViewVoucherDate);
                holder.textViewBankAccountNo = (TextView) convertView.findViewById(R.id.textViewBankAccountNo);
                holder.textViewBranchNo = (TextView) convertView.findViewById(R.id.textViewBranchNo);
                holder.textViewCheckNo = (TextView) convertView.findViewById(R.id.textViewCheckNo);
                holder.textViewNotes = (TextView) convertView.findViewById(R.id.textViewNotes);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Comparing from the constant side means a getter that returns Java null does not
            // throw here. Only the exact text "null" is blanked: notes of "null" show empty, while
            // a check number of "1024" is shown unchanged.
            holder.textViewStatusDesc.setText(!"null".equals(financeDetailVouchersChecksEntity.getStatusDesc()) ? financeDetailVouchersChecksEntity.getStatusDesc() : "");
            holder.textViewVoucherDate.setText(!"null".equals(financeDetailVouchersChecksEntity.getVoucherDate()) ? financeDetailVouchersChecksEntity.getVoucherDate() : "");
            holder.textViewBankAccountNo.setText(!"null".equals(financeDetailVouchersChecksEntity.getBankAccountNo()) ? financeDetailVouchersChecksEntity.getBankAccountNo() : "");
            // The bank branch value fills the view whose id is textViewBranchNo.
            holder.textViewBranchNo.setText(!"null".equals(financeDetailVouchersChecksEntity.getBankBranch()) ? financeDetailVouchersChecksEntity.getBankBranch() : "");
            holder.textViewCheckNo.setText(!"null".equals(financeDetailVouchersChecksEntity.getCheckNo()) ? financeDetailVouchersChecksEntity.getCheckNo() : "");
            holder.textViewNotes.setText(!"null".equals(financeDetailVouchersChecksEntity.getNotes()) ? financeDetailVouchersChecksEntity.getNotes() : "");


            return convertView;
        }

        /**
         * Caches the six TextViews of a single voucher row.
         */
        class ViewHolder {

            TextView textViewStatusDesc;
            TextView textViewVoucherDate;
            TextView textViewBankAccountNo;
            TextView textViewBranchNo;
            TextView textViewCheckNo;
            TextView textViewNotes;

        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<FinanceDetailVouchersChecksEntity>> {

        @Override
        public void onSuccess(List<FinanceDetailVouchersChecksEntity> data) {
            dismissLoadingDialog();
            if (data.size() > 0) {
                adapter = new AbsenceAdapter(FinanceVoucherDetailActivity.this, data);
                listViewAbsences.setAdapter(adapter);
            } else {
                FinanceVoucherDetailActivity.this.showMessage(FinanceVoucherDetailActivity.this.getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            FinanceVoucherDetailActivity.this.showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }
}
