/*
 * Serves the dynamic screens: detail, more replies, publishing, voting, remaining votes and hot
 * topics. Data comes by two paths. Repository singleton streams are observed in onCreate and
 * filtered by status: status 0 is forwarded to LiveData, and any other status shows a toast. Other
 * calls go straight to HttpApiManger and set LiveData in their callbacks. Votes are debounced:
 * goVotes adds up taps, and a Handler sends a single request 500 ms after the last tap.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.yjmandroid.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.repository.DynamicRespository;
import com.yy.leopard.business.dynamic.response.ActDynamicDetailResponse;
import com.yy.leopard.business.dynamic.response.MoreReplyResponse;
import com.yy.leopard.business.dynamic.response.PublishDynamicResponse;
import com.yy.leopard.business.dynamic.response.VoteRemainResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DynamicModel extends BaseViewModel {
    //***********动态详情页*******
    //动态详情
    private MediatorLiveData<ActDynamicDetailResponse> mActDynamicDetailHeader;

    //加载更多回复
    private MediatorLiveData<MoreReplyResponse> mMoreReplyData;

    //热门话题
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData;

    //***********剩余投票票数*******
    private MediatorLiveData<VoteRemainResponse> voteRemainLiveData;

    //***********投票*******
    //投票成功数据返回
    private MediatorLiveData<VoteResponse> mVotes, mVotesNew;

    //***********发布动态图片视频*******
    //返回发布后的数据
    private MediatorLiveData<PublishDynamicResponse> mPublishData;

    //***********延迟发送投票网络请求	 *******
    private int DELAYED_POST_VOTES = 101; //延时发送投票网络请求
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this model, so that
     * thread must have a Looper.
     */
    private final WkHandler handler = new WkHandler(this);
    /**
     * This count is reset to 0 only after a request is actually sent.
     */
    private int votesNumber; //累计的投票票数
    private String mDynamicId; //被投票动态id
    private int mSource;//来源

    @Override
    protected void onCreate() {

        // The LiveData fields are assigned only in onCreate, so their getters return null until it
        // runs.
        topicBeanMutableLiveData = new MediatorLiveData<>();
        voteRemainLiveData = new MediatorLiveData<>();
        mVotes = new MediatorLiveData<>();
        //***********动态详情页*******
        //动态详情
        mActDynamicDetailHeader = new MediatorLiveData<>();
        DynamicRespository.getInstance().getActDynamicDetail().observe(this, new Observer<ActDynamicDetailResponse>() {
            @Override
            public void onChanged(@Nullable ActDynamicDetailResponse actDynamicDetailResponse) {
                // Status 0 means success and replaces the value. Any other status only shows a
                // toast, and the LiveData keeps its previous value.
                if (actDynamicDetailResponse.getStatus() == 0) {
                    mActDynamicDetailHeader.setValue(actDynamicDetailResponse);
                } else {
                    ToolsUtil.showToast(actDynamicDetailResponse.getToastMsg());
                }
            }
        });
        //获取更多回复
        mMoreReplyData = new MediatorLiveData<>();
        DynamicRespository.getInstance().getMoreReplyData().observe(this, new Observer<MoreReplyResponse>() {
            @Override
            public void onChanged(@Nullable MoreReplyResponse responseResponse) {
                if (responseResponse.getStatus() == 0) {
                    mMoreReplyData.setValue(responseResponse);
                } else {
                    ToolsUtil.showToast(responseResponse.getToastMsg());
                }
            }
        });

        //发布动态
        mPublishData = new MediatorLiveData<>();
        DynamicRespository.getInstance().getPublishLiveData().observe(this, new Observer<PublishDynamicResponse>() {
            @Override
            public void onChanged(@Nullable PublishDynamicResponse data) {
                // On failure, the toast is shown only for a non-empty message, and the loading
                // dialog is dismissed here. On success the dialog is left as it is.
                if (data.getStatus() == 0) {
                    mPublishData.setValue(data);
                } else {
                    if (!TextUtils.isEmpty(data.getToastMsg())) {
                        ToolsUtil.showToast(data.getToastMsg());
                    }
                    LoadingDialogUitl.dismissLoading();
                }
            }
        });
        mVotes = new MediatorLiveData<>();
        DynamicRespository.getInstance().getVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse response) {
                if (response.getStatus() == 0) {
                    mVotes.setValue(response);
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }

    /**
     * Holds the model weakly and does nothing once the model has been collected. It reads the
     * enclosing model's pending vote fields directly.
     */
    private class WkHandler extends Handler {
        private final WeakReference<DynamicModel> mDyanmicModel; //弱引用

        public WkHandler(DynamicModel model) {
            mDyanmicModel = new WeakReference<>(model);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mDyanmicModel.get() != null) {
                switch (msg.what) {
                    // 101 matches DELAYED_POST_VOTES.
                    case 101:
                        //发送投票请求
                        if (!TextUtils.isEmpty(mDynamicId)) {
                            // Sends the accumulated total, then resets it. For example, three taps
                            // 200 ms apart produce one goVotes(3, id, source) call 500 ms after
                            // the third tap.
                            DynamicRespository.getInstance().goVotes(votesNumber, mDynamicId, mSource);
                            votesNumber = 0;
                        }
                        break;
                }
            }
        }
    }

    /**
     * resouceType 3 uploads only the first entry of pathList as a video, so the list must not be
     * empty. Every other type uploads the whole list as images.
     */
    public void goPublish(int dynamicType, int resouceType, String bizContent, String topicName, ArrayList<ImageBean> pathList, int mSource) {
        if (resouceType == 3) {
            DynamicRespository.getInstance().uploadVideoFile(dynamicType, bizContent, topicName, resouceType, pathList.get(0), mSource);
        } else {
            DynamicRespository.getInstance().uploadImageFiles(dynamicType, bizContent, topicName, resouceType, pathList, mSource);
        }
    }

    /**
     * Each call adds one vote and overwrites the id and source. The pending total is therefore
     * sent with the id and source of the last call in the 500 ms window.
     */
    public void goVotes(String dynamicId, int source) {
        mSource = source;
        votesNumber++;
        mDynamicId = dynamicId;
        // Removing the pending message restarts the 500 ms window, so a steady stream of taps
        // keeps delaying the send.
        handler.removeMessages(DELAYED_POST_VOTES);
        handler.sendEmptyMessageDelayed(DELAYED_POST_VOTES, 500);
    }

    /**
     * Skips the debounce and the repository, and sends the given count directly. The response goes
     * into mVotes. A VoteEvent carrying the server's countVote is posted only when countVote is
     * above 0.
     */
    public void goVotesNew(int number, String dynamicId, int sourceFrom) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dynamicId", dynamicId);
        paramsMap.put("count", number);
        paramsMap.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", paramsMap, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse response) {
                mVotes.setValue(response);
                if (response.getCountVote() > 0) {
                    EventBus.getDefault().post(new VoteEvent(dynamicId, response.getCountVote()));
                }
            }
        });
    }

    public void getRemainCount() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // No parameters are sent. Only a non-null response with status 0 updates
        // voteRemainLiveData.
        HttpApiManger.getInstance().requestWithParams("/dynamic/voteRemain", paramsMap, new GeneralRequestCallBack<VoteRemainResponse>() {
            @Override
            protected void onSuccess(VoteRemainResponse response) {
                if (response != null && response.getStatus() == 0) {
                    voteRemainLiveData.setValue(response);
                }
            }
        });
    }

    public void getTopicHot(int size) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The requested size is sent as "num". The response is set as it comes, with no status
        // check.
        paramsMap.put("num", size);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicHot", paramsMap, new GeneralRequestCallBack<SquareHotTopicBean>() {
            @Override
            protected void onSuccess(SquareHotTopicBean topicBean) {
                topicBeanMutableLiveData.setValue(topicBean);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the DynamicRespository singleton once the base cleanup has run.
        DynamicRespository.getInstance().clear();
    }

    public MediatorLiveData<ActDynamicDetailResponse> getActDynamicDetailHeader() {
        return mActDynamicDetailHeader;
    }

    /**
     * The replies arrive through getMoreReplyData(), after the status filter in onCreate.
     */
    public void getMoreReply(String commentId, long count) {
        DynamicRespository.getInstance().getMoreReply(commentId, count);
    }

    public MediatorLiveData<MoreReplyResponse> getMoreReplyData() {
        return mMoreReplyData;
    }

    public MediatorLiveData<PublishDynamicResponse>

    getPublishData() {
        return mPublishData;
    }

    public MutableLiveData<SquareHotTopicBean> getTopicBeanMutableLiveData() {
        return topicBeanMutableLiveData;
    }

    public MediatorLiveData<VoteRemainResponse> getVoteRemainLiveData() {
        return voteRemainLiveData;
    }

    public MediatorLiveData<VoteResponse> getVotes() {
        return mVotes;
    }

    /**
     * mVotesNew is set only through setmVotesNew, so this getter returns null until that is
     * called.
     */
    public MediatorLiveData<VoteResponse> getmVotesNew() {
        return mVotesNew;
    }

    /**
     * The detail arrives through getActDynamicDetailHeader(), after the status filter in onCreate.
     */
    public void requestActDynamicDetail(String dynamicId) {
        DynamicRespository.getInstance().getActDynamicDetailData(dynamicId);
    }

    /**
     * The setters replace the LiveData instance. Observers attached to the old instance receive no
     * later values, and the request callbacks write into whatever instance is current.
     */
    public void setTopicBeanMutableLiveData(MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData) {
        this.topicBeanMutableLiveData = topicBeanMutableLiveData;
    }

    public void setVoteRemainLiveData(MediatorLiveData<VoteRemainResponse> voteRemainLiveData) {
        this.voteRemainLiveData = voteRemainLiveData;
    }

    public void setmVotesNew(MediatorLiveData<VoteResponse> mVotesNew) {
        this.mVotesNew = mVotesNew;
    }

}
