/*
 * Fetches a user's zone header and dynamic list and posts each successful response to its own
 * LiveData. Unlike the other repositories here it has no singleton, so each instance owns separate
 * LiveData and its results reach only observers of that instance. Failures are not handled here
 * and post nothing.
 */
package com.yy.leopard.business.space.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class MySpaceRepository {
    private MutableLiveData<DynamicListResponse> itemResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData = new MutableLiveData<>();

    public void myZone(long userId, int source) {
        HashMap<String, Object> map = new HashMap<>();
        // The user id is sent under the otherUserId key, the same key othersZone uses.
        map.put("otherUserId", userId);
        map.put("source", source);
        HttpApiManger.getInstance().requestWithParamsCallback("/zone/myZone", map, new GeneralRequestCallBack<MySpaceHeaderResponse>() {
            @Override
            protected void onSuccess(MySpaceHeaderResponse message) {
                headerResponseMutableLiveData.setValue(message);
            }
        });
    }

    public void findDynamicList(long userId, long lastTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("lastTime", lastTime);
        // lastTime is passed through as given; unlike TabMeRepository, no clear flag is set on the
        // response here.
        HttpApiManger.getInstance().requestWithParamsCallback("/dynamic/getDynamicList", map, new GeneralRequestCallBack<DynamicListResponse>() {
            @Override
            protected void onSuccess(DynamicListResponse message) {
                itemResponseMutableLiveData.setValue(message);
            }
        });
    }

    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }

    public MutableLiveData<DynamicListResponse> getItemResponseMutableLiveData() {
        return itemResponseMutableLiveData;
    }

    /**
     * The callbacks read the field when a response arrives, so replacing the LiveData here sends
     * the results of requests already in flight to the new object.
     */
    public void setHeaderResponseMutableLiveData(MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData) {
        this.headerResponseMutableLiveData = headerResponseMutableLiveData;
    }

    public void setItemResponseMutableLiveData(MutableLiveData<DynamicListResponse> itemResponseMutableLiveData) {
        this.itemResponseMutableLiveData = itemResponseMutableLiveData;
    }


}
