/*
 * Connects a screen to the shared ShowRepository: onCreate makes five LiveData objects of its own
 * and copies into them whatever the repository's five LiveData publish, while the request methods
 * start the network calls whose results arrive that way. Two streams, the current list and the
 * past list, are paged by a lastDataTime cursor that this model stores from each successful
 * response and sends with the next request. onCreate must run before any getter is read, because
 * the fields stay null until then, and onCleared drops the repository singleton.
 */
package com.yy.leopard.business.show.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.show.repository.ShowRepository;
import com.yy.leopard.business.show.response.AllDynamicListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.show.response.OldShowListResponse;
import com.yy.leopard.business.show.response.TopHotListResponse;

public class ShowModel extends BaseViewModel {

    private MutableLiveData<DynamicThemeResponse> mNewShowHeadData;
    private MutableLiveData<TopHotListResponse> mTopHotListData;
    private MutableLiveData<AllDynamicListResponse> mAllData;
    private MutableLiveData<OldShowListResponse> mOldShowListData;
    private MutableLiveData<Integer> mErrorStatData;

    private long allDataLastTime = 0;

    /**
     * Cursor for the next current-list page; 0 asks for the first page, and any other value is the
     * lastDataTime of the last response that had status 0.
     */
    private long mAllDataLastTime;
    /**
     * Same cursor role for the past-show list, updated by the observer on getOldShowData.
     */
    private long mOldDataLastTime;

    @Override
    protected void onCreate() {
        mNewShowHeadData = new MutableLiveData<>();
        mTopHotListData = new MutableLiveData<>();
        mAllData = new MutableLiveData<>();
        mOldShowListData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
        // The repository is a single shared instance, so these observers read the same LiveData
        // that its network callbacks fill; this model is the lifecycle owner of each observation.
        ShowRepository.getInstance().getShowHeadData().observe(this, new Observer<DynamicThemeResponse>() {
            @Override
            public void onChanged(@Nullable DynamicThemeResponse dynamicThemeResponse) {
                mNewShowHeadData.setValue(dynamicThemeResponse);
            }
        });
        ShowRepository.getInstance().getTopHotData().observe(this, new Observer<TopHotListResponse>() {
            @Override
            public void onChanged(@Nullable TopHotListResponse topHotListResponse) {
                mTopHotListData.setValue(topHotListResponse);
            }
        });
        ShowRepository.getInstance().getAllData().observe(this, new Observer<AllDynamicListResponse>() {
            @Override
            public void onChanged(@Nullable AllDynamicListResponse allDynamicListResponse) {
                // Only a status of 0 moves the cursor: if the first page returns lastDataTime 1500
                // with status 0, the next non-first request sends 1500; with any other status the
                // cursor stays and the same page is asked for again. The response is published
                // either way so the view still receives it.
                if (allDynamicListResponse.getStatus() == 0) {
                    mAllDataLastTime = allDynamicListResponse.getLastDataTime();
                }
                mAllData.setValue(allDynamicListResponse);
            }
        });
        ShowRepository.getInstance().getOldShowData().observe(this, new Observer<OldShowListResponse>() {
            @Override
            public void onChanged(@Nullable OldShowListResponse oldShowListResponse) {
                if (oldShowListResponse.getStatus() == 0) {
                    mOldDataLastTime = oldShowListResponse.getLastDataTime();
                }
                mOldShowListData.setValue(oldShowListResponse);
            }
        });
        ShowRepository.getInstance().getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                mErrorStatData.setValue(integer);
            }
        });
    }

    /**
     * Starting over resets the cursor to 0 before the call; otherwise the cursor stored from the
     * last good page is sent.
     */
    public void requestAllData(boolean isFirstRequest) {
        if (isFirstRequest) {
            mAllDataLastTime = 0;
        }
        ShowRepository.getInstance().allDyanmicListData(mAllDataLastTime);
    }

    public void requestOldData(boolean isFirstRequest) {
        if (isFirstRequest) {
            mOldDataLastTime = 0;
        }
        ShowRepository.getInstance().getOldListData(mOldDataLastTime);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ShowRepository.getInstance().clear();
    }

    public MutableLiveData<AllDynamicListResponse> getAllData() {
        return mAllData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public MutableLiveData<DynamicThemeResponse> getNewShowHeadData() {
        return mNewShowHeadData;
    }

    public MutableLiveData<OldShowListResponse> getOldShowListData() {
        return mOldShowListData;
    }

    /**
     * The result comes back only through getNewShowHeadData, or as 0 on getErrorStatData when the
     * call fails.
     */
    public void getShowTheme() {
        ShowRepository.getInstance().requestShowThemeData();
    }

    public MutableLiveData<TopHotListResponse> getTopHotListData() {
        return mTopHotListData;
    }

    /**
     * The result comes back only through getTopHotListData, or as 0 on getErrorStatData when the
     * call fails.
     */
    public void requestTopHotData() {
        ShowRepository.getInstance().requestTopHotListData();
    }
}
