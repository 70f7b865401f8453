/*
 * Relays the results of a dynamic's detail page to the UI. onCreate creates eight LiveData fields
 * and forwards repository streams into them, observed with the model as lifecycle owner, while the
 * other methods pass detail, comment, reply, praise and delete requests to a repository. Two
 * repository objects are involved: a private instance made in onCreate serves only getDetailsData
 * and the details stream, and every other call and stream goes through the shared getInstance()
 * object. A details response also feeds the comment list LiveData, so one request updates both.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.repository.SquareRecommendDetailsRepository;
import com.yy.leopard.business.square.response.CommentResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.MoreCommentResponse;
import com.yy.leopard.business.square.response.MoreReplyResponse;
import com.yy.leopard.business.square.response.ReplyCommentResponse;
import com.yy.leopard.business.square.response.SquareRecommentDetailsResponse;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class SquareRecommendDetailsModel extends BaseViewModel {
    private MutableLiveData<SquareRecommentDetailsResponse> detailsResponseLiveData;
    private MutableLiveData<List<CommentList>> commentListLiveData;
    private MutableLiveData<CommonResponse> commonResponseLiveData;
    private MutableLiveData<CommentResponse> commentResponseLiveData;
    private MutableLiveData<MoreReplyResponse>moreReplyResponseData;
    private MutableLiveData<MoreCommentResponse>moreCommentResponseLiveData;
    private MutableLiveData<ReplyCommentResponse>replyCommentResponseLiveData;
    private MutableLiveData<BaseResponse> deleteResponseLiveData;

    /**
     * Private repository used only for the details request and its response stream; it is a
     * different object from the one getInstance() returns.
     */
    private SquareRecommendDetailsRepository squareRecommendDetailsRepository;


    @Override
    protected void onCreate() {
        squareRecommendDetailsRepository = new SquareRecommendDetailsRepository();
        // Every relay target exists before any observer is registered, because each observer
        // writes straight into one of them.
        detailsResponseLiveData = new MutableLiveData<>();
        commentListLiveData = new MutableLiveData<>();
        commonResponseLiveData = new MutableLiveData<>();
        commentResponseLiveData=new MutableLiveData<>();
        moreReplyResponseData=new MutableLiveData<>();
        moreCommentResponseLiveData=new MutableLiveData<>();
        replyCommentResponseLiveData=new MutableLiveData<>();
        deleteResponseLiveData = new MutableLiveData<>();
        squareRecommendDetailsRepository.getDetailsResponseMutableLiveData().observe(this, new Observer<SquareRecommentDetailsResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentDetailsResponse squareRecommentDetailsResponse) {
                detailsResponseLiveData.setValue(squareRecommentDetailsResponse);
                // The comment list is taken from the same details response, so commentListLiveData
                // changes only when details arrive.
                commentListLiveData.setValue(squareRecommentDetailsResponse.getCommentList());
            }
        });
        // The remaining streams come from the shared singleton, and each is copied one-to-one into
        // this model's field of the same type.
        SquareRecommendDetailsRepository.getInstance().getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
            }
        });
        SquareRecommendDetailsRepository.getInstance().getCommentResponseLiveData().observe(this, new Observer<CommentResponse>() {
            @Override
            public void onChanged(@Nullable CommentResponse commentResponse) {
                commentResponseLiveData.setValue(commentResponse);
            }
        });
        SquareRecommendDetailsRepository.getInstance().getMoreReplyResponseData().observe(this, new Observer<MoreReplyResponse>() {
            @Override
            public void onChanged(@Nullable MoreReplyResponse moreReplyResponse) {
                moreReplyResponseData.setValue(moreReplyResponse);
            }
        });
        SquareRecommendDetailsRepository.getInstance().getMoreCommentResponseLiveData().observe(this, new Observer<MoreCommentResponse>() {
            @Override
            public void onChanged(@Nullable MoreCommentResponse moreCommentResponse) {
                moreCommentResponseLiveData.setValue(moreCommentResponse);
            }
        });
        SquareRecommendDetailsRepository.getInstance().getReplyCommentResponseLiveData().observe(this, new Observer<ReplyCommentResponse>() {
            @Override
            public void onChanged(@Nullable ReplyCommentResponse replyCommentResponse) {
                replyCommentResponseLiveData.setValue(replyCommentResponse);
            }
        });
        // Delete results arrive as a plain BaseResponse and are relayed unchanged.
        SquareRecommendDetailsRepository.getInstance().getDeleteResponseLiveData().observe(this,
                new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                deleteResponseLiveData.setValue(response);

            }
        });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the shared singleton is cleared; this method does not touch the private instance
        // created in onCreate.
        SquareRecommendDetailsRepository.getInstance().clear();
    }

    /**
     * Hands the request to the shared repository; this model's only part in the outcome is
     * relaying whatever that repository posts to its delete stream.
     */
    public void delDynamic(String dyid) {
        SquareRecommendDetailsRepository.getInstance().delDynamic(dyid);

    }

    /**
     * Passes dyid and lastId to the shared repository unchanged; nothing in this model writes the
     * result to commentListLiveData.
     */
    public void getCommentList(String dyid, long lastId) {
        SquareRecommendDetailsRepository.getInstance().getCommentList(dyid, lastId);
    }


    public MutableLiveData<List<CommentList>> getCommentListLiveData() {
        return commentListLiveData;

    }

    public MutableLiveData<CommentResponse> getCommentResponseLiveData() {

        return commentResponseLiveData;
    }

    /**
     * Forwards dyid, commentId and scene to the shared repository without checks.
     */
    public void getCommentsWithReply(String dyid, long commentId, int scene) {
        SquareRecommendDetailsRepository.getInstance().getCommentsWithReply(dyid, commentId, scene);
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {

        return commonResponseLiveData;
    }

    public MutableLiveData<BaseResponse> getDeleteResponseLiveData() {
        return deleteResponseLiveData;
    }

    /**
     * Goes to the private instance, so its response reaches both detailsResponseLiveData and
     * commentListLiveData through the first observer set up in onCreate.
     */
    public void getDetailsData(String dyId, int commentViewSize) {
        squareRecommendDetailsRepository.getDetailsData(dyId, commentViewSize);
    }

    public MutableLiveData<SquareRecommentDetailsResponse> getDetailsResponseLiveData() {
        return detailsResponseLiveData;
    }

    public MutableLiveData<MoreCommentResponse> getMoreCommentResponseLiveData() {
        return moreCommentResponseLiveData;
    }

    public MutableLiveData<MoreReplyResponse> getMoreReplyResponseData() {
        return moreReplyResponseData;
    }

    public MutableLiveData<ReplyCommentResponse> getReplyCommentResponseLiveData() {
        return replyCommentResponseLiveData;
    }

    /**
     * Passes the comment text on as given; no empty-text check is made here.
     */
    public void normalDynamicComment(String dynamicId, String mCommentEditText) {
        SquareRecommendDetailsRepository.getInstance().normalDynamicComment(dynamicId, mCommentEditText);
    }

    /**
     * Forwards dyid and status unchanged to the shared repository.
     */
    public void normalDynamicPraise(String dyid, int status) {
        SquareRecommendDetailsRepository.getInstance().normalDynamicPraise(dyid, status);
    }

    /**
     * Replies by commentId alone; no dynamic id is passed.
     */
    public void reply(String commentId, String replyCommentEditText) {
        SquareRecommendDetailsRepository.getInstance().reply(commentId, replyCommentEditText);
    }
}
