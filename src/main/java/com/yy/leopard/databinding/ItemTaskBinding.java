/*
 * Binds the item_task layout and exposes its name, description, progress and points text views,
 * its icon image and its action button as typed fields, with no data expressions. The static
 * factories inflate or accept a root, bind rejects any root whose tag does not match, and the
 * constructor reads each child from the slot array that mapBindings fills using the id table. The
 * dirty flag links the rebind calls: invalidateAll sets it to 0x1, executeBindings resets it to 0,
 * and hasPendingBindings tests it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ItemTaskBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button taskButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView integralNumberText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView taskDescribeText;
    @NonNull
    public final TextView taskNameText;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 belong to the six child ids, and slot 0 is left for the root view.
        sViewsWithIds.put(R.id.task_name_tv, 1);
        sViewsWithIds.put(R.id.task_describe_tv, 2);
        sViewsWithIds.put(R.id.task_btn, 3);
        sViewsWithIds.put(R.id.the_progress_tv, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.integral_number_tv, 6);
    }

    public ItemTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven entries: the root plus six id slots. This must be larger than the highest slot in
        // the table or the lookup overflows the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // iconImage comes from the imageView3 id at slot 5. The array is already filled at this
        // point, so the order in which fields are assigned does not matter.
        this.iconImage = (ImageView) bindings[5];
        this.integralNumberText = (TextView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped, so a second bind call on this
        // root fails the tag check.
        this.rootLayout.setTag(null);
        this.taskButton = (Button) bindings[3];
        this.taskDescribeText = (TextView) bindings[2];
        this.taskNameText = (TextView) bindings[1];
        this.progressText = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty (0x1, replacing the initial -1) and requests a rebind pass.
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
            // Any nonzero flag counts as pending: -1 before the constructor ends, and 0x1 after
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and reported as set, but nothing is kept, because there are no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the base constructor gets 0), so this always reports that
        // nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the pending flag is cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's XML layout params are not applied,
        // and bind still checks the tag.
        return bind(inflater.inflate(R.layout.item_task, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id; the cast turns its base-typed
        // result back into this class.
        return (ItemTaskBinding) DataBindingUtil
                .<ItemTaskBinding>inflate(inflater, R.layout.item_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Both a mismatched tag and a missing one throw here; the message includes whatever tag
        // was found, including null.
        if (!"layout/item_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskBinding(bindingComponent, view);
    }
}
