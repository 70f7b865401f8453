/*
 * Exposes a header made of three image views, six text views and one plain View as typed fields
 * under a LinearLayout root. The constructor fetches all ten views in one mapBindings pass using
 * the id table, then registers the binding on the root and requests a first rebind. No data is
 * bound, so the remaining methods only keep the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for holder_space_head.
 */
public class HolderSpaceHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_pic, 1);
        sViewsWithIds.put(R.id.tv_icon_status, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_sex_age, 4);
        sViewsWithIds.put(R.id.tv_local, 5);
        sViewsWithIds.put(R.id.iv_follow, 6);
        sViewsWithIds.put(R.id.iv_date, 7);
        sViewsWithIds.put(R.id.tv_talk_sentence, 8);
        // signature_line is mapped as a plain View, so the constructor casts it to View rather
        // than to a widget type.
        sViewsWithIds.put(R.id.signature_line, 9);
        sViewsWithIds.put(R.id.tv_signature, 10);
    }

    @NonNull
    public final ImageView ivDate;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivHeadPic;
    @NonNull
    public final View signatureLine;
    @NonNull
    public final TextView tvIconStatus;
    @NonNull
    public final TextView tvLocal;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSexAge;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final TextView tvTalkSentence;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderSpaceHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the root's slot 0 plus ids 1 to 10; each cast below reads the slot given to that
        // id in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivHeadPic = (ImageView) bindings[1];
        this.tvIconStatus = (TextView) bindings[2];
        this.tvNickname = (TextView) bindings[3];
        this.tvSexAge = (TextView) bindings[4];
        this.tvLocal = (TextView) bindings[5];
        this.ivFollow = (ImageView) bindings[6];
        this.ivDate = (ImageView) bindings[7];
        this.tvTalkSentence = (TextView) bindings[8];
        // Slot 9 is the one view here with no widget type, so it stays a View.
        this.signatureLine = (View) bindings[9];
        this.tvSignature = (TextView) bindings[10];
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
            // Any nonzero value counts as pending, including the initial -1.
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
