/*
 * Holds the gift network calls for the whole process. Each request posts parameters to a gift
 * endpoint and, only on success, sets the parsed response into the matching MediatorLiveData that
 * GiftModel observes. Failures publish nothing, so observers keep the previous value. The instance
 * lives until clear drops it.
 */
package com.yy.leopard.business.gift.repository;

import android.arch.lifecycle.MediatorLiveData;

import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.GiftListResponse;
import com.yy.leopard.business.gift.response.SendGiftResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class GiftRespository {
    private static AtomicReference<GiftRespository> INSTANCE_REFERENCE = new AtomicReference<>();
    private MediatorLiveData<GiftListResponse> mGiftListData;
    private MediatorLiveData<SendGiftResponse> mSendGiftData;

    private GiftRespository() {
        mGiftListData = new MediatorLiveData<>();
        mSendGiftData = new MediatorLiveData<>();
    }

    public static GiftRespository getInstance() {
        // Lock-free lazy singleton: if two threads race, both may build an instance, but only one
        // compareAndSet succeeds; the loser loops, reads the winner and returns it.
        for (; ; ) {
            GiftRespository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }

            current = new GiftRespository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }

        }
    }

    public void requestGiftList(int scope) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scope",1);
        HttpApiManger.getInstance().requestWithParams("/gift/giftListAll", params, new GeneralRequestCallBack<GiftListResponse>(){

            @Override
            protected void onSuccess(GiftListResponse giftListResponse) {
                // setValue must run on the main thread, so this callback has to be delivered
                // there.
                mGiftListData.setValue(giftListResponse);
            }
        });
    }

    /**
     * giftBean must be non-null because its fields are read directly; the request always asks for
     * a single gift.
     */
    public void sendGift(String toUserId, GiftBean giftBean, String giftMessage, int chatMsgType){
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        params.put("giftId", giftBean.getGiftId());
        params.put("giftName", giftBean.getGiftName());
        params.put("price", giftBean.getPrice());
        params.put("giftCount", "1");
        params.put("giftImg", giftBean.getGiftImg());
        params.put("msg", giftMessage);
        // The caller's chat message type is sent as the source parameter.
        params.put("source",chatMsgType);
        HttpApiManger.getInstance().requestWithParams("/gift/sendGift", params, new GeneralRequestCallBack<SendGiftResponse>() {
            @Override
            protected void onSuccess(SendGiftResponse sendGiftResponse) {
                mSendGiftData.setValue(sendGiftResponse);
            }
        });
    }

    public void clear(){
        // Only the reference is reset; objects already holding this instance keep it and its
        // LiveData.
        INSTANCE_REFERENCE.set(null);
    }

    public MediatorLiveData<GiftListResponse> getGiftListData(){
        return mGiftListData;
    }

    public MediatorLiveData<SendGiftResponse> getSendGiftData() {
        return mSendGiftData;
    }
}
