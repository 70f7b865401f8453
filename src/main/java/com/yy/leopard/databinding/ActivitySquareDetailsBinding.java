/*
 * Binds the activity_square_details layout to seventeen typed child views plus its root, with no
 * data variables or expressions. A static inflate or bind call checks the root's layout tag. The
 * constructor then resolves each child by id through sparseViewIds into an 18-slot array, and the
 * dirty-flag methods run a rebind that only resets state. Several field names differ from their
 * ids, so the id-to-slot table, not the field name, tells which view a field holds.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivitySquareDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new android.util.SparseIntArray();

    static {
        sparseViewIds.put(R.id.navigation_bar, 1);
        sparseViewIds.put(R.id.iv_square_details_delete, 2);
        sparseViewIds.put(R.id.rv_square_details, 3);
        sparseViewIds.put(R.id.rl_layer, 4);
        sparseViewIds.put(R.id.rl_square_details_normal, 5);
        sparseViewIds.put(R.id.et_square_details_normal, 6);
        sparseViewIds.put(R.id.tv_cannt_comment, 7);
        sparseViewIds.put(R.id.rl_square_list_comment, 8);
        sparseViewIds.put(R.id.tv_square_list_comment, 9);
        sparseViewIds.put(R.id.rl_square_list_praise, 10);
        sparseViewIds.put(R.id.iv_square_list_praise, 11);
        sparseViewIds.put(R.id.tv_square_list_praise, 12);
        sparseViewIds.put(R.id.rl_square_details_up, 13);
        sparseViewIds.put(R.id.et_square_details_up, 14);
        sparseViewIds.put(R.id.tv_square_textsize, 15);
        sparseViewIds.put(R.id.tv_square_details_send, 16);
        sparseViewIds.put(R.id.iv_square_gotop, 17);
    }

    @NonNull
    public final EditText etNormalComment;
    @NonNull
    public final EditText etUpComment;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivGoTop;
    @NonNull
    public final ImageView ivPraise;
    /**
     * Begins at -1 so the binding counts as pending before invalidateAll; executeBindings returns
     * it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final LinearLayout normalCommentLayout;
    @NonNull
    public final RelativeLayout rlLayer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout upCommentLayout;
    @NonNull
    public final TextView tvCannotComment;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final RelativeLayout praiseLayout;
    @NonNull
    public final TextView tvPraiseCount;
    @NonNull
    public final TextView tvTextSize;

    public ActivitySquareDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, sparseViewIds);
        // R.id.et_square_details_normal maps to 6, so bindings[6] is cast to EditText and stored
        // as etNormalComment; the up-comment box follows the same path through id
        // et_square_details_up and slot 14.
        this.etNormalComment = (EditText) bindings[6];
        this.etUpComment = (EditText) bindings[14];
        this.ivDelete = (ImageView) bindings[2];
        this.ivGoTop = (ImageView) bindings[17];
        this.ivPraise = (ImageView) bindings[11];
        // The cast succeeds only if the view with id navigation_bar is a NavigationBar or a
        // subclass of it.
        this.navigationBar = (NavigationBar) bindings[1];
        this.rlLayer = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag so this root no longer satisfies bind(); a repeated static bind on
        // it throws.
        this.mboundView0.setTag((Object) null);
        // Slot 5, id rl_square_details_normal, is cast to LinearLayout; changing that view's type
        // in the layout means changing this cast.
        this.normalCommentLayout = (LinearLayout) bindings[5];
        this.upCommentLayout = (RelativeLayout) bindings[13];
        this.commentLayout = (RelativeLayout) bindings[8];
        this.praiseLayout = (RelativeLayout) bindings[10];
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvCannotComment = (TextView) bindings[7];
        this.tvSend = (TextView) bindings[16];
        // tv_square_list_comment maps to 9 and becomes tvCommentCount; likewise slot 12 becomes
        // tvPraiseCount.
        this.tvCommentCount = (TextView) bindings[9];
        this.tvPraiseCount = (TextView) bindings[12];
        this.tvTextSize = (TextView) bindings[15];
        setRootTag(root);
        // Schedules the first executeBindings, which only clears the flags since no expressions
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySquareDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_square_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then applies the same tag check as the public
        // bind.
        return bind(inflater.inflate(R.layout.activity_square_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySquareDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag gives false here, so untagged views also reach the exception, whose
        // message then ends in null.
        if ("layout/activity_square_details_0".equals(view.getTag())) {
            return new ActivitySquareDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
