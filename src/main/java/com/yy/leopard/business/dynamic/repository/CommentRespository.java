/*
 * Sends the comment requests for a show (publish a comment, load a page of comments, reply to a
 * comment) and hands each result to observers through its own MutableLiveData. Each request method
 * builds a HashMap of form parameters, posts it through HttpApiManger to a fixed path, and calls
 * setValue only in onSuccess, so failures leave the LiveData unchanged. Callers observe the
 * getter's LiveData and then call the matching request method. The instance is a lazily created
 * singleton, and clear() drops it.
 */
package com.yy.leopard.business.dynamic.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.dynamic.response.AllCommentListResponse;
import com.yy.leopard.business.dynamic.response.CommentResponse;
import com.yy.leopard.business.dynamic.response.PublishReplyResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * @类名：评论
 */
public class CommentRespository {
    /**
     * Holds the singleton. It is null before the first getInstance call and again after clear().
     */
    private static AtomicReference<CommentRespository> INSTANCE_REFERENCE = new AtomicReference<CommentRespository>();

    private CommentRespository() {
    }

    /**
     * 单例模式
     */
    public static CommentRespository getInstance() {
        // Compare-and-set retry loop: if two threads both see null, only one compareAndSet
        // succeeds, and the loser discards its object and returns the winner's on the next pass.
        for (; ; ) {
            CommentRespository repository = INSTANCE_REFERENCE.get();
            if (repository != null) {
                return repository;
            }
            repository = new CommentRespository();
            if (INSTANCE_REFERENCE.compareAndSet(null, repository)) {
                return repository;
            }
        }
    }

    /**
     * 发布评论之后，内容插入
     */
    private MutableLiveData<CommentResponse> mPublishCommentData = new MutableLiveData<>();

    public void publishComment(String showId, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        params.put("content", content);
        HttpApiManger.getInstance().requestWithParams("/comment/publish", params, new GeneralRequestCallBack<CommentResponse>() {
            @Override
            protected void onSuccess(CommentResponse commentResponse) {
                // LiveData.setValue must run on the main thread, so this callback has to be
                // delivered there.
                mPublishCommentData.setValue(commentResponse);
            }
        });
    }


    public MutableLiveData<CommentResponse> getPublishCommentData() {
        return mPublishCommentData;
    }

    /**
     * 获取所有评论内容
     */
    private MutableLiveData<AllCommentListResponse> mAllCommentData = new MutableLiveData<>();

    public void getAllCommentList(String showId, long time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        // Paging cursor: the server gets lastTime plus a fixed page size of 5.
        params.put("lastTime", time);
        params.put("limit", 5);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentList", params, new GeneralRequestCallBack<AllCommentListResponse>() {
            @Override
            protected void onSuccess(AllCommentListResponse list) {
                mAllCommentData.setValue(list);
            }
        });
    }

    public MutableLiveData<AllCommentListResponse> getAllCommentData() {
        return mAllCommentData;
    }

    /**
     * 发布回复内容
     */
    private MutableLiveData<PublishReplyResponse> mPublishReplyData = new MutableLiveData<>();

    /**
     * A reply is keyed by the target comment's mongoId, not by the show's id.
     */
    public void publishReply(String mongoId, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mongoId", mongoId);
        params.put("content", content);
        HttpApiManger.getInstance().requestWithParams("/comment/reply", params, new GeneralRequestCallBack<PublishReplyResponse>() {
            @Override
            protected void onSuccess(PublishReplyResponse response) {
                mPublishReplyData.setValue(response);
            }
        });
    }

    public MutableLiveData<PublishReplyResponse> getPublishReplyData() {
        return mPublishReplyData;
    }

    /**
     * Only resets the reference, so the next getInstance builds a new object with new LiveData
     * fields. Observers still attached to the old fields stop receiving updates.
     */
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }

}
