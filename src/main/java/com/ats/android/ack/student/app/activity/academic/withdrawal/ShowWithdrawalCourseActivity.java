/*
 * Lists the student's withdrawal requests for the current semester. On create it shows a loading
 * dialog and calls getStudentWithDrawalRequests with the app language, primary language, student
 * id and current semester from the stored login data. A non-empty reply becomes the list's
 * adapter; an empty reply shows a no-data message. Rows reuse the withdrawal course cell with its
 * approval section switched on. They have no click listener and the arrow is always hidden, so the
 * list is display-only.
 */
package com.ats.android.ack.student.app.activity.academic.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.withdrawal.StudentWithdrawalScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class ShowWithdrawalCourseActivity extends BaseActivityNew {

    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;

    private ListView listViewAbsences;

    private AbsenceAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // Both MainWithdrawalActivity and RequestWithdrawalActivity put this extra on the intent
        // before starting this screen.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // Uses the same absences layout as the request screen, but only listViewAbsences is looked
        // up here.
        frameLayout = showFramelayoutFromUserServise(this , R.layout.absences ,userServicesBean);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        showLoadingDialog();
        ApiHandlerNew.getInstance(this).getStudentWithDrawalRequests(userPref.retrieveAppLang()+"", userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                new AbsenceHndlerListener());



    }






    /**
     * Adapter over the request list returned by getStudentWithDrawalRequests. Unlike the request
     * screen's adapter, it has no check type and no side effects in getCount.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<StudentWithdrawalScheduleEntity> mAbsencesList;
        private Context mContext ;


        public AbsenceAdapter(Context mContext , List<StudentWithdrawalScheduleEntity> mAdvisorList){
            this.mAbsencesList = mAdvisorList;
            this.mContext = mContext;

        }
        @Override
        public int getCount() {
            return  mAbsencesList.size();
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



            final StudentWithdrawalScheduleEntity data = (StudentWithdrawalScheduleEntity) mAbsencesList.get(position);

            ViewHolder holder ;
            // Inflation and the ViewHolder lookups happen only for a new row; a recycled row takes
            // its holder from the tag.
            if(convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_withdrawal_course_layout, null);

                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode= (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity= (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewSection= (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewStatus= (TextView) convertView.findViewById(R.id.textViewStatus);
                holder.textViewConfirmedHours= (TextView) convertView.findViewById(R.id.textViewConfirmedHours);
                holder.textViewTime= (TextView) convertView.findViewById(R.id.textViewTime);
                holder.textViewInstructor= (TextView) convertView.findViewById(R.id.textViewInstructor);
                holder.textViewApprovedStatus = (TextView) convertView.findViewById(R.id.textViewApprovedStatus);
                holder.LinearApproveDesc = (LinearLayout) convertView.findViewById(R.id.LinearApproveDesc);
                // The approval block is made visible once, at inflation. No path hides it, so
                // recycled rows keep it shown.
                holder.LinearApproveDesc.setVisibility(View.VISIBLE);
                holder.ivArrow= (ImageView) convertView.findViewById(R.id.ivArrow);


                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Unlike the request screen, these fields are set without the literal "null" check.
            // The section column uses getSection rather than getSectionCode.
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewSection.setText(data.getSection());
            holder.textViewTime.setText(data.getTime());
            holder.textViewConfirmedHours.setText(data.getCrdHrs());
            holder.textViewInstructor.setText(data.getInstructor());
            // The approved status description is written twice. textViewStatus blanks the literal
            // "null", while textViewApprovedStatus shows the value as received.
            holder.textViewStatus.setText(!data.getApprovedStatusDesc().equals("null")?data.getApprovedStatusDesc():"");
            holder.textViewApprovedStatus.setText(data.getApprovedStatusDesc());


            // The arrow is hidden on every bind. The rotation below still follows the app language
            // value, with 1 giving 180 degrees.
            holder.ivArrow.setVisibility(View.GONE);

            if(userPref.retrieveAppLang()==1){
                holder.ivArrow.setRotation(180);
            }else{
                holder.ivArrow.setRotation(0);
            }



            return convertView;
        }

        class ViewHolder {

            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewActivity;
            TextView textViewSection;
            TextView textViewStatus;
            TextView textViewConfirmedHours;
            TextView textViewTime;
            TextView textViewInstructor;
            TextView textViewApprovedStatus;
            LinearLayout LinearApproveDesc;
            ImageView ivArrow;
        }

    }




    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentWithdrawalScheduleEntity>> {

        @Override
        public void onSuccess(List<StudentWithdrawalScheduleEntity> result) {
            dismissLoadingDialog();

            // Only a non-empty reply attaches an adapter. Otherwise the list stays without one and
            // the no-data message is shown.
            if(result.size()>0) {
                List<StudentWithdrawalScheduleEntity> requestList = result;
                adapter= new AbsenceAdapter(ShowWithdrawalCourseActivity.this,requestList);
                listViewAbsences.setAdapter(adapter);
            }else{

                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception e) {
            // The loading dialog from onCreate is closed here too, then the exception message is
            // shown.
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }
}
