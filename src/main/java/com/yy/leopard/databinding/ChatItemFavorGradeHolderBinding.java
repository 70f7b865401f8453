/*
 * Binds the views of the chat_item_favor_grade_holder layout to typed public fields, so callers
 * reach its 17 child views without repeated lookups. A static map from view id to slot index
 * drives one tree walk in the constructor, which fills an 18-slot array whose slot 0 is the root
 * LinearLayout. The inflate and bind overloads are the entry points: the two that pass no parent
 * go through bind, which checks the root tag before constructing, and the others go through
 * DataBindingUtil.inflate. The layout declares no variables or expressions, so the dirty-flag
 * methods only record whether a rebind is pending and executeBindings writes no view property.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatItemFavorGradeHolderBinding extends ViewDataBinding {
    /**
     * Left null because the layout includes no other layouts, and mapBindings receives it as null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Gives each child view id its slot in the array that mapBindings returns; it is filled once,
     * in the static block at the end.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final FrameLayout firstContentBg;
    @NonNull
    public final ImageView ivDynamicPic;
    @NonNull
    public final ImageView ivPortraitFirst;
    @NonNull
    public final ImageView ivPortraitSecond;
    @NonNull
    public final ImageView ivScoreStar;
    @NonNull
    public final ImageView ivVidioIcon;
    @NonNull
    public final LinearLayout layoutDynamicDetail;
    @NonNull
    public final LinearLayout layoutSource;
    /**
     * Slot 0 of the mapped array, which holds the root view itself; it is private, and no public
     * field exposes it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvScoreContent;
    @NonNull
    public final TextView tvScoreTitle;
    @NonNull
    public final TextView tvSourceAttention;
    @NonNull
    public final TextView tvSourceOperate;
    @NonNull
    public final TextView tvTopic;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDivider2;
    /**
     * Starts at -1 (every bit set), so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1; executeBindings sets it to 0, and every access holds this
     * instance's lock.
     */
    private long mDirtyFlags = -1L;

    public ChatItemFavorGradeHolderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns 18 slots: slot 0 for the tagged root, and 1 to 17 by the
        // ids in viewIdMap. For example, R.id.bg_layout lands in slot 13 and is read into bgLayout
        // below. The count must exceed the largest mapped index by one, or that slot would be out
        // of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
        this.bgLayout = (LinearLayout) bindings[13];
        this.firstContentBg = (FrameLayout) bindings[2];
        this.ivDynamicPic = (ImageView) bindings[9];
        this.ivPortraitFirst = (ImageView) bindings[1];
        this.ivPortraitSecond = (ImageView) bindings[12];
        this.ivScoreStar = (ImageView) bindings[17];
        this.ivVidioIcon = (ImageView) bindings[10];
        this.layoutDynamicDetail = (LinearLayout) bindings[8];
        this.layoutSource = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once mapping is done, which frees the view
        // tag.
        this.rootLayout.setTag(null);
        this.tvComment = (TextView) bindings[6];
        this.tvScoreContent = (TextView) bindings[16];
        this.tvScoreTitle = (TextView) bindings[14];
        this.tvSourceAttention = (TextView) bindings[3];
        this.tvSourceOperate = (TextView) bindings[5];
        this.tvTopic = (TextView) bindings[11];
        this.viewDivider = (View) bindings[7];
        this.viewDivider2 = (View) bindings[15];
        // Records this binding on the root view, so DataBindingUtil can hand it back for that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing to bind, the rebind only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings: the flag is 0x1 after
            // invalidateAll and 0 afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value; the class has no variable fields
        // to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; no view is written afterwards, so the
        // only effect is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params apply; bind
        // then checks the root tag.
        return bind(inflater.inflate(R.layout.chat_item_favor_grade_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and may attach it to root; the cast relies on this
        // layout resolving to this class.
        return (ChatItemFavorGradeHolderBinding)DataBindingUtil.inflate(inflater, R.layout.chat_item_favor_grade_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatItemFavorGradeHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemFavorGradeHolderBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/chat_item_favor_grade_holder_0. Any other tag, or
        // null (for example, a view inflated from another layout), throws an exception that shows
        // the tag found.
        if (!"layout/chat_item_favor_grade_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemFavorGradeHolderBinding(bindingComponent, view);
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Indices 1 to 17 must match the reads in the constructor; changing only one side would
        // cast the wrong view.
        viewIdMap.put(R.id.iv_portrait_first, 1);
        viewIdMap.put(R.id.first_content_bg, 2);
        viewIdMap.put(R.id.tv_sourceAttention, 3);
        viewIdMap.put(R.id.layout_source, 4);
        viewIdMap.put(R.id.tv_sourceOperate, 5);
        viewIdMap.put(R.id.tv_comment, 6);
        viewIdMap.put(R.id.view_divider, 7);
        viewIdMap.put(R.id.layout_dynamic_detail, 8);
        viewIdMap.put(R.id.iv_dynamic_pic, 9);
        viewIdMap.put(R.id.iv_vidio_icon, 10);
        viewIdMap.put(R.id.tv_topic, 11);
        viewIdMap.put(R.id.iv_portrait_second, 12);
        viewIdMap.put(R.id.bg_layout, 13);
        viewIdMap.put(R.id.tv_score_title, 14);
        viewIdMap.put(R.id.view_divider2, 15);
        viewIdMap.put(R.id.tv_score_content, 16);
        viewIdMap.put(R.id.iv_score_star, 17);
    }
}
