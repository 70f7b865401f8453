/*
 * Binds a mixed feed list for a RecyclerView. The constructor registers four view types, each with
 * its own row layout, and convert fills in each row. Post rows read nearly everything from the
 * item's DynamicInfoView and its SimpleUserInfo, register child click ids for the host's click
 * handler, send an exposure analytics event on every bind, and report the row to an optional
 * NormalDynamicShowListener. The other three row types are a like prompt, a chat prompt whose text
 * depends on UserUtil.getUserSex(), and a horizontal topic strip backed by its own nested adapter.
 * The context given to the constructor is used for image loading and is cast to Activity when a
 * post has replies.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.bean.list.DynamicListLiaoBean;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.comutils.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareRecommendAdapter2 extends BaseMultiItemAdapter<MultiItemEntity, VisibilityTarget> {

    /**
     * View-type keys matched against helper.getItemViewType() in convert; the constructor pairs
     * each with a layout, so an item must report one of these values to be bound.
     */
    public static final int TYPE_LIST_COMMON = 1;
    public static final int TYPE_LIST_LIKE = 2;
    public static final int TYPE_LIST_LIAO = 4;
    public static final int TYPE_LIST_ALLTOPIC = 6;

    /**
     * Used for image loading and reply links; it must be an Activity for posts that have replies,
     * because convert casts it there.
     */
    private Context context;
    private VoteAnimationListener voteAnimationListener;
    /**
     * Optional; when it is null, post rows skip the show callback.
     */
    private NormalDynamicShowListener normalDynamicShowListener;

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
     * Registers the four type-to-layout pairs before any binding happens; the base adapter
     * inflates the layout that matches each item's type.
     */
    public SquareRecommendAdapter2(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_LIST_COMMON, R.layout.item_square_list_new);
        addItemType(TYPE_LIST_LIKE, R.layout.item_square_list_like);
        addItemType(TYPE_LIST_LIAO, R.layout.item_square_list_liao);
        addItemType(TYPE_LIST_ALLTOPIC, R.layout.item_square_alltopic);
        this.context = context;
    }

    @Override
    protected void convert(VisibilityTarget helper, MultiItemEntity item) {
        // Dispatch is by the holder's view type, and the item is cast to the bean class that type
        // expects, so an item whose type and class disagree throws ClassCastException.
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
                        dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), context, headImage,
                        R.mipmap.icon_man_default, R.mipmap.icon_woman_default);
                //头像
                helper.addOnClickListener(R.id.iv_square_list_head);
                //昵称1
                helper.setText(R.id.tv_square_list_nickname, dynamicData.getDynamicInfoView().getSimpleUserInfo().getNickName());
                // Avatar and nickname are registered as separate child click ids, so the click
                // handler has to tell them apart by view id.
                helper.addOnClickListener(R.id.tv_square_list_nickname);
                //发布时间
                helper.setText(R.id.tv_square_list_time, dynamicData.getDynamicInfoView().getCreateTimeView());
                //性别
                int sex = dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex();
                // Only sex values 0 and 1 set the icon and label; any other value leaves whatever
                // the recycled view showed before.
                ImageView sexImage = helper.getView(R.id.iv_square_list_sex);
                if (sex == 0) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_sex_boy, sexImage);
                    helper.setText(R.id.tv_square_list_sex, "男");
                } else if (sex == 1) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_sex_girl, sexImage);
                    helper.setText(R.id.tv_square_list_sex, "女");
                }
                //话题输出
                if (TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) && TextUtils.isEmpty(dynamicData.getDynamicInfoView().getContent())) {
                    // The title block is hidden only when both the topic name and the content are
                    // empty. Otherwise SquareUtils builds the styled text from dyType, topic and
                    // content.
                    helper.getView(R.id.rl_square_list_activitytitle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.rl_square_list_activitytitle).setVisibility(View.VISIBLE);
                    SpannableString spannableString = SquareUtils.handleTopicContent(context,
                            dynamicData.getDynamicInfoView().getDyType(),
                            dynamicData.getDynamicInfoView().getTopicName(),
                            dynamicData.getDynamicInfoView().getContent());
                    // A null result leaves the text view with its previous contents while the
                    // block stays visible.
                    if (spannableString != null) {
                        helper.setText(R.id.tv_square_list_activitytitle, spannableString);
                    }
                }
                // Passes the one-, two- and three-image containers plus the file list and file
                // type, so ImageUtils can choose which layout to show; the click ids registered
                // next cover every image slot.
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
                    // Counts are capped for display: 999 shows as "999", 1000 or more shows as
                    // "999+", and 0 or less falls back to the label "评论".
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
                    // Like status 0 loads the empty icon and 1 loads the filled one; any other
                    // value keeps the previous icon.
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_praise_no, (ImageView) helper.getView(R.id.iv_square_list_praise));
                } else if (dynamicData.getLikeStatus() == 1) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_praise_yes, (ImageView) helper.getView(R.id.iv_square_list_praise));
                }
                if (dynamicData.getDynamicInfoView().getLikeNum() > 0) {
                    // Same capping as the comment count, with "点赞" as the label when there are no
                    // likes.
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
                    // Only the first reply is shown. The host line combines the "楼主" label with
                    // that reply's nickname, user ids and sexes, and the trailing 22 is passed to
                    // SquareUtils unchanged. LinkMovementMethod is set so clickable spans in the
                    // returned text respond to taps.
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_square_list_hostreply_host_name,
                            SquareUtils.setHostReplyContent("楼主", dynamicData.getReplyList().get(0).getcNickname(), "",
                                    dynamicData.getReplyList().get(0).getrUserId(),
                                    dynamicData.getReplyList().get(0).getcUserId(),
                                    (Activity) context, dynamicData.getReplyList().get(0).getrSex(),
                                    dynamicData.getReplyList().get(0).getcSex(), 22));
                    ((TextView) helper.getView(R.id.tv_square_list_hostreply_host_name)).setMovementMethod(LinkMovementMethod.getInstance());
                    helper.setText(R.id.tv_square_list_hostreply_host_comment,
                            dynamicData.getReplyList().get(0).getrContent());
                    // The other-name line is built from the replier's nickname, id and sex only,
                    // again with LinkMovementMethod so its spans are tappable.
                    helper.setText(R.id.tv_square_list_hostreply_other_name, SquareUtils.setOtherReplyContent(
                            dynamicData.getReplyList().get(0).getcNickname(), "",
                            dynamicData.getReplyList().get(0).getcUserId(), (Activity) context,
                            dynamicData.getReplyList().get(0).getcSex(), 22));
                    ((TextView) helper.getView(R.id.tv_square_list_hostreply_other_name)).setMovementMethod(LinkMovementMethod.getInstance());
                    helper.setText(R.id.tv_square_list_hostreply_other_comment, dynamicData.getReplyList().get(0).getcContent());
                } else {
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.GONE);
                }

                //曝光数据收集
                Map map = new HashMap();
                // Sent on every bind, so a row rebound after scrolling back into view is counted
                // again; both ids are turned into strings with + "".
                map.put("contentid", dynamicData.getDynamicInfoView().getId() + "");
                map.put("themeid", dynamicData.getDynamicInfoView().getThemeId() + "");
                UmsAgentApiManager.onEvent("xqFilrtContentView", map);

                // The position is reported 1-based: layout position 0 is passed as 1, position 4
                // as 5.
                if (normalDynamicShowListener != null) {
                    normalDynamicShowListener.judgeNormaDynamicCount(dynamicData.getDynamicInfoView().getId(),
                            helper.getLayoutPosition() + 1, dynamicData.getDynamicInfoView().getDyType(),
                            dynamicData.getVoteStatus(), dynamicData.getDynamicInfoView().getUserId());
                }

                // Theme status 0 and 1 both hide the label; any other value leaves its visibility
                // from the previous binding.
                if (dynamicData.getDynamicInfoView().getThemeStatus() == 0) {
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                } else if (dynamicData.getDynamicInfoView().getThemeStatus() == 1) {
                    //活动标签
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                }
                break;
            // The like prompt binds no data, only the close button and the whole row as click ids.
            case TYPE_LIST_LIKE:
                //点赞关闭
                helper.addOnClickListener(R.id.tv_list_like_close);
                //进入点赞列表
                helper.addOnClickListener(R.id.ll_square_list_like);
                break;
            case TYPE_LIST_LIAO:
                DynamicListLiaoBean dynamicListLiaoBean = (DynamicListLiaoBean) item;
                StringBuilder title = new StringBuilder();
                StringBuilder content = new StringBuilder();
                // Title and content are chosen by the value from UserUtil.getUserSex() and the
                // bean's showTextStatus. Status 0 and 1 give the same text, and any other
                // combination leaves both builders empty, so both views are set to "".
                if (UserUtil.getUserSex() == 0) {
                    if (dynamicListLiaoBean.getShowTextStatus() == 0) {
                        title.append("遇到了喜欢的她？");
                        content.append("点击头像，查看更多资料");
                    } else if (dynamicListLiaoBean.getShowTextStatus() == 1) {
                        title.append("遇到了喜欢的她？");
                        content.append("点击头像，查看更多资料");
                    }
                } else if (UserUtil.getUserSex() == 1) {
                    if (dynamicListLiaoBean.getShowTextStatus() == 0) {
                        title.append("遇到了喜欢的他？");
                        content.append("点击头像，查看更多资料");
                    } else if (dynamicListLiaoBean.getShowTextStatus() == 1) {
                        title.append("遇到了喜欢的他？");
                        content.append("点击头像，查看更多资料");
                    }
                }
                helper.setText(R.id.tv_list_like_title, title.toString());
                helper.setText(R.id.tv_list_like_content, content.toString());

                // The close button and the row are handled by the host's click handler through
                // these ids.
                helper.addOnClickListener(R.id.tv_list_liao_close);
                helper.addOnClickListener(R.id.ll_square_list_liao);
                break;
            case TYPE_LIST_ALLTOPIC:
                // A fresh horizontal LinearLayoutManager and SquareListAllTopicAdapter are created
                // on every bind, replacing whatever the recycled RecyclerView held. This branch
                // uses mContext from the base adapter, not the context field.
                SquareHotTopicBean squareHotTopicBean = (SquareHotTopicBean) item;
                List<TopicBean> list = squareHotTopicBean.getTopicList();
                RecyclerView rv_all_topic = helper.getView(R.id.rv_all_topic);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_all_topic.setLayoutManager(linearLayoutManager);
                rv_all_topic.setAdapter(new SquareListAllTopicAdapter(R.layout.item_square_alltopic_pic, list));
                break;
            default:
                break;
        }
    }

    /**
     * This and the next two overrides only call the base adapter, which handles binding, item
     * count and type lookup.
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

    /**
     * Implemented by the host and stored through setVoteAnimationListener; it takes the text view
     * to animate and an id.
     */
    public interface VoteAnimationListener {
        void startAnimation(TextView rightVoteText, int useId);
    }

    /**
     * For each bound post row it receives the post id, the 1-based position, dyType, vote status
     * and author id.
     */
    public interface NormalDynamicShowListener {
        void judgeNormaDynamicCount(String broadCastId, int position, int dyType, int voteSate, long userId);
    }
}
