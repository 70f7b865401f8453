/*
 * Lists the user's tasks and lets them claim rewards, driven by a TaskModel with three LiveData
 * streams: task list, reward result and error code. Every onResume, pull-to-refresh and
 * ScenarioMatchSucessEvent re-requests the list with the source extra. The list observer refills
 * mData, which the adapter shares, then closes the loading dialog and the refresh indicator. A
 * claim goes from the adapter's GetGiftListener callback into model.requestGetGiftData, and the
 * reward observer shows one of two result dialogs and posts a RedDotEvent. EventBus registration
 * lasts from initViews to onDestroy.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.adapter.TaskAdapter;
import com.yy.leopard.business.space.bean.GetRewardBean;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.dialog.GiftExtractResultDialog;
import com.yy.leopard.business.space.dialog.GiftResultDialog;
import com.yy.leopard.business.space.inter.GetGiftListener;
import com.yy.leopard.business.space.model.TaskModel;
import com.yy.leopard.databinding.ActivityTaskBinding;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.event.ScenarioMatchSucessEvent;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> implements GetGiftListener {

    /**
     * Backing list handed to TaskAdapter in initViews; it is cleared and refilled in place, never
     * replaced, so the adapter always reads the same list object.
     */
    private List<TaskListBean.TaskBean> mData;
    private TaskAdapter adapter;

    /**
     * Values for the "source" extra; SOURCE_SNACKBAR is also the default when the extra is absent.
     */
    public static final int SOURCE_SNACKBAR = 2;
    public static final int SOURCE_ME = 1;

    /**
     * Assigned in initDataObserver; requestTaskList and the claim callback dereference it, so both
     * depend on that assignment having happened first.
     */
    private TaskModel model;

    public static void openActivity(Activity context, int source) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Builds an intent without a Context: the component is named by the package string in children
     * plus this class's name, and the source extra is attached as in openActivity.
     */
    public static Intent generalIntent(String children, int source) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(children, TaskActivity.class.getName()));
        intent.putExtra("source", source);
        return intent;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so scenario-match events reach this
        // screen for its whole lifetime, including while it is paused.
        EventBus.getDefault().register(this);

        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(llManager);

        mData = new ArrayList<>();
        adapter = new TaskAdapter(R.layout.item_task, mData);
        adapter.setGetGiftListener(this);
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
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestTaskList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the list behind the loading dialog, which the list or
        // error observer dismisses.
        LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
        requestTaskList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scenarioMatchSucessEvent(ScenarioMatchSucessEvent scenarioMatchSucessEvent) {
        requestTaskList();
    }

    private void requestTaskList() {

        // A missing extra falls back to SOURCE_SNACKBAR (2); the value goes to the model request
        // unchanged.
        int source = getIntent().getIntExtra("source", SOURCE_SNACKBAR);

        model.requestTaskListData(source);


    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, TaskModel.class);
        model.getTaskListData().observe(this, new Observer<TaskListBean>() {
            @Override
            public void onChanged(@Nullable TaskListBean taskListBean) {

                // Replaces rows wholesale: for example, 5 old tasks followed by a response of 3
                // leaves exactly 3 rows.
                mData.clear();
                mData.addAll(taskListBean.getList());
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismissLoading();

                // The indicator is cleared only when it is showing, since this observer also fires
                // for onResume and event-driven loads that never started it.
                if (mBinding.swipeRefreshLayout.isRefreshing())
                    mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        model.getmGetGiftData().observe(this, new Observer<GetRewardBean>() {
            @Override
            public void onChanged(@Nullable GetRewardBean getRewardBean) {
                // On status 0, interact 1 opens GiftResultDialog and 2 opens
                // GiftExtractResultDialog, each given the product name and the red packet count as
                // text. Any other interact shows no dialog, but the RedDotEvent(2) is still
                // posted.
                if (getRewardBean.getStatus() == 0) {
                    switch (getRewardBean.getUserTaskInfo().getInteract()) {
                        case 1:
                            showMarkResult(getRewardBean.getUserTaskInfo().getProductName(), String.valueOf(getRewardBean.getUserTaskInfo().getRedPacketCount()));
                            break;
                        case 2:
                            showExtractMarkResult(getRewardBean.getUserTaskInfo().getProductName(), String.valueOf(getRewardBean.getUserTaskInfo().getRedPacketCount()));
                            break;
                    }
                    EventBus.getDefault().post(new RedDotEvent(2));
                } else {
                    ToolsUtil.showToast(getRewardBean.getToastMsg());
                    // On a non-zero status the server's toast is shown and the rows are re-bound
                    // from mData.
                    adapter.notifyDataSetChanged();
                }
                LoadingDialogUitl.dismissLoading();
            }
        });
        // The error stream re-binds rows, closes the loading dialog and stops the refresh indicator.
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer getRewardBean) {
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismissLoading();
                if (mBinding.swipeRefreshLayout.isRefreshing())
                    mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A new dialog is created for each result, and number and value are set before it is shown.
     */
    private void showMarkResult(String value, String number) {
        GiftResultDialog giftResultDialog = new GiftResultDialog();
        giftResultDialog.setNumber(number);
        giftResultDialog.setValue(value);
        giftResultDialog.show(getSupportFragmentManager());
    }

    private void showExtractMarkResult(String value, String number) {
        GiftExtractResultDialog giftExtractResultDialog = new GiftExtractResultDialog();
        giftExtractResultDialog.setNumber(number);
        giftExtractResultDialog.setValue(value);
        giftExtractResultDialog.show(getSupportFragmentManager());
    }

    @Override
    public void setGetGiftListenerOnClick(String taskCode) {
        // The loading dialog opened after the request is closed by the reward observer or the
        // error observer.
        model.requestGetGiftData(taskCode);
        LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
    }
}
