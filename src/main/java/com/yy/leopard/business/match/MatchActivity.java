/*
 * Runs the matching screen, where the user starts a match, toggles the auto-match ("mirror")
 * switch and sees a reward icon. startMatch asks the model to match, and a successful reply stores
 * the delay and match id. A one-second interval then polls for game info until a status-0 reply or
 * 30 ticks. A hit stops polling and plays the success animation on layoutMatching. The end of that
 * animation starts a 2-second timer that adds ChoosePokerFragment. The single disPoable field
 * holds whichever timer is active. The matching flag decides whether exit asks for confirmation
 * and whether the looping animation starts. EventBus is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.yy.leopard.business.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.activity.GirlCompleteInfoActivity;
import com.yy.leopard.business.game.event.RefreshTurnOverRedEvent;
import com.yy.leopard.business.game.fragment.ChoosePokerFragment;
import com.yy.leopard.business.game.response.GameInfoBeanResponse;
import com.yy.leopard.business.game.response.GetAllStatusResponse;
import com.yy.leopard.business.match.model.MatchActivityModel;
import com.yy.leopard.business.match.response.ChangeMirrorStatusResponse;
import com.yy.leopard.business.match.response.StartMatchResponse;
import com.yy.leopard.databinding.ActivityMatchBinding;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchActivity extends BaseActivity<ActivityMatchBinding> implements Animator.AnimatorListener, View.OnClickListener {
    /**
     * startActivity stores the status parcelable under this key, and initViews reads it back.
     */
    public static final String EXTRA_ALL_STATUS = "all_status";//allstatus数据
    /**
     * Counted in one-second interval ticks: the poller fails the match once the tick value reaches
     * 30.
     */
    private static final int MAX_MATCH_TIME = 30;//最大匹配时长

    private MatchActivityModel matchModel;

    private GetAllStatusResponse allStatusRespons;

    /**
     * A value of -1 hides the auto-match group. matchFail re-shows the group only when the value
     * is above -1.
     */
    private int mirrorStatus;//开启自动镜像 0 开启 1关闭
    private ContentTwoButtonDialog exitDialog;//退出页面的弹框
    private int rewardNumber;

    private int delayTime;

    private String matchId = "";//匹配成功的MatchId

    private GameInfoBeanResponse gameInfoResponse;//如果获取到成功数据，则进入选牌页面，返回此数据，由gameinfo获取

    private boolean matching;

    /**
     * Holds either the polling interval or the 2-second hand-off timer. disPosbale cancels
     * whichever is present.
     */
    Disposable disPoable;

    public static void startActivity(Activity context, GetAllStatusResponse allStatusResponse) {
        Intent starter = new Intent(context, MatchActivity.class);
        starter.putExtra(EXTRA_ALL_STATUS, allStatusResponse);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmsAgentApiManager.onEvent("xqCardMatchView");
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        // With no extra, mirrorStatus and rewardNumber keep their default 0 and the views are left
        // as laid out.
        allStatusRespons = getIntent().getParcelableExtra(EXTRA_ALL_STATUS);
        if (allStatusRespons != null) {
            mirrorStatus = allStatusRespons.getAutoMatchStatus();//0开启  1关闭
            if (mirrorStatus == -1) {
                mBinding.onHookModelGroup.setVisibility(View.GONE);
            } else {
                mBinding.onHookModelGroup.setVisibility(View.VISIBLE);
                mBinding.matchSwitch.setCheckedImmediatelyNoEvent(mirrorStatus == 0);
            }
            rewardNumber = allStatusRespons.getRewardAbleCount();
            changeRedPackage();
        }

        matchModel = ViewModelHelper.getViewModel(this, MatchActivityModel.class);
        matchModel.getChangeMirrorLiveData().observe(this, new Observer<ChangeMirrorStatusResponse>() {
            @Override
            public void onChanged(@Nullable ChangeMirrorStatusResponse changeMirrorStatusResponse) {
                // Re-enabled on every reply, including null, because changeOnHookStatus disabled
                // it. On null, mirrorStatus keeps its previous value.
                mBinding.matchSwitch.setEnabled(true);
                if (changeMirrorStatusResponse == null) {
                    return;
                }
                mirrorStatus = changeMirrorStatusResponse.getMirrorStatus();
            }
        });
        matchModel.getGameInfoLiveData().observe(this, new Observer<GameInfoBeanResponse>() {
            @Override
            public void onChanged(@Nullable GameInfoBeanResponse gameInfoBeanResponse) {
                if (gameInfoBeanResponse == null) {
                    return;
                }
                // A non-zero status is ignored. The polling timer keeps running and asks again on
                // its next due tick.
                if (gameInfoBeanResponse.getStatus() == 0) {
                    gameInfoResponse = gameInfoBeanResponse;
                    showMatchInfo();
                }
            }
        });

        matchModel.getStartMatchLiveData().observe(this, new Observer<StartMatchResponse>() {
            @Override
            public void onChanged(@Nullable StartMatchResponse startMatchResponse) {
                // A null reply is treated as a failed request and restores the pre-match UI.
                if (startMatchResponse == null) {
                    matchFail();
                    ToolsUtil.showToast("匹配失败");
                    return;
                }
                if (startMatchResponse.getStatus() == 0) {
                    // delayTime is the polling period in seconds used by delayLoadMatchInfo.
                    delayTime = startMatchResponse.getDelayTime();
                    matchId = startMatchResponse.getMatchId();
                    delayLoadMatchInfo();
                } else {
                    matchFail();

                    ToolsUtil.showToast(startMatchResponse.getToastMsg());
                }

            }
        });
        initMarqueeView();
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.match_btn_start, R.id.match_iv_about, R.id.match_iv_red, R.id.match_iv_exit);
        mBinding.matchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off asks for confirmation first. Cancel re-checks the switch,
                // which calls this listener with true. That call then reaches
                // changeOnHookStatus(true), which returns early when the status is still 0.
                if (!isChecked) {
                    final ContentTwoButtonDialog dialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("确定", "取消", "关闭挂机功能，可能错过一些优质的异性，确定要关闭吗？"));
                    dialog.setDialogListener(new CommonDialogListener() {
                        @Override
                        public void onCancel(DialogFragment dialogFragment) {
                            mBinding.matchSwitch.setChecked(true);
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(DialogFragment dialogFragment) {
                            changeOnHookStatus(false);
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentGravity(Gravity.CENTER);
                    dialog.showDialog(getSupportFragmentManager());
                } else {
                    changeOnHookStatus(true);
                }
            }
        });

        // Animation events from the matching layout arrive at this activity's
        // Animator.AnimatorListener methods.
        mBinding.layoutMatching.setAnimatorListener(this);
    }

    private void initMarqueeView() {
        List<String> tips = new ArrayList<>();
        tips.add("女生评价四星或五星双方才能继续聊天哦");
        tips.add("如果网络断开就会退出翻牌子游戏");
        tips.add("如果三轮一直不翻牌子会被踢出翻牌子游戏");
        tips.add("每轮可以翻三张对方的牌子");
        tips.add("每轮由女生先翻牌子");
        tips.add("翻开的牌子，双方一同查看结果");
        tips.add("在等待环节不可以翻牌子哦");
        tips.add("每次翻牌子时有30秒的选择时间");
        tips.add("照片和文字类的牌子答案有10秒的查看时间");
        tips.add("开启挂机功能即使不在线也会有人来撩你哦");
        tips.add("已经翻过的牌子就不能再次翻啦");
        tips.add("在评价打分环节，女生有30秒的时间做出选择");
        tips.add("翻牌子结束后，在消息中还能再次查看已翻过的牌子");
        mBinding.marqueeView.startWithList(tips);
    }

    /**
     * 调整挂机状态
     */
    private void changeOnHookStatus(boolean switchStatus) {
        // Maps the switch to the server value: on gives 0 and off gives 1. If that equals the
        // current mirrorStatus, no request is sent.
        int isNopen = 0;
        if (!switchStatus) {
            isNopen = 1;
        }
        if (isNopen == mirrorStatus) {
            return;
        }

        // Stays disabled until the mirror observer receives a reply, which blocks repeated toggles
        // while a request is in flight.
        mBinding.matchSwitch.setEnabled(false);
        matchModel.changeMirrowStatus(isNopen);
    }

    /**
     * 启动匹配
     */
    private void startMatch() {
        matchModel.startMatch();
        // Set before the fade starts so that its onAnimationEnd launches the looping animation. If
        // matchFail clears the flag within the second, the loop is skipped.
        matching = true;
        mBinding.beforeModelGroup.setVisibility(View.GONE);
        mBinding.onHookModelGroup.setVisibility(View.GONE);
        mBinding.tvMatching.setVisibility(View.VISIBLE);
        mBinding.ivRed.setVisibility(View.GONE);
        // Moves the guideline for the matching layout. matchFail puts it back at 0.7.
        mBinding.matchGuideline.setGuidelinePercent(0.75F);
        ObjectAnimator matchingModelAnim = ObjectAnimator.ofFloat(mBinding.layoutMatching, "alpha", 0.0f, 1.0f);
        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playTogether(matchingModelAnim);
        finalSet.setDuration(1000);
        finalSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.layoutMatching.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The looping matching animation starts only after the 1-second fade-in completes,
                // and only while the match is still running.
                if (matching) {
                    mBinding.layoutMatching.startMatchingAnim();
                }
            }
        });
        finalSet.start();
    }

    /**
     * 匹配失败,
     */
    private void matchFail() {
        // Matching has ended, so any open exit confirmation no longer applies and is closed.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        // Stops the polling interval so no further game-info requests or timeout checks run.
        disPosbale();
        matching = false;
        mBinding.beforeModelGroup.setVisibility(View.VISIBLE);
        if (mirrorStatus > -1) {
            mBinding.onHookModelGroup.setVisibility(View.VISIBLE);
        }
        mBinding.matchGuideline.setGuidelinePercent(0.7F);
        mBinding.tvMatching.setVisibility(View.GONE);
        changeRedPackage();
        mBinding.layoutMatching.setVisibility(View.GONE);
        mBinding.layoutMatching.stopMatchingAnim();
    }

    /**
     * The back key is swallowed. Leaving the screen goes through exit(), reached from the exit
     * button.
     */
    @Override
    public void onBackPressed() {
    }

    public void exit() {
        // While matching, the user must confirm. The exit is then reported with the match id and
        // type 2. Otherwise it is reported with an empty id and type 1, and the activity finishes
        // at once.
        if (matching) {
            exitDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("退出", "再想想", "马上就要匹配到合适的异性了~\n确定要现在退出吗"));
            exitDialog.setDialogListener(new CommonDialogListener() {
                @Override
                public void onCancel(DialogFragment dialogFragment) {
                    exitDialog.dismiss();
                    exitDialog = null;

                }

                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    matchModel.exitMatch(matchId, "", 2);
                    exitDialog.dismiss();
                    exitDialog = null;
                    // Calls the base back handling directly, bypassing this class's empty override
                    // so the activity actually closes.
                    MatchActivity.super.onBackPressed();
                }
            });
            exitDialog.setContentGravity(Gravity.CENTER);
            exitDialog.showDialog(getSupportFragmentManager());
        } else {
            matchModel.exitMatch("", "", 1);
            finish();
        }
    }

    /**
     * 延时加载匹配数据
     */
    private void delayLoadMatchInfo() {
        // Emits 0, 1, 2, … once per second on the main thread. With delayTime 3, the requests go
        // out at ticks 3, 6, 9 and so on. Tick 30 fails the match regardless.
        disPoable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // 如果已经超过时间，则匹配不成功
                if (aLong >= MAX_MATCH_TIME) {
                    matchFail();
                    return;
                }

                // This check comes before the modulo so that a delayTime of 0 never divides by
                // zero. In that case a request is sent on every tick, including tick 0.
                if (delayTime == 0) {
                    matchModel.getGameInfo(matchId);
                } else if (aLong != 0 && aLong % delayTime == 0) {
                    matchModel.getGameInfo(matchId);
                }
            }
        });
    }

    /**
     * 匹配中获取到数据，展示动画
     */
    private void showMatchInfo() {
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        // Cancels polling so no timeout can fire during the success animation.
        disPosbale();
        String myIcon = UserUtil.getUserHeadIcon();
        String toMatchIcon = "";
        // Any failure while reading the nested game info leaves the target icon empty instead of
        // crashing the success display.
        try {
            toMatchIcon = gameInfoResponse.getGameInfo().getTargetUserInfo().getUserIcon();
        } catch (Exception e) {
        }
        mBinding.layoutMatching.setTargetIcon(toMatchIcon);
        mBinding.layoutMatching.setMyIcon(myIcon);
        // The loop animation is replaced by the success animation. The latter's end reaches
        // onAnimationEnd and then matchInfoShowSucc.
        mBinding.layoutMatching.stopMatchingAnim();
        mBinding.layoutMatching.startMatchSuccessAnim();

        mBinding.tvMatching.setVisibility(View.GONE);
        mBinding.matchingModelGroup.setVisibility(View.GONE);
    }


    /**
     * 成功获取到匹配信息并显示匹配成功.，准备进入选牌页面
     */
    private void matchInfoShowSucc() {
        // Replaces disPoable with a one-shot 2-second timer. After it fires, matching is false, so
        // exit() no longer asks for confirmation.
        disPoable = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                matching = false;
                mBinding.fragmentContainer.setVisibility(View.VISIBLE);
                // A null listener still leaves the view clickable, so touches on the container do
                // not reach the matching views underneath.
                mBinding.fragmentContainer.setOnClickListener(null);
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                Fragment chooseFragment = new ChoosePokerFragment();
                Bundle arg = new Bundle();
                // ChoosePokerFragment receives the game info that showMatchInfo stored, under the
                // "poker_data_key" argument.
                arg.putParcelable("poker_data_key", gameInfoResponse);
                chooseFragment.setArguments(arg);
                transaction.add(R.id.layout_fragment_container, chooseFragment);
                // Runs the add immediately, and does not throw if the timer fires after the
                // activity state has been saved.
                transaction.commitNowAllowingStateLoss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.match_btn_start:
                UmsAgentApiManager.onEvent("xqCardClickMatch");
                startMatch();
                break;
            case R.id.match_iv_about:
                ContentOneButtonDialog dialog = ContentOneButtonDialog.newInstance(ContentOneButtonDialog
                        .createArguments("挂机说明", "知道了", "开启挂机功能，即使不在线系统也能为你高效筛选和匹配优质异性"));
                dialog.setContentGravity(Gravity.CENTER);
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.match_iv_red:
                GirlCompleteInfoActivity.openActivity(this, GirlCompleteInfoActivity.FROM_MATCH);
                break;
            case R.id.match_iv_exit:
                exit();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_match;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 匹配成功动画结束，延时进入选牌页面
        matchInfoShowSucc();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Delivered on the main thread because it updates the reward icon's visibility. A null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTurnOverRedEvent(RefreshTurnOverRedEvent refreshTurnOverRedEvent) {
        if (refreshTurnOverRedEvent != null) {
            rewardNumber = refreshTurnOverRedEvent.getRewardAbleCount();
            changeRedPackage();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before teardown keeps a pending tick or timer from touching views after
        // destruction.
        disPosbale();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 取消rxjava请求
     */
    private void disPosbale() {
        // Only a live subscription is disposed and cleared. An already-disposed one stays
        // referenced until the field is reassigned.
        if (disPoable != null && !disPoable.isDisposed()) {
            disPoable.dispose();
            disPoable = null;
        }
    }

    private void changeRedPackage() {
        // The icon shows only when rewards are above 0 and the user is not male. startMatch hides
        // it, and matchFail and the event recompute it.
        mBinding.ivRed.setVisibility(rewardNumber > 0 && !UserUtil.isMan() ? View.VISIBLE : View.GONE);
    }
}
