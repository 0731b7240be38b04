/*
 * Lists the user's notification history split into unread and read sections, and opens a tapped
 * notification in NotificationActivity. onCreate requests the history; NotificationHistoryListener
 * sorts the answer by read date and fills NotificationsAdapter, where header rows are entities
 * with messageType 1. Tapping an unread item first reports the read time through updateReadTime,
 * and updateReadTimeHandlerListener then stamps the local entity and opens the message. The click
 * handler and that callback share notificationMessage and pendingReadEntity, so the callback shows
 * whichever item was tapped last.
 */
package com.ats.android.ack.student.app.activity;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.NotificationEntity;
import com.ats.android.ack.student.app.util.network.ApiHandler;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class NotificationHistoryActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ListView lvNotifications;
    private UserSession userPref;
    private ProgressBar progressBar1;
    private NotificationsAdapter notificationsAdapter;
    /**
     * Text of the last tapped row, kept for updateReadTimeHandlerListener to show once the server
     * answers.
     */
    private String notificationMessage;
    /**
     * Entity whose read time is being sent; the success callback stamps it with a local read date.
     */
    private NotificationEntity pendingReadEntity;

    /**
     * Filled by NotificationHistoryListener and used only to order rows into the adapter.
     */
    private List<NotificationEntity> listOfUnreadNotifications = new ArrayList<>();
    private List<NotificationEntity> listOfreadNotifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // super.onCreate must already have set a layout holding Fragment_Container; the history
        // layout is added into it, and progressBar1 and lvNotifications are looked up after this
        // so they are found inside it.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.notification_history_layout, null));
        userPref = new UserSession(NotificationHistoryActivity.this);

        setHeadertitle(getString(R.string.Notifications));

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        lvNotifications = (ListView) findViewById(R.id.lvNotifications);


        lvNotifications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NotificationEntity notificationEntity = (NotificationEntity) lvNotifications.getItemAtPosition(i);
                // The row text is read from the view holder, which shows getMessageDesc of the
                // same entity.
                ViewHolder holder = (ViewHolder) view.getTag();

                NotificationHistoryActivity.this.notificationMessage = holder.tvNotificationText.getText().toString();

                // Only real notifications (type 0) react; the section headers built with type 1
                // ignore taps.
                if (notificationEntity.getMessageType() == 0) {
                    // A blank read date means unread: the read time is sent first and the message
                    // opens from the callback, while a read item opens straight away.
                    if (notificationEntity.getReadDate().trim().equals("")) {
                        pendingReadEntity = notificationEntity;
                        progressBar1.setVisibility(View.VISIBLE);
                        ApiHandler.getInstance(NotificationHistoryActivity.this).updateReadTime(
                                notificationEntity.getSeq(),
                                userPref.retrieveUserId(),
                                new updateReadTimeHandlerListener());
                    } else {
                        Intent intent = new Intent(NotificationHistoryActivity.this,NotificationActivity.class);
                        intent.putExtra("LaunchedFromNotification",true);
                        intent.putExtra("NotificationTitle",getString(R.string.app_name));
                        intent.putExtra("NotificationMsg",NotificationHistoryActivity.this.notificationMessage);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NotificationHistoryActivity.this.startActivity(intent);

                    }
                }
            }
        });
        // The spinner is hidden by both outcomes of the history callback.
        progressBar1.setVisibility(View.VISIBLE);
        ApiHandler.getInstance(NotificationHistoryActivity.this).getNotificationHistory(
                userPref.retrieveUserId(),
                new NotificationHistoryListener());
    }

    private class updateReadTimeHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String result) {
            progressBar1.setVisibility(View.GONE);
            if (pendingReadEntity != null) {
                // The timestamp is local device time as yyyy-MM-dd HH:mm, so a second tap on this
                // row takes the already-read path and sends no second update; the row stays under
                // the unread header because the adapter is not rebuilt.
                pendingReadEntity.setReadDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));
            }
            Intent intent = new Intent(NotificationHistoryActivity.this,NotificationActivity.class);
            intent.putExtra("LaunchedFromNotification",true);
            intent.putExtra("NotificationTitle",getString(R.string.app_name));
            intent.putExtra("NotificationMsg", notificationMessage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @Override
        public void onFail(Exception error) {
            progressBar1.setVisibility(View.GONE);
            // On failure the message is not opened and pendingReadEntity keeps its blank read
            // date, so tapping the row again sends the update again.
            showMessage(error.getMessage(), userPref.retrieveAppLang());
        }
    }

    private class NotificationHistoryListener implements ApiHandlerListener<List<NotificationEntity>> {
        @Override
        public void onSuccess(List<NotificationEntity> result) {
            progressBar1.setVisibility(View.GONE);
            // An empty history only shows a message and sets no adapter, so the list stays blank.
            if (result.size() > 0) {
                notificationsAdapter = new NotificationsAdapter(NotificationHistoryActivity.this);

                NotificationEntity notificationEntityUn = new NotificationEntity();
                notificationEntityUn.setMessageDesc(getResources().getString(R.string.unread_notofications));
                notificationEntityUn.setMessageType(1);

                NotificationEntity notificationEntityRe = new NotificationEntity();
                notificationEntityRe.setMessageDesc(getResources().getString(R.string.read_notofications));
                notificationEntityRe.setMessageType(1);


                for (NotificationEntity notificationEntity : result) {
                    // A read date that is blank after trimming puts an entity in the unread group;
                    // any other value counts as read.
                    if (notificationEntity.getReadDate().trim().equals("")) {
                        listOfUnreadNotifications.add(notificationEntity);
                    } else {
                        listOfreadNotifications.add(notificationEntity);
                    }
                }
                // Each group gets its header only if it has items. With 2 unread and 1 read the
                // list holds 5 rows: unread header, 2 items, read header, 1 item.
                if (listOfUnreadNotifications.size() > 0) {
                    notificationsAdapter.addSectionHeaderItem(notificationEntityUn);
                    for (NotificationEntity notificationEntity : listOfUnreadNotifications) {
                        notificationsAdapter.addItem(notificationEntity);
                    }
                }

                if (listOfreadNotifications.size() > 0) {
                    notificationsAdapter.addSectionHeaderItem(notificationEntityRe);
                    for (NotificationEntity notificationEntity : listOfreadNotifications) {
                        notificationsAdapter.addItem(notificationEntity);
                    }
                }

                // The adapter is attached only after all rows are added, so the list is first
                // drawn with the full ordering.
                lvNotifications.setAdapter(notificationsAdapter);
            } else {
                showMessage(getResources().getString(R.string.msg_no_notifications_found), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception error) {
            progressBar1.setVisibility(View.GONE);
            showMessage(error.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Flat list adapter in which section headers are ordinary entries kept in the same list as the
     * items.
     */
    class NotificationsAdapter extends BaseAdapter {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SEPARATOR = 1;
        List<NotificationEntity> mNotificationEntities = new ArrayList<>();
        private Context mContext;
        private LayoutInflater mInflater;
        /**
         * Positions of header rows, recorded by addSectionHeaderItem; in the 5-row example above
         * they are 0 and 3.
         */
        private TreeSet<Integer> sectionHeader = new TreeSet<>();

        public NotificationsAdapter(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void addItem(NotificationEntity notificationEntity) {
            mNotificationEntities.add(notificationEntity);
            notifyDataSetChanged();
        }

        public void addSectionHeaderItem(NotificationEntity item) {
            mNotificationEntities.add(item);
            // The header's position is the index it just took, size - 1, so headers must be added
            // in display order, each followed by its items.
            sectionHeader.add(mNotificationEntities.size() - 1);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mNotificationEntities.size();
        }

        @Override
        public Object getItem(int i) {
            return mNotificationEntities.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types are declared, but both cases below inflate the same cell and fill the
            // same text view, so a header differs from an item only by its text.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);
            NotificationEntity notificationEntity = mNotificationEntities.get(position);
            ViewHolder holder;
            // A recycled view already carries its ViewHolder, so only new views are inflated and
            // tagged.
            if (convertView == null) {
                holder = new ViewHolder();
                switch (type) {
                    case TYPE_ITEM:
                        convertView = mInflater.inflate(R.layout.cell_notification_layout, null);
                        holder.tvNotificationText = (TextView) convertView.findViewById(R.id.tvNotificationText);
                        break;
                    case TYPE_SEPARATOR:
                        convertView = mInflater.inflate(R.layout.cell_notification_layout, null);
                        holder.tvNotificationText = (TextView) convertView.findViewById(R.id.tvNotificationText);
                        break;

                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Headers and items both show getMessageDesc; the read date is not displayed.
            holder.tvNotificationText.setText(notificationEntity.getMessageDesc());
            return convertView;
        }
    }

    /**
     * Holds the single text view of a cell so recycled rows and the click handler avoid repeated
     * lookups.
     */
    class ViewHolder {
        TextView tvNotificationText;
    }
}
