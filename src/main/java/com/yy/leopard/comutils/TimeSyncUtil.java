/*
 * Keeps the offset between the server clock and the device clock. syncServerTime computes server
 * minus local milliseconds and persists it through PreferenceUtil, and the other two methods add
 * the stored offset to a local time. The in-memory diffTime only decides whether a new offset gets
 * written, since both readers take the offset from the preference store.
 */
package com.yy.leopard.comutils;

import android.util.Log;

/**
 * ========================================
 * <p/>
 * 描 述： 当前系统时间与服务器同步工具类
 * ========================================
 */
public class TimeSyncUtil {
    private static final String TAG = "TimeSyncUtil";
    private static long diffTime = 0l;
    public static final String DIFF_TIME_KEY = "KEY_DIFF_TIME";

    /**
     * 同步服务器时间
     */
    public static void syncServerTime(long serverTime) {
        long local = System.currentTimeMillis();
        Log.i(TAG, "syncServerTime serverTime:" + serverTime + " local: " + local);
        // Example: serverTime 1000500 and local 1000000 give diff 500. A non-positive serverTime
        // is ignored, and an unchanged diff skips the write.
        long diff = serverTime - local;
        if (serverTime > 0 && diffTime != diff) {
            diffTime = diff;
            PreferenceUtil.putLong(DIFF_TIME_KEY, diff);//通过存储时差，获得和服务器误差相近的时间
        }

    }

    public static long correctServerTime(long local) {
        long diff = PreferenceUtil.getDefaultLong(DIFF_TIME_KEY);
        Log.i(TAG, "corretcServerTime local :" + local + " diffTime :" + diff);
        return local + diff;
    }


    /**
     * 获取当前的服务器时间
     */

    public static long currentServerTime() {
        long diff = PreferenceUtil.getDefaultLong(DIFF_TIME_KEY);
        long local = System.currentTimeMillis();
        Log.i(TAG, "currentServerTime local :" + local + " diffTime :" + diff);
        return local + diff;

    }
}
