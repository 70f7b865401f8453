/*
 * Binds the rows of a dynamic's detail page: a header with media, author, vote count and vote
 * button, the original poster's replies, a "more replies" row, and the comment list. Each row's
 * layout is chosen by the MultiItemEntity's item type. convert casts the item to the matching bean
 * and passes it to a binder. Taps that the adapter does not handle itself go to a single
 * OnDynamicItemClickListener, which the hosting screen sets.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.response.ActDynamicDetailResponse;
import com.yy.leopard.business.dynamic.response.CommentBean;
import com.yy.leopard.business.dynamic.response.ReplyBean;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.List;

/**
 * The type constants are the item types that data entities must report; each is mapped to a layout
 * in the constructor.
 */
public class ActDynamicDetailAdapter extends BaseMultiItemAdapter<MultiItemEntity, VisibilityTarget> {
    public static final int HEADER_ITEM_TYPE = 1;
    public static final int HOST_LIST_TYPE = 2;
    public static final int HOST_MORE_TYPE = 3;
    public static final int ALL_LIST_TITLE_TYPE = 4;
    public static final int ALL_LIST_TYPE = 5;
    public static final int TYPE_DETAILS_EMPTY = 6;

    public ActDynamicDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(HEADER_ITEM_TYPE, R.layout.item_header_dynamic_detail);
        addItemType(HOST_LIST_TYPE, R.layout.item_host_list_dynamic_detail);
        addItemType(HOST_MORE_TYPE, R.layout.item_host_reply_more);
        addItemType(ALL_LIST_TITLE_TYPE, R.layout.item_all_list_title);
        addItemType(ALL_LIST_TYPE, R.layout.item_all_list_dynamic_detail);
        addItemType(TYPE_DETAILS_EMPTY, R.layout.layout_rv_empty_dynamic);
    }

    @Override
    protected void convert(VisibilityTarget helper, MultiItemEntity item) {
        // Null entries are skipped. ALL_LIST_TITLE_TYPE and TYPE_DETAILS_EMPTY rows fall through
        // every branch, so they show their layouts unchanged.
        if (item == null) {
            return;
        }
        if (item.getItemType() == HEADER_ITEM_TYPE) {
            // The casts rely on the item type matching the class: HEADER_ITEM_TYPE must be an
            // ActDynamicDetailResponse, HOST_LIST_TYPE a ReplyBean and ALL_LIST_TYPE a
            // CommentBean, or a ClassCastException follows.
            final ActDynamicDetailResponse response = (ActDynamicDetailResponse) item;
            setHeadData(helper, response);
        } else if (item.getItemType() == HOST_LIST_TYPE) {
            ReplyBean replyBean = (ReplyBean) item;
            setHostListData(helper, replyBean);
        } else if (item.getItemType() == ALL_LIST_TYPE) {
            CommentBean commentBean = (CommentBean) item;
            setAllListData(helper, commentBean);
        } else if (item.getItemType() == HOST_MORE_TYPE) {
            // The "more replies" row holds no data; the whole row just asks the listener to load
            // further replies.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.loadMoreReplyData();
                    }
                }
            });
        }
    }

    private void setAllListData(final VisibilityTarget helper, final CommentBean item) {
        // The nickname is colored by sex: 0 is blue and any other value is red. htmlEncode keeps
        // characters in the name from being read as markup, and String.valueOf renders a null name
        // as the text "null".
        helper.setText(R.id.tv_nickname_comment_dynamic, Html.fromHtml("<font color='" + (item.getSex() == 0 ? "#4aa7e8" : "#f46464") + "'>" + TextUtils.htmlEncode(String.valueOf(item.getNickname())) + "</font> "))
                .setText(R.id.tv_content_comment_dynamic, item.getContent())
                .setText(R.id.tv_time_comment_dynamic, item.getCreateTimeView());
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, item.getUserIconUrl(),
                (ImageView) helper.getView(R.id.iv_usericon_comment_dynamic),
                R.mipmap.icon_man_default, R.mipmap.icon_man_default);

        // isReply 1 shows a pink "reply" label, -1 a grey "replied" label, and any other value
        // hides it.
        if (item.getIsReply() == 1) {
            helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_square_details_comment_reply, "回复");
            helper.setTextColor(R.id.tv_square_details_comment_reply, Color.parseColor("#ff8383"));
        } else if (item.getIsReply() == -1) {
            helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_square_details_comment_reply, "已回复");
            helper.setTextColor(R.id.tv_square_details_comment_reply, Color.parseColor("#999999"));
        } else {
            helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.GONE);
        }
        // The tap goes to hostReply whether the label reads "reply" or "replied"; the listener
        // decides what to do with it. When the label is GONE it cannot be tapped.
        helper.getView(R.id.tv_square_details_comment_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.hostReply(item);
                }
            }
        });

        helper.getView(R.id.tv_nickname_comment_dynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickUserIcon(item.getUserId());
                }
            }
        });
        helper.getView(R.id.iv_usericon_comment_dynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickUserIcon(item.getUserId());
                }
            }
        });
    }

    private void setHostListData(VisibilityTarget helper, final ReplyBean item) {
        // Fields starting with r describe the original poster who replied; fields starting with c
        // describe the commenter being replied to. Each side gets its own sex color.
        String rSexColor = item.getrSex() == 0 ? "#4aa7e8" : "#f46464";
        String cSexColor = item.getcSex() == 0 ? "#4aa7e8" : "#f46464";
        // The prefix reads "poster reply " and is six characters long (two characters, space, two
        // characters, space), so the commenter's nickname always starts at index 6. For the
        // nickname "Ann", the span runs from 6 to 9.
        SpannableString hostString = new SpannableString("楼主 回复 " + item.getcNickname() + ":" + item.getrContent());
        hostString.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (item.getrUserId().equals("" + UserUtil.getUid())) {
                    MySpaceActivity.openActivity(mContext, Long
                            .parseLong(item.getrUserId()));
                } else {
                    OtherSpaceActivity.openActivity(mContext, Long
                            .parseLong(item.getrUserId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_DEFAULT);
                }
            }
        }, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hostString.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                // As with the poster span, the current user goes to their own space and anyone
                // else to the other-space page. getcUserId must be numeric text for parseLong.
                if (item.getcUserId().equals("" + UserUtil.getUid())) {
                    MySpaceActivity.openActivity(mContext, Long
                            .parseLong(item.getcUserId()));
                } else {
                    OtherSpaceActivity.openActivity(mContext, Long
                            .parseLong(item.getcUserId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_DEFAULT);
                }
            }
        }, 6, 6 + item.getcNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color covers only the two-character label (0 to 2), while the click range above also
        // takes in the space.
        hostString.setSpan(new ForegroundColorSpan(Color.parseColor(rSexColor)), 0, 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        hostString.setSpan(new ForegroundColorSpan(Color.parseColor(cSexColor)), 6, 6 + item
                .getcNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvReply = helper.getView(R.id.tv_reply_dynamic);
        tvReply.setText(hostString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the spans
        // only show their color.
        tvReply.setMovementMethod(LinkMovementMethod.getInstance());

        // The quoted comment uses a full-width colon. Its nickname span always opens the
        // other-space page for getcUserId, with no own-user check.
        SpannableString otherString = new SpannableString(item.getcNickname() + "：" + item.getcContent());
        otherString.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                OtherSpaceActivity.openActivity(mContext, Long
                        .parseLong(item.getcUserId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_DEFAULT);
            }
        }, 0, item.getcNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        otherString.setSpan(new ForegroundColorSpan(Color.parseColor(cSexColor)), 0, item.getcNickname().length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvOtherComment = helper.getView(R.id.tv_other_comment);
        tvOtherComment.setText(otherString);
        tvOtherComment.setMovementMethod(LinkMovementMethod.getInstance());
        // The time shown is the poster's reply time.
        helper.setText(R.id.tv_time_host_list, item.getrCreateTimeView());
        helper.getView(R.id.iv_other_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickUserIcon(item.getcUserId());
                }
            }
        });
        helper.getView(R.id.iv_host_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickUserIcon(item.getrUserId());
                }
            }
        });
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, item.getrUserIconUrl(),
                (ImageView) helper.getView(R.id.iv_host_icon),
                R.mipmap.icon_man_default, R.mipmap.icon_man_default);
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, item.getcUserIconUrl(),
                (ImageView) helper.getView(R.id.iv_other_icon),
                R.mipmap.icon_man_default, R.mipmap.icon_man_default);
    }

    private void setHeadData(final VisibilityTarget helper, final ActDynamicDetailResponse response) {
        // File type 3 shows the play badge and loads the first file's cover image; type 1 loads
        // the first file's URL. Both read index 0, so the dynamic's file list must not be empty
        // for these types. Other types load no background.
        if (response.getFileType() == 3) {
            helper.setVisible(R.id.iv_play_tag, true);
            ImageLoaderHelper.getInstance().loadFile(mContext, response.getDynamicFileList().get(0).getFirstImagePath(), (ImageView) helper.getView(R.id.iv_bg_dynamic_detail));
        } else if (response.getFileType() == 1) {
            ImageLoaderHelper.getInstance().loadFile(mContext, response.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_bg_dynamic_detail));
        }
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, response.getSimpleUserInfo().getUserIcon(),
                (ImageView) helper.getView(R.id.iv_user_icon_detail),
                R.mipmap.icon_man_default, R.mipmap.icon_man_default);
        helper.getView(R.id.iv_user_icon_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickUserIcon(response.getUserId());
                }
            }
        });
        helper.getView(R.id.tv_user_name_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickUserIcon(response.getUserId());
                }
            }
        });
        helper.getView(R.id.iv_bg_dynamic_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.showImage(response);
                }
            }
        });
        // The count is followed by " 票" (votes), and only the last character is shrunk to 14dp
        // (the true flag means dip). For a count of 25 the text is "25 票", and the span covers
        // index 3 to 4.
        Spannable span = new SpannableString(response.getVoteNum() + " 票");
        span.setSpan(new AbsoluteSizeSpan(14, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_vote_number, span);
        helper.getView(R.id.tv_vote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The tv_success_num view is passed on so the listener can update it after a
                    // vote.
                    mListener.onClickVotes(response, ((TextView) helper.getView(R.id.tv_success_num)));
                }
            }
        });
        // The vote button is dimmed to half alpha when no votes remain, when the dynamic is the
        // current user's own, or when voteStatus is 2. Later checks can only dim and never
        // restore, so any one of them is enough. Dimming does not remove the click listener.
        if (response.getRemainVote() == 0) {
            helper.setAlpha(R.id.tv_vote, 0.5f);
        } else {
            helper.setAlpha(R.id.tv_vote, 1.0f);
        }
        //自己不能给自己投票
        if (!TextUtils.isEmpty(UserUtil.getUidString()) && UserUtil.getUidString().equals(response.getUserId())) {
            helper.setAlpha(R.id.tv_vote, 0.5f);
        }
        //投票状态为 2 时按钮置灰
        if (response.getVoteStatus() == 2) {
            helper.setAlpha(R.id.tv_vote, 0.5f);
        }
        // Topic and content are HTML-encoded before being placed in the markup. The topic is shown
        // between # marks in pink.
        helper.setText(R.id.tv_topic_dynamic_detail, Html.fromHtml("<font color='#ff8383'>#" + TextUtils.htmlEncode(String.valueOf(response.getTopicName())) + "#</font> " + TextUtils.htmlEncode(String.valueOf(response.getContent()))))
                .setText(R.id.tv_user_name_detail, response.getSimpleUserInfo().getNickName())
                .setText(R.id.tv_vote_detail, response.getCreateTimeView())
                .setText(R.id.iv_sex, response.getSimpleUserInfo().getAge() + "岁");
        ((TextView) helper.getView(R.id.iv_sex)).setCompoundDrawablesWithIntrinsicBounds(response.getSimpleUserInfo().getSex() == 0 ? R.mipmap.iv_square_list_sex_boy : R.mipmap.iv_square_list_sex_girl, 0, 0, 0);

        // The bubble's visibility follows the response flag on every bind, and an analytics event
        // is logged each time it is bound as visible.
        if (response.isShowGuideLayout()) {
            helper.getView(R.id.rl_vote_guide).setVisibility(View.VISIBLE);
            UmsAgentApiManager.onEvent("xqVoteBubbleShow");
        } else {
            helper.getView(R.id.rl_vote_guide).setVisibility(View.GONE);
        }
        // Close hides the bubble in this row, clears isShowGuideLayout so a rebind keeps it hidden,
        // and stores a flag under the key below.
        helper.getView(R.id.rl_vote_guide_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.getView(R.id.rl_vote_guide).setVisibility(View.GONE);
                response.setShowGuideLayout(false);
                //记录已点击过关闭按钮
                ShareUtil.saveBoolean("ACT_DYNAMIC_VOTE_HAS_CLICKCLOSE_OR_ATTENTION", true);
                UmsAgentApiManager.onEvent("xqVoteBubbleClose");
                if (mListener != null) {
                    mListener.closeGuide();
                }
            }
        });
    }

    /**
     * Null until setOnDynamicItemClickListener is called. Every callback checks for null, so taps
     * do nothing before a listener is set.
     */
    private OnDynamicItemClickListener mListener;

    public void setOnDynamicItemClickListener(OnDynamicItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Callbacks for the actions the hosting screen must perform: voting, opening a user, viewing
     * media, replying, paging replies and reacting to the guide being closed.
     */
    public interface OnDynamicItemClickListener {
        void onClickVotes(ActDynamicDetailResponse response, TextView tvSuccessVote);

        void clickUserIcon(String userId);

        void showImage(ActDynamicDetailResponse response);

        void hostReply(CommentBean commentBean);

        void loadMoreReplyData();

        void closeGuide();
    }
}
