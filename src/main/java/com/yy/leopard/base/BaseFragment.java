package com.yy.leopard.base;

import android.databinding.ViewDataBinding;

import com.renmevo.engine.core.base.BaseFragment2;

/**
 * Base of the app's data-binding fragments: the engine's BaseFragment2 (mBinding, mActivity, the
 * getContentViewId/initViews/initDataObserver/initEvents hooks run in onCreateView, addClick).
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends BaseFragment2<T> {
}
