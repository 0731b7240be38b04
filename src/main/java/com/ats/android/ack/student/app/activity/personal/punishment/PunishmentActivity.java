/*
 * Lists the student's disciplinary punishments. onCreate places the absences layout in the frame
 * from the base activity, shows a loading dialog and requests the punishments through
 * ApiHandlerNew. The request passes the app language, the session's primary language and current
 * locale, and the logged-in user id, all read from UserSession. AbsenceHndlerListener receives the
 * result: both of its callbacks dismiss the dialog first. On success it binds a non-empty list to
 * AbsenceAdapter or shows a no-data message, and on failure it shows the exception's message. The
 * adapter renders each entity into a six-field row.
 */
package com.ats.android.ack.student.app.activity.personal.punishment;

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
import com.ats.android.ack.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class PunishmentActivity extends BaseActivityNew {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private View sideLine;
    private ListView listViewAbsences;
    /**
     * Stays null until a successful response with at least one punishment arrives.
     */
    private AbsenceAdapter adapter;
    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);
        // Shown before the request starts so that either callback can dismiss it, whatever the
        // outcome.
        showLoadingDialog();
        // Login data is read from the session three times here, so a stored login is a
        // precondition for opening this screen.
        ApiHandlerNew.getInstance(this).getStudentPunishes("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getLoginBean().getUserId(), userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new AbsenceHndlerListener());
    }

    class AbsenceAdapter extends BaseAdapter {

        private List<PunishmentsEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<PunishmentsEntity> mList) {
            this.mAbsencesList = mList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // The side line becomes visible once there is at least one punishment, and nothing in
            // this file hides it again.
            if (mAbsencesList.size() > 0) {
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PunishmentsEntity data = mAbsencesList.get(position);
            ViewHolder viewHolder;

            // Only a newly inflated row is searched for its six text views; a recycled row returns
            // them from its tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_punishment, null);
                viewHolder = new ViewHolder();

                viewHolder.textViewPunishmentDescription = (TextView) convertView.findViewById(R.id.textViewPunishmentDescription);
                viewHolder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
                viewHolder.textViewPunishmentDate = (TextView) convertView.findViewById(R.id.textViewPunishmentDate);
                viewHolder.textViewPunishmentPenalty = (TextView) convertView.findViewById(R.id.textViewPunishmentPenalty);
                viewHolder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                viewHolder.textViewActivationDate = (TextView) convertView.findViewById(R.id.textViewActivationDate);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

                // Every field is set on each call, recycled or not, so a reused row never keeps
                // text from the item it showed before.
                viewHolder.textViewPunishmentDescription.setText(data.getViolationdesc());
                viewHolder.textViewSemester.setText(data.getSemester());
                viewHolder.textViewPunishmentDate.setText(data.getIncDate());
                viewHolder.textViewPunishmentPenalty.setText(data.getPenalty());
                viewHolder.textViewStatus.setText(data.getStatus());
                viewHolder.textViewActivationDate.setText(data.getActivationDate());

            return convertView;
        }

        class ViewHolder {
            TextView textViewPunishmentDescription;
            TextView textViewSemester;
            TextView textViewPunishmentDate;
            TextView textViewPunishmentPenalty;
            TextView textViewStatus;
            TextView textViewActivationDate;
        }
    }


    private class AbsenceHndlerListener implements ApiHandlerListener<List<PunishmentsEntity>> {

        @Override
        public void onSuccess(List<PunishmentsEntity> dataList) {
            dismissLoadingDialog();

            // An empty list is reported as no data instead of being shown as an empty list.
            if (dataList.size() > 0) {
                adapter = new AbsenceAdapter(PunishmentActivity.this, dataList);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // The exception's message goes straight to the user, shown in the stored app language.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

}
