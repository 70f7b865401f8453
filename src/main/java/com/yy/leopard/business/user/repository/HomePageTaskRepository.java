/*
 * Provides one shared repository that requests a free gift for a task and publishes each
 * successful response through a LiveData. Because the instance is shared, every caller of
 * getInstance also shares that LiveData, and a result from any caller's getFreeGift reaches every
 * observer.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.user.response.GetFreeGiftResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class HomePageTaskRepository {
    private static AtomicReference<HomePageTaskRepository> REFERENCE_INSTANCE = new AtomicReference<>();
    private HomePageTaskRepository(){}

    public static HomePageTaskRepository getInstance(){
        // Lazy creation without a lock: if two threads race, compareAndSet lets only one instance
        // in, and the losing thread drops its object and returns the stored one.
        for(;;){
            HomePageTaskRepository current = REFERENCE_INSTANCE.get();
            if(current != null){
                return current;
            }

            current = new HomePageTaskRepository();
            if(REFERENCE_INSTANCE.compareAndSet(null, current)){
                return current;
            }
        }
    }

    private MutableLiveData<GetFreeGiftResponse> getFreeGiftLiveData = new MutableLiveData<>();

    public void getFreeGift(String taskId){
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("taskId", taskId);
        HttpApiManger.getInstance().request("/gift/getFreeGift", params, new GeneralRequestCallBack<GetFreeGiftResponse>() {
            @Override
            protected void onSuccess(GetFreeGiftResponse response) {
                // Only success sets a value, so a failed request leaves observers holding the
                // previous response.
                getFreeGiftLiveData.setValue(response);
            }
        });
    }

    public MutableLiveData<GetFreeGiftResponse> getGetFreeGiftLiveData() {
        return getFreeGiftLiveData;
    }
}
