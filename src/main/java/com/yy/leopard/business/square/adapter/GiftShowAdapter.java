/*
 * Shows received gifts in a single-layout list, each row giving the gift image and its count as
 * text such as "x 5".
 */
package com.yy.leopard.business.square.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.square.bean.GiftInfoBean;

import java.util.List;

/**
 * 礼物展示
 */
public class GiftShowAdapter extends BaseQuickAdapter<GiftInfoBean, VisibilityTarget> {
    /**
     * layoutResId is the row layout and must contain tv_gift_show_count and iv_gift_show_img,
     * which convert looks up.
     */
    public GiftShowAdapter(int layoutResId, @Nullable List<GiftInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, GiftInfoBean item) {
        //设置礼物数量
        helper.setText(R.id.tv_gift_show_count, "x " + item.getGiftCount());
        //礼物图片
        ImageView iv_gift_show_img = helper.getView(R.id.iv_gift_show_img);
        // The same shape drawable is passed for both fallback arguments of the loader.
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext, item.getGiftImg(), iv_gift_show_img, R.drawable.shape_gift_ffffff, R.drawable.shape_gift_ffffff);
    }
}
