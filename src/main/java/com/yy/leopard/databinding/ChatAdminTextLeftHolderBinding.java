/*
 * Holds typed references to the views of the chat_admin_text_left_holder layout, whose
 * RelativeLayout root contains a FrameLayout, a portrait image, a text view, and a RelativeLayout
 * with two more images. Callers get an instance from inflate or bind, and each path runs the
 * constructor. The constructor fills all six fields from one mapBindings walk and then requests a
 * rebind through invalidateAll. No data is bound, so the rebind cycle only clears the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatAdminTextLeftHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.fl_main, 1);
        viewIds.put(R.id.iv_portrait, 2);
        viewIds.put(R.id.tv_content, 3);
        viewIds.put(R.id.rl_image, 4);
        viewIds.put(R.id.iv_portrait_image, 5);
        viewIds.put(R.id.iv_gift, 6);
    }

    @NonNull
    public final FrameLayout flMain;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivPortraitImage;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set (-1). The constructor's invalidateAll immediately leaves only 0x1.
     */
    private long dirtyFlags = -1;

    public ChatAdminTextLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array of 7 is the root plus six IDs. For example, iv_gift is in slot 6, so
        // bindings[6] is cast to ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.flMain = (FrameLayout) bindings[1];
        this.ivGift = (ImageView) bindings[6];
        this.ivPortrait = (ImageView) bindings[2];
        this.ivPortraitImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root after bind has checked it. The next call, setRootTag,
        // records this binding on that view.
        this.rootLayout.setTag(null);
        this.rlImage = (RelativeLayout) bindings[4];
        this.tvContent = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. The flag set just above keeps
        // hasPendingBindings true until then.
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
        // Accepts every variable ID and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Moves the pending flag into a local and zeroes the field inside the lock, so a
        // concurrent invalidateAll is either seen by this pass or left pending for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatAdminTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatAdminTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is optional. DataBindingUtil inflates the layout, attaches it only if asked,
        // and returns this binding type.
        return android.databinding.DataBindingUtil.<ChatAdminTextLeftHolderBinding>inflate(inflater, com.yy.leopard.R.layout.chat_admin_text_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatAdminTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatAdminTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates a detached view tree, then sends it through bind so the tag is verified before
        // construction.
        return bind(inflater.inflate(com.yy.leopard.R.layout.chat_admin_text_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatAdminTextLeftHolderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatAdminTextLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without chat_admin_text_left_holder's binding tag, including a null tag, makes
        // this throw a RuntimeException that quotes the tag it found.
        if (!"layout/chat_admin_text_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatAdminTextLeftHolderBinding(bindingComponent, view);
    }
}
