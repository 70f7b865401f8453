/*
 * Does the same as CancelService but with notification id 249: it enters the foreground with an
 * empty Notification, leaves it with the notification removed, then stops itself.
 */
package com.yy.leopard.socketio.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CancelServiceToImService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(249, new Notification());
        stopForeground(true);
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

}
