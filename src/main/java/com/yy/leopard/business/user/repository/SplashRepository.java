/*
 * Handles the startup requests for the splash screen: a one-time app activation, fetching the app
 * configuration, and loading the cached user off the calling thread. Activation is guarded by a
 * preference flag that is set only on success, so a failed attempt is tried again on a later call.
 * Both activation outcomes are reported as the same analytics event, with type 0 or 1. Config and
 * user results are published through two LiveData created in the constructor.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.business.user.response.AppConfigResponse;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class SplashRepository {

    private MutableLiveData<User> userMutableLiveData;
    private MutableLiveData<AppConfigResponse> appConfig;

    public SplashRepository(){
        userMutableLiveData = new MutableLiveData<>();
        appConfig = new MutableLiveData<>();
    }

    public void activate(){
        // Once activation has succeeded the flag is true, and no request or event is sent.
        if (PreferenceUtil.getDefaultBoolean(SplashActivity.SPLASH_ACTIVATE, false)) {
            return;
        }

        HttpApiManger.getInstance().request("/app/activation", new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResp) {
                //激活成功
                PreferenceUtil.putBoolean(SplashActivity.SPLASH_ACTIVATE, true);
                // Type 0 marks success; the failure branch sends type 1 under the same event name.
                Map<String, String> infoMap = new HashMap<>();
                infoMap.put("type", "0");
                UmsAgentApiManager.onEvent("xqClientActivity", infoMap);
            }

            @Override
            protected void onFailure(int status, String msg) {
                //激活失败
                Map<String, String> infoMap = new HashMap<>();
                infoMap.put("type", "1");
                UmsAgentApiManager.onEvent("xqClientActivity", infoMap);
            }
        });

    }

    public MutableLiveData<AppConfigResponse> getAppConfig() {
        return appConfig;
    }

    public MutableLiveData<User> getUserMutableLiveData() {
        return userMutableLiveData;
    }

    public void requestAppConfig() {
        HttpApiManger.getInstance().request("/app/config",  new GeneralRequestCallBack<AppConfigResponse>() {
            @Override
            protected void onSuccess(AppConfigResponse appConfigResponse) {
                // The global AppConfig is updated before observers are notified, so they can read
                // the new values from it.
                AppConfig.setData(appConfigResponse);
                appConfig.setValue(appConfigResponse);
            }

            @Override
            protected void onFailure(int status, String msg) {
                // On failure the config LiveData is not updated; only a message is shown.
                ToolsUtil.showMessage("配置获取失败");
            }
        });
    }

    public void requestUserInfo() {
        // The cache read runs through ThreadsUtil and its result arrives in the callback. The
        // callback uses setValue, which the LiveData library allows only on the main thread.
        ThreadsUtil.execute(new ThreadRequest<User>() {
            @Override
            public User run() {
                return UserInfoCache.getInstance().getUserInfo();
            }
        }, new ResultCallBack<User>() {
            @Override
            public void result(User result) {
                userMutableLiveData.setValue(result);
            }
        });
    }
}
