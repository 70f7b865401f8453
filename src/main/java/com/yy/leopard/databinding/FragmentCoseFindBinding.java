/*
 * Binds seven views under a LinearLayout root: a plain View, an ImageView, three content
 * TextViews, an EditText and a confirm TextView. A single mapBindings pass over the root fills
 * eight slots. The constructor casts each slot into a public final field in slot order, then tags
 * the root and requests a rebind. The class binds no variables, so its only mutable state is the
 * dirty flag, guarded by the instance lock.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for fragment_cose_find.
 */
public class FragmentCoseFindBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold tv_content_1 to tv_content_3 in order, so tvContent1 is bindings[3]
        // and tvContent3 is bindings[5].
        sViewsWithIds.put(R.id.hide_bottom_fragment, 1);
        sViewsWithIds.put(R.id.iv_change, 2);
        sViewsWithIds.put(R.id.tv_content_1, 3);
        sViewsWithIds.put(R.id.tv_content_2, 4);
        sViewsWithIds.put(R.id.tv_content_3, 5);
        sViewsWithIds.put(R.id.et_input_text, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }

    /**
     * The EditText from slot 6; the binding reads no text from it, because no two-way binding is
     * declared.
     */
    @NonNull
    public final EditText etInputText;
    /**
     * Typed as a plain View, so the cast accepts any view class that has
     * R.id.hide_bottom_fragment.
     */
    @NonNull
    public final View hideBottomFragment;
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final TextView tvContent3;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentCoseFindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 8 is the root plus seven ID entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.hideBottomFragment = (View) bindings[1];
        this.ivChange = (ImageView) bindings[2];
        this.tvContent1 = (TextView) bindings[3];
        this.tvContent2 = (TextView) bindings[4];
        this.tvContent3 = (TextView) bindings[5];
        this.etInputText = (EditText) bindings[6];
        this.tvConfirm = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 overwrites the initial -1; any non-zero value means a rebind is pending.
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
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no views are updated, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
