/*
 * View model that runs three server requests for the main screen and publishes their results
 * through LiveData fields: the red dot list for the bottom tabs, the avatar usage status and the
 * upgrade check. Callers start a request and observe the matching getter. A finished upgrade check
 * posts to exactly one of two fields: the UpgradeResponse when an update exists, otherwise the
 * value 1 on the no-upgrade field.
 */
package com.yy.leopard.business.main;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.main.response.RedDotResponse;
import com.yy.leopard.business.main.response.UpgradeResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

/**
 * <p>
 * desc VM
 */
public class MainModel extends BaseViewModel {

    private MutableLiveData<UpgradeResponse> mUpgradeData; //更新的数据
    private MutableLiveData<Integer> mUnUpgradeData; //不需要更新的数据
    private MutableLiveData<RedDotResponse> redDotData; //红点数据
    private MutableLiveData<BaseResponse> userIconStatData;

    @Override
    protected void onCreate() {
        // All LiveData fields stay null until onCreate runs, so getters called earlier return
        // null.
        mUpgradeData = new MutableLiveData<>();
        mUnUpgradeData = new MutableLiveData<>();
        redDotData = new MutableLiveData<>();
        userIconStatData = new MutableLiveData<>();
    }

    /**
     * 修改底部tab的红点状态
     */
    public void refreshBottomRedDot() {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("tag", "");
        HttpApiManger.getInstance().requestWithParamsCallback("/task/getTagRedList", params, new GeneralRequestCallBack<RedDotResponse>() {
            @Override
            protected void onSuccess(RedDotResponse o) {
                // Only a non-null response with status 0 is published; failures and other statuses
                // leave the last value, so observers keep the old red dots.
                if (o != null && o.getStatus() == 0) {
                    redDotData.setValue(o);
                }
            }

            @Override
            protected void onFailure(int code, String desc) {

            }
        });
    }

    public MutableLiveData<RedDotResponse> getRedDotData() {
        return redDotData;
    }

    /**
     * 无法更新的状况
     *
     */
    public MutableLiveData<Integer> getUnUpgradeData() {
        return mUnUpgradeData;
    }

    /**
     * 有更新的情况
     *
     */
    public MutableLiveData<UpgradeResponse> getUpgradeData() {
        return mUpgradeData;
    }

    /**
     * 获取用户头像的使用状况
     *
     */
    public void getUserIconStat() {
        HttpApiManger.getInstance().requestSimple("/cose/getIconStatus", new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // Status 0 both stores 1 under user_icon_status through ShareUtil and notifies
                // observers; other statuses post nothing.
                if (baseResponse.getStatus() == 0) {
                    ShareUtil.saveInt("user_icon_status", 1);
                    userIconStatData.setValue(baseResponse);
                }
            }
        });
    }

    public MutableLiveData<BaseResponse> getUserIconStatData() {
        return userIconStatData;
    }


    /**
     * 检测升级
     *
     */
    public void upgrade() {
        HttpApiManger.getInstance().requestSimple("/system/client/upgrade", new GeneralRequestCallBack<UpgradeResponse>() {
            @Override
            protected void onSuccess(UpgradeResponse upgradeResponse) {
                // An update is offered only when status is 0 and getR() is nonzero; for example,
                // status 0 with r equal to 0 posts 1 to mUnUpgradeData instead.
                if (upgradeResponse.getStatus() == 0 && upgradeResponse.getR() != 0) {
                    mUpgradeData.setValue(upgradeResponse);
                } else {
                    mUnUpgradeData.setValue(1);
                }
            }

            @Override
            protected void onFailure(int code, String desc) {
                super.onFailure(code, desc);
                // A request failure is treated as no upgrade, so observers of the no-upgrade data
                // hear of it as well.
                mUnUpgradeData.setValue(1);
            }
        });
    }
}
