/*
 * Keeps a long-lived service that watches the shared socket connection and reconnects it when it
 * drops. onCreate puts the service in the foreground, and the method depends on the API level: a
 * channel-backed notification on Android O and later, otherwise a bare Notification followed by
 * starting CancelService. Each onStartCommand checks SocketClient.socket. When the socket is
 * missing or not connected, it schedules IMConnect.connectQuietly one second later. START_STICKY
 * asks the system to recreate the service after a kill, and the service does not support binding.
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
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.renmevo.engine.bridge.socketio.SocketClient;
import com.renmevo.engine.bridge.socketio.SocketLog;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.socketio.IMConnect;

public class IMService extends Service {

    private static final String TAG = "IMService";
    private boolean isRunning;

    @Override
    public void onCreate() {
        LogUtil.info(SocketLog.TAG, "the IMService onCreate  被创建....");
        super.onCreate();
        // Done in onCreate so that startForeground happens before the first onStartCommand. On O
        // and later, a service launched through startForegroundService must make this call shortly
        // after starting.
        startForegroundNotification();
    }

    /**
     * service每次开启都会回调
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.info(SocketLog.TAG, "the IMService onStartCommand to checkSocket() ...");
        checkSocket();
        // START_STICKY lets the system recreate the service after a kill, possibly with a null
        // intent. checkSocket never reads the intent.
        return START_STICKY;
    }

    /**
     * 开启前台服务
     */
    private void startForegroundNotification() {
        // Id 250 is shared with CancelService. On API 18 to 25, that service enters and leaves the
        // foreground under the same id right after this call.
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
        String name = "IMService"; // 渠道名称
        // InboxPollingService creates a channel with this same id under a different name, so both
        // notifications end up on one channel. Recreating an existing channel does not change its
        // importance.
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

    private void checkSocket() {
        // The socket can be null before the first connect, so the null check must come before
        // connected().
        if (SocketClient.socket != null && SocketClient.socket.connected()) {
            LogUtil.info(SocketLog.TAG, "the socket was connected !");
        } else {
            LogUtil.info(SocketLog.TAG, "the socket was disconnected !");
            // new Handler() binds to the calling thread's Looper. onStartCommand runs on the main
            // thread, so the reconnect also runs there, 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IMConnect.connectQuietly();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.info(SocketLog.TAG + "|" + TAG, "ImService服务被销毁.....");
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
