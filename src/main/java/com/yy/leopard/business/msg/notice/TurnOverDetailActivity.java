/*
 * Shows the result of a card-flip notice. initViews reads the NoticeBean passed by openActivity
 * and parses its "turnOver" extra as JSON into a TurnOverBean. It then fills the sender header and
 * titles and builds three rows: the sender's cards on top, the user's own cards below, and a
 * five-star score. Tapping a card plays a show animation, then adds a PokerInfoHolder to
 * layoutPokerInfo; dismissing it empties that container and plays the closing animation. While
 * layoutPokerInfo is visible the back key is ignored, and the chat button opens ChatActivity with
 * the sender.
 */
package com.yy.leopard.business.msg.notice;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.holder.PokerInfoHolder;
import com.yy.leopard.business.game.model.PokerInfoModel;
import com.yy.leopard.business.game.response.PokerBean;
import com.yy.leopard.business.game.utils.PokerAnimatorHelper;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.business.msg.notice.bean.TurnOverBean;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.ActivityTurnOverDetailBinding;
import com.yy.leopard.entities.NoticeBean;
import com.yy.util.date.DateUtil;

import java.util.List;

/**
 * 描述：翻牌结果详情页
 */
public class TurnOverDetailActivity extends BaseActivity<ActivityTurnOverDetailBinding> implements View.OnClickListener {

    /**
     * Set from the launching intent in initViews; the chat button and the sender-side card detail
     * read it later.
     */
    private NoticeBean noticeBean;
    private TurnOverBean turnOverBean;
    private boolean showCard;

    /**
     * Passes the notice as a Parcelable under "noticeBean", the same key initViews reads back.
     */
    public static void openActivity(Context context, NoticeBean noticeBean) {
        Intent intent = new Intent(context, TurnOverDetailActivity.class);
        intent.putExtra("noticeBean", noticeBean);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        noticeBean = getIntent().getParcelableExtra("noticeBean");
        // Without a notice nothing is bound, so the header, card rows and stars stay as the layout
        // defines them.
        if (noticeBean == null) {
            return;
        }
        // The "turnOver" key matches TurnOverBean.EXT_KEY; the extra's toString() form is what
        // gets parsed as JSON.
        turnOverBean = JsonUtils.fromJson(noticeBean.getExtra("turnOver").toString(), TurnOverBean.class);
        UserUtil.getUserSex();
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, noticeBean.getSendUserIcon(),
                mBinding.ivPortrait, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        mBinding.tvName.setText(noticeBean.getSendUserNickName());
        mBinding.tvTitle.setText(turnOverBean.getTitle());
        mBinding.tvLeftTitle.setText(turnOverBean.getOtherTitle());
        mBinding.tvRightTitle.setText(turnOverBean.getMyTitle());
        mBinding.tvTime.setText(DateUtil.formatTime(noticeBean.getSendTime()));

        // Consume clicks so they don't reach the views underneath the poker info overlay
        mBinding.layoutPokerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The flag passed here later decides whose profile the card detail shows: the sender's for
        // the top row, the user's own for the bottom row.
        createPokerViews(mBinding.layoutTopPokers, turnOverBean.getOtherPokers(), false);
        createPokerViews(mBinding.layoutBottomPokers, turnOverBean.getMyPokers(), true);
        createStarViews();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_turn_over_detail;
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back, R.id.iv_chat);
    }

    /**
     * Always adds exactly three slots, whatever the list size. A slot with no card is made
     * invisible but keeps its space, so a row with one card still lays out as three equal columns.
     * Width 0 with weight 1 gives each slot a third of the row, and the middle slot gets 22dp on
     * each side.
     */
    private void createPokerViews(LinearLayout layoutPokers, List<PokerBean> pokers, boolean isSelf) {
        for (int i = 0; i < 3; i++) {
            PokerBean pokerBean = null;
            if (i < pokers.size()) {
                pokerBean = pokers.get(i);
            }
            FrameLayout pokerView = createPokerView(pokerBean);
            LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(0, UIUtils.dip2px(95));
            flParams.weight = 1;
            if (i == 1) {
                flParams.leftMargin = UIUtils.dip2px(22);
                flParams.rightMargin = UIUtils.dip2px(22);
            }
            if (pokerBean == null) {
                pokerView.setVisibility(View.INVISIBLE);
            }
            // An effectively final copy is needed so the anonymous listener can capture it.
            PokerBean finalPokerBean = pokerBean;
            pokerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pokerViewOnClick(finalPokerBean, pokerView, isSelf);
                }
            });
            // Bottom row is filled in reverse order
            if (layoutPokers == mBinding.layoutBottomPokers) {
                // Inserting each new view at index 0 means cards [A, B, C] appear as C, B, A from
                // left to right.
                layoutPokers.addView(pokerView, 0, flParams);
            } else {
                layoutPokers.addView(pokerView, flParams);
            }
        }
    }

    /**
     * A tap on an empty slot does nothing. Otherwise the card is animated with flAnimaBg and
     * flAnimagePoker, and only when that animation ends is a new PokerInfoHolder built and added.
     */
    @NonNull
    private void pokerViewOnClick(PokerBean finalPokerBean, FrameLayout pokerView, boolean isSelf) {
        if (null == finalPokerBean) {
            return;
        }
        PokerAnimatorHelper.startShowPokerAnim(mBinding.flAnimaBg, pokerView, mBinding.flAnimagePoker, new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                PokerInfoHolder pokerInfoHolder = new PokerInfoHolder(TurnOverDetailActivity.this);
                mBinding.layoutPokerInfo.addView(pokerInfoHolder.getRootView());
                PokerInfoModel model;
                // Own cards show the logged-in user's profile. The sender's cards show the notice
                // sender, with sex passed as 0. The sender id must parse as a long, or parseLong
                // throws NumberFormatException.
                if (isSelf) {
                    model = new PokerInfoModel(finalPokerBean, UserUtil.getUid(),
                            UserUtil.getUserNickname(), UserUtil.getUserHeadIcon(), UserUtil.getUserSex(), "source_turnover_notice");
                } else {
                    long sendId = Long.parseLong(noticeBean.getSendId());
                    String sendUserNickName = noticeBean.getSendUserNickName();
                    String sendUserIcon = noticeBean.getSendUserIcon();
                    UserUtil.getUserSex();
                    model = new PokerInfoModel(finalPokerBean, sendId,
                            sendUserNickName, sendUserIcon, 0, "source_turnover_notice");
                }
                pokerInfoHolder.setData(model);
                pokerInfoHolder.showAnimation();
                pokerInfoHolder.setOnDismissListener(new PokerInfoHolder.OnDismissListener() {
                    // Removing the holder's view leaves the container empty, so the next tap adds
                    // a fresh holder. The closing animation then runs on the same card view that
                    // was opened.
                    @Override
                    public void onDismiss(int pokerQuestionId) {
                        mBinding.layoutPokerInfo.setVisibility(View.GONE);
                        mBinding.layoutPokerInfo.removeAllViews();
                        showCard = false;
                        PokerAnimatorHelper.endShowPokerAnim(pokerView, mBinding.flAnimagePoker, new AnimationUtils.AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }
                        }).start();
                    }
                });
            }
        }, null).start();
    }

    /**
     * Builds one card: a FrameLayout with the selector background and a centred, bold, 11dp label
     * of at most two lines. A null bean gives a card with no label.
     */
    private FrameLayout createPokerView(PokerBean pokerBean) {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundResource(R.drawable.selector_poker_bg);
        TextView textView = new TextView(this);

        FrameLayout.LayoutParams lpTv = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpTv.gravity = Gravity.CENTER;

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(getResources().getColor(R.color.selector_poker_question_color));
        textView.setMaxLines(2);
        textView.setGravity(Gravity.CENTER);

        if (pokerBean != null) {
            String queName = pokerBean.getQueName();
            // A four-character name is limited to 2 ems per line, which for full-width characters
            // gives two lines of two; other lengths allow 3 ems per line.
            if (queName.length() == 4) {
                textView.setMaxEms(2);
            } else {
                textView.setMaxEms(3);
            }
            textView.setText(queName);
        }

        frameLayout.addView(textView, lpTv);
        return frameLayout;
    }

    /**
     * Lights the first getStar() of five stars. For example, star 3 gives three lit stars then two
     * gray; 0 or less gives all gray, and above 5 all lit. Equal weights spread the icons evenly
     * across layoutScore.
     */
    private void createStarViews() {
        for (int i = 1; i <= 5; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            if (i <= turnOverBean.getStar()) {
                imageView.setImageResource(R.mipmap.icon_star);
            } else {
                imageView.setImageResource(R.mipmap.icon_star_gray);
            }
            mBinding.layoutScore.addView(imageView, lp);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chat:
                // Opens a chat with the notice sender, using the id, nickname and avatar taken
                // from the notice.
                ChatActivity.openActivity(this, 0, noticeBean.getSendId(), noticeBean.getSendUserNickName(), noticeBean.getSendUserIcon());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the card detail container is visible, back is swallowed so it cannot close the
        // page.
        if (mBinding.layoutPokerInfo.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }
}
