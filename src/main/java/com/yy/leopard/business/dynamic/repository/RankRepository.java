/*
 * Loads four leaderboards for a user: weekly and all-time vote rankings from the dynamic
 * endpoints, and weekly and all-time gift rankings from the gift endpoints. Each request method
 * sends only the userId and, on success, sets the result on its own MutableLiveData. A failed
 * request leaves the previous value unchanged. The two vote boards share RankListResponse and the
 * two gift boards share GiftRankListResponse, but each board has a separate LiveData, so one
 * screen can observe all four without values mixing. A lazily created singleton is kept in an
 * AtomicReference, and clear() resets it.
 */
package com.yy.leopard.business.dynamic.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.dynamic.response.GiftRankListResponse;
import com.yy.leopard.business.dynamic.response.RankListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * @类名：榜单
 */
public class RankRepository {
    /**
     * Null until the first getInstance and again after clear().
     */
    private static AtomicReference<RankRepository> INSTANCE_REFERENCE = new AtomicReference<RankRepository>();

    private RankRepository() {
    }

    /**
     * 单例模式
     */
    public static RankRepository getInstance() {
        // Retry loop: when two threads create instances at once, compareAndSet keeps only the
        // first, and the other thread returns it on its next pass.
        for (; ; ) {
            RankRepository repository = INSTANCE_REFERENCE.get();
            if (repository != null) {
                return repository;
            }
            repository = new RankRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, repository)) {
                return repository;
            }
        }
    }

    /*****************************************动态榜单***************************************/
    /**
     * 周精选排行
     */
    private MutableLiveData<RankListResponse> mWeekRankData = new MutableLiveData<>();

    /**
     * Weekly vote ranking for userId. Only a successful response is posted to mWeekRankData.
     */
    public void requestWeekRankData(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/weekVoteTopList", params, new GeneralRequestCallBack<RankListResponse>() {
            @Override
            protected void onSuccess(RankListResponse response) {

                mWeekRankData.setValue(response);
            }
        });
    }

    public MutableLiveData<RankListResponse> getWeekRankData() {
        return mWeekRankData;
    }

    /**
     * 全部排行
     */
    private MutableLiveData<RankListResponse> mAllRankData = new MutableLiveData<>();

    /**
     * All-time vote ranking. Same response type as the weekly board but a separate LiveData.
     */
    public void requestAllRankData(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/voteTopList", params, new GeneralRequestCallBack<RankListResponse>() {
            @Override
            protected void onSuccess(RankListResponse response) {
                mAllRankData.setValue(response);
            }
        });
    }


    public MutableLiveData<RankListResponse> getAllRankData() {
        return mAllRankData;
    }


    /*************************************************礼包排行************************************/
    /**
     * 周礼包
     */

    private MutableLiveData<GiftRankListResponse> mWeekGiftRankData = new MutableLiveData<>();

    /**
     * Weekly gift ranking, posted only on success.
     */
    public void requestWeekGiftData(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpApiManger.getInstance().requestWithParams("/gift/dynamicWeekGiftTopList", params, new GeneralRequestCallBack<GiftRankListResponse>() {
            @Override
            protected void onSuccess(GiftRankListResponse response) {
                mWeekGiftRankData.setValue(response);
            }
        });
    }

    public MutableLiveData<GiftRankListResponse> getWeekGiftRankData() {
        return mWeekGiftRankData;
    }

    /**
     * 全部礼包
     */

    private MutableLiveData<GiftRankListResponse> mAllGiftRankData = new MutableLiveData<>();

    /**
     * All-time gift ranking. It shares GiftRankListResponse with the weekly gift board but uses
     * its own LiveData.
     */
    public void requestAllGiftData(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpApiManger.getInstance().requestWithParams("/gift/dynamicGiftTopList", params, new GeneralRequestCallBack<GiftRankListResponse>() {
            @Override
            protected void onSuccess(GiftRankListResponse response) {
                mAllGiftRankData.setValue(response);
            }
        });
    }

    public MutableLiveData<GiftRankListResponse> getAllGiftRankData() {
        return mAllGiftRankData;
    }

    /**
     * Resetting the reference makes the next getInstance build new LiveData fields. Screens still
     * observing the old fields receive no further updates.
     */
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }
}
