/*
 * Exposes the nine id-tagged views of the activity_receive_score layout as typed fields read from
 * a mapBindings array: five ImageViews named ivStar1 to ivStar5 and four TextViews. The
 * LinearLayout root takes slot 0, and the table assigns slots 1 to 9 in the order of its entries.
 * No variables are declared, so the rebind path through invalidateAll, requestRebind and
 * executeBindings sets and clears a dirty flag without touching any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for activity_receive_score.
 */
public class ActivityReceiveScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The five star ids take slots 1 to 5 in order, so ivStar1 reads bindings[1] and ivStar5
        // reads bindings[5].
        sViewsWithIds.put(R.id.iv_star1, 1);
        sViewsWithIds.put(R.id.iv_star2, 2);
        sViewsWithIds.put(R.id.iv_star3, 3);
        sViewsWithIds.put(R.id.iv_star4, 4);
        sViewsWithIds.put(R.id.iv_star5, 5);
        // The text views continue at 6 to 9: tv_star_text 6, tv_bottom_text 7, tv_cancel 8 and
        // tv_confirm 9.
        sViewsWithIds.put(R.id.tv_star_text, 6);
        sViewsWithIds.put(R.id.tv_bottom_text, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    @NonNull
    public final ImageView ivStar5;
    @NonNull
    public final TextView tvBottomText;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvStarText;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityReceiveScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus nine ids, so the highest slot read below is 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivStar1 = (ImageView) bindings[1];
        this.ivStar2 = (ImageView) bindings[2];
        this.ivStar3 = (ImageView) bindings[3];
        this.ivStar4 = (ImageView) bindings[4];
        this.ivStar5 = (ImageView) bindings[5];
        this.tvStarText = (TextView) bindings[6];
        this.tvBottomText = (TextView) bindings[7];
        this.tvCancel = (TextView) bindings[8];
        this.tvConfirm = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Frees the root's plain tag once mapping is done; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is overwritten rather than ORed, because 0x1 is the only bit in use.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
