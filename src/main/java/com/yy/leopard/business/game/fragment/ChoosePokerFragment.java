/*
 * Runs a two-player card-picking game screen: each side's five cards are dealt with staggered
 * animations, then a stage value observed from ChoosePokerModel decides which holder view fills
 * the stage container. On the user's turn, tapping one of the opponent's cards records an action
 * through DataHelper and zooms the card into a detail view. Closing that view records a close
 * action and asks the model to prepare the next stage. On the opponent's turn, the stage holder's
 * auto-choose callback replays the opponent's pick on the user's own cards. The fields mOpened and
 * mChooseCount carry state from card taps to later taps and to the finish stage. The finish stage
 * either force-ends the match or counts down into a result screen.
 */
package com.yy.leopard.business.game.fragment;

import android.animation.Animator;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.activity.GameGradeActivity;
import com.yy.leopard.business.game.activity.WaitScoreActivity;
import com.yy.leopard.business.game.holder.ChoosePokerStageHolder;
import com.yy.leopard.business.game.holder.FirstReadyHolder;
import com.yy.leopard.business.game.holder.PokerInfoHolder;
import com.yy.leopard.business.game.holder.ReadyHolder;
import com.yy.leopard.business.game.model.ChoosePokerModel;
import com.yy.leopard.business.game.model.PokerInfoModel;
import com.yy.leopard.business.game.response.ActionBean;
import com.yy.leopard.business.game.response.GameInfoBeanResponse;
import com.yy.leopard.business.game.response.PokerBean;
import com.yy.leopard.business.game.response.ReadyHolderData;
import com.yy.leopard.business.game.utils.ChoosePokerStage;
import com.yy.leopard.business.game.utils.DataHelper;
import com.yy.leopard.business.game.utils.PokerAnimatorHelper;
import com.yy.leopard.business.game.utils.PokerNameUtil;
import com.yy.leopard.business.match.model.MatchActivityModel;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.FragmentChoosePokerBinding;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

/**
 * Fragment that owns both rows of cards and switches stage holders as the model emits stages; it
 * reads shared game data through DataHelper's static accessors.
 */
public class ChoosePokerFragment extends BaseFragment<FragmentChoosePokerBinding> {

    /**
     * Argument key under which the caller must store the GameInfoBeanResponse Parcelable;
     * initViews reads it without a null check.
     */
    public static final String POKER_DATA_KEY = "poker_data_key";
    private ChoosePokerModel mModel;
    private MatchActivityModel matchModel;
    /**
     * The four arrays below hold five views each, in layout order, so an index here is the same
     * index into DataHelper's card lists.
     */
    private FrameLayout[] mFlOtherPokers;
    private FrameLayout[] mFlMyPokers;
    private TextView[] mTvMyPokers;
    private TextView[] mTvOtherPokers;
    private FirstReadyHolder mFirstReadyHolder;
    private ReadyHolder mReadyHolder;
    private LinearLayout.LayoutParams mHolderParams;
    private ChoosePokerStageHolder myStageHolder;
    private ChoosePokerStageHolder otherStageHolder;
    private GameInfoBeanResponse mResponse;
    /**
     * True from the moment an opponent card is picked until its close animation ends; while true,
     * further taps on opponent cards are ignored.
     */
    private boolean mOpened;
    /**
     * Number of opponent cards the user has opened; if it is still zero at the finish stage, the
     * match is force-ended instead of scored.
     */
    private int mChooseCount;

    /**
     * Lets the "already seen" toast appear only once per fragment instance.
     */
    private boolean showToast = true;

    @Override
    public void initViews() {
        // Runs before this game's arguments reach the model, so the model is initialised after the
        // clear.
        DataHelper.clearMyMirror();
        mResponse = getArguments().getParcelable(POKER_DATA_KEY);
        mModel = ViewModelHelper.getViewModel(this, ChoosePokerModel.class);
        matchModel = ViewModelHelper.getViewModel(this, MatchActivityModel.class);
        mModel.initData(mResponse);
        UmsAgentApiManager.onEvent("xqCardGameView");
        // initPokers must run before deal, because deal animates the view arrays that initPokers
        // builds.
        initPokers();
        deal();
    }

    @Override
    public void initEvents() {
        // Only the opponent's row is clickable; each listener passes its fixed position 0 to 4
        // into myChoosePoker.
        mBinding.flOtherPoker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myChoosePoker(0);
            }
        });
        mBinding.flOtherPoker2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myChoosePoker(1);
            }
        });
        mBinding.flOtherPoker3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myChoosePoker(2);
            }
        });
        mBinding.flOtherPoker4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myChoosePoker(3);
            }
        });
        mBinding.flOtherPoker5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myChoosePoker(4);
            }
        });
        // The empty listener makes the blocker consume clicks, so views under it receive no taps
        // while it is shown.
        mBinding.viewClickBlocker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming finishes the host activity and then reports the exit with 3 as the
                // last argument; the forced-exit path below passes -1 instead.
                ContentTwoButtonDialog exitDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("退出", "再想想", "退出后可能就找不到Ta了哦 \n确定要退出吗？"));
                exitDialog.setDialogListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        if (exitDialog != null && exitDialog.isAdded()) {
                            exitDialog.dismiss();
                        }
                        getActivity().finish();
                        matchModel.exitMatch("", DataHelper.getGameInfoData().getGameInfo().getGameId(), 3);
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        if (exitDialog != null && exitDialog.isAdded()) {
                            exitDialog.dismiss();
                        }
                    }
                });
                exitDialog.setContentGravity(Gravity.CENTER);
                exitDialog.showDialog(getActivity().getSupportFragmentManager());
            }
        });
    }

    private void initPokers() {
        mFlOtherPokers = new FrameLayout[]{mBinding.flOtherPoker1, mBinding.flOtherPoker2, mBinding.flOtherPoker3, mBinding.flOtherPoker4, mBinding.flOtherPoker5};
        mFlMyPokers = new FrameLayout[]{mBinding.flMyPoker1, mBinding.flMyPoker2, mBinding.flMyPoker3, mBinding.flMyPoker4, mBinding.flMyPoker5};
        mTvOtherPokers = new TextView[]{mBinding.tvOtherPoker1, mBinding.tvOtherPoker2, mBinding.tvOtherPoker3, mBinding.tvOtherPoker4, mBinding.tvOtherPoker5};
        mTvMyPokers = new TextView[]{mBinding.tvMyPoker1, mBinding.tvMyPoker2, mBinding.tvMyPoker3, mBinding.tvMyPoker4, mBinding.tvMyPoker5};
        // One shared params object for every holder added to the stage container: fill the parent,
        // centred, no margins.
        mHolderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mHolderParams.gravity = Gravity.CENTER;
        mHolderParams.setMargins(0, 0, 0, 0);
        setPokerData();
    }

    private void setPokerData() {
        // Card names are filled only when both lists hold exactly five cards; otherwise the cards
        // keep their layout text, but avatars and names below are still set.
        if (DataHelper.getMyPokers().size() == mTvMyPokers.length && DataHelper.getOtherPokers().size() == mTvOtherPokers.length) {
            for (int i = 0; i < mTvMyPokers.length; i++) {
                String myQueName = DataHelper.getMyPokers().get(i).getQueName();
                mTvMyPokers[i].setText(PokerNameUtil.getPokerName(myQueName));
                String otherQueName = DataHelper.getOtherPokers().get(i).getQueName();
                mTvOtherPokers[i].setText(PokerNameUtil.getPokerName(otherQueName));
            }
        }
        //设置个人信息
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mActivity, DataHelper.getTargetUserInfo().getUserIcon(), mBinding.ivOtherAvatar, DataHelper.getTargetUserInfo().getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default, DataHelper.getTargetUserInfo().getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
        // A sex value of 0 picks the male default icon and any other value the female one, used as
        // both placeholder and error image.
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mActivity, UserInfoCache.getInstance().getUserInfo().getUserIcon(), mBinding.ivMyAvatar, UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default, UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
        mBinding.tvMyNickname.setText(UserInfoCache.getInstance().getUserInfo().getNickName());
        mBinding.tvOtherNickname.setText(DataHelper.getTargetUserInfo().getNickName());
        // The title is chosen from the user's own sex: 0 shows "her cards", anything else "his
        // cards".
        mBinding.tvOtherPokersTitle.setText(UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "她的牌子" : "他的牌子");
    }

    private void deal() {
        // Each card starts i * 200 ms late, so the fifth card of each row starts at 800 ms; both
        // rows animate in parallel.
        for (int i = 0; i < mFlOtherPokers.length; i++) {
            PokerAnimatorHelper.dealAnim(mFlOtherPokers[i], i * 200).start();
        }
        for (int i = 0; i < mFlMyPokers.length; i++) {
            PokerAnimatorHelper.dealAnim(mFlMyPokers[i], i * 200).start();
        }
        // Requests the first stage 1500 ms after dealing begins, after the last card's animation
        // has started at 800 ms.
        mBinding.layoutStageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mModel.prepare();
            }
        }, 1500);
    }

    /**
     * Handles a tap on the opponent card at index. It acts only after the user's stage holder
     * exists and the model grants permission. A tap on an unseen card, with no detail open,
     * records the pick, marks the card seen, and shows its detail. The next stage is requested
     * only after the detail is dismissed and the card animates back.
     */
    private void myChoosePoker(final int index) {
        //如果是自己的展示面板，而且点击的牌已经看过了，提示一次后返回
        if (myStageHolder != null && mModel.checkMyPermission() && mFlOtherPokers[index].isSelected() && showToast) {
            // Clearing the flag makes later taps on a seen card skip this branch; the next check
            // then also fails because the card is selected, so nothing happens.
            showToast = false;
            ToolsUtil.showToast("这个牌子已经看过了，换一个看看吧~");
            return;
        }
        if (myStageHolder != null && mModel.checkMyPermission() && !mOpened && !mFlOtherPokers[index].isSelected()) {
            //我选中了其中一张卡片，展示详情
            DataHelper.saveMyAction(mModel.getChoosePokerRound(), myStageHolder.getDelayTime(), DataHelper.getOtherPokers().get(index).getQueId());
            mChooseCount++;
            // Takes the turn panel out of the container before the zoom starts, so only the card
            // and its detail are on screen.
            mBinding.layoutStageContainer.removeAllViews();
            myStageHolder.recycle();
            //修改卡片状态
            changePokerStat(index, false);
            // Set before the animation starts, so taps made during the zoom are already blocked.
            mOpened = true;
            //卡片展示动画
            PokerAnimatorHelper.startShowPokerAnim(mBinding.layoutRoot, mFlOtherPokers[index], new AnimationUtils.AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator v) {
                    PokerInfoHolder holder = new PokerInfoHolder(getActivity());
                    mBinding.layoutPokerInfo.addView(holder.getRootView());
                    // The target user id is a string here and is parsed to long; a non-numeric id
                    // would throw NumberFormatException inside the animation callback.
                    holder.setData(new PokerInfoModel(DataHelper.getOtherPokers().get(index), Long.parseLong(DataHelper.getTargetUserInfo().getUserId()), DataHelper.getTargetUserInfo().getNickName(), DataHelper.getTargetUserInfo().getUserIcon(), DataHelper.getTargetUserInfo().getSex(), "source_hudong_game"));
                    holder.showAnimation();
                    holder.setOnDismissListener(new PokerInfoHolder.OnDismissListener() {
                        @Override
                        public void onDismiss(int time) {
                            mBinding.layoutPokerInfo.setVisibility(View.GONE);
                            mBinding.layoutPokerInfo.removeAllViews();
                            //保存关闭动作
                            DataHelper.saveCloseAction(mModel.getChoosePokerRound(), time);
                            PokerAnimatorHelper.endShowPokerAnim(mFlOtherPokers[index], new AnimationUtils.AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animator v) {
                                    // Only after the card has animated back does the model move on
                                    // and opening become possible again.
                                    mModel.prepare();
                                    mOpened = false;
                                }
                            }).start();
                        }
                    });
                }
            }).start();
        }

    }

    /**
     * Selected state marks a card as already opened; myChoosePoker reads it on the opponent row to
     * reject repeat picks.
     */
    private void changePokerStat(int index, boolean isMine) {
        if (isMine) {
            mFlMyPokers[index].setSelected(true);
        } else {
            mFlOtherPokers[index].setSelected(true);
        }
    }

    private void updateGameProgress(ChoosePokerStage stage) {
        Log.e("GAME_TAG_FRAGMENT", stage.name());
        // Each stage starts from an empty container, so exactly one holder view is shown at a
        // time.
        mBinding.layoutStageContainer.removeAllViews();
        switch (stage) {
            case stage_first_ready:
                // The fade-in runs only for a panel that is not yet visible, so repeated stages do
                // not replay it.
                if (mBinding.layoutTopPanel.getVisibility() != View.VISIBLE) {
                    PokerAnimatorHelper.showAnim(mBinding.layoutTopPanel, 300);
                }
                if (mBinding.layoutHintPanel.getVisibility() != View.VISIBLE) {
                    PokerAnimatorHelper.showAnim(mBinding.layoutHintPanel, 300);
                }
                // Holders are created once and reused, so the listener is attached only on first
                // use.
                if (mFirstReadyHolder == null) {
                    mFirstReadyHolder = new FirstReadyHolder();
                    mFirstReadyHolder.setOnCountdownEndListener(new FirstReadyHolder.OnCountdownEndListener() {
                        @Override
                        public void onCountdown() {
                            mBinding.layoutStageContainer.removeAllViews();
                            mModel.playGame();
                        }
                    });
                }
                mBinding.layoutStageContainer.addView(mFirstReadyHolder.getRootView(), mHolderParams);
                ReadyHolderData data = new ReadyHolderData();
                data.setCurrentPlayer(DataHelper.getGameInfoData().getFirst());
                // A first value of 0 takes the target user's sex and any other value the user's
                // own. For example, first = 0 with a target of sex 1 yields 1.
                data.setCurrentPlayerSex(DataHelper.getGameInfoData().getFirst() == 0 ? DataHelper.getTargetUserInfo().getSex() : UserInfoCache.getInstance().getUserInfo().getSex());
                mFirstReadyHolder.setData(data);
                break;
            case stage_ready:
                if (mBinding.layoutTopPanel.getVisibility() != View.VISIBLE) {
                    PokerAnimatorHelper.showAnim(mBinding.layoutTopPanel, 300);
                }
                if (mBinding.layoutHintPanel.getVisibility() != View.VISIBLE) {
                    PokerAnimatorHelper.showAnim(mBinding.layoutHintPanel, 300);
                }
                if (mReadyHolder == null) {
                    mReadyHolder = new ReadyHolder();
                    mReadyHolder.setOnCountdownEndListener(new ReadyHolder.OnCountdownEndListener() {
                        @Override
                        public void onCountdown() {
                            mBinding.layoutStageContainer.removeAllViews();
                            mModel.playGame();
                        }
                    });
                }
                mBinding.layoutStageContainer.addView(mReadyHolder.getRootView(), mHolderParams);
                mReadyHolder.setData(mModel.getReadyHolderData());
                break;
            case stage_my_play:
                if (mBinding.layoutTopPanel.getVisibility() != View.VISIBLE) {
                    PokerAnimatorHelper.showAnim(mBinding.layoutTopPanel, 300);
                }
                // INVISIBLE hides the hint panel but keeps its space, so the layout does not shift
                // during the user's turn.
                mBinding.layoutHintPanel.setVisibility(View.INVISIBLE);
                if (myStageHolder == null) {
                    myStageHolder = new ChoosePokerStageHolder();
                    myStageHolder.setOnStageChangeListener(new ChoosePokerStageHolder.OnStageChangeListener() {
                        @Override
                        public void onCountdownFinish() {
                            mBinding.layoutStageContainer.removeAllViews();
                            mModel.prepare();
                        }

                        @Override
                        public void autoChoosePoker(ActionBean action, int delayTime) {
                        }
                    });
                }
                mBinding.layoutStageContainer.addView(myStageHolder.getRootView(), mHolderParams);
                myStageHolder.setData(mModel.getStageHolderData());
                break;
            case stage_other_play:
                // Panels are shown directly, without the fade used in the other stages.
                mBinding.layoutTopPanel.setVisibility(View.VISIBLE);
                mBinding.layoutHintPanel.setVisibility(View.VISIBLE);
                if (otherStageHolder == null) {
                    otherStageHolder = new ChoosePokerStageHolder();
                    otherStageHolder.setOnStageChangeListener(new ChoosePokerStageHolder.OnStageChangeListener() {
                        @Override
                        public void onCountdownFinish() {
                            mBinding.layoutStageContainer.removeAllViews();
                            mModel.prepare();
                        }

                        @Override
                        public void autoChoosePoker(final ActionBean action, int delayTime) {
                            mBinding.layoutStageContainer.removeAllViews();
                            // Looks up the opponent's chosen card id in the user's own row; -1
                            // means it is not there, and the model is simply asked to prepare the
                            // next stage.
                            final int index = DataHelper.getPokerIndex(DataHelper.getMyPokers(), action.getQueId());
                            if (index != -1) {
                                changePokerStat(index, true);
                                //卡片展示动画
                                PokerAnimatorHelper.startShowPokerAnim(mBinding.layoutRoot, mFlMyPokers[index], new AnimationUtils.AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator v) {
                                        // With no recorded actions the callback stops here, so no
                                        // detail is shown and prepare is not called from this
                                        // path.
                                        if (DataHelper.getMirror().getActions().size() <= 0) {
                                            return;
                                        }
                                        PokerInfoHolder holder = new PokerInfoHolder(getActivity());
                                        // Integer division maps rounds to action slots: round 1
                                        // gives (0)/2 = 0, round 2 gives 0, round 3 gives 1. That
                                        // slot's show time becomes the detail's delay.
                                        holder.setDelayedTime(DataHelper.getMirror().getActions().get((mModel.getChoosePokerRound() - 1) / 2).getShowTime());
                                        mBinding.layoutPokerInfo.addView(holder.getRootView());
                                        holder.setData(new PokerInfoModel(DataHelper.getMyPokers().get(index), UserInfoCache.getInstance().getUserInfo().getUserId(), UserInfoCache.getInstance().getUserInfo().getNickName(), UserInfoCache.getInstance().getUserInfo().getUserIcon(), UserInfoCache.getInstance().getUserInfo().getSex(), "source_hudong_game"));
                                        holder.showAnimation();
                                        holder.setOnDismissListener(new PokerInfoHolder.OnDismissListener() {
                                            @Override
                                            public void onDismiss(int time) {
                                                mBinding.layoutPokerInfo.setVisibility(View.GONE);
                                                mBinding.layoutPokerInfo.removeAllViews();
                                                //保存关闭动作
                                                DataHelper.saveCloseAction(mModel.getChoosePokerRound(), time);
                                                PokerAnimatorHelper.endShowPokerAnim(mFlMyPokers[index], new AnimationUtils.AnimationEndListener() {
                                                    @Override
                                                    public void onAnimationEnd(Animator v) {
                                                        // Unlike the user's own pick, this path does not
                                                        // touch mOpened, which was never set for an opponent
                                                        // replay.
                                                        mModel.prepare();
                                                    }
                                                }).start();
                                            }
                                        });
                                    }
                                }).start();
                            } else {
                                mModel.prepare();
                            }
                        }
                    });
                }
                mBinding.layoutStageContainer.addView(otherStageHolder.getRootView(), mHolderParams);
                otherStageHolder.setData(mModel.getStageHolderData());
                break;
            case stage_finish:
                //游戏结束
                if (mChooseCount == 0) {
                    showUnChooseDialog();
                    return;
                }
                if (mBinding.layoutTopPanel.getVisibility() != View.VISIBLE) {
                    PokerAnimatorHelper.showAnim(mBinding.layoutTopPanel, 300);
                }
                if (mBinding.layoutHintPanel.getVisibility() != View.VISIBLE) {
                    PokerAnimatorHelper.showAnim(mBinding.layoutHintPanel, 300);
                }
                // A fresh ReadyHolder is used for the final countdown instead of the cached
                // mReadyHolder, with a delay of 3, current player -1, and round 3.
                ReadyHolder holder = new ReadyHolder();
                holder.setOnCountdownEndListener(new ReadyHolder.OnCountdownEndListener() {
                    @Override
                    public void onCountdown() {
                        // A sex value of 0 opens the waiting screen with the mirror's star delay
                        // and star values; any other value opens the grading screen. The game
                        // activity then finishes.
                        if (UserInfoCache.getInstance().getUserInfo().getSex() == 0) {
                            WaitScoreActivity.Companion.openActivity(getContext(), DataHelper.getTargetUserInfo(), DataHelper.getMirror().getStarDelayTime(), DataHelper.getMirror().getStar());
                        } else {
                            GameGradeActivity.Companion.openActivity(getContext(), DataHelper.getTargetUserInfo());
                        }
                        getActivity().finish();
                    }
                });
                mBinding.layoutStageContainer.addView(holder.getRootView(), mHolderParams);
                ReadyHolderData data1 = new ReadyHolderData();
                data1.setDelayTime(3);
                data1.setCurrentPlayer(-1);
                data1.setRound(3);
                holder.setData(data1);
                break;
            default:
                break;
        }
    }

    /**
     * Reports the match exit with -1 before showing a one-button notice. Dismissing the notice
     * finishes the host activity, and it is made non-cancelable right after being shown.
     */
    private void showUnChooseDialog() {
        matchModel.exitMatch("", DataHelper.getGameInfoData().getGameInfo().getGameId(), -1);
        ContentOneButtonDialog dialog = ContentOneButtonDialog.newInstance(ContentOneButtonDialog.createArguments("提示", "知道了", "由于长时间未操作\n系统强制结束本次匹配"));
        dialog.setDismissListener(new ContentOneButtonDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                getActivity().finish();
            }
        });
        dialog.setContentGravity(Gravity.CENTER);
        dialog.show(getFragmentManager());
        dialog.setDialogCancelable(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_choose_poker;
    }

    @Override
    protected void initDataObserver() {
        // Stage changes are ignored until both the game info and the mirror are available in
        // DataHelper; otherwise the stage UI is updated.
        mModel.getStageData().observe(this, new Observer<ChoosePokerStage>() {
            @Override
            public void onChanged(@Nullable ChoosePokerStage stage) {
                if (DataHelper.getGameInfoData() == null || DataHelper.getMirror() == null) {
                    Log.e("TAG", "00");
                    return;
                }
                updateGameProgress(stage);
            }
        });
    }
}
