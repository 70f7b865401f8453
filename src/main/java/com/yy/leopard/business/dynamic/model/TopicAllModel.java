/*
 * Holds one MediatorLiveData, created in onCreate, that getTopic fills from the topic request for
 * a given page. Observers such as the picture grid read it through the getter.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.TopicResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * All topics, for the topic picker and the picture grid. Only a reply with status 0 is handed on;
 * another shows its toast.
 */
public class TopicAllModel extends BaseViewModel {

    /**
     * Null until onCreate runs, so the getter must not be used before the model is created.
     */
    private MediatorLiveData<TopicResponse> topicResponseMediatorLiveData;

    @Override
    protected void onCreate() {
        topicResponseMediatorLiveData = new MediatorLiveData<>();
    }

    public void getTopic(int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopic", params, new GeneralRequestCallBack<TopicResponse>() {
            @Override
            protected void onSuccess(TopicResponse response) {
                if (response.getStatus() == 0) {
                    // Each accepted reply replaces the previous value, and observers receive the
                    // whole list again.
                    topicResponseMediatorLiveData.setValue(response);
                } else {
                    // The list stays as it was; only the server's toast message is shown.
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }

    public MediatorLiveData<TopicResponse> getTopicResponseMediatorLiveData() {
        return topicResponseMediatorLiveData;
    }
}
