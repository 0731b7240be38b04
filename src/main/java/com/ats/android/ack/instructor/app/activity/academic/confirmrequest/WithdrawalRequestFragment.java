/*
 * Lists a staff member's withdrawal requests, with course, edition, activity and section, and lets
 * them confirm or reject each one. onCreateView asks ApiStaffHandler for requests of this type.
 * AbsenceHndlerListener installs a new AbsenceAdapter for a non-empty result, or hides the list
 * and shows the error text. In each row, a SweetAlertDialog yes button calls approveOrReject with
 * 1 for confirm or 2 for reject; that method posts the row's entity plus session values as a
 * JSONObject. DoApproveOrRejectHandlerListener shows the reply and reloads through refreshAdapter.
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

public class WithdrawalRequestFragment extends Fragment {

    /**
     * Set in onCreateView. It provides the dialog and API context, message display, faculty number
     * and department.
     */
    private MainConfirmRequestActivity activity;
    /**
     * Created from the host activity; it supplies the instructor id, app language, locale and
     * current semester.
     */
    private UserSession userPref;
    private ListView listViewAbsences;
    private TextView textViewErrorMessage;
    /**
     * Replaced with a new adapter on each non-empty load.
     */
    private AbsenceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the host is a MainConfirmRequestActivity.
        activity = (MainConfirmRequestActivity) getActivity();
        userPref = new UserSession(activity);
        View v = inflater.inflate(R.layout.major_transaction_layout, container, false);
        listViewAbsences = v.findViewById(R.id.listViewAbsences);
        textViewErrorMessage = v.findViewById(R.id.textViewErrorMessage);
        // Loads requests of the withdrawal type. The type and the app language are sent as strings
        // built by concatenation. The faculty number is the one the host was opened with.
        ApiStaffHandler.getInstance(activity).getStudentRequestByType("" + Constant.CONFIRM_REQUEST_TYPE.WITHDRAWAL_REQUEST.requestType, userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), "" + userPref.retrieveAppLang(), activity.getFacultyNo(), activity.getUserDepartmentEntity().getValue(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new AbsenceHndlerListener());
        return v;
    }

    /**
     * Repeats the load after a decision, with the faculty number of the host activity.
     */
    public void refreshAdapter() {
        // Uses a new AbsenceHndlerListener, so the result replaces the adapter again.
        ApiStaffHandler.getInstance(activity).getStudentRequestByType("" + Constant.CONFIRM_REQUEST_TYPE.WITHDRAWAL_REQUEST.requestType, userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), "" + userPref.retrieveAppLang(), activity.getFacultyNo(), activity.getUserDepartmentEntity().getValue(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new AbsenceHndlerListener());
    }


    /**
     * Binds one load's withdrawal rows and keeps the list it was given.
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
            // onSuccess creates this adapter only for non-empty results, so the count is at least
            // one.
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so the same request can get a different id after a
            // reload.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Held as final so both button listeners refer to this row's entity.
            final StudentRequestByTypeEntity data = mAbsencesList.get(position);
            ViewHolder holder;
            if (convertView == null) {
                // Uses the withdrawal cell layout, which has the six text views and two buttons
                // looked up below.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_withdrawal_request_layout, null);


                // set up the ViewHolder
                holder = new ViewHolder();
                holder.textViewStudentId = convertView.findViewById(R.id.textViewStudentId);
                holder.textViewStudentName = (TextView) convertView.findViewById(R.id.textViewStudentName);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseEdition = (TextView) convertView.findViewById(R.id.textViewCourseEdition);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.btnConfirm = (Button) convertView.findViewById(R.id.btnConfirm);
                holder.btnReject = (Button) convertView.findViewById(R.id.btnReject);


                // store the holder with the view.
                convertView.setTag(holder);

            } else {
                // Recycled views bring their holder in the tag, so no lookups are repeated.
                holder = (ViewHolder) convertView.getTag();
            }
            // The literal text "null" from the entity is shown as an empty string; all six fields
            // follow this rule.
            holder.textViewStudentId.setText((data.getStudentId().equals("null") ? "" : data.getStudentId()));
            holder.textViewStudentName.setText((data.getStudentName().equals("null") ? "" : data.getStudentName()));
            holder.textViewCourseName.setText((data.getCourseName().equals("null") ? "" : data.getCourseName()));
            holder.textViewCourseEdition.setText((data.getCourseEdition().equals("null") ? "" : data.getCourseEdition()));
            holder.textViewActivity.setText((data.getActivityDesc().equals("null") ? "" : data.getActivityDesc()));
            holder.textViewSection.setText((data.getSection().equals("null") ? "" : data.getSection()));


            // Listeners are reattached on every bind, so recycled buttons act on the row currently
            // shown.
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
                                    // Confirm sends action 1; the outcome comes back
                                    // asynchronously in DoApproveOrRejectHandlerListener.
                                    approveOrReject(1, data);
                                    sDialog.dismiss();
                                }
                            })
                            .showCancelButton(true)
                            .setCancelText(getResources().getString(R.string.no));
                    // Choosing no only closes the dialog; no request is sent.
                    sDialog.show();
                }
            });

            // Reject mirrors confirm with action 2, using the same title and content strings.
            holder.btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.confirm_request))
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
            TextView textViewStudentId, textViewStudentName, textViewCourseName, textViewCourseEdition, textViewActivity, textViewSection;
            Button btnConfirm, btnReject;
        }

    }


    /**
     * Handles results from both the first load and each refresh.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentRequestByTypeEntity>> {
        @Override
        public void onSuccess(List<StudentRequestByTypeEntity> result) {
            if (result.size() > 0) {
                adapter = new AbsenceAdapter(getActivity(), result);
                listViewAbsences.setAdapter(adapter);
            } else {
                // With no requests, the list view is hidden and the error text shown in its place.
                listViewAbsences.setVisibility(View.GONE);
                textViewErrorMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(Exception e) {
            // Shows the failure message through the host; the current list is left untouched.
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


    private void approveOrReject(int action, StudentRequestByTypeEntity resent) {
        // The row is turned into JSON with Gson, using its declared type through the TypeToken.
        String requestBean = new Gson().toJson(
                resent,
                new TypeToken<StudentRequestByTypeEntity>() {
                }.getType());

        // The entity JSON is nested under requestBean, and staffId, currentLocale and semester are
        // appended unquoted. For example, staff id 12 and semester 3 yield
        // ..."staffId":12,...,"semester":3}.
        String input = "{\"requestBean\":" + requestBean
                + ",\"staffId\":" + userPref.retrieveLoginData().getStaffSessionBean().getInstructorId()
                + ",\"currentLocale\":" + userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()
                + ",\"semester\":" + userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()
                + "}";

        // Any throwable from parsing or from the call is caught and logged with the full input; no
        // message reaches the user.
        try {
            JSONObject jsonObject = new JSONObject(input);

            // The action (1 confirm, 2 reject) is handed to the handler as given.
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
            // The list is reloaded after the reply is shown, so it reflects the decision.
            refreshAdapter();
        }

        @Override
        public void onFail(Exception e) {
            // On failure the message is shown and the stack trace printed, and no reload happens.
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
            e.printStackTrace();
        }
    }

}
