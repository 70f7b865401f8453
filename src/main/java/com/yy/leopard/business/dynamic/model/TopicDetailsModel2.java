/*
 * Loads a topic's feed in three ways (first page, older page and refresh) and sends likes. Each
 * list request goes through list, which builds the parameters from a time key, the feed type and
 * the topic id, then writes the reply into the LiveData for that request kind. Observers tell the
 * kinds apart by which LiveData fires. Subclasses change the feed by overriding feedType, and the
 * LiveData exist only after onCreate.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * The hot feed of a topic page: the square's list requests for one topic with type 1. Every reply
 * reaches its LiveData, a failed request as a reply carrying the failure's status.
 */
public class TopicDetailsModel2 extends BaseViewModel {

    /**
     * A separate LiveData for each request kind lets observers tell a first load, a next page and
     * a refresh apart.
     */
    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData2;
    private MutableLiveData<SquareRecommentListResponse> listMoreResponseLiveData;
    private MutableLiveData<SquareRecommentListResponse> listRefreshResponseLiveData;
    private MutableLiveData<CommonResponse> commonResponseLiveData;

    @Override
    protected void onCreate() {
        listFirstResponseLiveData2 = new MutableLiveData<>();
        listMoreResponseLiveData = new MutableLiveData<>();
        listRefreshResponseLiveData = new MutableLiveData<>();
        commonResponseLiveData = new MutableLiveData<>();
    }

    /**
     * The feed's type in the square's list requests: 0 the newest posts, 1 the hot ones.
     */
    protected int feedType() {
        return 1;
    }

    public void getSquareRecommentListData2(int topicId) {
        // A first load is a refresh with firstReqTime 0, but its reply goes to its own LiveData.
        list("/square/downRefresh", "firstReqTime", 0, topicId, listFirstResponseLiveData2);
    }

    public void getMoreSquareRecommentListData(long lastDataTime, int topicId) {
        // For the next page, the caller's lastDataTime is sent to the upSlide endpoint.
        list("/square/upSlide", "lastDataTime", lastDataTime, topicId, listMoreResponseLiveData);
    }

    public void getRefreshSquareRecommentListData(long firstReqTime, int topicId) {
        list("/square/downRefresh", "firstReqTime", firstReqTime, topicId, listRefreshResponseLiveData);
    }

    public void normalDynamicPraise(String dynamicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        // The like always reports the square as its source, even when sent from a topic page.
        params.put("sourceFrom", SquareDetailsActivity.SOURCE_PRAISE_SQUARE);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse response) {
                // Only onSuccess writes to commonResponseLiveData.
                commonResponseLiveData.setValue(response);
            }
        });
    }

    private void list(String url, String timeKey, long time, int topicId, final MutableLiveData<SquareRecommentListResponse> into) {
        HashMap<String, Object> params = new HashMap<>();
        // The time is sent as text: 0 becomes "0" and 1500 becomes "1500".
        params.put(timeKey, "" + time);
        // feedType is virtual, so a subclass changes the feed of every list request here.
        params.put("type", feedType());
        params.put("topicId", topicId);
        HttpApiManger.getInstance().requestWithParams(url, params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            protected void onSuccess(SquareRecommentListResponse response) {
                into.setValue(response);
            }

            @Override
            protected void onFailure(SquareRecommentListResponse failed, int code, String msg) {
                // A failure without a reply object reaches no LiveData, so observers hear nothing
                // for it.
                if (failed != null) {
                    into.setValue(failed);
                }
            }
        });
    }

    public MutableLiveData<SquareRecommentListResponse> getListFirstResponseLiveData2() {
        return listFirstResponseLiveData2;
    }

    public MutableLiveData<SquareRecommentListResponse> getListMoreResponseLiveData() {
        return listMoreResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListRefreshResponseLiveData() {
        return listRefreshResponseLiveData;
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }
}
