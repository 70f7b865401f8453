/*
 * Base activity that sets its layout through data binding, styles the status bar, and then calls
 * the subclass hooks initViews, initDataObserver and initEvents in that order. Because the binding
 * is created first, every hook can already use mBinding.
 */
package com.renmevo.engine.core.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renmevo.baselib.systembar.StatusBarUtil;

public abstract class BaseA<T extends ViewDataBinding> extends AppCompatActivity implements PageContract {

    protected final String TAG = getClass().getSimpleName();

    protected T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView calls DataBindingUtil.setContentView, so the content view is set here. This
        // must happen before the hooks below look up any views.
        mBinding = bindView();

        StatusBarUtil.setFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // setDarkStatusBar returns false when dark status-bar icons could not be applied.
        if (!StatusBarUtil.setDarkStatusBar(this, true)) {
            // 设置失败时，将状态栏改为黑色
            StatusBarUtil.setStatusBarColor(this, Color.BLACK);
        }

        initViews();
        initDataObserver();
        initEvents();
    }


    /**
     * 为控件批量添加点击事件
     */
    protected void addClick(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            // An id with no matching view is skipped without error.
            if (findViewById(id) != null) findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public <T extends ViewDataBinding> T bindView() {
        // The layout comes from getContentViewId, which each subclass must provide.
        return DataBindingUtil.setContentView(this, getContentViewId());
    }


    protected void initDataObserver() {

    }
}
