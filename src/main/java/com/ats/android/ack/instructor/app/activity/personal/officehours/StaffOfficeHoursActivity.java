/*
 * Shows the logged-in instructor's office hours as a list of day and time rows. onCreate reads the
 * session and the intent's serialized services bean, places the absences layout in the base
 * activity's frame, opens a loading dialog and asks ApiHandlerNew for office hours using the app
 * language, the instructor id and the current semester. AbsenceHndlerListener receives the reply:
 * both callbacks dismiss the dialog, then either bind a TimeTableAdapter to the list or show a
 * message. The adapter makes the side line visible once it reports a non-empty count, and
 * onDestroy hides it again.
 */
package com.ats.android.ack.instructor.app.activity.personal.officehours;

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
import com.ats.android.ack.student.app.entity.academic.studentschedule.StaffOfficeHoursEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class StaffOfficeHoursActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private View sideLine;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private TimeTableAdapter adapter;
    private ListView listViewAbsences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session supplies the language and the login data that provide the instructor id and
        // current semester for the request below.
        userPref  = new UserSession(StaffOfficeHoursActivity.this);
        // The launching intent must carry extras, because getExtras() is dereferenced directly
        // before the value is cast to UserServicesBean.
        userServicesBean = ( UserServicesBean ) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");

        // Passes the absences layout and the localized office-hours title to the base activity's
        // helper.
        frameLayout = showFramelayout(StaffOfficeHoursActivity.this,
                R.layout.absences,
                getResources().getString(R.string.office_hours)
        );

        // Looked up only after the layout has been placed, since findViewById searches the current
        // view hierarchy.
        sideLine = findViewById(R.id.sideLine);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The dialog opened here is closed by whichever listener callback runs, success or
        // failure.
        showLoadingDialog();
        // The language int is concatenated with an empty string so it is sent as text; for example
        // a language value of 1 is sent as "1".
        ApiHandlerNew.getInstance(StaffOfficeHoursActivity.this)
                .getStaffOfficeHours(userPref.retrieveAppLang() + "",
                        userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(),
                        userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                        new AbsenceHndlerListener()
                );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the side line that getCount may have made visible.
        sideLine.setVisibility(View.GONE);
    }

    /**
     * Adapter over office-hours entries that renders each entry's day and time in one row.
     */
    class TimeTableAdapter extends BaseAdapter {

        private Context mContext;
        private List<StaffOfficeHoursEntity> mAbsencesList;

        public TimeTableAdapter(Context mContext, List<StaffOfficeHoursEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // Side effect: each time the list asks for the count and at least one entry exists,
            // the side line becomes visible; an empty list leaves it as it was.
            if (mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids only stay tied to an entry while the list
            // order is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            final StaffOfficeHoursEntity bean = mAbsencesList.get(position);

            // A row is inflated only when no recycled view is offered; the ViewHolder kept in the
            // tag spares repeated findViewById calls on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_instructor_office_hours, null);
                holder = new ViewHolder();
                holder.textViewDay = (TextView) convertView.findViewById(R.id.textViewDay);
                holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both fields are rebound on every call, so a recycled row never keeps the previous
            // entry's text.
            holder.textViewDay.setText(bean.getDay());
            holder.textViewTime.setText(bean.getTime());

            return convertView;
        }

        /**
         * Holds the two text views of one row so they are found once per inflated row.
         */
        class ViewHolder {
            TextView textViewDay,
                    textViewTime;
        }

    }


    /**
     * Listener handling the server response for the staff office hours.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<StaffOfficeHoursEntity>> {
        @Override
        public void onSuccess(List<StaffOfficeHoursEntity> absences) {
            dismissLoadingDialog();
            // With an empty list no adapter is set, so the list stays as it was and only the
            // no-data message appears in the app language.
            if (absences.size() > 0) {
                adapter = new TimeTableAdapter(StaffOfficeHoursActivity.this, absences);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(
                        getResources().getString(R.string.msg_there_is_no_data),
                        userPref.retrieveAppLang()
                );
            }

        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // The exception's own message is shown unchanged to the user.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


}
