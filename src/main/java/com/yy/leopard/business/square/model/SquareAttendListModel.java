/*
 * Connects the attention-list screen to the SquareAttentionListRepository singleton. onCreate
 * relays four of the repository's LiveData streams into this model's own, observed with the model
 * as lifecycle owner, and the other methods hand list loading, voting and praising to the
 * repository. Repeated vote taps are batched: goVotes(dynamicId, source) counts taps and sends one
 * combined vote after 500 ms without a new tap, or at once when a tap lands on a different
 * dynamic. The remaining-vote count is fetched directly over HTTP, and onCleared clears the
 * repository.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.dynamic.response.VoteRemainResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.repository.SquareAttentionListRepository;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SquareAttendListModel extends BaseViewModel {
    private MutableLiveData<SquareAttendListResponse> mSquareAttendListResponseMld;
    private MediatorLiveData<VoteResponse> mVotesData;
    private MediatorLiveData<VoteResponse> mVotes;
    /**
     * Filled only by getRemainCount, never by the repository.
     */
    private MediatorLiveData<VoteRemainResponse> voteRemainLiveData;
    private MutableLiveData<CommonResponse> commonResponseLiveData;


    @Override
    protected void onCreate() {
        voteRemainLiveData = new MediatorLiveData<>();
        mSquareAttendListResponseMld = new MutableLiveData<>();
        mVotesData = new MediatorLiveData<>();
        commonResponseLiveData = new MutableLiveData<>();
        // Each relay copies values as they arrive, so observers of this model get the repository's
        // results without observing the singleton's LiveData themselves.
        SquareAttentionListRepository.getInstance().getListFirstResponseLiveData().observe(this, new Observer<SquareAttendListResponse>() {
            @Override
            public void onChanged(@Nullable SquareAttendListResponse squareCommentResponse) {
                mSquareAttendListResponseMld.setValue(squareCommentResponse);
            }
        });
        SquareAttentionListRepository.getInstance().getmVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                mVotesData.setValue(voteResponse);
            }
        });
        mVotes = new MediatorLiveData<>();
        SquareAttentionListRepository.getInstance().getVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                mVotes.setValue(voteResponse);
            }
        });
        SquareAttentionListRepository.getInstance().getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
            }
        });
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    public MutableLiveData<SquareAttendListResponse> getListAttendMutableLiveData() {
        return mSquareAttendListResponseMld;
    }

    public void getSquareAttendList(String lastId) {
        SquareAttentionListRepository.getInstance().getSquarAttentionList(lastId);

    }

    public MediatorLiveData<VoteRemainResponse> getVoteRemainLiveData() {
        return voteRemainLiveData;
    }

    public MediatorLiveData<VoteResponse> getVotes() {
        return mVotes;
    }

    public MediatorLiveData<VoteResponse> getmVotesData() {
        return mVotesData;
    }

    /**
     * Sends votesCount at once with no batching, unlike the two-argument overload below.
     */
    public void goVotes(final int votesCount, String dynamicId) {
        SquareAttentionListRepository.getInstance().goVotes(votesCount, dynamicId);
    }

    public void normalDynamicPraise(String dynamicId, final int state) {
        SquareAttentionListRepository.getInstance().normalDynamicPraise(dynamicId, state);
    }

    /**
     * 批量点赞
     */
    private int votesNumber;
    /**
     * The dynamic whose taps are counted in votesNumber; it is not cleared after a send, so the
     * count alone shows whether a batch is pending.
     */
    private String mDynamicId;
    private final MyHandler handler = new MyHandler(this);
    private int DELAYED_POST_VOTES = 101;


    /**
     * Example: three taps on A, each within 500 ms of the last, leave votesNumber at 3 and send
     * one vote of 3 for A 500 ms after the third tap; a tap on B while A holds 2 sends those 2 at
     * once, then starts B at 1.
     */
    public void goVotes(String dynamicId, int source) {
        if (votesNumber > 0 && !TextUtils.isEmpty(mDynamicId) && !mDynamicId.equals(dynamicId)) {
            handler.removeMessages(DELAYED_POST_VOTES);
            // Flushes with the source stored by the earlier taps, since mSource is only
            // overwritten after this call.
            SquareAttentionListRepository.getInstance().goVotes(votesNumber, mDynamicId, mSource);
            votesNumber = 0;
        }
        mSource = source;
        votesNumber++;
        this.mDynamicId = dynamicId;
        // Removing and then reposting the message restarts the 500 ms quiet window on every tap.
        handler.removeMessages(DELAYED_POST_VOTES);
        handler.sendEmptyMessageDelayed(DELAYED_POST_VOTES, 500);
    }

    private int mSource;

    /**
     * Constructed with no looper argument, so it runs on the looper of the thread that creates the
     * model; on DELAYED_POST_VOTES it sends the pending count for mDynamicId and resets the count
     * to zero.
     */
    private class MyHandler extends Handler {
        private final WeakReference<SquareAttendListModel> mDyanmicModel;

        public MyHandler(SquareAttendListModel dynamicModel) {
            mDyanmicModel = new WeakReference<>(dynamicModel);
        }

        @Override
        public void handleMessage(Message msg) {
            SquareAttendListModel model = mDyanmicModel.get();
            if (model != null) {
                if (msg.what == DELAYED_POST_VOTES) {
                    if (!TextUtils.isEmpty(mDynamicId)) {
                        SquareAttentionListRepository.getInstance().goVotes(votesNumber, mDynamicId, mSource);
                        votesNumber = 0;

                    }
                }
            }
        }
    }

    public void getRemainCount() {
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().request("/dynamic/voteRemain", params, new GeneralRequestCallBack<VoteRemainResponse>() {

            @Override
            protected void onSuccess(VoteRemainResponse voteRemainResponse) {
                // Only status 0 responses reach observers; any other status is dropped without
                // notice.
                if (voteRemainResponse != null && voteRemainResponse.getStatus() == 0) {
                    voteRemainLiveData.setValue(voteRemainResponse);
                }
            }
        });
    }


    /**
     * After the object is replaced, observers attached to the old one no longer receive
     * getRemainCount results.
     */
    public void setVoteRemainLiveData(MediatorLiveData<VoteRemainResponse> voteRemainLiveData) {
        this.voteRemainLiveData = voteRemainLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the repository singleton itself when this model goes away.
        SquareAttentionListRepository.getInstance().clear();
    }
}
