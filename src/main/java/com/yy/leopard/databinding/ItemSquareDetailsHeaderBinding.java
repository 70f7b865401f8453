/*
 * Binds the item_square_details_header layout and hands out its fourteen child views as typed
 * fields: the header image, name, time, sex, age and topic views, plus an activity title row and a
 * media block with three images and a play icon. The static inflate and bind methods produce or
 * accept the root view, bind rejects any view whose tag is not this layout's, and the constructor
 * pulls each child from the slot array built by mapBindings. No expressions are bound, so the only
 * shared state is the dirty flag: invalidateAll sets it, executeBindings resets it, and
 * hasPendingBindings reads it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ItemSquareDetailsHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView activityMedia1Image;
    @NonNull
    public final ImageView activityMedia2Image;
    @NonNull
    public final ImageView activityMedia3Image;
    @NonNull
    public final RelativeLayout activityMedia1Layout;
    @NonNull
    public final RelativeLayout activityMediaLayout;
    @NonNull
    public final RelativeLayout activityTitleLayout;
    @NonNull
    public final TextView activityTitleText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView todayTopicText;
    @NonNull
    public final ImageView media1PlayIcon;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Each child id gets a fixed slot from 1 to 14, and the constructor reads the same slot
        // numbers. If a slot changes here, the matching index in the constructor must change with
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_square_details_head, 1);
        sViewsWithIds.put(R.id.tv_square_details_nickname, 2);
        sViewsWithIds.put(R.id.tv_square_details_time, 3);
        sViewsWithIds.put(R.id.iv_square_details_sex, 4);
        sViewsWithIds.put(R.id.tv_square_details_age, 5);
        sViewsWithIds.put(R.id.tv_square_list_today_topic, 6);
        sViewsWithIds.put(R.id.rl_square_details_activitytitle, 7);
        sViewsWithIds.put(R.id.tv_square_details_activitytitle, 8);
        sViewsWithIds.put(R.id.rl_square_details_activity_media, 9);
        sViewsWithIds.put(R.id.rl_square_details_activity_media1, 10);
        sViewsWithIds.put(R.id.iv_square_details_activity_media1, 11);
        sViewsWithIds.put(R.id.iv_square_details_activity_media1_play, 12);
        sViewsWithIds.put(R.id.iv_square_details_activity_media2, 13);
        sViewsWithIds.put(R.id.iv_square_details_activity_media3, 14);
    }

    public ItemSquareDetailsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 15 is the root at slot 0 plus the 14 id slots; it has to be greater than the
        // largest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // The fields are filled in an order that does not follow the slots. Each cast is tied to
        // its slot, for example slot 12 to the play icon and slot 9 to the outer media layout. A
        // view of a different type at a slot fails its cast with a ClassCastException.
        this.activityMedia1Image = (ImageView) bindings[11];
        this.activityMedia2Image = (ImageView) bindings[13];
        this.activityMedia3Image = (ImageView) bindings[14];
        this.activityMedia1Layout = (RelativeLayout) bindings[10];
        this.activityMediaLayout = (RelativeLayout) bindings[9];
        this.activityTitleLayout = (RelativeLayout) bindings[7];
        this.activityTitleText = (TextView) bindings[8];
        this.ageText = (TextView) bindings[5];
        this.headImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.sexIcon = (ImageView) bindings[4];
        this.timeText = (TextView) bindings[3];
        this.todayTopicText = (TextView) bindings[6];
        this.media1PlayIcon = (ImageView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout tag after the lookup, so a later bind on this view throws
        // rather than creating a second binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 from its starting value of -1 and asks the base class to schedule a
        // rebind.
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
        // True from construction until an executeBindings pass has set the flag back to 0; the
        // lock matches the writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value; no variable is held.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to the base class, so nothing is observed and
        // no change is ever handled here.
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
    public static ItemSquareDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root's XML layout params are dropped
        // before bind runs the tag check.
        return bind(inflater.inflate(R.layout.item_square_details_header, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSquareDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves and builds the binding for this layout id; the cast narrows its
        // base-typed result.
        return (ItemSquareDetailsHeaderBinding) DataBindingUtil
                .<ItemSquareDetailsHeaderBinding>inflate(inflater, R.layout.item_square_details_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSquareDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareDetailsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareDetailsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null tag or another layout's tag throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_square_details_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSquareDetailsHeaderBinding(bindingComponent, view);
    }
}
