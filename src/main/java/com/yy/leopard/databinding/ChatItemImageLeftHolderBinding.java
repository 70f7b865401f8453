/*
 * Binds the chat_item_image_left_holder layout's root FrameLayout and 3 image views to typed
 * fields. The static map sends each view id to a slot, and one tree walk in the constructor fills
 * them. Instances come from the inflate and bind overloads, and bind enforces the layout's root
 * tag. With no variables, binding only tracks a pending flag.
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

import com.yy.leopard.R;

public class ChatItemImageLeftHolderBinding extends ViewDataBinding {
    /**
     * Null, since the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the portrait, content and state image ids to slots 1, 2 and 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivState;
    /**
     * Slot 0 of the walk; the same root view, held privately.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets it to 0x1; executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ChatItemImageLeftHolderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus 3 mapped ids. Note that ivContent reads slot 2, not 1,
        // matching R.id.iv_content in the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.ivContent = (ImageView) bindings[2];
        this.ivPortrait = (ImageView) bindings[1];
        this.ivState = (ImageView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the marker tag left on the root for mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears the pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked against the concurrent read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // -1 or 0x1 both mean no rebind has run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id; the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to 0 under the lock; nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatItemImageLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemImageLeftHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach; bind then validates the root tag.
        return bind(inflater.inflate(R.layout.chat_item_image_left_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ChatItemImageLeftHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemImageLeftHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the view and attaches it to root only if asked.
        return (ChatItemImageLeftHolderBinding)DataBindingUtil.inflate(inflater, R.layout.chat_item_image_left_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatItemImageLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemImageLeftHolderBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag must be layout/chat_item_image_left_holder_0; a view from the right-side image
        // layout fails here.
        if (!"layout/chat_item_image_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemImageLeftHolderBinding(bindingComponent, view);
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These indices must match the reads in the constructor.
        viewIdMap.put(R.id.iv_portrait, 1);
        viewIdMap.put(R.id.iv_content, 2);
        viewIdMap.put(R.id.iv_state, 3);
    }
}
