/*
 * Lists the instructor's courses for the current semester and opens SendEmailActivity for the
 * tapped course. onCreate shows a loading dialog and requests the courses. The response listener
 * dismisses the dialog and sets the adapter only when at least one course came back; otherwise it
 * shows a no-data message. Tapping a row passes that StaffCoursesEntity and the user services bean
 * to the email screen.
 */
package com.ats.android.ack.instructor.app.activity.academic.sendemail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.instructor.app.entity.sendemail.StaffCoursesEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.util.List;

public class StaffCoursesActivity extends BaseActivityNew {

    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;
    private View sideLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        Bundle bundle = getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");


        // The base class puts the layout into its frame, so the views looked up below exist only
        // after this call.
        frameLayout = super.showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);
        sideLine = (View) findViewById(R.id.sideLine);
        listViewAbsences = findViewById(R.id.listViewAbsences);



        super.showLoadingDialog();
        // The request sends the app language as a string, plus the instructor id and current
        // semester from stored login data.
        ApiStaffHandler.getInstance(this).getStaffCourses(userPref.retrieveAppLang() + "",
                userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),new AbsenceHndlerListener());

        // Set before the data arrives; the list has no rows to tap until the listener installs the
        // adapter.
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // getItemAtPosition goes through the adapter's getItem, so the cast gets the
                // course entity for the tapped row.
                final StaffCoursesEntity staffCoursesEntity = (StaffCoursesEntity) listViewAbsences.getItemAtPosition(i);
                Intent intent = new Intent(getApplicationContext(), SendEmailActivity.class);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                intent.putExtra("STAFF_COURSES_ENTITY", staffCoursesEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


            }
        });

    }

    class AbsenceAdapter extends BaseAdapter {
        private List<StaffCoursesEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context mContext, List<StaffCoursesEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // The divider becomes visible as a side effect whenever the ListView asks for the
            // count of a non-empty list.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            final StaffCoursesEntity absencesListBean = mAbsencesList.get(position);
            final AbsenceAdapter.ViewHolder holder;
            // A new row inflates its views once and stores them in a tag; recycled rows reuse the
            // stored holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_staff_courses_send_mail, null);
                holder = new AbsenceAdapter.ViewHolder();

                holder.textViewCourseName = convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity = convertView.findViewById(R.id.textViewActivity);
                holder.textViewSection = convertView.findViewById(R.id.textViewSection);
                holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);
                holder.rlHolder = convertView.findViewById(R.id.rlHolder);
                convertView.setTag(holder);
            } else {
                holder = (AbsenceAdapter.ViewHolder) convertView.getTag();
            }

            // the server sends the text "null" for missing values
            String courseName = (!absencesListBean.getCourseName().equals("null")) ? absencesListBean.getCourseName() : "";
            holder.textViewCourseName.setText(courseName);
            // The code, activity and section fields get the same "null" check as the name.
            String courseCode = (!absencesListBean.getCourseCode().equals("null")) ? absencesListBean.getCourseCode() : "";
            holder.textViewCourseCode.setText(courseCode);
            String activityDesc = (!absencesListBean.getActivityDesc().equals("null")) ? absencesListBean.getActivityDesc() : "";
            holder.textViewActivity.setText(activityDesc);
            String section = (!absencesListBean.getSection().equals("null")) ? absencesListBean.getSection() : "";
            holder.textViewSection.setText(section);


            // Both branches set the rotation explicitly, so a recycled row never keeps a rotation
            // from an earlier language setting.
            if (userPref.retrieveAppLang() == 1) {
                holder.ivArrow.setRotation(180);
            } else {
                holder.ivArrow.setRotation(0);
            }


            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewActivity;
            TextView textViewSection;
            View rlHolder;
            ImageView ivArrow;
        }
    }

    /**
     * Turns the course response into the list's adapter, or into a no-data message when it is
     * empty.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<StaffCoursesEntity>> {

        @Override
        public void onSuccess(List<StaffCoursesEntity> staffCoursesEntityList) {
            dismissLoadingDialog();


            if (staffCoursesEntityList.size() > 0) {


                adapter = new AbsenceAdapter(StaffCoursesActivity.this, staffCoursesEntityList);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception error) {
            // On failure the error message is shown and the list stays empty.
            dismissLoadingDialog();
            showMessage(error.getMessage(), userPref.retrieveAppLang());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the divider again when the screen is destroyed.
        sideLine.setVisibility(View.GONE);
    }
}
