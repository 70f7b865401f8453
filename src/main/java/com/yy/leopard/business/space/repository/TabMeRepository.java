/*
 * Shared repository for the personal center tab. It requests the user-center data and a page of
 * dynamics, and posts successful responses to two LiveData that TabMeModel copies from. Each
 * dynamic-list response is flagged with whether it was a first-page request. clear drops the
 * singleton, after which getInstance builds a new repository with empty LiveData.
 */
package com.yy.leopard.business.space.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class TabMeRepository {
    private static AtomicReference<TabMeRepository> INSTANCE_REFERENCE = new AtomicReference<TabMeRepository>();
    /**
     * Shared by all requests. It is set on each call, and each request keeps its own copy of
     * the flag for its response.
     */
    boolean isClear = false;

    /**
     * Same compare-and-set creation loop as OtherSpaceRepository: a thread that loses the race
     * discards its instance and returns the stored one.
     */
    public static TabMeRepository getInstance() {
        for (; ; ) {
            TabMeRepository tabNewDynamicRepository = INSTANCE_REFERENCE.get();
            if (tabNewDynamicRepository != null) {
                return tabNewDynamicRepository;
            }
            tabNewDynamicRepository = new TabMeRepository();

            if (INSTANCE_REFERENCE.compareAndSet(null, tabNewDynamicRepository)) {
                return tabNewDynamicRepository;
            }
        }
    }

    private MutableLiveData<UserCenterResponse> userCenterMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<DynamicListResponse> dynamicListMutableLiveData = new MutableLiveData<>();


    public void getDynamicList(long userId, long lastTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("lastTime", lastTime);
        // lastTime 0 is treated as the first page and flags the response with clear true; any
        // other value sets it false.
        if (lastTime == 0) {
            isClear = true;
        } else {
            isClear = false;
        }
        // For example, after calls with lastTime 0 and then 5000, the first response is still
        // flagged clear even if it arrives after the second call was made.
        final boolean requestClear = isClear;
        HttpApiManger.getInstance().requestWithParamsCallback("/dynamic/getDynamicList", params, new GeneralRequestCallBack<DynamicListResponse>() {
            @Override
            protected void onSuccess(DynamicListResponse message) {
                message.setClear(requestClear);
                dynamicListMutableLiveData.setValue(message);
            }
        });
    }

    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }

    public MutableLiveData<DynamicListResponse> getDynamicListMutableLiveData() {
        return dynamicListMutableLiveData;
    }

    public MutableLiveData<UserCenterResponse> getUserCenterMutableLiveData() {
        return userCenterMutableLiveData;
    }

    public void userCenter() {
        // No parameters are sent; the result is posted only on success.
        HttpApiManger.getInstance().requestSimple("/zone/userCenter", new GeneralRequestCallBack<UserCenterResponse>() {
            @Override
            protected void onSuccess(UserCenterResponse message) {
                userCenterMutableLiveData.setValue(message);
            }
        });
    }


}
