/*
 * Started service that also acts as an HttpCallback. onStartCommand logs, calls poll and returns
 * START_REDELIVER_INTENT. Each of the four callback methods returns false.
 */
package com.yy.leopard.socketio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.flyup.net.HttpCallback;
import com.flyup.net.HttpException;
import com.renmevo.engine.bridge.socketio.SocketLog;
import com.yy.leopard.comutils.LogUtil;

public class PollingService extends Service implements HttpCallback {
    /**
     * Holds the same value as InboxPollingService.POLLING_SERVICE_NAME.
     */
    public static final String POLLING_SERVICE_NAME = "com.solo.peanut.service.PollingService";
    private static final String TAG = "PollingService";
    private boolean isRunning;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.info(SocketLog.TAG, "the pollingService is oncreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.info(SocketLog.TAG, "PollingService onStartCommand 中拉取离线消息");
        poll();
        // If the process is killed before this start completes, the system restarts the service
        // and delivers the last intent again, instead of passing null.
        return START_REDELIVER_INTENT;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.info(TAG, "the polling service is ondestroy");
    }

    public void poll() {
    }


    private void handleMessage(String result) {
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long totalLength, long downloadLength,
                             boolean isDone) {
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        return false;
    }
}
