/*
 * Binds the current user's own feed posts into rows. The row at layout position 1 also shows a
 * section header, and when its item has showType 0 it shows an empty-state panel and stops
 * binding. Every other row hides the header and shows the post. For a shown post, the adapter sets
 * the topic text, fills the media grid through the shared helper, writes the creation time, and
 * registers child clicks on the media cells and the ll_space_mine container.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.comutils.ImageUtils;

import java.util.List;

public class MySpaceAdapter extends BaseQuickAdapter<DynamicList, VisibilityTarget> {
    public MySpaceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MySpaceAdapter(int layoutResId, @Nullable List<DynamicList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget holder, DynamicList item) {
        // getLayoutPosition is the RecyclerView position, not the index in getData().
        if (holder.getLayoutPosition() == 1) {
            holder.getView(R.id.tv_space_other_show).setVisibility(View.VISIBLE);
            if (item.getShowType() == 0) {
                holder.getView(R.id.rl_space_other_show).setVisibility(View.GONE);
                holder.getView(R.id.rl_space_other_empty).setVisibility(View.VISIBLE);
                // The early return skips text, media and click setup. The post panel is hidden, so
                // whatever it held before is not seen.
                return;
            } else if (item.getShowType() == 1) {
                holder.getView(R.id.rl_space_other_show).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_space_other_empty).setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the header's space in the layout. The panels are reset
            // here because a holder that showed the empty state at position 1 can be recycled into
            // any other row.
            holder.getView(R.id.tv_space_other_show).setVisibility(View.INVISIBLE);
            holder.getView(R.id.rl_space_other_show).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_space_other_empty).setVisibility(View.GONE);
        }
        SpannableString handleTopicContent = SquareUtils.handleTopicContent(mContext
                , 0, item.getTopicName(), item.getContent());
        if (handleTopicContent != null) {
            holder.setText(R.id.tv_space_other_show_content, handleTopicContent);
        }

        ImageUtils.bindImageGridWide(holder.getView(R.id.include_media), holder.getView(R.id.rl_media_one)
                , holder.getView(R.id.iv_media_one)
                , holder.getView(R.id.iv_media_play), holder.getView(R.id.rl_media_two)
                , holder.getView(R.id.iv_media_two_left)
                , holder.getView(R.id.iv_media_two_right), holder.getView(R.id.rl_media_three)
                , holder.getView(R.id.iv_media_three_first)
                , holder.getView(R.id.iv_media_three_second), holder.getView(R.id.iv_media_three_third)
                , item.getDynamicFileList(), item.getFileType()
                , mContext);
        holder.addOnClickListener(R.id.rl_media_one)
                .addOnClickListener(R.id.iv_media_two_left)

                .addOnClickListener(R.id.iv_media_two_right)
                .addOnClickListener(R.id.iv_media_three_first)
                .addOnClickListener(R.id.iv_media_three_second)
                .addOnClickListener(R.id.iv_media_three_third);

        holder.setText(R.id.iv_space_other_show_time, item.getCreateTimeView());

        // The row container gets its own child click id, separate from the media cells.
        holder.addOnClickListener(R.id.ll_space_mine);
    }
}
