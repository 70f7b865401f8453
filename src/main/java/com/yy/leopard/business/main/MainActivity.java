/*
 * The home screen: a ViewPager of four pages under a bottom bar of tab labels with red dots. Every
 * tab change from a swipe, a tap or an intent extra goes through selectTab. selectTab marks the
 * label, shows or hides the two floating buttons, and closes the want-to-chat panel away from the
 * first tab. Start-up starts the IM and online services and requests upgrade and red-dot data. It
 * then chooses between the avatar upload page and the privacy dialog, and may add the task dialog.
 * The want-to-chat panel is a single fragment held in mCoseFindFragment. This activity opens and
 * closes it, and passes it topics from CoseModel. The page fragments reach it through public
 * methods.
 */
package com.yy.leopard.business.main;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.renmevo.upgrade.EmptyPlaceholder;
import com.renmevo.upgrade.UpgradeActivity;
import com.renmevo.upgrade.UpgradeBean;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.cose.event.UpdateCosePublishStatusEvent;
import com.yy.leopard.business.cose.fragment.CoseFindFragment;
import com.yy.leopard.business.cose.fragment.CoseFragment;
import com.yy.leopard.business.cose.model.CoseModel;
import com.yy.leopard.business.cose.response.PublishCoseEvent;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.main.adapter.MainContactPagerAdapter;
import com.yy.leopard.business.main.bean.RedDot;
import com.yy.leopard.business.main.response.RedDotResponse;
import com.yy.leopard.business.main.response.UpgradeResponse;
import com.yy.leopard.business.scenario.activity.ScenarioMatchActivity;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.event.SquareGoToTopEvent;
import com.yy.leopard.business.square.event.TalkGoToTopEvent;
import com.yy.leopard.business.user.activity.UploadPortraitActivity;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.business.user.dialog.HomePageTaskDialog;
import com.yy.leopard.business.user.dialog.PrivacyDialog;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.online.OnlineStateService;
import com.yy.leopard.socketio.IMConnect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 首页：配对墙、广场、消息、我 四个tab
 */
public class MainActivity extends BaseActivity<AMainBinding> implements View.OnClickListener {
    /**
     * Intent extra keys. TASK and IS_GETFREE_GIFT feed the task dialog, RED_DOT carries dots to
     * show at once, and TAB with SOURCE picks the tab to open and logs where the request came
     * from.
     */
    public static final String TASK = "TASK";
    public static final String IS_GETFREE_GIFT = "IS_GETFREE_GIFT";
    public static final String RED_DOT = "RED_DOT";
    public static final String TAB = "TAB";
    public static final String SOURCE = "SOURCE";

    /**
     * These are pager indexes. They must match the order of mTabs and of the adapter's pages,
     * since selectTab and clickTab compare positions against them.
     */
    public static final int TAB_COSE = 0;
    public static final int TAB_SQUARE = 1;
    public static final int TAB_FRIENDS = 2;
    public static final int TAB_ME = 3;

    /**
     * Red dot tags of the bottom bar, as /task/getTagRedList answers them.
     */
    private static final String DOT_TAB_COSE = "tab_cose";
    /**
     * The messages tab has no tag here; its number is set through setUnreadCount.
     */
    private static final String DOT_TAB_SQUARE = "tab_square";
    private static final String DOT_TAB_ME = "tab_me";

    /**
     * Request code passed when the avatar upload page is opened.
     */
    private static final int UPLOAD_PORTRAIT = 100;

    /**
     * 本次打开首页后看过的动态 id。广场的推荐和关注列表共用，同一条动态只计一次浏览
     */
    public Set<String> dynamicItemIdSet = new HashSet<>();
    /**
     * 同上，只计普通动态
     */
    public Set<String> normalDynamicItemIdSet = new HashSet<>();

    private MainContactPagerAdapter mAdapter;
    private MainModel mModel;
    private CoseModel mCoseModel;
    /**
     * Bottom labels in page order; label i is selected exactly when page i is.
     */
    private TextView[] mTabs;
    /**
     * The "want to chat" panel shown over the tabs, or null while it is closed.
     */
    private CoseFindFragment mCoseFindFragment;
    /**
     * 当前进行中的秀场主题，发布按钮发到这个主题下
     */
    private DynamicThemeResponse mCurrentActDynamic;

    public static void openActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, MainActivity.class);
        // With a null bundle no TAB extra reaches handleIntent, so a reused home screen keeps its
        // current tab.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // An open MainActivity is reused: the pages above it close and onNewIntent gets the extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * For notifications and banners, built without a Context: opens the given tab. source tells
     * which of them the user tapped.
     */
    public static Intent generalIntent(String packageName, int tab, String source) {
        // NEW_TASK lets the intent be started from a non-activity context, such as a
        // notification's pending intent.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, MainActivity.class.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(TAB, tab);
        intent.putExtra(SOURCE, source);
        return intent;
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_main;
    }

    @Override
    public void initViews() {
        mTabs = new TextView[]{mBinding.tvHomeTab0, mBinding.tvHomeTab1, mBinding.tvHomeTab2, mBinding.tvHomeTab3};
        // The page list depends on the user's sex, so getCount is read from the adapter rather
        // than fixed at four.
        mAdapter = new MainContactPagerAdapter(getSupportFragmentManager(), UserUtil.getUserSex());
        // All four tabs stay alive, so the messages tab counts unread messages from the start.
        mBinding.nsvpHome.setOffscreenPageLimit(mAdapter.getCount() - 1);
        mBinding.nsvpHome.setAdapter(mAdapter);
        // All dots start hidden. They appear only through a red-dot answer, the RED_DOT extra or
        // setUnreadCount.
        mBinding.vDotTab0.setVisibility(View.GONE);
        mBinding.vDotTab1.setVisibility(View.GONE);
        mBinding.vDotTab2.setVisibility(View.GONE);
        mBinding.vDotTab3.setVisibility(View.GONE);
        // The publish button stays hidden until setCurrentActDynamicId supplies a theme while the
        // square tab is open.
        mBinding.ivPublishActDynamic.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, MainModel.class);
        mCoseModel = ViewModelHelper.getViewModel(this, CoseModel.class);
        mModel.getRedDotData().observe(this, new Observer<RedDotResponse>() {
            @Override
            public void onChanged(@Nullable RedDotResponse redDotResponse) {
                // getTagList never returns null, so an answer without tags leaves every dot as it
                // was.
                showRedDots(redDotResponse.getTagList());
            }
        });
        mModel.getUpgradeData().observe(this, new Observer<UpgradeResponse>() {
            @Override
            public void onChanged(@Nullable UpgradeResponse response) {
                // This opens the upgrade prompt with the answer's desc, r and url. An
                // EmptyPlaceholder event later finishes this activity (see onUpgradeExit).
                UpgradeActivity.Companion.startForStat(MainActivity.this,
                        new UpgradeBean(response.getDesc(), response.getR(), response.getUrl()), UpgradeActivity.STAT_PROMPT);
            }
        });
        mCoseModel.getMRandomTalkData().observe(this, new Observer<LinkedList<String>>() {
            @Override
            public void onChanged(@Nullable LinkedList<String> talks) {
                // Topics that arrive while the panel is closed or not yet attached are dropped.
                if (mCoseFindFragment != null && mCoseFindFragment.isAdded()) {
                    mCoseFindFragment.setRandomTalkList(talks);
                }
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.tv_home_tab0, R.id.tv_home_tab1, R.id.tv_home_tab2, R.id.tv_home_tab3,
                R.id.iv_publish_act_dynamic, R.id.iv_pretend_couple);
        // Swipes, and setCurrentItem calls that change the page, both land here, keeping the
        // bottom bar in step with the pager.
        mBinding.nsvpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Called directly because ViewPager does not report the initial page 0 through
        // onPageSelected.
        selectTab(0);
        // The launch intent may already carry a TAB extra, for example from generalIntent.
        handleIntent(getIntent());

        IMConnect.startService();
        OnlineStateService.start();
        mModel.upgrade();
        mModel.getUserIconStat();
        mModel.refreshBottomRedDot();
        // Dots passed with the intent are shown at once. A later red-dot answer overwrites the
        // same tags.
        ArrayList<RedDot> redDots = getIntent().getParcelableArrayListExtra(RED_DOT);
        if (redDots != null) {
            showRedDots(redDots);
        }

        // The login answer asks for an avatar: the upload page shows the privacy policy itself.
        if (AppConfig.avatarInterceptCode != 0) {
            UploadPortraitActivity.openActivity(this, UPLOAD_PORTRAIT);
        } else if (!ShareUtil.getBoolean("USER_DIALOG_PRIVACY", false)) {
            PrivacyDialog dialog = new PrivacyDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("source", PrivacyDialog.DIALOG_SOURCE_MAINACTIVITY);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager());
        }
        // The task dialog is checked separately, so it can show on top of the avatar page or the
        // privacy dialog. IS_GETFREE_GIFT is 0 when absent.
        RegisterTask task = getIntent().getParcelableExtra(TASK);
        if (task != null) {
            HomePageTaskDialog dialog = new HomePageTaskDialog();
            dialog.setTask(task);
            dialog.setIsGetFreeGift(getIntent().getIntExtra(IS_GETFREE_GIFT, 0));
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return these newest extras instead of the launch
        // ones.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * TAB 选中对应的tab
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra(TAB)) {
            // The tab is logged with SOURCE, which is null when the sender set none.
            Log.i(TAG, "open tab " + intent.getIntExtra(TAB, 0) + " from " + intent.getStringExtra(SOURCE));
            // false switches without animation. ViewPager clamps an out-of-range index to the
            // first or last page.
            mBinding.nsvpHome.setCurrentItem(intent.getIntExtra(TAB, 0), false);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
        // The pretend-couple button belongs to the first tab only.
        mBinding.ivPretendCouple.setVisibility(position == TAB_COSE ? View.VISIBLE : View.GONE);
        // The publish button needs both the square tab and a current theme. Example: on tab 1 with
        // no theme it stays hidden.
        mBinding.ivPublishActDynamic.setVisibility(position == TAB_SQUARE && mCurrentActDynamic != null ? View.VISIBLE : View.GONE);
        // Leaving the first tab closes the want-to-chat panel; hideFragment ignores the call when
        // the panel is already closed.
        if (position != TAB_COSE) {
            dismissCosePop();
        }
        // Opening the me tab hides its dot until the next red-dot answer shows it again.
        if (position == TAB_ME) {
            mBinding.vDotTab3.setVisibility(View.GONE);
        }
    }

    private void showRedDots(ArrayList<RedDot> redDots) {
        for (RedDot redDot : redDots) {
            // A String switch compares with equals. Unknown tags are ignored, which includes any
            // tag sent for the messages tab.
            switch (redDot.getTag()) {
                case DOT_TAB_COSE:
                    // Tabs 0 and 1 show only a plain dot, while the me tab shows a number through
                    // showCount.
                    mBinding.vDotTab0.setVisibility(redDot.getRedCount() > 0 ? View.VISIBLE : View.GONE);
                    break;
                case DOT_TAB_SQUARE:
                    mBinding.vDotTab1.setVisibility(redDot.getRedCount() > 0 ? View.VISIBLE : View.GONE);
                    break;
                case DOT_TAB_ME:
                    showCount(mBinding.vDotTab3, redDot.getRedCount());
                    break;
            }
        }
    }

    private void showCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Example: 5 shows "5" and 120 shows "99+". With 0 the view hides, and its text is still
        // set to "0".
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * 消息tab上的未读数，由消息列表读库后设置
     */
    public void setUnreadCount(int count) {
        showCount(mBinding.vDotTab2, count);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_tab0:
                clickTab(TAB_COSE);
                break;
            case R.id.tv_home_tab1:
                clickTab(TAB_SQUARE);
                break;
            case R.id.tv_home_tab2:
                clickTab(TAB_FRIENDS);
                break;
            case R.id.tv_home_tab3:
                clickTab(TAB_ME);
                break;
            case R.id.iv_publish_act_dynamic:
                // This publishes into the current theme. The button is only visible when a theme
                // is set (see selectTab).
                PublishDynamicActivity.openActivity(this, null, String.valueOf(mCurrentActDynamic.getThemeId()),
                        mCurrentActDynamic.getTitle(), 1, true, mCurrentActDynamic.getTopicId(), mCurrentActDynamic.getTopicName());
                break;
            case R.id.iv_pretend_couple:
                ScenarioMatchActivity.openActivity(this, 0, "", "", false);
                break;
        }
    }

    /**
     * 再次点击当前tab回到列表顶部
     */
    private void clickTab(int position) {
        if (mBinding.nsvpHome.getCurrentItem() == position) {
            // Only the first two tabs have a go-to-top event, so a repeat tap on the others does
            // nothing.
            if (position == TAB_COSE) {
                EventBus.getDefault().post(new TalkGoToTopEvent());
            } else if (position == TAB_SQUARE) {
                EventBus.getDefault().post(new SquareGoToTopEvent());
            }
            return;
        }
        // Changing the page fires onPageSelected, which runs selectTab, so the bar is not updated
        // here.
        mBinding.nsvpHome.setCurrentItem(position, false);
    }

    private CoseFragment getCoseFragment() {
        // The adapter may hold another fragment type or none at this index. instanceof is false
        // for both, so callers get null and must check it.
        Fragment fragment = mAdapter.getCurrentFragment(TAB_COSE);
        return fragment instanceof CoseFragment ? (CoseFragment) fragment : null;
    }

    /**
     * 打开"想聊"面板，已打开时再点一次关闭
     */
    public void addFragment(Fragment fragment) {
        // A call while the panel is open closes it and ignores the new fragment. This makes the
        // same button toggle the panel.
        if (mCoseFindFragment != null) {
            hideFragment();
            return;
        }
        // The cast requires a CoseFindFragment; any other type throws ClassCastException before
        // anything is added.
        mCoseFindFragment = (CoseFindFragment) fragment;
        // commitAllowingStateLoss lets this run even after state is saved. The cost is that the
        // change can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        if (getCoseFragment() != null) {
            // changeText(true) tells the first tab the panel is open; hideFragment sends false.
            getCoseFragment().changeText(true);
        }
    }

    public void hideFragment() {
        if (mCoseFindFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(mCoseFindFragment).commitAllowingStateLoss();
        // The field is cleared after the remove, so the next addFragment opens a new panel instead
        // of closing one.
        mCoseFindFragment = null;
        if (getCoseFragment() != null) {
            getCoseFragment().changeText(false);
        }
    }

    public void dismissCosePop() {
        hideFragment();
    }

    /**
     * 想聊面板打开时取推荐话题，结果交给面板
     */
    public void requestRandomTalks() {
        // The answer arrives through getMRandomTalkData, observed in initDataObserver, which
        // forwards it to the panel if it is still attached.
        mCoseModel.requestRandomTalk();
    }

    public void setCurrentActDynamicId(DynamicThemeResponse dynamicThemeResponse) {
        mCurrentActDynamic = dynamicThemeResponse;
        // Rerunning selectTab on the current page updates the buttons at once. Example: on the
        // square tab, a new theme makes the publish button appear.
        selectTab(mBinding.nsvpHome.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCose(PublishCoseEvent event) {
        // A finished publish closes the panel and then adds the response to the first tab's list.
        hideFragment();
        if (getCoseFragment() != null) {
            getCoseFragment().addData(event.getResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCosePublishStatus(UpdateCosePublishStatusEvent event) {
        if (getCoseFragment() != null) {
            getCoseFragment().resetPublishStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedDot(RedDotEvent event) {
        // A RedDotEvent carries no counts of its own; it only triggers a refetch of the bottom
        // dots.
        mModel.refreshBottomRedDot();
    }

    /**
     * 强制升级时用户选择退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeExit(EmptyPlaceholder event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the panel first; only the next back press goes to the default handling.
        if (mCoseFindFragment != null) {
            hideFragment();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }
}
