/*
 * Supplies the ViewPager with its pages. Each page is a five-column GridView that is built when
 * the pager asks for it and removed when the pager drops it. A grid gets its own
 * EmoticonGridViewAdapter over one inner list of item maps, and every grid shares the single
 * listener given to the constructor.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One grid of emoticons per page: 14 emoticons and the delete key, five to a row.
 */
public class EmoticonViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<ArrayList<HashMap<String, Object>>> pages;
    private final EmoticonGridViewAdapter.EmoticonItemListener listener;

    public EmoticonViewPagerAdapter(Context context, ArrayList<ArrayList<HashMap<String, Object>>> pages,
                                    EmoticonGridViewAdapter.EmoticonItemListener listener) {
        this.context = context;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null page list gives an empty pager instead of failing.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the GridView itself as the page key, so an identity check is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(5);
        gridView.setGravity(Gravity.CENTER);
        // The position indexes the outer list directly, so getCount and the list must agree.
        EmoticonGridViewAdapter adapter = new EmoticonGridViewAdapter(context, pages.get(position));
        adapter.setEmoticonItemListener(listener);
        gridView.setAdapter(adapter);
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the grid that instantiateItem added. A page scrolled back into view gets
        // a fresh grid and adapter.
        container.removeView((View) object);
    }
}
