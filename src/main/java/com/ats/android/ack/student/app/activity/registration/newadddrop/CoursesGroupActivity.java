/*
 * Shows the courses of one course group as a read-only list, taking the group from the launching
 * intent under "SELECTED_GROUP". onCreate reads the CourseGroupsYearlyEntity, shows the absences
 * layout in the base activity's frame with a retrieve-courses title, and gives the group's course
 * list to an inner BaseAdapter. The adapter builds each row from cell_group_courses_layout and
 * reuses rows through a ViewHolder. It reveals the side line once it reports a non-empty count. No
 * network call is made, and all data comes from the intent.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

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
import com.ats.android.ack.student.app.entity.registration.newadddrop.CourseGroupsYearlyEntity;
import com.ats.android.ack.student.app.entity.registration.newadddrop.GroupCoursesEntity;

import java.util.List;

public class CoursesGroupActivity extends BaseActivityNew {

    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private CourseGroupsYearlyEntity courseGroupsYearlyEntity;
    private View sideLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = findViewById(R.id.Fragment_Container);

        // The launcher must put a CourseGroupsYearlyEntity under this key. Neither getExtras() nor
        // the cast has a fallback, so a missing extra ends in an exception when getCourses() is
        // called below.
        courseGroupsYearlyEntity = (CourseGroupsYearlyEntity)getIntent().getExtras().getSerializable("SELECTED_GROUP");

        // The frame returned here replaces the reference looked up just above. The list and
        // side-line lookups come after this call, which is given the absences layout to display.
        frameLayout = showFramelayout(this, R.layout.absences, getResources().getString(R.string.retrieve_courses));

        listViewAbsences = findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        adapter = new AbsenceAdapter(this, courseGroupsYearlyEntity.getCourses());
        listViewAbsences.setAdapter(adapter);
    }

    /**
     * Adapter over the group's courses. It keeps the list reference it is given and reads it on
     * every call, so that list must not be null.
     */
    class AbsenceAdapter extends BaseAdapter {

        private Context mContext;
        private List<GroupCoursesEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<GroupCoursesEntity> courses){
            this.mAbsencesList = courses;
            this.mContext = context;
        }

        /**
         * Besides reporting the size, this makes the side line visible when there is at least one
         * course. Nothing here hides it again, so it stays shown once set.
         */
        @Override
        public int getCount() {

            if(mAbsencesList.size() >0){
                sideLine.setVisibility(View.VISIBLE);
            }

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

        /**
         * A row is inflated only when the ListView offers no recycled view. Otherwise the
         * ViewHolder kept in the view's tag is reused, so findViewById runs once per physical row
         * rather than once per bind.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            final GroupCoursesEntity data = mAbsencesList.get(i);

            ViewHolder holder;
            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_group_courses_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);
                holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
                holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);

                convertView.setTag(holder);
            } else{
                holder = (ViewHolder)convertView.getTag();
            }

            // Every field is rebound on each call, so a recycled row never shows the previous
            // course. A getter returning the text "null" is shown as an empty string. Each getter
            // must not return a real null, because equals is called on the value.
            holder.textViewCourseName.setText(!data.getCourseName().equals("null")?data.getCourseName():"");
            holder.textViewCourseCode.setText(!data.getCourseCode().equals("null")?data.getCourseCode():"");
            holder.textViewActivity.setText(!data.getActivityDesc().equals("null")?data.getActivityDesc():"");
            holder.textViewSection.setText(!data.getSection().equals("null")?data.getSection():"");
            holder.textViewHours.setText(!data.getCreditHour().equals("null")?data.getCreditHour():"");
            holder.textViewInstructor.setText(!data.getInstructorName().equals("null")?data.getInstructorName():"");
            holder.textViewRoom.setText(!data.getRoom().equals("null")?data.getRoom():"");
            holder.textViewTime.setText(!data.getTime().equals("null")?data.getTime():"");

            return convertView;

        }

        /**
         * Caches the eight text views of one row and is stored as that row view's tag.
         */
        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewActivity;
            TextView textViewSection;
            TextView textViewHours;
            TextView textViewInstructor;
            TextView textViewRoom;
            TextView textViewTime;
        }
    }
}
