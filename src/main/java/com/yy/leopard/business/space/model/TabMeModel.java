/*
 * Backs the personal center tab. It copies user-center and dynamic-list results from the shared
 * TabMeRepository into its own LiveData, builds a fixed list of menu entries, maps red-dot counts
 * onto those entries, and assembles a filtered list of recent visitor icon URLs. onCreate must run
 * before any getter is used, because all four LiveData fields are created there. getItems must
 * have been called before refreshRedDot's response arrives, since the red-dot handler walks the
 * cached items list. userCenter and getDynamicList only start repository requests, whose results
 * reach callers through the copied LiveData; accountCenter and refreshRedDot post into LiveData
 * held here.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.bean.RedDot;
import com.yy.leopard.business.main.response.RedDotResponse;
import com.yy.leopard.business.space.bean.SpaceItem;
import com.yy.leopard.business.space.repository.TabMeRepository;
import com.yy.leopard.business.space.response.AccountCenterResponse;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.db.utils.VisitorDatabase;
import com.yy.leopard.entities.Visitor;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabMeModel extends BaseViewModel {


    private MutableLiveData<UserCenterResponse> userCenterMutableLiveData;
    private MutableLiveData<DynamicListResponse> dynamicListMutableLiveData;
    private MutableLiveData<AccountCenterResponse> mAccountCenterResponse;
    /**
     * Carries the index in items of the entry whose dot count just changed, not the count itself;
     * observers read the count from that entry.
     */
    private MutableLiveData<Integer> redDotData;
    /**
     * Built once by getItems and reused; refreshRedDot changes dot counts on these same objects.
     */
    private List<SpaceItem> items;

    @Override
    protected void onCreate() {
        userCenterMutableLiveData = new MutableLiveData<>();
        dynamicListMutableLiveData = new MutableLiveData<>();
        mAccountCenterResponse = new MutableLiveData<>();
        redDotData = new MutableLiveData<>();
        // The repository is a shared singleton, so its LiveData are observed with this model as
        // owner and each value is copied into a field here; the view observes only this model's
        // fields.
        TabMeRepository.getInstance().getUserCenterMutableLiveData().observe(this, new Observer<UserCenterResponse>() {
            @Override
            public void onChanged(@Nullable UserCenterResponse response) {
                userCenterMutableLiveData.setValue(response);
            }
        });
        TabMeRepository.getInstance().getDynamicListMutableLiveData().observe(this, new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse response) {
                dynamicListMutableLiveData.setValue(response);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the repository singleton, so the next getInstance builds a fresh one whose
        // LiveData hold no value, and a later model does not start with this screen's last
        // results.
        TabMeRepository.getInstance().clear();
    }

    /**
     * 获取中心页面条目
     */
    public List<SpaceItem> getItems() {
        // The list is fixed on the first call. The task and earnings entries depend on
        // UserUtil.isMan() at that moment, and later calls return the same list. When isMan() is
        // false there are seven entries, tagged in order me_certification, me_visitor, me_task,
        // me_point, me_gift, me_member, me_setting; otherwise there are five, without me_task and
        // me_point.
        if (items == null) {
            items = new ArrayList<>();
            SpaceItem certification = new SpaceItem(R.mipmap.icon_space_certification, "我的认证", "me_certification");
            items.add(certification);
            SpaceItem visitor = new SpaceItem(R.mipmap.icon_space_visitor, "最近来看过我", "me_visitor");
            items.add(visitor);
            if (!UserUtil.isMan()) {
                SpaceItem cash = new SpaceItem(R.mipmap.icon_space_task, "现金红包任务", "me_task");
                items.add(cash);
            }
            if (!UserUtil.isMan()) {
                SpaceItem point = new SpaceItem(R.mipmap.icon_space_purse, "我的收益", "me_point");
                items.add(point);
            }
            SpaceItem gift = new SpaceItem(R.mipmap.icon_space_gift, "礼物包裹", "me_gift");
            items.add(gift);
            SpaceItem member = new SpaceItem(R.mipmap.icon_space_member, "会员中心", "me_member");
            items.add(member);
            SpaceItem setting = new SpaceItem(R.mipmap.icon_space_setting, "设置", "me_setting");
            items.add(setting);
        }
        return items;
    }

    /**
     * 获取小红点数据
     */
    public void refreshRedDot() {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("tag", "tab_me");
        HttpApiManger.getInstance().requestWithParamsCallback("/task/getTagRedList", params, new GeneralRequestCallBack<RedDotResponse>() {
            @Override
            protected void onSuccess(RedDotResponse message) {
                if (message != null && message.getStatus() == 0) {
                    // Each server tag is matched against the item tags, and the first match gets
                    // the count and has its index posted. For example, me_gift posts 4 when the
                    // list has seven entries and 2 when it has five. Tags with no matching entry
                    // are ignored, and the last posted index stays as the current value.
                    for (RedDot redDot : message.getTagList()) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getTag().equals(redDot.getTag())) {
                                items.get(i).setDotCount(redDot.getRedCount());
                                redDotData.setValue(i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 请求接口 /zone/accountCenter 成功后，用本地最近来访的头像补充，并过滤默认头像
     */
    public void accountCenter() {
        HttpApiManger.getInstance().requestSimple("/zone/accountCenter", new GeneralRequestCallBack<AccountCenterResponse>() {
            @Override
            protected void onSuccess(final AccountCenterResponse data) {
                if (data.getStatus() == 0) {
                    // A new response is built rather than posting data, so only the access count
                    // and the filtered icon list reach observers.
                    final AccountCenterResponse value = new AccountCenterResponse();
                    final ArrayList<String> listIcon = new ArrayList<>();
                    value.setLatestAccessNum(data.getLatestAccessNum());
                    // This branch loads recent visitors from the local database and appends each
                    // visitor icon URL not already in the server's list. It then keeps only the
                    // non-default URLs, and the result is posted from inside the database
                    // callback.
                    if (listIcon.size() < 3) {
                        VisitorDatabase.loadRecentVisitors(new ResultCallBack<List<Visitor>>() {
                            @Override
                            public void result(List<Visitor> result) {
                                for (Visitor visitor : result) {
                                    if (!data.getListIcon().contains(visitor.getUserIconUrl())) {
                                        data.getListIcon().add(visitor.getUserIconUrl());
                                    }
                                }

                                //如果是默认,过滤
                                for (String url : data.getListIcon()) {
                                    if (!isDefaultIconUrl(url)) {
                                        listIcon.add(url);
                                    }
                                }
                                value.setListIcon(listIcon);
                                mAccountCenterResponse.setValue(value);
                            }
                        });
                    } else {
                        //如果是默认,过滤
                        for (String url : data.getListIcon()) {
                            if (!isDefaultIconUrl(url)) {
                                listIcon.add(url);
                            }
                        }
                        value.setListIcon(listIcon);
                        value.setLatestAccessNum(data.getLatestAccessNum());
                        mAccountCenterResponse.setValue(value);
                    }
                }
            }
        });
    }

    /**
     * 判断是否为默认头像地址
     */
    public boolean isDefaultIconUrl(String iconUrl) {
        // Matches by substring anywhere in the URL, so both male_ and female_ images under
        // /resources/image/ count as default.
        return iconUrl.contains("/resources/image/male_") || iconUrl.contains("/resources/image/female_");
    }

    /**
     * 获取用户动态汇总
     */
    public void getDynamicList(long userId, long lastTime) {
        // The result comes back through the repository's dynamic-list LiveData and reaches callers
        // through the copy set up in onCreate.
        TabMeRepository.getInstance().getDynamicList(userId, lastTime);
    }


    public MutableLiveData<UserCenterResponse> getUserCenterMutableLiveData() {
        return userCenterMutableLiveData;
    }


    public MutableLiveData<DynamicListResponse> getDynamicListMutableLiveData() {
        return dynamicListMutableLiveData;
    }

    public void userCenter() {
        TabMeRepository.getInstance().userCenter();
    }

    public MutableLiveData<AccountCenterResponse> getmAccountCenterResponse() {
        return mAccountCenterResponse;
    }

    public MutableLiveData<Integer> getRedDotData() {
        return redDotData;
    }

}
