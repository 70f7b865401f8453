package com.yy.leopard.business.msg.follow.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.msg.follow.response.FollowResponse;
import com.yy.leopard.business.square.event.RefreshAttentionStateEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 我关注的ViewModel
 */
public class FollowedModel extends BaseViewModel {

    private MutableLiveData<FollowResponse> meFollow;

    public void nextFollowed(long lastDataTime) {
        if (lastDataTime != 0 && !hasNext()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>(1);
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/relationship/meFollow", params, new GeneralRequestCallBack<FollowResponse>() {
            @Override
            protected void onSuccess(FollowResponse data) {
                meFollow.setValue(data);
            }

            @Override
            protected void onFailure(FollowResponse data, int errCode, String errMsg) {
                super.onFailure(data, errCode, errMsg);
                meFollow.setValue(null);
            }
        });

    }

    public boolean hasNext() {
        return meFollow.getValue() != null ? meFollow.getValue().getHasNext() == 1 : true;
    }

    public LiveData<BaseResponse> follow(String followUserId, int source) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("followUserId", followUserId);
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/relationship/follow", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                liveData.setValue(data);
                EventBus.getDefault().post(new RefreshAttentionStateEvent());
            }
        });
        return liveData;
    }

    public LiveData<BaseResponse> unFollow(long followUserId, int source) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("followUserId", followUserId);
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/relationship/unFollow", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                liveData.setValue(data);
                EventBus.getDefault().post(new RefreshAttentionStateEvent());
            }
        });
        return liveData;
    }

    public LiveData<FollowResponse> getFollowed() {
        return meFollow;
    }

    @Override
    protected void onCreate() {
        meFollow = new MutableLiveData<>();
    }
}
