/*
 * Shared repository for the square's follow feed. It sends list, vote and like requests and
 * publishes each result on a LiveData held by the current instance. getInstance builds that
 * instance lazily with a compare-and-set loop. clear drops it, so the next getInstance creates a
 * new instance with new LiveData objects, and observers of the old ones receive nothing further.
 */
package com.yy.leopard.business.square.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注
 */

public class SquareAttentionListRepository {
    /**
     * Holds the current instance. It is null until the first getInstance call and again after
     * clear.
     */
    private static AtomicReference<SquareAttentionListRepository> INSTANCE_REFERENCE=new AtomicReference<>();
    private MutableLiveData<SquareAttendListResponse> listFirstResponseLiveData;
    private  MediatorLiveData<VoteResponse> mVotesData;
    private  MutableLiveData<CommonResponse> commonResponseLiveData;
    public static SquareAttentionListRepository getInstance() {
        // If two threads race, both may build an instance, but only the compareAndSet winner is
        // stored. The loser discards its own instance and returns the stored one on the next pass
        // of the loop.
        while (true) {
            SquareAttentionListRepository instance = INSTANCE_REFERENCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new SquareAttentionListRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }
    private SquareAttentionListRepository() {
        listFirstResponseLiveData=new MutableLiveData<>();
        mVotesData=new MediatorLiveData<>();
        commonResponseLiveData=new MutableLiveData<>();
    }
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }

    public void getSquarAttentionList(String lastDataTime) {
        HashMap<String, Object> map = new HashMap<>();
        // Long.parseLong throws NumberFormatException for a null or non-numeric lastDataTime, and
        // this happens before any request is sent.
        map.put("lastDataTime", Long.parseLong(lastDataTime));

        HttpApiManger.getInstance().requestWithParams("/square/follow", map, new GeneralRequestCallBack<SquareAttendListResponse>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                // On failure the base handler runs first, then null is published so observers can
                // treat a null value as a failed load.
                listFirstResponseLiveData.setValue(null);
            }

            @Override
            public void onSuccess(SquareAttendListResponse result) {
                listFirstResponseLiveData.setValue(result);

            }
        });
    }

    /**
     * 给动态投票
     *
     * @param number   投票次数
     * @param dynamicId 动态id
     */
    public void goVotes(int number, String dynamicId) {
        // Sends number as the vote count in one request. Unlike the three-argument overload, it
        // posts no VoteEvent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("count", number);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", map, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse voteResponse) {
                // LiveData.setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                mVotesData.setValue(voteResponse);
            }
        });
    }


    /**
     * 给动态投票
     *
     * @param number   投票次数
     * @param dynamicId 动态id
     */
    public void goVotes(final int number, final String dynamicId, final int sourceFrom) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("count", number);
        map.put("sourceFrom", sourceFrom);

        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", map, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse voteResponse) {
                mVotesData.setValue(voteResponse);
                // Only a positive countVote from the server posts a VoteEvent on the default
                // EventBus, carrying the dynamic id and that count. A zero or negative count
                // updates the LiveData only.
                if (voteResponse.getCountVote() > 0) {
                    VoteEvent voteEvent = new VoteEvent(dynamicId, voteResponse.getCountVote());
                    EventBus.getDefault().post(voteEvent);
                }
            }
        });
    }


    /**
     * 给动态点赞
     *
     * @param dynamicId    动态Id
     * @param sourceFrom 渠道号
     */
    public void normalDynamicPraise(String dynamicId, int sourceFrom) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("sourcrFrom", sourceFrom);
        // Only success is handled, so a failed like leaves commonResponseLiveData unchanged.
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", map, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);

            }
        });
    }

    public MutableLiveData<SquareAttendListResponse> getListFirstResponseLiveData() {
        return listFirstResponseLiveData;
    }

    /**
     * Returns the same LiveData as getmVotesData, so observers of either getter see every vote
     * result.
     */
    public MediatorLiveData<VoteResponse> getVotesData() {
        return mVotesData;
    }

    public MediatorLiveData<VoteResponse> getmVotesData() {
        return mVotesData;
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

}
