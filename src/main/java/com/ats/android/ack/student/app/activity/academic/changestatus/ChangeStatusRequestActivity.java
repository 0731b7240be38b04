/*
 * Screen where a student requests a change of status for the current semester. On creation it
 * fetches the student's existing change-status orders. If any exist, they are listed and the
 * request form is hidden. If none exist, a chain runs: fetch the terms text, then validate whether
 * the student may request, and show the save button only when allowed. Saving asks for
 * confirmation, submits the order and, on success, fetches the orders again so the new request
 * replaces the form. Every call reads student, semester and locale data from the same UserSession
 * login data.
 */
package com.ats.android.ack.student.app.activity.academic.changestatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.changestatus.GetStudentChangeStatusOrderEntity;
import com.ats.android.ack.student.app.entity.academic.changestatus.InsretChangeStatusEntity;
import com.ats.android.ack.student.app.entity.academic.changestatus.ValidateStudentChangeStatusEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class ChangeStatusRequestActivity extends BaseActivityNew {

    private ListView listViewAbsences;
    private AbsenceAdapter adapter;

    private Button buttonCalculate;

    private Button buttonSave;

    private EditText editTextHoursCount;

    private TextView TextViewTotalFees;
    private TextView TextViewMessage;

    private FrameLayout frameLayout;

    private LinearLayout LinearChangeStatus;
    private LinearLayout ViewChangeStatus;
    private UserSession userPref;

    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        // The starting intent must carry extras holding a UserServicesBean under this key. When it
        // carries no extras, getExtras() returns null and this line throws.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");

        // The findViewById calls below look up views from change_status_layout, so they must run
        // after this call has placed that layout.
        frameLayout = showFramelayoutFromUserServise(this,R.layout.change_status_layout,userServicesBean);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        editTextHoursCount = (EditText) findViewById(R.id.editTextHoursCount);
        buttonCalculate = (Button) findViewById(R.id.buttonCalculate);
        TextViewTotalFees = (TextView) findViewById(R.id.TextViewTotalFees);

        LinearChangeStatus = (LinearLayout) findViewById(R.id.LinearChangeStatus);
        ViewChangeStatus = (LinearLayout) findViewById(R.id.ViewChangeStatus);
        TextViewMessage = (TextView) findViewById(R.id.TextViewMessage);

        buttonSave = (Button) findViewById(R.id.buttonSave);
        // The numeric language setting is sent as text, for example 1 becomes "1".
        String lang = userPref.retrieveAppLang() + "";

        // This starts the whole screen flow, which continues in
        // GetStudentChangeStatusOrderHandlerListener.
        ApiHandlerNew.getInstance(this).getStudentChangeStatusOrder(lang,
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new GetStudentChangeStatusOrderHandlerListener());

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertChangeStatus();
            }
        });

    }

    /**
     * Nothing is sent until the user confirms the dialog. Cancel only closes it, with no request
     * made.
     */
    void insertChangeStatus() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.confirm_request)).
                setContentText(getResources().getString(R.string.msg_change_status_request)).
                setConfirmText(getResources().getString(R.string.yes)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // This loading dialog is dismissed by InsertChangeStstusHandlerListener on both
                // success and failure.
                showLoadingDialog();
                ApiHandlerNew.getInstance(ChangeStatusRequestActivity.this).insertStudentChangeStudentOrder(
                        userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                        userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                        userPref.retrieveLoginData().getStudentSessionBean().getStatusCode(),
                        userPref.retrieveLoginData().getStudentSessionBean().getFacultyNo(),
                        userPref.retrieveLoginData().getStudentSessionBean().getDeptNo(),
                        userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new InsertChangeStstusHandlerListener());

            }
        }).showCancelButton(true).setCancelText(getResources().getString(R.string.cancel)).show();
    }


    /**
     * Second step of the path taken when the student has no orders. It shows the returned terms
     * text in TextViewMessage and only then asks the server whether a request is allowed.
     */
    private class GetTermsAndCondetionsHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String responseBody) {

            // The terms stay visible if validation allows the request; otherwise
            // ValidateStudentChangeStatusOrderHandlerListener overwrites them.
            TextViewMessage.setText(responseBody);

            ApiHandlerNew.getInstance(ChangeStatusRequestActivity.this).validateStudentChangeStatusOrder(
                    userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                    userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                    userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new ValidateStudentChangeStatusOrderHandlerListener());

        }

        @Override
        public void onFail(Exception exception) {

            dismissLoadingDialog();
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }


    /**
     * Last step of the no-orders chain and the only place that dismisses the loading dialog on
     * that path.
     */
    private class ValidateStudentChangeStatusOrderHandlerListener implements ApiHandlerListener<ValidateStudentChangeStatusEntity> {
        @Override
        public void onSuccess(ValidateStudentChangeStatusEntity entity) {
            dismissLoadingDialog();

            if (entity.isAllowed()) {
                buttonSave.setVisibility(View.VISIBLE);
            } else {
                TextViewMessage.setText(entity.getMsg());
                // INVISIBLE hides the button but keeps its space in the layout, so the form does
                // not shift.
                buttonSave.setVisibility(View.INVISIBLE);
            }


        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Handles the order list both on first load and after a successful insert. A non-empty list
     * swaps the form for the list. An empty list shows the form and starts the terms-then-validate
     * chain. A null list would throw at size().
     */
    private class GetStudentChangeStatusOrderHandlerListener implements ApiHandlerListener<List<GetStudentChangeStatusOrderEntity>> {
        @Override
        public void onSuccess(List<GetStudentChangeStatusOrderEntity> changeStatusList) {

            if (changeStatusList.size() > 0) {
                dismissLoadingDialog();

                LinearChangeStatus.setVisibility(View.GONE);
                ViewChangeStatus.setVisibility(View.VISIBLE);

                // A new adapter is built on every load, so the list always shows the latest
                // response.
                adapter = new AbsenceAdapter(ChangeStatusRequestActivity.this, changeStatusList);
                listViewAbsences.setAdapter(adapter);
            } else {
                LinearChangeStatus.setVisibility(View.VISIBLE);
                ViewChangeStatus.setVisibility(View.GONE);
                // The loading dialog is left showing here; the validate step dismisses it when the
                // chain ends.
                ApiHandlerNew.getInstance(ChangeStatusRequestActivity.this).getChangeStatusTermsAndConditions(
                        userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),
                        new GetTermsAndCondetionsHandlerListener());
            }


        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Reports the insert result to the user. When the result is unsuccessful, the form stays as it
     * is.
     */
    private class InsertChangeStstusHandlerListener implements ApiHandlerListener<InsretChangeStatusEntity> {
        @Override
        public void onSuccess(InsretChangeStatusEntity insretChangeStatusEntity) {
            dismissLoadingDialog();

            if (insretChangeStatusEntity.isSuccessOperation()) {
                showMessage(insretChangeStatusEntity.getMsg(), userPref.retrieveAppLang());
                // The dialog is shown again for the refresh call. The list branch or any failure
                // of that call dismisses it.
                showLoadingDialog();

                ApiHandlerNew.getInstance(ChangeStatusRequestActivity.this).getStudentChangeStatusOrder("" + userPref.retrieveAppLang(),
                        userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                        userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                        userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new GetStudentChangeStatusOrderHandlerListener());

            } else {
                showMessage(insretChangeStatusEntity.getMsg(), userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }


    /**
     * Shows one row per change-status order, with the student's current status, the requested
     * status and the request state.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<GetStudentChangeStatusOrderEntity> mAbsencesList;


        private Context mContext;

        public AbsenceAdapter(Context context, List<GetStudentChangeStatusOrderEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, since the entities supply no id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            GetStudentChangeStatusOrderEntity entity = mAbsencesList.get(position);

            // Rows are inflated only when there is no view to recycle; recycled rows reuse the
            // cached holder instead of searching for views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_change_status_layout, null);
                holder = new ViewHolder();

                holder.textViewOldStatus = (TextView) convertView.findViewById(R.id.textViewOldStatus);
                holder.textViewNewStatus = (TextView) convertView.findViewById(R.id.textViewNewStatus);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);

                // Cache the holder for future use.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The old status comes from the session's current student status, not from the order,
            // so every row shows the same value.
            holder.textViewOldStatus.setText(userPref.retrieveLoginData().getStudentSessionBean().getStatusDesc());
            holder.textViewNewStatus.setText(entity.getNewStatusDesc());
            holder.textViewStatus.setText(entity.getRequestStatus());
            return convertView;
        }

        class ViewHolder {
            TextView textViewOldStatus;
            TextView textViewNewStatus;
            TextView textViewStatus;
        }
    }

}
