package com.yy.leopard.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.yy.leopard.analytics.common.CommonUtil;
import com.yy.leopard.analytics.common.UmsConstants;
import com.yy.leopard.analytics.controller.PostEventController;
import com.yy.leopard.analytics.objects.PostObjEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Entry of the app's analytics. Events go to PostEventController's buffer; its batches are written
 * and uploaded (SaveInfo, GetInfoFromFile) on the agent's own thread, which init starts. Events
 * tracked before init stay buffered until then.
 */
public class UmsAgent {

    private static volatile Handler handler;
    private static volatile String releaseCode = "";
    private static long pageStart;

    /**
     * Stores what the uploads need: the log server's paths for the behaviour log (ums_upload_url)
     * and the app log (KEY_UPLOAD_URL_NEW), which APIClient resolves against its base URL, and the
     * client info. A first run reports activation; either way the buffer and any log files left by
     * an earlier run are flushed at once.
     */
    public static void init(Context context, String clientBehaviorPath, String appLogPath, String appKey,
                            String version, String channel, String publishTime, boolean debug) {
        UmsConstants.DEBUG = debug;
        CommonUtil.setSettingValue(context, "ums_upload_url", clientBehaviorPath);
        CommonUtil.setSettingValue(context, "KEY_UPLOAD_URL_NEW", appLogPath);
        CommonUtil.setSettingValue(context, "KEY_BUILD_TIME", publishTime);
        CommonUtil.setSettingValue(context, "ums_appkey", appKey);
        CommonUtil.setSettingValue(context, "ums_version", version);
        CommonUtil.setSettingValue(context, "ums_fid", channel);
        if (CommonUtil.getSettingValue(context, "ums_imsi").isEmpty()) {
            CommonUtil.setSettingValue(context, "ums_imsi", UUID.randomUUID().toString());
        }
        releaseCode = publishTime;
        HandlerThread thread = new HandlerThread("UmsAgent");
        thread.start();
        handler = new Handler(thread.getLooper());
        if (!"yes".equals(CommonUtil.getSettingValue(context, "ums_activation"))) {
            onEvent(context, "activation", null, true);
        } else {
            PostEventController.flush(handler, context);
        }
    }

    /**
     * A login of the user (loginTime in ms); the user's id, sex and vip go with every later upload.
     */
    public static void reportLogin(Context context, boolean isHttpPost, String loginTime, int sex, String userId, int isVip) {
        reportUser(context, isHttpPost, "login", "loginTime", loginTime, sex, userId, isVip);
    }

    /**
     * The user's info right after registration (regTime as the server gave it).
     */
    public static void reportUserInfo(Context context, boolean isHttpPost, String regTime, int sex, String userId, int isVip) {
        reportUser(context, isHttpPost, "userInfo", "regTime", regTime, sex, userId, isVip);
    }

    private static void reportUser(Context context, boolean isHttpPost, String target, String timeKey, String time,
                                   int sex, String userId, int isVip) {
        CommonUtil.setSettingValue(context, "ums_userid", userId);
        CommonUtil.setSettingValue(context, "ums_sex", String.valueOf(sex));
        CommonUtil.setSettingValue(context, "ums_vip", String.valueOf(isVip));
        Map<String, String> params = new HashMap<>();
        params.put(timeKey, time);
        onEvent(context, target, params, isHttpPost);
    }

    /**
     * A page is shown (UmsActivity.onResume).
     */
    public static void onResume() {
        pageStart = System.currentTimeMillis();
    }

    /**
     * A page is left (UmsActivity.onPause): reports it as "leave" with its name and the ms it was
     * shown. When the last page of the task closes, the app is left and the buffer is sent at once.
     */
    public static void onPause(Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("page", activity.getClass().getSimpleName());
        params.put("duration", String.valueOf(System.currentTimeMillis() - pageStart));
        onEvent(activity.getApplicationContext(), "leave", params, activity.isFinishing() && activity.isTaskRoot());
    }

    static void onEvent(Context context, String target, Map<String, String> params, boolean isHttpPost) {
        PostEventController.addEvent(handler, context, new PostObjEvent(target, params, releaseCode), isHttpPost);
    }
}
