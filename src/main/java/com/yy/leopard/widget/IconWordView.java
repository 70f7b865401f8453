package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * The word on an icon button (style IconWord), laid over the icon it names: the view of its
 * layout_alignLeft in a RelativeLayout. Before each frame it follows that icon: shown only while
 * the icon is shown, as faded as the icon, and where the code swaps the icon's picture, its text
 * while the icon shows app:wordIcon (as picture or background), app:otherWord while it shows another.
 */
public class IconWordView extends TextView implements ViewTreeObserver.OnPreDrawListener {
    private final Object wordIcon;
    private final CharSequence word;
    private final CharSequence otherWord;
    private View icon;

    public IconWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconWordView);
        wordIcon = picture(a.getDrawable(R.styleable.IconWordView_wordIcon));
        otherWord = a.getText(R.styleable.IconWordView_otherWord);
        a.recycle();
        word = getText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        if (icon == null) {
            icon = ((View) getParent()).findViewById(((RelativeLayout.LayoutParams) getLayoutParams()).getRule(RelativeLayout.ALIGN_LEFT));
        }
        setVisibility(icon.getVisibility() == VISIBLE ? VISIBLE : INVISIBLE);
        setAlpha(icon.getAlpha());
        if (wordIcon != null) {
            CharSequence text = shows(icon.getBackground()) || icon instanceof ImageView && shows(((ImageView) icon).getDrawable()) ? word : otherWord;
            if (!TextUtils.equals(text, getText())) {
                setText(text);
            }
        }
        return true;
    }

    private boolean shows(Drawable d) {
        return d != null && wordIcon.equals(picture(d));
    }

    /** What drawables loaded from one resource share, a selector's items too (mutated copies, no state shared): a picture's bitmap, a shape's colour, a selector's first item's. */
    private static Object picture(Drawable d) {
        if (d instanceof DrawableContainer) {
            d = ((DrawableContainer.DrawableContainerState) d.getConstantState()).getChild(0);
        }
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : d instanceof GradientDrawable ? ((GradientDrawable) d).getColor() : d == null ? null : d.getConstantState();
    }
}
