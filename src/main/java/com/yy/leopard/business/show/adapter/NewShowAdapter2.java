/*
 * Binds a list of ranked posts, in three kinds, into grid tiles: a title banner, a header row
 * holding up to three entries side by side, and single-entry tiles. convert picks the branch from
 * the holder's view type and casts the item to the bean class that type expects, so each item's
 * type and class must match. Each filled entry gets a square tile one third of the screen wide, a
 * background and a head image loaded from the same address, a vote count, a play marker and, in
 * some branches, a rank badge. A counter shared by all binds, advanced once per bound entry, picks
 * the placeholder color. A listener set through setOnDynamicClickListener receives clicks on
 * single-entry tiles.
 */
package com.yy.leopard.business.show.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yy.leopard.bizutils.UIUtils;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.show.response.DynamicHeaderThreeBean;
import com.yy.leopard.business.show.response.DynamicHeaderTitleBean;
import com.yy.leopard.business.show.response.DynamicListBean;
import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

/**
 * Multi-type adapter whose three item kinds are registered in the constructor and drawn in
 * convert; it keeps one mutable counter and one optional click listener across all binds.
 */
public class NewShowAdapter2 extends BaseMultiItemAdapter<MultiItemEntity, VisibilityTarget> {

    /**
     * View type keys: each is passed to addItemType with its layout and matched again in convert's
     * switch, so a value and its layout must stay paired in both places.
     */
    public static final int TYPE_SHOW_TITLE = 1;
    public static final int TYPE_SHOW_THREE = 2;
    public static final int TYPE_SHOW_NORMAL = 3;
    /**
     * Running count of bound entries, never reset by this class; only its value mod 3 is read, to
     * choose the placeholder color, so tiles take the three colors in the order they are bound,
     * not in list order.
     */
    private int index;
    /**
     * Optional receiver for taps on single-entry tiles; null means taps do nothing.
     */
    private OnDynamicClickListener mListener;
    /**
     * Three placeholder and fallback backgrounds chosen by index % 3, for example index 0 gives
     * the first, 4 gives the second.
     */
    private int[] defultColor = {R.drawable.color_f3f3f3, R.drawable.color_eaeaea, R.drawable.color_e1e1e1};

    /**
     * Rank badges for ranks 1, 2 and 3 in that order; convert reads slot rank minus one.
     */
    private int[] mRankList = {R.mipmap.icon_rank_1_newshow, R.mipmap.icon_rank_2_newshow, R.mipmap.icon_rank_3_newshow};


    /**
     * 构造方法
     */
    public NewShowAdapter2(List<MultiItemEntity> data, Activity mActivity) {
        // The Activity argument is not stored or read; only the data list reaches the base class.
        super(data);
        setLoadMoreEndText("没有更多啦");
        // The end-of-list footer takes the same gray as the first placeholder color.
        setLoadMoreEndBackgroundColor(Color.parseColor("#f3f3f3"));
        // Registers each view type with its layout so the base adapter can inflate the right row
        // for convert.
        addItemType(TYPE_SHOW_TITLE, R.layout.item_new_show_title);
        addItemType(TYPE_SHOW_THREE, R.layout.item_new_show_three);
        addItemType(TYPE_SHOW_NORMAL, R.layout.item_new_show_list);
    }

    /**
     * Called per visible row; every branch resizes the row to a square, loads images with a color
     * from defultColor and advances index once for each entry it fills.
     */
    @Override
    protected void convert(final VisibilityTarget viewHolder, MultiItemEntity multiItemEntity) {
        // Switches on the holder's type, not on the item, so the casts below throw
        // ClassCastException if an item reports a type whose layout does not match its class.
        switch (viewHolder.getItemViewType()) {
            case TYPE_SHOW_TITLE:
                DynamicHeaderTitleBean dynamicHeaderTitleBean = (DynamicHeaderTitleBean) multiItemEntity;
                // Type 1 and type 2 choose between two title images; any other value leaves the
                // image view as it was, which on a recycled row is whatever was last drawn there.
                if (dynamicHeaderTitleBean.getTitleType() == 1) {
                    viewHolder.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_top9_title);
                } else if (dynamicHeaderTitleBean.getTitleType() == 2) {
                    viewHolder.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_alljoin_title);
                }

                break;
            case TYPE_SHOW_THREE:
                final DynamicHeaderThreeBean dynamicHeaderThreeBean = (DynamicHeaderThreeBean) multiItemEntity;
                // Branches on how many entries the header holds; only sizes 1, 2 and 3 draw
                // anything, so an empty list or one with more than three entries leaves the row
                // unbound.
                switch (dynamicHeaderThreeBean.getDynamicListBeans().size()) {
                    case 1:
                        final DynamicListBean dynamicListBean = dynamicHeaderThreeBean.getDynamicListBeans().get(0);
                        if (dynamicListBean != null) {
                            // Width and height are both set to a third of the screen, for example
                            // 1080 px gives a 360 by 360 tile; the MATCH_PARENT and WRAP_CONTENT
                            // given here are overwritten at once.
                            RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewLayoutParams.width = UIUtils.getScreenWidth() / 3;
                            viewLayoutParams.height = viewLayoutParams.width;
                            viewHolder.itemView.setLayoutParams(viewLayoutParams);
                            // When a file list exists its first element is read, so a non-null
                            // list must hold at least one file; with no list only the background
                            // gets the flat color.
                            if (dynamicListBean.getDynamicFileList() != null) {
                                // File type 3 takes the element's first-image path, any other type
                                // its file URL; both placeholder and error image use the color
                                // picked by the current index.
                                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                                        dynamicListBean.getFileType() == 3 ? dynamicListBean.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_first_bg), defultColor[index % 3], defultColor[index % 3]);
                                // The same address feeds the small head view, through the loader's
                                // transformed variant.
                                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext,
                                        dynamicListBean.getFileType() == 3 ? dynamicListBean.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_head_first), defultColor[index % 3], defultColor[index % 3]);
                            } else {
                                // No head image is set here, so a recycled row keeps its previous
                                // head image.
                                viewHolder.setImageResource(R.id.iv_first_bg, defultColor[index % 3]);
                            }

                            // The play marker shows only for file type 3, the same test that chose
                            // the first-image path above.
                            viewHolder.setVisible(R.id.iv_play_tag_first, dynamicListBean.getFileType() == 3);
                            // Appending an empty string turns the vote count into text for
                            // setText.
                            viewHolder.setText(R.id.tv_vote_number_three, dynamicListBean.getVoteNum() + "");
                            // Ranks 1 to 3 show the matching badge; any other rank passes resource
                            // 0, which clears the badge view.
                            if (dynamicListBean.getRank() == 1) {
                                viewHolder.setImageResource(R.id.iv_rank_item_show, mRankList[0]);
                            } else if (dynamicListBean.getRank() == 2) {
                                viewHolder.setImageResource(R.id.iv_rank_item_show, mRankList[1]);
                            } else if (dynamicListBean.getRank() == 3) {
                                viewHolder.setImageResource(R.id.iv_rank_item_show, mRankList[2]);
                            } else {
                                viewHolder.setImageResource(R.id.iv_rank_item_show, 0);
                            }
                            // Advanced after drawing, so the next entry bound takes the next color
                            // in the cycle.
                            index++;
                        }
                        break;
                    // Two entries fill the first and second slots; unlike the single-entry case,
                    // no rank badge is set.
                    case 2:
                        final DynamicListBean dynamicListBean0 = dynamicHeaderThreeBean.getDynamicListBeans().get(0);
                        if (dynamicListBean0 != null) {
                            // Each filled entry reapplies the same square size to the shared row
                            // view, so the result does not depend on which entries are null.
                            RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewLayoutParams.width = UIUtils.getScreenWidth() / 3;
                            viewLayoutParams.height = viewLayoutParams.width;
                            viewHolder.itemView.setLayoutParams(viewLayoutParams);
                            if (dynamicListBean0.getDynamicFileList() != null) {
                                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                                        dynamicListBean0.getFileType() == 3 ? dynamicListBean0.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean0.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_first_bg), defultColor[index % 3], defultColor[index % 3]);
                                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext,
                                        dynamicListBean0.getFileType() == 3 ? dynamicListBean0.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean0.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_head_first), defultColor[index % 3], defultColor[index % 3]);
                            } else {
                                viewHolder.setImageResource(R.id.iv_first_bg, defultColor[index % 3]);
                            }

                            viewHolder.setVisible(R.id.iv_play_tag_first, dynamicListBean0.getFileType() == 3);
                            viewHolder.setText(R.id.tv_vote_number_three, dynamicListBean0.getVoteNum() + "");
                            // A null entry skips this increment, so it does not use up a color.
                            index++;
                        }
                        // Second entry writes to the second slot's views; if the first entry was
                        // null, this one still takes the second slot and the first slot keeps its
                        // old content.
                        final DynamicListBean dynamicListBean1 = dynamicHeaderThreeBean.getDynamicListBeans().get(1);
                        if (dynamicListBean1 != null) {
                            RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewLayoutParams.width = UIUtils.getScreenWidth() / 3;
                            viewLayoutParams.height = viewLayoutParams.width;
                            viewHolder.itemView.setLayoutParams(viewLayoutParams);
                            if (dynamicListBean1.getDynamicFileList() != null) {
                                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                                        dynamicListBean1.getFileType() == 3 ? dynamicListBean1.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean1.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_second_bg), defultColor[index % 3], defultColor[index % 3]);
                                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, dynamicListBean1.getFileType() == 3 ? dynamicListBean1.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean1.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_head_second), defultColor[index % 3], defultColor[index % 3]);
                            } else {
                                viewHolder.setImageResource(R.id.iv_second_bg, defultColor[index % 3]);
                            }

                            viewHolder.setVisible(R.id.iv_play_tag_second, dynamicListBean1.getFileType() == 3);
                            viewHolder.setText(R.id.tv_vote_number_three_second, dynamicListBean1.getVoteNum() + "");
                            index++;
                        }
                        break;
                    // Three entries fill first, second and third slots in list order, each with
                    // the next color in the cycle; for example starting at index 5 they get colors
                    // 2, 0 and 1, and index ends at 8.
                    case 3:
                        final DynamicListBean dynamicListBean2 = dynamicHeaderThreeBean.getDynamicListBeans().get(0);
                        if (dynamicListBean2 != null) {
                            RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewLayoutParams.width = UIUtils.getScreenWidth() / 3;
                            viewLayoutParams.height = viewLayoutParams.width;
                            viewHolder.itemView.setLayoutParams(viewLayoutParams);
                            if (dynamicListBean2.getDynamicFileList() != null) {
                                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                                        dynamicListBean2.getFileType() == 3 ? dynamicListBean2.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean2.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_first_bg), defultColor[index % 3], defultColor[index % 3]);
                                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext,
                                        dynamicListBean2.getFileType() == 3 ? dynamicListBean2.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean2.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_head_first), defultColor[index % 3], defultColor[index % 3]);
                            } else {
                                viewHolder.setImageResource(R.id.iv_first_bg, defultColor[index % 3]);
                            }

                            viewHolder.setVisible(R.id.iv_play_tag_first, dynamicListBean2.getFileType() == 3);
                            viewHolder.setText(R.id.tv_vote_number_three, dynamicListBean2.getVoteNum() + "");

                            index++;

                        }
                        final DynamicListBean dynamicListBean3 = dynamicHeaderThreeBean.getDynamicListBeans().get(1);
                        if (dynamicListBean3 != null) {
                            RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewLayoutParams.width = UIUtils.getScreenWidth() / 3;
                            viewLayoutParams.height = viewLayoutParams.width;
                            viewHolder.itemView.setLayoutParams(viewLayoutParams);
                            if (dynamicListBean3.getDynamicFileList() != null) {
                                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                                        dynamicListBean3.getFileType() == 3 ? dynamicListBean3.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean3.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_second_bg), defultColor[index % 3], defultColor[index % 3]);
                                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext,
                                        dynamicListBean3.getFileType() == 3 ? dynamicListBean3.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean3.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_head_second), defultColor[index % 3], defultColor[index % 3]);
                            } else {
                                viewHolder.setImageResource(R.id.iv_second_bg, defultColor[index % 3]);
                            }
                            viewHolder.setVisible(R.id.iv_play_tag_second, dynamicListBean3.getFileType() == 3);
                            viewHolder.setText(R.id.tv_vote_number_three_second, dynamicListBean3.getVoteNum() + "");
                            index++;
                        }

                        // Third entry, the only place the third slot's views are written.
                        final DynamicListBean dynamicListBean4 = dynamicHeaderThreeBean.getDynamicListBeans().get(2);
                        if (dynamicListBean4 != null) {
                            RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewLayoutParams.width = UIUtils.getScreenWidth() / 3;
                            viewLayoutParams.height = viewLayoutParams.width;
                            viewHolder.itemView.setLayoutParams(viewLayoutParams);
                            if (dynamicListBean4.getDynamicFileList() != null) {
                                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                                        dynamicListBean4.getFileType() == 3 ? dynamicListBean4.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean4.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_third_bg), defultColor[index % 3], defultColor[index % 3]);
                                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext,
                                        dynamicListBean4.getFileType() == 3 ? dynamicListBean4.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean4.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_head_third), defultColor[index % 3], defultColor[index % 3]);
                            } else {
                                viewHolder.setImageResource(R.id.iv_third_bg, defultColor[index % 3]);
                            }
                            viewHolder.setVisible(R.id.iv_play_tag_third, dynamicListBean4.getFileType() == 3);
                            viewHolder.setText(R.id.tv_vote_number_three_third, dynamicListBean4.getVoteNum() + "");
                            index++;
                        }
                        break;
                }
                break;
            case TYPE_SHOW_NORMAL:
                // Single-entry tile; the cast passes null through, so the check below covers a
                // null list element.
                final DynamicListBean dynamicListBean = (DynamicListBean) multiItemEntity;

                // A null item draws nothing and leaves index unchanged.
                if (dynamicListBean != null) {
                    RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewLayoutParams.width = UIUtils.getScreenWidth() / 3;
                    viewLayoutParams.height = viewLayoutParams.width;
                    viewHolder.itemView.setLayoutParams(viewLayoutParams);
                    if (dynamicListBean.getDynamicFileList() != null) {
                        // Fills the single tile's background and head views the same way the
                        // header slots are filled above.
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                                dynamicListBean.getFileType() == 3 ? dynamicListBean.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_icon_bg), defultColor[index % 3], defultColor[index % 3]);
                        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, dynamicListBean.getFileType() == 3 ? dynamicListBean.getDynamicFileList().get(0).getFirstImagePath() : dynamicListBean.getDynamicFileList().get(0).getFileUrl(), (ImageView) viewHolder.getView(R.id.iv_head), defultColor[index % 3], defultColor[index % 3]);
                    } else {
                        viewHolder.setImageResource(R.id.iv_icon_bg, defultColor[index % 3]);
                    }

                    viewHolder.setVisible(R.id.iv_play_tag, dynamicListBean.getFileType() == 3);
                    viewHolder.setText(R.id.tv_vote_number, dynamicListBean.getVoteNum() + "");

                    // Same badge rule as the single-entry header: 1 to 3 pick a badge, anything
                    // else clears it with resource 0.
                    if (dynamicListBean.getRank() == 1) {
                        viewHolder.setImageResource(R.id.iv_rank_item_show, mRankList[0]);
                    } else if (dynamicListBean.getRank() == 2) {
                        viewHolder.setImageResource(R.id.iv_rank_item_show, mRankList[1]);
                    } else if (dynamicListBean.getRank() == 3) {
                        viewHolder.setImageResource(R.id.iv_rank_item_show, mRankList[2]);
                    } else {
                        viewHolder.setImageResource(R.id.iv_rank_item_show, 0);

                    }

                    // A new click handler is attached on every bind; it reads mListener when
                    // tapped, so a listener set after binding still receives taps, and the bean
                    // captured here is the one this row showed when bound.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onClick(dynamicListBean);
                            }

                        }
                    });


                    // Advanced only for non-null items, after the listener is attached.
                    index++;
                }

                break;

        }
    }

    /**
     * Callback fired with the bean of the tapped single-entry tile; header entries and titles do
     * not call it.
     */
    public interface OnDynamicClickListener {
        void onClick(DynamicListBean dynamicListBean);
    }

    /**
     * Replaces any earlier listener; passing null turns taps off, since the handler checks for
     * null before calling.
     */
    public void setOnDynamicClickListener(OnDynamicClickListener listener) {
        this.mListener = listener;
    }

}
