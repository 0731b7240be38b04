/*
 * Lists a student's financial record per semester under the total balance, and opens the details
 * of a semester when its row is tapped. onCreate reads the user services bean, builds the frame
 * from it, shows a loading dialog and asks for the total balance of the current semester.
 * BalanceHandlerListener shows that balance and only then requests the per-semester records, whose
 * listener binds a CustomBaseAdapter or reports no data. Each row shows status, major, hours, net
 * balance and a private-study flag. A tap starts FinancialActivity with that record and the same
 * services bean.
 */
package com.ats.android.ack.student.app.activity.personal.financialrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.financialrecord.FinancialRecordEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.ArrayList;
import java.util.List;

public class SemesterActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private View sideLine;
    private TextView balance;
    private ListView listViewAbsences;
    private UserSession userSession;
    /**
     * Starts empty so it is not null before the records arrive; SemFinancialStatusHandlerListener
     * replaces it with the returned list.
     */
    private List<FinancialRecordEntity> listOfFinancialRecords = new ArrayList<>();
    /**
     * Bean received from the caller. It shapes the frame in onCreate and is passed on unchanged to
     * FinancialActivity.
     */
    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = new UserSession(this);
        Bundle extras = getIntent().getExtras();
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.finance_semester_activity, userServicesBean);
        balance = (TextView) findViewById(R.id.balance);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);
        // The requests are chained: balance first, then the semester records from
        // BalanceHandlerListener.onSuccess. The dialog is dismissed in
        // SemFinancialStatusHandlerListener.onSuccess or when either request fails.
        showLoadingDialog();
        // The balance request uses the student id and current semester from the stored login data;
        // the records request started later uses the two languages and the student id instead.
        ApiHandlerNew.getInstance(this).getStudentSemestersTotalBalance(
                userSession.retrieveLoginData().getStudentSessionBean().getStudentId(),
                userSession.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                new BalanceHandlerListener());

        // Item clicks do nothing here; row taps are handled by the click listener each row view
        // gets in getView.
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
            }
        });
    }


    private class SemFinancialStatusHandlerListener implements ApiHandlerListener<List<FinancialRecordEntity>> {
        @Override
        public void onSuccess(List<FinancialRecordEntity> records) {
            dismissLoadingDialog();
            listOfFinancialRecords = records;
            // Only a non-empty list gets an adapter; an empty one leaves the list without rows and
            // shows the no-data message.
            if (listOfFinancialRecords.size() > 0) {
                CustomBaseAdapter customBaseAdapter = new CustomBaseAdapter(SemesterActivity.this, listOfFinancialRecords);
                customBaseAdapter.notifyDataSetChanged();
                listViewAbsences.setAdapter(customBaseAdapter);
            } else
                showMessage(getResources().getString(R.string.no_data), userSession.retrieveAppLang());
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // Failures are shown as a long toast with the exception's message, while the no-data
            // case uses showMessage.
            Toast.makeText(SemesterActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    private class BalanceHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String balanceStr) {
            // The balance text is kept in balanceStr and shown exactly as returned, with no
            // formatting.
            SemesterActivity.this.balanceStr = balanceStr;
            balance.setText(SemesterActivity.this.balanceStr);
            ApiHandlerNew.getInstance(SemesterActivity.this).getStudentSemestersFinancialRecord(userSession.retrieveAppLang() + "",
                    userSession.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                    userSession.retrieveLoginData().getStudentSessionBean().getStudentId(),
                    new SemFinancialStatusHandlerListener());
        }

        @Override
        public void onFail(Exception e) {
            // A failed balance request ends the chain: the records request is never sent, so the
            // list stays empty.
            dismissLoadingDialog();
            Toast.makeText(SemesterActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Last balance text received; only BalanceHandlerListener writes it.
     */
    private String balanceStr;


    /**
     * Inner class so rows can reach the activity's sideLine, userSession, listViewAbsences and
     * userServicesBean.
     */
    private class CustomBaseAdapter extends BaseAdapter {
        List<FinancialRecordEntity> list;
        private LayoutInflater mInflater;


        CustomBaseAdapter(Context ctx, List<FinancialRecordEntity> list) {
            this.list = list;
            this.mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            // ListView calls getCount when the adapter is attached, so the side line appears as
            // soon as rows exist and is never hidden again here.
            if (list.size() > 0)
                sideLine.setVisibility(View.VISIBLE);
            return list.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final FinancialRecordEntity entity = list.get(position);
            // A row is inflated and its views cached in the ViewHolder tag only the first time;
            // recycled rows reuse the tag.
            if (convertView == null) {
                // Inflated against the parent without attaching it, so the row keeps the layout
                // parameters from its XML.
                convertView = mInflater.inflate(R.layout.custom_financial_semester, parent, false);
                holder = new ViewHolder();
                holder.tvSemester = convertView.findViewById(R.id.tvSemester);
                holder.tvStatus = convertView.findViewById(R.id.tvStatus);
                holder.tvStatusTitle = convertView.findViewById(R.id.tvStatusTitle);
                holder.tvMajor = convertView.findViewById(R.id.tvMajor);
                holder.tvMajorTitle = convertView.findViewById(R.id.tvMajorTitle);
                holder.tvHours = convertView.findViewById(R.id.tvHours);
                holder.tvHoursTitle = convertView.findViewById(R.id.tvHoursTitle);
                holder.tvBalance = convertView.findViewById(R.id.tvBalance);
                holder.tvBalanceTitle = convertView.findViewById(R.id.tvBalanceTitle);
                holder.cbPrivateStudy = convertView.findViewById(R.id.cbPrivateStudy);
                holder.tvPrivateStudyTitle = convertView.findViewById(R.id.tvPrivateStudyTitle);
                holder.rlHolder = convertView.findViewById(R.id.rlHolder);
                holder.ivArrow = convertView.findViewById(R.id.ivArrow);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvSemester.setText(entity.getSemesterDesc());
            holder.tvBalance.setText(entity.getNetBalance());
            holder.tvStatus.setText(entity.getStatusDesc());
            holder.tvMajor.setText(entity.getMajorDesc());
            holder.tvHours.setText(entity.getHrsCount());
            // The check box is disabled, so it only displays the flag. Any case of "true" checks
            // it and every other value unchecks it, which also resets a recycled row.
            holder.cbPrivateStudy.setEnabled(false);
            if (entity.getIsPrivateStudy().equalsIgnoreCase("true")) {
                holder.cbPrivateStudy.setChecked(true);
            } else {
                holder.cbPrivateStudy.setChecked(false);
            }
            // The net balance is parsed as a double. A negative value such as "-25.5" shows the
            // rlHolder block, while "0" or "12" hides it. Both branches set visibility because the
            // row may be recycled.
            if (Double.parseDouble(entity.getNetBalance()) < 0.00) {
                holder.rlHolder.setVisibility(View.VISIBLE);
            } else {
                holder.rlHolder.setVisibility(View.GONE);
            }

            // These colors are applied on every bind, so a recycled row always shows black text.
            holder.tvBalance.setTextColor(getResources().getColor(R.color.black));
            holder.tvBalanceTitle.setTextColor(getResources().getColor(R.color.black));
            holder.tvStatus.setTextColor(getResources().getColor(R.color.black));
            holder.tvStatusTitle.setTextColor(getResources().getColor(R.color.black));
            holder.tvMajor.setTextColor(getResources().getColor(R.color.black));
            holder.tvMajorTitle.setTextColor(getResources().getColor(R.color.black));
            holder.tvHours.setTextColor(getResources().getColor(R.color.black));
            holder.tvHoursTitle.setTextColor(getResources().getColor(R.color.black));
            holder.tvPrivateStudyTitle.setTextColor(getResources().getColor(R.color.black));
            // The arrow is turned 180 degrees when retrieveAppLang returns 1 and reset to 0
            // otherwise.
            if (userSession.retrieveAppLang() == 1)
                holder.ivArrow.setRotation(180);
            else
                holder.ivArrow.setRotation(0);

            // A new listener is set on every bind and replaces the one a recycled view had, so the
            // captured position always matches the row shown. getItemAtPosition returns this
            // adapter's entity at that position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FinancialRecordEntity financialRecordEntity = (FinancialRecordEntity) listViewAbsences.getItemAtPosition(position);
                    Intent intent = new Intent(SemesterActivity.this, FinancialActivity.class);
                    // These extra keys match the ones FinancialCreditDetailsActivity reads, so the
                    // record and the services bean can be handed on again.
                    intent.putExtra("FINANCIAL_RECORD_ENTITY", financialRecordEntity);
                    intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                    startActivity(intent);
                    // Fade animations replace the default transition into the started activity.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });

            return convertView;
        }

        /**
         * Holds the row's views so that findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            TextView tvSemester, tvBalance, tvStatus, tvStatusTitle, tvMajor, tvBalanceTitle, tvMajorTitle, tvHours, tvHoursTitle;
            CheckBox cbPrivateStudy;
            TextView tvPrivateStudyTitle;
            View rlHolder;
            ImageView ivArrow;
        }
    }

}
