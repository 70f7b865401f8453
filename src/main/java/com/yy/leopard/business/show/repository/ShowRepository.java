/*
 * Runs the show-feature network requests through HttpApiManger and publishes each result into one
 * of five LiveData objects, one per kind of response plus one shared error stream. A single
 * process-wide instance is created lazily by getInstance and dropped by clear. Callers observe the
 * getters' LiveData and then call a request method; the answer arrives later through that
 * LiveData. The two list requests are paged: each sends a page size of 20 and the lastDataTime
 * cursor given by the caller.
 */
package com.yy.leopard.business.show.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.show.response.AllDynamicListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.show.response.OldShowListResponse;
import com.yy.leopard.business.show.response.TopHotListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class ShowRepository {
    /**
     * Holds the shared instance, or null before first use and after clear.
     */
    private static AtomicReference<ShowRepository> INSTANCE_REFERENCE = new AtomicReference<>();
    private MutableLiveData<DynamicThemeResponse> mShowHeadData;
    private MutableLiveData<TopHotListResponse> mTopHotData;
    private MutableLiveData<AllDynamicListResponse> mAllData;
    private MutableLiveData<OldShowListResponse> mOldShowData;
    /**
     * Each of the four request methods posts 0 here on failure, whichever endpoint failed, so an
     * observer learns that a call failed but not which one.
     */
    private MutableLiveData<Integer> mErrorStatData;

    private ShowRepository() {
        mShowHeadData = new MutableLiveData<>();
        mTopHotData = new MutableLiveData<>();
        mAllData = new MutableLiveData<>();
        mOldShowData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    /**
     * Lock-free lazy creation: when two threads both find null and each build an instance, only
     * the first compareAndSet succeeds; the loser's object is discarded and the loop returns the
     * winner's on its next read.
     */
    public static ShowRepository getInstance() {
        for (; ; ) {
            ShowRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new ShowRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public void requestShowThemeData() {
        // This endpoint takes no parameters, so the map is sent empty.
        HashMap<String, Object> map = new HashMap<>();
        HttpApiManger.getInstance().requestWithParamsCallback("/dynamic/getShowTheme", map, new GeneralRequestCallBack<DynamicThemeResponse>() {
            @Override
            protected void onSuccess(DynamicThemeResponse response) {
                mShowHeadData.setValue(response);
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Keeps the base callback's failure handling before publishing the error value.
                super.onFailure(code, msg);
                mErrorStatData.setValue(0);
            }
        });
    }

    public void requestTopHotListData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpApiManger.getInstance().requestWithParamsCallback("/dynamic/topAndHot", map, new GeneralRequestCallBack<TopHotListResponse>() {
            @Override
            protected void onSuccess(TopHotListResponse response) {
                mTopHotData.setValue(response);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mErrorStatData.setValue(0);
            }
        });
    }

    public void allDyanmicListData(long pageLastTime) {
        HashMap<String, Object> map = new HashMap<>();
        // A page holds 20 items; lastDataTime 0 asks for the first page, and the value taken from
        // the previous response asks for the page after it.
        map.put("pageSize", 20);
        map.put("lastDataTime", pageLastTime);
        HttpApiManger.getInstance().requestWithParamsCallback("/dynamic/showCurrentAll", map, new GeneralRequestCallBack<AllDynamicListResponse>() {
            @Override
            protected void onSuccess(AllDynamicListResponse response) {
                mAllData.setValue(response);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * Same paging scheme as allDyanmicListData, sent to the past-show endpoint.
     */
    public void getOldListData(long pageLastTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("lastDataTime", pageLastTime);
        HttpApiManger.getInstance().requestWithParamsCallback("/dynamic/getPastShow", map, new GeneralRequestCallBack<OldShowListResponse>() {
            @Override
            protected void onSuccess(OldShowListResponse response) {
                mOldShowData.setValue(response);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * Only the shared reference is cleared; holders of the old instance can still use it and its
     * LiveData, but getInstance will build a new one, so observers attached to the old LiveData
     * get nothing from requests made through the new instance.
     */
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }

    public MutableLiveData<AllDynamicListResponse> getAllData() {
        return mAllData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public MutableLiveData<OldShowListResponse> getOldShowData() {
        return mOldShowData;
    }

    public MutableLiveData<DynamicThemeResponse> getShowHeadData() {
        return mShowHeadData;
    }

    public MutableLiveData<TopHotListResponse> getTopHotData() {
        return mTopHotData;
    }
}
