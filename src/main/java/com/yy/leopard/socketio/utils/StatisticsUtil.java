/*
 * Logs message delivery statistics through static synchronized methods that share process-wide
 * counters. recordStart increments callCount and writes a debug line with the current epoch
 * milliseconds, a formatted timestamp and the new count. recordSuccess returns at once for Local.
 * PushSource tags each delivery path with a short code.
 */
package com.yy.leopard.socketio.utils;

import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.entities.Chat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StatisticsUtil {

    private static final String TAG_START = "StatisticsUtil_start";
    private static final String TAG_SUCCESS = "StatisticsUtil_success";

    private static final String TAG_FAILURE = "StatisticsUtil_failure";

    private static final String TAG_LOCAL = "StatisticsUtil_local";

    /**
     * Written only in recordStart, under the class lock that the synchronized static methods hold,
     * so increments cannot interleave.
     */
    private static int callCount = 0;       // 统计调用接口的次数

    private static int successCount = 0;    // 成功的次数

    private static int failureCount = 0;    // 失败的次数

    public static synchronized void recordStart(Chat chat, PushSource mode) {
        String info = "" + System.currentTimeMillis();
        // Reads the clock a second time, so the formatted time can differ from info by a
        // millisecond.
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis()));
        callCount++;
        LogUtil.debug(TAG_LOCAL, String.format("API_1  调用|%s|%s|%d", info, timeStr, callCount));

        if (PushSource.Local == mode) {
            return;
        }
    }

    public static synchronized void recordSuccess(Chat chat, PushSource mode) {

        if (PushSource.Local == mode) {
            return;
        }

    }

    /** 消息发送的方式 **/
    public enum PushSource {
        /**
         * Each constant carries its short source code in the public field source, for example "Y"
         * for Renmevo and "NONE" for Local.
         */
        Renmevo("Y"), Rongcloud("R"), Poll("L"), Mi("M"), Local("NONE");

        public String source = null;

        PushSource(String source) {
            this.source = source;
        }
    }

}
