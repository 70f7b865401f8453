/*
 * Supplies the two square tabs to a ViewPager: position 0 is the recommended list and position 1
 * the following list. Titles come from a parallel array at the same position. Both fragments are
 * created once, with the adapter, and getItem returns those same instances, so the two arrays must
 * keep equal length and matching order.
 */
package com.yy.leopard.business.square.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.square.SquareAttentionListFragment;
import com.yy.leopard.business.square.SquareRecommendListFragment;

public class SquareListTabAdapter extends FragmentPagerAdapter {
    private Fragment[] mFragment = {
            new SquareRecommendListFragment(),
            new SquareAttentionListFragment(),
    };

    private String[] mTitles = {"推荐", "关注"};

    public SquareListTabAdapter(FragmentManager fm) {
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
