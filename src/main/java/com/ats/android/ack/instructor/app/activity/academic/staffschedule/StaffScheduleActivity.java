/*
 * Lets a staff member pick a semester and lists their schedule for it. onCreate reads the services
 * bean, adds the plan categories layout and requests the user's semesters; their descriptions fill
 * the spinner and their ids fill a parallel list in the same order. Choosing a spinner item stores
 * its position and requests that semester's schedule, and each reply goes to AbsenceAdapter
 * together with the semester id it was asked for. Tapping a row's image opens
 * StaffCourseContentActivity with that row, the services bean and that semester id.
 */
package com.ats.android.ack.instructor.app.activity.academic.staffschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.studentplan.PlanCategoriesEntity;
import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.entity.staff.staffschedule.StaffScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.util.ArrayList;
import java.util.List;

public class StaffScheduleActivity extends BaseActivityNew {

    private View sideLine;
    private UserSession userPref;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    /**
     * selectedSemesterPosetion indexes listOfSemestersValues. Each schedule request takes its
     * semester from it, and the list that request fills keeps that semester for its row clicks.
     */
    private int listOfOutOfPlanSize, selectedSemesterPosetion;
    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;
    private Spinner spinnerSemester;
    /**
     * Kept index for index with listOfSemestersValues: the spinner shows the description and the
     * request uses the id at the same position.
     */
    private List<String> listOfSemestersDesc = new ArrayList<>();
    private List<String> listOfSemestersValues = new ArrayList<>();
    private PlanCategoriesEntity outOfPlanCategory = new PlanCategoriesEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(StaffScheduleActivity.this);
        Bundle args = getIntent().getExtras();
        userServicesBean = (UserServicesBean) args.getSerializable("USER_SERVICES_BEAN");

        frameLayout = showFramelayoutFromUserServise(StaffScheduleActivity.this, R.layout.plan_categories_layout, userServicesBean);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);
        sideLine = (View) findViewById(R.id.sideLine);

        // Closed by either StaffSemesterHandlerListener callback.
        showLoadingDialog();
        // Semesters are requested for the logged-in user id, with the app language sent as a
        // string.
        ApiStaffHandler.getInstance(StaffScheduleActivity.this).getStaffSemesters("" + userPref.retrieveAppLang(),
                userPref.retrieveLoginData().getLoginBean().getUserId(), new StaffSemesterHandlerListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sideLine.setVisibility(View.GONE);
    }

    private class StaffSemesterHandlerListener implements ApiHandlerListener<List<SemestersEntity>>
    {
        @Override
        public void onSuccess(List<SemestersEntity> data)
        {
            dismissLoadingDialog();
            // Descriptions and ids are appended in one pass, so position n in the spinner maps to
            // listOfSemestersValues.get(n).
            for (SemestersEntity c : data) {
                listOfSemestersDesc.add(c.getSemesterDesc());
                listOfSemestersValues.add(c.getSemesterId());
            }

            ArrayAdapter<String> gradeAdapter = new ArrayAdapter<String>(StaffScheduleActivity.this, R.layout.custom_spinner_item, listOfSemestersDesc);
            spinnerSemester.setAdapter(gradeAdapter);

            // The spinner reports its initial selection as well, so the first semester's schedule
            // loads without a tap.
            spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Stored before the listener below is built, because the listener's field
                    // initializer reads this position to fix its semester.
                    selectedSemesterPosetion = position;
                    showLoadingDialog();

                    // A new listener per selection ties each reply to the semester chosen when it
                    // was sent. For example, choosing position 2 sends
                    // listOfSemestersValues.get(2) and that listener keeps the same value.
                    ApiStaffHandler.getInstance(StaffScheduleActivity.this).getStaffSchedule("" + userPref.retrieveAppLang(),
                            listOfSemestersValues.get(selectedSemesterPosetion),
                            userPref.retrieveLoginData().getLoginBean().getUserId(), new StaffScheduleHandlerListener());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Handles the reply to one schedule request and passes the semester it was made for on to the
     * adapter it builds.
     */
    private class StaffScheduleHandlerListener implements ApiHandlerListener<List<StaffScheduleEntity>>
    {
        // The semester this request was made for, taken when the listener is created.
        private final String mSemesterValue = listOfSemestersValues.get(selectedSemesterPosetion);

        @Override
        public void onSuccess(List<StaffScheduleEntity> data)
        {
            dismissLoadingDialog();
            // On an empty result the previous adapter stays on the list, so the last semester's
            // rows remain visible under the no-data message.
            if (data.size() > 0) {
                adapter = new AbsenceAdapter(StaffScheduleActivity.this, data);
                // Copying the request's semester into the adapter keeps row clicks on that
                // semester even if the spinner changes while a newer request is pending.
                adapter.mSemesterValue = mSemesterValue;
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception exception)
        {
            dismissLoadingDialog();
            showMessage(exception.getMessage(),userPref.retrieveAppLang());
        }
    }

    /**
     * Binds schedule rows and launches the content screen for a tapped row; mSemesterValue must be
     * set before any row is clicked.
     */
    class AbsenceAdapter extends BaseAdapter
    {
        private List<StaffScheduleEntity> mAbsencesList;
        private String mSemesterValue;
        private Context mContext;

        public AbsenceAdapter(Context context, List<StaffScheduleEntity> list)
        {
            mAbsencesList = list;
            mContext = context;
        }

        @Override
        public int getCount()
        {
            // The ListView calls getCount when the adapter is set, so the side line shows once any
            // row exists.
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
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup)
        {
            final StaffScheduleEntity data = mAbsencesList.get(position);
            ViewHolder holder = null;
            // Inflated once per row view; the holder in the tag lets recycled views skip the
            // lookups.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_staff_schedule_layout, null);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                holder.textViewRoom = (TextView) view.findViewById(R.id.textViewRoom);
                holder.imageViewAttachment = (ImageView) view.findViewById(R.id.imageViewAttachment);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A field whose text is the literal word "null" is shown as empty rather than printed.
            holder.textViewCourseName.setText(data.getCourseName().equals("null") ? "" : data.getCourseName());
            holder.textViewCourseCode.setText(data.getCourseCode().equals("null") ? "" : data.getCourseCode());
            holder.textViewActivity.setText(data.getActivityDesc().equals("null") ? "" : data.getActivityDesc());
            holder.textViewSection.setText(data.getSectionCode().equals("null") ? "" : data.getSectionCode());
            holder.textViewTime.setText(data.getSectionTime().equals("null") ? "" : data.getSectionTime());
            holder.textViewRoom.setText(data.getRoom().equals("null") ? "" : data.getRoom());

            // Language code 1 turns the icon 180 degrees; any other code resets it to 0, which a
            // recycled view needs since it may still carry the turn.
            if (userPref.retrieveAppLang() == 1)
                holder.imageViewAttachment.setRotation(180);
            else
                holder.imageViewAttachment.setRotation(0);

            // Replaced on each bind, so the click always carries the row this view currently
            // shows.
            holder.imageViewAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra keys must match the ones StaffCourseContentActivity reads in
                    // onCreate.
                    Intent intent = new Intent(getApplicationContext(), StaffCourseContentActivity.class);
                    intent.putExtra("STAFF_SCHEDULE_ENTITY", data);
                    intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                    // The semester is the one whose schedule filled this list.
                    intent.putExtra("SELECTED_SEMESTER", mSemesterValue);
                    startActivity(intent);
                    // Swaps the default transition for a fade between the two screens.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });

            return view;
        }

        class ViewHolder
        {
            TextView textViewCourseName, textViewCourseCode, textViewActivity, textViewSection, textViewTime, textViewRoom;
            ImageView imageViewAttachment;
        }
    }
}
