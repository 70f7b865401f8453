package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Title bar: back image on the left (navi_left_btn), title in the middle (navi_center_bth) and an
 * optional text button on the right (navi_right_btn). Screens reach the two buttons either through
 * these setters or by id through their own click handling. The right button shows only when it has
 * text (attribute nb_right_text).
 */
public class NavigationBar extends RelativeLayout {
    private ImageView mLeftImage;
    private TextView mCenterTitle;
    private TextView mRightText;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the bar 48dp high when the back image is hidden.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        LayoutInflater.from(context).inflate(R.layout.layout_navigation_bar, this, true);
        mLeftImage = findViewById(R.id.navi_left_btn);
        mCenterTitle = findViewById(R.id.navi_center_bth);
        mRightText = findViewById(R.id.navi_right_btn);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar);
        mCenterTitle.setText(a.getString(R.styleable.NavigationBar_nb_title));
        String rightText = a.getString(R.styleable.NavigationBar_nb_right_text);
        if (!TextUtils.isEmpty(rightText)) {
            mRightText.setText(rightText);
            mRightText.setVisibility(VISIBLE);
        }
        if (a.hasValue(R.styleable.NavigationBar_nb_right_text_color)) {
            setmRightTextColor(a.getColor(R.styleable.NavigationBar_nb_right_text_color, 0));
        }
        setmLeftImageVisiable(a.getBoolean(R.styleable.NavigationBar_nb_left_visible, true));
        a.recycle();
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setmCenterTitleText(String title) {
        mCenterTitle.setText(title);
    }

    public void setmRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setmLeftImageVisiable(boolean visible) {
        mLeftImage.setVisibility(visible ? VISIBLE : GONE);
    }
}
