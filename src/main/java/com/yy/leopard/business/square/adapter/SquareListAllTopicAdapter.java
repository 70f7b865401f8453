/*
 * Binds each TopicBean in the horizontal all-topics strip that SquareRecommendAdapter builds for
 * its all-topics row. Beans of type 0 show a #name# title and a cover image, and tapping the image
 * opens topic details. Beans of type 1 show a fixed view-all card that opens the all-topic picture
 * list. Separately, the show-all tail and the end spacer follow each bean's showMoreData flag, and
 * the leading spacer appears only at layout position 0.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.dynamic.TopicListAllPicActivity;
import com.yy.leopard.business.space.bean.TopicBean;

import java.util.List;

/**
 * 全部话题横向列表的适配器
 */
public class SquareListAllTopicAdapter extends BaseQuickAdapter<TopicBean, VisibilityTarget> {

    public SquareListAllTopicAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget holder, TopicBean item) {

        Log.e("TAG", "getItemCount():" + getItemCount() + "getParentPosition(item):" + getParentPosition(item));

        // Bean types other than 0 and 1 skip title, image and click binding, so the recycled view
        // keeps what the previous item set.
        if (item.getBeanType() == 0) {
            holder.setText(R.id.tv_alltopic_title, "#" + item.getName() + "#");
            // The cover comes from the nested picPaths path when picPaths exists and its path is
            // non-empty; otherwise it comes from the bean's own picPath. For example, picPaths
            // present with an empty path still falls back to getPicPath().
            if (item.getPicPaths() != null) {
                if (item.getPicPaths().getPicPath()!=null && !TextUtils.isEmpty(item.getPicPaths().getPicPath()) ) {
                    ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext, item.getPicPaths().getPicPath(), (ImageView) holder.getView(R.id.iv_alltopic_pic), R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big,8);
                } else {
                    ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,item.getPicPath(), (ImageView) holder.getView(R.id.iv_alltopic_pic), R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big,8);
                }
            }else {
                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,item.getPicPath(), (ImageView) holder.getView(R.id.iv_alltopic_pic), R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big,8);
            }

            // The listener is replaced on every bind, so a recycled view always opens the topic of
            // the bean now bound.
            holder.getView(R.id.iv_alltopic_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailsActivity.openActivity(mContext,item.getTopicId(),item.getName(),TopicDetailsActivity.SOURCE_SQUARE_CARD);

                }
            });

        } else if (item.getBeanType() == 1) {

            holder.setText(R.id.tv_alltopic_title, "查看全部");
            ImageLoaderHelper.getInstance().loadResId(mContext, R.mipmap.bg_topic_test, (ImageView) holder.getView(R.id.iv_alltopic_pic));

            holder.getView(R.id.iv_alltopic_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转到全部话题的照片的页面
                    TopicListAllPicActivity.openActivity((Activity) mContext,1);
                }
            });

        }

        // SquareRecommendAdapter sets showMoreData to 1 only on the last bean, so the show-all
        // tail appears once, at the end of the strip. Values other than 0 and 1 leave visibility
        // unchanged.
        if (item.getShowMoreData() == 0) {
            holder.getView(R.id.rl_show_all).setVisibility(View.GONE);
            holder.getView(R.id.view_end).setVisibility(View.GONE);

        } else if (item.getShowMoreData() == 1) {

            holder.getView(R.id.rl_show_all).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_end).setVisibility(View.VISIBLE);


            holder.getView(R.id.rl_show_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicListAllPicActivity.openActivity(mContext,1);
                }
            });

        }

        // Both branches set visibility, so a recycled view that was at position 0 loses its
        // leading spacer.
        if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.view_start).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_start).setVisibility(View.GONE);
        }

    }
}
