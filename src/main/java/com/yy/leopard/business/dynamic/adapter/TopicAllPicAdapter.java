/*
 * Binds each TopicBean into a picture-style topic card. The join count and the name wrapped in '#'
 * fill two text views. A background image is loaded with a placeholder, using the medium path when
 * one is present and the plain pic path otherwise. Taps on the card root are routed to the owner
 * through the adapter's child-click listener.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.TopicBean;

import java.util.List;

public class TopicAllPicAdapter extends BaseQuickAdapter<TopicBean, VisibilityTarget> {
    @Override
    protected void convert(VisibilityTarget helper, TopicBean item) {
        helper.setText(R.id.tv_topic_pic_dynamiccount,item.getJoinNum()+"条动态")
                .setText(R.id.tv_topic_pic_topic,"#"+item.getName()+"#");
        ImageView imageView = helper.getView(R.id.iv_topic_pic_bg);
        // The code falls back to getPicPath() when PicPaths is null, or when its medium path is
        // null or empty. For example, a bean whose PicPaths is present but whose picPathM is ""
        // loads getPicPath().
        if(item.getPicPaths()!=null){
            if(item.getPicPaths().getPicPathM()!=null&&!TextUtils.isEmpty(item.getPicPaths().getPicPathM())){
                ImageLoaderHelper.getInstance()
                        .loadFileTransformedWithPlaceholder(mContext, item.getPicPaths().getPicPathM(), imageView, R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big,8);
            }else {
                ImageLoaderHelper.getInstance()
                        .loadFileTransformedWithPlaceholder(mContext, item.getPicPath(), imageView, R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big,8);
            }
        }else {
            ImageLoaderHelper.getInstance()
                    .loadFileTransformedWithPlaceholder(mContext, item.getPicPath(), imageView, R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big,8);
        }
        // Registering rl_item_pic sends taps anywhere on the card to the item-child click listener
        // set by the adapter's owner.
        helper.addOnClickListener(R.id.rl_item_pic);
    }

    /**
     * The caller supplies the layout id, so any layout with these view ids can be used.
     */
    public TopicAllPicAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }
}
