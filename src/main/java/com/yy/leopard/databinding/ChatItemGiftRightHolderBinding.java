/*
 * Binds the chat_item_gift_right_holder layout's root LinearLayout and 6 child views to typed
 * fields. The constructor fills them from one tree walk, driven by the id-to-slot map in the
 * static block. The inflate and bind overloads create instances, and bind first checks that the
 * root is tagged for this layout. With no variables, the remaining methods only set, test and
 * clear a pending-rebind flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatItemGiftRightHolderBinding extends ViewDataBinding {
    /**
     * Null; this layout embeds no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Assigns 6 view ids to slots 1 to 6; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final ImageView ivPortrait1;
    @NonNull
    public final ImageView ivPortrait2;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Holds slot 0, the root view, privately.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSystemContent;
    /**
     * Set to -1 so the binding reads as pending until the first executeBindings; the constructor's
     * invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ChatItemGiftRightHolderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, one per mapped id plus the root. For example, R.id.iv_content is slot 4 and
        // fills ivContent.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.ivContent = (ImageView) bindings[4];
        this.ivPortrait1 = (ImageView) bindings[3];
        this.ivPortrait2 = (ImageView) bindings[5];
        this.llContent = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker from the root tag once mapping has used it.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvSystemContent = (TextView) bindings[6];
        // Links this binding to its root view for later lookup.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and does not keep the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; no views are written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.chat_item_gift_right_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and the optional attach to root.
        return (ChatItemGiftRightHolderBinding)DataBindingUtil.inflate(inflater, R.layout.chat_item_gift_right_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatItemGiftRightHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemGiftRightHolderBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root tag is null or names any other layout; the message shows the tag
        // found.
        if (!"layout/chat_item_gift_right_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemGiftRightHolderBinding(bindingComponent, view);
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot numbers must stay in step with the constructor's array reads.
        viewIdMap.put(R.id.ll_content, 1);
        viewIdMap.put(R.id.tv_content, 2);
        viewIdMap.put(R.id.iv_portrait1, 3);
        viewIdMap.put(R.id.iv_content, 4);
        viewIdMap.put(R.id.iv_portrait2, 5);
        viewIdMap.put(R.id.tv_system_content, 6);
    }
}
