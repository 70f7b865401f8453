/*
 * Shows the gifts a user has received: a count label and a horizontal list of gift icons with
 * their quantities. refreshView reads the count and the list from the header response, shows an
 * empty view when the list is null or empty, and hands the list to the adapter. initView must run
 * first, because it creates the binding and the adapter.
 */
package com.yy.leopard.business.space.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.databinding.HolderSpaceGiftBinding;

public class SpaceGiftHolder extends BaseHolder<MySpaceHeaderResponse> {

    private HolderSpaceGiftBinding mBinding;
    private MyAdapter myAdapter;

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_space_gift);
        myAdapter = new MyAdapter();
        mBinding.giftRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.giftRecyclerView.setAdapter(myAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mBinding.tvReceiveGiftCount.setText(getData().getReceiveGiftCount() + "");
        if (CollectionUtils.isEmpty(getData().getReceiveGiftList())) {
            mBinding.giftEmptyView.setVisibility(View.VISIBLE);
        } else {
            mBinding.giftEmptyView.setVisibility(View.GONE);
        }
        // The list goes to the adapter even when it is empty or null, so old gift rows are
        // replaced.
        myAdapter.setNewData(getData().getReceiveGiftList());
    }

    private class MyAdapter extends BaseQuickAdapter<GiftInfoBean, VisibilityTarget> {

        public MyAdapter() {
            super(R.layout.item_space_gift);
        }

        @Override
        protected void convert(VisibilityTarget helper, GiftInfoBean item) {
            // Shows each quantity with an "x" prefix, for example a count of 3 becomes "x3".
            helper.setText(R.id.tv_gift_count, "x" + item.getGiftCount());
            ImageLoaderHelper.getInstance().loadFile(UIUtils.getContext(), item.getGiftImg(), (ImageView) helper.getView(R.id.iv_gift_icon));


        }
    }
}
