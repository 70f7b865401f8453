/*
 * Exposes the views of the activity_other_person_space layout as typed fields. A static table maps
 * seven view ids to slots 1 to 7, and the constructor casts each slot returned by mapBindings into
 * its field, with the FrameLayout root at slot 0. No variables or observable fields exist, so the
 * rebind cycle started by invalidateAll ends with executeBindings clearing the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.MyScrollView;

/**
 * Binding for activity_other_person_space.
 */
public class ActivityOtherPersonSpaceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with its slot in the array that mapBindings returns; for
        // example R.id.tv_nickname is stored at 5, which the constructor reads into tvNickname.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.ll_talk_space, 6);
        sViewsWithIds.put(R.id.btn_other_space, 7);
    }

    @NonNull
    public final TextView btnOtherSpace;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llTalkSpace;
    @NonNull
    public final View titleBar;
    @NonNull
    public final MyScrollView scrollView;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityOtherPersonSpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is slot 0 for the root plus the seven ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.scrollView = (MyScrollView) bindings[1];
        this.llContainer = (LinearLayout) bindings[2];
        this.titleBar = (View) bindings[3];
        this.ivBack = (ImageView) bindings[4];
        this.tvNickname = (TextView) bindings[5];
        this.llTalkSpace = (LinearLayout) bindings[6];
        this.btnOtherSpace = (TextView) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then attaches this
        // binding to the root view under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind it schedules sees a fully built
        // binding.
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
        // Reports true for any id while storing nothing, as the layout declares no variables.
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
