/*
 * Tab row kept in a horizontal LinearLayout inside a HorizontalScrollView, bound to a ViewPager by
 * setViewPager. The page listener stores the left page and the swipe fraction, scrolls so that tab
 * stays centred and redraws the indicator, which onDraw places between that tab's text and the
 * next tab's text. onPageSelected and notifyDataSetChanged recolour the titles from the pager's
 * current item. onMeasure decides on each pass whether the tabs share the width or keep their
 * natural widths and scroll. createTab and getTabTitle must agree on where the title TextView
 * sits, and subclasses override them together.
 */
package com.yy.leopard.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Tab row for a ViewPager: one tab per page with the adapter's page title, the current one in the
 * selected colour with an indicator line under its text that follows the swipe. Tapping a tab
 * shows its page. Tabs share the width equally when they fit and scroll sideways when they do not.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The only child of the scroll view; child i is the tab for page i.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTextColor;
    private final int mSelectedTextColor;
    private final float mTextSize;

    /**
     * Null until setViewPager; notifyDataSetChanged and updateTabStyles use it without checking,
     * so they may only run after that call.
     */
    private ViewPager mPager;
    /**
     * The left page of the current swipe, with mCurrentOffset as the fraction (0 to under 1) of
     * the way to the next page.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the strip's width, which the equal weights need when the tabs
        // fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is painted there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        mTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_pst_text_color, 0xFF999999);
        mSelectedTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_pst_selected_text_color, 0xFF323232);
        mIndicatorPaint.setColor(a.getColor(R.styleable.PagerSlidingTabStrip_pst_indicator_color, 0xFF6638C2));
        mTextSize = a.getDimension(R.styleable.PagerSlidingTabStrip_pst_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        a.recycle();
        // Indicator thickness of 3 dp, e.g. 6 px at density 2.
        mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                scrollToTab();
                // The indicator depends on the position and offset just stored, so it has to be
                // redrawn on every scroll step.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Gives onDraw the current page before any swipe has reported a position.
        mCurrentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Final copy so that each click listener selects its own page.
            final int position = i;
            View tab = createTab(i, adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Starts with equal shares; onMeasure may switch this to wrap_content.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStyles();
    }

    /**
     * The view of one tab; it must contain getTabTitle's TextView.
     */
    View createTab(int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        // 12 dp on each side, which is part of the natural width onMeasure adds up.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        return tab;
    }

    TextView getTabTitle(View tab) {
        // Valid only because createTab here returns the TextView itself.
        return (TextView) tab;
    }

    private void updateTabStyles() {
        // Uses the pager's selected page rather than mCurrentPosition, which during a swipe is the
        // left page.
        int selected = mPager.getCurrentItem();
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView title = getTabTitle(mTabsContainer.getChildAt(i));
            title.setTextColor(i == selected ? mSelectedTextColor : mTextColor);
        }
    }

    private void scrollToTab() {
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        if (tab != null) {
            // Centres the tab, moved along by the swipe; e.g. left 400, width 200, offset 0.5,
            // strip 600: 400 + 100 - 200 = 300. HorizontalScrollView.scrollTo clamps to the
            // content, so negative targets for the first tabs become 0.
            int target = tab.getLeft() + (int) (mCurrentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            scrollTo(target, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tabs first take their natural widths; only when together they fit do they share the
        // width equally.
        int natural = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            // Unspecified specs give each tab the width its text and padding ask for.
            tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            natural += tab.getMeasuredWidth();
        }
        // E.g. tabs of 120, 150 and 130 px (400 in all) on a 1080 px strip fit and share it; if
        // their total exceeds the width, they wrap and scroll.
        boolean fits = natural <= MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabsContainer.getChildAt(i).getLayoutParams();
            lp.width = fits ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = fits ? 1 : 0;
        }
        // Measured after the layout params are changed, so the container uses the chosen mode in
        // this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        // No tabs, or a position beyond them, means no indicator.
        if (tab == null) {
            return;
        }
        float left = indicatorLeft(tab);
        float right = indicatorRight(tab);
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (mCurrentOffset > 0 && next != null) {
            // Linear blend towards the next tab; e.g. left 40, next left 260, offset 0.25: 40 +
            // 220 * 0.25 = 95.
            left += (indicatorLeft(next) - left) * mCurrentOffset;
            right += (indicatorRight(next) - right) * mCurrentOffset;
        }
        // Drawn along the bottom edge in content coordinates, the same space as the tabs' getLeft
        // values, so it scrolls with the tabs.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    private float indicatorLeft(View tab) {
        TextView title = getTabTitle(tab);
        float textWidth = title.getPaint().measureText(title.getText().toString());
        // When the title is the tab itself its centre is the tab's centre; otherwise the title's
        // own position inside the tab is used.
        float titleCenter = title == tab ? tab.getWidth() / 2f : title.getLeft() + title.getWidth() / 2f;
        // Spans the text's drawn width only, not the tab's padding.
        return tab.getLeft() + titleCenter - textWidth / 2;
    }

    private float indicatorRight(View tab) {
        TextView title = getTabTitle(tab);
        // Measures the same text as indicatorLeft, so the indicator is exactly as wide as the
        // title text.
        return indicatorLeft(tab) + title.getPaint().measureText(title.getText().toString());
    }
}
