/*
 * Sets up the process-wide `Application` subclass. At process start it initialises context
 * helpers, logging, networking, push, crash reporting, splash config and settings, and starts
 * analytics plus background tasks on a worker thread. It publishes itself as a static singleton
 * from `attachBaseContext`, so the other init steps can already call `getInstance()`. Lifecycle
 * callbacks keep two shared values for other code to read: the most recently resumed activity, and
 * a running count of started-but-not-stopped activities. A video cache proxy is built lazily on
 * first request.
 */
package com.yy.leopard.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;
import com.flyup.common.utils.ThreadManager;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.yy.leopard.analytics.UmsAgent;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.user.repository.SplashRepository;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.config.SettingManager;
import com.yy.leopard.http.APIClient;
import com.yy.leopard.http.AppNetHelper;
import com.yy.leopard.shumeng.ShuMengManger;
import com.flyup.common.utils.ContextUtil;
import com.yy.util.core.BackgroundTasks;

public class LeopardApp extends MultiDexApplication {

    /**
     * Assigned in `attachBaseContext`, which the framework calls before `onCreate`, so
     * `getInstance()` is already non-null while `onCreate` runs its init steps.
     */
    private static LeopardApp instance;
    private         HttpProxyCacheServer      proxy;
    /**
     * Set on every resume and never cleared on pause or destroy, so it can still point at an
     * activity that has since finished.
     */
    private Activity topActivity;//最上层的Activity
    /**
     * Despite the name, this counts activities, not tasks: +1 per started, -1 per stopped. For
     * example, A starts, B starts, A stops gives 1; 0 means no activity is currently started.
     */
    private int      frontTaskCount;//正前台的Task数量

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        AppNetHelper.getInstance().init();
        initHttpAndAnalytics();
        ShuMengManger.getInstance().init(this);

        CrashReportProxy.init(getApplicationContext());
        requestSplashConfig();
        SettingManager.getInstance().loadData();
        // Registered last in `onCreate`; activities are only created after `Application.onCreate`
        // returns, so the counters still see the first activity start.
        registerActivityCallbacks();
    }

    private void initHttpAndAnalytics() {
        // `Integer.valueOf` throws `NumberFormatException` if the channel string is not numeric,
        // which would end `onCreate` before the later init steps run.
        APIClient.init("http://api.example",
                "http://video.static.example",
                "http://image.static.example", ToolsUtil.getVersion(), ToolsUtil.getProductName(getPackageName()), Integer.valueOf(ToolsUtil.getChannel(getInstance())), ToolsUtil.getPublishTime());
        // Analytics init and `BackgroundTasks.start` run on a `ThreadManager` thread, so they may
        // still be in progress after `onCreate` returns.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                UmsAgent.init(LeopardApp.getInstance(), Constant.clientBehaviorPath, Constant.appLogPath, "leopard_fly", ToolsUtil.getVersion(),
                        ToolsUtil.getChannel(LeopardApp.getInstance()), ToolsUtil.getPublishTime(), LogUtil.enabled);
                BackgroundTasks.start();
            }
        });
    }

    private void requestSplashConfig() {
        new SplashRepository().requestAppConfig();
    }

    @Override
    protected void attachBaseContext(Context base) {
        instance = this;
        super.attachBaseContext(base);
    }

    private HttpProxyCacheServer createProxy() {
        return new HttpProxyCacheServer.Builder(this).build();
    }


    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                frontTaskCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                frontTaskCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * The cast is unchecked: a caller expecting a subclass the instance is not gets a
     * `ClassCastException` at the call site.
     */
    public static synchronized <T extends LeopardApp> T getInstance() {
        return (T) instance;
    }

    public int getFrontTask() {
        return frontTaskCount;
    }


    public HttpProxyCacheServer getProxy() {
        // The first call builds the proxy and later calls return that same instance.
        return proxy == null ? (proxy = createProxy()) : proxy;
    }

    public Activity getTopActivity() {
        return topActivity;
    }
}
