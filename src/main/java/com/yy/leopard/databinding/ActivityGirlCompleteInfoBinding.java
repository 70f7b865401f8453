/*
 * Binds the activity_girl_complete_info layout: a navigation bar, a point progress view, a text
 * view, a recycler view and a game button, under a root ConstraintLayout. The factories either
 * inflate and call bind, which checks the root tag, or defer to DataBindingUtil. The constructor
 * maps the tree once into a six-slot array, assigns each slot to a final field and requests a
 * first rebind. No variables or observed fields exist, so that rebind only resets the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.PointProgressView;

public class ActivityGirlCompleteInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The slot order follows this map: navigationBar 1, pointProgressView 2, textView2 3, recycler
     * 4, btn_game 5. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigationBar, 1);
        sViewsWithIds.put(R.id.pointProgressView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.btn_game, 5);
    }

    @NonNull
    public final Button btnGame;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final PointProgressView pointProgressView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView textView2;

    /**
     * Starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags=-1;
    
    
    public ActivityGirlCompleteInfoBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        super(dataBindingComponent, root, 0);

        // Six slots: the root and the five ids, with the highest slot being 5 for btn_game.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGame = (Button) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root once mapping has finished. setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.pointProgressView = (PointProgressView) bindings[2];
        this.recycler = (RecyclerView) bindings[4];
        // textView2 comes from slot 3 and recycler from slot 4, matching the id map above.
        // Swapping one side only would put the wrong view into the field or fail the cast.
        this.textView2 = (TextView) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Writing bit 1 under the lock keeps this write from racing with the reset in
                // executeBindings.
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
        // The layout has no variables, so every call returns true and nothing is stored.
        boolean variableSet = true;
        
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed: the super constructor got 0 local fields, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock ends the pending state. There are no bound expressions to
            // evaluate.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGirlCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityGirlCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then checks and binds the detached
        // root through bind.
        return bind(inflater.inflate(R.layout.activity_girl_complete_info, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityGirlCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGirlCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the layout id and attaches to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityGirlCompleteInfoBinding>inflate(inflater, R.layout.activity_girl_complete_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGirlCompleteInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ActivityGirlCompleteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this string, including null, with
        // the actual tag in the message.
        if (!"layout/activity_girl_complete_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGirlCompleteInfoBinding(bindingComponent, view);
    }


}
