/*
 * Shows the gifts from GiftNotSendModel's unused-gift list in a three-column grid, with an empty
 * view holding a tip when there are none. initViews builds the grid, the adapter and the empty
 * view. initDataObserver gets the view model and appends each non-empty response to the list the
 * adapter was given. initEvents then starts the request, so it needs giftShowModel to have been
 * assigned by initDataObserver first.
 */
package com.yy.leopard.business.space;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.square.adapter.GiftNotSendAdapter;
import com.yy.leopard.business.square.bean.UnUseGiftBean;
import com.yy.leopard.business.square.model.GiftNotSendModel;
import com.yy.leopard.business.square.response.GiftShowResponse;
import com.yy.leopard.databinding.FragmentGiftNotSendBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftNoSendOutFragment extends BaseFragment<FragmentGiftNotSendBinding> {
    private GiftNotSendModel giftShowModel;
    private List<UnUseGiftBean> giftInfoBeanList;
    private GiftNotSendAdapter giftShowAdapter;

    @Override
    public void initViews() {
        // Created here and handed to the adapter; the observer only ever appends to this same
        // instance, so earlier items are kept.
        giftInfoBeanList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        giftShowAdapter = new GiftNotSendAdapter(R.layout.item_gift_show_notsend, giftInfoBeanList);
        // Inflated with a null parent, so the root's XML layout params are not applied, which is
        // why MATCH_PARENT params are set explicitly next.
        View rootView = getLayoutInflater().inflate(R.layout.layout_rv_empty_gift, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
        giftShowAdapter.setEmptyView(rootView);
        // An empty listener makes the empty view clickable, so taps on it are consumed and do
        // nothing.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        TextView textView = rootView.findViewById(R.id.tv_tips);
        textView.setText("目前没有可以送给Ta的礼物哦~");
        mBinding.recyclerView.setAdapter(giftShowAdapter);
    }

    @Override
    protected void initDataObserver() {
        giftShowModel = ViewModelHelper.getViewModel(this, GiftNotSendModel.class);
        giftShowModel.getGiftShowResponseLiveData().observe(this, new Observer<GiftShowResponse>() {
            @Override
            public void onChanged(@Nullable GiftShowResponse giftShowResponse) {
                // A null or empty list leaves the grid as it was; otherwise items are appended, so
                // two non-empty responses show both sets together.
                if (giftShowResponse.getUnuseGiftList()!=null&&giftShowResponse.getUnuseGiftList().size()>0){
                    giftInfoBeanList.addAll(giftShowResponse.getUnuseGiftList());
                    giftShowAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_gift_not_send;
    }

    @Override
    public void initEvents() {
        // Relies on initDataObserver having run, since that is where giftShowModel is assigned.
        giftShowModel.myGiftList();
    }
}
