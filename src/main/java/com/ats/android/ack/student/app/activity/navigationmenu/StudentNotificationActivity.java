/*
 * Shows the logged-in student's notifications in a list inside the base activity's frame. onCreate
 * starts a request with the stored student id and shows a loading dialog. The
 * AbsenceHndlerListener callback dismisses that dialog in both outcomes. On success it either
 * attaches an AbsenceAdapter or shows a no-data message. The adapter reveals the side line
 * whenever it reports rows, and onDestroy hides it again.
 */
package com.ats.android.ack.student.app.activity.navigationmenu;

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
import com.ats.android.ack.student.app.entity.navigationmenu.StudentNotificationsEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class StudentNotificationActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private View sideLine;
    private AbsenceAdapter adapter;
    private ListView listViewAbsences;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session supplies both the student id for the request and the language code used for
        // every message shown here.
        userPref = new UserSession(this);
        frameLayout = showFramelayout(this, R.layout.absences, getResources().getString(R.string.student_notifications));
        sideLine = findViewById(R.id.sideLine);
        listViewAbsences = findViewById(R.id.listViewAbsences);


        // The dialog is shown before the request starts, and each callback path below dismisses
        // it.
        showLoadingDialog();
        ApiHandlerNew.getInstance(this)
                .getStudentNotifications(userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                        new AbsenceHndlerListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sideLine.setVisibility(View.GONE);
    }

    /**
     * Handles the notification request's result. It is an inner class so it can reach the
     * activity's list view, adapter field and message helpers.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentNotificationsEntity>> {

        @Override
        public void onSuccess(List<StudentNotificationsEntity> notificationsEntityList) {
            dismissLoadingDialog();
            // An empty list never creates an adapter, so the list view stays unset and the side
            // line is never made visible by getCount.
            if (notificationsEntityList.size() > 0) {
                adapter = new AbsenceAdapter(StudentNotificationActivity.this, notificationsEntityList);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            String message = e.getMessage();
            // The exception text is shown as given, in the app language from the session.
            showMessage(message, userPref.retrieveAppLang());
        }
    }

    /**
     * Binds notification entities to rows, reusing recycled views through a ViewHolder stored in
     * each view's tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<StudentNotificationsEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<StudentNotificationsEntity> pAbsencesList) {
            this.mAbsencesList = pAbsencesList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // ListView calls getCount when laying out the list, so the side line becomes visible
            // as soon as a non-empty list is shown.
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
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StudentNotificationsEntity entity = mAbsencesList.get(position);
            ViewHolder holder;
            if (convertView == null) {

                // Inflating with a null parent means the root view gets no layout params from the
                // ListView.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_notification_layout, null);

                holder = new ViewHolder();
                holder.textViewMessageDate = (TextView) convertView.findViewById(R.id.textViewMessageDate);
                holder.textViewMessageBody = (TextView) convertView.findViewById(R.id.textViewMessageBody);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Fields holding the literal text "null" are shown as empty. Each getter must return a
            // non-null string, or equals throws NullPointerException.
            holder.textViewMessageDate.setText(!entity.getEntryDate().equals("null") ? entity.getEntryDate() : "");
            holder.textViewMessageBody.setText(!entity.getMsgBody().equals("null") ? entity.getMsgBody() : "");
            return convertView;
        }

        class ViewHolder {

            TextView textViewMessageDate;
            TextView textViewMessageBody;
        }
    }
}
