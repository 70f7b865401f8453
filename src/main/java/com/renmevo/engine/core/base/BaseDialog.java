/*
 * Runs a fixed setup each time the view is created. It strips the title and background from the
 * dialog window, inflates the binding into mBinding, then calls initViews, initEvents and
 * setDialogStyle in that order before returning the binding's root.
 */
package com.renmevo.engine.core.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog showing the data-binding layout of getContentViewId in a window with no title and a
 * clear background; subclasses place the window in setDialogStyle.
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends DialogFragment {

    protected T mBinding;

    public abstract int getContentViewId();

    public abstract void initViews();

    public abstract void initEvents();

    protected abstract void setDialogStyle();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestFeature has to come before content is added to the window, so the title is
        // removed here, before the root is returned and attached.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        // mBinding is set just above, so these hooks may use it; before onCreateView it is null.
        initViews();
        initEvents();
        setDialogStyle();
        return mBinding.getRoot();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
