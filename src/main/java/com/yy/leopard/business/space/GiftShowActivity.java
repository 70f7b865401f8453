/*
 * Hosts a tabbed pager whose pages come from GiftListTabAdapter and opens it on a page chosen by
 * the caller. Both openActivity overloads write the static noticeSouce before starting the
 * activity, and initViews reads it to pick the starting page. The title bar's left button finishes
 * the activity.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.adapter.GiftListTabAdapter;
import com.yy.leopard.databinding.ActivityGiftShowBinding;

public class GiftShowActivity extends BaseActivity<ActivityGiftShowBinding> implements View.OnClickListener{

    private GiftListTabAdapter mAdapter;
    public static void openActivity(Activity context){
        Intent intent = new Intent(context,GiftShowActivity.class);
        // With the one-argument form, initViews always selects page 1.
        GiftShowActivity.noticeSouce = 0;
        context.startActivity(intent);
    }
    /**
     * Static, so it keeps the last value passed until another call overwrites it. The one-argument
     * openActivity resets it to 0, which is also its starting value.
     */
    private static int noticeSouce;
    public static void openActivity(Activity context,int noticeSouce){
        Intent intent = new Intent(context,GiftShowActivity.class);
        GiftShowActivity.noticeSouce = noticeSouce;
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        mAdapter = new GiftListTabAdapter(getSupportFragmentManager());
        mBinding.vpPager.setAdapter(mAdapter);
        // The tabs are bound only after the pager has its adapter, so they are built from a pager
        // that already has pages.
        mBinding.slidingTabs.setViewPager(mBinding.vpPager);
        // Mapping: 0 opens page 1 and 1 opens page 0; any other value leaves the pager on its
        // default item.
        if(noticeSouce==0){
            mBinding.vpPager.setCurrentItem(1);
        }else if (noticeSouce==1){
            mBinding.vpPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initDataObserver() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_show;
    }

    @Override
    public void initEvents() {
        // Clicks on navi_left_btn are routed to onClick below, which closes the screen.
        addClick(this, R.id.navi_left_btn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.navi_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

}
