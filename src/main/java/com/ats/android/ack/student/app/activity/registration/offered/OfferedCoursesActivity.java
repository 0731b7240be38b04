/*
 * Shows the courses offered for the student's registration semester and opens a course's timetable
 * when its row is tapped. onCreate inflates the list layout into the base activity's container,
 * shows the progress bar and sends one offered-courses request built from session data.
 * OfferedHndlerListener gets the result, hides the progress bar, and either binds an
 * AbsenceAdapter or shows a no-data message. Tapping a row passes the same enable-service entity
 * and the tapped course to TimeDetailsActivity, which reads them under the same extra keys.
 */
package com.ats.android.ack.student.app.activity.registration.offered;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiRegistrationHandler;

import java.util.List;

public class OfferedCoursesActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ListView listViewOffered;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    /**
     * Kept so the item-click listener can pass it on to the detail screen.
     */
    private EnableServiceEntity enableEntity;
    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout  = findViewById(R.id.Fragment_Container);
        progressBar1  = findViewById(R.id.progressBar1);

        // The content layout is added to the container before listViewOffered is looked up.
        // findViewById only finds views already attached to this activity, so swapping these steps
        // leaves the list null.
        View firstLayout = LayoutInflater.from(this).inflate(R.layout.offered_courses_layout, null);
        frameLayout.addView(firstLayout);

        listViewOffered = findViewById(R.id.listViewOffered);
        // The launching intent must carry extras. With none, getExtras() returns null and onCreate
        // fails here.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        // Made visible before the request so that whichever listener callback runs can hide it.
        progressBar1.setVisibility(View.VISIBLE);

        // Every filter value comes from the stored session: student details, registration semester
        // and language. These must be saved before this screen opens. The language is sent as its
        // string form, so 1 becomes "1".
        ApiRegistrationHandler.getInstance(this).getOfferedCourses(
                userPref.retrieveUserId(), userPref.retrieveStudentDetails().getDegreeCode(),
                userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveStudentDetails().getFacultyId(),
                userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getGender(),
                userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getPlaneType(),
                userPref.retrieveStudentDetails().getPlanEdition(), userPref.retrieveStudentDetails().getDeptId(),
                ""+userPref.retrieveAppLang(), new OfferedHndlerListener());

        listViewOffered.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition returns the adapter's list entry, so this cast holds while
                // AbsenceAdapter backs the list.
                OfferedCoursesEntity offeredEntity = (OfferedCoursesEntity) listViewOffered.getItemAtPosition(i);
                Intent intent = new Intent(OfferedCoursesActivity.this, TimeDetailsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("OFFERED_ENTITY", offeredEntity);
                startActivity(intent);
            }
        });

    }

    /**
     * Binds each OfferedCoursesEntity to a cell_offered_courses row. Recycled rows are reused
     * through a ViewHolder stored in the view tag.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<OfferedCoursesEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<OfferedCoursesEntity> absencesList) {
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

            OfferedCoursesEntity currentAbsence = mAbsencesList.get(position);
            ViewHolder holder;
            // A new row is inflated and its child views are looked up once. A recycled row gets
            // its holder back from the tag instead of repeating the findViewById calls.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);

                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                holder.textViewInstructor = (TextView) view.findViewById(R.id.textViewInstructor);
                holder.textViewCreditHours = (TextView) view.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.rlHolder = (RelativeLayout) view.findViewById(R.id.rlHolder);
                holder.linearSectionLayout = (LinearLayout) view.findViewById(R.id.linearSectionLayout);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A row gets the white frame when its trimmed closed flag equals the open_course
            // string. Any other value, including another spelling or language, gets the red frame.
            // Below API 16 the setBackgroundDrawable path is used. getIsClosed must not be null
            // here.
            if(Build.VERSION.SDK_INT < 16){
                if(currentAbsence.getIsClosed().trim().equals(getResources().getString(R.string.open_course))) {
                    holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_white));
                }
                else{
                    holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_red));
                }
            }else{
                if(currentAbsence.getIsClosed().trim().equals(getResources().getString(R.string.open_course))) {
                    holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_white);
                }
                else{
                    holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_red);
                }
            }

            // Set on every bind, not only on inflation, so a recycled row always shows its section
            // block.
            holder.linearSectionLayout.setVisibility(View.VISIBLE);
            holder.textViewCourseName.setText(currentAbsence.getCourseName());
            holder.textViewActivity.setText(currentAbsence.getActivity());
            holder.textViewInstructor.setText(currentAbsence.getInstructor());
            holder.textViewCreditHours.setText(currentAbsence.getCreditHours());
            holder.textViewCourseCode.setText(currentAbsence.getCourseCode());
            // The status text shows the untrimmed value, while the colour check above compares the
            // trimmed one.
            holder.textViewStatus.setText(currentAbsence.getIsClosed());
            holder.textViewSection.setText(currentAbsence.getSectionSeq());

            return view;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewActivity;
            TextView textViewInstructor;
            TextView textViewCreditHours;
            TextView textViewCourseCode;
            TextView textViewStatus;
            TextView textViewSection;

            LinearLayout linearSectionLayout;
            RelativeLayout rlHolder;
        }

    }

    /**
     * Receives the offered-courses result. Both paths hide the progress bar first.
     */
    private class OfferedHndlerListener implements ApiHandlerListener<List<OfferedCoursesEntity>>{

        @Override
        public void onSuccess(List<OfferedCoursesEntity> offeredCoursesEntities) {
            progressBar1.setVisibility(View.GONE);
            // An empty list leaves the ListView without an adapter and shows a message instead of
            // rows.
            if(offeredCoursesEntities.size() > 0) {
                adapter = new AbsenceAdapter(OfferedCoursesActivity.this, offeredCoursesEntities);
                listViewOffered.setAdapter(adapter);
            }else{
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            // The exception message is shown as it is, so it may be null or technical text.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

}
