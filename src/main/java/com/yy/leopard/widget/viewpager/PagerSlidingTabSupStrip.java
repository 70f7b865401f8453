package com.yy.leopard.widget.viewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * PagerSlidingTabStrip whose tabs carry a red count badge at the top right of the title. The
 * counts come from the array given to setTabCounts, one per tab; the strip keeps that array, so
 * after changing it call refreshTabs. A count of 0 hides the badge, above 99 it shows "99+".
 */
public class PagerSlidingTabSupStrip extends PagerSlidingTabStrip {
    private int[] mTabCounts;

    public PagerSlidingTabSupStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabSupStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabSupStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabCounts(int[] tabCounts) {
        mTabCounts = tabCounts;
    }

    /**
     * Shows the current values of the counts array.
     */
    public void refreshTabs() {
        notifyDataSetChanged();
    }

    @Override
    View createTab(int position, CharSequence title) {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(getContext());
        TextView titleView = (TextView) super.createTab(position, title);
        titleView.setPadding(0, 0, 0, 0);
        tab.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        int count = mTabCounts != null && position < mTabCounts.length ? mTabCounts[position] : 0;
        if (count > 0) {
            TextView badge = new TextView(getContext());
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setTextColor(0xFFFFFFFF);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) (16 * density));
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFF5B5B);
            background.setCornerRadius(8 * density);
            badge.setBackground(background);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER);
            // Beside the top right corner of the title.
            float titleWidth = titleView.getPaint().measureText(String.valueOf(title));
            lp.leftMargin = (int) (titleWidth / 2 + 10 * density);
            lp.bottomMargin = (int) (16 * density);
            tab.addView(badge, lp);
        }
        return tab;
    }

    @Override
    TextView getTabTitle(View tab) {
        return (TextView) ((FrameLayout) tab).getChildAt(0);
    }
}
