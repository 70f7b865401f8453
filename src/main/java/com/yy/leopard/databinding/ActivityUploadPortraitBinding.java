/*
 * Gives typed access to the views of the activity_upload_portrait layout: a LinearLayout root
 * holding two images, two text views and a button. Every static inflate or bind path ends in the
 * constructor, which finds the views once with mapBindings, stores them in final fields and then
 * asks for a first rebind. No variables are bound, so the dirty-flag cycle only marks that a
 * rebind is pending, and executeBindings clears that mark without touching any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityUploadPortraitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_upload, 1);
        viewIds.put(R.id.tv_upload_text, 2);
        viewIds.put(R.id.tv_upload_notify, 3);
        viewIds.put(R.id.iv_upload_example, 4);
        viewIds.put(R.id.btn_upload, 5);
    }

    @NonNull
    public final Button btnUpload;
    @NonNull
    public final ImageView ivUpload;
    @NonNull
    public final ImageView ivUploadExample;
    @NonNull
    public final TextView tvUploadNotify;
    @NonNull
    public final TextView tvUploadText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1, with every bit set. The constructor's call to invalidateAll then sets it to
     * 0x1, the only flag this class writes.
     */
    private long dirtyFlags = -1;

    public ActivityUploadPortraitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 covers the root in slot 0 plus the five mapped IDs, so each cast below reads
        // the slot its ID was given. For example, btn_upload maps to 5, so bindings[5] is cast to
        // Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.btnUpload = (Button) bindings[5];
        this.ivUpload = (ImageView) bindings[1];
        this.ivUploadExample = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root. setRootTag then stores this binding
        // on the view so it can be looked up later.
        this.rootLayout.setTag(null);
        this.tvUploadNotify = (TextView) bindings[3];
        this.tvUploadText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the field to zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and value, stores nothing and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads the flags and zeroes them under the same lock that invalidateAll uses. A flag set
        // after the reset therefore stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout resource to DataBindingUtil, which inflates it, optionally under the
        // given parent, and returns this binding for the new root.
        return android.databinding.DataBindingUtil.<ActivityUploadPortraitBinding>inflate(inflater, com.yy.leopard.R.layout.activity_upload_portrait, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind so the root-tag
        // check still runs.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_upload_portrait, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUploadPortraitBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadPortraitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's binding tag is accepted. Any other view,
        // including one whose tag is null, causes a RuntimeException that quotes the tag it found.
        if (!"layout/activity_upload_portrait_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadPortraitBinding(bindingComponent, view);
    }
}
