/*
 * Fetches a user's dynamic list and sends likes, publishing each successful response on its own
 * LiveData created in onCreate. Neither request overrides onFailure, so a failed call posts
 * nothing here and observers simply see no update.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * @类描述：动态列表数据获取、点赞
 */
public class DynamicListModel extends BaseViewModel {
    private MutableLiveData<DynamicListResponse> dynamicListMutableLiveData;
    private MutableLiveData<CommonResponse> commonResponseLiveData;

    @Override
    protected void onCreate() {
        commonResponseLiveData = new MutableLiveData<>();
        dynamicListMutableLiveData = new MutableLiveData<>();
    }

    /**
     * 获取 动态列表
     * @param otherUserId
     * @param lastTms
     */
    public void getDynamicList(long otherUserId, long lastTms) {
        // The caller's otherUserId and lastTms are sent as userId and lastTime. Each result
        // replaces the previous LiveData value rather than adding to it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", otherUserId);
        params.put("lastTime", lastTms);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getDynamicList", params, new GeneralRequestCallBack<DynamicListResponse>() {
            @Override
            protected void onSuccess(DynamicListResponse dynamicListResponse) {
                dynamicListMutableLiveData.setValue(dynamicListResponse);
            }
        });
    }


    /**
     * 动态点赞
     * @param otherUserId
     * @param isPraise
     */
    public void  normalDynamicPraise(String otherUserId, int isPraise ) {
         // The String argument is sent as dynamicId and the int as sourceFrom, so callers pass the
         // dynamic's id here whatever the parameter is called.
         HashMap<String, Object> params = new HashMap<String, Object>();
          params.put("dynamicId", otherUserId);
                params.put("sourceFrom", isPraise);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
            }
        });
    }




    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    public MutableLiveData<DynamicListResponse> getDynamicListMutableLiveData() {
        return dynamicListMutableLiveData;
    }
}
