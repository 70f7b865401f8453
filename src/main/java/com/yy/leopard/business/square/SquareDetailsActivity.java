/*
 * Shows one square post in detail: a header with the author, text and media, then a list that
 * mixes host replies, a "more replies" row, a "more comments" row, comments or an empty
 * placeholder, with a bottom bar for commenting, liking and deleting. initViews builds the
 * RecyclerView and header, initDataObserver subscribes to the LiveData of
 * SquareRecommendDetailsModel, and initEvents wires the listeners and then requests the details,
 * so it needs detailsModel to be set already. Each model result arrives in an observer that edits
 * detailsBeanList, the adapter's data, and then notifies the adapter. The typed comment is kept in
 * commentContent and canSendComment, and commentSource with mongoId decides on send whether a new
 * comment or a reply to one comment is posted.
 */
package com.yy.leopard.business.square;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.CheckClickEventUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.DynamicChangeEvent;
import com.yy.leopard.business.square.adapter.DynamicDetailsAdapter;
import com.yy.leopard.business.square.bean.ChangeRecommendListEvent;
import com.yy.leopard.business.square.bean.DetailsBean;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.business.square.model.SquareRecommendDetailsModel;
import com.yy.leopard.business.square.response.CommentResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.MoreCommentResponse;
import com.yy.leopard.business.square.response.MoreReplyResponse;
import com.yy.leopard.business.square.response.ReplyCommentResponse;
import com.yy.leopard.business.square.response.SquareRecommentDetailsResponse;
import com.yy.leopard.comutils.ImageUtils;
import com.yy.leopard.databinding.ActivitySquareDetailsBinding;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.inter.CommonDialogListener;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.util.ui.ScreenUtil;
import com.yy.util.ui.SoftKeyboardStateHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles view clicks, adapter child clicks and load-more requests itself, so one onClick switch
 * and one onItemChildClick switch cover every tappable view.
 */
public class SquareDetailsActivity extends BaseActivity<ActivitySquareDetailsBinding>
        implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private TextView tvAge;
    /**
     * 更多回复条目
     */
    DetailsBean moreReply = new DetailsBean(2);
    /**
     * 更多评论条目
     */
    DetailsBean moreComment = new DetailsBean(3);
    /**
     * 无评论占位条目
     */
    DetailsBean emptyComment = new DetailsBean(5);
    /**
     * The header views below, except navigationBar, are looked up from the adapter's header layout
     * in initHeaderView, so they stay null until the header has been added in initViews.
     */
    private ImageView ivSquareDetailsHead;
    private TextView tvSquareDetailsNickname;
    private ImageView ivSquareDetailsSex;
    private TextView tvSquareDetailsTime;
    private TextView tvSquareDetailsActivitytitle;
    private RelativeLayout rlSquareDetailsActivityMedia;
    private RelativeLayout rlSquareDetailsActivityMedia1;
    private ImageView ivSquareDetailsActivityMedia1;
    private ImageView ivSquareDetailsActivityMedia1Play;
    private ImageView ivSquareDetailsActivityMedia2;
    private ImageView ivSquareDetailsActivityMedia3;
    private NavigationBar navigationBar;
    /**
     * 点赞数
     */
    private int praiseNum;
    /**
     * 滚动超过该距离后显示回到顶部按钮
     */
    private int range;
    /**
     * 评论内容
     */
    private String commentContent;
    /**
     * Also drives the smooth scroll to the first list row when the comment button is tapped.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Built over detailsBeanList; code that changes that list calls notifyDataSetChanged
     * afterwards.
     */
    private DynamicDetailsAdapter dynamicDetailsAdapter;
    /** 动态id */
    private String thisDynamicId;
    /**
     * 帖子中动态发布者的userid
     */
    private long thisDynamicUserid;
    /**
     * 动态详情来源
     */
    private int source;
    /**
     * 判断能否评论
     */
    private boolean canSendComment;
    /**
     * Shown only when the post has a topic name or text content.
     */
    private RelativeLayout rlActivitytitle;
    /**
     * Its right margin depends on whether the delete icon is visible, and it is hidden for theme
     * status 0 and 1.
     */
    private TextView tvTodayReward;
    /**帖子中是否有评论*/
    private boolean hasCommemt;
    /**最后一条回复的创建时间*/
    private long replyCreateTime;
    /**帖子中是否有回复*/
    private boolean hasReply;
    /** 根据信息列表判断展示类型 */
    private ArrayList<MultiItemEntity> detailsBeanList = new ArrayList<>();
    /**在帖子中显示的host回复*/
    private List<ReplyList> hostReplyList = new ArrayList<>();
    /**评论列表*/
    private List<CommentList> commentList = new ArrayList<>();
    /** 动态详情评论来源，0-发表评论，1-回复评论*/
    private int commentSource;
    /**当前回复的评论id*/
    private String mongoId;
    /**
     * 评论数量
     */
    private int commentCount;
    /**
     * Obtained in initDataObserver; every request goes through it and every result comes back
     * through its LiveData.
     */
    private SquareRecommendDetailsModel detailsModel;
    /**
     * Passed to normalDynamicPraise so the like is recorded as coming from the detail screen.
     */
    public static final int SOURCE_PRAISE_SQUARE = 1;
    public static final int SOURCE_PRAISE_DETAILS = 2;
    public static final int SOURCE_PRAISE_USERZONE = 3;
    public static final int SOURCE_ATTENTION = 4;
    public static final int SOURCE_OTHER_SPACE = 5;
    public static final int SOURCE_INTERACTIVE = 6;
    /**
     * Source that skips the click analytics in openActivity and, for the user's own post, shows
     * the delete icon.
     */
    public static final int SOURCE_SQUARE_DETAILS_TABME = 7;
    public static final int SOURCE_DYNAMIC_IMAGE_BROWSE = 8;
    /** 当前点击item的位置 */
    private int commentClickPosition;
    /** 键盘弹出收起监听 */
    private SoftKeyboardStateHelper.SoftKeyboardStateListener commentSoftKeyboardStateListener;
    /** 软键盘状态监听管理 */
    private SoftKeyboardStateHelper mManager;
    /** 点击回复更多回复位置 */
    private int replyPosition;
    /**
     * Last successful details response, used by profile and photo clicks; null until the first
     * load succeeds.
     */
    private SquareRecommentDetailsResponse detailsResponse;
    /** 动态详情 */
    public static final int SOURCE_SQUARE_DETAILS_LIST = 2;
    /** 动态评论 */
    public static final int SOURCE_SQUARE_DETAILS_LIST_COMMENT = 3;

    /**
     * Opens without a source extra, so source reads as 0 and no click analytics are sent.
     */
    public static void openActivity(Activity activity, String thisDynamicId) {
        Intent intent = new Intent(activity, SquareDetailsActivity.class);
        intent.putExtra("dynamicId", thisDynamicId);
        activity.startActivity(intent);
    }

    /**
     * Sends click analytics unless the source is SOURCE_SQUARE_DETAILS_TABME, adds a comment-click
     * event for SOURCE_SQUARE_DETAILS_LIST_COMMENT, and always reports the open before starting
     * the activity.
     */
    public static void openActivity(Activity activity, String thisDynamicId, int source) {
        Intent intent = new Intent(activity, SquareDetailsActivity.class);
        intent.putExtra("dynamicId", thisDynamicId);
        intent.putExtra("source", source);
        if (source != SOURCE_SQUARE_DETAILS_TABME) {
            Map<String, String> map = new HashMap<>();
            map.put("source", source + "");
            map.put("contentid", thisDynamicId);
            UmsAgentApiManager.onEvent("xqFlirtClickContent", map);
            if (source == SOURCE_SQUARE_DETAILS_LIST_COMMENT) {
                Map<String, String> map1 = new HashMap<>();
                map1.put("contentid", thisDynamicId);
                UmsAgentApiManager.onEvent("xqFlirtClickComment", map1);
            }
        }
        UmsAgentApiManager.onDynamicDetailOpen(source, thisDynamicId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_square_details;
    }

    @Override
    public void initViews() {
        // Threshold in pixels for the go-top button, e.g. 1920 on a 1920-pixel-high screen.
        range = ScreenUtil.getScreenHeight(this);
        source = getIntent().getIntExtra("source", 0);
        hasCommemt = false;
        hasReply = false;
        commentSource = 0;
        mongoId = "";
        commentClickPosition = 0;
        thisDynamicId = getIntent().getStringExtra("dynamicId");
        // Vertical custom layout manager; it is kept in a field because the comment button starts
        // smooth scrolls on it.
        layoutManager = new ScrollSpeedLinearLayoutManger2(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Starts with the collapsed input visible and the expanded input hidden; the two are
        // swapped by showUpCommentEditText and showNormalCommentEditText.
        mBinding.normalCommentLayout.setVisibility(View.VISIBLE);
        mBinding.upCommentLayout.setVisibility(View.GONE);
        // Watches the root view for keyboard open and close; listeners are attached only while the
        // expanded box is shown.
        mManager = new SoftKeyboardStateHelper(mBinding.mboundView0);
        dynamicDetailsAdapter = new DynamicDetailsAdapter(detailsBeanList, this);
        mBinding.recyclerView.setAdapter(dynamicDetailsAdapter);
        // The header must be added before initHeaderView, which reads its views through
        // getHeaderLayout.
        dynamicDetailsAdapter.addHeaderView(getHeaderView());
        initHeaderView();
        canSendComment = false;
        commentContent = "";
        dynamicDetailsAdapter.setmLoadMoreEndHeight(60);
    }

    /**
     * Caches the header's views once so setUiInitialValue and the click wiring in initEvents can
     * reach them.
     */
    private void initHeaderView() {
        tvAge = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_age);
        // Comes from the activity layout, not the header.
        navigationBar = findViewById(R.id.navigation_bar);
        ivSquareDetailsHead = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_head);
        tvSquareDetailsNickname =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_nickname);
        tvSquareDetailsTime = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_time);
        ivSquareDetailsSex = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_sex);
        tvSquareDetailsActivitytitle =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_activitytitle);
        rlSquareDetailsActivityMedia =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.rl_square_details_activity_media);
        rlSquareDetailsActivityMedia1 =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.rl_square_details_activity_media1);
        ivSquareDetailsActivityMedia1 =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media1);
        ivSquareDetailsActivityMedia1Play =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media1_play);
        ivSquareDetailsActivityMedia2 =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media2);
        ivSquareDetailsActivityMedia3 =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media3);
        rlActivitytitle =
                dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.rl_square_details_activitytitle);
        tvTodayReward = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_list_today_topic);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "detailsModel:" + detailsModel);
    }

    @Override
    protected void initDataObserver() {
        // The model is scoped to this activity, so all observers below share one instance.
        detailsModel = ViewModelHelper.getViewModel(this, SquareRecommendDetailsModel.class);
        detailsModel.getDetailsResponseLiveData()
                .observe(this, new Observer<SquareRecommentDetailsResponse>() {
                    @Override
                    public void onChanged(@Nullable SquareRecommentDetailsResponse responseBody) {
                        // Status -90021 closes the screen with a "deleted" toast; any status other
                        // than this and 0 is ignored and leaves the list empty.
                        if (responseBody != null && responseBody.getStatus() == -90021) {//动态被删除了
                            finish();
                            ToolsUtil.showToast("动态已被删除");
                        } else if (responseBody != null && responseBody.getStatus() == 0) {//返回成功
                            // Stored before the UI is filled so later clicks can read the author
                            // and media from it.
                            detailsResponse = responseBody;
                            setUiInitialValue(responseBody);
                        }
                    }
                });

        detailsModel.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                // The count shown is praiseNum + 1, e.g. a loaded 12 becomes 13, and the icon
                // switches to liked; event type 2 tells other lists about the change.
                if (commonResponse.getStatus() == 0) {
                    mBinding.tvPraiseCount.setText("" + (praiseNum + 1));
                    ImageLoaderHelper.getInstance()
                            .loadResId(SquareDetailsActivity.this, R.mipmap.iv_square_list_praise_yes,
                                    mBinding.ivPraise);
                    EventBus.getDefault()
                            .post(new ChangeRecommendListEvent(2, thisDynamicId,
                                    commentCount));
                }
            }
        });
        detailsModel.getCommentResponseLiveData().observe(this, new Observer<CommentResponse>() {
            @Override
            public void onChanged(@Nullable CommentResponse commentListResponse) {
                // If the "more comments" row exists, the new comment goes right after it, e.g.
                // with [reply, reply, moreComment, c1] its index is 2 and the comment lands at 3,
                // above older ones.
                if (commentListResponse.getStatus() == 0) {
                    if (detailsBeanList.contains(moreComment)) {
                        int i = detailsBeanList.indexOf(moreComment);
                        detailsBeanList.add(i + 1, commentListResponse.getCommentView());
                        mBinding.etUpComment.setText("");
                    } else {
                        // No comments yet: append the marker and the comment, and drop the empty
                        // placeholder so it does not show beside them.
                        detailsBeanList.add(moreComment);
                        detailsBeanList.add(commentListResponse.getCommentView());
                        if (detailsBeanList.contains(emptyComment)) {
                            detailsBeanList.remove(emptyComment);
                        }
                    }
                    // The count is raised locally and broadcast with event type 1 so other lists
                    // can show the new total.
                    commentCount++;
                    mBinding.tvCommentCount.setText(commentCount + "");
                    EventBus.getDefault().post(new ChangeRecommendListEvent(1, thisDynamicId, commentCount));
                    // Ends paging with the end footer visible, since the locally inserted comment
                    // is not part of a loaded page.
                    dynamicDetailsAdapter.loadMoreEnd(false);
                    dynamicDetailsAdapter.notifyDataSetChanged();
                    // A viewer who is not the publisher loses the input and sees the "cannot
                    // comment" label after one successful comment.
                    if (thisDynamicUserid != UserUtil.getUid()) {
                        mBinding.etNormalComment.setVisibility(View.GONE);
                        mBinding.tvCannotComment.setVisibility(View.VISIBLE);
                    }
                    hasCommemt = true;
                    ToolsUtil.showToast("评论成功");
                } else {
                    ToolsUtil.showToast(commentListResponse.getToastMsg());
                }
            }
        });
        detailsModel.getMoreReplyResponseData().observe(this, new Observer<MoreReplyResponse>() {
            @Override
            public void onChanged(@Nullable MoreReplyResponse moreReplyResponse) {
                // The page is inserted at the index saved when the marker was tapped, so it lands
                // ahead of the marker; hostReplyList grows too and the last reply's time becomes
                // the next cursor.
                if (moreReplyResponse.getList() != null && moreReplyResponse.getList().size() > 0) {
                    List<ReplyList> list = moreReplyResponse.getList();
                    detailsBeanList.addAll(replyPosition, list);
                    hostReplyList.addAll(list);
                    replyCreateTime = list.get(list.size() - 1).getrCreateTime();
                }
                // hasNext 0 removes the marker even when the page was empty.
                if (moreReplyResponse.getHasNext() == 0) {
                    if (detailsBeanList.contains(moreReply)) {
                        detailsBeanList.remove(moreReply);
                    }
                }
                dynamicDetailsAdapter.notifyDataSetChanged();
            }
        });
        detailsModel.getMoreCommentResponseLiveData().observe(this, new Observer<MoreCommentResponse>() {
            @Override
            public void onChanged(@Nullable MoreCommentResponse moreCommentResponse) {
                // Resets the loading state first, so the end state set below is not overridden.
                dynamicDetailsAdapter.loadMoreComplete();
                if (moreCommentResponse.getList() != null && moreCommentResponse.getList().size() > 0) {
                    // Comments are appended at the bottom and to commentList, whose last element
                    // supplies the next cursor; hasNext 0 or an empty page ends paging.
                    detailsBeanList.addAll(moreCommentResponse.getList());
                    commentList.addAll(moreCommentResponse.getList());
                    dynamicDetailsAdapter.notifyDataSetChanged();
                    if (moreCommentResponse.getHasNext() == 0) {
                        dynamicDetailsAdapter.loadMoreEnd();
                    }
                } else {
                    dynamicDetailsAdapter.loadMoreEnd();
                }
            }
        });
        detailsModel.getReplyCommentResponseLiveData().observe(this, new Observer<ReplyCommentResponse>() {
            @Override
            public void onChanged(@Nullable ReplyCommentResponse replyCommentResponse) {
                if (replyCommentResponse.getCommentReplyView() != null && replyCommentResponse.getStatus() == 0) {
                    // The clicked index may no longer exist after list changes, so the result is
                    // dropped instead of removing the wrong row.
                    if (commentClickPosition >= detailsBeanList.size()) {
                        return;
                    }
                    // The replied comment leaves its place and the returned reply view goes to
                    // index 0, the top of the reply area.
                    detailsBeanList.remove(commentClickPosition);
                    detailsBeanList.add(0, replyCommentResponse.getCommentReplyView());
                    // Reset so the keyboard-close handler no longer recolors the old index, which
                    // now holds a different item.
                    commentClickPosition = 0;
                    dynamicDetailsAdapter.notifyDataSetChanged();
                    // Chat entries returned with the reply are recorded locally through
                    // insertHostReplyMsg.
                    if (replyCommentResponse.getListChat() != null && replyCommentResponse.getListChat().size() > 0) {
                        insertHostReplyMsg(replyCommentResponse.getListChat(), replyCommentResponse.getCommentReplyView().getcContent());
                    }
                    hasReply = true;
                } else {
                    ToolsUtil.showToast(replyCommentResponse.getToastMsg());
                }
            }
        });
        detailsModel.getDeleteResponseLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                // Success broadcasts the deleted id so lists can drop the post, then closes this
                // screen; failures only show the server toast.
                if (baseResponse.getStatus() == 0) {
                    EventBus.getDefault().post(new DynamicChangeEvent(thisDynamicId));
                    finish();
                } else {
                    ToolsUtil.showToast(baseResponse.getToastMsg());
                }
            }
        });

    }

    /**
     * 插入本地回复信息
     */
    private void insertHostReplyMsg(List<Chat> list, String content) {
        // Each chat goes through its own MessageChatHandler, marked with the Local push source.
        for (int i = 0; i < list.size(); i++) {
            new MessageChatHandler(list.get(i)).handle(StatisticsUtil.PushSource.Local);
        }
    }

    @Override
    public void initEvents() {
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fades the go-top button in over 40dp after passing range, e.g. with range 1920
                // and 40dp = 120px, a distance of 1980 gives alpha 60/120 = 0.5, and 2040 or more
                // gives full opacity.
                int scollYDistance = SquareUtils.getScollYDistance(mBinding.recyclerView);
                if (scollYDistance <= range) {
                    mBinding.ivGoTop.setVisibility(View.GONE);
                } else {
                    if (mBinding.ivGoTop.getVisibility() == View.GONE) {
                        mBinding.ivGoTop.setVisibility(View.VISIBLE);
                    }
                    if ((scollYDistance - range) < UIUtils.dip2px(40)) {
                        float alpha = (float) (scollYDistance - range) / UIUtils.dip2px(40);
                        mBinding.ivGoTop.setAlpha(alpha);
                    } else {
                        mBinding.ivGoTop.setAlpha(1f);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //开始拖动时收起软键盘
                if (newState == 1) {
                    SoftKeyboardStateHelper.hideSoftInput(SquareDetailsActivity.this, mBinding.etUpComment);
                }

            }
        });
        // The comment button opens the list or the keyboard depending on whether comments or
        // replies exist.
        mBinding.commentLayout.setOnClickListener(this);
        mBinding.ivGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.recyclerView.smoothScrollToPosition(0);
            }
        });
        // The overlay shown with the expanded box; tapping it hides the keyboard, which in turn
        // collapses the box.
        mBinding.rlLayer.setOnClickListener(this);
        dynamicDetailsAdapter.setOnItemChildClickListener(this);
        mBinding.etNormalComment.setOnClickListener(this);
        mBinding.etUpComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces and CR/LF are removed before counting, e.g. "a b\nc" counts as "abc",
                // 3/140, and the stripped text is what will be sent.
                String trim = s.toString().replace(" ", "");
                String filterStr = trim.replaceAll("\r|\n", "");
                // Over 140 characters the text is cut and written back, which runs this watcher
                // again with exactly 140 characters; returning here stops the stale pass from
                // updating the state.
                if (filterStr.length() > 140) {
                    ToolsUtil.showToast("字数上限140");
                    CharSequence newCharSequence = filterStr.subSequence(0, 140);
                    mBinding.etUpComment.setText(newCharSequence);
                    mBinding.etUpComment.setSelection(newCharSequence.length());
                    return;
                }
                // Non-empty text enables the send button and stores the content; empty text
                // disables it and clears commentContent.
                if (filterStr.length() > 0) {
                    mBinding.tvSend.setBackgroundResource(R.drawable.selector_comment_send);
                    canSendComment = true;
                    commentContent = filterStr.toString();
                    mBinding.tvTextSize.setText(filterStr.length() + "/140");
                } else {
                    mBinding.tvSend.setBackgroundResource(R.mipmap.btn_send_no);
                    canSendComment = false;
                    commentContent = "";
                    mBinding.tvTextSize.setText(filterStr.length() + "/140");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.tvSend.setOnClickListener(this);
        mBinding.praiseLayout.setOnClickListener(this);
        navigationBar.setLeftClickListener(this);
        ivSquareDetailsHead.setOnClickListener(this);
        tvSquareDetailsNickname.setOnClickListener(this);
        rlSquareDetailsActivityMedia1.setOnClickListener(this);
        ivSquareDetailsActivityMedia2.setOnClickListener(this);
        ivSquareDetailsActivityMedia3.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        // Load-more is tied to the RecyclerView so reaching the bottom calls onLoadMoreRequested.
        dynamicDetailsAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        // Details are requested only with a non-empty id; otherwise the screen stays empty.
        if (!TextUtils.isEmpty(thisDynamicId)) {
            //获取列表数据，准备上拉加载
            detailsModel.getDetailsData(thisDynamicId, source);
        }
    }
    /**
     * 数据结果的展示，准备上拉加载
     */
    private void setUiInitialValue(SquareRecommentDetailsResponse responseBody) {
        /** 帖子中动态发布者的userid */
        thisDynamicUserid = responseBody.getUserId();
        // The adapter gets the publisher id so it can tell the publisher's own rows apart.
        dynamicDetailsAdapter.setDynamicPublishUserid(responseBody.getUserId());
        /** 动态id */
        thisDynamicId = responseBody.getId();

        // List order is replies, the "more replies" row when replyHasNext is 1, then the "more
        // comments" row and comments; the comment observer relies on the marker coming before the
        // comments.
        if (responseBody.getReplyList() != null && responseBody.getReplyList().size() > 0) {
            hasReply = true;
            // The server list replaces the field, so later reply pages are added to it.
            hostReplyList = responseBody.getReplyList();
            detailsBeanList.addAll(hostReplyList);
            if (responseBody.getReplyHasNext() == 1) {
                detailsBeanList.add(moreReply);
            }
            replyCreateTime = responseBody.getReplyList().get(responseBody.getReplyList().size() - 1).getrCreateTime();
        } else {
            hasReply = false;
        }

        if (responseBody.getCommentList() != null && responseBody.getCommentList().size() > 0) {
            hasCommemt = true;
            detailsBeanList.add(moreComment);
            // The server list replaces the field and becomes the paging source for
            // onLoadMoreRequested.
            commentList = responseBody.getCommentList();
            detailsBeanList.addAll(commentList);
        } else {
            hasCommemt = false;
        }
        // With neither replies nor comments, the placeholder is added once and paging ends with
        // the end footer shown.
        if (!hasCommemt && !hasReply) {
            if (!detailsBeanList.contains(emptyComment)) {
                detailsBeanList.add(emptyComment);
                dynamicDetailsAdapter.loadMoreEnd(true);
            }
        }
        if (responseBody.getSimpleUserInfo() != null) {
            ImageLoaderHelper.getInstance()
                    .loadUrlTransformedWithPlaceholder(this, responseBody.getSimpleUserInfo().getUserIcon(),
                            ivSquareDetailsHead, R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            tvSquareDetailsNickname.setText(responseBody.getSimpleUserInfo().getNickName());
            tvAge.setText(responseBody.getSimpleUserInfo().getAge() + "岁");
            ivSquareDetailsSex.setVisibility(View.VISIBLE);
            // Sex 0 shows the boy icon; any other value shows the girl icon.
            if (responseBody.getSimpleUserInfo().getSex() == 0) {
                ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.iv_square_list_sex_boy, ivSquareDetailsSex);
            } else {
                ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.iv_square_list_sex_girl, ivSquareDetailsSex);
            }
        }
        tvSquareDetailsTime.setText(responseBody.getCreateTimeView() + "");
        if (!TextUtils.isEmpty(responseBody.getTopicName()) || !TextUtils.isEmpty(responseBody.getContent())) {
            rlActivitytitle.setVisibility(View.VISIBLE);
            // The topic name and content are merged into one styled string; a null result leaves
            // the previous text.
            SpannableString spannableString = SquareUtils.handleTopicContent(this, 0, responseBody.getTopicName(),
                    responseBody.getContent());
            if (spannableString != null) {
                tvSquareDetailsActivitytitle.setText(spannableString);
            }
        } else {
            rlActivitytitle.setVisibility(View.GONE);
        }
        // Lays out the one-to-three media views from the file type and file list; the play icon is
        // passed for the single-media case.
        ImageUtils.bindImageGrid(rlSquareDetailsActivityMedia, responseBody.getFileType(),
                rlSquareDetailsActivityMedia1, ivSquareDetailsActivityMedia1, ivSquareDetailsActivityMedia2,
                ivSquareDetailsActivityMedia3, responseBody.getDynamicFileList(), ivSquareDetailsActivityMedia1Play,
                this);
        commentCount = responseBody.getCommentNum();
        // 0 shows the "评论" label, positive numbers show the count, and a negative value leaves the
        // text unchanged.
        if (commentCount == 0) {
            mBinding.tvCommentCount.setText("评论");
        } else if (commentCount > 0) {
            mBinding.tvCommentCount.setText(commentCount + "");
        }
        //commentStatus 动态被评论状态：0允许评论，1禁止评论
        if (responseBody.getUserId() == UserUtil.getUid() || responseBody.getCommentStatus() == 0) {
            mBinding.etNormalComment.setVisibility(View.VISIBLE);
            mBinding.tvCannotComment.setVisibility(View.GONE);
        } else if (responseBody.getCommentStatus() == 1) {
            mBinding.etNormalComment.setVisibility(View.GONE);
            mBinding.tvCannotComment.setVisibility(View.VISIBLE);
        }
        //likeStatus  点赞状态：0未点赞，1已点赞
        if (responseBody.getLikeStatus() == 0) {
            ImageLoaderHelper.getInstance()
                    .loadResId(SquareDetailsActivity.this, R.mipmap.iv_square_list_praise_no, mBinding.ivPraise);
        } else if (responseBody.getLikeStatus() == 1) {
            ImageLoaderHelper.getInstance()
                    .loadResId(SquareDetailsActivity.this, R.mipmap.iv_square_list_praise_yes, mBinding.ivPraise);
        }
        praiseNum = responseBody.getLikeNum();
        // Counts of 1000 or more show "999+", e.g. 1500 becomes "999+", and 0 or less shows the
        // "点赞" label.
        if (praiseNum > 0) {
            if (praiseNum < 1000) {
                mBinding.tvPraiseCount.setText(praiseNum + "");
            } else {
                mBinding.tvPraiseCount.setText("999+");
            }
        } else {
            mBinding.tvPraiseCount.setText("点赞");
        }
        // A copy of the badge's layout params so its margins can be set without touching the
        // header layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tvTodayReward.getLayoutParams());

        // The delete icon appears only for the user's own post opened from
        // SOURCE_SQUARE_DETAILS_TABME; otherwise the badge takes a 25dp right margin in its place.
        if (responseBody.getUserId() == UserUtil.getUid() && source == SOURCE_SQUARE_DETAILS_TABME) {
            mBinding.ivDelete.setVisibility(View.VISIBLE);
            lp.setMargins(0, UIUtils.dip2px(7), UIUtils.dip2px(0), 0);
        } else {
            mBinding.ivDelete.setVisibility(View.GONE);
            lp.setMargins(0, UIUtils.dip2px(7), UIUtils.dip2px(25), 0);
        }
        tvTodayReward.setLayoutParams(lp);
        // Both inputs get the random hint from the server; opening a reply later overwrites the
        // expanded hint.
        mBinding.etNormalComment.setHint(responseBody.getCommentsRandom());
        mBinding.etUpComment.setHint(responseBody.getCommentsRandom());
        if (responseBody.getThemeStatus() == 0) {
            tvTodayReward.setVisibility(View.GONE);
        } else if (responseBody.getThemeStatus() == 1) {
            tvTodayReward.setVisibility(View.GONE);
        }
        // One refresh after all list edits above.
        dynamicDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * 显示评论框编辑框
     */
    private void showUpCommentEditText(int commentSource, String nickName) {
        // Swaps to the expanded box, shows the tap-to-close overlay and requests focus so the
        // keyboard opens on it.
        mBinding.normalCommentLayout.setVisibility(View.GONE);
        mBinding.upCommentLayout.setVisibility(View.VISIBLE);
        mBinding.rlLayer.setVisibility(View.VISIBLE);
        mBinding.etUpComment.setFocusable(true);
        mBinding.etUpComment.setFocusableInTouchMode(true);
        SoftKeyboardStateHelper.showSoftInput(this, mBinding.etUpComment);
        // Source 1 is a reply, so the hint names the comment author.
        if (commentSource == 1) {
            mBinding.etUpComment.setHint("回复：" + nickName);
        }
        // A new listener is made per call; when the keyboard closes it restores the clicked
        // comment's background and collapses the box, which also removes this listener.
        commentSoftKeyboardStateListener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                Log.e("TAG", "软键盘显示");
                mBinding.ivGoTop.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.e("TAG", "软键盘隐藏");
                if (commentClickPosition != 0) {
                    ((CommentList) detailsBeanList.get(commentClickPosition)).setBgColor("#ffffff");
                    dynamicDetailsAdapter.notifyDataSetChanged();
                }
                showNormalCommentEditText();
            }
        };
        if (commentSoftKeyboardStateListener != null) {
            mManager.addSoftKeyboardStateListener(commentSoftKeyboardStateListener);
        }
    }

    /**
     * 显示普通的评论框编辑框
     */
    private void showNormalCommentEditText() {
        mBinding.normalCommentLayout.setVisibility(View.VISIBLE);
        mBinding.upCommentLayout.setVisibility(View.GONE);
        mBinding.rlLayer.setVisibility(View.GONE);
        // Copies the draft into the collapsed field so it is kept when the box collapses.
        mBinding.etNormalComment.setText(mBinding.etUpComment.getText());
        // Removing and clearing the listener keeps a later keyboard close from running it again.
        if (commentSoftKeyboardStateListener != null) {
            mManager.removeSoftKeyboardStateListener(commentSoftKeyboardStateListener);
            commentSoftKeyboardStateListener = null;
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Posts by commentSource, then hides the keyboard and clears both inputs; the result
        // arrives in the comment or reply observer.
        if (canSendComment) {
            if (commentSource == 0) {
                detailsModel.normalDynamicComment(thisDynamicId, commentContent);
            } else if (commentSource == 1) {
                detailsModel.reply(commentContent, mongoId);
            }
            SoftKeyboardStateHelper.hideSoftInput(SquareDetailsActivity.this, mBinding.etUpComment);
            mBinding.etNormalComment.setText("");
            mBinding.etUpComment.setText("");
        } else {
            ToolsUtil.showToast("你还没有填写撩Ta的内容哦~");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.rl_layer: //点击其他区域关闭键盘
                // Hiding the keyboard triggers the close listener, which collapses the expanded
                // box.
                SoftKeyboardStateHelper.hideSoftInput(SquareDetailsActivity.this, mBinding.etUpComment);
                break;
            case R.id.iv_square_details_delete:// 删除帖子
                // Confirming only sends the delete request; closing the screen happens in the
                // delete observer on success.
                DeleteDynamicDialog deleteDynamicDialog = new DeleteDynamicDialog();
                deleteDynamicDialog.setListener(new CommonDialogListener() {
                    @Override
                    public void onCancel() {
                        deleteDynamicDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        detailsModel.delDynamic(thisDynamicId);
                    }
                });
                deleteDynamicDialog.show(getSupportFragmentManager());
                break;
            case R.id.et_square_details_normal:// 点击普通评论框
                // The collapsed field always starts a new comment on the post, not a reply.
                commentSource = 0;
                showUpCommentEditText(commentSource, "");
                Map<String, String> mapComment = new HashMap<>();
                mapComment.put("contentid", thisDynamicId);
                UmsAgentApiManager.onEvent("xqShowDetailCommentCursor", mapComment);
                break;
            case R.id.rl_square_list_comment:// 点击评论
                // 跳转,到达评论的位置
                if (hasCommemt || hasReply) {
                    // Scrolls to position 1, the first row after the header, when there is
                    // anything to show; otherwise opens the input directly.
                    TopSmoothScroller scroller = new TopSmoothScroller(this);
                    scroller.setTargetPosition(1);
                    layoutManager.startSmoothScroll(scroller);
                } else {//没有评论，弹出软键盘
                    showUpCommentEditText(0, "");
                }
                break;
            case R.id.rl_square_list_praise:// 点击点赞
                sendRraise(thisDynamicId);
                break;
            case R.id.tv_square_details_send:// 发送评论
                sendComment();
                break;
            case R.id.iv_square_details_head:// 跳转个人详情页
            case R.id.tv_square_details_nickname:// 跳转个人详情页
                // Opens the author's space, or the user's own space if the author is the current
                // user; does nothing before details load.
                if (detailsResponse != null && detailsResponse.getSimpleUserInfo() != null) {
                    if (detailsResponse.getSimpleUserInfo().getUserId() != UserUtil.getUid()) {
                        OtherSpaceActivity.openActivity(this, detailsResponse.getSimpleUserInfo().getUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_COMMONDETAILS);
                    } else {
                        MySpaceActivity.openActivity(this, detailsResponse.getSimpleUserInfo().getUserId());
                    }
                }
                break;
            case R.id.rl_square_details_activity_media1:// 跳转图片浏览
                // Media rows map to image indexes 0, 1 and 2 of the post's file list.
                SquareUtils.showBigPhoto(this, detailsResponse.getDynamicFileList(), 0);
                break;
            case R.id.iv_square_details_activity_media2:// 跳转图片浏览
                SquareUtils.showBigPhoto(this, detailsResponse.getDynamicFileList(), 1);
                break;
            case R.id.iv_square_details_activity_media3:// 跳转图片浏览
                SquareUtils.showBigPhoto(this, detailsResponse.getDynamicFileList(), 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With no comments there is no cursor, so paging ends; otherwise the last comment's create
        // time is the cursor.
        if (detailsBeanList.size() <= 0 || commentList.size() <= 0) {
            dynamicDetailsAdapter.loadMoreEnd();
        } else {
            detailsModel.getCommentList(thisDynamicId, commentList.get(commentList.size() - 1).getCreateTime());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_square_details_hostreply_more: // 每次加载的回复条数
                // The position is saved so the observer inserts the page at the marker's place; 5
                // replies are requested per page.
                replyPosition = position;
                detailsModel.getCommentsWithReply(thisDynamicId, replyCreateTime, 5);
                break;
            case R.id.ll_details_comment:// 点击评论
                // 动态发布者才可回复
                if (thisDynamicUserid == UserUtil.getUid()) {
                    CommentList bean = (CommentList) detailsBeanList.get(position);
                    //判断是否是自己，自己的评论不可回复
                    if (bean.getUserId() != UserUtil.getUid()) {
                        mongoId = bean.getMongoId();
                        commentClickPosition = position;
                        commentSource = 1;

                        showUpCommentEditText(commentSource, bean.getNickname());
                        dynamicDetailsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.iv_square_details_comment_head:// 跳转个人详情页
            case R.id.tv_square_details_comment_nickname:// 跳转个人详情页
                if (detailsResponse != null) {
                    // The clicked row is cast to CommentList to read its author for the profile
                    // jump.
                    if (((CommentList) detailsBeanList.get(position)).getUserId() != UserUtil.getUid()) {
                        OtherSpaceActivity.openActivity(this, ((CommentList) detailsBeanList.get(position)).getUserId(),
                                OtherSpaceActivity.SOURCE_OTHER_SPACE_COMMONDETAILS_COMMENT);
                    } else {
                        MySpaceActivity.openActivity(this, ((CommentList) detailsBeanList.get(position)).getUserId());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An ACTION_DOWN on the send button is dispatched to the window and then onTouchEvent
        // directly, skipping onUserInteraction; every other event takes the normal path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && CheckClickEventUtils.isTouchInView(ev, mBinding.tvSend)) {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private View getHeaderView() {
        // Inflated with a null parent, so the header's root layout params from the XML are not
        // applied.
        return getLayoutInflater().inflate(R.layout.item_square_details_header, null);
    }

    /**
     * 发起点赞
     */
    private void sendRraise(String id) {
        // Likes from this screen are tagged with SOURCE_PRAISE_DETAILS; the result returns through
        // the common-response observer.
        detailsModel.normalDynamicPraise(id, SOURCE_PRAISE_DETAILS);
    }
}
