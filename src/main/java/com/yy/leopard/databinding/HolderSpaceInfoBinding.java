/*
 * Links the holder_space_info layout to typed view fields. mapBindings walks the inflated tree
 * once and fills a 24-slot array, and the constructor casts each slot into a final field, so
 * callers reach views directly instead of through findViewById. The static inflate and bind
 * methods are the entry points, and each ends in the constructor; bind checks the root's layout
 * tag first. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word,
 * guarded by the instance lock. Nothing is bound, so a rebind pass only clears that word.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

public class HolderSpaceInfoBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is reserved for the
     * root, so the 23 ids take slots 1 to 23 and the constructor asks for 24 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView16, 1);
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.fl_id, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.fl_age, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.fl_constellation, 8);
        sViewsWithIds.put(R.id.tv_constellation, 9);
        sViewsWithIds.put(R.id.fl_height, 10);
        sViewsWithIds.put(R.id.tv_height, 11);
        sViewsWithIds.put(R.id.fl_weight, 12);
        sViewsWithIds.put(R.id.tv_weight, 13);
        sViewsWithIds.put(R.id.fl_occupation, 14);
        sViewsWithIds.put(R.id.tv_occupation, 15);
        sViewsWithIds.put(R.id.fl_income, 16);
        sViewsWithIds.put(R.id.tv_income, 17);
        sViewsWithIds.put(R.id.fl_flag, 18);
        sViewsWithIds.put(R.id.tv_tag_empty, 19);
        sViewsWithIds.put(R.id.fl_tag, 20);
        sViewsWithIds.put(R.id.fl_interest, 21);
        sViewsWithIds.put(R.id.tv_hobby_empty, 22);
        sViewsWithIds.put(R.id.fl_hobby, 23);
    }

    @NonNull
    public final FrameLayout flAge;
    @NonNull
    public final FrameLayout flConstellation;
    @NonNull
    public final FrameLayout flFlag;
    @NonNull
    public final FrameLayout flHeight;
    /**
     * A TagFlowLayout rather than a FrameLayout, so the cast in the constructor fails if the
     * layout puts another view type under fl_hobby.
     */
    @NonNull
    public final TagFlowLayout flHobby;
    @NonNull
    public final FrameLayout flId;
    @NonNull
    public final FrameLayout flIncome;
    @NonNull
    public final FrameLayout flInterest;
    @NonNull
    public final FrameLayout flOccupation;
    @NonNull
    public final TagFlowLayout flTag;
    @NonNull
    public final FrameLayout flWeight;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvConstellation;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvHobbyEmpty;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvOccupation;
    @NonNull
    public final TextView tvTagEmpty;
    @NonNull
    public final TextView tvWeight;
    /**
     * The layout root from slot 0. It is private, so outside code gets it through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public HolderSpaceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        // Puts each view found into the slot sViewsWithIds gives its id. An id absent from the
        // layout leaves its slot null, and a view of another class makes its cast below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.flAge = (FrameLayout) bindings[6];
        this.flConstellation = (FrameLayout) bindings[8];
        this.flFlag = (FrameLayout) bindings[18];
        this.flHeight = (FrameLayout) bindings[10];
        this.flHobby = (TagFlowLayout) bindings[23];
        this.flId = (FrameLayout) bindings[3];
        this.flIncome = (FrameLayout) bindings[16];
        this.flInterest = (FrameLayout) bindings[21];
        this.flOccupation = (FrameLayout) bindings[14];
        this.flTag = (TagFlowLayout) bindings[20];
        this.flWeight = (FrameLayout) bindings[12];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[4];
        this.textView16 = (TextView) bindings[1];
        this.tvAge = (TextView) bindings[7];
        this.tvComplete = (TextView) bindings[2];
        this.tvConstellation = (TextView) bindings[9];
        this.tvHeight = (TextView) bindings[11];
        this.tvHobbyEmpty = (TextView) bindings[22];
        this.tvId = (TextView) bindings[5];
        this.tvIncome = (TextView) bindings[17];
        this.tvOccupation = (TextView) bindings[15];
        this.tvTagEmpty = (TextView) bindings[19];
        this.tvWeight = (TextView) bindings[13];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which runs executeBindings later
        // rather than here.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static HolderSpaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderSpaceInfoBinding)DataBindingUtil.<HolderSpaceInfoBinding>inflate(inflater, R.layout.holder_space_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderSpaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_space_info, null, false), bindingComponent);
    }

    @NonNull
    public static HolderSpaceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_space_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceInfoBinding(bindingComponent, view);
    }
}
