/*
 * Posts status-bar notifications on the "message" channel, creating that channel on Android 8 and
 * later when it is missing. Each notification gets the next id from a counter shared by all
 * instances, so notifications add up instead of replacing each other. The tap action launches the
 * app's start screen.
 */
package com.garbetec.utils.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.garbetec.R;

/**
 * Raises status-bar notifications; tapping one opens the app.
 */
public class UntiNotify {

    private static final String CHANNEL_ID = "message";
    /**
     * Shared by all instances and read only through the synchronized nextId, so ids do not repeat
     * within a process.
     */
    private static int sNextId = 1;

    private final Context context;
    private final NotificationManager manager;

    public UntiNotify(Context context) {
        // The application context is kept when there is one, so the notifier does not hold on to
        // an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows a notification with the title and text; each call adds a new one. */
    public void notify(String title, String content) {
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later need a channel; it is created once and reused afterwards.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        // Null when the package has no launcher activity; the notification then has no tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
            // PendingIntent. FLAG_IMMUTABLE is required from Android 12.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        try {
            // A new id on each call, so a new notification never replaces an earlier one.
            manager.notify(nextId(), builder.build());
        } catch (SecurityException e) {
            // notifications not permitted (POST_NOTIFICATIONS refused)
        }
    }

    /**
     * Returns 1, 2, 3 and so on for each call in the process.
     */
    private static synchronized int nextId() {
        return sNextId++;
    }
}
