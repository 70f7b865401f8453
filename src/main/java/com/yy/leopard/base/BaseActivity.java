/*
 * Base activity for data-bound screens: it locks portrait, logs lifecycle steps, hides the soft
 * keyboard on taps outside the focused view, and shows in-app header banners from
 * `HeaderBannerManager` as a `PopupWindow`. Two local receivers drive the banners. The
 * top-activity receiver lives only between `onResume` and `onPause`; it re-runs the intercept
 * check and asks the manager to show the next banner. The global receiver, registered on window
 * attach, then builds and shows the popup for a show action or closes it for a remove action. A
 * `msgType` of "-10000" gets the full-screen invite popup with a seconds label; any other type
 * gets a 72dp strip with icon, button, text and an optional inline picture. `mPopupWindow` and
 * `handHeader` are shared by all these paths.
 */
package com.yy.leopard.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yy.leopard.bizutils.UIUtils;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsActivity;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.app.LogTags;
import com.yy.leopard.bizutils.BitmapUtil;
import com.yy.leopard.bizutils.CheckClickEventUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.HeaderBannerManager;
import com.yy.leopard.socketio.utils.HeaderBean;

public abstract class BaseActivity<T extends ViewDataBinding> extends UmsActivity<T> {
    protected final String TAG_ACT = LogTags.ACTIVITY;
    /**
     * Set to `this` in `onCreate` and nulled in `onDestroy`; `popupWindowShow` treats null as "do
     * not show".
     */
    protected Activity mActivity;

    /**
     * Rebuilt before each registration, so the top and global receivers never share one filter
     * instance.
     */
    private IntentFilter              intentFilter;
    private TopReceiver               mTopReceiver;
    private LocalBroadcastManager     localBroadcastManager;
    /**
     * Only blocks banners whose type is not a special prefix; the shield check still applies to
     * every type. Changed through `setInterceptHeader`.
     */
    private boolean                   isInterceptHeader;//是否拦截横幅通知
    /**
     * Holds whichever of the two banner layouts was built last; each show method checks for a view
     * id only its own layout has and rebuilds when it is missing.
     */
    private PopupWindow               mPopupWindow;
    private GlobalReceiver            mGlobalReceiver;
    /**
     * Snapshot of the manager's current bean, refreshed on every global broadcast; click handlers
     * and the image callback read it, and every close clears it.
     */
    private HeaderBean                handHeader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        logActivityLive("onCreate");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        // Both receiver registrations go through this manager, so `onCreate` must run before
        // `onResume` and `onAttachedToWindow`.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logActivityLive("onResume");
        // Checked on every resume, so a banner queued while this activity was in the background
        // can be shown when it returns.
        handingMsgIntercept();
        if (mTopReceiver == null) {
            mTopReceiver = new TopReceiver();
        }
        intentFilter = new IntentFilter(BroadcastConstant.actionTopActivity);
        // Registered here and unregistered in `onPause`, so only the resumed activity reacts to
        // the top-activity action.
        localBroadcastManager.registerReceiver(mTopReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        logActivityLive("onPause");
        if (mTopReceiver != null) {
            localBroadcastManager.unregisterReceiver(mTopReceiver);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        logActivityLive("onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logActivityLive("onStop");
    }

    /**
     * 是否拦截横幅通知
     */
    protected void handingMsgIntercept() {
        // Decision order: special-prefix types skip the intercept flag; any other type stops here
        // when interception is on. Both kinds then stop if `ToolsUtil` reports the type shielded
        // for this activity. For example, a plain type with `isInterceptHeader` true returns at
        // once, while an invite type goes on to the shield check.
        HeaderBean handBean = HeaderBannerManager.getInstance().getHandBean();
        if (handBean != null) { //有新的消息来了
            String msgType = handBean.getMsgType();
            if (ChatUtils.isSpecialPrefix(msgType)) {//邀请横幅,不拦截，直接弹出
                //do nothing
            } else if (isInterceptHeader) {//横幅拦截true，且是普通横幅
                return;
            }

            if (ToolsUtil.isHeaderShielded(this, msgType)) {//屏蔽了该Act，其实是相关同类型的横幅
                return;
            }
            //  显示横幅
            HeaderBannerManager.getInstance().showNext();
        }
    }

    @Override
    protected void onDestroy() {
        // The global receiver is unregistered only here, and the manager reference is dropped only
        // when such a receiver existed.
        if (mGlobalReceiver != null) {
            localBroadcastManager.unregisterReceiver(mGlobalReceiver);
            mGlobalReceiver = null;
            localBroadcastManager = null;
        }
        mActivity = null;
        mTopReceiver = null;
        handHeader = null;
        // Passes false, so the manager's `finishCurrent` is not called when the screen is
        // destroyed.
        closePopWindow(false);
        super.onDestroy();
        logActivityLive("onDestroy");
    }

    /**
     * 关闭弹窗
     *
     * @param shouldNotify 是否通知
     */
    private void closePopWindow(boolean shouldNotify) {

        // Dismisses only while a binding exists, but both fields are reset either way, so a later
        // show always builds a new popup.
        if (ToolsUtil.isNotNull(mBinding)) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
        if (shouldNotify) {
            // Only the close button, the two accept/go buttons and `setInterceptHeader(true)` pass
            // true here.
            HeaderBannerManager.getInstance().finishCurrent();
        }
        handHeader = null;
        mPopupWindow = null;
    }

    @CallSuper
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        logActivityLive("onAttachedToWindow");
        //监听是否屏蔽该Act，监听全局消息
        mGlobalReceiver = new GlobalReceiver();
        intentFilter = new IntentFilter(BroadcastConstant.actionGlobalActivity);
        localBroadcastManager.registerReceiver(mGlobalReceiver, intentFilter);
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logActivityLive("onDetachedFromWindow");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On `ACTION_DOWN`, the keyboard is hidden and `onKeyBoardHide` runs when
            // `CheckClickEventUtils` says the touch is outside the focused view; the touch is then
            // dispatched normally. Other events go straight to the window, and fall back to
            // `onTouchEvent` if the window does not consume them or dispatch throws.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (CheckClickEventUtils.isShouldHideKeyboard(v, ev)) {
                    CheckClickEventUtils.hideSoftInput(getApplicationContext(), v);
                    onKeyBoardHide();
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    /**
     * Empty hook that subclasses override; it runs right after the keyboard is hidden by a tap
     * outside the focused view.
     */
    public void onKeyBoardHide() {
    }

    //----------------------------------------------内部类---------------------------------------------------------
    private class TopReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handingMsgIntercept();
        }
    }

    /**
     * ------------------------------------------------- 通知栏横幅 start -------------------------------------------------------
     */
    private class GlobalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshed before the action is read, so even a remove broadcast replaces the
            // snapshot.
            handHeader = HeaderBannerManager.getInstance().getHandBean();
            String action = intent.getStringExtra(BroadcastConstant.dataKey);
            if (BroadcastConstant.showHeaderBanner.equals(action)) {
                // Defaults to 10 when the extra is missing; it becomes the seconds shown on the
                // invite's accept label.
                int count = intent.getIntExtra("header_time", 10);
                if (handHeader == null) {
                    return;
                }
                String msgType = handHeader.getMsgType();
                // Mirrors `handingMsgIntercept`: the intercept flag is skipped for special-prefix
                // types, and the shield check applies to all types.
                if (ChatUtils.isSpecialPrefix(msgType)) {//邀请横幅类型和隐藏的Act无关，必须显示
                    // do nothing
                } else if (isInterceptHeader) {
                    return;
                }

                if (ToolsUtil.isHeaderShielded(mActivity, msgType)) {//屏蔽了该Act，其实是相关同类型的横幅
                    return;
                }

                if (msgType.equals("-10000")) {
                    showSceneInvitePopView(count);//开始显示一个邀请横幅。
                } else {
                    showComonPopView();
                }
            } else if (BroadcastConstant.removeHeaderBanner.equals(action)) {
                closePopWindow(false);
            }
        }
    }

    /*------------------------------- 邀请横幅自己控制----------------------------------*/

    /**
     * 显示邀请的弹窗
     */
    private void showSceneInvitePopView(int count) {
        // No `tv_confirm` means the held popup is the common strip, so it is dismissed and
        // replaced with the invite layout; an existing invite popup is reused.
        if (mPopupWindow != null && mPopupWindow.getContentView().findViewById(R.id.tv_confirm) == null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (mPopupWindow == null) {
            createSceneInvitePopView();
        }
        setScenePopData(count);
        popupWindowShow();
    }

    private void createSceneInvitePopView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_scene_invite_pop, null);

        if (handHeader != null) {
            ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(LeopardApp.getInstance(), handHeader.getIcon(), (ImageView) contentView.findViewById(R.id.iv_user_icon), 0, 0);
        }
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        String nickName;
        // The pronoun in "…邀请你" depends on `UserUtil.isMan()`: "她" when it returns true, "他"
        // otherwise.
        if (UserUtil.isMan()) {
            nickName = "她";
        } else {
            nickName = "他";
        }
        tvContent.setText(nickName + "邀请你");
        // Screen-sized and created focusable, but `setFocusable(false)` below overrides that.
        mPopupWindow = new PopupWindow(contentView, UIUtils.getScreenWidth(), UIUtils.getScreenHeight(), true);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);

        contentView.findViewById(R.id.iv_close_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopWindow(true);
            }
        });

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the acceptance first, then opens the bean's intent, then closes and tells
                // the manager the banner is finished.
                UmsAgentApiManager.onSceneInviteAccept();

                startHeaderActivity();
                closePopWindow(true);
            }
        });
    }

    private void setScenePopData(int count) {
        // Relies on `showSceneInvitePopView` having ensured the popup is the invite layout, so
        // `tv_confirm` exists; for example, a count of 10 gives "接受（10s）".
        View contentView = mPopupWindow.getContentView();
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        String accept = "接受";
        accept += "（" + count + "s" + "）";
        tvConfirm.setText(accept);
    }


    private boolean popupWindowShow() {
        // Shows only when the popup is not already showing, the binding exists, and the activity
        // is set and not finishing; the returned flag is ignored by both callers.
        if (!mPopupWindow.isShowing() && ToolsUtil.isNotNull(mBinding) && mActivity != null && !mActivity.isFinishing()) {
            // Below API 24 it anchors to the decor view, offset by the root's top in the window (a
            // root at y=75 gives a popup 75px down). From API 24 it anchors to the root with zero
            // offset.
            if (Build.VERSION.SDK_INT < 24) {
                int[] location = new int[2];
                mBinding.getRoot().getLocationInWindow(location);
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location[1]);
                mPopupWindow.update();
            } else {
                mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.TOP, 0, 0);
            }
            return true;
        }
        return false;
    }

    /*---------------------------- 通用横幅自己控制--------------------------------------*/
    private void startHeaderActivity() {
        // Opens nothing when no bean was captured.
        if (handHeader == null) {
            return;
        }
        startActivity(handHeader.getIntent());
    }

    private void showComonPopView() {
        View contentView;
        // Same layout check as the invite path, here keyed on `btn_go_task`.
        if (mPopupWindow != null && mPopupWindow.getContentView().findViewById(R.id.btn_go_task) == null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (mPopupWindow == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_complete_task_pop, null);
            // Only the content size is given, so this strip popup stays non-focusable, unlike the
            // invite popup's constructor.
            mPopupWindow = new PopupWindow(contentView, UIUtils.getScreenWidth(), UIUtils.dip2px(72));
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setAnimationStyle(R.style.CompleteTaskBannerStyle);
            contentView.findViewById(R.id.btn_go_task).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged with the bean's source params only when the bean has a
                    // non-empty click event name.
                    if (handHeader != null) {
                        String clickEvent = handHeader.getClickEvent();
                        if (!TextUtils.isEmpty(clickEvent)) {
                            UmsAgentApiManager.onEvent(clickEvent, HeaderBannerManager.buildSourceParams(handHeader.getClickSource()));
                        }
                    }

                    startHeaderActivity();
                    closePopWindow(true);
                }
            });
        } else {
            contentView = mPopupWindow.getContentView();
        }
        // Runs for both new and reused popups, so a reused strip shows the current bean's content.
        updateHeaderBanner(contentView);
        popupWindowShow();

    }

    private void updateHeaderBanner(View contentView) {
        if (handHeader != null) {
            ImageView ivIcon = contentView.findViewById(R.id.iv_header_icon);
            // Icon visibility follows `isShowIcon`, and the button is hidden whenever the button
            // text is empty.
            if (handHeader.isShowIcon()) {
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, handHeader.getIcon(), ivIcon, 0, 0);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }

            String btnText = handHeader.getBtnText();

            TextView btnGotTask = contentView.findViewById(R.id.btn_go_task);
            if (!TextUtils.isEmpty(btnText)) {
                btnGotTask.setText(btnText);
                btnGotTask.setVisibility(View.VISIBLE);
            } else {
                btnGotTask.setVisibility(View.GONE);
            }


            TextView tvContent = contentView.findViewById(R.id.tv_content);
            SpannableStringBuilder contentSpannable = handHeader.getContentSpannable();
            // Plain content is shown first; the picture is spliced into the text later, once Glide
            // delivers it.
            tvContent.setText(contentSpannable);

            //  设置图片
            String contentPic = handHeader.getContentPic();
            loadHeaderPic(contentPic);
        }
    }

    private void loadHeaderPic(String contentPic) {
        // Loads only for a non-empty URL on a not-destroyed activity; below API 17 `isDestroyed`
        // is unavailable, so that check is skipped.
        if (!TextUtils.isEmpty(contentPic)
                && ((Build.VERSION.SDK_INT >= 17 && !isDestroyed())
                || Build.VERSION.SDK_INT < 17)) {
            Glide.with(this).load(contentPic).asBitmap().into(new SimpleTarget<Bitmap>(UIUtils.dip2px(22), UIUtils.dip2px(19)) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The load can finish after the banner closed or changed; the result is
                    // dropped unless a bean exists and the popup is still showing.
                    if (handHeader == null
                            || mPopupWindow == null
                            || !mPopupWindow.isShowing()) {
                        return;
                    }

                    View contentView = mPopupWindow.getContentView();
                    TextView tvContent = contentView.findViewById(R.id.tv_content);
                    SpannableStringBuilder contentSpannable = handHeader.getContentSpannable();
                    // Appends the 4-character placeholder "&图片&" only if the text does not already
                    // end with it, so repeated loads do not stack copies. The image span then
                    // covers those last 4 characters: "abc" (length 3) yields an empty suffix,
                    // becomes length 7, and gets a span over 3..7.
                    String subStr = contentSpannable.length() < 4 ? "" : contentSpannable.toString().substring(contentSpannable.length() - 4, contentSpannable.length());
                    if (!subStr.equals("&图片&")) {
                        contentSpannable.append("&图片&");
                    }

                    Bitmap bitmap = BitmapUtil.scaleBitmap(resource, UIUtils.dip2px(22), UIUtils.dip2px(19));
                    SpanUtils.CustomImageSpan customImageSpan = new SpanUtils.CustomImageSpan(bitmap, 2);
                    contentSpannable.setSpan(customImageSpan, contentSpannable.length() - 4, contentSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (tvContent != null) {
                        tvContent.setText(contentSpannable);
                    }
                }
            });
        }
    }

    /*------------------------------ 通用的拦截通应方法 ------------------------------------*/


    /**
     * @param isInterceptHeader true 表示拦截，false表示不拦截
     */
    public void setInterceptHeader(boolean isInterceptHeader) {
        // Setting the same value does nothing. True closes the current banner and notifies the
        // manager; false re-runs the intercept check so a pending banner can appear.
        if (this.isInterceptHeader == isInterceptHeader) {
            return;
        }
        this.isInterceptHeader = isInterceptHeader;
        if (this.isInterceptHeader) {
            closePopWindow(true);
        } else {
            handingMsgIntercept();
        }
    }
    /*----------------------------- 通用的拦截通应方法 -------------------------------------*/


    protected void logActivityLive(String msg) {
        // Tags each line with the concrete subclass name, for example "MainActivity:onResume".
        Log.i(TAG_ACT, getClass().getSimpleName() + ":" + msg);
    }
}
