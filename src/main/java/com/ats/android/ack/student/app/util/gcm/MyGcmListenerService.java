/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens the
 * notification screen. onMessageReceived takes the text from the data payload's message key when
 * the payload has any entry, else from the notification body, and passes it with the app name as
 * title to showNotification. That method packs title and text into the launch intent and posts the
 * notification under the static counter's current value, then raises the counter, so successive
 * posts get distinct ids.
 */
package com.ats.android.ack.student.app.util.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.NotificationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyGcmListenerService extends FirebaseMessagingService {

    public static final String LAUNCHED_FROM_NOTIFICATION = "LaunchedFromNotification";
    public static final String NOTIFICATION_TITLE = "NotificationTitle";
    public static final String NOTIFICATION_MSG = "NotificationMsg";

    /**
     * Used as both the pending intent request code and the notification id, then raised by one
     * after each post; for example the first post uses 100 and the next 101.
     */
    public static int RANDOM_NUMBER = 100;

    @Override
    public void onMessageReceived(RemoteMessage message) {

        try {
            String title = getString(R.string.app_name);
            String msg = null;
            Map<String, String> data = message.getData();
            // The data payload wins: when it has any entry, msg comes only from its message key
            // and stays null if that key is absent.
            if(data != null && data.size() > 0){
                msg = data.get("message");
            } else if (message.getNotification() != null){
                msg = message.getNotification().getBody();
            }
            showNotification(title, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(String title, String message) {

        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra(LAUNCHED_FROM_NOTIFICATION, true);

        intent.putExtra(NOTIFICATION_TITLE, title);
        intent.putExtra(NOTIFICATION_MSG, message);

        // FLAG_UPDATE_CURRENT overwrites the extras of a pending intent with the same request
        // code; because the code changes per post, each notification keeps its own title and text.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                RANDOM_NUMBER /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(RANDOM_NUMBER++ /* ID of notification */, notificationBuilder.build());
    }
}
