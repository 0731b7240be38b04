/*
 * Loads the signed-in student's messages from the server and lists each one's subject and details.
 * onCreate puts the absences layout into the container, hands the intent's entity to initViews and
 * shows the progress bar. It then sends one request built from the student details stored in the
 * session. AbsenceHndlerListener hides the bar and either binds an AbsenceAdapter to the list or
 * shows a message.
 */
package com.ats.android.ack.student.app.activity.personal.studentshowmessages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.entity.personal.GetStudentMessagesEntity;
import com.ats.android.ack.student.app.util.network.ApiHandler;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class StudentShowMessagesActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter ;
    private ProgressBar progressBar1;
    private UserSession userPref;
    private EnableServiceEntity enableEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout=(FrameLayout)findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar)findViewById( R.id.progressBar1);
        // The absences layout must be added to the container before the next lookup, because
        // listViewAbsences lives inside it and findViewById would not find it earlier.
        frameLayout.addView(LayoutInflater.from(StudentShowMessagesActivity.this).inflate( R.layout.absences,null));
        listViewAbsences = (ListView )findViewById(R.id.listViewAbsences);
        // The extra key "ENABLE_ENITIY" is matched exactly as spelled, and the entity read here is
        // what initViews receives.
        enableEntity=(EnableServiceEntity)getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        // The bar is shown before the request starts, and both listener callbacks set it back to
        // GONE.
        progressBar1.setVisibility(View.VISIBLE);
        // Every request field except the user id and language comes from retrieveStudentDetails(),
        // read again for each argument. The app language is concatenated with "" to pass it as a
        // String.
        ApiHandler.getInstance(this).getStudentMessages(userPref.retrieveStudentDetails().getCampusNo(),
                userPref.retrieveStudentDetails().getFacultyId(),
                userPref.retrieveStudentDetails().getDeptId(),
                userPref.retrieveStudentDetails().getDegreeCode(),
                userPref.retrieveStudentDetails().getMajorId(),
                userPref.retrieveStudentDetails().getStatusCode(),
                userPref.retrieveUserId(),
                userPref.retrieveStudentDetails().getStudyCode(),"0",
                userPref.retrieveAppLang()+"",new AbsenceHndlerListener());
    }

    /**
     * Backs the list with the server result as given. getItemId returns the position, so ids are
     * only row indexes.
     */
    class AbsenceAdapter extends BaseAdapter  {
        private List<GetStudentMessagesEntity> mAbsencesList;
        private Context mContext;
        private int[] colors = new int[] { getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2) };
        public AbsenceAdapter(Context context, List<GetStudentMessagesEntity>absencesList) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row's entity is read through getItem, so it comes from the same list that
            // getCount measures.
            GetStudentMessagesEntity GetStudentMessagesEntity = (GetStudentMessagesEntity)getItem(position);
            ViewHolder viewHolder;
            // A row layout is inflated and its holder is built only when the ListView has no view
            // to recycle. Recycled rows reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_show_messages, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewSubject = (TextView)convertView.findViewById(R.id.textViewSubject);
                viewHolder.TextViewDetails = (TextView)convertView.findViewById(R.id.TextViewDetails);
                // storethe holder with the view.
                convertView.setTag(viewHolder);
            } else {
                // we've just avoided calling findViewById() on resource every time
                // just use the viewHolder
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The text is set on every call, for new and recycled rows alike, so a reused row
            // never keeps the previous item's subject or details.
            viewHolder.textViewSubject.setText(GetStudentMessagesEntity.getMsgSubject());
            viewHolder.TextViewDetails.setText(GetStudentMessagesEntity.getMsgDetails());
            return convertView;
        }

        /**
         * Wrapper of the computation to increase the performance of the listview
         */
        class ViewHolder {
            TextView textViewSubject;
            TextView TextViewDetails;
        }
    }
    /**
     * Receives the result of getStudentMessages. Both paths hide the progress bar, so it never
     * stays visible after a response.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetStudentMessagesEntity>> {

        @Override
        public void onSuccess(List<GetStudentMessagesEntity> result) {
            progressBar1.setVisibility(View.GONE );
            // No adapter is set for an empty list, so the list stays blank and only the no-data
            // message appears. For example, 0 results show the message, while 3 results produce
            // three rows.
            if (result.size()>0) {
                adapter = new AbsenceAdapter(StudentShowMessagesActivity.this,result);
                listViewAbsences.setAdapter(adapter);
            }else {

                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE );
            // The exception's own message text is shown to the user in the app's language.
            showMessage(e.getMessage(),userPref.retrieveAppLang());
        }
    }
}
