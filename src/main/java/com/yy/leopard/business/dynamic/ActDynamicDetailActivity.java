/*
 * Shows one voting-event post with its host replies and full comment list, and lets the user
 * comment, reply as the host, vote and page through both lists. initEvents issues the first detail
 * request, and the header observer clears and refills mHostListData and mAllListData. Every
 * observer then calls setAdapterData, which rebuilds the flat mData list that the adapter shares.
 * Input state lives in sendType and currentClickBean, and vote state lives in voteRemainCount and
 * currentSuccessView. initEvents uses mModel from initDataObserver and mAdapter and
 * voteDialogFragment from initViews, so it must run after both.
 */
package com.yy.leopard.business.dynamic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.CheckClickEventUtils;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.adapter.ActDynamicDetailAdapter;
import com.yy.leopard.business.dynamic.model.CommentModel;
import com.yy.leopard.business.dynamic.model.DynamicModel;
import com.yy.leopard.business.dynamic.response.ActDynamicDetailResponse;
import com.yy.leopard.business.dynamic.response.AllCommentListResponse;
import com.yy.leopard.business.dynamic.response.CommentBean;
import com.yy.leopard.business.dynamic.response.CommentResponse;
import com.yy.leopard.business.dynamic.response.MoreReplyResponse;
import com.yy.leopard.business.dynamic.response.PublishReplyResponse;
import com.yy.leopard.business.dynamic.response.ReplyBean;
import com.yy.leopard.business.dynamic.response.VoteRemainResponse;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.AActDynamicDetailBinding;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.leopard.widget.FullScreenVideoAct;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.util.ui.ScreenUtil;
import com.yy.util.ui.SoftKeyboardStateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动详情
 */
public class ActDynamicDetailActivity extends BaseActivity<AActDynamicDetailBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The adapter holds this same list instance, and setAdapterData clears and refills it in place
     * rather than replacing it.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();
    private DynamicModel mModel;
    private CommentModel mCommentModel;

    /**
     * Host replies; they are cleared on every header response, appended by reply paging and
     * prepended to when a host reply is published.
     */
    private ArrayList<ReplyBean> mHostListData = new ArrayList<>();
    /**
     * All comments; they are cleared on every header response, appended by comment paging and
     * prepended to when a comment is published.
     */
    private ArrayList<CommentBean> mAllListData = new ArrayList<>();
    private ActDynamicDetailAdapter mAdapter;
    private ActDynamicDetailResponse mHeaderData;

    private String mDynamicId;
    private int sendType = 0;//发送评论，0表示是直接评论，1是回复评论；
    /**
     * The comment being replied to while sendType is 1; only setHostReply sets it, and the reply
     * observer marks it as replied.
     */
    private CommentBean currentClickBean;
    /**
     * Becomes false once a reply page reports a hasNext other than "1", which hides the
     * more-replies row; onRefresh resets it to true.
     */
    private boolean mHasMoreReply = true;
    private SoftKeyboardStateHelper mManager;

    private VoteDialogFragment voteDialogFragment;
    /**
     * Starts from the server's remaining count and is reduced locally after each successful vote;
     * the vote button opens the dialog only while it is above zero.
     */
    private int voteRemainCount;
    /**
     * The vote-count view from the last vote click; it stays null until then, and setVoteAnim does
     * nothing while it is null.
     */
    private TextView currentSuccessView;


    @Override
    public int getContentViewId() {
        return R.layout.a_act_dynamic_detail;
    }

    private int range;//gotop按钮出现的位置
    private int actDynamicSeeCount;

    @Override
    public void initViews() {
        // Equal to the screen height in pixels, so the go-top button appears only after the list
        // has scrolled past one full screen.
        range = ScreenUtil.getScreenHeight(this);
        mDynamicId = getIntent().getStringExtra("dynamicId");
        // The spinner stays on until the first header response arrives and turns it off.
        mBinding.srlRefresh.setRefreshing(true);

        //软件键盘弹出检测
        mManager = new SoftKeyboardStateHelper(mBinding.etContentDynamicDetail);
        mManager.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                Log.e("TAG", "软键盘显示");
                mBinding.ivSquareGotop.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.e("TAG", "软键盘隐藏");
                mBinding.llCanComment.setVisibility(View.GONE);
                mBinding.llCanCommentHide.setVisibility(View.VISIBLE);
                if (mHeaderData != null) {
                    mBinding.etContentDynamicDetail.setHint(mHeaderData.getCommentsRandom());
                    mBinding.etContentDynamicDetailHide.setHint(mHeaderData.getCommentsRandom());
                } else {
                    mBinding.etContentDynamicDetail.setHint("");
                    mBinding.etContentDynamicDetailHide.setHint("");
                }

                // This resets any pending host reply, so the next send after the keyboard closes
                // is a plain comment.
                sendType = 0;//评论
                mBinding.rlLayer.setVisibility(View.GONE);
            }
        });

        mAdapter = new ActDynamicDetailAdapter(mData);
        ScrollSpeedLinearLayoutManger2 manger = new ScrollSpeedLinearLayoutManger2(this);
        mBinding.rvDynamicDetail.setLayoutManager(manger);
        mBinding.rvDynamicDetail.setAdapter(mAdapter);

        //初始化投票dialog
        voteDialogFragment = new VoteDialogFragment();

    }

    @Override
    protected void initDataObserver() {
        // The header response drives a full reload of the page's data.
        mModel = ViewModelHelper.getViewModel(this, DynamicModel.class);
        mModel.getActDynamicDetailHeader().observe(this, new Observer<ActDynamicDetailResponse>() {
            @Override
            public void onChanged(@Nullable ActDynamicDetailResponse actDynamicDetailResponse) {
                if (mBinding.srlRefresh.isRefreshing()) {
                    mBinding.srlRefresh.setRefreshing(false);
                }

                // Both lists are cleared before addAll, so a refresh replaces the rows instead of
                // duplicating them.
                mHostListData.clear();
                mAllListData.clear();
                mHeaderData = actDynamicDetailResponse;
                // This must come after mHeaderData is assigned, because handleGuideLayout reads it
                // and sets the guide flag on it.
                handleGuideLayout();
                mBinding.etContentDynamicDetail.setHint(mHeaderData.getCommentsRandom());
                mBinding.etContentDynamicDetailHide.setHint(mHeaderData.getCommentsRandom());
                //由自己的标志
                if (mHeaderData.getUserId().equals("" + UserUtil.getUid()) || mHeaderData.getCommentStatus() == 0) {
                    //判断是自己显示出回复按钮
                    mBinding.llCanComment.setVisibility(View.GONE);
                    mBinding.llCanCommentHide.setVisibility(View.VISIBLE);
                    mBinding.tvCanntComment.setVisibility(View.GONE);
                } else if (mHeaderData.getCommentStatus() == 1) {
                    //不能再评论
                    mBinding.llCanComment.setVisibility(View.GONE);
                    mBinding.llCanCommentHide.setVisibility(View.GONE);
                    mBinding.tvCanntComment.setVisibility(View.VISIBLE);
                }
                mHostListData.addAll(actDynamicDetailResponse.getReplyList());
                mAllListData.addAll(actDynamicDetailResponse.getCommentList());
                setAdapterData();
                //请求今日剩余票数
                mModel.getRemainCount();
            }
        });

        mCommentModel = ViewModelHelper.getViewModel(this, CommentModel.class);
        mCommentModel.getPublishCommentData().observe(this, new Observer<CommentResponse>() {
            @Override
            public void onChanged(@Nullable CommentResponse commentResponse) {
                // Status 0 means success; any other status shows the server's toast message
                // instead.
                if (commentResponse.getStatus() == 0) {
                    ToolsUtil.showToast("评论成功");
                    // Once a non-owner's comment succeeds, the input is replaced with the
                    // cannot-comment label, the same state that commentStatus 1 produces. The
                    // owner keeps the input.
                    if (!(""+ UserUtil.getUid()).equals(mHeaderData.getUserId())){
                        mBinding.llCanComment.setVisibility(View.GONE);
                        mBinding.llCanCommentHide.setVisibility(View.GONE);
                        mBinding.tvCanntComment.setVisibility(View.VISIBLE);
                    }


                    //评论成功添加到所有评论的0 位置
                    mAllListData.add(0, commentResponse.getCommentView());
                    setAdapterData();
                    mBinding.etContentDynamicDetail.setText("");
                    mBinding.etContentDynamicDetailHide.setText("");
                } else {
                    Toast.makeText(getApplicationContext(), commentResponse.getToastMsg(), Toast.LENGTH_SHORT).show();
                }
                // The keyboard is hidden on success and on failure alike, which fires
                // onSoftKeyboardClosed and resets sendType and the hints.
                SoftKeyboardStateHelper.hideKeyboard(getApplicationContext(), mBinding.etContentDynamicDetail);
            }
        });

        mCommentModel.getAllCommentData().observe(this, new Observer<AllCommentListResponse>() {
            @Override
            public void onChanged(@Nullable AllCommentListResponse allCommentListResponse) {
                // A non-empty page is appended. hasNext 0 ends paging and any other value
                // completes this load; an empty or null page also ends paging.
                if (allCommentListResponse.getList() != null && allCommentListResponse.getList().size() > 0) {
                    mAllListData.addAll(allCommentListResponse.getList());
                    // setAdapterData sets the load-more state from the header's commentHasNext, so
                    // the page-based call below must come after it to win.
                    setAdapterData();
                    if (allCommentListResponse.getHasNext() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mAdapter.loadMoreEnd();//没有更多数据
                }
                LogUtil.debug("", "on success");
            }
        });
        mCommentModel.getPublishReplyData().observe(this, new Observer<PublishReplyResponse>() {
            @Override
            public void onChanged(@Nullable PublishReplyResponse replyResponse) {
                // On success the bean is marked -1, so a later hostReply on it is refused, and the
                // new reply is prepended to the host list.
                if (replyResponse.getStatus() == 0) {
                    //将这条评论回复过之后 设置为已回复状态  1 可回复  -1 已回复
                    currentClickBean.setIsReply(-1);//回复成功
                    //添加刚刚发布的这个评论到作者回复的评论集合顶部
                    mHostListData.add(0, replyResponse.getCommentReplyView());
                    setAdapterData();
                    mBinding.etContentDynamicDetail.setText("");
                    mBinding.etContentDynamicDetailHide.setText("");
                    // Any chat messages the server returns with the reply are run through the
                    // local chat message handler.
                    if (replyResponse.getListChat() != null && replyResponse.getListChat().size() > 0) {//检测到后台有发聊天信息
                        insertHostReplyMsg(replyResponse.getListChat(), replyResponse.getCommentReplyView().getcContent());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), replyResponse.getToastMsg(), Toast.LENGTH_SHORT).show();
                }
                SoftKeyboardStateHelper.hideKeyboard(getApplicationContext(), mBinding.etContentDynamicDetail);
            }
        });

        //加载更多回复
        mModel.getMoreReplyData().observe(this, new Observer<MoreReplyResponse>() {
            @Override
            public void onChanged(@Nullable MoreReplyResponse moreReplyResponse) {
                if (moreReplyResponse.getStatus() == 0 && moreReplyResponse.getList() != null) {
                    // hasNext is compared as text, so only the exact string "1" keeps the
                    // more-replies row shown.
                    mHasMoreReply = "1".equals(moreReplyResponse.getHasNext());
                    mHostListData.addAll(moreReplyResponse.getList());
                    setAdapterData();
                }
            }
        });

        mModel.getVoteRemainLiveData().observe(this, new Observer<VoteRemainResponse>() {
            @Override
            public void onChanged(@Nullable VoteRemainResponse voteRemainResponse) {

                Log.e("TAG", "剩余票数为：" + voteRemainResponse.getRemainVote());
                //返回今日票数剩余，更新显示票数
                voteRemainCount = voteRemainResponse.getRemainVote();
                // The count is copied into the header item so the adapter's header row can show it
                // after the refresh.
                mHeaderData.setRemainVote(voteRemainCount);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Example for voteCount 3: the view shows "+3" and rises 40dp over the first 400 ms at full
     * opacity. It then holds that height while fading to 0 over the last 400 ms, because the
     * translation and alpha keyframes split the 800 ms evenly. The view is made visible at the
     * start and hidden at the end.
     */
    private void setVoteAnim(int voteCount) {
        if (currentSuccessView != null) {
            currentSuccessView.setText("+" + voteCount);
            PropertyValuesHolder holderOne = PropertyValuesHolder.ofFloat("translationY", 0, -UIUtils.dip2px(40), -UIUtils.dip2px(40));
            PropertyValuesHolder holderTwo = PropertyValuesHolder.ofFloat("alpha", 1, 1, 0);
            final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(currentSuccessView, holderTwo, holderOne);
            objectAnimator.setDuration(800);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    currentSuccessView.setVisibility(View.VISIBLE);
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    currentSuccessView.setVisibility(View.GONE);
                    super.onAnimationEnd(animation);
                }
            });
            objectAnimator.start();
        }
    }

    /**
     * Rows in order: the header, the host replies, a type 3 more-replies row, a type 4
     * all-comments title row and then all comments, or a type 6 no-comments row when both lists
     * are empty. Example: 2 replies, 0 comments, mHasMoreReply true and replyHasNext 1 gives
     * header, reply, reply, type 3.
     */
    private void setAdapterData() {
        mData.clear();
        if (mHeaderData != null) {
            mData.add(mHeaderData);
        }
        mData.addAll(mHostListData);
        // The checks run left to right, so replyHasNext is read only when the flag is set and host
        // replies exist.
        if (mHasMoreReply && mHostListData.size() > 0 && mHeaderData.getReplyHasNext() != 0) {
            mData.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 3;
                }
            });
        }
        if (mAllListData != null && mAllListData.size() > 0) {//所有评论
            mData.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            mData.addAll(mAllListData);
        }

        // With no replies and no comments, the empty row is added and paging is ended, with true
        // passed to loadMoreEnd.
        if (mAllListData.size() == 0 && mHostListData.size() == 0) {
            mData.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 6;//暂无评论
                }
            });
            mAdapter.loadMoreEnd(true);
        }
        mAdapter.notifyDataSetChanged();

        if (mAdapter.isLoading()) {
            LogUtil.debug("", "--");
        }

        // The header's commentHasNext sets the paging state on every rebuild, even rebuilds caused
        // by a reply or a vote.
        if (mHeaderData.getCommentHasNext() == 0) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        }

    }

    @Override
    public void initEvents() {
        mBinding.rvDynamicDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The measured scroll distance is compared with range to decide the go-top
                // button's visibility and opacity.
                int position = SquareUtils.getScollYDistance(mBinding.rvDynamicDetail);
                Log.e("dev", "滑动的距离:" + position);
                if (position <= range) {//刚消失的临界点
                    mBinding.ivSquareGotop.setVisibility(View.GONE);
                } else {
                    if (mBinding.ivSquareGotop.getVisibility() == View.GONE) {
                        mBinding.ivSquareGotop.setVisibility(View.VISIBLE);
                    }
                    //处理回到顶部按钮的透明渐变
                    if (position - range < UIUtils.dip2px(40)) {
                        float alpha = ((float) (position - range)) / UIUtils.dip2px(40);
                        mBinding.ivSquareGotop.setAlpha(alpha);

                    } else {
                        mBinding.ivSquareGotop.setAlpha(1);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mBinding.ivSquareGotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.rvDynamicDetail.smoothScrollToPosition(0);
            }
        });
        mBinding.rlLayer.setOnClickListener(this);
        mBinding.etContentDynamicDetailHide.setOnClickListener(this);//获取焦点，开始评论
        // The first detail request is sent here, so it relies on mModel having been created by
        // initDataObserver.
        mModel.requestActDynamicDetail(mDynamicId);

        mBinding.tvSendDynamic.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.etContentDynamicDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Spaces and line breaks are removed before counting, so "a b\nc" counts as 3
                // characters.
                String s = charSequence.toString().replace(" ", "").replaceAll("\r|\n", "");
                if (s.length() > 140) {
                    ToolsUtil.showToast("字数上限140");
                    // If the stripped text is over 140 characters, the field is replaced with the
                    // first 140 stripped characters, which drops the user's spaces and line
                    // breaks. The resulting setText runs this watcher again with 140 characters
                    // and takes the else branch.
                    CharSequence newStr = s.subSequence(0, 140);
                    mBinding.etContentDynamicDetail.setText(newStr);
                    mBinding.etContentDynamicDetail.setSelection(newStr.length());
                } else {
                    // The send button is styled as active only when some non-blank text remains;
                    // the counter shows the stripped length either way.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        mBinding.tvSendDynamic.setBackgroundResource(R.drawable.selector_chat_send_bg);
                        mBinding.tvSendDynamic.setTextColor(-1);
                        mBinding.tvSquareTextsize.setText(s.length() + "/140");
                    } else {
                        mBinding.tvSendDynamic.setBackgroundResource(R.mipmap.btn_send_no);
                        mBinding.tvSendDynamic.setTextColor(Color.parseColor("#99FFFFFF"));
                        mBinding.tvSquareTextsize.setText(s.length() + "/140");
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mAdapter.setOnDynamicItemClickListener(new ActDynamicDetailAdapter.OnDynamicItemClickListener() {
            @Override
            public void closeGuide() {

            }

            @Override
            public void onClickVotes(final ActDynamicDetailResponse response, TextView tv_moon_listitem_votes_record) {
                //点击了投票 判断是否能投票 从mVoteStatus里面获取
                if (response.getVoteStatus() == 2) {
                    ToolsUtil.showToast("本期秀投票结束");
                    return;
                } else {
                    UserUtil.getUid();
                    if (response.getUserId().equals("" + UserUtil.getUid())) {
                        ToolsUtil.showToast("不能对自己投票");
                        return;
                    }
                    if (voteRemainCount > 0){//如果有剩余票数
                        //需要将输入的票数传给   fragment  ，然后再fragment里面更改剩余显示
                        voteDialogFragment.setVoteRemainCount(voteRemainCount);
                        voteDialogFragment.setDynamicId(response.getId());
                        voteDialogFragment.setSource(2);
                        voteDialogFragment.show(getSupportFragmentManager());
                    }else {
                        //显示出剩余票数为零的页面，男女不同
                        if (UserUtil.getUserSex() == 1) {
                            ToolsUtil.showToast("今日已经投了很多票了，明天再来吧~");
                        } else if (UserUtil.getUserSex() == 0) {
                            if (UserUtil.getUserVipLevel() > 0) {
                                ToolsUtil.showToast("今日已经投了很多票了，明天再来吧~");
                            } else {
                                //弹框提示升级VIP或明天再来~
                                VotePromptDialog votePromptDialog = new VotePromptDialog();
                                votePromptDialog.show(getSupportFragmentManager());
                            }
                        }
                    }


                }
                // The view is kept so the success callback, which runs after the dialog closes,
                // knows which view to animate; the two early returns skip this line.
                currentSuccessView = tv_moon_listitem_votes_record;//保存当前的view
            }

            @Override
            public void hostReply(CommentBean bean) {
                // -1 refuses a second reply to the same comment and 1 starts a reply; any other
                // value does nothing.
                if (bean.getIsReply() == -1) {
                    Toast.makeText(getApplicationContext(), "你已回复该评论，也给其他人回复一下吧~", Toast.LENGTH_SHORT).show();
                } else if (bean.getIsReply() == 1) {
                    setHostReply(bean);
                }
            }

            @Override
            public void clickUserIcon(String uid) {
                //点击头像
                long userId = Long.parseLong(uid);
                if (UserUtil.getUid() != userId) {
                    OtherSpaceActivity.openActivity(ActDynamicDetailActivity.this, userId, OtherSpaceActivity.SOURCE_ACT_DYNAMIC_DETAIL);
                } else {
                    MySpaceActivity.openActivity(ActDynamicDetailActivity.this, Long.parseLong(uid));
                }
            }

            @Override
            public void showImage(ActDynamicDetailResponse mHeaderData) {//点击了大图
                // Only the first file is used: type 1 opens it in the photo viewer and type 3
                // opens it in the full-screen video player; other types do nothing.
                if (mHeaderData.getFileType() == 1) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mHeaderData.getDynamicFileList().get(0).getFileUrl());
                    BigPhotoShowActivity.openActivity(ActDynamicDetailActivity.this, list, 1);
                } else if (mHeaderData.getFileType() == 3) {
                    FullScreenVideoAct.openActivity(ActDynamicDetailActivity.this, mHeaderData.getDynamicFileList().get(0).getFileUrl(),
                            mHeaderData.getDynamicFileList().get(0).getFirstImagePath());
                }
            }

            @Override
            public void loadMoreReplyData() {
                goMoreReply();
            }

        });

        // This registers comment paging, which ends up in onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mBinding.rvDynamicDetail);

        mBinding.srlRefresh.setOnRefreshListener(this);

        //投票后的回调，修改票数，并且提示
        voteDialogFragment.setVoteSucceedListener(new VoteDialogFragment.VoteSucceedListener() {
            // Example: with 5 votes left and 2 chosen, the count drops to 3 and the header's vote
            // total rises by 2. The rows are then refreshed and "+2" is animated on
            // currentSuccessView.
            @Override
            public void notifyChangeVote(int currentChoseCount) {
                voteRemainCount = voteRemainCount - currentChoseCount;
                Log.e("TAG", "传到activity" + currentChoseCount);
                mHeaderData.setVoteNum(mHeaderData.getVoteNum() + currentChoseCount);
                mHeaderData.setRemainVote(voteRemainCount);
                mAdapter.notifyDataSetChanged();
                setVoteAnim(currentChoseCount);
                ToolsUtil.showToast("恭喜投票成功");

            }
        });
    }

    /**
     * The cursor is the rCreateTime of the last loaded host reply, or 0L when none are loaded.
     */
    private void goMoreReply() {
        if (mHostListData.size() > 0) {
            mModel.getMoreReply(mDynamicId, mHostListData.get(mHostListData.size() - 1).getrCreateTime());
        } else {
            mModel.getMoreReply(mDynamicId, 0L);
        }
    }

    /**
     * sendType 1 and currentClickBean make the next send a reply to this comment; closing the
     * keyboard resets sendType to 0.
     */
    private void setHostReply(CommentBean bean) {
        sendType = 1;//回复
        currentClickBean = bean;
        mBinding.etContentDynamicDetail.setHint("回复" + bean.getNickname() + ":");
        mBinding.etContentDynamicDetailHide.setHint("回复" + bean.getNickname() + ":");
        SoftKeyboardStateHelper.showKeyboard(getApplication(), mBinding.etContentDynamicDetail);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_send_dynamic) {
            // Content is trimmed, so input that is only whitespace is rejected with a toast.
            String content = mBinding.etContentDynamicDetail.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                if (sendType == 0) {//评论
                    mCommentModel.publishComment(mDynamicId, content);
                } else {//回复
                    // currentClickBean is non-null here because setHostReply is the only place
                    // that sets sendType to 1, and it sets the bean at the same time.
                    mCommentModel.publishReply(currentClickBean.getMongoId(), content);
                }

            } else {
                Toast.makeText(getApplication(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.et_content_dynamic_detail_hide) {
            Log.e("TAG", "点击输入输入输入");
            mBinding.llCanCommentHide.setVisibility(View.GONE);
            mBinding.llCanComment.setVisibility(View.VISIBLE);
            mBinding.etContentDynamicDetail.setFocusable(true);
            mBinding.etContentDynamicDetail.setFocusableInTouchMode(true);
            SoftKeyboardStateHelper.showKeyboard(this, mBinding.etContentDynamicDetail);
            mBinding.rlLayer.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.rl_layer) {
            SoftKeyboardStateHelper.hideKeyboard(this, mBinding.etContentDynamicDetail);
        }
    }

    /**
     * Each chat is handled in list order, tagged with the Local push source; the content argument
     * is not read.
     */
    private void insertHostReplyMsg(List<Chat> listChat, String content) {
        for (int i = 0; i < listChat.size(); i++) {
            Chat chat = listChat.get(i);
            new MessageChatHandler(chat).handle(StatisticsUtil.PushSource.Local);
        }
    }

    @Override
    public void onRefresh() {
        // Only the flag is reset here; the header observer clears and refills both lists when the
        // new detail arrives.
        mHasMoreReply = true;
        mModel.requestActDynamicDetail(mDynamicId);
        mAdapter.setOnLoadMoreListener(this, mBinding.rvDynamicDetail);
    }

    @Override
    public void onLoadMoreRequested() {
        // The last comment's createTime is the paging cursor, so this needs mAllListData to be
        // non-empty.
        mCommentModel.getAllData(mDynamicId, mAllListData.get(mAllListData.size() - 1).getCreateTime());
    }

    /**
     * The guide is shown only on the viewer's 4th and 10th counted view of a vote post.
     */
    public static final int ACT_DYNAMIC_SEE_VOTE_COUNT_FIRST = 4;
    public static final int ACT_DYNAMIC_SEE_VOTE_COUNT_SECOND = 10;

    /**
     * Source codes that callers pass to openActivity; they are sent only as the "source" analytics
     * field.
     */
    public static String SOURCE_SHOW_LIST = "1";
    public static String SOURCE_SQUARE_LIST = "2";
    public static String SOURCE_SQUARE_LIST_BTN = "3";
    public static String SOURCE_FOLLOW_LIST = "4";
    public static String SOURCE_FOLLOW_LIST_BTN = "5";
    public static String SOURCE_SPACE_LIST = "6";
    public static String SOURCE_NOTICE = "7";
    public static String SOURCE_MY_SPACE = "8";

    /**
     * An empty id does nothing; otherwise the analytics event is logged and the id is passed under
     * "dynamicId", the key that initViews reads.
     */
    public static void openActivity(Context context, String dynamicId,String source) {
        if (TextUtils.isEmpty(dynamicId)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("contentid", dynamicId);
        UmsAgentApiManager.onEvent("xqShowDetail", map);

        Intent intent = new Intent(context, ActDynamicDetailActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);
    }

    /**
     * 如果点击到按钮，先响应按钮，不让recyclerView的onItemclick响应
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down press inside the send button goes straight to the window, falling back to
        // onTouchEvent if nothing consumes it; every other event takes the normal super path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && CheckClickEventUtils.isTouchInView(ev, mBinding.tvSendDynamic)) {


            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            } else {
                return onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 用户如果关注了或者点过关闭，则不显示
     */
    private void handleGuideLayout() {
        // Posts with vote status 0, and the user's own posts, return before the view counter
        // changes.
        if (mHeaderData.getVoteStatus() == 0 || String.valueOf(UserUtil.getUid()).equals(mHeaderData.getUserId())){
            return;
        }
        // The counter is stored under a preference key, so it keeps rising across launches and
        // refreshes. Example: the stored value 3 becomes 4 and shows the guide, and the next load
        // makes it 5 and hides it.
        actDynamicSeeCount = ShareUtil.getInt("ACT_DYNAMIC_SEE_COUNT", 0);
        actDynamicSeeCount++;
        ShareUtil.saveInt("ACT_DYNAMIC_SEE_COUNT", actDynamicSeeCount);
        boolean matchRequirement = ShareUtil.getBoolean("ACT_DYNAMIC_VOTE_HAS_CLICKCLOSE_OR_ATTENTION", false);//有没有点过关闭或者关注
        // Once the closed-or-followed flag is set, the guide stays hidden whatever the count is.
        if (matchRequirement) {//用户已关闭则不显示引导页
            mHeaderData.setShowGuideLayout(false);
        } else if (actDynamicSeeCount == ACT_DYNAMIC_SEE_VOTE_COUNT_FIRST || actDynamicSeeCount == ACT_DYNAMIC_SEE_VOTE_COUNT_SECOND) {
            mHeaderData.setShowGuideLayout(true);//从未关闭则显示

        } else {
            mHeaderData.setShowGuideLayout(false);
        }
    }

}
