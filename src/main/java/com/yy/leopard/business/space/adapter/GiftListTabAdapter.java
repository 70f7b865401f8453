/*
 * Feeds a two-page ViewPager with fixed fragment instances and their tab titles. Index i of the
 * fragment array pairs with index i of the title array, so the two arrays must keep the same
 * length and order.
 */
package com.yy.leopard.business.space.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.space.GiftNoSendOutFragment;
import com.yy.leopard.business.space.GiftShowFragment;

/**
 * 礼物的Tab适配
 */

public class GiftListTabAdapter extends FragmentPagerAdapter {

    /**
     * The fragments are created once with the adapter, and getItem returns them as they are, so
     * each page always gets the same instance.
     */
    final private Fragment[] mFragment = {new GiftShowFragment(), new GiftNoSendOutFragment()};
    final private String[] mTitles = {"收到的礼物", "未送出的礼物"};

    public GiftListTabAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return mFragment.length;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0..1, the range that getCount reports, or the array access throws.
        return mFragment[position];
    }

    //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
