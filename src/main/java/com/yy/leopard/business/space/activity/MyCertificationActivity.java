/*
 * Lists the user's verification items from CertificationModel and reloads them on each resume,
 * showing a loading dialog, and on pull-to-refresh. Both model observers dismiss the loading
 * dialog and stop the refresh spinner. Tapping an item whose status is "0" opens phone binding for
 * type 1 or ID verification for type 2. Because onResume reloads the list, returning from either
 * page refreshes it. On destroy a MyCertificationStateEvent(1) is posted on the default EventBus.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.adapter.MyCertificationAdapter;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.space.model.CertificationModel;
import com.yy.leopard.business.user.activity.InputPhoneActivity;
import com.yy.leopard.databinding.ActivityMyCertificationBinding;
import com.yy.leopard.event.MyCertificationStateEvent;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCertificationActivity extends BaseActivity<ActivityMyCertificationBinding> {


    /**
     * Compared with the item's String status; every other status makes the item ignore taps.
     */
    private static final String UNAUTHORIZED = "0";
    /**
     * Compared with the item's int type in the item click switch, alongside IDENTITY.
     */
    private static final int PHONE = 1;
    private static final int IDENTITY = 2;
    private MyCertificationAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so the observer must refill it in place
     * rather than replace it.
     */
    private List<MyCertificationListBean.AuthDetailViewListBean> mData;
    private CertificationModel model;

    /**
     * 启动我的认证页面
     *
     * @param activity 上下文
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MyCertificationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_certification;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        adapter = new MyCertificationAdapter(R.layout.item_certification, mData);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until the list or error observer turns it off.
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestTaskList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads mData at the tapped position, which holds the same list the adapter
                // displays.
                if (mData.get(position).getStatus().equals(UNAUTHORIZED)) {
                    switch (mData.get(position).getType()) {
                        case PHONE:
                            InputPhoneActivity.openActivity(MyCertificationActivity.this, InputPhoneActivity.FROM_BIND_PHONE);
                            UmsAgentApiManager.trackCertificationPhoneClick();
                            break;
                        case IDENTITY:
                            // Passes MY_CERTIFICATION so the ID page hides textView12 and sends
                            // source "1".
                            IDNumberMarkActivity.openActivity(MyCertificationActivity.this, IDNumberMarkActivity.MY_CERTIFICATION);
                            UmsAgentApiManager.trackCertificationIdClick();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, CertificationModel.class);
        model.getCertificationListData().observe(this, new Observer<MyCertificationListBean>() {
            @Override
            public void onChanged(@Nullable MyCertificationListBean result) {
                mBinding.tvPrompt.setText(result.getPromptTxt());
                // Clear then addAll keeps the adapter's list reference while replacing its
                // contents, and notifyDataSetChanged redraws all rows.
                mData.clear();
                mData.addAll(result.getAuthDetailViewList());
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismissLoading();
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer result) {
                // On error the previous rows stay; only the loading and refresh indicators are
                // cleared.
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismissLoading();
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first open and on every return from a sub-page, so a completed verification
        // shows up without a manual refresh.
        LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
        requestTaskList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new MyCertificationStateEvent(1));
        super.onDestroy();
    }



    /**
     * 拉取认证列表
     */
    private void requestTaskList() {
        // Depends on model, which initDataObserver assigns; results arrive through the two
        // observers rather than as a return value.
        model.requestCertificationListData();
    }


}
