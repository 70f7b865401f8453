package com.yy.leopard.widget.layoutmanager;

import android.content.Context;
import android.view.View;

/**
 * Shrinks the items beside the middle one of a GalleryLayoutManager (to 80 % one item away) and
 * draws them a little towards the middle. For the other person, who sees the scenes themselves,
 * the side items are also dimmed; the inviter's items are covered anyway and keep full opacity.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;
    private static final int PULL_DP = 12;

    private Context mContext;
    private boolean mInviter;

    /**
     * The context dimensions are read from; without one each item's own is used. Set it to null
     * when the screen goes.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public void setInviter(boolean inviter) {
        mInviter = inviter;
    }

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float distance = Math.min(1f, Math.abs(fraction));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        float density = (mContext != null ? mContext : item.getContext()).getResources().getDisplayMetrics().density;
        float pull = -Math.signum(fraction) * distance * PULL_DP * density;
        if (layoutManager.canScrollHorizontally()) {
            item.setTranslationX(pull);
        } else {
            item.setTranslationY(pull);
        }
        item.setAlpha(mInviter ? 1f : 1f - (1f - MIN_ALPHA) * distance);
    }
}
