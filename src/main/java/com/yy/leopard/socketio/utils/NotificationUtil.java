/*
 * Static helpers around the system notification service. showNotification posts a notification
 * that opens an intent when tapped, first creating the message channel on Android O and later.
 * isNotificationEnabled reports whether the user allows this app's notifications, and
 * openNotificationSettings opens the matching settings page. Every method needs a Context.
 */
package com.yy.leopard.socketio.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 系统通知栏消息
 */
public class NotificationUtil {
    /**
     * The channel id is fixed, and once a channel exists the system keeps the importance it was
     * created with, so changing the constant below does not affect users who already have the
     * channel.
     */
    private static final String CHANNEL_ID = "leopard_message";
    private static final String CHANNEL_NAME = "消息";

    /**
     * Posts (or, for the same id, replaces) a notification that opens intent when tapped and then
     * goes away. From Android O on it is posted on the app's message channel.
     */
    public static void showNotification(Context context, int id, String title, String content, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is checked on every post but created only when it is missing; later posts
        // reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        // The application's icon resource, which is 0 when none is set; the system chat icon is
        // used then, so that setSmallIcon always gets a resource.
        int icon = context.getApplicationInfo().icon;
        // The same channel id is passed on every version; PRIORITY_HIGH takes effect before
        // Android O, while from O onwards the channel's IMPORTANCE_HIGH decides.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        manager.notify(id, builder.build());
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page of this app's notification settings (the app details page before
     * Android O).
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // EXTRA_APP_PACKAGE selects this app's own notification page.
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is required when startActivity is called from a context that is not an
        // Activity, such as the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
