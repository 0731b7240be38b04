/*
 * Lists the individual absence records of one course handed over by AbsenceActivity, with no
 * network call. onCreate reads the services bean and the selected course from the extras. It
 * builds the same absences layout, hides the side line and binds TimeTableAdapter to the course's
 * detail list. The adapter's getCount shows the side line again when that list has entries.
 */
package com.ats.android.ack.student.app.activity.personal.absences;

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
import com.ats.android.ack.student.app.entity.personal.absences.AbsenceCourseEntity;
import com.ats.android.ack.student.app.entity.personal.absences.absenceDetailBean;

import java.util.List;

public class AbsenceDetailsActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private ListView listViewAbsences;
    private  View sideLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        Bundle getData = getIntent().getExtras();
        UserServicesBean userServicesBean = (UserServicesBean) getData.getSerializable("USER_SERVICES_BEAN");
        // This key matches the extra that AbsenceActivity puts when a course with absences is
        // tapped.
        AbsenceCourseEntity absenceCourseEntity = (AbsenceCourseEntity) getData.getSerializable("ABSENCE_COURSE_ENTITY");

        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);
        // The side line is hidden first, so it reappears only through getCount when the detail
        // list is non-empty.
        sideLine.setVisibility(View.GONE);

        // The course's own detail list is bound directly, with no empty check or message. An empty
        // list simply shows no rows.
        TimeTableAdapter adapter = new TimeTableAdapter(this, absenceCourseEntity.getListOfDetails());
        listViewAbsences.setAdapter(adapter);

    }

    class TimeTableAdapter extends BaseAdapter {

        private List<absenceDetailBean> mAbsencesList;
        private Context mContext;

        public TimeTableAdapter(Context context, List<absenceDetailBean> items) {
            this.mAbsencesList = items;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Same side effect as in the course list: any row count above zero makes the side line
            // visible.
            if(mAbsencesList.size() > 0)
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            final absenceDetailBean absenceDetailBean = mAbsencesList.get(i);
            ViewHolder holder = null;
            // Inflate and build a holder only for a fresh row; a recycled row reuses the holder
            // stored in its tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_absence_details, null);
                holder = new ViewHolder();

                holder.textViewDay = (TextView) view.findViewById(R.id.textViewDay);
                holder.textViewDate = (TextView) view.findViewById(R.id.textViewDate);
                holder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                holder.textViewIsExecused = (TextView) view.findViewById(R.id.textViewIsExecused);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.textViewDay.setText(absenceDetailBean.getDays());
            holder.textViewDate.setText(absenceDetailBean.getLectureDate());
            holder.textViewTime.setText(absenceDetailBean.getTime());

            // An excused flag of "1" (compared ignoring case) shows yes; any other value, such as
            // "0", shows no.
            if(absenceDetailBean.getIsExcused().equalsIgnoreCase("1"))
                holder.textViewIsExecused.setText(getResources().getString(R.string.yes));
            else
                holder.textViewIsExecused.setText(getResources().getString(R.string.no));

            return view;
        }

        /**
         * Holds the four text views of a detail row so they are looked up once per inflated row.
         */
        class ViewHolder {
            TextView textViewDay;
            TextView textViewDate;
            TextView textViewTime;
            TextView textViewIsExecused;
        }
    }
}
