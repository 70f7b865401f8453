/*
 * Shows unsent gifts in a single-layout list, each row giving the gift image and its unused count
 * as text such as "x 3".
 */
package com.yy.leopard.business.square.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.square.bean.UnUseGiftBean;

import java.util.List;

/**
 * 未赠送礼物列表
 */
public class GiftNotSendAdapter extends BaseQuickAdapter<UnUseGiftBean, VisibilityTarget> {
    /**
     * layoutResId is the row layout and must contain tv_gift_show_count and iv_gift_show_img,
     * which convert looks up.
     */
    public GiftNotSendAdapter(int layoutResId, @Nullable List<UnUseGiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, UnUseGiftBean item) {
        //设置礼物数量
        helper.setText(R.id.tv_gift_show_count, "x " + item.getUnuseCount());
        //礼物图片
        ImageView iv_gift_show_img = helper.getView(R.id.iv_gift_show_img);
        // The same shape drawable is passed for both fallback arguments of the loader.
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext, item.getGiftImg(), iv_gift_show_img, R.drawable.shape_gift_ffffff, R.drawable.shape_gift_ffffff);
    }
}
