/*
 * Shows group "2" notices in a vertical list and is opened from a fragment for a result. It
 * follows the same sequence as the interaction notice screen: initViews sets up the list and
 * adapter and registers for EventBus, and initDataObserver observes NoticeModel and runs the first
 * query. A RefreshNoticeEvent re-queries, and onDestroy marks type 2 read and unregisters. Unlike
 * that screen it has no divider and no empty-state view, so an empty result leaves a blank list.
 */
package com.yy.leopard.business.msg.notice;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.databinding.ActivityTurnoverNoticeBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 翻牌额外的提示
 */

public class TrunOverNoticeActivity extends BaseActivity<ActivityTurnoverNoticeBinding> {
    /**
     * The result is delivered to the given fragment under requestCode.
     */
    public static void openActivity(Fragment fragment,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), TrunOverNoticeActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    NoticeModel mNoticeModel;

    @Override
    public void initViews() {
        // refreshNoticeData relies on mNoticeModel, which is only set later in initDataObserver.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvInteractionNotice.setLayoutManager(linearLayoutManager);

        mAdapter = new InteractionNoticeAdapter(this);
        mAdapter.setHasStableIds(true);
        mBinding.rvInteractionNotice.setAdapter(mAdapter);
    }

    InteractionNoticeAdapter mAdapter;

    /**
     * 初始化数据绑定的一些事件
     */
    @Override
    protected void initDataObserver() {
        mNoticeModel = ViewModelHelper.getViewModel(this, NoticeModel.class);
        mNoticeModel.getInteracitonNotiesMld().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(@Nullable List<NoticeBean> noticeBeans) {
                // setmData does not notify, so notifyDataSetChanged must follow.
                mAdapter.setmData(noticeBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
        mNoticeModel.queryNoticesByGroup("2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The string "2" becomes the int 2, matching the queried group.
        NoticeBeanDaoUtil.markNoticesReadByType(Integer.valueOf("2").intValue());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_turnover_notice;
    }

    /**
     * 初始化控件的一些事件
     */
    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrunOverNoticeActivity.this.finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent event) {
        mNoticeModel.queryNoticesByGroup("2");
    }
}
