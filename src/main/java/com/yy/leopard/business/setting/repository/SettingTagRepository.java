/*
 * Requests the user's tags and saves which tags to show through HTTP calls, and posts each reply
 * that reaches onSuccess into a LiveData that callers observe. One shared instance is created
 * lazily without locking, and clear drops it so the next getInstance builds a fresh one with new,
 * empty LiveData. Callers should subscribe to getSettingTagLiveData or getBaseLiveData before
 * calling myTags or setShowTags.
 */
package com.yy.leopard.business.setting.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingTagResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class SettingTagRepository {
    private MutableLiveData<SettingTagResponse> settingTagLiveData=new MutableLiveData<>();
    private MutableLiveData<SettingHelpResponse> baseLiveData=new MutableLiveData<>();

    private static AtomicReference<SettingTagRepository> INSTANCE_REFERENCE = new AtomicReference<>();

    private SettingTagRepository() {
    }

    public static SettingTagRepository getInstance() {
        // If another thread wins the compareAndSet, this thread's object is thrown away and the
        // next pass returns the winner's, so every caller ends up with the same instance.
        for (; ; ) {
            SettingTagRepository instance = INSTANCE_REFERENCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new SettingTagRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }


    public void myTags(){
        HashMap<String, Object> map = new HashMap<>();
        HttpApiManger.getInstance().requestWithParamsCallback("/setting/myTags", map, new GeneralRequestCallBack<SettingTagResponse>() {
            @Override
            protected void onSuccess(SettingTagResponse settingTagResponse) {
                settingTagLiveData.setValue(settingTagResponse);
            }
        });
    }


    public MutableLiveData<SettingHelpResponse> getBaseLiveData() {
        return baseLiveData;
    }

    public MutableLiveData<SettingTagResponse> getSettingTagLiveData() {
        return settingTagLiveData;
    }

    public void setShowTags(String showTags){
        HashMap<String, Object> map = new HashMap<>();
        map.put("showTags", showTags);
        HttpApiManger.getInstance().requestWithParamsCallback("/setting/setShowTags", map, new GeneralRequestCallBack<SettingHelpResponse>() {
            @Override
            protected void onSuccess(SettingHelpResponse helpResponse) {
                baseLiveData.setValue(helpResponse);
            }
        });

    }

    public void clear() {
        // This resets only the shared reference; code still holding the old instance keeps its
        // LiveData, which no longer matches what getInstance returns.
        INSTANCE_REFERENCE.set(null);
    }

}
