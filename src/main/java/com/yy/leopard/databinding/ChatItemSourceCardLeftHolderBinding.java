/*
 * Holds direct references to the nine id'd views of the left-side source-card chat item so callers
 * can fill them without repeated lookups. The constructor lets the data binding library walk the
 * inflated tree once, placing each matched view at the slot sViewsWithIds assigns, then casts each
 * slot into its field. No layout variables or observed fields exist, so the cycle of
 * invalidateAll, a requested rebind and executeBindings only sets and clears mDirtyFlags and never
 * writes to a view.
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
 * Binding for chat_item_source_card_left_holder.
 */
public class ChatItemSourceCardLeftHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot in the array mapBindings fills, and the constructor reads
        // those same slots, so renumbering one side alone swaps or miscasts views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_portrait, 1);
        sViewsWithIds.put(R.id.layout_source_card, 2);
        sViewsWithIds.put(R.id.iv_media, 3);
        sViewsWithIds.put(R.id.iv_video_play, 4);
        sViewsWithIds.put(R.id.tv_dynamic_content, 5);
        sViewsWithIds.put(R.id.layout_comment_bubble, 6);
        sViewsWithIds.put(R.id.iv_portrait_comment, 7);
        sViewsWithIds.put(R.id.tv_comment_content, 8);
        sViewsWithIds.put(R.id.tv_reply_content, 9);
    }

    @NonNull
    public final ImageView ivMedia;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivPortraitComment;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final LinearLayout layoutCommentBubble;
    @NonNull
    public final LinearLayout layoutSourceCard;
    @NonNull
    public final TextView tvCommentContent;
    @NonNull
    public final TextView tvDynamicContent;
    @NonNull
    public final TextView tvReplyContent;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ChatItemSourceCardLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: index 0 for the root plus the nine ids numbered 1 to 9 above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivPortrait = (ImageView) bindings[1];
        this.layoutSourceCard = (LinearLayout) bindings[2];
        this.ivMedia = (ImageView) bindings[3];
        this.ivVideoPlay = (ImageView) bindings[4];
        this.tvDynamicContent = (TextView) bindings[5];
        this.layoutCommentBubble = (LinearLayout) bindings[6];
        this.ivPortraitComment = (ImageView) bindings[7];
        this.tvCommentContent = (TextView) bindings[8];
        this.tvReplyContent = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the library used to recognise the root, after which setRootTag stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Only resets the flag; with nothing to evaluate, a rebind leaves every view exactly as
     * callers last set it.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
