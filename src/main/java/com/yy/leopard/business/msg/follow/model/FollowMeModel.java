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
 * 被关注的ViewModel
 */
public class FollowMeModel extends BaseViewModel {

    private MutableLiveData<FollowResponse> followMe;
    private FollowResponse followMeResp;

    public void nextFollowMe(long lastDataTime) {
        if (lastDataTime != 0 && !hasNext()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/relationship/followMe", params, new GeneralRequestCallBack<FollowResponse>() {
            @Override
            protected void onSuccess(FollowResponse data) {
                if (data != null) {
                    data.setCurrentTime(System.currentTimeMillis());
                    followMeResp = data;
                    followMe.setValue(followMeResp);
                }
            }
        });
    }

    public boolean hasNext() {
        return followMeResp != null ? followMeResp.getHasNext() == 1 : true;
    }

    public LiveData<BaseResponse> follow(long followUserId, int source) {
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
        HashMap<String, Object> params = new HashMap<>(1);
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

    public LiveData<FollowResponse> getFollowMe() {
        return followMe;
    }

    @Override
    protected void onCreate() {
        followMe = new MutableLiveData<>();
    }

}
