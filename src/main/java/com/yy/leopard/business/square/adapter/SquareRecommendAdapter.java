/*
 * Renders the square recommendation feed and picks a layout per item from the view-type ids
 * registered in the constructor: an all-topics strip, an ordinary post card, a liked-you prompt
 * and a contact prompt. convert switches on the holder's view type and casts the item to the
 * matching bean class, so each entity's type id must agree with its class. Taps on card parts are
 * registered as child clicks, which leaves the handling to the adapter's click listener. The post
 * branch also logs an impression event and notifies the optional NormalDynamicShowListener.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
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
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.bean.list.DynamicListLiaoBean;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.comutils.ImageUtils;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各种类型（大门6条，一般动态1条，喜欢你的TA2条，联系方式4条）
 */
public class SquareRecommendAdapter extends BaseMultiItemAdapter<MultiItemEntity, VisibilityTarget> {
    /**
     * The owner's context is used for image loads and topic navigation. It is cast to Activity for
     * the reply name spans, so it must be an Activity whenever a post with replies is bound.
     */
    private Context context;

    /**
     * These view-type ids must equal getItemType() of the entities in the list. Only 1, 2, 4 and 6
     * get a layout in the constructor.
     */
    public final static int TYPE_LIST_COMMON = 1;// 一般动态
    public final static int TYPE_LIST_LIKE = 2;// 喜欢你的TA

    public final static int TYPE_LIST_ALLTOPIC = 6;// 全部话题

    public final static int TYPE_LIST_LIAO = 4;// 联系方式


    /**
     * Callers store and read the praise-animation callback here. It receives the row's praise text
     * view and the row position.
     */
    public void setVoteAnimationListener(VoteAnimationListener voteAnimationListener) {
        this.voteAnimationListener = voteAnimationListener;
    }

    public VoteAnimationListener getVoteAnimationListener() {
        return voteAnimationListener;
    }

    private VoteAnimationListener voteAnimationListener;

    public SquareRecommendAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        // Registers the layout for each view type; the switch in convert handles the same four
        // ids.
        addItemType(TYPE_LIST_COMMON, R.layout.item_square_list);
        addItemType(TYPE_LIST_LIKE, R.layout.item_square_list_like);
        addItemType(TYPE_LIST_LIAO, R.layout.item_square_list_liao);
        addItemType(TYPE_LIST_ALLTOPIC, R.layout.item_square_alltopic);

        this.context = context;
    }

    @Override
    protected void convert(VisibilityTarget holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LIST_ALLTOPIC://全部话题
                //为了显示查看全部
                List<TopicBean> topicBeenList = ((SquareHotTopicBean) item).getTopicList();
                // Marks only the last topic with showMoreData 1, so the strip's show-all tail
                // appears once. For example, 3 topics get flags 0, 0, 1. An empty list sets no
                // flags and gives an empty strip. The flags are rewritten on every bind.
                for (int i = 0; i < topicBeenList.size(); i++) {
                    if (i == topicBeenList.size() - 1) {
                        topicBeenList.get(i).setShowMoreData(1);
                    } else {
                        topicBeenList.get(i).setShowMoreData(0);
                    }
                }

                RecyclerView recyclerView_all_topic = (RecyclerView) holder.getView(R.id.rv_all_topic);
                // A new horizontal layout manager and a new inner adapter are created on every
                // bind of this row.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView_all_topic.setLayoutManager(linearLayoutManager);
                // The inner adapter gets the same list instance, so it sees the showMoreData flags
                // set in the loop above.
                SquareListAllTopicAdapter squareListAllTopicAdapter = new SquareListAllTopicAdapter(R.layout.item_square_alltopic_pic, topicBeenList);
                recyclerView_all_topic.setAdapter(squareListAllTopicAdapter);

                break;

            case TYPE_LIST_COMMON://一般动态
                final DynamicList dynamicData = (DynamicList) item;
                // Every read in this branch goes through getDynamicInfoView().getSimpleUserInfo(),
                // so both must be non-null for a post item.
                holder.setText(R.id.tv_square_list_age, dynamicData.getDynamicInfoView().getSimpleUserInfo().getAge() + "岁");
                holder.addOnClickListener(R.id.ll_square_list);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_square_list_head);

                if (dynamicData.getDynamicInfoView() == null) {
                    Log.e("TAG", "dynamicData.getDynamicInfoView()==null");
                }
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo() == null) {
                    Log.e("TAG", "dynamicData.getDynamicInfoView().getSimpleUserInfo()==null");
                }

                ImageUtils.loadImage(dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex(), dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), context, imageView,
                        R.mipmap.icon_man_default, R.mipmap.icon_woman_default);
                holder.addOnClickListener(R.id.iv_square_list_head);

                holder.setText(R.id.tv_square_list_nickname, dynamicData.getDynamicInfoView().getSimpleUserInfo().getNickName());
                holder.addOnClickListener(R.id.tv_square_list_nickname);
                holder.setText(R.id.tv_square_list_time, dynamicData.getDynamicInfoView().getCreateTimeView());
                //性别判断
                int sex = dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex();
                ImageView sexImage = (ImageView) holder.getView(R.id.iv_square_list_sex);

                // Sex 0 sets the boy icon and the label 男, and 1 sets the girl icon and 女. Any
                // other value leaves the icon and label from the recycled view.
                if (sex == 0) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_sex_boy, sexImage);
                    holder.setText(R.id.tv_square_list_sex, "男");
                } else if (sex == 1) {
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_sex_girl, sexImage);
                    holder.setText(R.id.tv_square_list_sex, "女");
                }

                //活动的标题
                if (TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) && TextUtils.isEmpty(dynamicData.getDynamicInfoView().getContent())) {
                    // The title row is hidden only when both the topic name and the content are
                    // empty.
                    holder.getView(R.id.rl_square_list_activitytitle).setVisibility(View.GONE);
                } else {
                    // The topic name becomes a clickable #name# span that opens topic details with
                    // the title source, and the content is appended after it as plain text. With
                    // content only, the click span covers an empty string.
                    holder.getView(R.id.rl_square_list_activitytitle).setVisibility(View.VISIBLE);
                    //有的标题只有标题（全是标题），有的只有titleContent（全是titleContent）
                    final SpannableStringBuilder spanString = new SpanUtils().append(
                            TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) ? "" : "#" + dynamicData.getDynamicInfoView().getTopicName() + "#")
                            .setClickSpan(new NoLineColorClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    TopicDetailsActivity.openActivity(context, dynamicData.getDynamicInfoView().getTopicId(), dynamicData.getDynamicInfoView().getTopicName(), TopicDetailsActivity.SOURCE_SQUARE_TITLE);
                                }
                            }
                            )
                            .append(TextUtils.isEmpty(dynamicData.getDynamicInfoView().getContent()) ? "" : "" + dynamicData.getDynamicInfoView().getContent() + "")
                            .create();
                    if (spanString != null) {
                        TextView tv_activity_title = (TextView) holder.getView(R.id.tv_square_list_activitytitle);
                        // LinkMovementMethod lets the click span in the title receive taps.
                        tv_activity_title.setMovementMethod(LinkMovementMethod.getInstance());

                        holder.setText(R.id.tv_square_list_activitytitle, spanString);
                    }
                }
                holder.addOnClickListener(R.id.tv_square_list_activitytitle);
                //图片视频
                ImageUtils.bindImageGridWide(holder.getView(R.id.include_media), holder.getView(R.id.rl_media_one), holder.getView(R.id.iv_media_one)
                        , holder.getView(R.id.iv_media_play), holder.getView(R.id.rl_media_two), holder.getView(R.id.iv_media_two_left)
                        , holder.getView(R.id.iv_media_two_right), holder.getView(R.id.rl_media_three), holder.getView(R.id.iv_media_three_first)
                        , holder.getView(R.id.iv_media_three_second), holder.getView(R.id.iv_media_three_third), dynamicData.getDynamicInfoView().getDynamicFileList()
                        , dynamicData.getDynamicInfoView().getFileType(), context);
                // Child clicks are registered on the single-media container and on each grid
                // image, so the listener can tell which picture was tapped by its view id.
                holder.addOnClickListener(R.id.rl_media_one).addOnClickListener(R.id.iv_media_two_left).addOnClickListener(R.id.iv_media_two_right)
                        .addOnClickListener(R.id.iv_media_three_first).addOnClickListener(R.id.iv_media_three_second)
                        .addOnClickListener(R.id.iv_media_three_third);

                //评论
                if (dynamicData.getDynamicInfoView().getCommentsNum() > 0) {
                    // Counts from 1 to 999 are shown as-is, 1000 and above show 999+, and zero or
                    // less shows the word 评论. For example, 1250 shows 999+.
                    if (dynamicData.getDynamicInfoView().getCommentsNum() < 1000) {
                        holder.setText(R.id.tv_square_list_comment, dynamicData.getDynamicInfoView().getCommentsNum() + "");
                    } else {
                        holder.setText(R.id.tv_square_list_comment, "999+");
                    }
                } else {
                    holder.setText(R.id.tv_square_list_comment, "评论");
                }
                holder.addOnClickListener(R.id.rl_square_list_comment);
                //赞的状态
                if (dynamicData.getLikeStatus() == 0) {//未点赞

                    // Like status 0 loads the empty praise icon and 1 the filled one. Other values
                    // leave the recycled icon.
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_praise_no, (ImageView) holder.getView(R.id.iv_square_list_praise));

                } else if (dynamicData.getLikeStatus() == 1) {//点赞
                    ImageLoaderHelper.getInstance().loadResId(context, R.mipmap.iv_square_list_praise_yes, (ImageView) holder.getView(R.id.iv_square_list_praise));
                }
                //赞的数目
                if (dynamicData.getDynamicInfoView().getLikeNum() > 0) {
                    // Uses the same thresholds as comments: 1 to 999 is shown as-is, 1000 and
                    // above shows 999+, and zero or less shows 点赞.
                    if (dynamicData.getDynamicInfoView().getLikeNum() < 1000) {
                        holder.setText(R.id.tv_square_list_praise, dynamicData.getDynamicInfoView().getLikeNum() + "");
                    } else {
                        holder.setText(R.id.tv_square_list_praise, "999+");
                    }

                } else {
                    holder.setText(R.id.tv_square_list_praise, "点赞");
                }
                holder.addOnClickListener(R.id.rl_square_list_praise);

                //神回复
                if (dynamicData.getReplyList().size() > 0) {
                    // Only the first reply is shown: a host line built with 楼主 and the host's
                    // content (rContent), then the commenter's name span and content (cContent).
                    // getReplyList() must be non-null, and the context is cast to Activity for the
                    // name spans.
                    holder.getView(R.id.rl_square_list_reply).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_square_list_hostreply_host_name,
                            SquareUtils.setHostReplyContent("楼主", dynamicData.getReplyList().get(0).getcNickname(), "", dynamicData.getReplyList().get(0).getrUserId(),
                                    dynamicData.getReplyList().get(0).getcUserId(), (Activity) context, dynamicData.getReplyList().get(0).getrSex(),
                                    dynamicData.getReplyList().get(0).getcSex(), 16));
                    TextView tv_hostreply_host_name = (TextView) holder.getView(R.id.tv_square_list_hostreply_host_name);
                    tv_hostreply_host_name.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.setText(R.id.tv_square_list_hostreply_host_comment, dynamicData.getReplyList().get(0).getrContent());
                    holder.setText(R.id.tv_square_list_hostreply_other_name,
                            SquareUtils.setOtherReplyContent(dynamicData.getReplyList().get(0).getcNickname(), "", dynamicData.getReplyList().get(0).getcUserId(), (Activity) context, dynamicData.getReplyList().get(0).getcSex(),
                                    16));

                    TextView tv_hostreply_other_name = (TextView) holder.getView(R.id.tv_square_list_hostreply_other_name);
                    tv_hostreply_other_name.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.setText(R.id.tv_square_list_hostreply_other_comment, dynamicData.getReplyList().get(0).getcContent());
                } else {
                    holder.getView(R.id.rl_square_list_reply).setVisibility(View.GONE);
                }

                // Every bind of a post card, including a rebind after scrolling back, reports the
                // impression event with the post id and theme id as strings.
                Map<String, String> mapShow = new HashMap<>();
                mapShow.put("contentid", dynamicData.getDynamicInfoView().getId() + "");
                mapShow.put("themeid", dynamicData.getDynamicInfoView().getThemeId() + "");
                // 动态展示页
                UmsAgentApiManager.onEvent("xqFilrtContentView", mapShow);

                // The listener is optional. When it is set, it gets the post id, layout position,
                // post type, vote status and author id for impression reporting.
                if (normalDynamicShowListener != null) {
                    normalDynamicShowListener.judgeNormaDynamicCount(dynamicData.getDynamicInfoView().getId(),
                            holder.getLayoutPosition(), dynamicData.getDynamicInfoView().getDyType(), dynamicData.getVoteStatus(),
                            dynamicData.getDynamicInfoView().getUserId());

                }


                // Theme status 0 and 1 both hide the today-topic label. Other values leave the
                // label as the recycled view had it.
                switch (dynamicData.getThemeStatus()) {
                    case 0://未加入当日话题
                        holder.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);

                        break;
                    case 1://加入当日话题
                        holder.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);

                        break;
                    default:
                        break;
                }


                break;
            case TYPE_LIST_LIKE://喜欢你的TA
                // Only click targets are registered here; the liked-you card's content comes from
                // its layout alone.
                holder.addOnClickListener(R.id.tv_list_like_close);
                holder.addOnClickListener(R.id.ll_square_list_like);

                break;
            case TYPE_LIST_LIAO:


                //性别
                DynamicListLiaoBean squareListLiaoBean = (DynamicListLiaoBean) item;
                StringBuilder wxTitle = new StringBuilder();
                StringBuilder wxContent = new StringBuilder();

                // The text depends only on the current user's sex. Sex 0 gets the prompt about her
                // and sex 1 the prompt about him, and showTextStatus 0 and 1 give the same text.
                // Any other sex or status leaves both builders empty, which clears the title and
                // content.
                if (UserUtil.getUserSex() == 0) {

                    if (squareListLiaoBean.getShowTextStatus() == 0) {
                        wxTitle.append("遇到了喜欢的她？");
                        wxContent.append("点击头像，查看更多资料");
                    } else if (squareListLiaoBean.getShowTextStatus() == 1) {

                        wxTitle.append("遇到了喜欢的她？");
                        wxContent.append("点击头像，查看更多资料");
                    }

                } else if (UserUtil.getUserSex() == 1) {

                    if (squareListLiaoBean.getShowTextStatus() == 0) {
                        wxTitle.append("遇到了喜欢的他？");
                        wxContent.append("点击头像，查看更多资料");
                    } else if (squareListLiaoBean.getShowTextStatus() == 1) {

                        wxTitle.append("遇到了喜欢的他？");
                        wxContent.append("点击头像，查看更多资料");
                    }
                }


                holder.setText(R.id.tv_list_like_title, wxTitle.toString());
                holder.setText(R.id.tv_list_like_content, wxContent.toString());

                // The close button and the card body report through the adapter's child-click
                // listener.
                holder.addOnClickListener(R.id.tv_list_liao_close);
                holder.addOnClickListener(R.id.ll_square_list_liao);
                break;

        }
    }


    /**
     * getItemCount, onBindViewHolder and getItemViewType delegate unchanged to the base adapter.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(VisibilityTarget holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //点赞动画
    public interface VoteAnimationListener {
        /**
         * Receives the praise count view and the row position of the post to animate.
         */
        void startAnimation(TextView tvPraise, int position);
    }

    /**
     * This listener is optional; when it is null, post binds skip the impression callback.
     */
    private NormalDynamicShowListener normalDynamicShowListener;

    public NormalDynamicShowListener getNormalDynamicShowListener() {
        return normalDynamicShowListener;
    }

    public void setNormalDynamicShowListener(NormalDynamicShowListener normalDynamicShowListener) {
        this.normalDynamicShowListener = normalDynamicShowListener;
    }

    /**
     * Implemented by the feed's owner. hostUserId is the post author's id, read from the post's
     * dynamic info.
     */
    public interface NormalDynamicShowListener {
        //动态曝光上报
        void judgeNormaDynamicCount(String id, int position, int dyType, int voteStatus, long hostUserId);
    }


}
