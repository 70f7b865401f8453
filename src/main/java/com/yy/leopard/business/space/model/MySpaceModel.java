/*
 * Relays profile header and dynamic list data from a MySpaceRepository into LiveData owned by this
 * view model. onCreate builds the repository and observes its two streams with the model itself as
 * lifecycle owner, copying every value into headerResponseMutableLiveData and
 * itemResponseMutableLiveData. myZone and findDynamicList only trigger repository requests, and
 * their results arrive through those relays.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.repository.MySpaceRepository;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;

public class MySpaceModel extends BaseViewModel {
    private MySpaceRepository mySpaceRepository;
    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData;
    private MutableLiveData<DynamicListResponse> itemResponseMutableLiveData;

    @Override
    protected void onCreate() {
        headerResponseMutableLiveData = new MutableLiveData<>();
        itemResponseMutableLiveData = new MutableLiveData<>();
        mySpaceRepository = new MySpaceRepository();
        // Values, null included, are forwarded unchanged, so UI observers see exactly what the
        // repository posts.
        mySpaceRepository.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse myLikeContestRespon) {
                headerResponseMutableLiveData.setValue(myLikeContestRespon);
            }
        });
        mySpaceRepository.getItemResponseMutableLiveData().observe(this,new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse itemResponse) {
                itemResponseMutableLiveData.setValue(itemResponse);
            }
        });

    }


    /**
     * 我的空间
     *
     * @param otherUserId
     * @param isSecreat
     */
    public void myZone(final long otherUserId, final int isSecreat) {
        // After onCleared the repository is null, so a late myZone call is dropped.
        // findDynamicList has no such check and is meant for use before clearing.
        if (mySpaceRepository != null) {
            mySpaceRepository.myZone(otherUserId, isSecreat);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mySpaceRepository = null;
    }

    public void findDynamicList(long otherUserId, long lastTime) {
        mySpaceRepository.findDynamicList(otherUserId, lastTime);
    }

    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }


    public MutableLiveData<DynamicListResponse> getItemResponseMutableLiveData() {
        return itemResponseMutableLiveData;
    }

}
