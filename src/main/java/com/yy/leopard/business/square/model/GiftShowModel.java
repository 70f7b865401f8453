/*
 * Requests the gift list from /gift/myGiftList without parameters and hands each successful result
 * to observers of a LiveData built in onCreate. Failures are not handled here, so the LiveData
 * keeps its previous value.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.square.response.GiftShowResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class GiftShowModel extends BaseViewModel {
    private MutableLiveData<GiftShowResponse>giftShowResponseLiveData;


    public void myGiftList() {
        HashMap<String, Object> map = new HashMap<>();
        HttpApiManger.getInstance().request("/gift/myGiftList", map, new GeneralRequestCallBack<GiftShowResponse>() {
            @Override
            protected void onSuccess(GiftShowResponse giftShowResponse) {
                Log.e("TAG","GiftShowResponse");
                // Writes to the field that onCreate sets up, so onCreate must have run before
                // myGiftList is called.
                giftShowResponseLiveData.setValue(giftShowResponse);
            }
        });
    }

    public MutableLiveData<GiftShowResponse> getGiftShowResponseLiveData() {
        return giftShowResponseLiveData;
    }

    @Override
    protected void onCreate() {
        giftShowResponseLiveData=new MutableLiveData<GiftShowResponse>();
    }
}
