/*
 * Binds a sectioned grid of posts as title rows plus square cells one third of the screen wide.
 * Headers only choose an icon, and cells show vote counts and rank badges rather than avatars.
 * convert uses the index counter to cycle placeholder shades, and post clicks go to the listener
 * set through setOnDynamicClickListener.
 */
package com.yy.leopard.business.show.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yy.util.ui.ScreenUtil;
import com.renmevo.engine.core.adapter.SectionQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.show.response.DynamicListBean;
import com.yy.leopard.business.show.response.DynamicSection;

import java.util.List;

public class NewShowAdapter4 extends SectionQuickAdapter<DynamicSection, VisibilityTarget> {

    private NewShowAdapter4.OnDynamicClickListener mListener;
    /**
     * Raised once per bound non-null post and never reset; index % 3 picks the shade, e.g. 5 % 3 =
     * 2 gives color_e1e1e1.
     */
    private int index;
    private int[] defultColor = {R.drawable.color_f3f3f3, R.drawable.color_eaeaea, R.drawable.color_e1e1e1};
    /**
     * Rank badges, where rank r uses element r - 1.
     */
    private int[] mRankList = {R.mipmap.icon_rank_1_newshow, R.mipmap.icon_rank_2_newshow, R.mipmap.icon_rank_3_newshow};

    public NewShowAdapter4(List<DynamicSection> data) {
        super(R.layout.item_new_show_list, R.layout.item_new_show_title, data);
        setLoadMoreEndText("没有更多啦");
        setLoadMoreEndBackgroundColor(Color.parseColor("#f3f3f3"));
    }

    @Override
    protected void convertHead(VisibilityTarget helper, DynamicSection item) {
        // The header text is always kept and only the icon changes; any header other than the
        // first two, null included, gets the Top 9 icon.
        helper.setText(R.id.tv_title_newshow_item, item.header);
        if ("最新人气".equals(item.header)) {
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_newpeople_title);
        } else if ("全部参与".equals(item.header)) {
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_alljoin_title);
        } else {
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_top9_title);
        }
    }

    @Override
    protected void convert(VisibilityTarget helper, DynamicSection it) {
        final DynamicListBean bean = it.t;
        if (bean != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.width = ScreenUtil.getScreenWidth() / 3;
            lp.height = lp.width;
            helper.itemView.setLayoutParams(lp);

            // Both null and empty are checked before index 0 is read.
            if (bean.getDynamicFileList() != null && !bean.getDynamicFileList().isEmpty()) {
                // The plain loader is used here with the cycling shade as placeholder; file type 3
                // uses the first-image path, other types the file URL.
                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                        bean.getFileType() == 3 ? bean.getDynamicFileList().get(0)
                                .getFirstImagePath() : bean.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper
                                .getView(R.id.iv_icon_bg),
                        defultColor[index%3], defultColor[index%3]);
            } else {
                helper.setImageResource(R.id.iv_icon_bg, defultColor[index%3]);
            }
            helper.setVisible(R.id.iv_play_tag, bean.getFileType() == 3);

            // Cells here show the vote count rather than the like count.
            helper.setText(R.id.tv_vote_number, bean.getVoteNum() + "");

            if (bean.getRank() == 1) {
                helper.setImageResource(R.id.iv_rank_item_show, mRankList[0]);
            } else if (bean.getRank() == 2) {
                helper.setImageResource(R.id.iv_rank_item_show, mRankList[1]);
            } else if (bean.getRank() == 3) {
                helper.setImageResource(R.id.iv_rank_item_show, mRankList[2]);
            } else {
                // Ranks outside 1 to 3, including 0, pass resource 0 in place of a badge.
                helper.setImageResource(R.id.iv_rank_item_show, 0);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(bean);
                    }
                }
            });
            // Advanced only after a non-null post is bound, so null posts do not shift the shade
            // cycle.
            index++;
        }
    }

    public void setOnDynamicClickListener(NewShowAdapter4.OnDynamicClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnDynamicClickListener {
        void onClick(DynamicListBean bean);
    }
}
