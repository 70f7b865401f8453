package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The vote dialog's votes: every reply reaches getmVotes, whatever its status; a vote that counted
 * is also posted as a VoteEvent for the lists that show the dynamic.
 */
public class VoteModel extends BaseViewModel {

    private MutableLiveData<VoteResponse> mVotes;

    @Override
    protected void onCreate() {
        mVotes = new MutableLiveData<>();
    }

    public void goVotes(int count, String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("count", count);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", params, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse response) {
                mVotes.setValue(response);
                if (response.getCountVote() > 0) {
                    EventBus.getDefault().post(new VoteEvent(dynamicId, response.getCountVote()));
                }
            }
        });
    }

    public MutableLiveData<VoteResponse> getmVotes() {
        return mVotes;
    }
}
