/*
 * Binds the rows of the followed-users feed: ordinary posts, a like prompt card and a chat prompt
 * card, each chosen by view type. For an ordinary post, convert fills author info, topic text, a
 * media grid, comment and like counters, the like state and the first host reply. It then
 * registers child-click view ids, sends a view event, and reports the row to
 * normalDynamicShowListener when one is set. The two prompt cards get only fixed text and click
 * ids. The two public span builders make name-and-content strings whose name ranges are colored
 * and clickable.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.list.DynamicListLiaoBean;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.comutils.ImageUtils;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注页adapter
 */
public class SquareAttendAdapter extends BaseMultiItemAdapter<MultiItemEntity, VisibilityTarget> {

    /**
     * Used for image loading and text spans, and cast to Activity when host replies are bound. It
     * must therefore be an Activity whenever a post has replies, or that cast throws
     * ClassCastException.
     */
    private Context context;
    //普通动态显示监听
    private SquareRecommendAdapter.NormalDynamicShowListener normalDynamicShowListener;
    //点赞动画监听
    private SquareRecommendAdapter.VoteAnimationListener voteAnimationListener;

    /**
     * Only view types TYPE_LIST_COMMON, TYPE_LIST_LIKE and TYPE_LIST_LIAO are registered. convert
     * handles these same types and skips any other type through default.
     */
    public SquareAttendAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        this.addItemType(SquareRecommendAdapter.TYPE_LIST_COMMON, R.layout.item_square_list);
        this.addItemType(SquareRecommendAdapter.TYPE_LIST_LIKE, R.layout.item_square_list_like);
        this.addItemType(SquareRecommendAdapter.TYPE_LIST_LIAO, R.layout.item_square_list_liao);
        this.context = context;
    }


    @Override
    protected void convert(VisibilityTarget helper, MultiItemEntity item) {
        // The casts inside each case rely on the row's view type matching the entity class it
        // holds.
        switch (helper.getItemViewType()) {
            case SquareRecommendAdapter.TYPE_LIST_LIAO:
                // Rows of type TYPE_LIST_LIAO must be DynamicListLiaoBean entities, or this cast
                // throws ClassCastException.
                DynamicListLiaoBean bean3 = (DynamicListLiaoBean) item;
                // The text depends on the viewer: sex 0 gets the 她 prompt and sex 1 the 他 prompt,
                // and showTextStatus 0 and 1 give identical text. Any other sex or status leaves
                // both builders empty, so both views are set to empty text.
                StringBuilder sb = new StringBuilder();
                StringBuilder contentSb = new StringBuilder();
                //设置男性端的文字显示
                if (UserUtil.getUserSex() == 0) {
                    if (bean3.getShowTextStatus() == 0) {
                        sb.append("遇到了喜欢的她？");
                        contentSb.append("点击头像，查看更多资料");
                    } else if (bean3.getShowTextStatus() == 1) {
                        sb.append("遇到了喜欢的她？");
                        contentSb.append("点击头像，查看更多资料");
                    }
                    //设置女性端的文字显示
                } else if (UserUtil.getUserSex() == 1) {
                    if (bean3.getShowTextStatus() == 0) {
                        sb.append("遇到了喜欢的他？");
                        contentSb.append("点击头像，查看更多资料");
                    } else if (bean3.getShowTextStatus() == 1) {
                        sb.append("遇到了喜欢的他？");
                        contentSb.append("点击头像，查看更多资料");
                    }
                }
                //标题
                helper.setText(R.id.tv_list_like_title, sb.toString());
                //内容
                helper.setText(R.id.tv_list_like_content, contentSb.toString());
                // Close taps and whole-card taps reach the child-click handler under different
                // view ids.
                helper.addOnClickListener(R.id.tv_list_liao_close);
                helper.addOnClickListener(R.id.ll_square_list_liao);
                break;
            // The like card's text is in its layout, so binding only registers its close id and
            // whole-card id.
            case SquareRecommendAdapter.TYPE_LIST_LIKE:
                //关闭点击事件
                helper.addOnClickListener(R.id.tv_list_like_close);
                helper.addOnClickListener(R.id.ll_square_list_like);
                break;
            case SquareRecommendAdapter.TYPE_LIST_COMMON:
                // Rows of type TYPE_LIST_COMMON must be SquareAttendListResponse.DynamicListBean
                // entities.
                final SquareAttendListResponse.DynamicListBean bean = (SquareAttendListResponse.DynamicListBean) item;
                //年龄
                helper.setText(R.id.tv_square_list_age, bean.getDynamicInfoView().getSimpleUserInfo().getAge() + "岁");
                //整个列表点击事件
                helper.addOnClickListener(R.id.ll_square_list);
                //用户头像
                ImageView iv_square_list_head = helper.getView(R.id.iv_square_list_head);
                // Passes the author's sex together with both default icons; which default is used
                // is decided inside ImageUtils.
                ImageUtils.loadImage(bean.getDynamicInfoView().getSimpleUserInfo().getSex(), bean.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), context, iv_square_list_head, R.mipmap.icon_man_default, R.mipmap.icon_woman_default);
                // The head, nickname, topic text, each media cell, the comment area, the praise
                // area and the whole row are registered separately, so one child-click handler can
                // route each tap by view id.
                helper.addOnClickListener(R.id.iv_square_list_head);

                //用户昵称
                helper.setText(R.id.tv_square_list_nickname, bean.getDynamicInfoView().getSimpleUserInfo().getNickName());
                helper.addOnClickListener(R.id.tv_square_list_nickname);
                //动态时间
                helper.setText(R.id.tv_square_list_time, bean.getDynamicInfoView().getCreateTimeView());
                // Sex values other than 0 and 1 set neither the icon nor the text, so a reused row
                // keeps the previous post's sex display.
                int sex = bean.getDynamicInfoView().getSimpleUserInfo().getSex();
                ImageView iv_square_list_sex = helper.getView(R.id.iv_square_list_sex);
                //0男，1女
                if (sex == 0) {
                    ImageLoaderHelper.getInstance().loadResId(context,R.mipmap.iv_square_list_sex_boy,iv_square_list_sex);
                    helper.setText(R.id.tv_square_list_sex, "男");
                } else if (sex == 1) {
                    ImageLoaderHelper.getInstance().loadResId(context,R.mipmap.iv_square_list_sex_girl,iv_square_list_sex);
                    helper.setText(R.id.tv_square_list_sex, "女");
                }
                //内容中的活动名称（内容显示）
                SpannableString activityTitle = SquareUtils.handleTopicContent(context, bean.getDynamicInfoView().getDyType(), bean.getDynamicInfoView().getTopicName(), bean.getDynamicInfoView().getContent());
                //如果活动名称不为null才传值
                if (activityTitle != null) {
                    // When handleTopicContent returns null, the text view is cleared below.
                    helper.setText(R.id.tv_square_list_activitytitle, activityTitle);
                } else {
                    helper.setText(R.id.tv_square_list_activitytitle, "");
                }
                //点击事件
                helper.addOnClickListener(R.id.tv_square_list_activitytitle);

                //图片显示（一张大图，二张图片，三四张图片）
                ImageUtils.bindImageGridWide(helper.getView(R.id.include_media), helper.getView(R.id.rl_media_one), helper.getView(R.id.iv_media_one),
                        helper.getView(R.id.iv_media_play), helper.getView(R.id.rl_media_two), helper.getView(R.id.iv_media_two_left),
                        helper.getView(R.id.iv_media_two_right), helper.getView(R.id.rl_media_three), helper.getView(R.id.iv_media_three_first),
                        helper.getView(R.id.iv_media_three_second), helper.getView(R.id.iv_media_three_third)
                        , bean.getDynamicInfoView().getDynamicFileList(), bean.getDynamicInfoView().getFileType(), context);
                //大图点击事件（一张大图，二张图片，三四张图片）
                helper.addOnClickListener(R.id.rl_media_one).addOnClickListener(R.id.iv_media_two_left).addOnClickListener(R.id.iv_media_two_right)
                        .addOnClickListener(R.id.iv_media_three_first).addOnClickListener(R.id.iv_media_three_second).addOnClickListener(R.id.iv_media_three_third);
                //评论
                if (bean.getDynamicInfoView().getCommentsNum() > 0) {
                    // Counts from 1 to 999 show as digits, 1000 and above as 999+, and zero or
                    // negative as the 评论 label. For example, 42 gives "42" and 1500 gives "999+".
                    if (bean.getDynamicInfoView().getCommentsNum() < 1000) {
                        helper.setText(R.id.tv_square_list_comment, "" + bean.getDynamicInfoView().getCommentsNum());
                    } else {
                        helper.setText(R.id.tv_square_list_comment, "999+");
                    }
                } else {
                    helper.setText(R.id.tv_square_list_comment, "评论");
                }
                //评论点击
                helper.addOnClickListener(R.id.rl_square_list_comment);
                //点赞
                if (bean.getLikeStatus() == 0) {
                    //未点赞
                    ImageLoaderHelper.getInstance().loadResId(context,R.mipmap.iv_square_list_praise_no,helper.getView(R.id.iv_square_list_praise));
                } else if (bean.getLikeStatus() == 1) {
                    //已点赞
                    ImageLoaderHelper.getInstance().loadResId(context,R.mipmap.iv_square_list_praise_yes,helper.getView(R.id.iv_square_list_praise));
                }
                //点赞数量
                if (bean.getDynamicInfoView().getLikeNum() > 0) {
                    // Same thresholds as the comment count, with 点赞 as the label for zero or
                    // negative counts.
                    if (bean.getDynamicInfoView().getLikeNum() < 1000) {
                        helper.setText(R.id.tv_square_list_praise, "" + bean.getDynamicInfoView().getLikeNum());
                    } else {
                        helper.setText(R.id.tv_square_list_praise, "999+");
                    }
                } else {
                    helper.setText(R.id.tv_square_list_praise, "点赞");
                }
                //点赞点击
                helper.addOnClickListener(R.id.rl_square_list_praise);

                //楼主回复显示或者隐藏（有回复就显示第一条，没有就隐藏）
                if (bean.getReplyList().size() > 0) {
                    // Only element 0 is read even when the list holds more replies. getReplyList()
                    // must not return null, since size() is called on it directly.
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.VISIBLE);
                    //楼主回复楼主昵称和楼主的评论内容
                    helper.setText(R.id.tv_square_list_hostreply_host_name, SquareUtils.setHostReplyContent("楼主", bean.getReplyList().get(0).getcNickname(), "",
                            bean.getReplyList().get(0).getrUserId(), bean.getReplyList().get(0).getcUserId(), (Activity) context, bean.getReplyList().get(0).getrSex(), bean.getReplyList().get(0).getcSex(), 16));
                    TextView tv_square_list_hostreply_host_name = helper.getView(R.id.tv_square_list_hostreply_host_name);
                    // Clickable spans in the name text respond to taps only with
                    // LinkMovementMethod set. The other-name view below needs it for the same
                    // reason.
                    tv_square_list_hostreply_host_name.setMovementMethod(LinkMovementMethod.getInstance());

                    //楼主回复楼主的评论内容
                    helper.setText(R.id.tv_square_list_hostreply_host_comment, bean.getReplyList().get(0).getrContent());

                    //楼主回复评论中的他人昵称和他人评论内容
                    helper.setText(R.id.tv_square_list_hostreply_other_name, SquareUtils.setOtherReplyContent(bean.getReplyList().get(0).getcNickname(), "", bean.getReplyList().get(0).getcUserId(), (Activity) context, bean.getReplyList().get(0).getcSex(), 16));
                    TextView tv_square_list_hostreply_other_name = helper.getView(R.id.tv_square_list_hostreply_other_name);
                    tv_square_list_hostreply_other_name.setMovementMethod(LinkMovementMethod.getInstance());
                    //楼主回复评论中的他人评论内容
                    helper.setText(R.id.tv_square_list_hostreply_other_comment, bean.getReplyList().get(0).getcContent());
                } else {
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.GONE);
                }

                // Every bind of an ordinary post sends one xqFilrtContentView event, including
                // rebinds after scrolling back, so the event can repeat for one post. The post id
                // and theme id are turned into strings by concatenation.
                Map<String,String> map = new HashMap<>();
                map.put("contentid",bean.getDynamicInfoView().getId()+"");
                map.put("themeid",bean.getDynamicInfoView().getThemeId()+"");
                UmsAgentApiManager.onEvent("xqFilrtContentView",map);

                // Reports the post with a 1-based position: the first row, at layout position 0,
                // is reported as 1. When no listener is set, only a log line is written and
                // nothing is reported.
                if( null != normalDynamicShowListener ) {
                    Log.e("TAG","normalDynamicShowListener为有值");
                    normalDynamicShowListener.judgeNormaDynamicCount(bean.getDynamicInfoView().getId(), helper.getLayoutPosition() + 1, bean.getDynamicInfoView().getDyType(),
                            bean.getVoteStatus(), bean.getDynamicInfoView().getUserId());
                }else {
                    Log.e("TAG","normalDynamicShowListener为null");
                }

                //隐藏今日话题字样
                if (bean.getThemeStatus() == 0) {
                    // Theme status 0 and 1 both hide the today-topic label. Any other value leaves
                    // its visibility as it was on the reused view.
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                } else if (bean.getThemeStatus() == 1) {
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                }
                break;
            // Any other view type binds nothing.
            default:
                break;
        }
    }

    /**
     * 设置楼主回复楼主的评论内容
     *
     * @param sex
     * @param nickname
     * @param content
     * @return
     */
    public SpannableString setHostReplyContent(final String sex, final String nickname, String content) {
        // Builds "sex 回复 nickname : content" and marks two ranges. The nickname range starts at
        // sex.length() + 4 because " 回复 " is four characters. Example: sex "楼主" (length 2) and
        // nickname "Amy" (length 3) give "楼主 回复 Amy : hi", with spans over 0..2 and 6..9. A null
        // sex or nickname throws NullPointerException at length().
        String builder = new StringBuilder()
                .append(sex).append(" 回复 ").append(nickname)
                .append(" : ").append(content).toString();
        SpannableString ss = new SpannableString(builder);
        // These click spans only write a log line, and they receive taps only in a TextView that
        // uses LinkMovementMethod.
        ss.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("TAG", "点击1");
            }
        }, 0, sex.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("TAG", "点击2");
            }
        }, sex.length() + 4, sex.length() + 4 + nickname.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 33 is the value of SPAN_EXCLUSIVE_EXCLUSIVE, so each color span covers the same range as
        // its click span and does not grow when text is inserted at its edges.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f46464")), 0, sex.length(), 33);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4aa7e8")), sex.length() + 4, sex.length() + 4 + nickname.length(), 33);
        return ss;
    }

    /**
     * 设置楼主回复评论中的他人评论内容
     *
     * @param nickname
     * @param content
     * @return
     */
    public SpannableString setOtherReplyContent(final String nickname, String content) {
        // Builds "nickname : content" with one clickable, colored range over 0..nickname.length().
        // For example, "Amy" and "hi" give "Amy : hi" with the span on 0..3. A null nickname
        // throws NullPointerException at length().
        String builder = new StringBuilder()
                .append(nickname)
                .append(" : ").append(content).toString();
        SpannableString ss = new SpannableString(builder);
        ss.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("TAG", "点击1");
            }
        }, 0, nickname.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4aa7e8")), 0, nickname.length(), 33);
        return ss;
    }

    /**
     * Only delegates to the base class, so the count is the base adapter's.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * Only delegates; the binding still runs through the base class into convert.
     */
    @Override
    public void onBindViewHolder(VisibilityTarget holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public SquareRecommendAdapter.NormalDynamicShowListener getNormalDynamicShowListener() {
        return normalDynamicShowListener;
    }

    /**
     * Must be set before rows bind for convert to report shown posts. Rows bound earlier are
     * reported only when they bind again.
     */
    public void setNormalDynamicShowListener(SquareRecommendAdapter.NormalDynamicShowListener normalDynamicShowListener) {
        this.normalDynamicShowListener = normalDynamicShowListener;
    }

    public SquareRecommendAdapter.VoteAnimationListener getVoteAnimationListener() {
        return voteAnimationListener;
    }

    public void setVoteAnimationListener(SquareRecommendAdapter.VoteAnimationListener voteAnimationListener) {
        this.voteAnimationListener = voteAnimationListener;
    }

    /**
     * Callback taking the vote-count view and a row position. The voteAnimationListener field
     * above is typed with SquareRecommendAdapter's interface of the same name, not this nested
     * one.
     */
    public interface VoteAnimationListener {
        void startAnimation(TextView tv_square_list_votecount, int position);
    }
}
