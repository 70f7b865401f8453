/*
 * Pages the gift list in a ViewPager at four gifts per page, giving each page fragment the full
 * list and its page index. It also remembers the fragment instantiated at each position so callers
 * can reach the live page.
 */
package com.yy.leopard.business.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.yy.leopard.business.gift.GiftContentFragment;
import com.yy.leopard.business.gift.response.GiftBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GiftDialogRootAdapter extends FragmentPagerAdapter {
    private final ArrayList<GiftBean> mData;
    private Map<Integer, Fragment> map = new HashMap<>();

    public GiftDialogRootAdapter(ArrayList<GiftBean> data, FragmentManager fm) {
        super(fm);
        this.mData = data;
    }

    @Override
    public int getCount() {
        // Rounds up: 8 gifts give 2 pages, 10 gifts give 2 + 1 = 3, and an empty list gives 0.
        if (mData.size() % 4 == 0) {
            return mData.size() / 4;
        } else {
            return (mData.size() / 4) + 1;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager already holds instead of calling
        // getItem, so caching here captures the fragment actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }

    /**
     * Returns null for a position not yet instantiated; entries are never removed.
     */
    public Fragment getCurrentFragment(int cur) {
        return map.get(cur);
    }

    @Override
    public Fragment getItem(int position) {
        return GiftContentFragment.newInstance(position, mData);
    }
}
