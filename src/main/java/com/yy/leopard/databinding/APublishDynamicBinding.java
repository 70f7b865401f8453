/*
 * Looks up the views of a layout with a LinearLayout root once, in the constructor, and exposes
 * them as final fields. The static id table gives each view a slot in the array that mapBindings
 * fills, and the constructor copies each slot into its field with a cast. No variables or
 * observable fields take part, so the dirty flag only records that a rebind was asked for, and
 * executeBindings clears it without writing to any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

/**
 * Binding for a_publish_dynamic.
 */
public class APublishDynamicBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 is reserved for the
        // root, so these run from 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancle_publish, 1);
        sViewsWithIds.put(R.id.tv_publish, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.ll_topic_name, 4);
        sViewsWithIds.put(R.id.tv_topic_name, 5);
        sViewsWithIds.put(R.id.iv_topic_name_delete, 6);
        sViewsWithIds.put(R.id.layout_hot_topics, 7);
        sViewsWithIds.put(R.id.ll_more_topic, 8);
        sViewsWithIds.put(R.id.flow_layout, 9);
    }

    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final ImageView ivTopicNameDelete;
    @NonNull
    public final LinearLayout layoutHotTopics;
    @NonNull
    public final LinearLayout llMoreTopic;
    @NonNull
    public final LinearLayout llTopicName;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCanclePublish;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvTopicName;
    /**
     * The layout root, kept private; only its tag is touched, in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L sets all 64 bits, so the binding counts as dirty from the moment it exists;
     * invalidateAll then narrows this to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public APublishDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 is the nine mapped ids plus slot 0 for the root. Adding a view id needs a
        // new slot and this count raised by one, or its index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast must match the element type in the layout; a mismatch throws
        // ClassCastException here, during construction.
        this.tvCanclePublish = (TextView) bindings[1];
        this.tvPublish = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.llTopicName = (LinearLayout) bindings[4];
        this.tvTopicName = (TextView) bindings[5];
        this.ivTopicNameDelete = (ImageView) bindings[6];
        this.layoutHotTopics = (LinearLayout) bindings[7];
        this.llMoreTopic = (LinearLayout) bindings[8];
        this.flowLayout = (TagFlowLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so a flag set here is not
        // lost to a concurrent clear.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. After executeBindings resets the flags to 0, this
            // returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id and ignores the value; no field stores it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view is written, so a rebind leaves the screen as it was.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
