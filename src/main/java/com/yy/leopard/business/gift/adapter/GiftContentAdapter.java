/*
 * Binds each gift into a fixed-size grid cell, one quarter of the screen width minus 40dp and
 * 100dp tall, showing icon, price, name and remaining count. The chosen state comes from the
 * gift's chooseTag. A tap only posts a GiftClickEvent carrying the bound gift on the default
 * EventBus, so any change of selection is made by whoever subscribes.
 */
package com.yy.leopard.business.gift.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.event.GiftClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GiftContentAdapter extends BaseQuickAdapter<GiftBean, VisibilityTarget> {
    public GiftContentAdapter(@Nullable List<GiftBean> data) {
        super(R.layout.item_gift_content, data);
    }

    @Override
    protected void convert(VisibilityTarget holder, GiftBean item) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 四列平分去掉40dp后的屏幕宽度
        params.width = (UIUtils.getScreenWidth() - UIUtils.dip2px(40)) / 4;
        params.height = UIUtils.dip2px(100);
        params.gravity = Gravity.CENTER;
        holder.itemView.setLayoutParams(params);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_gift_icon);
        ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext, item.getGiftImg(), ivImage,0,0,8);
        // The remaining-count label is hidden for zero or negative counts, although its text is
        // still set below.
        holder.setVisible(R.id.tv_gift_count, item.getGiftCount() > 0);
        holder.setText(R.id.tv_diamonds_number, item.getPrice()+"宝石")
            .setText(R.id.tv_gift_name, item.getGiftName())
            .setText(R.id.tv_gift_count, "剩余" + item.getGiftCount() + "个");
        // Only chooseTag == 1 counts as chosen; that value both shows the check mark and drives
        // the root's selected drawable state.
        holder.setVisible(R.id.iv_gift_choose, item.getChooseTag() == 1);
        holder.getView(R.id.ll_root).setSelected(item.getChooseTag() == 1);

        // A new listener is set on every bind, so the event carries the item currently bound to
        // this recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GiftClickEvent(item));
            }
        });
    }
}
