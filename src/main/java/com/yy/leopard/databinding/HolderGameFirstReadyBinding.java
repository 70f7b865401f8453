/*
 * Binds the holder_game_first_ready layout, a LinearLayout root holding a countdown ImageView and
 * a waiting TextView. Inflating through the static overloads, or passing an existing view to bind,
 * always reaches the constructor, which pulls both children out of the three-slot array from
 * mapBindings. The layout declares no variables, so the rebind cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one flag and never touches the
 * views.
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

public class HolderGameFirstReadyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView countDownImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView waitText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_count_down, 1);
        viewsWithIds.put(R.id.tv_wait_text, 2);
    }
    /**
     * Begins as all ones, so a pending rebind is reported straight after construction.
     */
    private long dirtyFlags = -1L;
    public HolderGameFirstReadyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.countDownImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag after mapping means this root can no longer pass the tag check in bind.
        this.rootLayout.setTag(null);
        this.waitText = (TextView) bindings[2];
        this.setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any value other than zero means a rebind is due.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to reset the flag.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flag without interference from invalidateAll, after which
        // hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static HolderGameFirstReadyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGameFirstReadyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is null, attachToRoot has no effect and the view comes back detached.
        return (HolderGameFirstReadyBinding)DataBindingUtil.<HolderGameFirstReadyBinding>inflate(layoutInflater, com.yy.leopard.R.layout.holder_game_first_ready, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderGameFirstReadyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGameFirstReadyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, like the three-argument form called with a null root, but binds
        // the view directly.
        return bind(layoutInflater.inflate(com.yy.leopard.R.layout.holder_game_first_ready, null, false), bindingComponent);
    }
    @NonNull
    public static HolderGameFirstReadyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGameFirstReadyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from holder_game_first_ready carries layout/holder_game_first_ready_0
        // until it is first bound; any other tag throws.
        if (!"layout/holder_game_first_ready_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderGameFirstReadyBinding(bindingComponent, view);
    }
}
