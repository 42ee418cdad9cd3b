/*
 * On each alarm broadcast it builds a pending tap action for MainActivity, makes sure the
 * notification channel exists, and posts one auto-cancelling notification under a fixed id.
 */
package com.example.main.omega;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * The daily reminder that MainActivity's alarm sends: one notification whose tap opens MainActivity
 * with "key1" 1, 2 or 3 (Activity1, Activity4, Activity5), taken in turn by the day.
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open = new Intent(context, MainActivity.class);
        // Day of year modulo 3, plus one, always falls in 1..3; for example, day 100 gives 100 % 3
        // = 1, so key1 is 2.
        open.putExtra("key1", Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 3 + 1);
        // A receiver's context is not an activity, so starting MainActivity from it needs the
        // new-task flag.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With UPDATE_CURRENT and request code 0, today's key1 replaces the extras of an earlier
        // pending intent of the same kind.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Today's guide page is ready for you.")
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // The fixed id 1 makes a new reminder replace the previous one if it is still showing.
        manager.notify(1, notification);
    }
}
