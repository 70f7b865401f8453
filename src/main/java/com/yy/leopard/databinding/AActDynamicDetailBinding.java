/*
 * Wraps the views of the a_act_dynamic_detail layout so that code can reach them as typed fields
 * instead of looking each one up by id. The static inflate methods build the layout, and bind
 * checks the root's tag before the constructor runs. The constructor collects every view in one
 * pass and then marks the binding dirty. No variables or observable fields are bound, so the
 * rebind cycle only sets and clears the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class AActDynamicDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Bit set of pending changes, read and written only inside synchronized blocks. A non-zero
     * value means a rebind is still due.
     */
    private long dirtyFlags;
    @NonNull
    public final EditText etContentDynamicDetail;
    @NonNull
    public final EditText etContentDynamicDetailHide;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSquareGotop;
    @NonNull
    public final LinearLayout llCanComment;
    @NonNull
    public final LinearLayout llCanCommentHide;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final RelativeLayout rlLayer;
    @NonNull
    public final RecyclerView rvDynamicDetail;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @NonNull
    public final TextView tvCanntComment;
    @NonNull
    public final TextView tvSendDynamic;
    @NonNull
    public final TextView tvSendDynamicHide;
    @NonNull
    public final TextView tvSquareTextsize;

    static {
        viewIndexById.put(R.id.srl_refresh, 1);
        viewIndexById.put(R.id.rv_dynamic_detail, 2);
        viewIndexById.put(R.id.rl_layer, 3);
        viewIndexById.put(R.id.ll_can_comment, 4);
        viewIndexById.put(R.id.et_content_dynamic_detail, 5);
        viewIndexById.put(R.id.tv_square_textsize, 6);
        viewIndexById.put(R.id.tv_send_dynamic, 7);
        viewIndexById.put(R.id.ll_can_comment_hide, 8);
        viewIndexById.put(R.id.et_content_dynamic_detail_hide, 9);
        viewIndexById.put(R.id.tv_send_dynamic_hide, 10);
        viewIndexById.put(R.id.tv_cannt_comment, 11);
        viewIndexById.put(R.id.iv_back, 12);
        viewIndexById.put(R.id.iv_square_gotop, 13);
    }

    public AActDynamicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 14 is the slot count: the root at slot 0 plus the 13 ids registered in the static block.
        // Adding a mapped view means raising this count too, or its index would fall outside the
        // array.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexById);
        this.etContentDynamicDetail = (EditText) bindings[5];
        this.etContentDynamicDetailHide = (EditText) bindings[9];
        this.ivBack = (ImageView) bindings[12];
        this.ivSquareGotop = (ImageView) bindings[13];
        this.llCanComment = (LinearLayout) bindings[4];
        this.llCanCommentHide = (LinearLayout) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that bind matched on, now that the root has been recognised.
        this.rootLayout.setTag(null);
        this.rlLayer = (RelativeLayout) bindings[3];
        this.rvDynamicDetail = (RecyclerView) bindings[2];
        this.srlRefresh = (SwipeRefreshLayout) bindings[1];
        this.tvCanntComment = (TextView) bindings[11];
        this.tvSendDynamic = (TextView) bindings[7];
        this.tvSendDynamicHide = (TextView) bindings[10];
        this.tvSquareTextsize = (TextView) bindings[6];
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty flags under the lock. There are no expressions to apply, so after
     * this call hasPendingBindings returns false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the result is attached to the given parent when
        // attachToRoot is true.
        return (AActDynamicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.a_act_dynamic_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.a_act_dynamic_detail, null, false), bindingComponent);
    }

    @NonNull
    public static AActDynamicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AActDynamicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted. Any other view,
        // including one with no tag, ends in a RuntimeException that names the tag it found.
        if ("layout/a_act_dynamic_detail_0".equals(view.getTag())) {
            return new AActDynamicDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
