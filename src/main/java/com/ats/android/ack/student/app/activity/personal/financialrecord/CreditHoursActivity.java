/*
 * Shows the credit-hour courses for one semester of the signed-in student. onCreate takes the
 * semester from a FinancialRecordEntity in the launching intent, opens a loading dialog and asks
 * ApiHandlerNew for the course finance detail, passing an AbsenceHndlerListener as the callback.
 * That listener closes the dialog, then either binds the returned list to the ListView through
 * AbsenceAdapter or shows a no-data or error message. The listener and the adapter share the
 * activity's list view and side line, and only the adapter's getCount makes the side line visible.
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
import com.ats.android.ack.student.app.entity.personal.financialrecord.CreditHourEntity;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class CreditHoursActivity extends BaseActivityNew {

    /**
     * Session store that supplies the app language, primary language and student id sent with the
     * request.
     */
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
        // The launching intent must carry extras, since both serialized entities are read from
        // this bundle; the semester of FINANCIAL_RECORD_ENTITY decides which semester's courses
        // are requested.
        Bundle bundle =this.getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        financialRecordEntity = (FinancialRecordEntity) bundle.getSerializable("FINANCIAL_RECORD_ENTITY");
        // showFramelayout inflates the absences layout under the credit-hours title, so the list
        // and side-line lookups below only find their views after this call.
        frameLayout = showFramelayout( this, R.layout.absences, getResources().getString(R.string.credit_hours));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        // The dialog opened here is closed first thing in both listener callbacks, so success and
        // failure alike end with it dismissed.
        showLoadingDialog();
        ApiHandlerNew.getInstance(CreditHoursActivity.this).
                getCourceFinanceDetail(userPref.retrieveAppLang()+"",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                financialRecordEntity.getSemester(),
                new AbsenceHndlerListener());
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<CreditHourEntity>> {
        @Override
        public void onSuccess(List<CreditHourEntity> object) {
            dismissLoadingDialog();
            if(object.size()>0) {
                adapter = new AbsenceAdapter(CreditHoursActivity.this, object);
                listViewAbsences.setAdapter(adapter);
            } else
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // The exception's own message is shown to the user unchanged, in the app's current
            // language setting.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Binds CreditHourEntity rows to cell_credit_hour_layout cells and reuses recycled cells
     * through a ViewHolder kept in each cell's tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<CreditHourEntity> mAbsencesList;

        public AbsenceAdapter(Context context , List<CreditHourEntity> object) {
            mAbsencesList = object;
            mContext = context;
        }

        @Override
        public int getCount()
        {
            // ListView calls getCount when the adapter is set and on each layout pass, so this
            // side effect reveals the side line as soon as a non-empty list is attached.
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
            // The position doubles as the row id, so ids only hold for the current list order.
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent)
        {
            CreditHourEntity model = mAbsencesList.get(pos);
            ViewHolder holder;

            // A new cell is inflated and its four TextViews cached in the tag once; a recycled
            // cell returns the same holder and skips the lookups.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_credit_hour_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            // The literal text "null" in the course name is shown as blank. Every field is set on
            // each call so that a recycled cell never keeps text from its previous row.
            holder.textViewCourseName.setText((!model.getCourseName().equals("null")) ? model.getCourseName() : "");
            holder.textViewCourseCode.setText(model.getCourceCode());
            holder.textViewHours.setText(model.getCreditHour());
            holder.textViewStatus.setText(model.getStatusDesc());
            return convertView;
        }

        class ViewHolder
        {
            TextView textViewCourseName, textViewCourseCode, textViewHours, textViewStatus;
        }
    }
}
