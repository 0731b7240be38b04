/*
 * Lists pending major-change requests of students for the faculty and department chosen in the
 * hosting MainConfirmRequestActivity, and lets the staff member approve or reject each one.
 * refreshAdapter fetches the requests by request type, instructor, language, faculty, department
 * and current semester, and the listener either fills the list or swaps it for an error text.
 * Approve and reject both ask for confirmation in a dialog, then post the request entity together
 * with staff and session data. A successful answer shows the server's message and runs
 * refreshAdapter again so that handled requests can drop out.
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

public class MajorChangeRequestFragment extends Fragment {

    private ListView listViewAbsences;
    private UserSession userPref;
    /**
     * Host activity, cast once; the fragment only works inside MainConfirmRequestActivity, since
     * any other host makes the cast throw.
     */
    private MainConfirmRequestActivity activity;
    private AbsenceAdapter adapter;
    private TextView textViewErrorMessage;
    /**
     * Divider shown next to the list; the adapter turns it visible once there are rows, and the
     * empty case hides it.
     */
    private View sideLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainConfirmRequestActivity) getActivity();
        userPref = new UserSession(activity);
        View view = inflater.inflate(R.layout.major_transaction_layout,container,false);

        listViewAbsences = view.findViewById(R.id.listViewAbsences);
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage);
        sideLine = view.findViewById(R.id.sideLine);
        // The first load is started while the view is being created; the views its listener
        // updates are already assigned above.
        refreshAdapter();

        return view;
    }

    public void refreshAdapter(){
        // The faculty number and department value are read from the host activity at call time;
        // the request type is the major-change constant sent as text.
        ApiStaffHandler.getInstance(activity).getStudentRequestByType(""+ Constant.CONFIRM_REQUEST_TYPE.MAJOR_CHANGE.requestType, userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(),""+userPref.retrieveAppLang(), activity.getFacultyNo(), activity.getUserDepartmentEntity().getValue(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),new AbsenceHndlerListener());
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentRequestByTypeEntity>> {

        @Override
        public void onSuccess(List<StudentRequestByTypeEntity> responseList) {
            // A non-empty answer replaces the adapter; an empty one leaves any earlier adapter in
            // place but hides the list and divider and shows the error text instead.
            if (responseList.size()>0){
                adapter = new AbsenceAdapter(getActivity(),responseList);
                listViewAbsences.setAdapter(adapter);
            }else {
                listViewAbsences.setVisibility(View.GONE);
                sideLine.setVisibility(View.GONE);
                textViewErrorMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(final Exception e) {
            // Failures are only reported through the host activity's message sheet; the list keeps
            // whatever it showed before.
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


    class AbsenceAdapter extends BaseAdapter {

        private Context mContext;
        private List<StudentRequestByTypeEntity> mAbsencesList;

        public AbsenceAdapter(Context context,List<StudentRequestByTypeEntity> listOfAbsences){
            this.mAbsencesList = listOfAbsences;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Runs each time the list asks for the count, so the divider becomes visible as soon
            // as a non-empty adapter is attached.
            if (mAbsencesList.size()>0)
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder ;
            // Captured per row so the click listeners below act on the request at this position;
            // the listeners are set again on every bind, replacing those left by the recycled
            // row's previous request.
            StudentRequestByTypeEntity data = mAbsencesList.get(i);
            if (convertView == null){
                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                convertView = layoutInflater.inflate(R.layout.cell_confirm_request_layout,null);
                holder = new ViewHolder();

                holder.textViewStudentId = convertView.findViewById(R.id.textViewStudentId);
                holder.textViewStudentName = convertView.findViewById(R.id.textViewStudentName);
                holder.textViewOldStatus = convertView.findViewById(R.id.textViewOldStatus);
                holder.textViewNewStatus = convertView.findViewById(R.id.textViewNewStatus);
                holder.btnConfirm = convertView.findViewById(R.id.btnConfirm);
                holder.btnReject = convertView.findViewById(R.id.btnReject);


                convertView.setTag(holder);

            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each field equal to the text "null" is shown blank; a real null would make equals
            // throw.
            holder.textViewStudentId.setText(!data.getStudentId().equals("null") ? data.getStudentId() : "");
            holder.textViewStudentName.setText(!data.getStudentName().equals("null") ? data.getStudentName() : "");
            holder.textViewOldStatus.setText(!data.getOldStatusDesc().equals("null") ? data.getOldStatusDesc() : "");
            holder.textViewNewStatus.setText(!data.getNewStatusDesc().equals("null") ? data.getNewStatusDesc() : "");


            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The approval is sent only after the user taps yes; tapping no just closes
                    // the dialog.
                    new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.confirm_request))
                            .setContentText(getResources().getString(R.string.msg_change_status_request))
                            .setConfirmText(getResources().getString(R.string.yes))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // 1 approves the request
                                    approveOrReject(1, data);
                                    sDialog.dismiss();
                                }
                            })
                            .showCancelButton(true)
                            .setCancelText(getResources().getString(R.string.no))
                            .show();
                }
            });

            holder.btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.confirm_request))
                            .setContentText(getResources().getString(R.string.msg_change_status_request))
                            .setConfirmText(getResources().getString(R.string.yes))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // 2 rejects the request
                                    approveOrReject(2, data);
                                    sDialog.dismiss();
                                }
                            })
                            .showCancelButton(true)
                            .setCancelText(getResources().getString(R.string.no))
                            .show();
                }
            });


            return convertView;
        }

        class ViewHolder {
            TextView textViewStudentId, textViewStudentName, textViewOldStatus, textViewNewStatus;
            Button btnConfirm, btnReject;
        }
    }

    /**
     * Builds the request body by string concatenation: the entity is serialized with Gson, while
     * staffId, currentLocale and semester are inserted without quotes. action is passed unchanged
     * to approveStudentRequest, as 1 for confirm or 2 for reject.
     */
    private void approveOrReject(int action, StudentRequestByTypeEntity entity) {
        String json = "{" +
                "\"requestBean\":" + new Gson().toJson(entity, new TypeToken<StudentRequestByTypeEntity>() {
        }.getType()) +
                ",\"staffId\":" + userPref.retrieveLoginData().getStaffSessionBean().getInstructorId() +
                ",\"currentLocale\":" + userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()+
                ",\"semester\":" + userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester() +
                "}";

        try {
            // Parsing the text back into a JSONObject checks that the body is valid JSON; if, for
            // example, an unquoted value is not a number or other JSON literal, the constructor
            // throws and the catch below logs the body and sends nothing.
            JSONObject jsonObject = new JSONObject(json);
            ApiStaffHandler.getInstance(activity).approveStudentRequest(jsonObject, new DoApproveOrRejectHandlerListener(), action);
            Log.d("JSONObject ", jsonObject.toString());
        } catch (Throwable tx) {
            Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
        }
    }

    private class DoApproveOrRejectHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String result) {
            // The server's text is shown as is, then the list is reloaded so the handled request
            // disappears once the server no longer returns it.
            activity.showMessage(result.toString(), userPref.retrieveAppLang());
            refreshAdapter();
        }

        @Override
        public void onFail(final Exception e) {
            // On failure the list is not reloaded, so the request stays on screen and can be tried
            // again.
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
            e.printStackTrace();
        }
    }
}
