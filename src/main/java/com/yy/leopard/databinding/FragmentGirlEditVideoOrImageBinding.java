/*
 * Gives typed handles to a question text, a preview image with a play icon, select and change
 * texts and an upload button, under a root LinearLayout. The constructor maps the tree into a
 * seven-slot array in one pass, using the ids from the static block, and copies each slot into a
 * final field. Nothing is bound to variables, so the rebind cycle sets and then clears the dirty
 * flag without touching the views.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for fragment_girl_edit_video_or_image.
 */
public class FragmentGirlEditVideoOrImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six ids fill slots 1 to 6 in layout order; slot 0 is the root, which is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question, 1);
        sViewsWithIds.put(R.id.iv_preview, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.tv_select, 4);
        sViewsWithIds.put(R.id.tv_change, 5);
        sViewsWithIds.put(R.id.btn_upload, 6);
    }

    @NonNull
    public final Button btnUpload;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvSelect;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentGirlEditVideoOrImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 is one more than the highest slot, 6, so the upload button at slot 6 still fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvQuestion = (TextView) bindings[1];
        this.ivPreview = (ImageView) bindings[2];
        this.ivPlay = (ImageView) bindings[3];
        this.tvSelect = (TextView) bindings[4];
        this.tvChange = (TextView) bindings[5];
        // The cast to Button fails with ClassCastException if the view with that id is any other
        // kind of widget.
        this.btnUpload = (Button) bindings[6];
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
