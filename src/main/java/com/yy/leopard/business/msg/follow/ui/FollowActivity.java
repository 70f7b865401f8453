package com.yy.leopard.business.msg.follow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.databinding.ActivityFollowBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注页面
 */
public class FollowActivity extends BaseActivity<ActivityFollowBinding> {

    public static String ATTEND_COUNT = "attend_count";
    private int[] counts = new int[]{0, 0};
    private int[] newCounts = new int[]{0, 0};

    public static void openActivity(Fragment fragment, int attendCount) {
        Intent intent = new Intent(fragment.getActivity(), FollowActivity.class);
        intent.putExtra(ATTEND_COUNT, attendCount);
        fragment.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvents() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        mBinding.slidingTabs.setTabCounts(newCounts);
        mBinding.vpPager.setAdapter(new FollowPagerAdapter(getSupportFragmentManager()));
        mBinding.slidingTabs.setViewPager(mBinding.vpPager);
        UmsAgentApiManager.onFollowedTabView();
        mBinding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    UmsAgentApiManager.onFollowedTabView();
                } else {
                    NoticeBeanDaoUtil.markAllNoticesRead();
                    UmsAgentApiManager.onFollowMeTabView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if(getIntent().getIntExtra(ATTEND_COUNT, 0) > 0) {
            mBinding.vpPager.setCurrentItem(1);
        }
        refreshAttendUnReadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent event) {
        refreshAttendUnReadCount();
    }

    private synchronized void refreshAttendUnReadCount() {
        int attendCount = NoticeBeanDaoUtil.getUnReadAttendNoticeCount();
        newCounts[1] = attendCount;
        mBinding.slidingTabs.refreshTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoticeBeanDaoUtil.markAllNoticesRead();
        EventBus.getDefault().unregister(this);
    }

}
