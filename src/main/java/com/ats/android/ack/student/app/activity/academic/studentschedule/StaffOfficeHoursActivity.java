/*
 * Lists the office hours of the instructor of one scheduled course for one semester. onCreate
 * reads the schedule entry, service bean and semester id from the intent, shows a loading dialog
 * and asks for the office hours of the entry's instructor. The listener dismisses the dialog and
 * either binds rows through TimeTableAdapter or shows a no-data message. Each row shows a day and
 * time from the result, plus the instructor and course name from the activity's schedule entry,
 * which are the same on every row. StudentScheduleActivity opens this screen when a row of the
 * current semester is tapped.
 */
package com.ats.android.ack.student.app.activity.academic.studentschedule;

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
import com.ats.android.ack.student.app.entity.academic.studentschedule.StudentScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.ArrayList;
import java.util.List;

public class StaffOfficeHoursActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private View sideLine;
    private ListView listViewAbsences;
    private StudentScheduleEntity studentScheduleEntity;
    /**
     * Holds only the selected semester id, at index 0; the request reads it from there.
     */
    private List<String> listOfSemestersValues = new ArrayList<>();
    private TimeTableAdapter adapter;
    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(StaffOfficeHoursActivity.this);

        Bundle extras = getIntent().getExtras();
        studentScheduleEntity = (StudentScheduleEntity) extras.getSerializable("STUDENT_SCHEDULE_ENTITY");
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        // Reads the semester through getStringExtra with the same key, not from the extras bundle
        // above.
        listOfSemestersValues.add(0, getIntent().getStringExtra("SELECTED_SEMESTER"));

        // The screen title is the office_hours string rather than one taken from the service bean.
        // The list and side line below come from this layout.
        frameLayout = showFramelayout(StaffOfficeHoursActivity.this, R.layout.absences, getResources().getString(R.string.office_hours));

        sideLine = findViewById(R.id.sideLine);
        listViewAbsences = findViewById(R.id.listViewAbsences);

        showLoadingDialog();
        // Sends the app language as a string, the instructor id of the schedule entry and the
        // semester at index 0. AbsenceHndlerListener receives the result.
        ApiHandlerNew.getInstance(StaffOfficeHoursActivity.this).getStaffOfficeHours("" + userPref.retrieveAppLang(), studentScheduleEntity.getInstrcutorId(), listOfSemestersValues.get(0), new AbsenceHndlerListener());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sideLine.setVisibility(View.GONE);
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<StaffOfficeHoursEntity>> {
        @Override
        public void onSuccess(List<StaffOfficeHoursEntity> result) {
            dismissLoadingDialog();
            // An empty result sets no adapter, so the user only gets the no-data message.
            if (result.size() > 0) {
                adapter = new TimeTableAdapter(StaffOfficeHoursActivity.this, result);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // On failure the loading dialog is closed and the exception's message is shown.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


    /**
     * Adapter over the office-hours list; it keeps the reference it is given.
     */
    class TimeTableAdapter extends BaseAdapter {

        private Context mContext;
        private List<StaffOfficeHoursEntity> mAbsencesList;

        public TimeTableAdapter(Context context, List<StaffOfficeHoursEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }


        @Override
        public int getCount() {
            // The list calls getCount during layout, so a non-empty list turns the side line on
            // here; nothing in the adapter turns it off.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            StaffOfficeHoursEntity data = mAbsencesList.get(position);
            ViewHolder holder;

            // The cell is inflated once per new row, and its views are cached in a ViewHolder tag
            // for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_staff_office_hours, null);
                holder = new ViewHolder();

                holder.textViewDay = convertView.findViewById(R.id.textViewDay);
                holder.textViewInstructorAndCourseName = convertView.findViewById(R.id.textViewInstructorAndCourseName);
                holder.textViewTime = convertView.findViewById(R.id.textViewTime);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Day and time are set as returned, without the "null" text check used on the other
            // screens.
            holder.textViewDay.setText(data.getDay());
            holder.textViewTime.setText(data.getTime());
            // The same text for every row: instructor "A" and course "B" give "A - B".
            holder.textViewInstructorAndCourseName.setText(studentScheduleEntity.getInstructor() + " - " + studentScheduleEntity.getCourseName());

            return convertView;
        }

        class ViewHolder {

            TextView textViewDay;
            TextView textViewTime;
            TextView textViewInstructorAndCourseName;

        }
    }

}
