/*
 * Hosts the square screen: a tabbed ViewPager fed by SquareListTabAdapter and linked to a sliding
 * tab strip, plus a publish button and a newcomer guide layout that both open
 * PublishDynamicActivity. Pressing either one stores the "USER_IS_DYNAMIC" flag through ShareUtil,
 * and onResume reads that flag to hide or show the guide for users who are not male. initEvents
 * starts an endlessly repeating shake on the guide icon, kept in mShakeAnimator so that
 * onDestroyView can cancel it. Visibility hints given to this fragment are passed on to the first
 * tab when it is a SquareRecommendListFragment.
 */
package com.yy.leopard.business.square;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.square.adapter.SquareListTabAdapter;
import com.yy.leopard.databinding.ActivitySquareListBinding;

public class SquareListFragment extends BaseFragment<ActivitySquareListBinding> {
    /**
     * Null until initViews runs, which is why setUserVisibleHint checks it before use.
     */
    private SquareListTabAdapter mAdapter;
    /**
     * Holds the endlessly repeating guide-icon animation so it can be cancelled when the view is
     * destroyed; null before initEvents and after onDestroyView.
     */
    private ObjectAnimator mShakeAnimator;

    @Override
    public void initViews() {
        mAdapter = new SquareListTabAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.viewPager.setOffscreenPageLimit(0);
        mBinding.slidingTabs.setViewPager(mBinding.viewPager);
    }

    @Override
    public void initEvents() {
        mBinding.ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发表动态
                UmsAgentApiManager.onPublishClick(1);
                PublishDynamicActivity.openActivity(getActivity(), null, "", "", PublishDynamicActivity.SOURCE_PUBLISHDYNAMIC_SQUARE, false, "", "");
                // Once this flag is true, the next onResume hides the guide layout for users who
                // are not male.
                ShareUtil.saveBoolean("USER_IS_DYNAMIC", true);
            }
        });
        //新手引导发动态
        mBinding.dynamicGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发表动态
                UmsAgentApiManager.onPublishClick(1);
                PublishDynamicActivity.openActivity(getActivity(), null, "", "", PublishDynamicActivity.SOURCE_PUBLISHDYNAMIC_SQUARE, false, "", "");
                ShareUtil.saveBoolean("USER_IS_DYNAMIC", true);
                // The guide path sends the same publish-click event as the publish button, plus
                // its own guide-click event.
                UmsAgentApiManager.onDynamicGuideClick();
            }
        });
        // Scales between 0.9 and 1.1 and swings 10 degrees either way, one cycle per 1000 ms.
        startShakeByPropertyAnim(mBinding.ivDynamicGuideIcon, 0.9f, 1.1f, 10, 1000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
        // Only the page at index 0 receives the hint, and only when it is a
        // SquareRecommendListFragment; before initViews the adapter is null and nothing is
        // forwarded.
        if (mAdapter != null && mAdapter.getItem(0) instanceof SquareRecommendListFragment) {
            ((SquareRecommendListFragment) mAdapter.getItem(0)).setParentUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Male users skip this check entirely, so their guide visibility is not changed here.
        if (!UserUtil.isMan()) {
            if (ShareUtil.getBoolean("USER_IS_DYNAMIC", false)) {
                mBinding.dynamicGuideLayout.setVisibility(View.GONE);
            } else {
                mBinding.dynamicGuideLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mShakeAnimator != null) {
            // Cancelled before super.onDestroyView because an INFINITE animator would otherwise
            // keep running against the discarded view.
            mShakeAnimator.cancel();
            mShakeAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_square_list;
    }

    /**
     * Starts a looping scale-and-shake animation on view; a null view is ignored, and the animation
     * is cancelled when the fragment's view is destroyed.
     */
    private void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge,
                                          float shakeDegrees, long duration) {

        if (view == null) {
            return;
        }
        //1/4时缩小到scaleSmall，1/2到3/4保持放大到scaleLarge，最后恢复
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f));
        //这里是晃动的角度 shakeDegrees
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -shakeDegrees),
                Keyframe.ofFloat(.2f, shakeDegrees),
                Keyframe.ofFloat(.3f, -shakeDegrees),
                Keyframe.ofFloat(.4f, shakeDegrees),
                Keyframe.ofFloat(.5f, -shakeDegrees),
                Keyframe.ofFloat(.6f, shakeDegrees),
                Keyframe.ofFloat(.7f, -shakeDegrees),
                Keyframe.ofFloat(.8f, shakeDegrees),
                Keyframe.ofFloat(.9f, -shakeDegrees),
                Keyframe.ofFloat(1f, 0f));
        // Rotation alternates every tenth of the cycle: with 10 degrees and 1000 ms it reaches -10
        // at 100 ms, +10 at 200 ms and so on, and returns to 0 at 1000 ms.
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation);
        oa.setRepeatCount(ObjectAnimator.INFINITE);
        // REVERSE makes every second cycle play backwards; because all three properties start and
        // end at scale 1 and rotation 0, the turnaround has no jump.
        oa.setRepeatMode(ObjectAnimator.REVERSE);
        oa.setDuration(duration);
        oa.start();
        mShakeAnimator = oa;
    }
}
