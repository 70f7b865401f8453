/*
 * Wraps the views of the activity_chat layout in typed fields and binds no values into them. A
 * binding is made in one of two ways: by inflating the layout through one of the static inflate
 * methods, or by handing an already inflated root to bind, which checks the root's tag first. The
 * constructor lets mapBindings fill a 9-slot array from the id table and casts each slot into a
 * field. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word under
 * this object's lock.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.input.ChatInputView;
import com.yy.leopard.widget.NavigationBar;

public class ActivityChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the bindings array. Eight ids fill slots 1 to 8, and slot 0 is the
     * root, which makes 9 slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.iv_go_space, 2);
        sViewsWithIds.put(R.id.input_view, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.send_gift, 5);
        sViewsWithIds.put(R.id.fl_animage_poker, 6);
        sViewsWithIds.put(R.id.tv_animage_poker, 7);
        sViewsWithIds.put(R.id.layout_poker_info, 8);
    }

    @NonNull
    public final FrameLayout flAnimagePoker;
    /**
     * Taken from slot 3, the input_view id, so it must be a ChatInputView in the layout or the
     * cast in the constructor fails.
     */
    @NonNull
    public final ChatInputView inputView;
    @NonNull
    public final ImageView ivGoSpace;
    @NonNull
    public final LinearLayout layoutPokerInfo;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Public here, so callers can reach the RelativeLayout root directly.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView sendGift;
    @NonNull
    public final TextView tvAnimagePoker;

    /**
     * Starts as -1 so that a first binding pass is always pending. After invalidateAll it is 1,
     * and after executeBindings it is 0.
     */
    private long dirtyFlags = -1L;

    public ActivityChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields to the base class, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flAnimagePoker = (FrameLayout) bindings[6];
        this.inputView = (ChatInputView) bindings[3];
        this.ivGoSpace = (ImageView) bindings[2];
        this.layoutPokerInfo = (LinearLayout) bindings[8];
        this.navigationBar = (NavigationBar) bindings[1];
        this.recycler = (RecyclerView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the plain tag that the tag check in bind relied on. setRootTag then links the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.sendGift = (ImageView) bindings[5];
        this.tvAnimagePoker = (TextView) bindings[7];
        setRootTag(root);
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
        // Reads the flags inside the same lock used by the writers, so the answer is consistent
        // with the latest invalidateAll or executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is accepted and its value is ignored.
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
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attach false, so bind receives a detached root to check.
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class for R.layout.activity_chat, and the cast
        // narrows its result to this class.
        return (ActivityChatBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the first variant of activity_chat is accepted. Anything else,
        // including a null tag, raises a RuntimeException that names the tag it found.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
}
