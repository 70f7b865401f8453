/*
 * Lazily created shared repository that requests another user's zone header and posts each
 * successful response to one LiveData. clear drops the instance, so the next getInstance builds a
 * new one with a fresh LiveData.
 */
package com.yy.leopard.business.space.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class OtherSpaceRepository {
    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData = new MutableLiveData<>();

    private static AtomicReference<OtherSpaceRepository> INSTANCE_REFERENCE = new AtomicReference<OtherSpaceRepository>();


    /**
     * Creation without locks: if two threads race, each may build an instance, but only the one
     * that wins compareAndSet is stored, and the other thread loops and returns the stored one.
     */
    public static OtherSpaceRepository getInstance() {
        for (; ; ) {
            OtherSpaceRepository instance = INSTANCE_REFERENCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new OtherSpaceRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }


    public void othersZone(long userId, int source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("otherUserId", userId);
        map.put("source", source);
        HttpApiManger.getInstance().requestWithParamsCallback("/zone/othersZone", map, new GeneralRequestCallBack<MySpaceHeaderResponse>() {
            @Override
            protected void onSuccess(MySpaceHeaderResponse message) {
                headerResponseMutableLiveData.setValue(message);
            }
        });
    }

    public void clear(){
        // Observers of the old LiveData keep it but receive nothing from requests made through a
        // new instance.
        INSTANCE_REFERENCE.set(null);
    }
    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }
}
