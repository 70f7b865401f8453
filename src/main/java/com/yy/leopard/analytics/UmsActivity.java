package com.yy.leopard.analytics;

import android.databinding.ViewDataBinding;

import com.renmevo.engine.core.base.BaseA;

/**
 * BaseA (the binding of getContentViewId and the init hooks) plus the page reports to UmsAgent: a
 * page counts as shown from onResume to onPause.
 */
public abstract class UmsActivity<T extends ViewDataBinding> extends BaseA<T> {

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPause(this);
    }
}
