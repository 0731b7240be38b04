/*
 * Fetches the logged-in student's exam schedule for the current semester and shows it as a list.
 * onCreate reads the app language, primary language, student id and current semester from the
 * login data stored in UserSession. It then shows a loading dialog and starts the request.
 * ExamScheduleHandlerListener closes the dialog and either attaches a TimeTableAdapter to the list
 * or shows a message. The adapter binds each ExamScheduleEntity to a recycled row and makes the
 * side line visible once the ListView asks for a non-empty count.
 */
package com.ats.android.ack.student.app.activity.academic.examschadule;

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
import com.ats.android.ack.student.app.entity.academic.finalexam.ExamScheduleEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class ExamScheduleActivity extends BaseActivityNew {

    /**
     * Read in onCreate for the request parameters and again in the listener for the language of
     * shown messages.
     */
    private UserSession userPref;
    private TimeTableAdapter adapter;
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private View sideLine;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        userPref = new UserSession(this);
        // The launching intent must carry a UserServicesBean under "USER_SERVICES_BEAN". It goes
        // with R.layout.absences to the base-class helper before the findViewById calls, which
        // look up views from that layout.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN"));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);
        // The dialog stays up until one of the listener's two callbacks dismisses it.
        showLoadingDialog();
        // The app language is made into a string by prefixing an empty string. Every other
        // argument comes from the stored login data.
        ApiHandlerNew.getInstance(this).getStudentExamSchedule("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStudentSessionBean().getStudentId(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new ExamScheduleHandlerListener());


    }

    /**
     * Both callbacks dismiss the loading dialog first, so it closes on a non-empty result, an
     * empty result and a failure alike.
     */
    private class ExamScheduleHandlerListener implements ApiHandlerListener<List<ExamScheduleEntity>> {



        @Override
        public void onSuccess(List<ExamScheduleEntity> entity) {
            dismissLoadingDialog();
            // An empty list sets no adapter and leaves the side line as it was. It shows the
            // localized no-data text instead.
            if (entity.size() > 0) {
                adapter = new TimeTableAdapter(ExamScheduleActivity.this, entity);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());

            }

        }

        @Override
        public void onFail(Exception exception) {
            dismissLoadingDialog();
            // The exception's own message is shown as is, in the current app language.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());

        }
    }

    /**
     * Wraps the result list by reference and addresses items by position.
     */
    class TimeTableAdapter extends BaseAdapter {

        private List<ExamScheduleEntity> mAbsencesList;
        private Context mContext;

        public TimeTableAdapter(Context context, List<ExamScheduleEntity> absencesEtntityList) {
            this.mAbsencesList = absencesEtntityList;
            this.mContext = context;

        }

        @Override
        public int getCount() {
            // The side line is shown as a side effect of the ListView asking for the count. This
            // adapter makes it visible but never hides it again.
            if (mAbsencesList.size() > 0) {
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
            // A row's id is simply its position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ExamScheduleEntity list = mAbsencesList.get(i);
            ViewHolder viewHolder = null;
            // A row is inflated only when the ListView offers no recycled view. Its TextViews are
            // then looked up once and cached in a ViewHolder stored as the view's tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_exam_schedule_layout, null);
                viewHolder = new ViewHolder();
                //initiate cell views
                viewHolder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                viewHolder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                viewHolder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                viewHolder.textViewDate = (TextView) view.findViewById(R.id.textViewDate);
                viewHolder.textViewDay = (TextView) view.findViewById(R.id.textViewDay);
                viewHolder.textViewSession = (TextView) view.findViewById(R.id.textViewSession);
                viewHolder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                viewHolder.textViewRoom = (TextView) view.findViewById(R.id.textViewRoom);
                view.setTag(viewHolder);

            }
            //render all views (List and Cell)
            viewHolder = (ViewHolder) view.getTag();

            // A field equal to the literal text "null" is shown blank, e.g. a room of "null" gives
            // an empty room cell. All eight fields are set on every call, so a recycled row keeps
            // no text from its earlier item.
            viewHolder.textViewCourseName.setText(!list.getCourseName().equals("null") ? list.getCourseName() : "");
            viewHolder.textViewCourseCode.setText(!list.getCourseCode().equals("null") ? list.getCourseCode() : "");
            viewHolder.textViewActivity.setText(!list.getActivityDesc().equals("null") ? list.getActivityDesc() : "");
            viewHolder.textViewDate.setText(!list.getExamDate().equals("null") ? list.getExamDate() : "");
            viewHolder.textViewDay.setText(!list.getDay().equals("null") ? list.getDay() : "");
            viewHolder.textViewSession.setText(!list.getSessionDesc().equals("null") ? list.getSessionDesc() : "");
            viewHolder.textViewTime.setText(!list.getExamTime().equals("null") ? list.getExamTime() : "");
            viewHolder.textViewRoom.setText(!list.getRoom().equals("null") ? list.getRoom() : "");

            return view;
        }

        /**
         * Caches the eight TextViews of one row so findViewById runs only when a row is inflated.
         */
        class ViewHolder {
            TextView textViewCourseName, textViewCourseCode, textViewActivity, textViewDate, textViewDay, textViewSession, textViewTime, textViewRoom;
        }

    }
}
