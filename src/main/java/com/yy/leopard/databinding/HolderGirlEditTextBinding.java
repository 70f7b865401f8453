/*
 * Binds the holder_girl_edit_text layout: a ConstraintLayout root with a title label, two
 * dividers, a question label, an answer EditText, a word-count label, a commit button and a cover
 * view. Every inflate and bind overload ends in the constructor, which gets a nine-slot array from
 * mapBindings and casts eight slots into public fields. No variables or observables are declared,
 * so invalidateAll, hasPendingBindings and executeBindings only manage a flag saying a rebind is
 * due, and a rebind updates none of these views.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.leopard.R;

public class HolderGirlEditTextBinding extends ViewDataBinding {

    @NonNull
    public final Button commitButton;
    @NonNull
    public final View coverView;
    @NonNull
    public final EditText answerEdit;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView wordCountText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View dividerView2;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.textView4, 1);
        viewsWithIds.put(R.id.view6, 2);
        viewsWithIds.put(R.id.tv_question, 3);
        viewsWithIds.put(R.id.view7, 4);
        viewsWithIds.put(R.id.et_answer, 5);
        viewsWithIds.put(R.id.tv_word_count, 6);
        viewsWithIds.put(R.id.btn_commit, 7);
        viewsWithIds.put(R.id.cover, 8);
    }
    /**
     * Starting at -1L, with every bit set, makes the binding pending before the constructor runs
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    public HolderGirlEditTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and eight ids at 1 through 8; raising the highest slot means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        // Each cast needs the view in that slot to have the field's type, or construction throws a
        // ClassCastException.
        this.commitButton = (Button) bindings[7];
        this.coverView = (View) bindings[8];
        this.answerEdit = (EditText) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Runs after mapping, so the layout marker is gone and bind rejects this root on a later
        // call.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.questionText = (TextView) bindings[3];
        this.wordCountText = (TextView) bindings[6];
        this.dividerView = (View) bindings[2];
        this.dividerView2 = (View) bindings[4];
        // Attaches this binding to the root so it can be looked up again from the view.
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so a request that arrives during a rebind survives
        // it.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a requested rebind has not yet run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the value is dropped and true is returned whatever the
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so false is returned for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one block; a later invalidateAll sets it again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static HolderGirlEditTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGirlEditTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root and the binding still refers to the
        // root of the inflated layout.
        return (HolderGirlEditTextBinding)DataBindingUtil.<HolderGirlEditTextBinding>inflate(layoutInflater, com.yy.leopard.R.layout.holder_girl_edit_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderGirlEditTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGirlEditTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a detached view and validates it through bind.
        return bind(layoutInflater.inflate(com.yy.leopard.R.layout.holder_girl_edit_text, null, false), bindingComponent);
    }
    @NonNull
    public static HolderGirlEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGirlEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged layout/holder_girl_edit_text_0, including null tags and
        // roots whose tag this constructor has already cleared.
        if (!"layout/holder_girl_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderGirlEditTextBinding(bindingComponent, view);
    }
}
