/*
 * Binds the chat_item_gift_left_holder layout's root LinearLayout and 9 child views to typed
 * fields. The views are found in one tree walk driven by a static id-to-slot map. Instances come
 * from the inflate and bind overloads; bind rejects views whose root tag names another layout.
 * There are no variables, so binding reduces to setting and clearing a pending flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatItemGiftLeftHolderBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps 9 view ids to slots 1 to 9 of the constructor's array; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final ImageView ivGiftTag;
    @NonNull
    public final ImageView ivPortrait1;
    @NonNull
    public final ImageView ivPortrait2;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Root view at slot 0; not exposed by any public field.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout receiveGift;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvReceiveStatus;
    @NonNull
    public final TextView tvSystemContent;
    /**
     * Every bit is set at first; the constructor's invalidateAll sets it to 0x1, and
     * executeBindings clears it to 0 under this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public ChatItemGiftLeftHolderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the 9 mapped ids. The count must be one above the highest index
        // in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.ivGift = (ImageView) bindings[6];
        this.ivGiftTag = (ImageView) bindings[8];
        this.ivPortrait1 = (ImageView) bindings[2];
        this.ivPortrait2 = (ImageView) bindings[4];
        this.llContent = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after the walk has used it.
        this.rootLayout.setTag(null);
        this.receiveGift = (FrameLayout) bindings[5];
        this.tvContent = (TextView) bindings[3];
        // Slot 7 is filled from the view with id R.id.tv_receive, as set in the static map.
        this.tvReceiveStatus = (TextView) bindings[7];
        this.tvSystemContent = (TextView) bindings[9];
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        // Sets the pending flag and requests a rebind; there are no expressions, so the rebind
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded so the write does not race with executeBindings reading and clearing the same
        // field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, -1 or 0x1, means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and returns true without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically; there are no view writes after this.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatItemGiftLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemGiftLeftHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind's tag check before constructing.
        return bind(inflater.inflate(R.layout.chat_item_gift_left_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ChatItemGiftLeftHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemGiftLeftHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil, which attaches the view to root when attachToRoot is
        // true.
        return (ChatItemGiftLeftHolderBinding)DataBindingUtil.inflate(inflater, R.layout.chat_item_gift_left_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatItemGiftLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemGiftLeftHolderBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag, such as one from the right-side gift layout, throws an
        // exception that quotes the tag found.
        if (!"layout/chat_item_gift_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemGiftLeftHolderBinding(bindingComponent, view);
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each index here must equal the array index read in the constructor for that field.
        viewIdMap.put(R.id.ll_content, 1);
        viewIdMap.put(R.id.iv_portrait1, 2);
        viewIdMap.put(R.id.tv_content, 3);
        viewIdMap.put(R.id.iv_portrait2, 4);
        viewIdMap.put(R.id.receive_gift, 5);
        viewIdMap.put(R.id.iv_gift, 6);
        viewIdMap.put(R.id.tv_receive, 7);
        viewIdMap.put(R.id.iv_gift_tag, 8);
        viewIdMap.put(R.id.tv_system_content, 9);
    }
}
