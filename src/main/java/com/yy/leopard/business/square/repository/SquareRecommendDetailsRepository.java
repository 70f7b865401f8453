/*
 * Shared repository for a dynamic's detail page. It sends detail, like, comment, reply,
 * comment-list and delete requests and publishes each successful response on its own LiveData.
 * getInstance returns one lazily created instance through a compare-and-set loop, and clear drops
 * it so the next call builds a new one with fresh LiveData. Only onSuccess is handled, so a failed
 * request leaves the matching LiveData unchanged.
 */
package com.yy.leopard.business.square.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.square.response.CommentResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.MoreCommentResponse;
import com.yy.leopard.business.square.response.MoreReplyResponse;
import com.yy.leopard.business.square.response.ReplyCommentResponse;
import com.yy.leopard.business.square.response.SquareRecommentDetailsResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 推荐-详情
 */

public class SquareRecommendDetailsRepository {
    /**
     * Holds the shared instance. It is null before the first getInstance call and after clear.
     */
    private static AtomicReference<SquareRecommendDetailsRepository> INSTANCE_REFERENCE = new AtomicReference<>();
    private MutableLiveData<SquareRecommentDetailsResponse> detailsResponseMutableLiveData;
    private MutableLiveData<CommonResponse> commonResponseLiveData;
    private MutableLiveData<CommentResponse> commentResponseLiveData;
    private MutableLiveData<MoreReplyResponse> moreReplyResponseData;
    private MutableLiveData<MoreCommentResponse> moreCommentResponseLiveData;
    private MutableLiveData<ReplyCommentResponse> replyCommentResponseLiveData;
    private MutableLiveData<BaseResponse> deleteResponseLiveData;


    public static SquareRecommendDetailsRepository getInstance() {
        // If two threads race, only the instance stored by compareAndSet survives, and the other
        // thread discards its own and returns the stored one on the next pass.
        while (true) {
            SquareRecommendDetailsRepository instance = INSTANCE_REFERENCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new SquareRecommendDetailsRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    /**
     * The constructor is public, so instances can also be built outside getInstance. Such
     * instances have their own LiveData, which no caller of getInstance observes.
     */
    public SquareRecommendDetailsRepository() {
        detailsResponseMutableLiveData = new MutableLiveData<>();
        commonResponseLiveData = new MutableLiveData<>();
        commentResponseLiveData = new MutableLiveData<>();
        moreReplyResponseData = new MutableLiveData<>();
        moreCommentResponseLiveData = new MutableLiveData<>();
        replyCommentResponseLiveData = new MutableLiveData<>();
        deleteResponseLiveData = new MutableLiveData<>();

    }

    public void getDetailsData(String dynamicId, int source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        // source is sent as given, and the detail result lands on detailsResponseMutableLiveData.
        map.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getDynamicInfo", map, new GeneralRequestCallBack<SquareRecommentDetailsResponse>() {
            @Override
            protected void onSuccess(SquareRecommentDetailsResponse squareRecommentDetailsResponse) {
                detailsResponseMutableLiveData.setValue(squareRecommentDetailsResponse);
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
        map.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", map, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                // A successful like result is published to commonResponseLiveData. It is
                // overwritten by each later like, so observers see only the latest one.
                commonResponseLiveData.setValue(commonResponse);

            }
        });
    }

    /**
     * 评论
     */
    public void normalDynamicComment(String showId, String desc) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showId", showId);
        // The comment text is sent under the key content for the dynamic named by showId. The
        // response is published on commentResponseLiveData.
        map.put("content", desc);
        HttpApiManger.getInstance().requestWithParams("/comment/publish", map, new GeneralRequestCallBack<CommentResponse>() {
            @Override
            protected void onSuccess(CommentResponse commentResponse) {
                commentResponseLiveData.setValue(commentResponse);
            }
        });
    }


    /**
     * 获取带回复的评论列表
     */
    public void getCommentsWithReply(String showId, long lastTime, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showId", showId);
        map.put("lastTime", lastTime);
        // The caller chooses limit here, whereas getCommentList fixes it at 5.
        map.put("limit", limit);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentsWithReply", map, new GeneralRequestCallBack<MoreReplyResponse>() {
            @Override
            protected void onSuccess(MoreReplyResponse moreReplyResponse) {
                moreReplyResponseData.setValue(moreReplyResponse);

            }
        });
    }


    /**
     * 获取评论列表
     */
    public void getCommentList(String showId, long lastTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showId", showId);
        map.put("lastTime", lastTime);
        // Page size is fixed at 5 comments per request, whatever the caller needs.
        map.put("limit", 5);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentList", map, new GeneralRequestCallBack<MoreCommentResponse>() {
            @Override
            protected void onSuccess(MoreCommentResponse moreCommentResponse) {
                moreCommentResponseLiveData.setValue(moreCommentResponse);
            }
        });

    }


    /**
     * 回复
     */
    public void reply(String content, String mongoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("mongoId", mongoId);

        HttpApiManger.getInstance().requestWithParams("/comment/reply", map, new GeneralRequestCallBack<ReplyCommentResponse>() {
            @Override
            protected void onSuccess(ReplyCommentResponse replyCommentResponse) {
                // Each reply result replaces the previous value, so an observer that attaches late
                // receives only the most recent reply.
                replyCommentResponseLiveData.setValue(replyCommentResponse);
            }
        });
    }


    /**
     * 删除动态
     *
     * @param dynamicId 动态id
     */
    public void delDynamic(String dynamicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/delDynamic", map, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // The delete outcome is a plain BaseResponse, and observers of
                // deleteResponseLiveData read the result from it.
                deleteResponseLiveData.setValue(baseResponse);
            }
        });
    }


    public void clear() {
        // Later getInstance calls create a new instance. Anyone still holding the old instance or
        // its LiveData keeps those objects, but requests made through getInstance no longer update
        // them.
        INSTANCE_REFERENCE.set(null);
    }

    public MutableLiveData<BaseResponse> getDeleteResponseLiveData() {
        return deleteResponseLiveData;
    }

    public MutableLiveData<ReplyCommentResponse> getReplyCommentResponseLiveData() {
        return replyCommentResponseLiveData;
    }

    public MutableLiveData<MoreCommentResponse> getMoreCommentResponseLiveData() {
        return moreCommentResponseLiveData;
    }

    public MutableLiveData<MoreReplyResponse> getMoreReplyResponseData() {
        return moreReplyResponseData;
    }

    public MutableLiveData<CommentResponse> getCommentResponseLiveData() {
        return commentResponseLiveData;
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    public MutableLiveData<SquareRecommentDetailsResponse> getDetailsResponseMutableLiveData() {
        return detailsResponseMutableLiveData;
    }
}
