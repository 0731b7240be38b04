/*
 * Lists the meeting times of one offered course. onCreate inflates the absences layout into the
 * base container and reads the enable-service and course entities passed by
 * OfferedCoursesActivity. It then binds the course's timetable list to TimeTableAdapter, which
 * fills each row with time, day and room. No network call is made; every value comes from the
 * intent.
 */
package com.ats.android.ack.student.app.activity.registration.offered;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.ack.student.app.entity.registration.offered.TimeTable;

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ListView listViewAbsences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout  = findViewById(R.id.Fragment_Container);

        // Added before listViewAbsences is looked up, because that view lives inside this inflated
        // layout.
        View firstLayout = LayoutInflater.from(this).inflate(R.layout.absences, null);
        frameLayout.addView(firstLayout);

        listViewAbsences = findViewById(R.id.listViewAbsences);
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        // Both extras are required. A missing course entity makes the getListOfTimeTable call
        // below fail.
        OfferedCoursesEntity offeredEntity = (OfferedCoursesEntity) getIntent().getExtras().getSerializable("OFFERED_ENTITY");
        initViews(enableEntity);

        // The adapter keeps this list as given and getCount reads it directly, so it must not be
        // null.
        TimeTableAdapter adapter = new TimeTableAdapter(this, offeredEntity.getListOfTimeTable());
        listViewAbsences.setAdapter(adapter);

    }

    /**
     * Adapter over TimeTable entries that uses the cell_time_table_layout row and the same
     * ViewHolder recycling as the offered-courses list.
     */
    class TimeTableAdapter extends BaseAdapter {

        private List<TimeTable> mAbsencesList;
        private Context mContext;

        public TimeTableAdapter(Context context, List<TimeTable> absencesList) {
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
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            TimeTable currentAbsence = mAbsencesList.get(position);
            ViewHolder holder;
            // Child views are looked up only when the row is first inflated. Recycled rows reuse
            // the holder from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);

                holder = new ViewHolder();
                holder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                holder.textViewDay = (TextView) view.findViewById(R.id.textViewDay);
                holder.textViewRoom = (TextView) view.findViewById(R.id.textViewRoom);
                holder.linearInstructor = (LinearLayout) view.findViewById(R.id.linearInstructor);
                holder.relativeRememberMe = (RelativeLayout) view.findViewById(R.id.relativeRememberMe);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.textViewTime.setText(currentAbsence.getTime());
            holder.textViewDay.setText(currentAbsence.getDay());
            holder.textViewRoom.setText(currentAbsence.getRoom());

            // The row layout has instructor and remember-me sections that this screen never fills.
            // They are hidden on every bind, recycled rows included.
            holder.linearInstructor.setVisibility(View.GONE);
            holder.relativeRememberMe.setVisibility(View.GONE);

            return view;
        }

        class ViewHolder {
            TextView textViewTime;
            TextView textViewDay;
            TextView textViewRoom;

            LinearLayout linearInstructor;
            RelativeLayout relativeRememberMe;
        }

    }
}
