package com.renmevo.engine.core.base;

import android.databinding.ViewDataBinding;

/**
 * The steps of a page: bind the layout of getContentViewId, then set up the views, then the
 * events.
 */
public interface PageContract {

    int getContentViewId();

    <T extends ViewDataBinding> T bindView();

    void initViews();

    void initEvents();
}
