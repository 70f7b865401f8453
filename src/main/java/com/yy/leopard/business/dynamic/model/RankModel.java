/*
 * Exposes four ranking streams: weekly and all-time vote ranks, and weekly and all-time gift
 * ranks. Each one mirrors a RankRepository singleton stream that is subscribed in onCreate, with
 * this model as lifecycle owner. The request methods only ask the repository to fetch data for a
 * talentId, and results arrive on the matching LiveData. onCleared clears the repository.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.dynamic.repository.RankRepository;
import com.yy.leopard.business.dynamic.response.GiftRankListResponse;
import com.yy.leopard.business.dynamic.response.RankListResponse;

public class RankModel extends BaseViewModel {
    private MediatorLiveData<RankListResponse> mWeekVoteRankData;
    private MediatorLiveData<RankListResponse> mAllVoteRankData;

    private MediatorLiveData<GiftRankListResponse> mWeekGiftRankData;
    private MediatorLiveData<GiftRankListResponse> mAllGiftRankData;

    @Override
    protected void onCreate() {
        // The four LiveData fields exist only after onCreate, so their getters return null before
        // then.
        mWeekVoteRankData = new MediatorLiveData<>();
        mAllVoteRankData = new MediatorLiveData<>();
        mWeekGiftRankData = new MediatorLiveData<>();
        mAllGiftRankData = new MediatorLiveData<>();

        //投票榜数据
        RankRepository.getInstance().getWeekRankData().observe(this, new Observer<RankListResponse>() {
            @Override
            public void onChanged(@Nullable RankListResponse rankListResponse) {
                // Values, including null, are copied unchanged, with no status check.
                mWeekVoteRankData.setValue(rankListResponse);
            }
        });
        // The all-time vote rank is forwarded in the same way as the weekly one.
        RankRepository.getInstance().getAllRankData().observe(this, new Observer<RankListResponse>() {
            @Override
            public void onChanged(@Nullable RankListResponse rankListResponse) {
                mAllVoteRankData.setValue(rankListResponse);
            }
        });

        //礼物榜单数据
        RankRepository.getInstance().getWeekGiftRankData().observe(this, new Observer<GiftRankListResponse>() {
            @Override
            public void onChanged(@Nullable GiftRankListResponse rankListResponse) {
                // The weekly gift rank is copied as received.
                mWeekGiftRankData.setValue(rankListResponse);
            }
        });
        // The all-time gift rank is forwarded in the same way.
        RankRepository.getInstance().getAllGiftRankData().observe(this, new Observer<GiftRankListResponse>() {
            @Override
            public void onChanged(@Nullable GiftRankListResponse rankListResponse) {
                mAllGiftRankData.setValue(rankListResponse);
            }
        });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The repository is cleared after the base cleanup.
        RankRepository.getInstance().clear();
    }

    public MediatorLiveData<GiftRankListResponse> getAllGiftRankData() {
        return mAllGiftRankData;
    }

    public MediatorLiveData<RankListResponse> getAllVoteRankData() {
        return mAllVoteRankData;
    }

    /**
     * The result arrives through getAllGiftRankData(). Only talentId is passed on to the
     * repository.
     */
    public void getGiftAllRankList(String talentId, boolean needDialog) {
        RankRepository.getInstance().requestAllGiftData(talentId);
    }

    /**
     * The result arrives through getWeekGiftRankData().
     */
    public void getGiftWeekRankList(String talentId, boolean needDialog) {
        RankRepository.getInstance().requestWeekGiftData(talentId);
    }

    /**
     * The result arrives through getAllVoteRankData().
     */
    public void getVoteAllRankList(String talentId, boolean needDialog) {
        RankRepository.getInstance().requestAllRankData(talentId);
    }

    /**
     * The result arrives through getWeekVoteRankData().
     */
    public void getVoteWeekRankList(String talentId, boolean needDialog) {
        RankRepository.getInstance().requestWeekRankData(talentId);
    }

    public MediatorLiveData<GiftRankListResponse> getWeekGiftRankData() {
        return mWeekGiftRankData;
    }

    public MediatorLiveData<RankListResponse> getWeekVoteRankData() {
        return mWeekVoteRankData;
    }

}
