/*
 * Binds a post feed for a RecyclerView. It registers the same four view types and layouts, but
 * convert fills in only post rows, so rows of the other types are inflated with no data or click
 * ids. Each post row reads its fields from the DynamicList item's DynamicInfoView and
 * SimpleUserInfo, registers child click ids for the host's click handler, and sends an exposure
 * analytics event on every bind. The constructor's context is used for image loading and is cast
 * to Activity when a post has replies.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.comutils.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareRecommendNewAdapter extends BaseMultiItemAdapter<MultiItemEntity,VisibilityTarget> {
    /**
     * Used for images and reply links; it must be an Activity when a post has replies, since
     * convert casts it.
     */
    private Context context;
    private VoteAnimationListener voteAnimationListener;
    private NormalDynamicShowListener normalDynamicShowListener;

    /**
     * Keys for the type-to-layout map set up in the constructor and checked in convert.
     */
    public static final int TYPE_LIST_COMMON = 1;
    public static final int TYPE_LIST_LIKE = 2;
    public static final int TYPE_LIST_LIAO = 4;
    public static final int TYPE_LIST_ALLTOPIC = 6;

    public void setVoteAnimationListener(VoteAnimationListener voteAnimationListener) {
        this.voteAnimationListener = voteAnimationListener;
    }

    public VoteAnimationListener getVoteAnimationListener() {
        return voteAnimationListener;
    }

    public void setNormalDynamicShowListener(NormalDynamicShowListener normalDynamicShowListener) {
        this.normalDynamicShowListener = normalDynamicShowListener;
    }

    public NormalDynamicShowListener getNormalDynamicShowListener() {
        return normalDynamicShowListener;
    }

    /**
     * Pairs each type with its layout before binding; the base adapter inflates the layout
     * matching the item's type.
     */
    public SquareRecommendNewAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_LIST_COMMON, R.layout.item_square_list_new);
        addItemType(TYPE_LIST_LIKE, R.layout.item_square_list_like);
        addItemType(TYPE_LIST_LIAO, R.layout.item_square_list_liao);
        addItemType(TYPE_LIST_ALLTOPIC, R.layout.item_square_alltopic);
        this.context = context;
    }

    @Override
    protected void convert(VisibilityTarget helper, MultiItemEntity item) {
        // Only TYPE_LIST_COMMON has a case, and its item must be a DynamicList or the cast throws.
        switch (helper.getItemViewType()) {
            case TYPE_LIST_COMMON:

                final DynamicList dynamicData = (DynamicList) item;
                helper.setText(R.id.tv_square_list_age, dynamicData.getDynamicInfoView().getSimpleUserInfo().getAge() + "岁");
                //点击进入详情
                helper.addOnClickListener(R.id.ll_square_list);
                //头像
                ImageView headImage = helper.getView(R.id.iv_square_list_head);
                if (dynamicData.getDynamicInfoView() == null) {
                    Log.e("TAG", "dynamicData.getDynamicInfoView()==null");
                }
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo() == null) {
                    Log.e("TAG", "dynamicData.getDynamicInfoView().getSimpleUserInfo()==null");
                }
                ImageUtils.loadImage(dynamicData.getDynamicInfoView()
                                .getSimpleUserInfo().getSex(),
                        dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), context, headImage, R.mipmap.icon_man_default, R.mipmap.icon_woman_default);
                //头像
                helper.addOnClickListener(R.id.iv_square_list_head);
                //昵称1
                helper.setText(R.id.tv_square_list_nickname, dynamicData.getDynamicInfoView().getSimpleUserInfo().getNickName());
                // Avatar and nickname are separate click ids, so the host tells them apart by view
                // id.
                helper.addOnClickListener(R.id.tv_square_list_nickname);
                //发布时间
                helper.setText(R.id.tv_square_list_time, dynamicData.getDynamicInfoView().getCreateTimeView());
                //性别
                int sex = dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex();
                ImageView sexImage = helper.getView(R.id.iv_square_list_sex);
                // Values other than 0 and 1 leave the icon and label from a recycled row.
                if (sex == 0) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_sex_boy, sexImage);
                    helper.setText(R.id.tv_square_list_sex, "男");
                } else if (sex == 1) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_sex_girl, sexImage);
                    helper.setText(R.id.tv_square_list_sex, "女");
                }
                //话题输出
                if (TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) && TextUtils.isEmpty(dynamicData.getDynamicInfoView().getContent())) {
                    // Hidden only if both the topic name and the content are empty. When the block
                    // is shown and the styled result is null, the old text stays.
                    helper.getView(R.id.rl_square_list_activitytitle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.rl_square_list_activitytitle).setVisibility(View.VISIBLE);
                    SpannableString spannableString = SquareUtils.handleTopicContent(context,
                            dynamicData.getDynamicInfoView().getDyType(),
                            dynamicData.getDynamicInfoView().getTopicName(),
                            dynamicData.getDynamicInfoView().getContent());
                    if (spannableString != null) {
                        helper.setText(R.id.tv_square_list_activitytitle, spannableString);
                    }
                }
                // ImageUtils picks the one-, two- or three-image layout from the file list and
                // file type; each image slot is then registered as a click id.
                ImageUtils.bindImageGridWide(helper.getView(R.id.include_media),
                        helper.getView(R.id.rl_media_one),
                        helper.getView(R.id.iv_media_one),
                        helper.getView(R.id.iv_media_play),
                        helper.getView(R.id.rl_media_two),
                        helper.getView(R.id.iv_media_two_left),
                        helper.getView(R.id.iv_media_two_right),
                        helper.getView(R.id.rl_media_three),
                        helper.getView(R.id.iv_media_three_first),
                        helper.getView(R.id.iv_media_three_second),
                        helper.getView(R.id.iv_media_three_third),
                        dynamicData.getDynamicInfoView().getDynamicFileList(),
                        dynamicData.getDynamicInfoView().getFileType(),
                        context);
                //动态查看大图
                helper.addOnClickListener(R.id.rl_media_one).addOnClickListener(R.id.iv_media_two_left)
                        .addOnClickListener(R.id.iv_media_two_right).addOnClickListener(R.id.iv_media_three_first)
                        .addOnClickListener(R.id.iv_media_three_second).addOnClickListener(R.id.iv_media_three_third);
                //评论
                if (dynamicData.getDynamicInfoView().getCommentsNum() > 0) {
                    // Display cap: 1000 or more shows "999+", 1 to 999 shows the number, and 0 or
                    // less shows "评论".
                    if (dynamicData.getDynamicInfoView().getCommentsNum() < 1000) {
                        helper.setText(R.id.tv_square_list_comment, dynamicData.getDynamicInfoView().getCommentsNum() + "");
                    } else {
                        helper.setText(R.id.tv_square_list_comment, "999+");
                    }
                } else {
                    helper.setText(R.id.tv_square_list_comment, "评论");
                }
                helper.addOnClickListener(R.id.rl_square_list_comment);
                //点赞
                if (dynamicData.getLikeStatus() == 0) {
                    // 0 loads the empty like icon and 1 the filled one; other values keep the old
                    // icon.
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_praise_no, (ImageView) helper.getView(R.id.iv_square_list_praise));
                } else if (dynamicData.getLikeStatus() == 1) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_praise_yes, (ImageView) helper.getView(R.id.iv_square_list_praise));
                }
                if (dynamicData.getDynamicInfoView().getLikeNum() > 0) {
                    // Capped like the comment count, falling back to "点赞".
                    if (dynamicData.getDynamicInfoView().getLikeNum() < 1000) {
                        helper.setText(R.id.tv_square_list_praise, dynamicData.getDynamicInfoView().getLikeNum() + "");
                    } else {
                        helper.setText(R.id.tv_square_list_praise, "999+");
                    }
                } else {
                    helper.setText(R.id.tv_square_list_praise, "点赞");
                }
                helper.addOnClickListener(R.id.rl_square_list_praise);
                //回复框
                if (dynamicData.getReplyList().size() > 0) {
                    // Only entry 0 of the reply list is shown. The trailing 21 goes to SquareUtils
                    // as is, and LinkMovementMethod lets clickable spans in the built names
                    // respond to taps.
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_square_list_hostreply_host_name,
                            SquareUtils.setHostReplyContent("楼主", dynamicData.getReplyList().get(0).getcNickname(), "",
                                    dynamicData.getReplyList().get(0).getrUserId(),
                                    dynamicData.getReplyList().get(0).getcUserId(),
                                    (Activity) context, dynamicData.getReplyList().get(0).getrSex(),
                                    dynamicData.getReplyList().get(0).getcSex(), 21));
                    ((TextView) helper.getView(R.id.tv_square_list_hostreply_host_name)).setMovementMethod(LinkMovementMethod.getInstance());
                    helper.setText(R.id.tv_square_list_hostreply_host_comment,
                            dynamicData.getReplyList().get(0).getrContent());
                    helper.setText(R.id.tv_square_list_hostreply_other_name, SquareUtils.setOtherReplyContent(
                            dynamicData.getReplyList().get(0).getcNickname(), "",
                            dynamicData.getReplyList().get(0).getcUserId(), (Activity) context,
                            dynamicData.getReplyList().get(0).getcSex(), 21));
                    ((TextView) helper.getView(R.id.tv_square_list_hostreply_other_name)).setMovementMethod(LinkMovementMethod.getInstance());
                    helper.setText(R.id.tv_square_list_hostreply_other_comment, dynamicData.getReplyList().get(0).getcContent());
                } else {
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.GONE);
                }

                //曝光数据收集
                Map map = new HashMap();
                // Fires on each bind, so rebinding a row after scrolling counts another view.
                map.put("contentid", dynamicData.getDynamicInfoView().getId() + "");
                map.put("themeid", dynamicData.getDynamicInfoView().getThemeId() + "");
                UmsAgentApiManager.onEvent("xqFilrtContentView", map);

                // Here the theme status is read from the DynamicList itself. Values 0 and 1 both
                // hide the label, and other values leave it as it was.
                if (dynamicData.getThemeStatus() == 0) {
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                } else if (dynamicData.getThemeStatus() == 1) {
                    //活动标签
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * These three overrides only call the base adapter.
     */
    @Override
    public void onBindViewHolder(VisibilityTarget holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface VoteAnimationListener {
        void startAnimation(TextView rightVoteText, int useId);
    }

    /**
     * Receives the post id, position, dyType, vote status and author id; the host registers it
     * through the setter.
     */
    public interface NormalDynamicShowListener {
        void judgeNormaDynamicCount(String broadCastId, int position, int dyType, int voteSate, long userId);
    }
}
