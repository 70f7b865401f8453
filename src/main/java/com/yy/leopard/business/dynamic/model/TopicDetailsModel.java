/*
 * Extends the hot-feed model, switching its feed type to 0 so the inherited list requests fetch
 * the newest posts, and adds a request for the topic itself. getTopicById remembers the id so
 * requestShowThemeData can repeat the request.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.dynamic.response.TopicDetailsResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * The newest feed of a topic page (type 0) and the topic itself.
 */
public class TopicDetailsModel extends TopicDetailsModel2 {

    private MutableLiveData<TopicDetailsResponse> topicDetailsMutableLiveData;
    private int topicId;

    @Override
    protected void onCreate() {
        // super.onCreate creates the parent's LiveData, which the inherited list requests write
        // to.
        super.onCreate();
        topicDetailsMutableLiveData = new MutableLiveData<>();
    }

    @Override
    protected int feedType() {
        return 0;
    }

    public void getTopicById(int topicId) {
        // The id is stored before sending, so a later requestShowThemeData reuses it; before any
        // call it is 0.
        this.topicId = topicId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicById", params, new GeneralRequestCallBack<TopicDetailsResponse>() {
            @Override
            protected void onSuccess(TopicDetailsResponse response) {
                // Every successful reply is passed on, whatever its status.
                topicDetailsMutableLiveData.setValue(response);
            }
        });
    }

    /**
     * Asks for the topic again: whether it is the running show's may have changed.
     */
    public void requestShowThemeData() {
        getTopicById(topicId);
    }

    public MutableLiveData<TopicDetailsResponse> getTopicDetailsMutableLiveData() {
        return topicDetailsMutableLiveData;
    }
}
