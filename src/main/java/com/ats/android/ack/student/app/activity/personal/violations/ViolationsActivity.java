/*
 * Fetches the logged-in user's violations and lists six text fields per violation. onCreate builds
 * the screen from the intent's USER_SERVICES_BEAN, finds the list and the sideLine view, shows the
 * loading dialog and sends the request. AbsenceHndlerListener dismisses the dialog and binds an
 * AbsenceAdapter only for a non-empty result. The adapter's getCount turns sideLine visible, and
 * onDestroy hides it again. sideLine is therefore state shared by the adapter and the activity
 * lifecycle.
 */
package com.ats.android.ack.student.app.activity.personal.violations;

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
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.violations.StudentViolationsEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class ViolationsActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    /**
     * sideLine starts in whatever visibility the layout gives it. It becomes visible only through
     * AbsenceAdapter.getCount.
     */
    private View sideLine;
    private UserServicesBean userServicesBean;

    @Override
    protected void onDestroy() {
        // sideLine is assigned in onCreate, so this call depends on onCreate having completed. It
        // is hidden before the base class tears down.
        sideLine.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
         userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        // The lookup runs after showFramelayoutFromUserServise has placed the absences layout,
        // because sideLine is found within that layout.
        sideLine = (View) findViewById(R.id.sideLine);


        showLoadingDialog();

        // The id sent here comes from the login bean's user id, unlike the suspensions request,
        // which sends the student session's student id.
        ApiHandlerNew.getInstance(this).getStudentViolations(userPref.retrieveAppLang()+"",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getLoginBean().getUserId(),
                new AbsenceHndlerListener());
    }

    /**
     * One row per StudentViolationsEntity, shown in server order. Besides supplying rows, the
     * adapter also toggles the activity's sideLine.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<StudentViolationsEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<StudentViolationsEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // The ListView calls getCount when the adapter is set and on each layout pass. With a
            // non-empty list this keeps sideLine visible, and nothing here hides it when the count
            // is 0.
            if (mAbsencesList.size()>0)
            sideLine.setVisibility(View.VISIBLE);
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
            StudentViolationsEntity StudentViolationsEntity = (StudentViolationsEntity) getItem(position);
            ViewHolder viewHolder;
            // As in the other list screens, a new cell is inflated and its six TextViews are
            // looked up only for fresh rows. Recycled rows read the holder from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_violations, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewViolationDescription = (TextView) convertView.findViewById(R.id.textViewViolationDescription);
                viewHolder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
                viewHolder.textViewViolationDate = (TextView) convertView.findViewById(R.id.textViewViolationDate);
                viewHolder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                viewHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                viewHolder.textViewViolation = (TextView) convertView.findViewById(R.id.textViewViolation);
                // storethe holder with the view.
                convertView.setTag(viewHolder);
            } else {
                // we've just avoided calling findViewById() on resource every time
                // just use the viewHolder
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each field whose value is the literal text "null" is shown as empty text. For
            // example, a semester of "null" shows a blank field, while "2" shows "2". All six
            // fields follow this same rule.
            viewHolder.textViewViolationDescription.setText(!"null".equals(StudentViolationsEntity.getViolationDesc()) ?StudentViolationsEntity.getViolationDesc():"");
            viewHolder.textViewSemester.setText(!"null".equals(StudentViolationsEntity.getSemester()) ?StudentViolationsEntity.getSemester():"");
            viewHolder.textViewViolationDate.setText(!"null".equals(StudentViolationsEntity.getIncDate()) ?StudentViolationsEntity.getIncDate():"");
            viewHolder.textViewCourseCode.setText(!"null".equals(StudentViolationsEntity.getCourseCode()) ?StudentViolationsEntity.getCourseCode():"");
            viewHolder.textViewCourseName.setText(!"null".equals(StudentViolationsEntity.getCourseName()) ?StudentViolationsEntity.getCourseName():"");
            viewHolder.textViewViolation.setText(!"null".equals(StudentViolationsEntity.getPenalty()) ?StudentViolationsEntity.getPenalty():"");
            return convertView;
        }

        /**
         * Wrapper of the computation to increase the performance of the listview
         */
        class ViewHolder {
            TextView textViewViolationDescription;
            TextView textViewSemester;

            TextView textViewViolationDate;
            TextView textViewCourseCode;
            TextView textViewCourseName;
            TextView textViewViolation;
        }
    }

    /**
     * Receives the result of getStudentViolations. Both callbacks dismiss the loading dialog
     * first, so it closes whatever the response is.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentViolationsEntity>> {

        @Override
        public void onSuccess(List<StudentViolationsEntity> result) {
            dismissLoadingDialog();
            // An adapter is created only for a non-empty list, so sideLine stays as the layout set
            // it when there are no violations, and the no-data message is shown instead.
            if (result.size() > 0) {
                adapter = new AbsenceAdapter(ViolationsActivity.this, result);
                listViewAbsences.setAdapter(adapter);
            } else {

                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // The exception's message text is shown directly to the user in the app's language.
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }
}
