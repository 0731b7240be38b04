/*
 * Lists a staff member's change-status requests and lets them confirm or reject each one.
 * onCreateView asks ApiStaffHandler for requests of this type. AbsenceHndlerListener then either
 * installs a new AbsenceAdapter or, for an empty result, hides the list and shows the error text.
 * Each row's buttons open a SweetAlertDialog whose yes button calls approveOrReject with action 1
 * or 2; that method wraps the row's entity and session values in a JSONObject and sends it.
 * DoApproveOrRejectHandlerListener shows the reply and calls refreshAdapter, which runs the same
 * load again.
 */
package com.ats.android.ack.instructor.app.activity.academic.confirmrequest;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.instructor.app.entity.confirmrequest.StudentRequestByTypeEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class StatusChangeRequestFragment extends Fragment {

    /**
     * Set in onCreateView. It serves as dialog context, API context, message display and source of
     * the faculty number and department.
     */
    private MainConfirmRequestActivity activity;
    /**
     * Built from the host activity; it supplies the instructor id, language, locale and semester
     * for every call below.
     */
    private UserSession userPref;
    private ListView listViewAbsences;
    private TextView textViewErrorMessage;
    /**
     * A new instance replaces it on each non-empty load; it is never updated in place.
     */
    private AbsenceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (MainConfirmRequestActivity) getActivity();
        userPref = new UserSession(activity);
        View v = inflater.inflate(R.layout.major_transaction_layout, container, false);
        listViewAbsences = v.findViewById(R.id.listViewAbsences);
        textViewErrorMessage = v.findViewById(R.id.textViewErrorMessage);
        // Loads requests of the change-status type. The type and the language are turned into
        // strings by concatenation. The faculty number is the one the host was opened with.
        ApiStaffHandler.getInstance(activity).getStudentRequestByType("" + Constant.CONFIRM_REQUEST_TYPE.CHANGE_STATUS.requestType, userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), "" + userPref.retrieveAppLang(), activity.getFacultyNo(), activity.getUserDepartmentEntity().getValue(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new AbsenceHndlerListener());
        return v;
    }

    /**
     * Reruns the same query, with the faculty number of the host activity.
     */
    public void refreshAdapter() {
        // Passes a new listener each time, so the reply again goes through
        // AbsenceHndlerListener.onSuccess, which builds a new adapter.
        ApiStaffHandler.getInstance(activity).getStudentRequestByType("" + Constant.CONFIRM_REQUEST_TYPE.CHANGE_STATUS.requestType, userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), "" + userPref.retrieveAppLang(), activity.getFacultyNo(), activity.getUserDepartmentEntity().getValue(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new AbsenceHndlerListener());
    }


    /**
     * Binds the rows of one load and keeps the given list as it is.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<StudentRequestByTypeEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<StudentRequestByTypeEntity> absencesList) {
            mAbsencesList = absencesList;
            mContext = context;
        }

        @Override
        public int getCount() {
            // Only built for non-empty results, so the count starts at one or more.
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Captured as final so the click listeners below act on the row being bound now.
            final StudentRequestByTypeEntity data = mAbsencesList.get(position);
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the root layout parameters from the XML are not
                // resolved against the ListView.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_confirm_request_layout, null);


                // set up the ViewHolder
                holder = new ViewHolder();
                holder.textViewStudentId = convertView.findViewById(R.id.textViewStudentId);
                holder.textViewStudentName = (TextView) convertView.findViewById(R.id.textViewStudentName);
                holder.textViewOldStatus = (TextView) convertView.findViewById(R.id.textViewOldStatus);
                holder.textViewNewStatus = (TextView) convertView.findViewById(R.id.textViewNewStatus);
                holder.btnConfirm = (Button) convertView.findViewById(R.id.btnConfirm);
                holder.btnReject = (Button) convertView.findViewById(R.id.btnReject);


                // store the holder with the view.
                convertView.setTag(holder);

            } else {
                // A recycled row reuses the holder stored in its tag, which skips the findViewById
                // lookups.
                holder = (ViewHolder) convertView.getTag();
            }
            // The literal text "null" is shown as an empty field; the four setText calls all
            // follow this rule.
            holder.textViewStudentId.setText((data.getStudentId().equals("null") ? "" : data.getStudentId()));
            holder.textViewStudentName.setText((data.getStudentName().equals("null") ? "" : data.getStudentName()));
            holder.textViewOldStatus.setText((data.getOldStatusDesc().equals("null") ? "" : data.getOldStatusDesc()));
            holder.textViewNewStatus.setText((data.getNewStatusDesc().equals("null") ? "" : data.getNewStatusDesc()));


            // Listeners are set on every bind, not only at inflation, so a recycled row's buttons
            // refer to the row now shown.
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.confirm_request))
                            .setContentText(getResources().getString(R.string.msg_change_status_request))
                            .setConfirmText(getResources().getString(R.string.yes))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Confirm sends action 1. The request is asynchronous, and its
                                    // result arrives later in DoApproveOrRejectHandlerListener.
                                    approveOrReject(1, data);
                                    sDialog.dismiss();
                                }
                            })
                            .showCancelButton(true)
                            .setCancelText(getResources().getString(R.string.no));
                    // Cancel just closes the dialog and sends nothing.
                    sDialog.show();
                }
            });

            // Reject works like confirm but sends action 2, and its dialog uses the same title and
            // content resources.
            holder.btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.confirm_request))
                            .setContentText(getResources().getString(R.string.msg_change_status_request))
                            .setContentText(getResources().getString(R.string.msg_change_status_request))
                            .setConfirmText(getResources().getString(R.string.yes))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    approveOrReject(2, data);
                                    sDialog.dismiss();
                                }
                            })
                            .showCancelButton(true)
                            .setCancelText(getResources().getString(R.string.no));
                    sDialog.show();
                }
            });

            return convertView;
        }

        // "view holder" that holds references to each subview
        class ViewHolder {
            TextView textViewStudentId, textViewStudentName, textViewOldStatus, textViewNewStatus;
            Button btnConfirm, btnReject;
        }

    }


    /**
     * Receives the result of both onCreateView and refreshAdapter.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentRequestByTypeEntity>> {
        @Override
        public void onSuccess(List<StudentRequestByTypeEntity> result) {
            if (result.size() > 0) {
                adapter = new AbsenceAdapter(getActivity(), result);
                listViewAbsences.setAdapter(adapter);
            } else {
                // An empty result hides the list and reveals the error text instead of setting an
                // adapter.
                listViewAbsences.setVisibility(View.GONE);
                textViewErrorMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(Exception e) {
            // On failure the host shows the exception message and the list stays as it was.
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


    private void approveOrReject(int action, StudentRequestByTypeEntity resent) {
        // The explicit TypeToken makes Gson serialize the row with the entity's declared type.
        String requestBean = new Gson().toJson(
                resent,
                new TypeToken<StudentRequestByTypeEntity>() {
                }.getType());

        // The payload is built by concatenation. requestBean is embedded as JSON and the other
        // three values are inserted unquoted. For example, staff id 12 and semester 3 give
        // ..."staffId":12,...,"semester":3}.
        String input = "{\"requestBean\":" + requestBean
                + ",\"staffId\":" + userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()
                + ",\"currentLocale\":" + userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()
                + ",\"semester\":" + userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()
                + "}";

        // A parse failure, or a throw from the call, is only logged along with the full input
        // text; the user sees nothing.
        try {
            JSONObject jsonObject = new JSONObject(input);

            // The action value (1 or 2 from the buttons) is passed through unchanged.
            ApiStaffHandler.getInstance(activity).approveStudentRequest(jsonObject, new DoApproveOrRejectHandlerListener(), action);
            Log.d("JSONObject ", jsonObject.toString());
        } catch (Throwable t) {
            Log.e("JSONObject ", "Could not parse malformed JSON: \"" + input + "\"");
        }

    }

    private class DoApproveOrRejectHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String result) {
            activity.showMessage(result.toString(), userPref.retrieveAppLang());
            // After showing the reply text, the list is reloaded so it reflects the decision.
            refreshAdapter();
        }

        @Override
        public void onFail(Exception e) {
            // On failure nothing is reloaded; the message is shown and the stack trace printed.
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
            e.printStackTrace();
        }
    }

}
