/*
 * Shows a pre-game ready screen: refreshView sets a prompt chosen by the current player's sex,
 * then runs a three-step countdown on one image view. The countdown uses three animators that all
 * start together, with start delays of 0, 1000 and 2000 ms. Each animator swaps in the next
 * countdown drawable when it starts. The last one notifies the registered OnCountdownEndListener
 * when it ends, about three seconds after refreshView. The listener must be set before that moment
 * to receive the callback.
 */
package com.yy.leopard.business.game.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.yy.leopard.R;
import com.yy.leopard.business.game.response.ReadyHolderData;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderGameFirstReadyBinding;

/**
 * 开局准备页面
 */
public class FirstReadyHolder extends BaseHolder<ReadyHolderData> {

    /**
     * Shown in index order by the three animators, so entry 0 appears first and entry 2 last; the
     * order here is the order the user sees.
     */
    private int[] countdownDrawable =
            new int[]{R.mipmap.icon_ready_countdown_3,
                    R.mipmap.icon_ready_countdown_2,
                    R.mipmap.icon_ready_countdown_1};
    private HolderGameFirstReadyBinding mBinding;
    /**
     * Optional; while null, the end of the countdown is ignored.
     */
    private OnCountdownEndListener mListener;



    @Override
    protected View initView() {
        mBinding = (HolderGameFirstReadyBinding) inflate(R.layout.holder_game_first_ready);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // A value of 0 selects the male prompt; any other value selects the female one.
        int currentPlayerSex = getData().getCurrentPlayerSex();
        mBinding.waitText.setText(currentPlayerSex ==0?"请男生准备翻牌子":"请女生准备翻牌子");
        // Nothing cancels an earlier run, so each call to refreshView starts another set of three
        // animators on the same image view.
        playCountdownAnim();
    }

    /**
     * 播放倒计时动画
     */
    private void playCountdownAnim() {
        // Scale goes from 1 to 1, so the view's size never changes; the animators serve only as
        // one-second timers whose start callbacks swap the image.
        PropertyValuesHolder scaleXProperty1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1f);
        PropertyValuesHolder scaleYProperty1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1f);
        ObjectAnimator animation1 = ObjectAnimator.ofPropertyValuesHolder(mBinding.countDownImage, scaleXProperty1, scaleYProperty1);
        animation1.setDuration(1000);
        animation1.setInterpolator(new AccelerateInterpolator());
        animation1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.countDownImage.setImageResource(countdownDrawable[0]);
            }
        });

        ObjectAnimator animation2 = ObjectAnimator.ofPropertyValuesHolder(mBinding.countDownImage, scaleXProperty1, scaleYProperty1);
        animation2.setDuration(1000);
        // A delay of 1000 ms puts this step right after the first step's 1000 ms duration; the
        // third step's 2000 ms follows the same pattern, giving image changes at 0 s, 1 s and 2 s.
        animation2.setStartDelay(1000);
        animation2.setInterpolator(new AccelerateInterpolator());
        animation2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.countDownImage.setImageResource(countdownDrawable[1]);
            }
        });

        ObjectAnimator animation3 = ObjectAnimator.ofPropertyValuesHolder(mBinding.countDownImage, scaleXProperty1, scaleYProperty1);
        animation3.setDuration(1000);
        animation3.setStartDelay(2000);
        animation3.setInterpolator(new AccelerateInterpolator());
        animation3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.countDownImage.setImageResource(countdownDrawable[2]);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires at about 3000 ms (2000 ms delay plus 1000 ms duration), which is the end
                // of the whole countdown.
                super.onAnimationEnd(animation);
                //倒计时结束
                if (null != mListener) {
                    mListener.onCountdown();
                }
            }
        });
        // All three are started together, so the start delays alone set the sequence; the order of
        // these calls does not.
        animation1.start();
        animation2.start();
        animation3.start();
    }

    public interface OnCountdownEndListener {
        void onCountdown();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mListener = listener;
    }

}
