/*
 * Relays another user's space header from an OtherSpaceRepository into this model's LiveData and
 * answers follow-state questions from the latest value. othersZone triggers the load, and the
 * observer set up in onCreate copies each result across.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.repository.OtherSpaceRepository;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;

public class OtherSpaceModel extends BaseViewModel {
    private OtherSpaceRepository otherSpaceRepository;
    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData;


    @Override
    protected void onCreate() {
        otherSpaceRepository = new OtherSpaceRepository();
        headerResponseMutableLiveData = new MutableLiveData<>();
        otherSpaceRepository.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse myLikeContestRespon) {
                headerResponseMutableLiveData.setValue(myLikeContestRespon);
            }
        });


    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cleanup clears the OtherSpaceRepository returned by getInstance.
        OtherSpaceRepository.getInstance().clear();

    }

    /**
     * relationship 为 0 或 3 时返回 true，无数据时返回 false
     */
    public boolean isUnFollowed() {
        MySpaceHeaderResponse headerResponse = getHeaderResponseMutableLiveData().getValue();
        if (headerResponse == null) {
            return false;
        }
        // Reads the latest cached header, e.g. relationship 3 gives true and 1 gives false. The
        // answer reflects only data already received.
        return getHeaderResponseMutableLiveData().getValue().getRelationship() == 0 || getHeaderResponseMutableLiveData().getValue().getRelationship() == 3;
    }

    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }

    /**
     * 他人空间
     * @param otherUserId
     * @param isSecreat
     */
    public void othersZone(long otherUserId, int isSecreat) {
        otherSpaceRepository. othersZone(otherUserId, isSecreat);
    }

}
