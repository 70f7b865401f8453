/*
 * Shows the last step of a love scene, where the user can send a gift to start a chat or leave.
 * When the observers are set up, a single gift is fetched through SceneModel and its image is
 * shown on the agree button. Tapping agree sends that gift through GiftModel, and if the gift has
 * not loaded yet, it fetches again and sends when the reply arrives. A timer delays inserting the
 * other person's final voice chat into the local message store by that person's recorded seconds,
 * and a successful send inserts it at once and cancels the timer. On success the screen posts
 * SendGiftEvent and opens ChatActivity, and every finish reports finishLoveGame.
 */
package com.yy.leopard.business.scenario.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.gift.model.GiftModel;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.SendGiftResponse;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.scenario.SceneAudioController;
import com.yy.leopard.business.scenario.bean.LoveSceneBean;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.business.scenario.model.SceneModel;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.databinding.ActivitySceneSendGiftBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.event.SendGiftEvent;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SceneSendGiftActivity extends BaseActivity<ActivitySceneSendGiftBinding> implements View.OnClickListener {
    private ScenarioParcelableBean mScenarioBean;
    private GiftModel mGiftModel;
    private SceneModel mSceneModel;
    private boolean isSilent;
    private GiftBean mCurrentGift;
    /**
     * Set when agree is tapped before a gift has loaded, and consumed by the gift observer.
     */
    private boolean isClickGift;//是否点击了礼物
    /**
     * Once set, sendGift returns early, so repeated taps or replies issue at most one send
     * request.
     */
    private boolean isGiftSending;
    /**
     * While this is non-null and not disposed, the voice message has not been inserted yet.
     */
    Disposable mDisposable;

    @Override
    public int getContentViewId() {
        return R.layout.activity_scene_send_gift;
    }

    public static void openActivity(Context context, ScenarioParcelableBean scarioBean) {
        Intent intent = new Intent(context, SceneSendGiftActivity.class);
        // The key must match the one read back in initViews.
        intent.putExtra("scenarioParcelableBean", scarioBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the show analytics event once for each creation of the activity.
        UmsAgentApiManager.onSceneSendGiftShow();
    }

    /**
     * Left empty so back does nothing and the screen is left only through its buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Stops any scene audio still playing when the screen goes away.
        SceneAudioController.getInstance().stop();
        mDisposable = null;
        super.onDestroy();
    }

    @Override
    public void initViews() {
        mScenarioBean = getIntent().getParcelableExtra("scenarioParcelableBean");
        List<LoveSceneBean> fiveMinLoveScenarioList = mScenarioBean.getLoveScenarioBean().getFiveMinLoveSceneList();
        if (fiveMinLoveScenarioList != null && !fiveMinLoveScenarioList.isEmpty()) {
            // The last scene supplies the inviter topic and background picture.
            LoveSceneBean loveSceneBean = fiveMinLoveScenarioList.get(fiveMinLoveScenarioList.size() - 1);
            mBinding.tvSceneTopic.setText(loveSceneBean.getInviterTopic());
            ImageLoaderHelper.getInstance().loadFileWithPlaceholder(this,
                    loveSceneBean.getScenePicUrl(), mBinding.ivSceneBg, R.mipmap.iv_scene_bg, R.mipmap.iv_scene_bg);
        }
        ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.fragment_scene_bottom_bg, mBinding.ivBottomBg);
        mBinding.layoutFinalChoose.agreeChildText.setText("送礼开启聊天");
        ImageLoaderHelper.getInstance().loadResIdIntoView(this, R.mipmap.bg_scene_final_gift, mBinding.layoutFinalChoose.ivAgreeIcon);
        // A 10 dp padding is converted to pixels for the icon.
        int padding = UIUtils.dip2px(10);
        mBinding.layoutFinalChoose.ivAgreeIcon.setPadding(padding, padding, padding, padding);
        // The icon reflects the controller's mode, and isSilent is not set here; switchSilentClick
        // reads the controller instead.
        setSilentResouce(SceneAudioController.getInstance().isSilentMode());
        int finalRecordSeconds = mScenarioBean.getOtherLoveVideo().getFinalRecordSeconds();
        // For example, 8 seconds inserts the message after 8 s on the main thread; with 0 or less
        // no timer exists, and the success path below only inserts when a pending timer is found.
        if (finalRecordSeconds > 0) {
            mDisposable = Observable.timer(finalRecordSeconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    insertVoiceMsg();

                }
            });
        }

    }

    private void setSilentResouce(boolean silent) {
        if (silent) {
            ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.scene_music_silent, mBinding.ivSwitchSilent);
        } else {
            ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.scene_music_normal, mBinding.ivSwitchSilent);
        }
    }

    private void insertVoiceMsg() {
        Chat finalChat = mScenarioBean.getOtherLoveVideo().getFinalChat();
        if (finalChat != null) {
            // The chat is stamped with the server's current time before insertion, and a null chat
            // inserts nothing; the insert result is ignored.
            finalChat.setCTime(TimeSyncUtil.currentServerTime());
            MessageBeanDaoUtil.insertMessageFromChat(finalChat, new ResultCallBack<long[]>() {
                @Override
                public void result(long[] data) {
                }

            });
        }
    }

    @Override
    public void initEvents() {
        mBinding.layoutFinalChoose.ivSceneFinalAgree.setOnClickListener(this);
        mBinding.layoutFinalChoose.ivSceneFinalRefuse.setOnClickListener(this);
        addClick(this, R.id.iv_switch_silent, R.id.iv_close);
    }

    @Override
    protected void initDataObserver() {
        mGiftModel = ViewModelHelper.getViewModel(this, GiftModel.class);
        mSceneModel = ViewModelHelper.getViewModel(this, SceneModel.class);
        mSceneModel.getOneGiftData().observe(this, new Observer<GetOneGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetOneGiftResponse getOneGiftResponse) {
                // Only status 0 replaces the gift, so a failed fetch leaves mCurrentGift as it
                // was.
                if (getOneGiftResponse != null && getOneGiftResponse.getStatus() == 0) {
                    mCurrentGift = getOneGiftResponse.getGiftView();
                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(SceneSendGiftActivity.this, mCurrentGift.getGiftImg(), mBinding.layoutFinalChoose.ivAgreeIcon, 0, 0);
                    if (isClickGift) {
                        // the up-front reply and the tap's own both arrive: the tap sends once
                        isClickGift = false;
                        sendGift();
                    }
                }
            }
        });
        // The first fetch starts as soon as the observer is registered.
        getOneGift();

        mGiftModel.getSendGiftData().observe(this, new Observer<SendGiftResponse>() {
            @Override
            public void onChanged(@Nullable SendGiftResponse sendGiftResponse) {
                if (sendGiftResponse.getStatus() == 0) {
                    ToolsUtil.showToast("礼物已送出");
                    // The timer disposes itself after it fires, so the insert here only happens
                    // when the timer is still pending, and the message is added once either way.
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                        insertVoiceMsg();
                    }
                    EventBus.getDefault().post(new SendGiftEvent());
                    // Opens the chat with the other user, whose uid is passed as a string.
                    ChatActivity.openActivity(SceneSendGiftActivity.this, 0,
                            String.valueOf(mScenarioBean.getOtherUid()), mScenarioBean.getOtherRealName(),
                            mScenarioBean.getOtherPortrait());
                    finish();
                } else {
                    // On failure the server message is shown and the screen still closes, which
                    // also reports finishLoveGame.
                    Toast.makeText(SceneSendGiftActivity.this, sendGiftResponse.getToastMsg(),
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Runs on every close, whether by success, refusal or the exit dialog, telling the model
        // the game for this video has ended.
        mSceneModel.finishLoveGame(mScenarioBean.getOtherUid(), mScenarioBean.getOtherLoveVideo().getLoveScenarioVideoId());
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                exitScene();
                break;
            case R.id.iv_switch_silent:
                switchSilentClick();
                break;

            case R.id.iv_scene_final_refuse:
                finish();
                break;
            case R.id.iv_scene_final_agree:
                //点击结束并下发礼物
                if (mCurrentGift == null) {
                    isClickGift = true;
                    getOneGift();
                    return;
                }
                sendGift();
                break;
        }
    }

    private void exitScene() {
        ContentDialog contentDialog = ContentDialog.newInstance(ContentDialog.createArguments("提示", 0,
                "要珍惜每一次互动的机会哦\n确定要退出吗？", "确定退出", "再想想"));
        contentDialog.setClickListener(new DialogModelTwoClickListener() {
            @Override
            public void leftButtonClick() {
                contentDialog.dismiss();
                finish();
            }

            @Override
            public void rightButtonClick() {
                contentDialog.dismiss();
            }
        });
        contentDialog.show(getSupportFragmentManager());
    }


    private void switchSilentClick() {
        // The new state is taken from the controller's current mode rather than the field, because
        // initViews never sets the field.
        isSilent = !SceneAudioController.getInstance().isSilentMode();
        setSilentResouce(isSilent);
        SceneAudioController.getInstance().setSilentMode(isSilent);
    }

    private void getOneGift() {
        // The gift is requested for this other user and love video id, and the reply arrives
        // through getOneGiftData.
        mSceneModel.getOneGift(mScenarioBean.getOtherUid(), mScenarioBean.getOtherLoveVideo().getLoveScenarioVideoId());
    }

    private void sendGift() {
        if (isGiftSending) {
            return;
        }
        isGiftSending = true;
        // Sends mCurrentGift to the other user, and the result returns through getSendGiftData.
        mGiftModel.sendGift(String.valueOf(mScenarioBean.getOtherUid()), mCurrentGift, "", 5);
    }
}
