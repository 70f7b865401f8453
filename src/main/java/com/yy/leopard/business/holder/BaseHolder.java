/*
 * Base for view holders that build their root view once in the constructor and tag that view with
 * the holder, so the holder can be recovered from the view. Each setData call stores new data and
 * then redraws through refreshView. Subclasses supply initView and refreshView; mPosition is only
 * read by toString here.
 */
package com.yy.leopard.business.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.comutils.LogUtil;

/**
 * <p>
 * holder定义
 */
public abstract class BaseHolder<Data> {
    public final String TAG = getClass().getSimpleName();

    protected View mRootView;
    protected Data mData;
    protected int mPosition;

    /**
     * initView runs from the base constructor, before any subclass field initializers, so it must
     * not rely on subclass fields; a null return fails at setTag.
     */
    public BaseHolder() {
        mRootView = initView();
        mRootView.setTag(this);
    }

    protected abstract View initView();

    public void setData(Data data) {
        this.mData = data;
        refreshView();
    }

    /**
     * 刷新界面
     *
     */
    public abstract void refreshView();

    public void recycle() {
        LogUtil.info(TAG, "recycle: " + this);
    }

    protected static <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), layoutId, null, false);
    }

    public Data getData() {
        return mData;
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "mData=" + mData +
                ", mPosition=" + mPosition +
                '}';
    }
}
