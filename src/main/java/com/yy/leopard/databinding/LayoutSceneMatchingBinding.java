/*
 * Holds the matching layout's views under a LinearLayout root: a WebView, three image views and
 * two text views. They are resolved in one mapBindings pass from the id table and kept as final
 * fields. The binding tracks no data, so its rebind cycle only sets and clears a dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for layout_scene_matching.
 */
public class LayoutSceneMatchingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView takes slot 1 and is cast to WebView in the constructor.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.iv_my_portrait, 2);
        sViewsWithIds.put(R.id.tv_my_nickname, 3);
        sViewsWithIds.put(R.id.iv_match_state, 4);
        sViewsWithIds.put(R.id.iv_other_portrait, 5);
        // Slots 2 and 3 pair one portrait with its nickname, and slots 5 and 6 pair the other
        // portrait with its nickname, with the state image at slot 4 between them.
        sViewsWithIds.put(R.id.tv_other_nickname, 6);
    }

    @NonNull
    public final ImageView ivMatchState;
    @NonNull
    public final ImageView ivMyPortrait;
    @NonNull
    public final ImageView ivOtherPortrait;
    @NonNull
    public final TextView tvMyNickname;
    @NonNull
    public final TextView tvOtherNickname;
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutSceneMatchingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the root slot plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.webView = (WebView) bindings[1];
        this.ivMyPortrait = (ImageView) bindings[2];
        this.tvMyNickname = (TextView) bindings[3];
        this.ivMatchState = (ImageView) bindings[4];
        this.ivOtherPortrait = (ImageView) bindings[5];
        this.tvOtherNickname = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so
        // hasPendingBindings stays true until that pass runs.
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
