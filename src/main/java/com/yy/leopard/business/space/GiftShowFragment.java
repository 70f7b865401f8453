/*
 * Shows the gifts from GiftShowModel's gift-info list in a three-column grid, with an empty view
 * when there are none. initViews builds the grid and adapter, and initDataObserver gets the view
 * model and appends each non-empty response to the adapter's list. initEvents starts the request
 * and relies on initDataObserver having assigned giftShowModel. Unlike the not-sent fragment, this
 * one leaves the empty view's tip text as the layout defines it.
 */
package com.yy.leopard.business.space;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.square.adapter.GiftShowAdapter;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.business.square.model.GiftShowModel;
import com.yy.leopard.business.square.response.GiftShowResponse;
import com.yy.leopard.databinding.FragmentGiftShowBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftShowFragment extends BaseFragment<FragmentGiftShowBinding> {
    private GiftShowModel giftShowModel;
    private List<GiftInfoBean> giftInfoBeanList;
    private GiftShowAdapter giftShowAdapter;

    @Override
    public void initViews() {
        // Handed to the adapter below; the observer appends to this same instance and never clears
        // it.
        giftInfoBeanList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        giftShowAdapter = new GiftShowAdapter(R.layout.item_gift_show, giftInfoBeanList);
        // A null parent means the XML root's layout params are dropped, so MATCH_PARENT params are
        // set by hand to make the empty view fill the list.
        View rootView = getLayoutInflater().inflate(R.layout.layout_rv_empty_gift, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
        giftShowAdapter.setEmptyView(rootView);
        // An empty listener makes the empty view clickable, so taps on it are consumed with no
        // effect.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.recyclerView.setAdapter(giftShowAdapter);
    }

    @Override
    protected void initDataObserver() {
        giftShowModel = ViewModelHelper.getViewModel(this, GiftShowModel.class);
        giftShowModel.getGiftShowResponseLiveData().observe(this, new Observer<GiftShowResponse>() {
            @Override
            public void onChanged(@Nullable GiftShowResponse giftShowResponse) {
                // A null or empty list changes nothing; a non-empty one is added after any items
                // already shown.
                if (giftShowResponse.getGiftInfoList()!=null&&giftShowResponse.getGiftInfoList().size()>0){
                    giftInfoBeanList.addAll(giftShowResponse.getGiftInfoList());
                    giftShowAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_gift_show;
    }

    @Override
    public void initEvents() {
        // Needs giftShowModel from initDataObserver, or this call has no model to use.
        giftShowModel.myGiftList();
    }
}
