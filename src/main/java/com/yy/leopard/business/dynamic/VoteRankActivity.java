/*
 * Hosts the vote rank tabs in a ViewPager linked to a tab strip, with pages from
 * VoteRankTabAdapter. It reads the looked-at user id from the intent, and the pages read it back
 * through getLookUserId. It logs an analytics event when page 0 or page 1 is selected, and the
 * back view closes the activity.
 */
package com.yy.leopard.business.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.adapter.VoteRankTabAdapter;
import com.yy.leopard.databinding.AVoteRankBinding;

import java.util.HashMap;

/**
 * @类描述： 投票排行榜
 */
public class VoteRankActivity extends BaseActivity<AVoteRankBinding> {
    /**
     * Set in initViews from the lookUserId extra; null if openActivity was bypassed and the extra
     * is missing.
     */
    private String mLookUserId;

    @Override
    public int getContentViewId() {
        return R.layout.a_vote_rank;
    }

    @Override
    public void initViews() {
        mLookUserId = getIntent().getStringExtra("lookUserId");
        VoteRankTabAdapter adapter = new VoteRankTabAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        // The page listener is added after this call, so landing on the first page records no
        // analytics event.
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs send the same event name and differ only in type: page 0 sends 2 and
                // page 1 sends 1. Any other position sends nothing.
                if (position == 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    UmsAgentApiManager.onEvent("xqShowDetailFlirtRanking", map);
                } else if (position == 1) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    UmsAgentApiManager.onEvent("xqShowDetailFlirtRanking", map);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void initEvents() {
        mBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts with plain startActivity, so the caller gets no result back.
     */
    public static void openActivity(Context context, String lookUserId) {
        Intent intent = new Intent(context, VoteRankActivity.class);
        intent.putExtra("lookUserId", lookUserId);
        context.startActivity(intent);
    }

    public String getLookUserId() {
        return mLookUserId;
    }
}
