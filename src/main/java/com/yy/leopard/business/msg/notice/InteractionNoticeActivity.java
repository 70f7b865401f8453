/*
 * Shows the interaction notices of group "1" as a vertical list with an empty-state placeholder.
 * initViews builds the list and adapter and registers for EventBus, and initDataObserver gets a
 * NoticeModel, observes its notice LiveData and starts the first query. Each list from the model
 * replaces the adapter data and switches between the list and the empty view. A RefreshNoticeEvent
 * re-runs the query, and destroying the screen marks type 1 read and unregisters.
 */
package com.yy.leopard.business.msg.notice;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.databinding.ActivityInteractionNoticeBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.widget.MarginLineItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 互动消息
 */

public class InteractionNoticeActivity extends BaseActivity<ActivityInteractionNoticeBinding> {
    private ImageView ivEmpty;
    private TextView tvTips;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, InteractionNoticeActivity.class);
        context.startActivity(intent);
    }

    NoticeModel mNoticeModel;

    @Override
    public void initViews() {
        UmsAgentApiManager.onInteractionNoticePageShow();
        // Registered here and unregistered in onDestroy; the subscriber refreshNoticeData uses
        // mNoticeModel, which is only set in initDataObserver.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvInteractionNotice.setLayoutManager(linearLayoutManager);
        mBinding.rvInteractionNotice
                .addItemDecoration(new MarginLineItemDecoration(UIUtils.dip2px(0.5f), 0, Color.parseColor("#ecf0f7")));
        mAdapter = new InteractionNoticeAdapter(this);
        // Stable ids come from the adapter's getItemId, which returns the position itself.
        mAdapter.setHasStableIds(true);
        mBinding.rvInteractionNotice.setAdapter(mAdapter);
        // The empty view starts visible and stays visible until the observer receives a non-empty
        // list.
        mBinding.emptyView.setVisibility(View.VISIBLE);
        ivEmpty = findViewById(R.id.iv_empty);
        tvTips = findViewById(R.id.tv_tips);
        ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        tvTips.setText("暂时还没有新互动");
        TextView mTextView = (TextView) mBinding.emptyView.findViewById(R.id.tv_tips);
        mTextView.setTextColor(Color.parseColor("#cccccc"));
        mTextView.setText("暂时还没有新互动");

    }

    InteractionNoticeAdapter mAdapter;

    /**
     * 初始化数据绑定的一些事件
     */
    @Override
    protected void initDataObserver() {
        // The activity is the lifecycle owner, so onChanged only fires while it is active and
        // stops once it is destroyed.
        mNoticeModel = ViewModelHelper.getViewModel(this, NoticeModel.class);
        mNoticeModel.getInteracitonNotiesMld().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(@Nullable List<NoticeBean> noticeBeans) {
                // The adapter keeps the list reference as given and does not notify itself, so
                // notifyDataSetChanged must follow setmData.
                mAdapter.setmData(noticeBeans);
                mAdapter.notifyDataSetChanged();
                // Any list that CollectionUtils.isEmpty rejects, including null, hides the list
                // and shows the placeholder.
                if (!CollectionUtils.isEmpty(noticeBeans)) {
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.rvInteractionNotice.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rvInteractionNotice.setVisibility(View.GONE);
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The query returns nothing; its result reaches the screen only through the LiveData
        // observed above.
        mNoticeModel.queryNoticesByGroup("1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the string "1" becomes the int 1, the same group that was
        // queried.
        NoticeBeanDaoUtil.markNoticesReadByType(Integer.valueOf("1").intValue());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_interaction_notice;
    }

    /**
     * 初始化控件的一些事件
     */
    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InteractionNoticeActivity.this.finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent event) {
        mNoticeModel.queryNoticesByGroup("1");
    }
}
