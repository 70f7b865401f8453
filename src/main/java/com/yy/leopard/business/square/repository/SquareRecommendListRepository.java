/*
 * Fetches square recommendations, votes, likes, theme header data, banners and hot topics through
 * HttpApiManger, and hands each result to its own LiveData field, which callers get from the
 * getters and observe. Each request method builds a parameter map and fires an asynchronous call.
 * Its success callback then calls setValue on the matching LiveData, so results arrive later and
 * reach only observers of that field. One instance is shared through an AtomicReference. clear()
 * drops it, so the next getInstance() builds a fresh object with fresh LiveData fields, and
 * LiveData keeps its last value for observers that attach late.
 */
package com.yy.leopard.business.square.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 广场推荐相关的数据请求，结果通过LiveData传递出去
 */

public class SquareRecommendListRepository {


    /**
     * Holds the shared instance; it starts as null and goes back to null after clear().
     */
    private static AtomicReference<SquareRecommendListRepository> INSTANCE_REFERENCE = new AtomicReference<>();


    private SquareRecommendListRepository() {

    }

    public static SquareRecommendListRepository getInstance() {
        // Lock-free lazy setup: if two threads both see null, both construct an object, but only
        // the one whose compareAndSet succeeds returns it. The other thread loops, reads the
        // winner on its next pass and returns that, so every caller gets the same instance and the
        // extra object is dropped.
        for (; ; ) {
            SquareRecommendListRepository current = INSTANCE_REFERENCE.get();
            if (current != null) return current;
            current = new SquareRecommendListRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) return current;
        }
    }

    //推荐数据
    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData = new MutableLiveData<>();

    /**
     * Gets every load-more response, including ones with a non-zero status or an empty list,
     * because its callback posts without any check.
     */
    private MutableLiveData<SquareRecommentListResponse> listMoreResponseLiveData = new MutableLiveData<>();

    /**
     * Gets every pull-down refresh response without any check.
     */
    private MutableLiveData<SquareRecommentListResponse> listRefreshResponseLiveData = new MutableLiveData<>();

    /**
     * Fed by getSquareRecommentListData2 only when the list is non-empty; status is not checked
     * there, unlike the first-load path.
     */
    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData2 = new MutableLiveData<>();

    /**
     * Shared by all like requests, so an observer can only tell which dynamic a value belongs to
     * from the response itself.
     */
    private MutableLiveData<CommonResponse> commonResponseLiveData = new MutableLiveData<>();


    /**
     * Only setValue is used on it here; getmVotesData and getVotesData both return this same
     * object.
     */
    private MediatorLiveData<VoteResponse> mVotesData = new MediatorLiveData<>();


    /**
     * The declared type is MutableLiveData while the object is a MediatorLiveData, a subclass, so
     * setValue behaves the same way.
     */
    private MutableLiveData<DynamicThemeResponse> mShowHeadData = new MediatorLiveData<>();

    private MutableLiveData<BannerListResponse> mBannerListResponseMutableLiveData = new MediatorLiveData<>();


    /**
     * Unlike the other fields, this one can be replaced through its setter; getTopicHot writes to
     * whichever object is held when its callback runs.
     */
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData = new MediatorLiveData<>();
    public MutableLiveData<SquareHotTopicBean> getTopicBeanMutableLiveData() {
        return topicBeanMutableLiveData;
    }

    /**
     * After a replacement, observers still attached to the previous object stop getting hot-topic
     * results.
     */
    public void setTopicBeanMutableLiveData(MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData) {
        this.topicBeanMutableLiveData = topicBeanMutableLiveData;
    }

    /**
     * 第一次获取广场推荐数据
     */
    public void getSquareRecommentListData() {
        HashMap<String, Object> params = new HashMap<>();
        // The first page sends lastDataTime as the string "0", the same key the load-more call
        // fills with a real timestamp.
        params.put("lastDataTime", "0");
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse data) {
                // Only a response with status 0 and at least one entry is posted. A failed or
                // empty result leaves the LiveData unchanged, so observers see nothing new and
                // keep any earlier value.
                if (data.getStatus() == 0
                        && data.getDynamicList() != null
                        && data.getDynamicList().size() > 0) {
                    listFirstResponseLiveData.setValue(data);
                }
            }
        });
    }


    /**
     * 第一次获取广场推荐数据
     */
    public void getSquareRecommentListData2() {
        HashMap<String, Object> params = new HashMap<>();
        // Zero values for firstReqTime, type and topicId ask for the first refresh page;
        // firstReqTime goes in as a string, while type and topicId go in as Integers.
        params.put("firstReqTime", "0");
        params.put("type", 0);
        params.put("topicId", 0);

        // Calls requestCached where the other refresh call uses requestWithParams.
        HttpApiManger.getInstance().requestCached("/square/downRefresh", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse data) {
                // Posts any non-empty list whatever its status; an empty list is dropped without
                // notice.
                if (data.getDynamicList() != null
                        && data.getDynamicList().size() > 0) {
                    listFirstResponseLiveData2.setValue(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failed request closes the global loading dialog after the base failure
                // handling.
                LoadingDialogUitl.dismissLoading();
            }
        });
    }


    /**
     * 加载更多
     *
     * @param lastDataTime
     */
    public void getMoreSquareRecommentListData(long lastDataTime) {
        HashMap params = new HashMap();
        // The timestamp is sent as a decimal string, so 1500 becomes "1500"; the raw HashMap lets
        // String and Integer values share one map.
        params.put("lastDataTime", "" + lastDataTime);
        params.put("type", 0);
        params.put("topicId", 0);
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse data) {
                // No status or emptiness check, so observers must handle an empty list or a
                // non-zero status themselves.
                listMoreResponseLiveData.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }


    /**
     * 下拉刷新
     *
     * @param firstReqTime
     */
    public void getRefreshSquareRecommentListData(long firstReqTime) {
        HashMap params = new HashMap();
        // Uses the same string conversion as load-more; for example, 0 gives "0", matching the
        // first-page request.
        params.put("firstReqTime", firstReqTime + "");
        params.put("type", 0);
        params.put("topicId", 0);
        HttpApiManger.getInstance().requestWithParams("/square/downRefresh", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse data) {
                listRefreshResponseLiveData.setValue(data);
            }
        });
    }


    /**
     * 普通点赞
     *
     * @param dynamicId
     * @param sourceFrom 来源
     */
    public void normalDynamicPraise(String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse data) {
                commonResponseLiveData.setValue(data);
            }
        });
    }


    /**
     * 投票
     */
    public void goVotes(int count, String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("count", count);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", params, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse data) {
                // The LiveData is updated first, and the event is posted only when countVote is
                // positive. For example, 3 posts VoteEvent(dynamicId, 3), while 0 updates the
                // LiveData but posts nothing.
                mVotesData.setValue(data);
                if (data.getCountVote() > 0) {
                    // dynamicId is captured from the method parameter, so each event names the
                    // dynamic its own request voted on.
                    EventBus.getDefault().post(new VoteEvent(dynamicId, data.getCountVote()));
                }
            }
        });
    }

    /**
     * 请求秀场头部数据
     */
    public void requestShowThemeData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty parameter map; the failure override only passes on to the base class.
        HttpApiManger.getInstance().requestWithParams("/dynamic/getShowTheme", params, new GeneralRequestCallBack<DynamicThemeResponse>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            protected void onSuccess(DynamicThemeResponse data) {
                mShowHeadData.setValue(data);
            }
        });
    }


    public void getTopicHot(int num) {
        HashMap<String, Object> params = new HashMap<>();
        // num is sent to the server without any check.
        params.put("num",num);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicHot",
                params, new GeneralRequestCallBack<SquareHotTopicBean>() {

            @Override
            protected void onSuccess(SquareHotTopicBean data) {
                topicBeanMutableLiveData.setValue(data);
            }

        });
    }


    public void clear() {
        // Only the static reference is reset. The current object and its LiveData stay alive for
        // anyone still holding them, and the next getInstance creates a separate instance.
        INSTANCE_REFERENCE.set(null);
    }


    public MutableLiveData<SquareRecommentListResponse> getListFirstResponseLiveData() {
        return listFirstResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListMoreResponseLiveData() {
        return listMoreResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListRefreshResponseLiveData() {
        return listRefreshResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListFirstResponseLiveData2() {
        return listFirstResponseLiveData2;
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }


    public MediatorLiveData<VoteResponse> getmVotesData() {
        return mVotesData;
    }

    public MutableLiveData<DynamicThemeResponse> getmShowHeadData() {
        return mShowHeadData;
    }


    public void requestBanner() {
        // requestSimple is called with no parameter map.
        HttpApiManger.getInstance().requestSimple("/lucky/getBanner", new GeneralRequestCallBack<BannerListResponse>() {
            @Override
            protected void onSuccess(BannerListResponse data) {
                mBannerListResponseMutableLiveData.setValue(data);
            }

            @Override
            protected void onFailure(int code, String msg) {
                // On failure null is posted, so observers of the banner LiveData must handle null
                // as well as a response.
                mBannerListResponseMutableLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<BannerListResponse> getBannerListResponseMutableLiveData() {
        return mBannerListResponseMutableLiveData;
    }

    /**
     * Returns the same object as getmVotesData.
     */
    public MediatorLiveData<VoteResponse> getVotesData() {
        return mVotesData;
    }
}
