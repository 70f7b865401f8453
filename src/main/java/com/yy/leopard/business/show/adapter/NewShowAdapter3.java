/*
 * Binds a sectioned grid of posts, with header rows handled by convertHead and post rows by
 * convert. A header whose text is the Top 9 label also fills a strip of up to three featured posts
 * from its ts list. Each strip slot gets a thumbnail, an avatar, a play tag, a like count and a
 * click that opens SquareDetailsActivity with the post id. Post rows are square cells one third of
 * the screen wide, and their clicks go to the listener set through setOnDynamicClickListener. Both
 * methods share the index counter, which picks the cycling placeholder shade.
 */
package com.yy.leopard.business.show.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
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
import com.yy.leopard.business.square.SquareDetailsActivity;

import java.util.List;

public class NewShowAdapter3 extends SectionQuickAdapter<DynamicSection, VisibilityTarget> {

    /**
     * Read when a click happens rather than at bind time, so a listener set after rows are bound
     * still receives their clicks; while it is null, clicks on post rows do nothing.
     */
    private NewShowAdapter3.OnDynamicClickListener mListener;
    /**
     * Counts the post rows bound so far. convert raises it once per non-null bean and nothing
     * resets it, so it tracks bind calls, not adapter positions. Both methods read it modulo 3,
     * e.g. after 7 bindings 7 % 3 = 1 selects color_eaeaea.
     */
    private int index;
    /**
     * Placeholder drawables picked by index % 3, so successive bindings get different grey shades
     * while images load.
     */
    private int[] defultColor = {R.drawable.color_f3f3f3, R.drawable.color_eaeaea, R.drawable.color_e1e1e1};
    private int[] mRankList = {R.mipmap.icon_rank_1_newshow, R.mipmap.icon_rank_2_newshow, R.mipmap.icon_rank_3_newshow};

    /**
     * Hands two layouts and the section list to the section adapter, and gives the end-of-list
     * footer its own text and a light grey background.
     */
    public NewShowAdapter3(List<DynamicSection> data) {
        super(R.layout.item_new_show_list, R.layout.item_new_show_title, data);
        setLoadMoreEndText("没有更多啦");
        setLoadMoreEndBackgroundColor(Color.parseColor("#f3f3f3"));
    }

    @Override
    protected void convertHead(VisibilityTarget helper, DynamicSection item) {
        // The header text is set first, so any header not matched below keeps it; the three
        // recognised labels clear the text and show an icon instead.
        helper.setText(R.id.tv_title_newshow_item, item.header);
        // Exact, case-sensitive match on the header; a null header matches no branch because
        // equals is called on the literal and returns false for null.
        if ("最新人气".equals(item.header)) {
            helper.setText(R.id.tv_title_newshow_item, "");
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_newpeople_title);
            // Hides the top-three strip, which a recycled header view may still show from an
            // earlier Top 9 binding.
            helper.getView(R.id.rl_show_three).setVisibility(View.GONE);
        } else if ("全部参与".equals(item.header)) {
            helper.setText(R.id.tv_title_newshow_item, "");
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_alljoin_title);
            helper.getView(R.id.rl_show_three).setVisibility(View.GONE);
        } else if ("Top 9".equals(item.header)) {
            helper.setText(R.id.tv_title_newshow_item, "");
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_top9_title);
            // A null or empty ts list goes to the else branch below, which hides the strip.
            if (item.ts != null && item.ts.size() > 0) {
                Log.e("TAG", "item.ts.size()哈哈哈哈哈：" + item.ts.size());
                DynamicListBean beanNewThreeFirst = null;
                DynamicListBean beanNewThreeSecond = null;
                DynamicListBean beanNewThreeThird = null;
                // The strip is made visible before the switch. With more than three entries no
                // case matches, so slot visibility stays as last set and no slot bean or click
                // listener is assigned.
                helper.getView(R.id.rl_show_three).setVisibility(View.VISIBLE);
                // up to three top entries are shown in the header
                switch (item.ts.size()) {
                    // One entry: only the first slot is shown and the other two are hidden.
                    case 1:
                        helper.getView(R.id.rl_show_three_first).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_second).setVisibility(View.GONE);
                        helper.getView(R.id.rl_show_three_third).setVisibility(View.GONE);
                        // A null entry skips all binding for the slot, yet the slot stays visible.
                        beanNewThreeFirst = item.ts.get(0);
                        if (beanNewThreeFirst != null) {
                            // The file list is read at index 0 only when it holds at least one
                            // file.
                            if (beanNewThreeFirst.getDynamicFileList() != null && beanNewThreeFirst.getDynamicFileList().size() > 0) {
                                // For file type 3 the thumbnail comes from the first file's
                                // first-image path, otherwise from its file URL; color_eaeaea is
                                // passed as both placeholders.
                                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,
                                        beanNewThreeFirst.getFileType() == 3 ? beanNewThreeFirst.getDynamicFileList().get(0).getFirstImagePath() :
                                                beanNewThreeFirst.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_first_bg)
                                        , R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);

                                // The avatar is loaded only inside the non-empty file branch, so a
                                // post without files leaves the avatar view as previously bound.
                                if (beanNewThreeFirst.getSimpleUserInfo() != null) {
                                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, beanNewThreeFirst
                                                    .getSimpleUserInfo().getUserIcon(), (ImageView) helper.getView
                                                    (R.id.iv_head_first), defultColor[index%3],
                                            defultColor[index%3]);
                                }
                            } else {
                                // In this one-entry case a post without files gets the cycling
                                // shade as its background, while the other slots and the other
                                // cases use color_eaeaea.
                                helper.setImageResource(R.id.iv_first_bg, defultColor[index%3]);
                            }
                            // The play tag shows only for file type 3, the same test that chose
                            // the thumbnail source above.
                            helper.setVisible(R.id.iv_play_tag_first, beanNewThreeFirst.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three, beanNewThreeFirst.getLikeNum() + "");
                        }
                        break;
                    // Two entries: the first and second slots are bound in the same way and the
                    // third is hidden.
                    case 2:
                        helper.getView(R.id.rl_show_three_first).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_second).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_third).setVisibility(View.GONE);
                        beanNewThreeFirst = item.ts.get(0);
                        if (beanNewThreeFirst != null) {
                            if (beanNewThreeFirst.getDynamicFileList() != null && beanNewThreeFirst.getDynamicFileList().size() > 0) {
                                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,
                                        beanNewThreeFirst.getFileType() == 3 ? beanNewThreeFirst.getDynamicFileList().get(0)
                                                .getFirstImagePath() : beanNewThreeFirst.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper
                                        .getView(R.id.iv_first_bg)
                                        , R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);
                                if (beanNewThreeFirst.getSimpleUserInfo() != null) {
                                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, beanNewThreeFirst
                                                    .getSimpleUserInfo().getUserIcon(),
                                            (ImageView) helper.getView(R.id.iv_head_first),
                                            defultColor[index%3], defultColor[index%3]);
                                }

                            } else {
                                helper.setImageResource(R.id.iv_first_bg, R.drawable.color_eaeaea);
                            }
                            helper.setVisible(R.id.iv_play_tag_first, beanNewThreeFirst.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three, beanNewThreeFirst.getLikeNum() + "");
                        }
                        // get(1) is in range because this case runs only when ts holds exactly two
                        // elements.
                        beanNewThreeSecond = item.ts.get(1);
                        if (beanNewThreeSecond != null) {
                            if (beanNewThreeSecond.getDynamicFileList() != null && beanNewThreeSecond.getDynamicFileList().size() > 0) {
                                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,
                                        beanNewThreeSecond.getFileType() == 3 ? beanNewThreeSecond.getDynamicFileList().get(0)
                                                .getFirstImagePath() : beanNewThreeSecond.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper
                                        .getView(R.id.iv_second_bg)
                                        , R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);

                                if (beanNewThreeSecond.getSimpleUserInfo() != null) {
                                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, beanNewThreeSecond
                                                    .getSimpleUserInfo().getUserIcon(), (ImageView) helper
                                                    .getView(R.id.iv_head_second),
                                            defultColor[index%3], defultColor[index%3]);
                                }

                            } else {
                                helper.setImageResource(R.id.iv_second_bg, R.drawable.color_eaeaea);
                            }
                            helper.setVisible(R.id.iv_play_tag_second, beanNewThreeSecond.getFileType() == 3);
                            // The second slot has its own count view, so each slot's like count is
                            // shown separately.
                            helper.setText(R.id.tv_vote_number_three_second, beanNewThreeSecond.getLikeNum() + "");
                        }
                        break;
                    // Three entries: entry 0 fills the first slot, entry 1 the second and entry 2
                    // the third.
                    case 3:
                        helper.getView(R.id.rl_show_three_first).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_second).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_third).setVisibility(View.VISIBLE);
                        beanNewThreeFirst = item.ts.get(0);
                        if (beanNewThreeFirst != null) {
                            if (beanNewThreeFirst.getDynamicFileList() != null && beanNewThreeFirst.getDynamicFileList().size() > 0) {
                                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,
                                        beanNewThreeFirst.getFileType() == 3 ? beanNewThreeFirst.getDynamicFileList().get(0)
                                                .getFirstImagePath() : beanNewThreeFirst.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper
                                        .getView(R.id.iv_first_bg)
                                        , R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);

                                if (beanNewThreeFirst.getSimpleUserInfo() != null) {
                                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, beanNewThreeFirst.getSimpleUserInfo().getUserIcon(),
                                            (ImageView) helper
                                                    .getView(R.id.iv_head_first),
                                            defultColor[index%3], defultColor[index%3]);
                                }
                            } else {
                                helper.setImageResource(R.id.iv_first_bg, defultColor[index%3]);
                            }
                            helper.setVisible(R.id.iv_play_tag_first, beanNewThreeFirst.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three, beanNewThreeFirst.getLikeNum() + "");
                        }
                        beanNewThreeSecond = item.ts.get(1);
                        if (beanNewThreeSecond != null) {
                            if (beanNewThreeSecond.getDynamicFileList() != null && beanNewThreeSecond.getDynamicFileList().size() > 0) {
                                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,
                                        beanNewThreeSecond.getFileType() == 3 ? beanNewThreeSecond.getDynamicFileList().get(0)
                                                .getFirstImagePath() : beanNewThreeSecond.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper
                                        .getView(R.id.iv_second_bg)
                                        , R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);

                                if (beanNewThreeSecond.getSimpleUserInfo() != null) {
                                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, beanNewThreeSecond
                                                    .getSimpleUserInfo().getUserIcon(), (ImageView) helper
                                                    .getView(R.id.iv_head_second),
                                            defultColor[index%3], defultColor[index%3]);

                                }
                            } else {
                                helper.setImageResource(R.id.iv_second_bg, R.drawable.color_eaeaea);
                            }
                            helper.setVisible(R.id.iv_play_tag_second, beanNewThreeSecond.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three_second, beanNewThreeSecond.getLikeNum() + "");
                        }
                        // get(2) is in range because this case runs only when ts holds exactly
                        // three elements.
                        beanNewThreeThird = item.ts.get(2);
                        if (beanNewThreeThird != null) {
                            if (beanNewThreeThird.getDynamicFileList() != null && beanNewThreeThird.getDynamicFileList().size() > 0) {
                                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,
                                        beanNewThreeThird.getFileType() == 3 ? beanNewThreeThird.getDynamicFileList().get(0)
                                                .getFirstImagePath() : beanNewThreeThird.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper
                                        .getView(R.id.iv_third_bg)
                                        , R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);

                                if (beanNewThreeThird.getSimpleUserInfo() != null) {
                                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, beanNewThreeThird
                                            .getSimpleUserInfo().getUserIcon(), (ImageView) helper
                                            .getView(R.id.iv_head_third),
                                            defultColor[index%3], defultColor[index%3]);
                                }
                            } else {
                                helper.setImageResource(R.id.iv_third_bg, R.drawable.color_eaeaea);
                            }
                            helper.setVisible(R.id.iv_play_tag_third, beanNewThreeThird.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three_third, beanNewThreeThird.getLikeNum() + "");
                        }
                        break;
                }
                // Click listeners are attached after the switch, and only to slots whose entry was
                // non-null. Each bean is copied into a final local so that the anonymous listener
                // can capture it.
                if (beanNewThreeFirst != null) {
                    final DynamicListBean finalBeanFirst = beanNewThreeFirst;
                    helper.getView(R.id.iv_first_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast requires mContext to be an Activity; any other context type
                            // throws ClassCastException when the slot is clicked.
                            SquareDetailsActivity.openActivity((Activity) mContext, finalBeanFirst.getId());
                        }
                    });
                }
                if (beanNewThreeSecond != null) {
                    final DynamicListBean finalBeanSecond = beanNewThreeSecond;
                    helper.getView(R.id.iv_second_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SquareDetailsActivity.openActivity((Activity) mContext, finalBeanSecond.getId());
                        }
                    });
                }
                if (beanNewThreeThird != null) {
                    final DynamicListBean finalBeanThird = beanNewThreeThird;
                    helper.getView(R.id.iv_third_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SquareDetailsActivity.openActivity((Activity) mContext, finalBeanThird.getId());
                        }
                    });
                }
            } else {
                // A Top 9 header with no entries hides the strip entirely.
                helper.getView(R.id.rl_show_three).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(VisibilityTarget helper, DynamicSection it) {
        // it.t holds the post for a non-header row; when it is null nothing is bound and index is
        // not advanced.
        final DynamicListBean bean = it.t;
        if (bean != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The cell is made square at one third of the screen width, replacing the WRAP_CONTENT
            // height, e.g. 1080 px / 3 = 360 px each way; integer division drops any remainder.
            lp.width = ScreenUtil.getScreenWidth() / 3;
            lp.height = lp.width;
            helper.itemView.setLayoutParams(lp);

            // The avatar is reset to the current shade before the conditional load, so a recycled
            // row without files does not keep another post's avatar.
            helper.setImageResource(R.id.iv_head, defultColor[index%3]);
            // As in the header slots, an empty file list is checked for before index 0 is read.
            if (bean.getDynamicFileList() != null && bean.getDynamicFileList().size() > 0) {
                // The thumbnail source follows the same rule as the header slots: first-image path
                // for file type 3, file URL otherwise.
                ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext,
                        bean.getFileType() == 3 ? bean.getDynamicFileList().get(0)
                                .getFirstImagePath() : bean.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper
                                .getView(R.id.iv_icon_bg),
                        R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);
                if (bean.getSimpleUserInfo() != null) {
                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, bean.getSimpleUserInfo
                            ().getUserIcon(), (ImageView) helper.getView(R.id.iv_head), defultColor[index%3],
                            defultColor[index%3]);
                }
            } else {
                helper.setImageResource(R.id.iv_icon_bg, R.drawable.color_eaeaea);
            }
            helper.setVisible(R.id.iv_play_tag, bean.getFileType() == 3);

            helper.setText(R.id.tv_vote_number, bean.getLikeNum() + "");

            // A rank of 0 hides the rank label; any other value, negatives included, is shown as
            // its number.
            if (bean.getRank() != 0) {
                helper.getView(R.id.tv_rank_item_show).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_rank_item_show, bean.getRank() + "");
            } else {
                helper.getView(R.id.tv_rank_item_show).setVisibility(View.GONE);
            }
            // Each bind replaces the row's previous listener, so a click always reports the bean
            // bound last.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(bean);
                    }
                }
            });
            // Raised after every index % 3 read in this call, so this row's placeholders share one
            // shade and the next bound row moves on to the next.
            index++;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops post-row clicks from being forwarded.
     */
    public void setOnDynamicClickListener(NewShowAdapter3.OnDynamicClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for post-row clicks that receives the bound bean; clicks on the header strip do not
     * use it and open the detail screen directly.
     */
    public interface OnDynamicClickListener {
        void onClick(DynamicListBean bean);
    }
}
