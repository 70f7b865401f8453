/*
 * Enters the foreground with an empty Notification under id 250, leaves it at once with the
 * notification removed, then stops itself. IMService and InboxPollingService use the same id 250
 * for their own foreground call.
 */
package com.yy.leopard.socketio.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CancelService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(250, new Notification());
        stopForeground(true);
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

}
