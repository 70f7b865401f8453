/*
 * Binds the nickname settings layout to four views: a navigation bar, a save text view, an input
 * field and a clear icon, with no data variables. The id table assigns these slots 1–4 in the
 * array filled by mapBindings, and the constructor casts them into fields. The dirty flag, read
 * and written under the object lock, tells callers whether executeBindings is still due. Instances
 * come from inflate or bind once the root's layout tag matches.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivitySettingNicknameBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        includedLayouts = null;
        // Entries give array slots. For example, et_setting_nickname_content is 3, so
        // nicknameInput reads bindings[3] and clearIcon reads bindings[4].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.navigation_bar_save, 2);
        viewIds.put(R.id.et_setting_nickname_content, 3);
        viewIds.put(R.id.iv_del, 4);
    }
    // views
    @NonNull
    public final EditText nicknameInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView saveText;

    /**
     * Holds slot 0, the root view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ActivitySettingNicknameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 5 fits the root at 0 plus four mapped views at 1–4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.nicknameInput = (EditText) bindings[3];
        this.clearIcon = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag after the layout has been verified.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.saveText = (TextView) bindings[2];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty inside the lock, and the rebind is requested after the lock is
     * released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction onward, since the field starts at -1, until executeBindings
     * sets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is reported as set, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field change, so no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock. No view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation of R.layout.activity_setting_nickname goes through DataBindingUtil, which also
     * picks this binding class.
     */
    @NonNull
    public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingNicknameBinding)DataBindingUtil.<ActivitySettingNicknameBinding>inflate(inflater, R.layout.activity_setting_nickname, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, then passes the view to bind for the tag check.
     */
    @NonNull
    public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting_nickname, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws unless the tag equals the nickname-layout marker. The message shows the actual tag,
     * or null if none is set.
     */
    @NonNull
    public static ActivitySettingNicknameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingNicknameBinding(bindingComponent, view);
    }
}
