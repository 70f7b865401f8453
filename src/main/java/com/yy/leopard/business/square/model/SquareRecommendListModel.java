/*
 * ViewModel for the square recommendation list. It copies the shared repository's LiveData into
 * its own LiveData and passes list, vote, like, banner, theme and topic requests on to that
 * repository. onCreate must run first: it creates every field the getters return and attaches the
 * relaying observers. Votes are batched: goVotes counts taps, and a Handler sends one request 500
 * ms after the last tap. Banner results are filtered here, while every other stream is passed on
 * unchanged.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.response.VoteRemainResponse;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.repository.SquareRecommendListRepository;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;

import java.lang.ref.WeakReference;

/**
 * @Description :  推荐列表ViewModel.
 */

public class SquareRecommendListModel extends BaseViewModel {
    /**
     * Each list LiveData mirrors one separate repository stream, so first-page, second first-page,
     * load-more and refresh results arrive on separate observers.
     */
    private  MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData;
    private  MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData2;
    private  MutableLiveData<SquareRecommentListResponse> listMoreResponseLiveData;
    private  MutableLiveData<SquareRecommentListResponse> listRefreshResponseLiveData;
    /**
     * Fed from the repository's getmVotesData, while mVotes below is fed from its getVotesData.
     */
    private  MediatorLiveData<VoteResponse> mVotesData;
    private  MutableLiveData<CommonResponse> commonResponseLiveData;
    private MediatorLiveData<VoteResponse> mVotes;
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData;
    private MutableLiveData<DynamicThemeResponse> mShowHeadData;
    private  MediatorLiveData<VoteRemainResponse> voteRemainLiveData;
    private MutableLiveData<BannerListResponse> mBannerListResponseMutableLiveData;
    /**
     * Dynamic id and source of the latest goVotes call. The delayed send reads these, so only the
     * last target in a burst of taps receives the vote.
     */
    private String mDynamicId;
    /**
     * Taps counted since the last vote request went out. It is reset to 0 only after a request is
     * sent, so taps made while the id is empty stay counted.
     */
    private int votesNumber;
    /**
     * Handler's no-arg constructor binds it to the Looper of the thread that constructs this
     * model, so delayed vote messages run on that thread.
     */
    private final MyHandler handler = new MyHandler(this);
    /**
     * The what code of the delayed vote message. removeMessages uses it to cancel a pending send
     * before a new one is scheduled.
     */
    private int DELAYED_POST_VOTES = 101;
    private int mSource;
    @Override
    protected void onCreate() {
        // Every LiveData must exist before the observers below write to it, and the getters return
        // null until onCreate has run.
        topicBeanMutableLiveData=new MediatorLiveData<>();
        mShowHeadData=new MediatorLiveData<>();
        voteRemainLiveData=new MediatorLiveData<>();
        listResponseMutableLiveData=new MutableLiveData<>();
        listResponseMutableLiveData2=new MutableLiveData<>();
        listMoreResponseLiveData=new MutableLiveData<>();
        listRefreshResponseLiveData=new MutableLiveData<>();
        mVotesData=new MediatorLiveData<>();
        commonResponseLiveData=new MutableLiveData<>();
        mVotes=new MediatorLiveData<>();
        mBannerListResponseMutableLiveData=new MediatorLiveData<>();

        // Observing with this model as the LifecycleOwner ties each relay to the model's
        // lifecycle. Each observer copies the value, null included, into the matching local
        // LiveData.
        SquareRecommendListRepository.getInstance().getListFirstResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                listResponseMutableLiveData.setValue(response);
            }
        });

        SquareRecommendListRepository.getInstance().getListFirstResponseLiveData2().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                listResponseMutableLiveData2.setValue(response);
            }
        });

        SquareRecommendListRepository.getInstance().getListMoreResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                listMoreResponseLiveData.setValue(response);
            }
        });

        SquareRecommendListRepository.getInstance().getListRefreshResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                listRefreshResponseLiveData.setValue(response);
            }
        });
        SquareRecommendListRepository.getInstance().getmVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse response) {
                mVotesData.setValue(response);
            }
        });
        SquareRecommendListRepository.getInstance().getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse response) {
                commonResponseLiveData.setValue(response);
            }
        });
        SquareRecommendListRepository.getInstance().getVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse response) {
                mVotes.setValue(response);
            }
        });
        SquareRecommendListRepository.getInstance().getmShowHeadData().observe(this, new Observer<DynamicThemeResponse>() {
            @Override
            public void onChanged(@Nullable DynamicThemeResponse response) {
                mShowHeadData.setValue(response);
            }
        });

        SquareRecommendListRepository.getInstance().getTopicBeanMutableLiveData().observe(this, new Observer<SquareHotTopicBean>() {
            @Override
            public void onChanged(@Nullable SquareHotTopicBean bean) {
                topicBeanMutableLiveData.setValue(bean);
            }
        });

        // Unlike the other relays, only responses with status 0 reach the banner LiveData. A
        // nonzero status shows the server's toast message, or the fallback text for a failed
        // banner load when that message is empty. A null response also shows the fallback, so
        // observers never receive a null or failed banner.
        SquareRecommendListRepository.getInstance().getBannerListResponseMutableLiveData().observe(this, new Observer<BannerListResponse>() {
            @Override
            public void onChanged(@android.support.annotation.Nullable BannerListResponse response) {
                if (response != null) {
                    if (response.getStatus() == 0) {
                        mBannerListResponseMutableLiveData.setValue(response);
                    } else {
                        ToolsUtil.showToast(TextUtils.isEmpty(response.getToastMsg()) ? "获取Banner失败" : response.getToastMsg());
                    }
                } else {
                    ToolsUtil.showToast("获取Banner失败");
                }
            }
        });

    }


    /**
     * Debounces vote taps: each call adds one to the count and restarts a 500 ms timer. For
     * example, three taps 200 ms apart send one request with count 3 about 500 ms after the third
     * tap. A tap on another dynamic inside that window replaces the id and source, and the whole
     * count goes to the newest id.
     */
    public void goVotes(String mDynamicId,int mSource) {
        this.mSource=mSource;
        votesNumber++;
        this.mDynamicId=mDynamicId;
        handler.removeMessages(DELAYED_POST_VOTES);
        handler.sendEmptyMessageDelayed(DELAYED_POST_VOTES,500);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        SquareRecommendListRepository.getInstance().clear();
    }

    /**
     * Non-static inner class, so it reads the model's fields directly. The weak reference only
     * decides whether a message is acted on.
     */
    private class MyHandler extends Handler {
        private final WeakReference<SquareRecommendListModel> mDyanmicModel;

        public MyHandler(SquareRecommendListModel presenter) {
            mDyanmicModel = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            SquareRecommendListModel presenter = mDyanmicModel.get();
            // Drops the message once the model has been garbage collected.
            if (presenter == null) {
                return;
            }
            if (msg.what == DELAYED_POST_VOTES) {
                // A null or empty id sends nothing and leaves votesNumber unchanged, so that count
                // is added to the next send.
                if (!TextUtils.isEmpty(mDynamicId)) {
                    SquareRecommendListRepository.getInstance().goVotes(votesNumber,mDynamicId,mSource);
                    votesNumber = 0;
                }
            }
        }
    }

    /**
     * Likes are forwarded at once, without the batching used for votes.
     */
    public void normalDynamicPraise(String id, int source) {
        SquareRecommendListRepository.getInstance().normalDynamicPraise(id, source);
    }

    /**
     * 获取秀场banner图
     */
    public void requestBanner() {
        SquareRecommendListRepository.getInstance().requestBanner();
    }

    /**
     * 获取秀场首先头部数据：（个人主题）
     */
    public void requestShowThemeData() {
        SquareRecommendListRepository.getInstance().requestShowThemeData();
    }

    public MutableLiveData<SquareRecommentListResponse> getListResponseMutableLiveData() {
        return listResponseMutableLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListResponseMutableLiveData2() {
        return listResponseMutableLiveData2;
    }

    public MutableLiveData<SquareRecommentListResponse> getListMoreResponseLiveData() {
        return listMoreResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListRefreshResponseLiveData() {
        return listRefreshResponseLiveData;
    }


    /**
     * Each fetch only starts a request in the repository, and its result arrives through the
     * matching LiveData relayed in onCreate.
     */
    public void getSquareRecommentListData2() {
        SquareRecommendListRepository.getInstance().getSquareRecommentListData2();
    }

    /**
     * lastTime is passed unchanged to the repository, and the load-more result arrives on
     * listMoreResponseLiveData.
     */
    public void getMoreSquareRecommentListData(long lastTime) {
        SquareRecommendListRepository.getInstance().getMoreSquareRecommentListData(lastTime);
    }


    /**
     * lastTime is passed unchanged, and the refresh result arrives on listRefreshResponseLiveData.
     */
    public void getRefreshSquareRecommentListData(long lastTime) {
        SquareRecommendListRepository.getInstance().getRefreshSquareRecommentListData(lastTime);
    }

    public void getTopicHot(int page) {
        SquareRecommendListRepository.getInstance().getTopicHot(page);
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

    /**
     * Relays the repository's getVotesData stream, which is reached through a different getter
     * than the one behind getmVotesData.
     */
    public MediatorLiveData<VoteResponse> getVotes() {
        return mVotes;
    }

    public MutableLiveData<SquareHotTopicBean> getTopicBeanMutableLiveData() {
        return topicBeanMutableLiveData;
    }

    public MediatorLiveData<VoteRemainResponse> getVoteRemainLiveData() {
        return voteRemainLiveData;
    }

    public MutableLiveData<BannerListResponse> getBannerListResponseMutableLiveData() {
        return mBannerListResponseMutableLiveData;
    }

    /**
     * Replaces the field only. The relay set up in onCreate keeps writing to the object created
     * there, not to the one passed in.
     */
    public void setTopicBeanMutableLiveData(MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData) {
        this.topicBeanMutableLiveData = topicBeanMutableLiveData;
    }

    /**
     * Replaces the field only, so earlier observers of the previous object receive nothing further
     * through this getter.
     */
    public void setVoteRemainLiveData(MediatorLiveData<VoteRemainResponse> voteRemainLiveData) {
        this.voteRemainLiveData = voteRemainLiveData;
    }

}
