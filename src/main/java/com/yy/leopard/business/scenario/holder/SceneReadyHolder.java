/*
 * Ready screen before a scenario. The title says who chose it, and the scenario name is shown
 * while the frame animation from ivAnim's background plays. An AnimationDrawable gives no end
 * callback, so an Rx timer set to the total frame time calls endListener on the main thread.
 * recycle clears the listener and disposes the timer.
 */
package com.yy.leopard.business.scenario.holder;

import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.databinding.HolderSceneReadyBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SceneReadyHolder extends BaseHolder<ScenarioParcelableBean> {

    HolderSceneReadyBinding mBinding;
    Disposable mDisposable;
    AnimatorListenerAdapter endListener;

    /**
     * Filled with the chooser: the other user's name for the inviter, or "你" for the invitee.
     */
    private String formatTitle = "%s选择了";

    @Override
    protected View initView() {
        mBinding = (HolderSceneReadyBinding) inflate(R.layout.holder_scene_ready);
        View view =mBinding.getRoot();
        // Setting a listener, even a null one, makes the view clickable, so touches stop here and
        // do not reach views beneath it.
        view.setOnClickListener(null);

        return view;
    }

    @Override
    public void refreshView() {
        boolean isInviter = getData().isInviter();
        if (isInviter){
            mBinding.tvTitle.setText(String.format(formatTitle,getData().getOtherName()));
        }else {
            mBinding.tvTitle.setText(String.format(formatTitle,"你"));
        }
        mBinding.tvScenarioName.setText(getData().getLoveScenarioBean().getScenarioName());

        // The background of ivAnim must be an AnimationDrawable.
        AnimationDrawable anim = (AnimationDrawable) mBinding.ivAnim.getBackground();
        int drTime = 0;
        // Sums every frame's duration. For example, 10 frames of 100 ms each give a 1000 ms timer,
        // which matches one run of the animation.
        for (int i = 0; i < anim.getNumberOfFrames(); i++) {
            drTime += anim.getDuration(i);
        }

        anim.start();

        //设置动画结束监听
        mDisposable = Observable.timer(drTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (endListener!=null){
                            // Null is passed because no Animator object exists for a frame
                            // animation.
                            endListener.onAnimationEnd(null);
                        }
                    }
                });
    }

    private void dispossable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void recycle() {
        // The listener is cleared before the timer is disposed, so a tick already queued finds
        // null and does nothing.
        setEndListener(null);
        dispossable();
        mData = null;
        super.recycle();
    }

    public void setEndListener(AnimatorListenerAdapter listener) {
       endListener = listener;
    }


}
