/*
 * Holds a listener base that makes onAnimationEnd abstract. Every subclass must implement it,
 * while the other callbacks keep AnimatorListenerAdapter's empty bodies.
 */
package com.yy.leopard.business.msg.favor.swpie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画监听的简写
 */
public class AnimationUtils {

    /**
     * 只关心结束（需要时也可覆盖开始）的动画监听
     */
    public abstract static class AnimationEndListener extends AnimatorListenerAdapter {
        @Override
        public abstract void onAnimationEnd(Animator animation);
    }
}
