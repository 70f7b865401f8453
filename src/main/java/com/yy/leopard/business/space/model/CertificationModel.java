/*
 * Loads the user's certification list from /setting/userAuthList and exposes the result and
 * failures as two LiveData streams. Both are created in onCreate, so the getters and the request
 * must not be used before it runs.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

public class CertificationModel extends BaseViewModel {
    private MutableLiveData<MyCertificationListBean> mCertificationListData;
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        mCertificationListData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getErrorStatData(){
        return mErrorStatData;
    }

    public MutableLiveData<MyCertificationListBean> getCertificationListData(){
        return mCertificationListData;
    }

    public void requestCertificationListData() {
        HttpApiManger.getInstance().requestSimple("/setting/userAuthList", new GeneralRequestCallBack<MyCertificationListBean>() {
            @Override
            protected void onSuccess(MyCertificationListBean certificationList) {
                mCertificationListData.setValue(certificationList);
            }

            // This reports only that a failure happened: 0 is posted whatever the statusCode,
            // after the base callback's own handling.
            @Override
            protected void onFailure(int statusCode, String content) {
                super.onFailure(statusCode, content);
                mErrorStatData.setValue(0);
            }
        });
    }
}
