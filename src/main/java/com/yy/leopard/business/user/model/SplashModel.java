/*
 * Relays two results from a SplashRepository created in onCreate, the current user and the app
 * configuration, into LiveData held by this view model. activate, appConfig and requestUserInfo
 * only start repository work; their outcomes arrive through the observers registered in onCreate.
 * onCreate must run before any of these methods or getters.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.repository.SplashRepository;
import com.yy.leopard.business.user.response.AppConfigResponse;
import com.yy.leopard.entities.User;

public class SplashModel extends BaseViewModel {

    private SplashRepository repository;
    private MutableLiveData<User> userMutableLiveData;
    private MutableLiveData<AppConfigResponse> appConfig;

    @Override
    protected void onCreate() {
        repository = new SplashRepository();
        userMutableLiveData = new MutableLiveData<>();
        appConfig = new MutableLiveData<>();

        // Each user value from the repository, null included, is copied unchanged.
        repository.getUserMutableLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                userMutableLiveData.setValue(user);
            }
        });

        // Config responses are copied the same way, null included.
        repository.getAppConfig().observe(this, new Observer<AppConfigResponse>() {
            @Override
            public void onChanged(@Nullable AppConfigResponse appConfigResponse) {
                appConfig.setValue(appConfigResponse);
            }
        });
    }

    public void activate(){
        repository.activate();
    }

    /**
     * Starts the config request only; the response arrives through getAppConfig.
     */
    public void appConfig(){
        repository.requestAppConfig();
    }

    public MutableLiveData<AppConfigResponse> getAppConfig() {
        return appConfig;
    }

    public MutableLiveData<User> getUserMutableLiveData() {
        return userMutableLiveData;
    }

    public void requestUserInfo() {
        repository.requestUserInfo();
    }
}
