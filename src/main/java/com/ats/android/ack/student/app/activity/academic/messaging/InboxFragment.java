/*
 * Shows the signed-in user's inbox messages in a list inside the messaging activity. onCreateView
 * inflates the list layout, then asks the shared ApiHandlerNew instance for the inbox using the
 * app language, the session's primary language, the user id and the current semester. The reply
 * goes to AbsenceHndlerListener, which either binds the messages through AbsenceAdapter or shows a
 * no-data message; a failure shows the exception's message. The adapter and the listener both use
 * the fragment's view fields, so they only work after onCreateView has set them.
 */
package com.ats.android.ack.student.app.activity.academic.messaging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.academic.messaging.InboxMessagesEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

/**
 * The host activity must be a MessagingMainActivity, because onCreateView casts to it and the
 * listener calls its showMessage.
 */
public class InboxFragment extends Fragment {

    private ListView listViewAbsences;
    /**
     * Stays null until a non-empty inbox arrives; an empty reply leaves the list with no adapter
     * at all.
     */
    private AbsenceAdapter adapter;
    private MessagingMainActivity activity;
    /**
     * Made visible by AbsenceAdapter.getCount once the list has at least one message; until then
     * it keeps the visibility set in the layout.
     */
    private View sideLine;

    private UserSession userPref;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (MessagingMainActivity) getActivity();
        userPref = new UserSession(activity);

        View v = inflater.inflate(R.layout.absences, container, false);
        listViewAbsences = v.findViewById(R.id.listViewAbsences);
        sideLine = v.findViewById(R.id.sideLine);


        // The request starts on every onCreateView, so each time the view is rebuilt the inbox is
        // fetched again. The app language is turned into a string by appending an empty string.
        ApiHandlerNew.getInstance(activity).getUserInboxMessages(userPref.retrieveAppLang() + "",
                userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                userPref.retrieveLoginData().getLoginBean().getUserId(),
                userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                new AbsenceHndlerListener());

        return v;
    }


    class AbsenceAdapter extends BaseAdapter {

        private List<InboxMessagesEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context mContext, List<InboxMessagesEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // ListView calls getCount while laying out, so this is where the side line is shown
            // for a non-empty list.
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
            // The entity is read before the view is recycled or inflated, so the row's data does
            // not depend on which branch runs.
            InboxMessagesEntity absencesEntity = mAbsencesList.get(position);

            if (convertView == null) {

                LayoutInflater mInflator = LayoutInflater.from(mContext);
                convertView = mInflator.inflate(R.layout.cell_message_inbox_layout, null);
                holder = new ViewHolder();
                holder.textViewFrom = convertView.findViewById(R.id.textViewFrom);
                holder.textViewName = convertView.findViewById(R.id.textViewName);
                holder.textViewDate = convertView.findViewById(R.id.textViewDate);
                holder.textViewMessageText = convertView.findViewById(R.id.textViewMessageText);
                convertView.setTag(holder);

            } else {
                // A recycled row already carries its ViewHolder in its tag, set when it was first
                // inflated, so the findViewById lookups are skipped.
                holder = (ViewHolder) convertView.getTag();
            }

            // Fields holding the text "null" are shown as an empty string. For example, a sender
            // with role "null" and name "Ali" shows a blank From label and the name Ali.
            holder.textViewFrom.setText(!absencesEntity.getRoleDesc().equals("null") ? absencesEntity.getRoleDesc() : "");
            holder.textViewName.setText(!absencesEntity.getSenderName().equals("null") ? absencesEntity.getSenderName() : "");
            holder.textViewDate.setText(!absencesEntity.getEntrydate().equals("null") ? absencesEntity.getEntrydate() : "");
            holder.textViewMessageText.setText(!absencesEntity.getMessageText().equals("null") ? absencesEntity.getMessageText() : "");


            return convertView;
        }

        class ViewHolder {

            TextView textViewFrom, textViewName, textViewDate, textViewMessageText;
        }
    }


    private class AbsenceHndlerListener implements ApiHandlerListener<List<InboxMessagesEntity>> {
        @Override
        public void onSuccess(List<InboxMessagesEntity> inboxMessagesEntities) {
            // Nothing to show once the user has left the inbox.
            if (!isAdded()) {
                return;
            }
            // With an empty list no adapter is set, so the side line stays hidden and the user
            // only sees the no-data message.
            if (inboxMessagesEntities.size() > 0) {
                adapter = new AbsenceAdapter(activity, inboxMessagesEntities);
                listViewAbsences.setAdapter(adapter);
            } else {
                activity.showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            // The user sees the exception's message as it is, shown through the activity in the
            // app language.
            activity.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }


}
