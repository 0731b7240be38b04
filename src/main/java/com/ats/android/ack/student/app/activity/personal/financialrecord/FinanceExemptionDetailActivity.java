/*
 * Shows the signed-in student's financial exemption records in a list. onCreate reads the two
 * serializable extras handed over by the calling screen, places the shared list layout inside the
 * base activity's frame, opens a loading dialog and starts an asynchronous request through
 * ApiHandlerNew. The result arrives in AbsenceHndlerListener, which closes the dialog and then
 * either binds the returned entities to an AbsenceAdapter or shows a message. The adapter turns
 * each ExemptionDetailsEntity into one cell_financial_exemptions row and makes the sideLine view
 * visible once it has rows to show.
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
import com.ats.android.ack.student.app.entity.personal.financialrecord.ExemptionDetailsEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class FinanceExemptionDetailActivity extends BaseActivityNew {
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
        // The bundle is expected to carry both keys; FinancialActivity writes them under exactly
        // these names before starting this screen.
        Bundle getBundle = this.getIntent().getExtras();
        userServicesBean = (UserServicesBean) getBundle.getSerializable("USER_SERVICES_BEAN");
        financialRecordEntity = (FinancialRecordEntity) getBundle.getSerializable("FINANCIAL_RECORD_ENTITY");
        // The screen title comes from the financial_exemption_details string, while the list
        // layout and its view ids are the same ones the voucher screen uses.
        frameLayout = showFramelayout(this, R.layout.absences, getResources().getString(R.string.financial_exemption_details));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = (View) findViewById(R.id.sideLine);

        // The dialog opens before the request so that either listener callback can close it; both
        // the success path and the failure path dismiss it first.
        showLoadingDialog();
        // The app language is turned into a String by concatenating it with an empty string. The
        // request is keyed only by the two language values and the student id taken from the
        // stored login data.
        ApiHandlerNew.getInstance(this).getFinanceExemptionDetail("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang()
                , userPref.retrieveLoginData().getStudentSessionBean().getStudentId()
                , new AbsenceHndlerListener());
    }

    /**
     * Reads the list it was given on every call, so the row count and the row contents both follow
     * that list.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<ExemptionDetailsEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<ExemptionDetailsEntity> list) {
            mAbsencesList = list;
            mContext = context;
        }

        @Override
        public int getCount() {
            // ListView asks for the count each time it lays out, so the divider becomes visible as
            // soon as the adapter holds at least one row; nothing in this class hides it again.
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
            // Row ids are simply positions, so an id only identifies the same entity while the
            // list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExemptionDetailsEntity exemptionDetailsEntity = mAbsencesList.get(position);

            ViewHolder holder;
            // A row is inflated only when ListView has no scrolled-off view to reuse. The holder
            // stored as the view's tag spares reused rows from repeating the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_financial_exemptions, null);

                // Cache holder for performance
                holder = new ViewHolder();
                holder.textViewStartSemester = (TextView) convertView.findViewById(R.id.textViewStartSemester);
                holder.textViewEndSemester = (TextView) convertView.findViewById(R.id.textViewEndSemester);
                holder.textViewExemptionType = (TextView) convertView.findViewById(R.id.textViewExemptionType);
                holder.textViewExemptionName = (TextView) convertView.findViewById(R.id.textViewExemptionName);
                holder.textViewSponsorName = (TextView) convertView.findViewById(R.id.textViewSponsorName);
                holder.textViewExemptionAmount = (TextView) convertView.findViewById(R.id.textViewExemptionAmount);
                holder.textViewFeesDesc = (TextView) convertView.findViewById(R.id.textViewFeesDesc);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A field that arrives as the literal text "null" is shown blank. For example, an
            // exemption amount of "null" leaves the amount cell empty, while "250" is shown as
            // 250.
            holder.textViewStartSemester.setText(!exemptionDetailsEntity.getStartSemester().equals("null") ? exemptionDetailsEntity.getStartSemester() : "");
            holder.textViewEndSemester.setText(!exemptionDetailsEntity.getEndSemester().equals("null") ? exemptionDetailsEntity.getEndSemester() : "");
            holder.textViewExemptionType.setText(!exemptionDetailsEntity.getExemptionType().equals("null") ? exemptionDetailsEntity.getExemptionType() : "");
            holder.textViewExemptionName.setText(!exemptionDetailsEntity.getExemptionName().equals("null") ? exemptionDetailsEntity.getExemptionName() : "");
            holder.textViewExemptionAmount.setText(!exemptionDetailsEntity.getExemptionAmount().equals("null") ? exemptionDetailsEntity.getExemptionAmount() : "");
            holder.textViewFeesDesc.setText(!exemptionDetailsEntity.getFeeDesc().equals("null") ? exemptionDetailsEntity.getFeeDesc() : "");



            return convertView;
        }

        /**
         * Holds the TextViews of one row, looked up once when that row is inflated.
         */
        class ViewHolder {

            TextView textViewStartSemester;
            TextView textViewEndSemester;
            TextView textViewExemptionType;
            TextView textViewExemptionName;
            TextView textViewSponsorName;
            TextView textViewExemptionAmount;
            TextView textViewFeesDesc;

        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<ExemptionDetailsEntity>> {

        @Override
        public void onSuccess(List<ExemptionDetailsEntity> data) {
            dismissLoadingDialog();
            if (data.size() > 0) {
                adapter = new AbsenceAdapter(FinanceExemptionDetailActivity.this, data);
                listViewAbsences.setAdapter(adapter);
            } else {
                FinanceExemptionDetailActivity.this.showMessage(FinanceExemptionDetailActivity.this.getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            FinanceExemptionDetailActivity.this.showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }
}
