/*
 * Builds a scrolling profile page for one user id from stacked section holders and fills them from
 * two view models. The header response goes to every holder through setData and also updates the
 * stored user info. The dynamic list goes only to the dynamic holder. The title bar fades in as
 * the page scrolls, and its icons switch between white and dark at a set point. A settings result
 * or a certification event triggers a new request. The EventBus registration made in initViews is
 * released in onDestroy.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.holder.SpaceAuthenticationHolder;
import com.yy.leopard.business.space.holder.SpaceDynamicHolder;
import com.yy.leopard.business.space.holder.SpaceGiftHolder;
import com.yy.leopard.business.space.holder.SpaceHeadHolder;
import com.yy.leopard.business.space.holder.SpaceInfoHolder;
import com.yy.leopard.business.space.model.DynamicListModel;
import com.yy.leopard.business.space.model.MySpaceModel;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.ActivityMySpaceBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.event.MyCertificationStateEvent;
import com.yy.leopard.widget.MyScrollView;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySpaceActivity extends BaseActivity<ActivityMySpaceBinding> implements View.OnClickListener {
    /**
     * Request codes checked in onActivityResult; either one returned with RESULT_OK reloads the
     * header.
     */
    public static final int UPLOAD_HEAD = 1001;
    public static final int SETTING_USER_INFO = 1002;
    private SpaceHeadHolder headHolder;
    private SpaceDynamicHolder dynamicHolder;
    private SpaceAuthenticationHolder spaceAuthenticationHolder;
    private SpaceInfoHolder infoHolder;
    private SpaceGiftHolder giftHolder;
    /**
     * Read from the "userid" extra that every openActivity overload writes; it is 0 when the extra
     * is absent.
     */
    private long userId;
    private DynamicListModel mDynamicListModel;
    private MySpaceModel mySpaceModel;

    public static void openActivity(Activity context, long userId) {
        Intent intent = new Intent(context, MySpaceActivity.class);
        intent.putExtra("userid", userId);
        context.startActivity(intent);
    }

    /**
     * Started for a result, so the fragment receives the RESULT_OK that onActivityResult sets
     * after a profile change.
     */
    public static void openActivity(Fragment context, long userId, int requestCode) {
        Intent intent = new Intent(context.getContext(), MySpaceActivity.class);
        intent.putExtra("userid", userId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void openActivity(Context context, long userId) {
        Intent intent = new Intent(context, MySpaceActivity.class);
        intent.putExtra("userid", userId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onEvent only runs while the activity
        // is alive.
        EventBus.getDefault().register(this);
        userId = getIntent().getLongExtra("userid", 0);
        // The bar starts fully transparent; the scroll listener below fades it in.
        mBinding.titleBar.setAlpha(0);
        //  0白  1黑
        mBinding.ivBack.setTag(0);
        mBinding.scrollView.setScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int x, int y, int oldx, int oldy) {
                Log.i("AAAA", "" + y);
                // Alpha grows by 0.005 per pixel scrolled: y=100 gives 0.5 and y=200 gives 1.0, so
                // past 200 the bar is held at full opacity.
                float alpha = y * 0.005f;
                if (alpha > 1f) {
                    mBinding.titleBar.setAlpha(1);
                    // The tag records which icon set is showing, so the image resources are
                    // swapped only when a threshold is crossed, not on every scroll event.
                    if ((int) mBinding.ivBack.getTag() == 0) {
                        mBinding.ivBack.setTag(1);
                        mBinding.ivBack.setImageResource(R.mipmap.icon_back);
                        mBinding.ivEditor.setImageResource(R.mipmap.icon_space_editor_black);
                    }
                } else {
                    // Icons turn dark above alpha 0.6, which is y greater than 120: y=150 gives
                    // 0.75 with dark icons, while y=100 gives 0.5 with white icons.
                    if (alpha > 0.6f) {
                        if ((int) mBinding.ivBack.getTag() == 0) {
                            mBinding.ivBack.setTag(1);
                            mBinding.ivBack.setImageResource(R.mipmap.icon_back);
                            mBinding.ivEditor.setImageResource(R.mipmap.icon_space_editor_black);
                        }
                    } else {
                        if ((int) mBinding.ivBack.getTag() == 1) {
                            mBinding.ivBack.setTag(0);
                            mBinding.ivBack.setImageResource(R.mipmap.icon_back_white);
                            mBinding.ivEditor.setImageResource(R.mipmap.icon_space_editor_white);
                        }
                    }

                    mBinding.titleBar.setAlpha(alpha);
                }
            }
        });
        addHolder();
    }

    /**
     * The call order fixes the vertical order of sections in llContainer: head, dynamic,
     * authentication, info, then gift.
     */
    private void addHolder() {
        addHead();
        addDynamic();
        addAuthentication();
        addInfo();
        addGift();
    }

    private void addHead() {
        // The null guard means repeated calls add the head section only once.
        if (headHolder == null) {
            headHolder = new SpaceHeadHolder(this);
            // Added with no params, so the head has no top margin; each later section gets the
            // margin from createDivide.
            mBinding.llContainer.addView(headHolder.getRootView());
        }
    }

    private void addDynamic() {
        if (dynamicHolder == null) {
            dynamicHolder = new SpaceDynamicHolder(this);
            mBinding.llContainer.addView(dynamicHolder.getRootView(), createDivide());
        }
    }

    private ViewGroup.LayoutParams createDivide() {
        // A fresh params object per call, since each child needs its own; width fills the
        // container, height wraps the content, and the top margin is UIUtils.dip2px(7).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(7);
        return layoutParams;
    }

    private void addAuthentication() {
        if (spaceAuthenticationHolder == null) {
            spaceAuthenticationHolder = new SpaceAuthenticationHolder(this, 1);
            mBinding.llContainer.addView(spaceAuthenticationHolder.getRootView(), createDivide());
        }
    }

    private void addInfo() {
        if (infoHolder == null) {
            infoHolder = new SpaceInfoHolder();
            mBinding.llContainer.addView(infoHolder.getRootView(), createDivide());
        }
    }

    private void addGift() {
        giftHolder = new SpaceGiftHolder();
        mBinding.llContainer.addView(giftHolder.getRootView(), createDivide());
    }

    @Override
    protected void initDataObserver() {
        mySpaceModel = ViewModelHelper.getViewModel(this, MySpaceModel.class);
        // The loading dialog is shown before the first request and dismissed on the header
        // observer's next update, including a null one.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        mySpaceModel.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse mySpaceHeaderResponse) {
                // setData runs before the null check because it guards against null itself.
                setData(mySpaceHeaderResponse);
                LoadingDialogUitl.dismissLoading();
                if (mySpaceHeaderResponse == null) {
                    return;
                }
                // Copies nickname, age, icon URL and icon status from the header into a new User
                // that is handed to UserUtil.updateUserInfo.
                User user = new User();
                user.setNickName(mySpaceHeaderResponse.getNickname());
                user.setAge(mySpaceHeaderResponse.getAge());
                user.setUserIcon(mySpaceHeaderResponse.getUserIconUrl());
                user.setIconStatus(mySpaceHeaderResponse.getUserIconStatus());
                UserUtil.updateUserInfo(user);
            }
        });
        mySpaceModel.myZone(userId, 0);

        mDynamicListModel = ViewModelHelper.getViewModel(this, DynamicListModel.class);
        mDynamicListModel.getDynamicListMutableLiveData().observe(this, new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse dynamicListResponse) {
                // dynamicHolder is created by addHolder in initViews; the check skips the update
                // when it does not exist.
                if (dynamicHolder != null) {
                    dynamicHolder.setData(dynamicListResponse.getDynamicList());
                }
            }
        });
        // Requests the dynamic list for the same userId; the result reaches dynamicHolder through
        // the observer above.
        mDynamicListModel.getDynamicList(userId, 0);

    }

    /**
     * Pushes one header response into every section holder that exists; a null response changes
     * nothing.
     */
    private void setData(MySpaceHeaderResponse mySpaceHeaderResponse) {
        if (mySpaceHeaderResponse == null) {
            return;

        }
        if (headHolder != null) {
            headHolder.setData(mySpaceHeaderResponse);
        }
        if (dynamicHolder != null) {
            dynamicHolder.setHeaderResponse(mySpaceHeaderResponse);
        }
        if (infoHolder != null) {
            infoHolder.setData(mySpaceHeaderResponse);
        }
        if (giftHolder != null) {
            giftHolder.setData(mySpaceHeaderResponse);
        }
        if (spaceAuthenticationHolder != null) {
            spaceAuthenticationHolder.setData(mySpaceHeaderResponse);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_space;
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back, R.id.iv_editor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_editor:
                // Opened with SETTING_USER_INFO so that onActivityResult reloads the header when
                // settings come back with RESULT_OK.
                SettingUserInfoActivity.openActivity(this, SettingUserInfoActivity.SOURCE_MY_SPACE, SETTING_USER_INFO);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other result codes and other request codes fall straight through to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UPLOAD_HEAD || requestCode == SETTING_USER_INFO) {
                mySpaceModel.myZone(userId, 0);
                // Passes the change on to whichever screen started this one for a result.
                setResult(Activity.RESULT_OK);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyCertificationStateEvent myCertificationStateEvent) {
        // Registration happens in initViews while both models are assigned in initDataObserver, so
        // this check skips events that arrive before the models exist.
        if (mySpaceModel != null) {
            mySpaceModel.myZone(userId, 0);
            mDynamicListModel.getDynamicList(userId, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
