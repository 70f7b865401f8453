/*
 * Shows a paged history of point withdrawals fed from WithdrawCashHistoryModel's list LiveData.
 * The first load comes from calling onRefresh at the end of initDataObserver. Pull-to-refresh
 * calls model.refreshList, and reaching the list end calls model.nextPage. Both results arrive in
 * one observer, which uses model.page to choose between replacing and appending rows and
 * model.hasNext to stop paging.
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.adapter.WithdrawCashHistoryAdapter;
import com.yy.leopard.business.space.model.WithdrawCashHistoryModel;
import com.yy.leopard.business.space.response.IntegralWithdrawListResponse;
import com.yy.leopard.databinding.ActivityWithdrawCashHistoryBinding;

public class WithdrawCashHistoryActivity extends BaseActivity<ActivityWithdrawCashHistoryBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private WithdrawCashHistoryModel model;
    private WithdrawCashHistoryAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_cash_history;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(layoutManager);

        adapter = new WithdrawCashHistoryAdapter();

        // Load-more is bound to the recycler and only asks the model for the next page; its result
        // comes back through the same list observer as refreshes.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                model.nextPage();
            }
        }, mBinding.recycler);
        mBinding.recycler.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, WithdrawCashHistoryModel.class);
        model.getIntegralWithdrawList().observe(this, new Observer<IntegralWithdrawListResponse>() {
            @Override
            public void onChanged(@Nullable IntegralWithdrawListResponse integralWithdrawListResponse) {
                // A null response counts as a failed load: the refresh spinner stops and the
                // adapter's load-more state is marked failed, leaving the current rows in place.
                if (integralWithdrawListResponse != null) {
                    if (mBinding.swipeRefreshLayout.isRefreshing())
                        mBinding.swipeRefreshLayout.setRefreshing(false);

                    // Load-more is enabled again on every non-null response.
                    adapter.setEnableLoadMore(true);
                    // Page 0 replaces the adapter data and any other page appends, so a second
                    // page's rows land below the first page's.
                    if (model.page == 0) {
                        adapter.setNewData(integralWithdrawListResponse.getIntegralWithdrawViewList());
                    } else {
                        adapter.addData(integralWithdrawListResponse.getIntegralWithdrawViewList());
                    }
                    // loadMoreComplete runs before the hasNext check; on the last page,
                    // loadMoreEnd then switches the footer to its end state.
                    adapter.loadMoreComplete();
                    if (!model.hasNext()) {
                        adapter.loadMoreEnd();
                    }
                    // The empty view follows the adapter's accumulated data, not only this
                    // response, so an empty later page keeps earlier rows and hides the empty
                    // view.
                    if (CollectionUtils.isEmpty(adapter.getData())) {
                        mBinding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.emptyView.setVisibility(View.GONE);
                    }
                } else {
                    if (mBinding.swipeRefreshLayout.isRefreshing())
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                }
            }
        });
        // Triggers the first load here, once model exists and the observer is attached.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The indicator is set explicitly because this method is also called directly from
        // initDataObserver, not only from the swipe gesture.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        model.refreshList();
    }

    public static void openActivity(FragmentActivity context) {
        Intent intent = new Intent(context, WithdrawCashHistoryActivity.class);
        context.startActivity(intent);
    }
}
