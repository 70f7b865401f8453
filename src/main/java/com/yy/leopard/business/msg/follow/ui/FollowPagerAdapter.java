/*
 * Supplies the two tabs of the follow screen: index 0 is FollowedFragment and index 1 is
 * FollowMeFragment, with titles at the same index. Both fragments are created once with the
 * adapter and getItem returns those same instances.
 */
package com.yy.leopard.business.msg.follow.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FollowPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"我关注的", "我的粉丝"};
    private Fragment[] fragments = new Fragment[]{new FollowedFragment(), new FollowMeFragment()};

    public FollowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
