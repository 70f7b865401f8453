package com.yy.leopard.business.gift;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.gift.adapter.GiftContentAdapter;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.databinding.FGiftContentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the gift dialog: the four gifts of page position, four to a row. A tap posts
 * GiftClickEvent (GiftContentAdapter).
 */
public class GiftContentFragment extends BaseFragment<FGiftContentBinding> {
    private static final int PAGE_SIZE = 4;
    private GiftContentAdapter mAdapter;

    public static GiftContentFragment newInstance(int position, ArrayList<GiftBean> gifts) {
        GiftContentFragment fragment = new GiftContentFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelableArrayList("gifts", gifts);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.f_gift_content;
    }

    @Override
    public void initViews() {
        int position = getArguments().getInt("position");
        List<GiftBean> gifts = getArguments().getParcelableArrayList("gifts");
        List<GiftBean> page = new ArrayList<>(gifts.subList(position * PAGE_SIZE, Math.min(gifts.size(), (position + 1) * PAGE_SIZE)));
        mAdapter = new GiftContentAdapter(page);
        mBinding.recycler.setLayoutManager(new GridLayoutManager(mActivity, PAGE_SIZE));
        mBinding.recycler.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
    }

    /**
     * Marks the gift with this id as the chosen one on this page (the others as not chosen).
     */
    public void choose(int giftId) {
        if (mAdapter == null) {
            return;
        }
        for (GiftBean gift : mAdapter.getData()) {
            gift.setChooseTag(gift.getGiftId() == giftId ? 1 : 0);
        }
        mAdapter.notifyDataSetChanged();
    }
}
