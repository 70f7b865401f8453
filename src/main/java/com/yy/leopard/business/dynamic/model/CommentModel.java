/*
 * Relays comment data from the CommentRespository singleton to the UI. onCreate builds three
 * MediatorLiveData and subscribes to the matching repository streams, with this model as lifecycle
 * owner, copying each value across unchanged. The request methods only start repository work, and
 * results return through those streams, not as return values. onCleared tells the repository to
 * clear.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.dynamic.repository.CommentRespository;
import com.yy.leopard.business.dynamic.response.AllCommentListResponse;
import com.yy.leopard.business.dynamic.response.CommentResponse;
import com.yy.leopard.business.dynamic.response.PublishReplyResponse;

public class CommentModel extends BaseViewModel {

    /**
     * This field and the two below are assigned only in onCreate, so their getters return null
     * before onCreate has run.
     */
    private MediatorLiveData<CommentResponse> mPublishCommentData;
    private MediatorLiveData<AllCommentListResponse> mAllCommentData;
    private MediatorLiveData<PublishReplyResponse> mPublishReplyData;

    @Override
    protected void onCreate() {
        mPublishCommentData = new MediatorLiveData<>();
        mAllCommentData = new MediatorLiveData<>();
        mPublishReplyData = new MediatorLiveData<>();
        // Passing this as the owner ties the subscription to the model's lifecycle. Values,
        // including null, are forwarded with no status check.
        CommentRespository.getInstance().getPublishCommentData().observe(this, new Observer<CommentResponse>() {
            @Override
            public void onChanged(@Nullable CommentResponse commentResponse) {
                mPublishCommentData.setValue(commentResponse);
            }
        });
        CommentRespository.getInstance().getAllCommentData().observe(this, new Observer<AllCommentListResponse>() {
            @Override
            public void onChanged(@Nullable AllCommentListResponse commentResponse) {
                mAllCommentData.setValue(commentResponse);
            }
        });
        CommentRespository.getInstance().getPublishReplyData().observe(this, new Observer<PublishReplyResponse>() {
            @Override
            public void onChanged(@Nullable PublishReplyResponse publishReplyResponse) {
                mPublishReplyData.setValue(publishReplyResponse);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Repository cleanup runs after the base class has done its own cleanup.
        CommentRespository.getInstance().clear();
    }

    public MediatorLiveData<AllCommentListResponse> getAllCommentData() {
        return mAllCommentData;
    }

    /**
     * The list arrives later through getAllCommentData(). Both arguments are forwarded unchanged.
     */
    public void getAllData(String dynamicId, long id) {
        CommentRespository.getInstance().getAllCommentList(dynamicId, id);
    }

    public MediatorLiveData<CommentResponse> getPublishCommentData() {
        return mPublishCommentData;
    }

    public MediatorLiveData<PublishReplyResponse> getPublishReplyData() {
        return mPublishReplyData;
    }

    /**
     * The server's reply arrives through getPublishCommentData().
     */
    public void publishComment(String dynamicId, String content) {
        CommentRespository.getInstance().publishComment(dynamicId, content);
    }

    /**
     * The result arrives through getPublishReplyData(). Both arguments are forwarded as given.
     */
    public void publishReply(String commentId, String replyId) {
        CommentRespository.getInstance().publishReply(commentId, replyId);
    }
}
