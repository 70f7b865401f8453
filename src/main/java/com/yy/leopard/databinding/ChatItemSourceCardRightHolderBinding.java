/*
 * Gives typed access to the nine id'd views of the right-side source-card chat item, with the same
 * fields as the left variant but the portrait held in slot 9 instead of slot 1. The constructor
 * maps the inflated tree once, casts each slot into its field and marks the binding dirty. No
 * variable is held, so a rebind triggered by invalidateAll reaches executeBindings, which only
 * clears mDirtyFlags.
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
 * Binding for chat_item_source_card_right_holder.
 */
public class ChatItemSourceCardRightHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the bindings[] indexes the constructor reads:
        // iv_portrait is 9, so bindings[9] is cast to ImageView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_source_card, 1);
        sViewsWithIds.put(R.id.iv_media, 2);
        sViewsWithIds.put(R.id.iv_video_play, 3);
        sViewsWithIds.put(R.id.tv_dynamic_content, 4);
        sViewsWithIds.put(R.id.layout_comment_bubble, 5);
        sViewsWithIds.put(R.id.iv_portrait_comment, 6);
        sViewsWithIds.put(R.id.tv_comment_content, 7);
        sViewsWithIds.put(R.id.tv_reply_content, 8);
        sViewsWithIds.put(R.id.iv_portrait, 9);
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

    private long mDirtyFlags = -1L;

    public ChatItemSourceCardRightHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 and the nine mapped views at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutSourceCard = (LinearLayout) bindings[1];
        this.ivMedia = (ImageView) bindings[2];
        this.ivVideoPlay = (ImageView) bindings[3];
        this.tvDynamicContent = (TextView) bindings[4];
        this.layoutCommentBubble = (LinearLayout) bindings[5];
        this.ivPortraitComment = (ImageView) bindings[6];
        this.tvCommentContent = (TextView) bindings[7];
        this.tvReplyContent = (TextView) bindings[8];
        this.ivPortrait = (ImageView) bindings[9];
        // A ClassCastException here means the root element of the inflated layout is not a
        // LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the library to schedule executeBindings;
     * the request itself is made outside the lock.
     */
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
        // Accepts any variable id and ignores the value, as no variable is held here.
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
