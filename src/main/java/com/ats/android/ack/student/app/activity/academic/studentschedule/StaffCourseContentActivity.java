/*
 * Shows the content items published for one scheduled course section, and lets the student open
 * each item's attachment in an outside app. onCreate reads the schedule entry, semester id and
 * service bean from the launching intent's extras, builds the screen, shows a loading dialog and
 * sends the content request. AbsenceHndlerListener dismisses the dialog and either binds the rows
 * through TimeTableAdapter or shows a message. The adapter shows the side line once it reports a
 * non-empty count, and every row takes its course name from the activity's schedule entry.
 * StudentScheduleActivity opens this screen from a row's attachment icon.
 */
package com.ats.android.ack.student.app.activity.academic.studentschedule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.studentschedule.StaffCourseContentEntity;
import com.ats.android.ack.student.app.entity.academic.studentschedule.StudentScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class StaffCourseContentActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private View sideLine;
    /**
     * Semester id from the SELECTED_SEMESTER extra, sent as the first argument of the content
     * request.
     */
    private String selectedSemester;
    private ListView listViewAbsences;
    /**
     * Schedule entry from the launching intent: it supplies section, course number, activity code
     * and edition to the request, and the course name shown on every row.
     */
    private StudentScheduleEntity studentScheduleEntity;
    private TimeTableAdapter adapter;
    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(StaffCourseContentActivity.this);

        // Expects the STUDENT_SCHEDULE_ENTITY, SELECTED_SEMESTER and USER_SERVICES_BEAN extras
        // that StudentScheduleActivity puts on its intent.
        Bundle extras = getIntent().getExtras();
        studentScheduleEntity = (StudentScheduleEntity) extras.getSerializable("STUDENT_SCHEDULE_ENTITY");
        selectedSemester = extras.getString("SELECTED_SEMESTER");
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");

        // The list and side line looked up next belong to this layout, so those lookups must
        // follow this call.
        frameLayout = showFramelayoutFromUserServise(StaffCourseContentActivity.this, R.layout.absences, userServicesBean);

        listViewAbsences = findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        // Both callbacks of AbsenceHndlerListener dismiss this dialog, whether the request
        // succeeds or fails.
        showLoadingDialog();
        // The app language is turned into a string by joining it to an empty string, while the
        // session's primary language is passed as returned.
        ApiHandlerNew.getInstance(StaffCourseContentActivity.this).getAllStaffCourseContents(selectedSemester, studentScheduleEntity.getSection(), studentScheduleEntity.getCourseNo(), studentScheduleEntity.getActivityCode(), studentScheduleEntity.getCourseEdition(), "" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), new AbsenceHndlerListener());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sideLine.setVisibility(View.GONE);
    }


    /**
     * Receives the content list on success, or the exception on failure.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<StaffCourseContentEntity>> {
        @Override
        public void onSuccess(List<StaffCourseContentEntity> result) {
            dismissLoadingDialog();
            // An empty result sets no adapter, so the list and the side line keep their state and
            // only the no-data message appears.
            if (result.size() > 0) {
                adapter = new TimeTableAdapter(StaffCourseContentActivity.this, result);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // The user sees the exception's own message text.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


    /**
     * Adapter over the fetched content list; it stores the list reference it is given.
     */
    class TimeTableAdapter extends BaseAdapter {

        private Context mContext;
        private List<StaffCourseContentEntity> mAbsencesList;

        public TimeTableAdapter(Context context, List<StaffCourseContentEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }


        @Override
        public int getCount() {
            // getCount has a side effect: the list calls it while laying out, so a non-empty list
            // turns the side line on. It never turns the line off.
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            final StaffCourseContentEntity data = mAbsencesList.get(position);
            ViewHolder holder;

            // A new row inflates the cell and caches its views in a ViewHolder tag; a recycled row
            // reuses that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_staff_course_content_layout, null);
                holder = new ViewHolder();

                holder.textViewCourseName = convertView.findViewById(R.id.textViewCourseName);
                holder.textViewSection = convertView.findViewById(R.id.textViewSection);
                holder.textViewDescription = convertView.findViewById(R.id.textViewDescription);
                holder.textViewEntryDate = convertView.findViewById(R.id.textViewEntryDate);
                holder.textViewContentName = convertView.findViewById(R.id.textViewContentName);
                holder.buttonViewAttachment = convertView.findViewById(R.id.buttonViewAttachment);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A value equal to the text "null" is shown as blank. Because equals is called on the
            // value, each getter must return a non-null string.
            holder.textViewCourseName.setText(!studentScheduleEntity.getCourseName().equals("null") ? studentScheduleEntity.getCourseName() : "");
            holder.textViewSection.setText(!data.getCourseSection().equals("null") ? data.getCourseSection() : "");
            holder.textViewDescription.setText(!data.getContentTypeDesc().equals("null") ? data.getContentTypeDesc() : "");
            holder.textViewEntryDate.setText(!data.getEntryDate().equals("null") ? data.getEntryDate() : "");
            holder.textViewContentName.setText(!data.getContentName().equals("null") ? data.getContentName() : "");


            // The listener is set again on every bind, and it captures this call's data. A
            // recycled row therefore opens its current item, not the one it showed before.
            holder.buttonViewAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's content id goes into the contentId query parameter, and
                    // ACTION_VIEW hands the URI to whatever app handles it.
                    Uri uri = Uri.parse("https://portal.example/faces/DownloadContent?contentId=" + data.getContentId());

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });


            return convertView;
        }

        /**
         * Holds the cell's views so they are looked up once per inflated row.
         */
        class ViewHolder {

            TextView textViewCourseName;
            TextView textViewSection;
            TextView textViewDescription;
            TextView textViewEntryDate;
            TextView textViewContentName;
            Button buttonViewAttachment;

        }
    }

}
