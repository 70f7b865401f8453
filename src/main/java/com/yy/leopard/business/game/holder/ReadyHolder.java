/*
 * Shows a short ready screen before each card-turning turn: it highlights the current round, shows
 * which stage comes next, and counts down once per second through a Handler. refreshView seeds the
 * countdown from the bound data and posts the first tick. The handler decrements and reposts until
 * zero, then clears its queue and calls the registered OnCountdownEndListener. recycle drops
 * pending ticks so a detached holder stops counting.
 */
package com.yy.leopard.business.game.holder;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.game.response.ReadyHolderData;
import com.yy.leopard.business.game.utils.PokerAnimatorHelper;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderReadyStageBinding;

import java.lang.ref.WeakReference;

public class ReadyHolder extends BaseHolder<ReadyHolderData> {
    private HolderReadyStageBinding mBinding;
    /**
     * Message code for the one-second countdown tick; handleMessage acts only on this value.
     */
    private int COUNTDOWN_MSG = 100;
    private int mDelayTime;
    
    private final MyHandler handler = new MyHandler(this);
    
    @Override
    protected View initView() {
        mBinding = (HolderReadyStageBinding) inflate(R.layout.holder_ready_stage);
        return mBinding.getRoot();
    }
    
    @Override
    public void refreshView() {
        // Seconds left, decremented by the handler; a delay of 3 shows 3s, then 2s, 1s and 0s a
        // second apart, and the end is reached on the tick one second after 0s.
        mDelayTime = getData().getDelayTime();
        mBinding.countdownText.setText(getData().getDelayTime() + "s");
        mBinding.round1Text.setSelected(getData().getRound() == 1);
        mBinding.round2Text.setSelected(getData().getRound() == 2);
        mBinding.round3Text.setSelected(getData().getRound() == 3);
        // A player of -1 selects the girl-evaluation text, 1 selects our side's turn, and any
        // other value selects the other side's turn.
        if (getData().getCurrentPlayer() == -1) {
            mBinding.readyStageText.setText("后进入女生评价环节");
        } else if (getData().getCurrentPlayer() == 1) {
            mBinding.readyStageText.setText("后进入我方翻牌子环节");
        } else {
            mBinding.readyStageText.setText("后进入对方翻牌子环节");
        }
        handler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
        mBinding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PokerAnimatorHelper.startShakeAnim(v,1);
            }
        });
    }
    
    @Override
    public void recycle() {
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    
    private class MyHandler extends Handler{
        private final WeakReference<ReadyHolder> mHolder;
        
        public MyHandler(ReadyHolder holder) {
            mHolder = new WeakReference<>(holder);
        }
        
        @Override
        public void handleMessage(Message msg) {
            ReadyHolder readyHolder = mHolder.get();
            if (readyHolder == null) {
                return;
            }
            if (msg.what == COUNTDOWN_MSG) {
                // With time left, the decremented value is shown and the next tick is scheduled;
                // at zero no tick is reposted, and when a listener is set the pending messages are
                // cleared before it is called.
                if (mDelayTime > 0) {
                    mBinding.countdownText.setText((--mDelayTime) + "s");
                    handler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
                } else {
                    //倒计时结束，通知监听者
                    if (mListener != null) {
                        handler.removeCallbacksAndMessages(null);
                        mListener.onCountdown();
                    }
                }
                
            }
            
        }
    }
    
    public interface OnCountdownEndListener{
        void onCountdown();
    }
    
    private OnCountdownEndListener mListener;
    
    public void setOnCountdownEndListener(OnCountdownEndListener listener){
        mListener = listener;
    }
    
    
    
}
