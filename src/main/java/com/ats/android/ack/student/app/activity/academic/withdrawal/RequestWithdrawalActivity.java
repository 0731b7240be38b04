/*
 * Lets the student choose a course to withdraw from. On create it shows a loading dialog and calls
 * initializeService with the app language, primary language, student id, current semester and
 * locale from the stored login data. The reply fills the list and sets a validation message.
 * Tapping an eligible row opens a confirmation dialog, and confirming sends that course's
 * identifiers to processWithDrawalCourse. On success the screen opens the list of submitted
 * requests and finishes itself; on failure it only shows the error text.
 */
package com.ats.android.ack.student.app.activity.academic.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.withdrawal.InetializeServiceEntity;
import com.ats.android.ack.student.app.entity.academic.withdrawal.StudentWithdrawalScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class RequestWithdrawalActivity extends BaseActivityNew {

    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;
    private View sideLine;
    private ListView listViewAbsences;
    private TextView textViewError ;

    private AbsenceAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // Same key that MainWithdrawalActivity puts on the intent; the extra must be present.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this , R.layout.absences ,userServicesBean);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        textViewError = (TextView) findViewById(R.id.textViewError);

        // The adapter's getCount reads sideLine, so it must be looked up before any adapter is
        // attached.
        sideLine=findViewById(R.id.sideLine);


        // Both callbacks of AbsenceHndlerListener, success and failure, close this loading dialog.
        showLoadingDialog();
        ApiHandlerNew.getInstance(this).initializeService(userPref.retrieveAppLang()+"", userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new AbsenceHndlerListener());



    }


    /**
     * Asks for confirmation before withdrawing from the given course. Only the confirm listener
     * sends the request; cancelling just closes the dialog. The row's entity supplies the course
     * number, edition, activity code, campus, section, faculty, name, code and activity
     * description. Student id, semester and locale come from the session.
     */
    private void requestWithdrawalDialog(final StudentWithdrawalScheduleEntity data) {
        new SweetAlertDialog(RequestWithdrawalActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getResources().getString(R.string.confirm_request))
                .setContentText(getResources().getString(R.string.msg_withdrawal))
                .setConfirmText(getResources().getString(R.string.yes))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The confirmation is dismissed first so that only the loading dialog
                        // stays on screen while the call runs.
                        sDialog.dismiss();
                        showLoadingDialog();

                        ApiHandlerNew.getInstance(RequestWithdrawalActivity.this).processWithDrawalCourse(userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                                data.getCourseNo(), data.getCourseEdition(), data.getActivityCode(), data.getCampusNo(),
                                data.getSection(), data.getFacultyNo(),  userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()
                                ,data.getCourseName(), data.getCourseCode(), data.getActivityDesc(),
                                new ProccessHandlerListener());
                    }
                })
                .showCancelButton(true)
                .setCancelText(getResources().getString(R.string.cancel))
                .show();
    }

    /**
     * Handles the reply to a withdrawal request. The result string is shown to the user exactly as
     * returned.
     */
    private class ProccessHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String result) {
            dismissLoadingDialog();

            showMessage(result, userPref.retrieveAppLang());
            Intent mIntent = new Intent(RequestWithdrawalActivity.this, ShowWithdrawalCourseActivity.class);
            mIntent.putExtra("USER_SERVICES_BEAN",userServicesBean);
            startActivity(mIntent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // finish() removes this screen from the back stack, so going back from the request
            // list does not return here.
            finish();
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());

        }
    }




    /**
     * Adapter over the courses returned by initializeService. mCheckedTypeId comes from the whole
     * response and applies to every row.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<StudentWithdrawalScheduleEntity> mAbsencesList;
        private Context mContext ;
        private String mCheckedTypeId ;


        public AbsenceAdapter(Context mContext , List<StudentWithdrawalScheduleEntity> mAdvisorList, String checkedTypeId){
            this.mAbsencesList = mAdvisorList;
            this.mContext = mContext;
            this.mCheckedTypeId = checkedTypeId;

        }
        @Override
        public int getCount() {
            // getCount has a side effect: with at least one course it makes the activity's
            // sideLine visible. With an empty list it leaves sideLine as it was.
            if(mAbsencesList.size()>0){
                sideLine.setVisibility(View.VISIBLE);
            }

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
            // A row is inflated only when the ListView offers no recycled view. The ViewHolder
            // stored as the tag saves the findViewById lookups on reuse.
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
                holder.ivArrow= (ImageView) convertView.findViewById(R.id.ivArrow);


                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // A field holding the literal text "null" is shown as an empty string. The section
            // column here uses getSectionCode.
            holder.textViewCourseName.setText(!data.getCourseName().equals("null")?data.getCourseName():"");
            holder.textViewCourseCode.setText(!data.getCourseCode().equals("null")?data.getCourseCode():"");
            holder.textViewActivity.setText(!data.getActivityDesc().equals("null")?data.getActivityDesc():"");
            holder.textViewSection.setText(!data.getSectionCode().equals("null")?data.getSectionCode():"");
            holder.textViewTime.setText(!data.getTime().equals("null")?data.getTime():"");
            holder.textViewConfirmedHours.setText(!data.getCrdHrs().equals("null")?data.getCrdHrs():"");
            holder.textViewInstructor.setText(!data.getInstructor().equals("null")?data.getInstructor():"");
            holder.textViewStatus.setText(!data.getApprovedStatusDesc().equals("null")?data.getApprovedStatusDesc():"");

            // The arrow starts hidden and only the eligibility branch below shows it again. Its
            // rotation is set on every bind because a recycled row may still carry another row's
            // rotation.
            holder.ivArrow.setVisibility(View.GONE);

            // An app language value of 1 turns the arrow 180 degrees; any other value uses 0.
            if(userPref.retrieveAppLang()==1){
                holder.ivArrow.setRotation(180);
            }else{
                holder.ivArrow.setRotation(0);
            }


            // A row is not selectable when the course is already confirmed ("1") or the response's
            // check type id is "2": it gets no arrow and no click listener. Example: isConfirmed
            // "0" with check type "1" shows the arrow, and a tap opens requestWithdrawalDialog for
            // that row. Both branches also set the shared textViewError, so its visibility follows
            // whichever row was bound last.
            if(data.getIsConfirmed().equals("1") || mCheckedTypeId.equals("2")){
                holder.ivArrow.setVisibility(View.GONE);
                textViewError.setVisibility(View.VISIBLE);
                // recycled rows may still carry the listener of another course
                convertView.setOnClickListener(null);
            }else{
                holder.ivArrow.setVisibility(View.VISIBLE);
                textViewError.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // data is the final entity captured in this bind, so the dialog acts on
                        // the course this view was last bound to.
                        requestWithdrawalDialog(data);

                    }
                });
            }


            return convertView;
        }

        /**
         * Caches the row's child views so a recycled cell is rebound without searching its view
         * tree again.
         */
        class ViewHolder {

            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewActivity;
            TextView textViewSection;
            TextView textViewStatus;
            TextView textViewConfirmedHours;
            TextView textViewTime;
            TextView textViewInstructor;
            ImageView ivArrow;
        }

    }




    /**
     * Handles the initializeService reply that drives the course list.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<InetializeServiceEntity> {

        @Override
        public void onSuccess(InetializeServiceEntity result) {
            dismissLoadingDialog();


            // Only a non-empty course list creates the adapter. An empty list shows the no-data
            // message and leaves the list without an adapter. The response's validation message
            // goes into textViewError, which the adapter's binds then show or hide.
            if(result.getListOfStudents().size()>0) {
                List<StudentWithdrawalScheduleEntity> requestList = result.getListOfStudents();
                String checkedTypeId = result.getCheckTypeId();
                adapter= new AbsenceAdapter(RequestWithdrawalActivity.this,requestList,checkedTypeId);
                listViewAbsences.setAdapter(adapter);
                textViewError.setVisibility(View.VISIBLE);
                textViewError.setText(result.getValidateMsg());
            }else{

                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception e) {
            // A failed load closes the loading dialog and shows the exception message. The list is
            // left empty.
            dismissLoadingDialog();
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }
}
