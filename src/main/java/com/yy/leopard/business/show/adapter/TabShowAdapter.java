/*
 * Supplies two fixed pager pages: the past-show fragment at position 0 and the current-show
 * fragment at position 1, each titled from the same index of mTitles.
 */
package com.yy.leopard.business.show.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.show.NewShowFragment;
import com.yy.leopard.business.show.OldShowFragment;

public class TabShowAdapter extends FragmentPagerAdapter {
    /**
     * Both fragments are created once, when the adapter is built, and getItem returns these same
     * instances; the order here must match mTitles.
     */
    private Fragment[] mFragment = {new OldShowFragment(), new NewShowFragment()};
    private String[] mTitles = {"往期秀", "本期秀"};

    public TabShowAdapter(FragmentManager fm) {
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
