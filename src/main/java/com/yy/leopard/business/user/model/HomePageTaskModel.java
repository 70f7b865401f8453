/*
 * Bridges the shared HomePageTaskRepository's free-gift result into LiveData owned by this view
 * model. getFreeGift starts the request through the repository singleton, and the response comes
 * back through the observer registered in onCreate, which copies each value into
 * getFreeGiftLiveData. onCreate must have run before the getter is used, or the getter returns
 * null.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.repository.HomePageTaskRepository;
import com.yy.leopard.business.user.response.GetFreeGiftResponse;

public class HomePageTaskModel extends BaseViewModel {
    private MutableLiveData<GetFreeGiftResponse> getFreeGiftLiveData;

    @Override
    protected void onCreate() {
        getFreeGiftLiveData=new MutableLiveData<>();
        // Registered with this view model as the lifecycle owner, so forwarding follows that
        // lifecycle.
        HomePageTaskRepository.getInstance().getGetFreeGiftLiveData().observe(this, new Observer<GetFreeGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetFreeGiftResponse getFreeGiftResponse) {
                getFreeGiftLiveData.setValue(getFreeGiftResponse);
            }
        });
    }

    public void getFreeGift(String uid){
        HomePageTaskRepository.getInstance().getFreeGift(uid);
    }

    public MutableLiveData<GetFreeGiftResponse> getGetFreeGiftLiveData() {
        return getFreeGiftLiveData;
    }
}
