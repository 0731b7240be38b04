/*
 * Shows the custody entries for one semester of the signed-in student, each with an entry date, a
 * description, a note and a completion flag. onCreate reads the semester from the
 * FinancialRecordEntity in the intent extras, opens a loading dialog and calls
 * getFinanceDetailCustody with an AbsenceHndlerListener as the callback. The listener closes the
 * dialog and either binds a non-empty list through AbsenceAdapter or shows a no-data or error
 * message. The adapter turns each completion flag into a localized yes or no, and its getCount
 * reveals the shared side line.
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
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinanceCustodyDetailsEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class FinanceDetailsCustodyActivity extends BaseActivityNew {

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
        // The frame layout found here is replaced by showFramelayout's return value below.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The starting intent has to carry extras, since both serialized entities come from this
        // bundle.
        Bundle bundle =this.getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        // Its semester is the only per-record value passed to the request.
        financialRecordEntity = (FinancialRecordEntity) bundle.getSerializable("FINANCIAL_RECORD_ENTITY");
        // Inflates the absences layout under the custody title; the list and side line are looked
        // up only after this.
        frameLayout = showFramelayout( this, R.layout.absences, getResources().getString(R.string.financial_custody_details));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        // Dismissed at the top of both onSuccess and onFail.
        showLoadingDialog();
        ApiHandlerNew.getInstance(FinanceDetailsCustodyActivity.this).
                getFinanceDetailCustody(userPref.retrieveAppLang()+"",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                financialRecordEntity.getSemester(),
                new AbsenceHndlerListener());
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<FinanceCustodyDetailsEntity>> {
        @Override
        public void onSuccess(List<FinanceCustodyDetailsEntity> object) {
            dismissLoadingDialog();
            // Without data no adapter is set, so the list stays empty and getCount never shows the
            // side line.
            if(object.size()>0) {
                adapter = new AbsenceAdapter(FinanceDetailsCustodyActivity.this, object);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // The exception's message goes straight to the user.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Adapts FinanceCustodyDetailsEntity rows into cell_financial_details_custody cells, caching
     * the TextViews of each cell in a ViewHolder on its tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<FinanceCustodyDetailsEntity> mAbsencesList;

        public AbsenceAdapter(Context context , List<FinanceCustodyDetailsEntity> object) {
            mAbsencesList = object;
            mContext = context;
        }

        @Override
        public int getCount()
        {
            // Runs when ListView queries the count after setAdapter, so a non-empty list makes the
            // side line visible.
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
            // Positions double as ids and only hold for the current order.
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent)
        {
            FinanceCustodyDetailsEntity model = mAbsencesList.get(pos);
            ViewHolder holder;

            // The lookups run once per inflated cell; recycled cells reuse the holder stored in
            // their tag.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_financial_details_custody, null);
                holder = new ViewHolder();
                holder.textViewEntryDate = (TextView) convertView.findViewById(R.id.textViewEntryDate);
                holder.textViewDescription = (TextView) convertView.findViewById(R.id.textViewDescription);
                holder.textViewNotes = (TextView) convertView.findViewById(R.id.textViewNotes);
                holder.textViewIsCompleted = (TextView) convertView.findViewById(R.id.textViewIsCompleted);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // Date and description show the literal text "null" as blank. The note is set as
            // received.
            holder.textViewEntryDate.setText((!model.getEntryDate().equals("null")) ? model.getEntryDate() : "");
            holder.textViewDescription.setText((!model.getCustodianDesc().equals("null")) ? model.getCustodianDesc() : "");
            holder.textViewNotes.setText(model.getNote());
            // Only the exact string "1" counts as complete and shows the yes text; any other
            // value, such as "0", shows no. Both branches set the text, so a recycled cell never
            // keeps the previous row's answer.
            if(model.getIsComplete().equals("1"))
                holder.textViewIsCompleted.setText(getResources().getString(R.string.yes));
            else
                holder.textViewIsCompleted.setText(getResources().getString(R.string.no));
            return convertView;
        }

        class ViewHolder
        {
            TextView textViewEntryDate, textViewDescription, textViewNotes, textViewIsCompleted;
        }
    }
}
