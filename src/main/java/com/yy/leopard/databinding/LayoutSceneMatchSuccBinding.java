/*
 * Exposes seventeen views under a FrameLayout root: four LinearLayouts, six text views, two image
 * views, three buttons, one RecyclerView and one EditText. All of them come from one mapBindings
 * pass keyed by the id table and are stored as final fields. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only manage the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for layout_scene_match_succ.
 */
public class LayoutSceneMatchSuccBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_my_portrait, 3);
        sViewsWithIds.put(R.id.iv_other_portrait, 4);
        sViewsWithIds.put(R.id.tv_countdown, 5);
        sViewsWithIds.put(R.id.layout_nickname_choice, 6);
        sViewsWithIds.put(R.id.layout_nicknames, 7);
        sViewsWithIds.put(R.id.tv_scene_nickname1, 8);
        // The field names drop the scene prefix: tv_scene_nickname1 to 4 land in tvNickname1 to 4
        // at slots 8 to 11.
        sViewsWithIds.put(R.id.tv_scene_nickname2, 9);
        sViewsWithIds.put(R.id.tv_scene_nickname3, 10);
        sViewsWithIds.put(R.id.tv_scene_nickname4, 11);
        // btn_scene_succ_choice_name becomes btnChoiceName, and btn_scene_succ_choice_scene at
        // slot 14 becomes btnChoiceScene; trace a view by its id and slot, not by its field name.
        sViewsWithIds.put(R.id.btn_scene_succ_choice_name, 12);
        sViewsWithIds.put(R.id.rv_scene, 13);
        sViewsWithIds.put(R.id.btn_scene_succ_choice_scene, 14);
        sViewsWithIds.put(R.id.layout_nickname_edit, 15);
        sViewsWithIds.put(R.id.et_nickname, 16);
        sViewsWithIds.put(R.id.btn_scene_nickname_confirm, 17);
    }

    @NonNull
    public final Button btnChoiceName;
    @NonNull
    public final Button btnChoiceScene;
    @NonNull
    public final Button btnNicknameConfirm;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final ImageView ivMyPortrait;
    @NonNull
    public final ImageView ivOtherPortrait;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutNicknameChoice;
    @NonNull
    public final LinearLayout layoutNicknameEdit;
    @NonNull
    public final LinearLayout layoutNicknames;
    @NonNull
    public final RecyclerView rvScene;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvNickname1;
    @NonNull
    public final TextView tvNickname2;
    @NonNull
    public final TextView tvNickname3;
    @NonNull
    public final TextView tvNickname4;
    @NonNull
    public final TextView tvTitle;
    /**
     * The root is a FrameLayout, so the slot-0 cast in the constructor must stay FrameLayout.
     */
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutSceneMatchSuccBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the root plus ids 1 to 17; the last id, btn_scene_nickname_confirm, sits at slot
        // 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.layoutContent = (LinearLayout) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.ivMyPortrait = (ImageView) bindings[3];
        this.ivOtherPortrait = (ImageView) bindings[4];
        this.tvCountdown = (TextView) bindings[5];
        this.layoutNicknameChoice = (LinearLayout) bindings[6];
        this.layoutNicknames = (LinearLayout) bindings[7];
        this.tvNickname1 = (TextView) bindings[8];
        this.tvNickname2 = (TextView) bindings[9];
        this.tvNickname3 = (TextView) bindings[10];
        this.tvNickname4 = (TextView) bindings[11];
        this.btnChoiceName = (Button) bindings[12];
        this.rvScene = (RecyclerView) bindings[13];
        this.btnChoiceScene = (Button) bindings[14];
        this.layoutNicknameEdit = (LinearLayout) bindings[15];
        // Slot 16 is the only EditText; if the view at that id had another type, this cast would
        // throw ClassCastException during construction.
        this.etNickname = (EditText) bindings[16];
        this.btnNicknameConfirm = (Button) bindings[17];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind after every field is assigned.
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
        // Accepts any variable id and stores nothing.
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
