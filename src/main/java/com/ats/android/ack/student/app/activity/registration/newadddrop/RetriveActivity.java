/*
 * Lists the courses in the add/drop singleton's courses-to-delete list and lets the student
 * retrieve each one. onCreate shows the frame for the UserServicesBean extra and binds an
 * AbsenceAdapter to the list returned by
 * AddDropSingliton.getInstance().getListOfCoursesToDelete(). Each row shows course and section
 * details with a registered or unregistered status. Its retrieve button hands the course to
 * AddDropBuissness.retriveCourseFromPending. After each retrieve the list is redrawn, and the
 * activity finishes once the singleton's list reports size 0, so this screen depends on the
 * singleton's state.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropBuissness;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropSingliton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;

import java.util.List;

public class RetriveActivity extends BaseActivityNew {

    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private View sideLine;
    private RegisteredCoursesEntity selectedCourseEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        userServicesBean = (UserServicesBean)getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");

        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);

        listViewAbsences = findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        // The adapter keeps whatever list the singleton returns at this moment, and its rows and
        // counts are read from that reference afterwards.
        adapter = new AbsenceAdapter(this, AddDropSingliton.getInstance().getListOfCoursesToDelete());
        listViewAbsences.setAdapter(adapter);
    }

    /**
     * Adapter over the pending-delete courses. Its click handlers refer back to the activity's
     * adapter field, which is set in onCreate before any row exists to be clicked.
     */
    class AbsenceAdapter extends BaseAdapter {

        private Context mContext;
        private List<RegisteredCoursesEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<RegisteredCoursesEntity> absenceCoursesList){
            this.mAbsencesList = absenceCoursesList;
            this.mContext = context;
        }

        /**
         * Shows the side line once the list is non-empty. It is not hidden again if the list
         * shrinks.
         */
        @Override
        public int getCount() {

            if(mAbsencesList.size()>0){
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

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            final RegisteredCoursesEntity data = mAbsencesList.get(i);

            ViewHolder holder;
            // On first inflation, the side view's own background drawable is saved in the holder.
            // Registered rows can then have it restored after the row was painted orange for
            // another course.
            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_retrive_course_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);
                holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.textViewFacultyName = (TextView) convertView.findViewById(R.id.textViewFacultyName);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                holder.buttonViewRetrieve = convertView.findViewById(R.id.buttonViewRetrieve);
                holder.sideView = convertView.findViewById(R.id.sideView);
                holder.sideViewBackground = holder.sideView.getBackground();

                convertView.setTag(holder);
            } else{
                holder = (ViewHolder)convertView.getTag();
            }

            // These fields show blank for the text "null". The entity, its section bean and these
            // getters must not be null.
            holder.textViewCourseName.setText(!data.getCourseName().equals("null")?data.getCourseName():"");
            holder.textViewCourseCode.setText(!data.getCourseCode().equals("null")?data.getCourseCode():"");
            holder.textViewHours.setText(!data.getCreditHour().equals("null")?data.getCreditHour():"");
            holder.textViewRoom.setText(!data.getSectionBean().getRoom().equals("null")?data.getSectionBean().getRoom():"");
            holder.textViewFacultyName.setText(!data.getFacultyName().equals("null")?data.getFacultyName():"");
            holder.textViewTime.setText(!data.getSectionBean().getSectionTime().equals("null")?data.getSectionBean().getSectionTime():"");
            holder.textViewSection.setText(!data.getSectionBean().getSectionCode().equals("null")?data.getSectionBean().getSectionCode():"");

            // A status of "1" restores the saved background and shows the registered text. Any
            // other value, for example "0", shows the unregistered text on an orange bar. Both
            // branches set the background, so a recycled row never keeps the previous colour.
            if(data.getIsRegistored().equals("1")){
                holder.textViewStatus.setText(getResources().getString(R.string.registered));
                holder.sideView.setBackground(holder.sideViewBackground);
            } else{
                holder.textViewStatus.setText(getResources().getString(R.string.un_registered));
                holder.sideView.setBackground(new ColorDrawable(getResources().getColor(R.color.orange)));
            }

            // A new listener is set on every bind, so the button always acts on the course this
            // row currently shows rather than one bound before recycling.
            holder.buttonViewRetrieve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AddDropBuissness addDropBuissness = new AddDropBuissness();
                    addDropBuissness.retriveCourseFromPending(data);

                    // The list is redrawn after the business call, and then the singleton's list
                    // size is checked. At 0 the activity closes, so retrieving the last pending
                    // course ends this screen.
                    adapter.notifyDataSetChanged();
                    if(AddDropSingliton.getInstance().getListOfCoursesToDelete().size() == 0){
                        finish();
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches a row's views plus the side view's original background drawable.
         */
        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewHours;
            TextView textViewRoom;
            TextView textViewFacultyName;
            TextView textViewSection;
            TextView textViewStatus;
            TextView textViewTime;
            Button buttonViewRetrieve;
            View sideView;
            Drawable sideViewBackground;
        }
    }
}
