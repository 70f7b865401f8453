/*
 * Keeps business flags, counters and strings in one private SharedPreferences file. Each save is a
 * single-key edit, and each read takes a default from the caller.
 */
package com.yy.leopard.bizutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.flyup.common.utils.ContextUtil;

/**
 * 业务开关与计数的本地存储(私有的 SharedPreferences 文件)。写入用 apply：内存中立即生效，磁盘异步保存
 */
public class ShareUtil {
    /**
     * Renaming this file would leave the values already saved under the old name unread.
     */
    private static final String FILE_NAME = "leopard_share";

    private static SharedPreferences preferences() {
        return ContextUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // defValue comes back when the key was never saved. A key saved with another type makes
        // the read throw ClassCastException.
        return preferences().getBoolean(key, defValue);
    }

    public static void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }
}
