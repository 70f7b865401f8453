/*
 * Gives an activity typed access to the views of the activity_boy_complete_info layout, and binds
 * no values into them. The static inflate and bind methods either inflate that layout or check the
 * tag on an existing root, and then build the binding. The constructor has mapBindings collect the
 * views that carry ids into a 15-slot array, using the id table below, and casts each slot into a
 * field. The dirty flags, guarded by this object's lock, link three methods: invalidateAll sets
 * them, hasPendingBindings reads them and executeBindings clears them.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.StepView;

public class ActivityBoyCompleteInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills. Slot 0 is
     * kept for the root, so the 14 ids take slots 1 to 14 and the array needs 15 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view2, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_portrait, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.tv_notify, 5);
        sViewsWithIds.put(R.id.point_progress, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.tv_question, 8);
        sViewsWithIds.put(R.id.view4, 9);
        sViewsWithIds.put(R.id.fl_content, 10);
        sViewsWithIds.put(R.id.tv_preview, 11);
        sViewsWithIds.put(R.id.tv_skip, 12);
        sViewsWithIds.put(R.id.question_cover_view, 13);
        sViewsWithIds.put(R.id.tv_record_time, 14);
    }

    /**
     * Cast from slot 10, which is the view with id fl_content, so the field name does not follow
     * the id. In the same way, stepView is point_progress in slot 6 and viewQuestionMask is
     * question_cover_view in slot 13.
     */
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPortrait;

    /**
     * The root from slot 0. It is private here, so callers reach the root through the base class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final StepView stepView;
    @NonNull
    public final View viewQuestionMask;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView tvNotify;
    @NonNull
    public final TextView tvPreview;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;

    /**
     * Starts with every bit set (-1), so a binding is pending from the start. invalidateAll
     * narrows it to the single bit 1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityBoyCompleteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[10];
        this.ivBack = (ImageView) bindings[2];
        this.ivPortrait = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which bind checked before calling this constructor. The
        // binding is then attached to the root by setRootTag.
        this.rootLayout.setTag(null);
        this.stepView = (StepView) bindings[6];
        this.viewQuestionMask = (View) bindings[13];
        this.textView7 = (TextView) bindings[4];
        this.tvNotify = (TextView) bindings[5];
        this.tvPreview = (TextView) bindings[11];
        this.tvQuestion = (TextView) bindings[8];
        this.tvRecordTime = (TextView) bindings[14];
        this.tvSkip = (TextView) bindings[12];
        this.view2 = (View) bindings[1];
        this.view3 = (View) bindings[7];
        this.view4 = (View) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public static ActivityBoyCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBoyCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_boy_complete_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBoyCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBoyCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBoyCompleteInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_boy_complete_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBoyCompleteInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBoyCompleteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout's _0 variant. Any other view throws. A root
        // that has already been through the constructor also throws, because its plain tag was
        // cleared there.
        if (!"layout/activity_boy_complete_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBoyCompleteInfoBinding(bindingComponent, view);
    }
}
