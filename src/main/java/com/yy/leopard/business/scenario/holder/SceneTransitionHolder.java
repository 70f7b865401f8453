/*
 * Transition caption: the text fades in over 2000 ms, stays for 2000 ms through an Rx timer, and
 * fades out over 2000 ms. Only then is endListener called, about 6000 ms after refreshView.
 * recycle clears the listener, cancels the fade-in and disposes the timer, so a recycled holder
 * does not move on to the next stage.
 */
package com.yy.leopard.business.scenario.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderSceneTransitionBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SceneTransitionHolder extends BaseHolder<String> {

    HolderSceneTransitionBinding mBinding;

    AnimatorListenerAdapter endListener;
    Disposable mDisposable;
    /**
     * Only the fade-in is kept, so recycle can cancel it. The fade-out is never stored.
     */
    ObjectAnimator mFadeInAnim;

    @Override
    protected View initView() {
        mBinding = (HolderSceneTransitionBinding) inflate(R.layout.holder_scene_transition);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mBinding.tvTransition.setText(getData());
        mBinding.tvTransition.setVisibility(View.VISIBLE);
        startFadeInAnimation();
    }

    //渐隐动画
    private void startFadeOutAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mBinding.tvTransition, "alpha", 1f, 0.0f);
        anim.setDuration(2000);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    // Null is passed as the Animator because listeners only use this as a finished
                    // signal.
                    endListener.onAnimationEnd(null);
                }

            }
        });
        anim.start();
    }

    //渐现动画
    private void startFadeInAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mBinding.tvTransition, "alpha", 0.0f, 1f);
        // Kept before start, so recycle can cancel the fade-in even while it is still running.
        mFadeInAnim = anim;
        anim.setDuration(2000);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The hold timer is stored in mDisposable, so recycle can stop it before the
                // fade-out begins.
                mDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                startFadeOutAnimation();
                            }
                        });
            }
        });
        anim.start();
    }

    private void dispossable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();

        }
    }

    @Override
    public void recycle() {
        // Cleared first, so a fade-out that is already running ends without calling back.
        setEndListener(null);
        // Covers any view Animation on the text. The ObjectAnimators used here are handled
        // separately.
        Animation va = mBinding.tvTransition.getAnimation();
        if (va != null) {
            va.cancel();
        }
        if (mFadeInAnim != null) {
            // Cancelling an Animator also delivers onAnimationEnd, which schedules a new hold
            // timer. dispossable runs after this, so it disposes that timer too.
            mFadeInAnim.cancel();
        }
        dispossable();
        mData = null;
        super.recycle();
    }

    public void setEndListener(AnimatorListenerAdapter listener) {
        this.endListener = listener;
    }
}
