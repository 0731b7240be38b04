/*
 * Shows the claim lines for one semester of the signed-in student, each with a fee description, a
 * fee amount and an exemption amount. onCreate reads the semester from the FinancialRecordEntity
 * in the intent extras, opens a loading dialog and calls getFinanceDetailClaims with an
 * AbsenceHndlerListener as the callback. The listener closes the dialog, then binds a non-empty
 * list through AbsenceAdapter, or shows a no-data message, or shows the failure's message. The
 * adapter's getCount is the only place that reveals the shared side line.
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
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailClaimsEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class FinanceDetailClaimsActivity extends BaseActivityNew {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private View sideLine;
    private FinancialRecordEntity financialRecordEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // This lookup's result is replaced by the return value of showFramelayout a few lines
        // below.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // Both extras are read from this bundle, so the starting intent has to carry extras.
        Bundle bundle =this.getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        financialRecordEntity = (FinancialRecordEntity) bundle.getSerializable("FINANCIAL_RECORD_ENTITY");
        // Inflates the absences layout under the claims title; the list and side-line lookups
        // below depend on it having run.
        frameLayout = showFramelayout( this, R.layout.absences, getResources().getString(R.string.financial_claim_details));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        // The dialog opened here is closed at the start of each listener callback.
        showLoadingDialog();
        ApiHandlerNew.getInstance(FinanceDetailClaimsActivity.this).
                getFinanceDetailClaims(userPref.retrieveAppLang()+"",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                financialRecordEntity.getSemester(),
                new AbsenceHndlerListener());
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<FinanceDetailClaimsEntity>> {
        @Override
        public void onSuccess(List<FinanceDetailClaimsEntity> object) {
            dismissLoadingDialog();
            // An empty result sets no adapter, so the list stays empty and the side line keeps its
            // layout state.
            if(object.size()>0) {
                adapter = new AbsenceAdapter(FinanceDetailClaimsActivity.this, object);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // The exception text is shown to the user as is.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Adapts FinanceDetailClaimsEntity rows into cell_financial_details_claims cells, reusing
     * cells through a ViewHolder kept in their tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<FinanceDetailClaimsEntity> mAbsencesList;

        public AbsenceAdapter(Context context , List<FinanceDetailClaimsEntity> object) {
            mAbsencesList = object;
            mContext = context;
        }

        @Override
        public int getCount()
        {
            // ListView calls getCount after setAdapter and on layout, so attaching a non-empty
            // list makes the side line visible.
            if(mAbsencesList.size()>0)
                sideLine.setVisibility(View.VISIBLE);
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int pos)
        {
            return mAbsencesList.get(pos);
        }

        @Override
        public long getItemId(int pos)
        {
            // Position serves as the id, so ids follow the current list order only.
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent)
        {
            FinanceDetailClaimsEntity model = mAbsencesList.get(pos);
            ViewHolder holder;

            // The three TextViews are looked up once per new cell; recycled cells get the cached
            // holder back from the tag.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_financial_details_claims, null);
                holder = new ViewHolder();
                holder.textViewFeesDesc = (TextView) convertView.findViewById(R.id.textViewFeesDesc);
                holder.textViewExemptionAmount = (TextView) convertView.findViewById(R.id.textViewExemptionAmount);
                holder.textViewFeesAmount = (TextView) convertView.findViewById(R.id.textViewFeesAmount);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // The literal text "null" in the description or the exemption amount is shown as
            // blank, e.g. an exemption of "null" leaves that column empty. The fee amount is set
            // as received. Every field is set on each call so recycled cells show no stale text.
            holder.textViewFeesDesc.setText((!model.getFeesDesc().equals("null")) ? model.getFeesDesc() : "");
            holder.textViewExemptionAmount.setText((!model.getExemptionAmount().equals("null")) ? model.getExemptionAmount() : "");
            holder.textViewFeesAmount.setText(model.getFeesAmount());
            return convertView;
        }

        class ViewHolder
        {
            TextView textViewFeesDesc, textViewExemptionAmount, textViewFeesAmount;
        }
    }
}
