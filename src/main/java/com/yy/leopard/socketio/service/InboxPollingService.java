/*
 * Forwards to IMService: each onStartCommand requests IMService as a foreground service and
 * returns START_STICKY, so the system recreates this service after a kill. Before that, onCreate
 * puts this service itself in the foreground under notification id 250. It uses the same version
 * split as IMService: a notification on channel com.yy.yyd for O and later, otherwise a bare
 * Notification followed by starting CancelService.
 */
package com.yy.leopard.socketio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.flyup.common.utils.ContextUtil;
import com.renmevo.engine.bridge.socketio.SocketLog;
import com.yy.leopard.comutils.LogUtil;

public class InboxPollingService extends Service {
    /**
     * Holds the same string as PollingService.POLLING_SERVICE_NAME.
     */
    public static final String POLLING_SERVICE_NAME = "com.solo.peanut.service.PollingService";
    private static final String TAG = "InboxPollingService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.info(SocketLog.TAG, "inboxPollingService onStartCommand 启动IMService");
        // On O and later, the started IMService must then call startForeground, and IMService does
        // this in its onCreate.
        ContextCompat.startForegroundService(this, new Intent(ContextUtil.getContext(), IMService.class));
        return START_STICKY;
    }

    /**
     * 开启前台服务
     */
    private void startForegroundNotification() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startOreoForeground(250);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(250, new Notification());
            ContextCompat.startForegroundService(this, new Intent(this, CancelService.class));
        } else {
            startForeground(250, new Notification());
        }
    }

    /**
     * 8.0开启前台服务
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startOreoForeground(int mInstanceId) {
        String id = "com.yy.yyd"; // 渠道ID
        // The channel id matches IMService's and only the name differs, so whichever service
        // creates the channel last sets the name.
        String name = "inpollingservice"; // 渠道名称
        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLightColor(Color.BLUE); // 小红点颜色
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE); // 在锁屏页面 决定是否 显示在通知栏
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        assert notificationManager != null;
        notificationManager.createNotificationChannel(notificationChannel);
        Notification notification = new NotificationCompat.Builder(this, id)
                .setOngoing(true) // 常驻 无法消失
                .setContentTitle("App is running in background")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(mInstanceId, notification);
    }

    @Override
    public void onCreate() {
        LogUtil.info(SocketLog.TAG, "onCreate :inboxPollingService 准备被应用创建...");
        // Puts the service in the foreground before onStartCommand runs. This covers the case
        // where the service was launched through startForegroundService.
        startForegroundNotification();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
