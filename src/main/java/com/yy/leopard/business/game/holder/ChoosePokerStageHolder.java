/*
 * Runs one round's countdown stage. refreshView shows the round time, highlights the label for
 * round 1, 2 or 3, styles the texts by whether the player value is 0, and starts one-second ticks
 * on MyHandler. When the action data has a non-empty question id, a second tick counts down its
 * delay and then calls autoChoosePoker. Both ticks share one handler, so whichever finishes first
 * clears all pending messages and the other stops too. recycle clears them as well.
 */
package com.yy.leopard.business.game.holder;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.game.response.ActionBean;
import com.yy.leopard.business.game.response.ChoosePokerHolderData;
import com.yy.leopard.business.game.utils.PokerAnimatorHelper;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderChoosePokerStageBinding;

import java.lang.ref.WeakReference;

public class ChoosePokerStageHolder extends BaseHolder<ChoosePokerHolderData> {

    public interface OnStageChangeListener {
        void onCountdownFinish();

        void autoChoosePoker(ActionBean actionData, int countdown);
    }

    private HolderChoosePokerStageBinding mBinding;
    /**
     * Seconds left in the round. It is shown with an "s" suffix and reaches -1 on the finishing
     * tick.
     */
    private int mCountdown;
    private OnStageChangeListener mListener;
    /**
     * Seconds left before the automatic choice, counted down by its own tick.
     */
    private int mChoosePokerDelayTime;
    /**
     * Message codes that tell the two ticks apart on the shared handler.
     */
    private int COUNTDOWN_MSG = 100;
    private int DELAY_CHOOSE_POKER_MSG = 101;
    private final MyHandler handler = new MyHandler(this);

    @Override
    protected View initView() {
        mBinding = (HolderChoosePokerStageBinding) inflate(R.layout.holder_choose_poker_stage);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mCountdown = getData().getRoundTime();
        Log.e("holder", "round " + getData().getRound());
        mBinding.myStageCountdown.setText(mCountdown + "s");
        mBinding.round1Text.setSelected(getData().getRound() == 1);
        mBinding.round2Text.setSelected(getData().getRound() == 2);
        mBinding.round3Text.setSelected(getData().getRound() == 3);
        mBinding.myStageBottom.setSelected(getData().getPlayer() == 0);
        mBinding.myStageCountdown.setSelected(getData().getPlayer() == 0);
        mBinding.rule1Text.setSelected(getData().getPlayer() == 0);
        mBinding.rule2Text.setSelected(getData().getPlayer() == 0);
        mBinding.rule1Text.setText(getData().getPlayer() == 0 ? "对方环节：" : "我方环节：");
        mBinding.rule2Text.setText(getData().getPlayer() == 0 ? "对方正在翻牌子，请稍等..." : "请在对方牌子中选择感兴趣的");
        handler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
        // The automatic choice is scheduled only when the action data carries a non-empty question
        // id.
        if (getData().getActionData() != null && !TextUtils.isEmpty(getData().getActionData().getQueId())) {
            mChoosePokerDelayTime = getData().getActionData().getDelayTime();
            handler.sendEmptyMessageDelayed(DELAY_CHOOSE_POKER_MSG, 1000);
        }
    }

    @Override
    public void recycle() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private class MyHandler extends Handler {

        private final WeakReference<ChoosePokerStageHolder> mHolder;

        public MyHandler(ChoosePokerStageHolder holder) {
            mHolder = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            ChoosePokerStageHolder holder = mHolder.get();
            // Once the weakly referenced holder is gone, a tick does nothing.
            if (holder == null) return;
            if (msg.what == COUNTDOWN_MSG) {
                mCountdown--;
                // With round time 10 the text goes 9s, 8s ... 0s. The tick that takes the count to
                // -1 calls onCountdownFinish, about 11 seconds after refreshView.
                if (mCountdown < 0 && mListener != null) {
                    handler.removeCallbacksAndMessages(null);
                    mListener.onCountdownFinish();
                } else {
                    mBinding.myStageCountdown.setText(mCountdown + "s");
                    handler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
                }
                // When the player value is 1, the bottom bar shakes on the tick that reaches 3.
                if (getData().getPlayer() == 1 && mCountdown == 3) {
                    PokerAnimatorHelper.startShakeAnim(mBinding.myStageBottom, 3);
                }
            } else if (msg.what == DELAY_CHOOSE_POKER_MSG) {
                mChoosePokerDelayTime--;
                // A delay time of 2 triggers on the third tick, and the seconds still left in the
                // round are passed along.
                if (mChoosePokerDelayTime < 0 && mListener != null) {
                    handler.removeCallbacksAndMessages(null);
                    mListener.autoChoosePoker(getData().getActionData(), mCountdown);
                } else {
                    handler.sendEmptyMessageDelayed(DELAY_CHOOSE_POKER_MSG, 1000);
                }
            }
        }
    }

    public int getDelayTime() {
        // Seconds used so far plus one: a round time of 10 with 7 left gives 4.
        return getData().getRoundTime() - mCountdown + 1;
    }

    public void setOnStageChangeListener(OnStageChangeListener listener) {
        this.mListener = listener;
    }
}
