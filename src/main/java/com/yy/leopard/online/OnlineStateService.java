/*
 * Runs a repeating heartbeat while the service is alive: one minute after creation, and every
 * minute after that, it reports whether the app is in the foreground or background to
 * /system/heartbeat and syncs local time from the reply. The static start and stop methods drive
 * it through the app context. All timing state lives in one static Handler and Runnable, so
 * onDestroy must clear the handler to end the loop.
 */
package com.yy.leopard.online;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.flyup.common.utils.ContextUtil;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

/**
 * 每隔60秒钟向后台发送一次请求，以明确用户在线状态
 */
public class OnlineStateService extends Service {
    private static final String TAG = "OnlineStateService";
    /**
     * Delay between beats in milliseconds, so 60000 ms is 60 seconds, used for the first beat as
     * well as every later one.
     */
    private static long heartbeatInterval = 60000;  // one minute

    private static String appState;
    /**
     * Static, so every instance shares one message queue, and removeCallbacksAndMessages in
     * onDestroy clears any beat still pending.
     */
    private static final Handler handler = new Handler();
    private static final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            //判断当前的app处于前台还是后台
            int taskNum = LeopardApp.getInstance().getFrontTask();
            // A front-task count of zero or below counts as background; for example, 0 gives
            // "background" and 1 gives "foreground".
            if (taskNum <= 0) {
                //invisible -> background
                appState = "background";
            } else {
                //visible -> foreground
                appState = "foreground";
            }
            Log.e(TAG, "当前的app处于前台还是后台：" + appState);

            HashMap<String, Object> map = new HashMap<>(1);
            map.put("type", appState);
            HttpApiManger.getInstance().requestWithParamsCallback("/system/heartbeat", map, new GeneralRequestCallBack<OnlineResponse>() {
                protected void handleResponse(OnlineResponse response) {
                    Log.e("TAG", "后台不断请求网络接口+++Success");
                    // The response's t value is handed to TimeSyncUtil, so each successful beat
                    // also re-syncs server time.
                    TimeSyncUtil.syncServerTime(response.getT());
                }

                @Override
                protected void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    Log.e("TAG", "后台不断请求网络接口+++Failed");
                }

                @Override
                protected void onSuccess(OnlineResponse response) {
                    handleResponse(response);
                }
            });
            // Reschedules right after issuing the request, not from a callback, so beats go on
            // whether the request succeeds or fails.
            handler.postDelayed(this, heartbeatInterval);
        }
    };

    public static void start() {
        Intent intent = new Intent(ContextUtil.getContext(), OnlineStateService.class);
        ContextUtil.getContext().startService(intent);
    }

    public static void stop() {
        Intent intent = new Intent(ContextUtil.getContext(), OnlineStateService.class);
        ContextUtil.getContext().stopService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "开始执行后台不断请求网络接口");
        // onCreate runs once per service lifetime, so calling start() again while running does not
        // schedule a second loop.
        handler.postDelayed(heartbeatRunnable, heartbeatInterval);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on the shared handler, which
        // ends the self-rescheduling loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
