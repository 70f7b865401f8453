/*
 * Static launcher plus a layout holding a pager, a tab strip bound to it and a back view that
 * finishes the activity; TabShowAdapter supplies the pages.
 */
package com.yy.leopard.business.show;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.show.adapter.TabShowAdapter;
import com.yy.leopard.databinding.FTabShowBinding;

/**
 * The show hub: the past shows and the running one as two tabs; it opens on the running show.
 */
public class NewShowActivity extends BaseActivity<FTabShowBinding> {

    /**
     * Needs no extras, so any Context can open it.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, NewShowActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.f_tab_show;
    }

    @Override
    public void initViews() {
        mBinding.viewPager.setAdapter(new TabShowAdapter(getSupportFragmentManager()));
        // The strip is bound after the pager has its adapter, so it can read the pages.
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        // Index 1 is the second page; it is set after the adapter so the pager has pages to move
        // to.
        mBinding.viewPager.setCurrentItem(1);
    }

    @Override
    public void initEvents() {
        mBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
