/*
 * Serves two results to a view: notices read from the local database on a background thread, and
 * the outcome of a reward claim sent to the server. Each result goes to its own LiveData, all
 * created in onCreate. A reward claim reports success only through the reward data and failure
 * only through the error data, so an observer needs both holders to see every outcome.
 */
package com.yy.leopard.business.msg;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.List;

public class AdminChatModel extends BaseViewModel {

    private MutableLiveData<List<NoticeBean>> listMutableLiveData;

    private MutableLiveData<BaseResponse> mGetRewardData;
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        listMutableLiveData = new MutableLiveData<>();
        mGetRewardData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    public void requestGetRewardData(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpApiManger.getInstance().requestWithParams("/lucky/receiveReward", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                mGetRewardData.setValue(response);
            }

            @Override
            protected void onFailure(int status, String errorMsg) {
                super.onFailure(status, errorMsg);
                // The status and message are dropped, and the value posted is always 0, so
                // observers only learn that some failure happened.
                mErrorStatData.setValue(0);
            }
        });
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public MutableLiveData<BaseResponse> getGetRewardData() {
        return mGetRewardData;
    }

    public MutableLiveData<List<NoticeBean>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void requestData() {
        ThreadsUtil.execute(new ThreadRequest<List<NoticeBean>>() {
            @Override
            public List<NoticeBean> run() {
                // Runs off the main thread through ThreadsUtil; the uid is turned into a string by
                // appending an empty string, and the fixed "0" is passed through to the DAO query
                // as given.
                return AppDatabase.getmInstance().noticeBeanDao().getNotices(UserUtil.getUid() + "", "0");
            }
        }, new ResultCallBack<List<NoticeBean>>() {
            @Override
            public void result(List<NoticeBean> data) {
                // Guards against the holder not yet being created in onCreate, which would
                // otherwise throw when a result arrives.
                if (listMutableLiveData != null) {
                    listMutableLiveData.setValue(data);
                }
            }
        });
    }
}
