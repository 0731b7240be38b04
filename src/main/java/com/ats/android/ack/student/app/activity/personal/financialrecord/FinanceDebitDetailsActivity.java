/*
 * Lists the debit entries (date, fee description, amount and notes) for one semester of the
 * signed-in student. onCreate takes the semester from the FinancialRecordEntity in the intent
 * extras, opens a loading dialog and calls getFinanceDetailsDepit with an AbsenceHndlerListener as
 * the callback. On success, a non-empty list is bound to the ListView through AbsenceAdapter and
 * an empty one gives a no-data message. A failure shows the exception text, and both callbacks
 * close the dialog first. The shared side line is made visible only by the adapter's getCount.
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
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceDetailsDepitEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class FinanceDebitDetailsActivity extends BaseActivityNew {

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
        // Both serialized extras come from this bundle, so the activity has to be started with an
        // intent that carries extras.
        Bundle bundle =this.getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        // Must run before the findViewById calls below, because it inflates the absences layout
        // that holds the list and the side line.
        frameLayout = showFramelayout( this, R.layout.absences, getResources().getString(R.string.financial_debit_details));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);
        // The semester of this record is the only per-record value sent with the request; language
        // and student id come from the session.
        financialRecordEntity = (FinancialRecordEntity) bundle.getSerializable("FINANCIAL_RECORD_ENTITY");
        // Paired with dismissLoadingDialog at the top of both listener callbacks.
        showLoadingDialog();
        ApiHandlerNew.getInstance(FinanceDebitDetailsActivity.this).
                getFinanceDetailsDepit(userPref.retrieveAppLang()+"",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                financialRecordEntity.getSemester(),
                new AbsenceHndlerListener());
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<FinanceDetailsDepitEntity>> {
        @Override
        public void onSuccess(List<FinanceDetailsDepitEntity> object) {
            dismissLoadingDialog();
            // Only a non-empty result builds an adapter; otherwise the list stays empty and the
            // side line is left as the layout sets it.
            if(object.size()>0) {
                adapter = new AbsenceAdapter(FinanceDebitDetailsActivity.this, object);
                listViewAbsences.setAdapter(adapter);
            } else
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // Shows the exception message as the user-facing error text.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Adapts FinanceDetailsDepitEntity rows into cell_financial_details_debit cells, caching each
     * cell's TextViews in a ViewHolder on its tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<FinanceDetailsDepitEntity> mAbsencesList;

        public AbsenceAdapter(Context context , List<FinanceDetailsDepitEntity> object) {
            mAbsencesList = object;
            mContext = context;
        }

        @Override
        public int getCount()
        {
            // Side effect of ListView querying the count after setAdapter: a non-empty list makes
            // the side line visible.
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
            // Row ids are simply positions, valid only for the current list.
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent)
        {
            FinanceDetailsDepitEntity model = mAbsencesList.get(pos);
            ViewHolder holder;

            // The four TextViews are looked up once when a cell is first inflated; recycled cells
            // reuse the holder from their tag.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_financial_details_debit, null);
                holder = new ViewHolder();
                holder.textViewEntryDate = (TextView) convertView.findViewById(R.id.textViewEntryDate);
                holder.textViewFeesDesc = (TextView) convertView.findViewById(R.id.textViewFeesDesc);
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewFinancialNotes = (TextView) convertView.findViewById(R.id.textViewFinancialNotes);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // Date, description and notes replace the literal text "null" with blank. All four
            // fields are rewritten on every call so recycled cells drop old values.
            holder.textViewEntryDate.setText((!model.getEntryDate().equals("null")) ? model.getEntryDate() : "");
            holder.textViewFeesDesc.setText((!model.getFeesDesc().equals("null")) ? model.getFeesDesc() : "");

            // Amount and currency are joined with a space, e.g. amount 150 and currency X show as
            // "150 X". These two fields skip the "null" text check used for the others.
            String amount = model.getNoteAmount() + " " + model.getCurrency();
            holder.textViewAmount.setText(amount);
            holder.textViewFinancialNotes.setText((!model.getNotes().equals("null")) ? model.getNotes() : "");
            return convertView;
        }

        class ViewHolder
        {
            TextView textViewEntryDate, textViewFeesDesc, textViewAmount, textViewFinancialNotes;
        }
    }
}
