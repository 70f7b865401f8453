/*
 * Binds each DynamicList post into one list row: a media grid, topic-formatted text, an audit
 * badge, the creation time, and like and comment counters. Taps are not handled here. Child click
 * ids are registered on each media cell, the row container and the like area, so the screen that
 * owns the adapter can react to them. Counts of 1000 or more show as "999+", and counts of zero or
 * less show a fixed label instead of a number.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.comutils.ImageUtils;

import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicList, VisibilityTarget> {
    public DynamicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public DynamicListAdapter(int layoutResId, @Nullable List<DynamicList> data) {
        super(layoutResId, data);
    }

    public DynamicListAdapter(@Nullable List<DynamicList> data) {
        super(data);
    }

    @Override
    protected void convert(VisibilityTarget holder, DynamicList item) {
        // All three grid layouts, the play icon, the item's file list and its file type go to one
        // shared helper call, and this adapter sets no media visibility itself.
        ImageUtils.bindImageGridWide(holder.getView(R.id.include_media), holder.getView(R.id.rl_media_one), holder.getView(R.id.iv_media_one)
                , holder.getView(R.id.iv_media_play), holder.getView(R.id.rl_media_two), holder.getView(R.id.iv_media_two_left)
                , holder.getView(R.id.iv_media_two_right), holder.getView(R.id.rl_media_three), holder.getView(R.id.iv_media_three_first)
                , holder.getView(R.id.iv_media_three_second), holder.getView(R.id.iv_media_three_third), item.getDynamicFileList(), item.getFileType()
                , mContext);
        // The single-image layout registers its container, but the two- and three-image layouts
        // register each image view, so the click id tells which picture was tapped.
        holder.addOnClickListener(R.id.rl_media_one)
                .addOnClickListener(R.id.iv_media_two_left)
                .addOnClickListener(R.id.iv_media_two_right)
                .addOnClickListener(R.id.iv_media_three_first)
                .addOnClickListener(R.id.iv_media_three_second)
                .addOnClickListener(R.id.iv_media_three_third);

        // The text view is hidden when the formatted result is null or empty, so a post without
        // text leaves no blank line in the row.
        SpannableString handleTopicContent = SquareUtils
                .handleTopicContent(mContext, 0, item.getTopicName(), item.getContent());
        if (handleTopicContent != null && !TextUtils.isEmpty(handleTopicContent)) {
            holder.getView(R.id.tv_space_other_show_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_space_other_show_content, handleTopicContent);
        } else {
            holder.getView(R.id.tv_space_other_show_content).setVisibility(View.GONE);
        }
        // Status 0 shows the auditing badge and 1 hides it. Any other value leaves the badge as
        // the recycled view last had it.
        if (item.getAuditStatus() == 0) {
            holder.getView(R.id.iv_mytab_auditing).setVisibility(View.VISIBLE);
        } else if (item.getAuditStatus() == 1) {
            holder.getView(R.id.iv_mytab_auditing).setVisibility(View.GONE);
        }
        holder.setText(R.id.iv_space_other_show_time, item.getCreateTimeView());
        holder.addOnClickListener(R.id.rl_mytab_show);
        //设置点赞数量
        if (item.getLikeStatus() == 0) {
            // Like status 0 loads the not-liked icon and 1 loads the liked one. Other values keep
            // the image already in the view.
            ImageLoaderHelper.getInstance().loadResId(mContext, R.mipmap.iv_square_list_praise_no, (ImageView) holder.getView(R.id.iv_square_list_praise));
        } else if (item.getLikeStatus() == 1) {
            ImageLoaderHelper.getInstance().loadResId(mContext, R.mipmap.iv_square_list_praise_yes, (ImageView) holder.getView(R.id.iv_square_list_praise));
        }
        // For example, 999 shows "999", 1000 shows "999+", and 0 or a negative count shows the
        // fixed label.
        if (item.getLikeNum() > 0) {
            if (item.getLikeNum() < 1000) {
                holder.setText(R.id.tv_square_list_praise, item.getLikeNum() + "");
            } else {
                holder.setText(R.id.tv_square_list_praise, "999+");
            }
        } else {
            holder.setText(R.id.tv_square_list_praise, "点赞");
        }
        //点赞
        holder.addOnClickListener(R.id.rl_square_list_praise);
        // The same capping applies to comments: 12 shows "12", 1500 shows "999+", and 0 shows the
        // label.
        if (item.getCommentsNum() > 0) {

            if (item.getCommentsNum() < 1000) {
                holder.setText(R.id.tv_square_list_comment, item.getCommentsNum() + "");
            } else {
                holder.setText(R.id.tv_square_list_comment, "999+");
            }
        } else {
            holder.setText(R.id.tv_square_list_comment, "评论");
        }
    }
}
