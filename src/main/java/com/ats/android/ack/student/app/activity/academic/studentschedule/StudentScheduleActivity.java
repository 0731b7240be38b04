/*
 * Shows the student's registered courses for a semester chosen from a spinner, and links rows to
 * course content and to the instructor's office hours. Semester descriptions and ids are copied
 * from DataSinglton into two parallel lists indexed by spinner position. Each selection stores
 * that position and requests the schedule for the id at that index. The listener replaces the list
 * adapter on both success and failure. Row taps open StaffOfficeHoursActivity, and the attachment
 * icon opens StaffCourseContentActivity; both pass the entry, the service bean and the selected
 * semester id. Row taps and the row arrow only take effect when the selected semester equals the
 * session's current semester.
 */
package com.ats.android.ack.student.app.activity.academic.studentschedule;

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
import com.ats.android.ack.student.app.entity.academic.studentschedule.StudentScheduleEntity;
import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.util.DataSinglton;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StudentScheduleActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private View sideLine;
    private ListView listViewAbsences;
    private Spinner spinnerSemester;
    /**
     * selectedSemesterPosetion is the spinner's current index into both semester lists and starts
     * at 0. Row taps, the arrow check and the attachment click all read it at the time they run.
     */
    private int listOfOutOfPlanSize, selectedSemesterPosetion;
    /**
     * Spinner labels; entry i matches the id at index i of listOfSemestersValues.
     */
    private List<String> listOfSemestersDesc = new ArrayList<>();
    private List<String> listOfSemestersValues = new ArrayList<>();
    private PlanCategoriesEntity outOfPlanCategory = new PlanCategoriesEntity();
    private AbsenceAdapter adapter;
    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(StudentScheduleActivity.this);

        // Only the USER_SERVICES_BEAN extra is read here. It is forwarded unchanged to both
        // screens opened from this list.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");

        // The list, spinner and side line looked up next belong to this layout.
        frameLayout = showFramelayoutFromUserServise(StudentScheduleActivity.this, R.layout.plan_categories_layout, userServicesBean);

        listViewAbsences = findViewById(R.id.listViewAbsences);
        spinnerSemester = findViewById(R.id.spinnerSemester);
        sideLine = findViewById(R.id.sideLine);

        DataSinglton.getInstance();
        // Description and id of each semester are added in the same pass, which keeps the lists
        // aligned. For example, the second semester lands at position 1, and choosing it sends
        // listOfSemestersValues.get(1).
        for (SemestersEntity sem : DataSinglton.getListOfSemesters()) {
            listOfSemestersDesc.add(sem.getSemesterDesc());
            listOfSemestersValues.add(sem.getSemesterId());
        }
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(StudentScheduleActivity.this, R.layout.custom_spinner_item, listOfSemestersDesc);
        spinnerSemester.setAdapter(adapterSpinner);
        // Android also reports the spinner's initial selection, so when the list is not empty the
        // first semester's schedule loads without a user action.
        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the request, so the callbacks' rows and later
                // clicks use the semester just chosen.
                selectedSemesterPosetion = position;
                showLoadingDialog();
                // Sends the app language as a string, the primary language, the logged-in
                // student's id and the chosen semester id.
                ApiHandlerNew.getInstance(StudentScheduleActivity.this).getStudentSchedule("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStudentSessionBean().getStudentId(), listOfSemestersValues.get(selectedSemesterPosetion), new StudentScheduleHandlerListener());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A row tap opens office hours only for the current semester; taps on other semesters do
        // nothing.
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Objects.equals gives false rather than throwing when either semester value is
                // null.
                if (Objects.equals(userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), listOfSemestersValues.get(selectedSemesterPosetion))) {
                    // getItemAtPosition goes through the adapter's getItem, which also turns the
                    // side line on.
                    StudentScheduleEntity studentScheduleEntity = (StudentScheduleEntity) listViewAbsences.getItemAtPosition(position);

                    Intent intent = new Intent(getApplicationContext(), StaffOfficeHoursActivity.class);
                    intent.putExtra("STUDENT_SCHEDULE_ENTITY", studentScheduleEntity);
                    intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                    intent.putExtra("SELECTED_SEMESTER", listOfSemestersValues.get(selectedSemesterPosetion));
                    startActivity(intent);
                    // A fade replaces the default transition for the new screen.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sideLine.setVisibility(View.GONE);
    }

    private class StudentScheduleHandlerListener implements ApiHandlerListener<List<StudentScheduleEntity>> {
        @Override
        public void onSuccess(List<StudentScheduleEntity> result) {
            dismissLoadingDialog();
            // Every result replaces the previous rows; an empty one also hides the side line and
            // shows a message.
            adapter = new AbsenceAdapter(StudentScheduleActivity.this, result);
            listViewAbsences.setAdapter(adapter);
            if (result.size() == 0) {
                sideLine.setVisibility(View.GONE);
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // A failed request empties the list too, so no row of another semester stays.
            adapter = new AbsenceAdapter(StudentScheduleActivity.this, new ArrayList<StudentScheduleEntity>());
            listViewAbsences.setAdapter(adapter);
            sideLine.setVisibility(View.GONE);
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


    /**
     * Adapter over one semester's schedule; a new instance is set for every result.
     */
    class AbsenceAdapter extends BaseAdapter {

        private Context mContext;
        private List<StudentScheduleEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<StudentScheduleEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }


        @Override
        public int getCount() {
            if (mAbsencesList.size() > 0) {
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            // Like getCount, getItem turns the side line on whenever the list has rows.
            if (mAbsencesList.size() > 0) {
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final StudentScheduleEntity data = mAbsencesList.get(position);
            ViewHolder holder;

            // A new row inflates the cell and caches its twelve views in a ViewHolder tag; a
            // recycled row reuses them.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_schedule_layout, null);
                holder = new ViewHolder();

                holder.textViewCourseName = convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity = convertView.findViewById(R.id.textViewActivity);
                holder.textViewConfirmedHours = convertView.findViewById(R.id.textViewConfirmedHours);
                holder.textViewSection = convertView.findViewById(R.id.textViewSection);
                holder.textViewTime = convertView.findViewById(R.id.textViewTime);
                holder.textViewInstructor = convertView.findViewById(R.id.textViewInstructor);
                holder.textViewRoom = convertView.findViewById(R.id.textViewRoom);
                holder.textViewBuilding = convertView.findViewById(R.id.textViewBuilding);
                holder.textViewٌRegisterDate = convertView.findViewById(R.id.textViewٌRegisterDate);
                holder.imageViewAttachment = convertView.findViewById(R.id.imageViewAttachment);
                holder.ivArrow = convertView.findViewById(R.id.ivArrow);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A value equal to the text "null" shows as blank; time and room are trimmed as well.
            // Each getter must return a non-null string, since equals is called on it.
            holder.textViewCourseName.setText(!data.getCourseName().equals("null") ? data.getCourseName() : "");
            holder.textViewCourseCode.setText(!data.getCourseCode().equals("null") ? data.getCourseCode() : "");
            holder.textViewActivity.setText(!data.getActivityDesc().equals("null") ? data.getActivityDesc() : "");
            holder.textViewConfirmedHours.setText(!data.getCrdHrs().equals("null") ? data.getCrdHrs() : "");
            holder.textViewSection.setText(!data.getSection().equals("null") ? data.getSection() : "");
            holder.textViewTime.setText(!data.getTime().equals("null") ? data.getTime().trim() : "");
            holder.textViewInstructor.setText(!data.getInstructor().equals("null") ? data.getInstructor() : "");
            holder.textViewRoom.setText(!data.getRoom().equals("null") ? data.getRoom().trim() : "");
            holder.textViewBuilding.setText(!data.getBuildingName().equals("null") ? data.getBuildingName() : "");
            holder.textViewٌRegisterDate.setText(!data.getRegDate().equals("null") ? data.getRegDate() : "");

            // The attachment icon is hidden when isThesis equals "1" and shown for any other
            // value. Both branches set visibility, because recycled rows keep their last state.
            if (data.getIsThesis().equals("1")) {
                holder.imageViewAttachment.setVisibility(View.GONE);
            } else {
                holder.imageViewAttachment.setVisibility(View.VISIBLE);
            }

            // The arrow uses the same current-semester test as the row tap, so it appears exactly
            // on rows that open office hours.
            if (Objects.equals(userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), listOfSemestersValues.get(selectedSemesterPosetion))) {
                holder.ivArrow.setVisibility(View.VISIBLE);
            } else {
                holder.ivArrow.setVisibility(View.GONE);
            }

            // An app language of 1 turns the arrow 180 degrees; any other value resets it to 0,
            // which also clears the rotation left on a recycled row.
            if (userPref.retrieveAppLang() == 1) {
                holder.ivArrow.setRotation(180);
            } else {
                holder.ivArrow.setRotation(0);
            }


            // A new listener on each bind captures this row's data. The semester id is read when
            // the icon is clicked, not when the row is bound.
            holder.imageViewAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), StaffCourseContentActivity.class);
                    intent.putExtra("STUDENT_SCHEDULE_ENTITY", data);
                    intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                    intent.putExtra("SELECTED_SEMESTER", listOfSemestersValues.get(selectedSemesterPosetion));
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });


            return convertView;
        }

        /**
         * Cached views of one schedule cell.
         */
        class ViewHolder {

            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewActivity;
            TextView textViewSection;
            TextView textViewTime;
            TextView textViewConfirmedHours;
            TextView textViewRoom;
            TextView textViewInstructor;
            TextView textViewٌRegisterDate;
            TextView textViewBuilding;
            ImageView imageViewAttachment;
            ImageView ivArrow;

        }
    }

}
