/*
 * Shows the content entries of one course section picked from the staff schedule. onCreate reads
 * the schedule row, semester id and services bean from the launching intent, adds the absences
 * layout through the base activity, shows a loading dialog and asks ApiHandlerNew for that
 * section's contents. AbsenceHndlerListener closes the dialog and either hands the result to
 * TimeTableAdapter or shows a message. Each row's button opens the content's download address with
 * a view intent built from the row's content id.
 */
package com.ats.android.ack.instructor.app.activity.academic.staffschedule;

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
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class StaffCourseContentActivity extends BaseActivityNew {

    private View sideLine;
    private UserSession userPref;
    private ListView listViewAbsences;
    private TimeTableAdapter adapter;
    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;
    private StaffScheduleEntity staffScheduleEntity;
    private String selectedSemester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(StaffCourseContentActivity.this);

        // The launching intent must carry all three extras read here; StaffScheduleActivity puts
        // them under these same keys.
        Bundle args = getIntent().getExtras();
        staffScheduleEntity = (StaffScheduleEntity) args.getSerializable("STAFF_SCHEDULE_ENTITY");
        selectedSemester = args.getString("SELECTED_SEMESTER");
        userServicesBean = (UserServicesBean) args.getSerializable("USER_SERVICES_BEAN");

        // The view lookups come after this call, which adds the absences layout to the activity.
        frameLayout = showFramelayoutFromUserServise(StaffCourseContentActivity.this, R.layout.absences, userServicesBean);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = (View) findViewById(R.id.sideLine);

        // Both listener callbacks dismiss this dialog, so it stays up until the request finishes
        // either way.
        showLoadingDialog();
        // The section, course number, activity code and edition all come from the chosen schedule
        // row. The app language is turned into a string by concatenating it with an empty string,
        // and the primary language comes from the stored login session.
        ApiHandlerNew.getInstance(StaffCourseContentActivity.this).getAllStaffCourseContents(selectedSemester,
                staffScheduleEntity.getSection(), staffScheduleEntity.getCourseNo(), staffScheduleEntity.getActivityCode(),
                staffScheduleEntity.getCourseEdition(), "" + userPref.retrieveAppLang(),
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), new AbsenceHndlerListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the side line shown by the adapter once rows were present.
        sideLine.setVisibility(View.GONE);
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<StaffCourseContentEntity>>
    {
        @Override
        public void onSuccess(List<StaffCourseContentEntity> data)
        {
            dismissLoadingDialog();
            // On an empty result no adapter is set, so the list stays as it was and only the
            // no-data message appears.
            if (data.size() > 0) {
                adapter = new TimeTableAdapter(StaffCourseContentActivity.this, data);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception exception)
        {
            dismissLoadingDialog();
            showMessage(exception.getMessage(),userPref.retrieveAppLang());
        }
    }

    class TimeTableAdapter extends BaseAdapter
    {
        private List<StaffCourseContentEntity> mAbsencesList;
        private Context mContext;

        public TimeTableAdapter(Context context, List<StaffCourseContentEntity> list)
        {
            mAbsencesList = list;
            mContext = context;
        }

        @Override
        public int getCount()
        {
            // The ListView calls getCount when the adapter is set, so the side line becomes
            // visible as soon as there is at least one row.
            if (mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);

            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Rows have no ids of their own, so the position serves as the id.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup)
        {
            final StaffCourseContentEntity data = mAbsencesList.get(position);
            TimeTableAdapter.ViewHolder holder = null;
            // A row view is inflated once and its holder kept in the tag; recycled views reuse the
            // holder and skip the lookups.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_staff_course_content_layout, null);
                holder = new TimeTableAdapter.ViewHolder();

                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
                holder.textViewEntryDate = (TextView) view.findViewById(R.id.textViewEntryDate);
                holder.textViewContentName = (TextView) view.findViewById(R.id.textViewContentName);
                holder.buttonViewAttachment = (Button) view.findViewById(R.id.buttonViewAttachment);

                view.setTag(holder);
            } else {
                holder = (TimeTableAdapter.ViewHolder) view.getTag();
            }

            // The course name comes from the schedule row passed in, so every row shows the same
            // name. A field whose text is the literal word "null" is shown as empty, e.g. a
            // section of "null" displays "".
            holder.textViewCourseName.setText(staffScheduleEntity.getCourseName().equals("null") ? "" : staffScheduleEntity.getCourseName());
            holder.textViewSection.setText(data.getCourseSection().equals("null") ? "" : data.getCourseSection());
            holder.textViewDescription.setText(data.getContentTypeDesc().equals("null") ? "" : data.getContentTypeDesc());
            holder.textViewEntryDate.setText(data.getEntryDate().equals("null") ? "" : data.getEntryDate());
            holder.textViewContentName.setText(data.getContentName().equals("null") ? "" : data.getContentName());

            // The click listener is set on every bind, so a recycled view opens the content of the
            // row it now shows rather than the one it was inflated for.
            holder.buttonViewAttachment.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The content id is appended as the query value, e.g. id 42 ends the address
                    // with contentId=42.
                    Uri uri = Uri.parse("https://portal.college.example/faces/DownloadContent?contentId="+data.getContentId());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            return view;
        }

        class ViewHolder
        {
            TextView textViewCourseName;
            TextView textViewSection;
            TextView textViewDescription;
            TextView textViewEntryDate;
            TextView textViewContentName;
            Button buttonViewAttachment;
        }
    }
}
