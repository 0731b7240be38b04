/*
 * Fetches the student's exemption and suspension entries and lists each with its start and end
 * semester. onCreate keeps the UserServicesBean from the intent, builds the frame, shows a loading
 * dialog and requests the data by app language, primary language and student id.
 * AbsenceHndlerListener dismisses the dialog and either attaches an AbsenceAdapter or shows a
 * message. A row shows its details button only when its entry has a non-empty detail list. Tapping
 * the button passes that list to showDialog, which shows it as a titled list dialog.
 */
package com.ats.android.ack.student.app.activity.academic.exemptionandsusspendedreason;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.ExemptionAndSusspendedReasonEntity.ExemptionsAndSuspendedReasonDetailsEntity;
import com.ats.android.ack.student.app.entity.academic.ExemptionAndSusspendedReasonEntity.ExemptionsAndSuspendedReasonEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class ExemptionAndSusspendedReasonActivity extends BaseActivityNew {

    private UserSession userPref;
    /**
     * Taken from the intent extras and used here only to build the frame layout.
     */
    private UserServicesBean userServicesBean;
    private AbsenceAdapter adapter;
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private View sideLine;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        userPref = new UserSession(this);
        // The launching intent must carry the bean under this key.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);
        showLoadingDialog();
        // Parameters come from the stored login data. Unlike the exam schedule request, no
        // semester is sent.
        ApiHandlerNew.getInstance(this).getStudentExemptionsAndSuspendedReason("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStudentSessionBean().getStudentId(), new AbsenceHndlerListener());

    }

    /**
     * Both callbacks dismiss the loading dialog first, so it closes whether the result is full,
     * empty or a failure.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<ExemptionsAndSuspendedReasonEntity>> {



        @Override
        public void onSuccess(List<ExemptionsAndSuspendedReasonEntity> exemptionsAndSuspendedReasonEntities) {
            dismissLoadingDialog();
            // With no entries, no adapter is set and the localized no-data text is shown.
            if (exemptionsAndSuspendedReasonEntities.size() > 0) {
                adapter = new AbsenceAdapter(ExemptionAndSusspendedReasonActivity.this, exemptionsAndSuspendedReasonEntities);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());

            }

        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // The exception's own message is shown as is, in the current app language.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());

        }
    }

    /**
     * Wraps the result list by reference and reaches back into the activity for the side line and
     * showDialog.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<ExemptionsAndSuspendedReasonEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<ExemptionsAndSuspendedReasonEntity> absencesEtntityList) {
            this.mAbsencesList = absencesEtntityList;
            this.mContext = context;

        }

        @Override
        public int getCount() {
            // The side line is shown as a side effect of the ListView asking for the count, and
            // this adapter never hides it again.
            if (mAbsencesList.size() > 0) {
                sideLine.setVisibility(View.VISIBLE);
            }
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
            // Declared final so the click listener below can capture this row's entry.
            final ExemptionsAndSuspendedReasonEntity list = mAbsencesList.get(i);
            ViewHolder viewHolder = null;
            // A new row is inflated only when no recycled view is offered. Its views are looked up
            // once and cached in the tag's ViewHolder.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_exemptions_susspended_reason_layout, null);
                viewHolder = new ViewHolder();
                //initiate cell views
                viewHolder.textViewExemption = (TextView) view.findViewById(R.id.textViewExemption);
                viewHolder.textViewStartSemester = (TextView) view.findViewById(R.id.textViewStartSemester);
                viewHolder.textViewEndSemester = (TextView) view.findViewById(R.id.textViewEndSemester);
                viewHolder.buttonDetails = (Button) view.findViewById(R.id.buttonDetails);
                view.setTag(viewHolder);

            }
            //render all views (List and Cell)
            viewHolder = (ViewHolder) view.getTag();

            // A description equal to the literal text "null" is shown blank. All three texts are
            // set on every bind, so a recycled row keeps none of its earlier item's text.
            viewHolder.textViewExemption.setText(!list.getExcemptionDesc().equals("null") ? list.getExcemptionDesc() : "");
            viewHolder.textViewStartSemester.setText(!list.getStartSemesterDesc().equals("null") ? list.getStartSemesterDesc() : "");
            viewHolder.textViewEndSemester.setText(!list.getEndSemesterDesc().equals("null") ? list.getEndSemesterDesc() : "");

            // Visibility is set on both branches because a recycled row carries the button state
            // of its previous entry. For example, a row reused from an entry with two details
            // would otherwise keep the button for an entry with none.
            if (list.getList().size() > 0) {
                viewHolder.buttonDetails.setVisibility(View.VISIBLE);
            }else{
                viewHolder.buttonDetails.setVisibility(View.GONE);
            }

            // A fresh listener replaces the previous one on every bind, so a tap always opens the
            // details of the entry the row now shows.
            viewHolder.buttonDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(list.getList());
                }
            });

            return view;
        }

        /**
         * Caches a row's three TextViews and its details button so findViewById runs only when a
         * row is inflated.
         */
        class ViewHolder {
            TextView textViewExemption, textViewStartSemester, textViewEndSemester;
            Button buttonDetails;
        }

    }

    /**
     * ArrayAdapter with simple_list_item_activated_1 puts each detail entity in one text row
     * through its toString(). The dialog title is the localized suspended-reason string.
     */
    private void showDialog(List<ExemptionsAndSuspendedReasonDetailsEntity> list) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(ExemptionAndSusspendedReasonActivity.this);
        builderSingle.setTitle(getResources().getString(R.string.suspended_reason));

        final ArrayAdapter<ExemptionsAndSuspendedReasonDetailsEntity> arrayAdapter = new ArrayAdapter<ExemptionsAndSuspendedReasonDetailsEntity>(ExemptionAndSusspendedReasonActivity.this, android.R.layout.simple_list_item_activated_1,list);


        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ExemptionAndSusspendedReasonActivity.this);


                builder.show();


            }
        });
        builderSingle.show();
    }

}
