/*
 * Loads the user's task list and claims a task reward, each with one request whose successful
 * result is posted to its own LiveData. onCreate must run first because it creates all three
 * LiveData. A failure of either request posts 0 to a single shared error LiveData, so an observer
 * cannot tell from the value alone which request failed.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.bean.GetRewardBean;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class TaskModel extends BaseViewModel {

    private MutableLiveData<TaskListBean> mTaskListData;
    private MutableLiveData<GetRewardBean> mGetGiftData;
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        mTaskListData = new MutableLiveData<>();
        mGetGiftData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    /**
     * source is sent unchanged as the request's source parameter; a successful result is posted as
     * received, with no status check here.
     */
    public void requestTaskListData(int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParamsCallback("/task/getUserTask",
                params, new GeneralRequestCallBack<TaskListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The posted 0 is only a signal; the failure code and message go to the
                        // base callback and are not passed on.
                        mErrorStatData.setValue(0);
                    }

                    @Override
                    protected void onSuccess(TaskListBean data) {
                        mTaskListData.setValue(data);
                    }
                });
    }

    /**
     * userTaskRecordId identifies the task record whose reward is claimed; a successful result
     * lands in mGetGiftData.
     */
    public void requestGetGiftData(String userTaskRecordId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userTaskRecordId", userTaskRecordId);
        HttpApiManger.getInstance().requestWithParamsCallback("/task/getReward",
                params, new GeneralRequestCallBack<GetRewardBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mErrorStatData.setValue(0);
                    }

                    @Override
                    protected void onSuccess(GetRewardBean data) {
                        mGetGiftData.setValue(data);
                    }
                });
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public MutableLiveData<TaskListBean> getTaskListData() {
        return mTaskListData;
    }

    public MutableLiveData<GetRewardBean> getmGetGiftData() {
        return mGetGiftData;
    }
}
