/*
 * Supplies the fragments for a pager and keeps track of the instance actually attached at each
 * position. Both constructor branches build the same four fragments in the same order, so the
 * gender argument does not change the pages. instantiateItem records what the base class returns,
 * and getCurrentFragment reads that map back.
 */
package com.yy.leopard.business.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.yy.leopard.business.cose.fragment.CoseFragment;
import com.yy.leopard.business.friends.FriendsFragment;
import com.yy.leopard.business.space.TabMeFragment;
import com.yy.leopard.business.square.SquareListFragment;

import java.util.HashMap;
import java.util.Map;

public class MainContactPagerAdapter extends FragmentPagerAdapter {
    Fragment[] fragments;

    /**
     * Maps each position to the fragment last returned by instantiateItem. Entries are only
     * overwritten and never removed.
     */
    private Map<Integer, Fragment> map = new HashMap<>();


    public MainContactPagerAdapter(FragmentManager fm, int gender) {
        super(fm);
        // Gender 0 and every other value give the same order: CoseFragment, SquareListFragment,
        // FriendsFragment, TabMeFragment. getCount is therefore 4 either way.
        if (gender == 0) {
            fragments = new Fragment[]{
                    new CoseFragment(),
                    new SquareListFragment(),
                    new FriendsFragment(),
                    new TabMeFragment()
            };
        } else {
            fragments = new Fragment[]{
                    new CoseFragment(),
                    new SquareListFragment(),
                    new FriendsFragment(),
                    new TabMeFragment()
            };
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class can reuse a fragment the FragmentManager already holds for this position
        // instead of calling getItem. Storing the returned instance keeps the map on what is
        // really displayed.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }


    @Override
    public int getCount() {
        return fragments.length;
    }


    /**
     * Returns null for a position that has not been instantiated yet.
     */
    public Fragment getCurrentFragment(int pos) {
        return map.get(pos);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
