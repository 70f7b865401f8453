/*
 * Exposes gift-list and send-gift results to the UI by relaying the repository singleton's
 * LiveData into its own. Both relays are registered in onCreate with the model as lifecycle owner,
 * so the getters return null until onCreate has run. A successful send also stores the returned
 * chat messages before the result is published. Clearing the model discards the repository
 * singleton.
 */
package com.yy.leopard.business.gift.model;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.gift.repository.GiftRespository;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.GiftListResponse;
import com.yy.leopard.business.gift.response.SendGiftResponse;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

public class GiftModel extends BaseViewModel {
    private MutableLiveData<GiftListResponse> mGiftListData;
    private MutableLiveData<SendGiftResponse> mSendGiftData;

    @Override
    protected void onCreate() {
        mGiftListData = new MutableLiveData<>();
        mSendGiftData = new MutableLiveData<>();
        GiftRespository.getInstance().getGiftListData().observe(this, new Observer<GiftListResponse>() {
            @Override
            public void onChanged(@Nullable GiftListResponse giftListResponse) {
                mGiftListData.setValue(giftListResponse);
            }
        });
        GiftRespository.getInstance().getSendGiftData().observe(this, new Observer<SendGiftResponse>() {
            @Override
            public void onChanged(@Nullable SendGiftResponse response) {
                // Status 0 with a chat list saves those messages first, so observers of
                // mSendGiftData see them already stored.
                if(response.getStatus() == 0 && response.getListChat() != null){
                    MessageChatHandler.saveMessages(response.getListChat());
                }
                mSendGiftData.setValue(response);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the shared repository instance; the next getInstance call builds a new one with
        // fresh LiveData.
        GiftRespository.getInstance().clear();
    }

    public void getGiftList(int scope) {
        GiftRespository.getInstance().requestGiftList(scope);
    }

    public MutableLiveData<GiftListResponse> getGiftListData() {
        return mGiftListData;
    }

    public MutableLiveData<SendGiftResponse> getSendGiftData() {
        return mSendGiftData;
    }

    public void sendGift(String toUserId, GiftBean giftBean, String giftMessage, int chatMsgType){
        GiftRespository.getInstance().sendGift(toUserId,giftBean,giftMessage,chatMsgType);
    }
}
