package com.meldarix.yogadailyfitness.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.meldarix.yogadailyfitness.R;
import com.meldarix.yogadailyfitness.activities.MainActivity;

import models.AlarmItem;

/**
 * Posts the reminder of an alarm that fired, titled as the alarm and opening MainActivity. The
 * alarm is scheduled as a daily repeating one, so nothing is rescheduled here.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmItem item = new AlarmItem(context);
        item.readFromIntent(intent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.alarm_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent content = PendingIntent.getActivity(context, (int) item.getId(), open,
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(item.getTitle())
                .setContentText(context.getString(R.string.alarm_notification_text))
                .setContentIntent(content)
                .setAutoCancel(true)
                .build();
        manager.notify((int) item.getId(), notification);
    }
}
