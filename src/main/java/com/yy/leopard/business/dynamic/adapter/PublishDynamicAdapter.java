/*
 * Binds a grid of square cells for the images and videos picked for a new post. An "add"
 * placeholder item shows a fixed icon, and other items load their local path through Glide. Only
 * video items get a play badge.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;

import java.util.List;

public class PublishDynamicAdapter extends BaseQuickAdapter<ImageBean, VisibilityTarget> {

    @Override
    protected void convert(VisibilityTarget helper, ImageBean item) {

        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each cell is a quarter of the screen width and square; on a 1080-pixel-wide screen, for
        // example, that gives 270 by 270.
        params.width = UIUtils.getScreenWidth() / 4;
        params.height = params.width;
        helper.itemView.setLayoutParams(params);
        // type -1 is the "add" placeholder, 3 is a video
        if (item.getType() == -1) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_dynamic_publish_add);
            helper.setVisible(R.id.iv_play_tag, false);
        } else {
            // Items other than the placeholder load their picked path through Glide into the icon.
            Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_icon));
            if (item.getType() == 3) {
                helper.setVisible(R.id.iv_play_tag, true);
            } else {
                helper.setVisible(R.id.iv_play_tag, false);
            }
        }
    }

    public PublishDynamicAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_publish_dynamic_list, data);
    }
}
