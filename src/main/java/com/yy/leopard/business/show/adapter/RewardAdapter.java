/*
 * Binds reward entries into a layout chosen by the caller, loading each entry's path into
 * iv_reward_pic with a gift mipmap as placeholder and setting its text on iv_reward_text. The
 * supplied layout must therefore hold iv_reward_pic as an ImageView and a text view with the
 * iv_reward_text id.
 */
package com.yy.leopard.business.show.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.show.response.RewardBean;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardBean, VisibilityTarget> {
    public RewardAdapter(int layoutResId, @Nullable List<RewardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, RewardBean item) {
        ImageView imageView=(ImageView)helper.getView(R.id.iv_reward_pic);
        ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(mContext, item.getPath(), imageView, R.mipmap.icon_gift_show_xiong,
                R.mipmap.icon_gift_show_xiong);
        helper.setText(R.id.iv_reward_text,item.getText());
    }
}
