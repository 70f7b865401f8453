/*
 * Two independent requests, each publishing its reply into its own LiveData. Pages observe the
 * getters and call userInterests or updateInterestTags. The LiveData objects exist only after
 * onCreate, so the requests and getters rely on it having run.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingInterestResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * The interest page's model: /setting/userInterests loads the list, /setting/updateInterestTags saves
 * the chosen tag ids. Only successful replies reach the LiveData.
 */
public class SettingInterestModel extends BaseViewModel {
    /**
     * Holds the latest interest list.
     */
    private MutableLiveData<SettingInterestResponse> interestResponseMutableLiveData;
    /**
     * Holds the save reply, whose completePercent gives the profile completion after the save.
     */
    private MutableLiveData<SettingHelpResponse> baseLiveData;

    @Override
    protected void onCreate() {
        interestResponseMutableLiveData = new MutableLiveData<>();
        baseLiveData = new MutableLiveData<>();
    }

    public void userInterests() {
        // Sent with an empty map: this request takes no parameters.
        HttpApiManger.getInstance().requestWithParamsCallback("/setting/userInterests", new HashMap<String, Object>(), new GeneralRequestCallBack<SettingInterestResponse>() {
            @Override
            protected void onSuccess(SettingInterestResponse response) {
                interestResponseMutableLiveData.setValue(response);
            }
        });
    }

    public void updateInterestTags(String interestTags) {
        HashMap<String, Object> map = new HashMap<>();
        // The tag ids go as one string, exactly as the caller built it.
        map.put("interestTags", interestTags);
        HttpApiManger.getInstance().requestWithParamsCallback("/setting/updateInterestTags", map, new GeneralRequestCallBack<SettingHelpResponse>() {
            @Override
            protected void onSuccess(SettingHelpResponse response) {
                // The reply is published even when no observer is active; LiveData keeps it for
                // the next observer.
                baseLiveData.setValue(response);
            }
        });
    }

    public MutableLiveData<SettingInterestResponse> getInterestResponseMutableLiveData() {
        return interestResponseMutableLiveData;
    }

    public MutableLiveData<SettingHelpResponse> getBaseLiveData() {
        return baseLiveData;
    }
}
