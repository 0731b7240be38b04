/*
 * Shows the credit entries of one semester's financial record as a list. onCreate reads the user
 * services bean and the financial record from the intent extras, inflates the absences layout into
 * the base activity's frame with a translated title, shows a loading dialog and requests the
 * credit details for the record's semester. AbsenceHndlerListener receives the result, closes the
 * dialog and either binds an AbsenceAdapter or shows a no-data message. The adapter reveals the
 * side line once it has rows.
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
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailsCreditEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class FinancialCreditDetailsActivity extends BaseActivityNew {
    /**
     * Session store that supplies the app language, primary language and student id sent with the
     * request, and the language used for messages.
     */
    private UserSession userPref;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private View sideLine;
    private FrameLayout frameLayout;
    /**
     * Record passed in by the caller under FINANCIAL_RECORD_ENTITY; only its semester is used
     * here, as the request's semester argument.
     */
    private FinancialRecordEntity financialRecordEntity;
    private UserServicesBean userServicesBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so the activity expects to be started with both
        // serializable extras set.
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        financialRecordEntity =  (FinancialRecordEntity) extras.getSerializable("FINANCIAL_RECORD_ENTITY");
        frameLayout = showFramelayout(this, R.layout.absences, getResources().getString(R.string.financial_credit_details));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        // Both listener callbacks close this dialog, so a success and a failure of the request
        // below each end it.
        showLoadingDialog();

        ApiHandlerNew.getInstance(this).getFinanceDetailCredit(userPref.retrieveAppLang() + "",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                financialRecordEntity.getSemester(), new AbsenceHndlerListener());
    }

    /**
     * Inner, non-static class so that getCount can reach the activity's sideLine view.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<FinanceDetailsCreditEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<FinanceDetailsCreditEntity> absencesList) {
            mAbsencesList = absencesList;
            mContext = context;
        }

        @Override
        public int getCount() {
            // ListView calls getCount when the adapter is attached, so this is where the side line
            // becomes visible. Nothing here hides it again, and an empty list leaves it as the
            // layout set it.
            if (mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FinanceDetailsCreditEntity absenceBean = (FinanceDetailsCreditEntity) mAbsencesList.get(i);
            final ViewHolder viewHolder;

            // Rows are recycled: a row is inflated and its text views cached in a ViewHolder tag
            // only the first time, and later calls reuse that tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_financial_details_credit, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewEntryDate = (TextView) view.findViewById(R.id.textViewEntryDate);
                viewHolder.textViewFeesDesc = (TextView) view.findViewById(R.id.textViewFeesDesc);
                viewHolder.textViewCurrency = (TextView) view.findViewById(R.id.textViewCurrency);
                viewHolder.textViewFinancialNotes = (TextView) view.findViewById(R.id.textViewFinancialNotes);
                view.setTag(viewHolder);

            } else viewHolder = (ViewHolder) view.getTag();

            // A value equal to the text "null" is shown as empty. The getters are called on
            // directly, so they are expected to return non-null strings.
            viewHolder.textViewEntryDate.setText(!absenceBean.getEntryDate().equals("null") ? absenceBean.getEntryDate() + "" : "");
            viewHolder.textViewFeesDesc.setText(!absenceBean.getFeesDesc().equals("null") ? absenceBean.getFeesDesc() : "");
            // Amount and currency are joined with one space and are not checked for "null"; for
            // example, amount 150 and currency USD show as "150 USD".
            viewHolder.textViewCurrency.setText(absenceBean.getNoteAmount() + " " + absenceBean.getCurrency());
            viewHolder.textViewFinancialNotes.setText(!absenceBean.getNotes().equals("null") ? absenceBean.getNotes() : "");
            return view;
        }

        class ViewHolder {
            TextView textViewEntryDate, textViewFeesDesc, textViewCurrency, textViewFinancialNotes;


        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<FinanceDetailsCreditEntity>> {

        @Override
        public void onSuccess(List<FinanceDetailsCreditEntity> absencesBeenList) {
            dismissLoadingDialog();

            // An empty list sets no adapter and shows the no-data message in the user's app
            // language instead.
            if (absencesBeenList.size() > 0) {
                adapter = new AbsenceAdapter(FinancialCreditDetailsActivity.this, absencesBeenList);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // The exception's message is shown as is, in the same message style as the no-data
            // case.
            showMessage(e.getMessage(), userPref.retrieveAppLang());

        }
    }
}
