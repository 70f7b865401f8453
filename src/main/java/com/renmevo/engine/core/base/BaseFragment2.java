/*
 * Base fragment that inflates its layout with data binding inside onCreateView. It then runs
 * initViews, initDataObserver and initEvents before returning the binding root as the fragment's
 * view. onCreateView stores its inflater and container in fields so that bindView can use them. If
 * bindView runs before onCreateView, it falls back to an inflater built from ContextUtil's context
 * and a null container.
 */
package com.renmevo.engine.core.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyup.common.utils.ContextUtil;

public abstract class BaseFragment2<T extends ViewDataBinding> extends Fragment implements PageContract {

    protected FragmentActivity mActivity;

    protected T mBinding;

    private LayoutInflater mInflater;

    private ViewGroup mContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach, so subclass hooks called later from onCreateView can use mActivity.
        mActivity = getActivity();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Both fields must be set before bindView, which reads them.
        mInflater = inflater;
        mContainer = container;
        mBinding = bindView();
        initViews();
        initDataObserver();
        initEvents();

        // The returned root becomes the fragment's view. The fragment manager adds it to the
        // container, because it was not attached during inflation.
        return mBinding.getRoot();

    }


    protected void initDataObserver() {

    }

    /**
     * 为控件批量添加点击事件
     */
    protected void addClick(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            // mBinding is null until onCreateView has run, so earlier calls do nothing. Ids that
            // are not found are skipped.
            if (mBinding != null
                    && mBinding.getRoot().findViewById(id) != null) {
                mBinding.getRoot().findViewById(id).setOnClickListener(listener);
            }
        }
    }

    @Override
    public <T extends ViewDataBinding> T bindView() {
        // The layout is inflated with the fragment's inflater and container, so the Activity theme
        // applies and the root's layout_ attributes produce layout params.
        LayoutInflater inflater = mInflater != null ? mInflater : LayoutInflater.from(ContextUtil.getContext());
        // attachToRoot is false: the container is used only to build layout params.
        return DataBindingUtil.inflate(inflater, getContentViewId(), mContainer, false);
    }


}
