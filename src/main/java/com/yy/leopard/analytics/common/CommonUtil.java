package com.yy.leopard.analytics.common;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Settings of the analytics (upload URLs, client info, activation flag) and the place of its log
 * files.
 */
public class CommonUtil {

    private static final String SETTINGS = "ums_agent_settings";
    private static final String LOG_DIR = "ums_log";

    /**
     * Returns "" for a key that was never set, so callers may compare the result directly.
     */
    public static String getSettingValue(Context context, String key) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSettingValue(Context context, String key, String value) {
        context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The file that buffered events are appended to, in the app's external files dir.
     */
    public static String getLogFilePath(Context context) {
        return new File(context.getExternalFilesDir(LOG_DIR), "events.log").getPath();
    }

    /**
     * Every file of the log dir, each waiting for its upload.
     */
    public static File[] getLogFiles(Context context) {
        return context.getExternalFilesDir(LOG_DIR).listFiles();
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
