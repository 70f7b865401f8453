/*
 * Plays a short reward animation for a grant of points and closes itself when it ends.
 * openActivity passes the points as an int extra, and initViews shows them as "+N积分" (0 if the
 * extra is missing). It then starts two 2000 ms animators at once: one scales the coin image, the
 * other scales and rotates the background. The end of the background animator finishes the
 * activity, both transitions fade, and onDestroy cancels any animator still running.
 */
package com.yy.leopard.business.gift.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.databinding.ActivityGetIntegralBinding;

/**
 * 获得积分动画
 */
public class GetIntegralActivity extends BaseActivity<ActivityGetIntegralBinding> {

    private ObjectAnimator mAnimatorGold;
    private ObjectAnimator mAnimatorBg;

    public static void openActivity(Context context, int points) {
        Intent intent = new Intent(context, GetIntegralActivity.class);
        intent.putExtra("integral", points);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_get_integral;
    }

    @Override
    public void initViews() {
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        int intExtra = getIntent().getIntExtra("integral", 0);
        ((ActivityGetIntegralBinding) mBinding).tvIntegral.setText("+"+intExtra+"积分");
        startAnim();
    }

    @Override
    public void initEvents() {

    }


    private void startAnim() {
        // Five keyframes split the progress into four equal parts: the coin grows from half size
        // to full, dips to 0.95, returns to 1, then shrinks to 0.3.
        PropertyValuesHolder pvScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f,0.95f,1f,0.3f);
        PropertyValuesHolder pvScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f,0.95f,1f,0.3f);
        mAnimatorGold = ObjectAnimator.ofPropertyValuesHolder(((ActivityGetIntegralBinding) mBinding).ivGold, pvScaleX, pvScaleY);
        mAnimatorGold.setDuration(2000);
        PropertyValuesHolder pvRotation = PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 120f);
        // The background holds full size for the first three parts and shrinks to 0.3 only in the
        // last, while turning 120 degrees over the whole run.
        PropertyValuesHolder pvBgScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1f,1f,1f,0.3f);
        PropertyValuesHolder pvBgScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1f,1f,1f,0.3f);
        mAnimatorBg = ObjectAnimator.ofPropertyValuesHolder(((ActivityGetIntegralBinding) mBinding).ivBg, pvBgScaleX, pvBgScaleY,pvRotation);
        mAnimatorBg.setDuration(2000);
        mAnimatorGold.start();
        mAnimatorBg.start();
        // Only the background animator's end closes the screen; both animators run for 2000 ms, so
        // the coin finishes at the same moment.
        mAnimatorBg.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Applies the fade on exit as well, since finish is also reached from the animation end.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops animators still running if the activity is destroyed before the 2000 ms run ends.
        if (mAnimatorBg!=null&&mAnimatorBg.isStarted()){
            mAnimatorBg.cancel();
        }
        if (mAnimatorGold!=null&&mAnimatorGold.isStarted()){
            mAnimatorGold.cancel();
        }
    }

}
