/*
 * Wraps the Bugly crash reporting SDK. init configures a user strategy and registers the app. When
 * ToolsUtil reports a debug build, it uses a separate app id and prefixes the channel and version
 * with [D]. The two report methods post caught errors. Each of them sets the user scene tag back
 * to 1 after posting, and reportError switches it to 9 only for the duration of its own post.
 */
package com.yy.leopard.comutils.crash;

import android.content.Context;

import com.flyup.common.utils.ContextUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;

/**
 * 腾讯BUGly
 */


public class CrashReportProxy {

    public interface CrashProductConfig {
        String RELEASE_APP_ID = "YOUR_BUGLY_RELEASE_APP_ID";
        String DEBUG_APP_ID = "YOUR_BUGLY_DEBUG_APP_ID";


    }

    /**
     * 用户全局参数
     */
    public static void init(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        // The channel is built once and shared by both branches, and only the debug branch adds a
        // prefix.
        String channel = "XXJ_" + ToolsUtil.getChannel(context);
        if (!ToolsUtil.isDebug()) {
            strategy.setAppChannel(channel);
            strategy.setAppVersion(ToolsUtil.getPublishTimeInDay());
            CrashReport.setUserSceneTag(ContextUtil.getContext(), 1);
            CrashReport.setUserId(UserUtil.getUidString());
            CrashReport.initCrashReport(context, CrashProductConfig.RELEASE_APP_ID, ToolsUtil.isDebug(), strategy);
        } else {
            strategy.setAppChannel("[D]" + channel);
            strategy.setAppVersion("[D]" + ToolsUtil.getPublishTimeInDay());
            CrashReport.setUserSceneTag(ContextUtil.getContext(), 1);
            CrashReport.setUserId(UserUtil.getUidString());
            CrashReport.initCrashReport(context, CrashProductConfig.DEBUG_APP_ID, ToolsUtil.isDebug(), strategy);
        }
    }

    /**
     * 上报自定义错误
     */
    public static void reportError(String tag, String errorInfo) {
        CrashReport.setUserSceneTag(ContextUtil.getContext(), 9);
        // The tag and the text are joined as "tag >> info" and wrapped in ChatException, so they
        // arrive as the Throwable message.
        CrashReport.postCatchedException(new ChatException(tag + " >> " + errorInfo)); // bugly会将这个throwable上报
        CrashReport.setUserSceneTag(ContextUtil.getContext(), 1);
    }

    /**
     * 上报自定义
     * 错误
     */
    public static void reportException(Exception throwable) {
        CrashReport.postCatchedException(throwable);
        CrashReport.setUserSceneTag(ContextUtil.getContext(), 1);
    }
}
