/*
 * Lists the student's course schedule for the current semester so that one row can be picked and
 * returned to the activity that started this screen. onCreate reads the USER_SERVICES_BEAN extra
 * to build the framed layout, shows a loading dialog and requests the schedule from ApiHandlerNew.
 * StudentScheduleHandlerListener dismisses the dialog and either binds AbsenceAdapter or shows a
 * no-data or error message. Tapping a row puts that StudentScheduleEntity in the result intent
 * under SELECTED_INSTRUCTOR_ENTITY with RESULT_OK and finishes, which is the result
 * MessagesFragment reads. Leaving without a tap gives the default cancelled result.
 */
package com.ats.android.ack.student.app.activity.academic.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.studentschedule.StudentScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class StudentScheduleActivity extends BaseActivityNew {

    private ListView listViewAbsences;
    /**
     * Stays null until a non-empty schedule arrives; with no data the list has no adapter and no
     * rows to tap.
     */
    private AbsenceAdapter adapter;
    private FrameLayout frameLayout;
    private View sideLine;

    private UserSession userPref;
    /**
     * Comes from the launching intent. It is used only to build the framed layout through the base
     * activity.
     */
    private UserServicesBean userServicesBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        // The launching intent must carry USER_SERVICES_BEAN. With no extras at all, getExtras()
        // returns null and this call throws.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // The layout is placed by the base activity's helper, so the list and the side line are
        // then found on the activity itself rather than on a returned view.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);
        listViewAbsences = findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);


        // Shown before the request starts. Both listener callbacks dismiss it.
        showLoadingDialog();

        ApiHandlerNew.getInstance(this).getStudentSchedule(userPref.retrieveAppLang() + "",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getLoginBean().getUserId(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                new StudentScheduleHandlerListener());

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition returns the adapter's getItem, which is the schedule entry at
                // that index. The entity goes into the intent as a Serializable extra, which is
                // how MessagesFragment reads it back.
                StudentScheduleEntity studentScheduleEntity = (StudentScheduleEntity) listViewAbsences.getItemAtPosition(i);
                Intent intent = new Intent();
                intent.putExtra("SELECTED_INSTRUCTOR_ENTITY", studentScheduleEntity);
                // RESULT_OK is set only here, so the caller treats a result as a real selection
                // only when a row was tapped.
                setResult(RESULT_OK, intent);
                finish();


            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the side line after the activity's own destroy work has run.
        sideLine.setVisibility(View.GONE);

    }

    class AbsenceAdapter extends BaseAdapter {

        private List<StudentScheduleEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context mContext, List<StudentScheduleEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // ListView calls getCount during layout, so this is where the side line becomes
            // visible for a non-empty schedule.
            if (mAbsencesList.size() > 0) sideLine.setVisibility(View.VISIBLE);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            StudentScheduleEntity absencesEntity = mAbsencesList.get(position);

            // New rows are inflated and their ten views are cached in a ViewHolder on the row's
            // tag. Recycled rows reuse that holder and only have their text rebound below.
            if (convertView == null) {

                LayoutInflater mInflator = LayoutInflater.from(mContext);
                convertView = mInflator.inflate(R.layout.cell_instructor_messaging_layout, null);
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
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every field holding the text "null" is shown as an empty string. For example, a
            // course with room "null" and building "B2" shows an empty room and B2.
            holder.textViewCourseName.setText(!absencesEntity.getCourseName().equals("null") ? absencesEntity.getCourseName() : "");
            holder.textViewCourseCode.setText(!absencesEntity.getCourseCode().equals("null") ? absencesEntity.getCourseCode() : "");
            holder.textViewActivity.setText(!absencesEntity.getActivityDesc().equals("null") ? absencesEntity.getActivityDesc() : "");
            // The credit hours value is what fills the confirmed-hours view.
            holder.textViewConfirmedHours.setText(!absencesEntity.getCrdHrs().equals("null") ? absencesEntity.getCrdHrs() : "");
            holder.textViewSection.setText(!absencesEntity.getSection().equals("null") ? absencesEntity.getSection() : "");
            holder.textViewTime.setText(!absencesEntity.getTime().equals("null") ? absencesEntity.getTime() : "");
            // This is the same instructor text that MessagesFragment shows as the receiver once
            // this row is returned.
            holder.textViewInstructor.setText(!absencesEntity.getInstructor().equals("null") ? absencesEntity.getInstructor() : "");
            holder.textViewRoom.setText(!absencesEntity.getRoom().equals("null") ? absencesEntity.getRoom() : "");
            holder.textViewBuilding.setText(!absencesEntity.getBuildingName().equals("null") ? absencesEntity.getBuildingName() : "");
            holder.textViewٌRegisterDate.setText(!absencesEntity.getRegDate().equals("null") ? absencesEntity.getRegDate() : "");


            return convertView;
        }

        class ViewHolder {

            TextView textViewCourseName, textViewCourseCode, textViewActivity, textViewConfirmedHours, textViewSection,
                    textViewTime, textViewInstructor, textViewRoom, textViewBuilding, textViewٌRegisterDate;
        }
    }


    /**
     * Every outcome dismisses the loading dialog first. Only a non-empty list gets an adapter; an
     * empty list shows the no-data message instead.
     */
    private class StudentScheduleHandlerListener implements ApiHandlerListener<List<StudentScheduleEntity>> {
        @Override
        public void onSuccess(List<StudentScheduleEntity> studentScheduleEntities) {
            dismissLoadingDialog();
            if (studentScheduleEntities.size() > 0) {
                adapter = new AbsenceAdapter(StudentScheduleActivity.this, studentScheduleEntities);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // The exception's message is shown as it is, and the screen stays open with an empty
            // list.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


}
