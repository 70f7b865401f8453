/*
 * Holds typed references to the seven views of the activity_dynamic_image_browse layout, from a
 * pager and a back button to several text fields, and binds no data into them. Construction starts
 * from the static inflate methods, or from bind after it checks the root's tag. The constructor
 * reads the views out of the 7-slot array that mapBindings returns. The dirty flags shared by
 * invalidateAll, hasPendingBindings and executeBindings are read and written only under this
 * object's lock.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * 大图浏览
 */
public class ActivityDynamicImageBrowseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table used by mapBindings. The six view ids take slots 1 to 6, and slot 0 belongs
     * to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_photo, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_thumb_up, 5);
        sViewsWithIds.put(R.id.tv_comment, 6);
    }

    @NonNull
    public final ImageView ivBack;

    /**
     * Kept private, and taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvThumbUp;
    @NonNull
    public final TextView tvTime;
    /**
     * Comes from slot 1, the vp_photo id, so the field name differs from the id.
     */
    @NonNull
    public final ViewPager photoPager;

    /**
     * The initial value -1 has all bits set, so hasPendingBindings is true even before
     * invalidateAll narrows the flags to 1.
     */
    private long dirtyFlags = -1L;

    public ActivityDynamicImageBrowseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root, because setRootTag stores the binding on it in a
        // separate way.
        this.rootLayout.setTag(null);
        this.tvComment = (TextView) bindings[6];
        this.tvContent = (TextView) bindings[4];
        this.tvThumbUp = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[3];
        this.photoPager = (ViewPager) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored. The call returns true for any
        // id.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless, unattached inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_dynamic_image_browse, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDynamicImageBrowseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_dynamic_image_browse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDynamicImageBrowseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicImageBrowseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the _0 tag of activity_dynamic_image_browse on the given view. A root whose
        // plain tag the constructor already cleared fails the check.
        if (!"layout/activity_dynamic_image_browse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicImageBrowseBinding(bindingComponent, view);
    }
}
