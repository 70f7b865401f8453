/*
 * Backs a two-tab pager: index 0 is the weekly vote rank and index 1 is the all-time vote rank.
 * Titles share indices with the fragments, and getCount comes from the fragment array, so the two
 * arrays must stay the same length.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.dynamic.VoteAllRankFragment;
import com.yy.leopard.business.dynamic.VoteWeekRankFragment;

public class VoteRankTabAdapter extends FragmentPagerAdapter {
    /**
     * The fragments are created once per adapter instance, and getItem returns these same
     * instances instead of building new ones.
     */
    private Fragment[] mFragment = {new VoteWeekRankFragment(), new VoteAllRankFragment()};
    private String[] mTitles = {"本周","总榜"};
    public VoteRankTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mFragment.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
