/*
 * Provides the two pages of the gift rank screen, "this week" and "overall", backed by the weekly
 * and all-time rank fragments. Both fragments are created when the adapter is built and are
 * returned by index. Page titles come from a parallel array, so the two arrays must stay the same
 * length and in the same order.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.dynamic.GiftAllRankFragment;
import com.yy.leopard.business.dynamic.GiftWeekRankFragment;

public class GiftRankTabAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"本周", "总榜"};
    private Fragment[] mFragment = new Fragment[]{
            new GiftWeekRankFragment(),
            new GiftAllRankFragment()
    };

    public GiftRankTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment[position];
    }

    @Override
    public int getCount() {
        return mFragment.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
