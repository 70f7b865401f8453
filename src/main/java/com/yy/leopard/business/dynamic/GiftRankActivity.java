/*
 * Hosts two ranking tabs in a ViewPager for the user id that openActivity passes under the key
 * "lookUserId". The tab fragments read that id through getLookUserId when they request data.
 * Choosing a tab logs an analytics event whose type is "2" for page 0 and "1" for page 1, and the
 * back icon closes the screen.
 */
package com.yy.leopard.business.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.adapter.GiftRankTabAdapter;
import com.yy.leopard.databinding.AGiftRankBinding;

import java.util.HashMap;
import java.util.Map;

public class GiftRankActivity extends BaseActivity<AGiftRankBinding>{
    private String mLookUserId;

    @Override
    public void initViews() {
        // This is null when the activity is started without the extra, and the fragments then pass
        // null on to their requests.
        mLookUserId = getIntent().getStringExtra("lookUserId");
        GiftRankTabAdapter adapter = new GiftRankTabAdapter(getSupportFragmentManager());
        mBinding.vpRankVote.setAdapter(adapter);
        mBinding.slidingTabs.setViewPager(mBinding.vpRankVote);
        mBinding.vpRankVote.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so the opening page logs no event; only
        // later swipes or tab taps do.
        mBinding.vpRankVote.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both branches send the same event name and differ only in the "type" value; a
                // page index other than 0 or 1 logs nothing.
                if(i==0){

                    Map<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    UmsAgentApiManager.onEvent("xqShowDetailGiftRanking", map);
                }else if(i==1){
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    UmsAgentApiManager.onEvent("xqShowDetailGiftRanking", map);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Uses the plain context to start the activity, so no result comes back to the caller.
     */
    public static void openActivity(Context mContext, String lookUserId) {
        Intent intent = new Intent(mContext, GiftRankActivity.class);
        intent.putExtra("lookUserId", lookUserId);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_gift_rank;
    }

    /**
     * Returns the id read in initViews, or null before initViews has run.
     */
    public String getLookUserId() {
        return mLookUserId;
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
}
