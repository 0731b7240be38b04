/*
 * Loads the student's per-course absence summary for the current semester and lists it. onCreate
 * shows the service's frame from the UserServicesBean extra and opens a loading dialog. It then
 * asks ApiHandlerNew for absences, passing the app language, the student id and the current
 * semester taken from the stored login data. The result arrives in AbsenceHndlerListener, which
 * closes the dialog and either installs an AbsenceAdapter or shows a message. The adapter marks
 * courses with absences with red and a visible arrow, and it turns the arrow by the stored
 * language value.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.absences.AbsenceCourseEntity;
import com.ats.android.ack.student.app.entity.personal.absences.StudentAbsenceBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class GroupCoursesActivity extends BaseActivityNew {

    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private View sideLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        userServicesBean = (UserServicesBean)getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");

        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);

        listViewAbsences = findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        // The dialog opened here is dismissed in both onSuccess and onFail, so either outcome of
        // the request clears it.
        showLoadingDialog();
        // The language number becomes a string by concatenation with an empty string. The student
        // id and semester come from login data held in UserSession, which must already contain a
        // session with both beans set.
        ApiHandlerNew.getInstance(this).getStudentAbsence("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getStudentSessionBean().getStudentId()
                , userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new AbsenceHndlerListener());
    }

    /**
     * Adapter over the fetched absence courses. It holds the list from the successful response and
     * is only created when that list has at least one entry.
     */
    class AbsenceAdapter extends BaseAdapter {

        private Context mContext;
        private List<AbsenceCourseEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<AbsenceCourseEntity> absenceCoursesList){
            this.mAbsencesList = absenceCoursesList;
            this.mContext = context;
        }

        /**
         * Reports the size and shows the side line for a non-empty list. It never hides the side
         * line.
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

            final AbsenceCourseEntity data = mAbsencesList.get(i);

            ViewHolder holder;
            // A row is inflated and its views cached in a ViewHolder only when no recycled view is
            // offered.
            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_absence_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);
                holder.sideView = convertView.findViewById(R.id.sideView);

                convertView.setTag(holder);
            } else{
                holder = (ViewHolder)convertView.getTag();
            }

            // The text "null" from the response shows as blank. These getters must not return a
            // real null, since equals is called on them.
            holder.textViewCourseName.setText(!data.getCourseName().equals("null")?data.getCourseName():"");
            holder.textViewCourseCode.setText(!data.getCourseCode().equals("null")?data.getCourseCode():"");
            holder.textViewActivity.setText(!data.getActivityDesc().equals("null")?data.getActivityDesc():"");
            holder.textViewSection.setText(!data.getSection().equals("null")?data.getSection():"");

            // A course with absences gets the has-absences text, a red side bar and a visible
            // arrow. Otherwise the arrow is hidden and the no-absences text is shown.
            if(data.isHasAbsence()){
                holder.textViewStatus.setText(getResources().getString(R.string.has_absences));
                holder.sideView.setBackgroundColor(getResources().getColor(R.color.red));
                holder.ivArrow.setVisibility(View.VISIBLE);
            } else {
                holder.textViewStatus.setText(getResources().getString(R.string.no_absences));
                holder.ivArrow.setVisibility(View.GONE);
            }

            // When the stored language value is 1, the arrow is turned 180 degrees. The else
            // branch resets it to 0 so a recycled row does not keep an earlier rotation.
            if(userPref.retrieveAppLang() == 1){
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
            ImageView ivArrow;
            View sideView;
        }
    }

    /**
     * Receives the result of the absence request and updates the screen. The list view, adapter
     * field and loading dialog it touches belong to the enclosing activity.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<StudentAbsenceBean> {

        @Override
        public void onSuccess(StudentAbsenceBean data) {

            dismissLoadingDialog();
            // An empty course list leaves the list view without an adapter and shows the no-data
            // message instead. A non-empty list creates a new adapter and replaces the adapter
            // field.
            if(data.getListOfAbsenceCourses().size() > 0){
                adapter = new AbsenceAdapter(GroupCoursesActivity.this, data.getListOfAbsenceCourses());
                listViewAbsences.setAdapter(adapter);
            }else{
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        /**
         * The exception's message is shown as it is, using the stored language value.
         */
        @Override
        public void onFail(Exception ex) {

            dismissLoadingDialog();
            showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }
}
