/*
 * Runs a timed, scripted two-person scene sequence: a ready animation, then a chain of stages for
 * each scene in loveSceneList, ending with a fade-out transition. Stages do not call each other
 * directly. Each stage sets currentPartStep and schedules a one-shot timer with
 * executeTextMsgTimer, and when the timer fires, its switch picks the next stage from that step. A
 * one-second global interval counts down the total time and increments delayTime; the option,
 * record and evaluate stages reset delayTime to measure how long the user takes. The other
 * participant's stored answers set how long the inviter waits, and each finished scene's answers
 * go into sceneVideoBeans, which is handed to myVideoBean before the next screen opens.
 */
package com.yy.leopard.business.scenario.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.record.RecorderHelper;
import com.renmevo.engine.core.base.BaseFragment2;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.TextViewUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.scenario.DataUtil;
import com.yy.leopard.business.scenario.SceneAudioController;
import com.yy.leopard.business.scenario.activity.ScenarioMatchActivity;
import com.yy.leopard.business.scenario.activity.SceneFinalChooseActivity;
import com.yy.leopard.business.scenario.activity.SceneSendGiftActivity;
import com.yy.leopard.business.scenario.bean.LoveScenarioVideoBean;
import com.yy.leopard.business.scenario.bean.LoveSceneBean;
import com.yy.leopard.business.scenario.bean.LoveSceneVideoBean;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.business.scenario.bean.SceneMsgBean;
import com.yy.leopard.business.scenario.holder.SceneAudioInfoHolder;
import com.yy.leopard.business.scenario.holder.SceneChatListHolder;
import com.yy.leopard.business.scenario.holder.SceneEvaluateHolder;
import com.yy.leopard.business.scenario.holder.SceneOptionHolder;
import com.yy.leopard.business.scenario.holder.SceneReadyHolder;
import com.yy.leopard.business.scenario.holder.SceneTransitionHolder;
import com.yy.leopard.business.scenario.model.SceneModel;
import com.yy.leopard.databinding.FragmentSceneBinding;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.DialogModelOneClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 场景
 */
public class SceneFragment extends BaseFragment2<FragmentSceneBinding> implements
		View.OnClickListener {
	// 5分钟对话的场景数据
	List<LoveSceneBean> loveSceneList;
	// 当前片段显示的场景
	private LoveSceneBean currentPartScene;
	// 索引
	private int currentIndex = 0;
	/**
	 * Stage codes held in currentPartStep. The numeric order is not the run order: the switch in
	 * executeTextMsgTimer maps each code to the stage that follows it, and PART_WAITING_EVALUATED,
	 * for example, leads back to PART_EVALUTED.
	 */
	private static final int PART_SHOW_TITLE = 0;// 播放场景标题文字
	private static final int PART_PROLOGUE = 1;// 播放开场白
	private static final int PART_ANSWER = 2;// 显示题目
	private static final int PART_OPTION = 3;// 显示选项
	private static final int PART_RECORD_AUDIO = 4;// 录制语音
	private static final int PART_EVALUTED = 5;// 角色互评
	private static final int PART_TRANSITIONS = 6;// 过场
	private static final int PART_WAITING_RECORD = 7;// 接受语音
	private static final int PART_RECIVED_RECORD = 8;// 已经收到语音了，正在输入
	private static final int PART_WAITING_EVALUATED = 9;// 等待对方评价
	// 当前阶段
	private int currentPartStep = -1;
	private SceneAudioController mAudioController;// 用来控制整个场景的 语音播放 及静音
	private ScenarioParcelableBean scenarioBean;

	/**
	 * Holds the single pending stage timer, either from executeTextMsgTimer or from
	 * executeEvaluateTimer. Each new schedule overwrites it, and disposable() cancels it, so only
	 * one stage timer runs at a time.
	 */
	Disposable mDisPosable;
	/**
	 * The global one-second countdown, which is cancelled when it reaches zero, in exitScene and
	 * in onDestroy.
	 */
	Disposable mGlobalDisPosable;
	/**
	 * Typewriter animation of sceneTitleText, replaced by each title or question and disposed in
	 * onDestroy.
	 */
	Disposable mTextDisPosable;


	/**
	 * Created only once, because addReadyHolder checks for null.
	 */
	private SceneReadyHolder readyHolder;
	private SceneAudioInfoHolder audioInfoHolder;
	/**
	 * Receives every text and voice bubble through addTextMsgBean and addVoiceMsgBean, and is
	 * cleared between scenes.
	 */
	private SceneChatListHolder chatListHolder;
	/**
	 * A new instance is created for each scene transition inside readyLayout.
	 */
	SceneTransitionHolder transitionHolder;
	SceneEvaluateHolder evaluateHolder;
	/**
	 * One entry is appended for each completed scene, in scene order, by addTransitionHolder.
	 */
	private List<LoveSceneVideoBean> sceneVideoBeans = new ArrayList<>();// 记录每个场景的答案

	/**
	 * Receives sceneVideoBeans as its scene list after the last transition.
	 */
	private LoveScenarioVideoBean myVideoBean;

	/**
	 * Chooses the branch after an option is picked: the inviter waits for the other person's
	 * recorded voice, and the invitee records their own.
	 */
	private boolean isInviter;

	private SceneModel sceneModel;
	private LoveSceneVideoBean currentPartVideo;// 当前场景自己的视频答案
	private LoveSceneVideoBean currentOtherPartVideo;// 当前场景对方视频答案
	/**
	 * The user's own mute choice. voiceHolderVisibility leaves the music muted while this is set.
	 */
	private boolean isSilent;// 是否静音
	/**
	 * Reset to 0 when the option, record and evaluate stages begin, then stored as the answer,
	 * recording or evaluation seconds for the scene.
	 */
	private int delayTime;// 当前阶段已经过的秒数


	/**
	 * Stores the bean under the key "bean", which initViews reads back.
	 */
	public static SceneFragment newInstance(ScenarioParcelableBean bean) {
		SceneFragment fragment = new SceneFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("bean", bean);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initEvents() {
		// Registers the mute button. onClick matches the view against mBinding.switchSilentImage.
		addClick(this, R.id.iv_switch_silent);
	}

	/**
	 * Reads the arguments, subscribes to upload results and preloads the first backgrounds. The
	 * scene itself does not begin here; it begins when the ready animation ends and calls
	 * addChatListHolder.
	 */
	@Override
	public void initViews() {
		mAudioController = SceneAudioController.getInstance();
		scenarioBean = getArguments().getParcelable("bean");
		loveSceneList = scenarioBean.getLoveScenarioBean().getFiveMinLoveSceneList();
		myVideoBean = scenarioBean.getMyLoveVideo();
		isInviter = scenarioBean.isInviter();
		sceneModel = ViewModelHelper.getViewModel(this, SceneModel.class);
		// Status 0 continues to uploadSucc, any other status dismisses the loading dialog and
		// shows the server's toast, and a null response is ignored.
		sceneModel.getUploadVoiceLiveData().observe(SceneFragment.this, new Observer<UploadVoiceResponse>() {
			@Override
			public void onChanged(@Nullable UploadVoiceResponse response) {
				if (response != null) {
					if (response.getStatus() == 0) {
						uploadSucc(response);
					} else {
						LoadingDialogUitl.dismissLoading();
						ToolsUtil.showToast(response.getToastMsg());
					}
				}
			}
		});
		//底部背景
		ImageLoaderHelper.getInstance().loadResIdIntoView(getActivity(), R.mipmap.fragment_scene_bottom_bg, mBinding.sceneGuideImage);

		// With currentIndex 0 and more than two scenes, this loads scene 0 into sceneBgImage and
		// scene 1 into sceneBgImage1.
		loadSceneBg();
		addReadyHolder();
	}

	/**
	 * Used whenever the other person has no record for this scene. It creates a bean whose only
	 * set field is a random answer index, taken within the number of parts in the inviter answer
	 * tips. The bean is cached until startScene clears currentOtherPartVideo.
	 */
	private LoveSceneVideoBean getOtherVideoBean() {
		if (currentOtherPartVideo == null) {
			currentOtherPartVideo = new LoveSceneVideoBean();
			currentOtherPartVideo.setTopicAnswer(DataUtil.getRandomInt(DataUtil.getSlitStrArrSize(currentPartScene.getInviterAnswrTips())) + "");
		}
		return currentOtherPartVideo;
	}

	/**
	 * When the countdown animation ends, the ready layout is emptied and hidden, the scene root is
	 * shown and addChatListHolder starts play.
	 */
	private void addReadyHolder() {
		if (readyHolder == null) {
			readyHolder = new SceneReadyHolder();
			ImageLoaderHelper.getInstance().loadResIdIntoView(getActivity(), R.mipmap.scene_countdown_bg, mBinding.readyLayout);
			mBinding.readyLayout.setVisibility(View.VISIBLE);
			mBinding.readyLayout.addView(readyHolder.getRootView());
			readyHolder.setData(scenarioBean);
			readyHolder.setEndListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// 准备动画显示结束，进入场景

					mBinding.readyLayout.setVisibility(View.GONE);
					// Empties readyLayout so it can later host the transition holder.
					mBinding.readyLayout.removeAllViews();
					mBinding.rootConstraintLayout.setVisibility(View.VISIBLE);
					addChatListHolder();


				}
			});
		}
	}

	/**
	 * Shows the mute button as unmuted and enables it only while the background audio reports
	 * PLAYING. It then starts the music, the global countdown and the first scene.
	 * executeCountDownTimer calls disposable(), which cancels mDisPosable, so it must run before
	 * startScene schedules its first stage timer.
	 */
	private void addChatListHolder() {
		if (chatListHolder == null) {
			chatListHolder = new SceneChatListHolder();
			mBinding.msgLayout.addView(chatListHolder.getRootView());
			chatListHolder.setData(scenarioBean);
		}
		setSilentResouce(false);
		//音乐播放监听
		mAudioController.setAudioPlayStatusListener(new AudioPlayStatusListener() {
			@Override
			public void audioPlayStatus(AudioPlayStatus audioPlayStatus, String s) {
				switch (audioPlayStatus) {
					case PLAYING:
						mBinding.switchSilentImage.setEnabled(true);
						break;
					case STOPED:
					case PAUSE:
						mBinding.switchSilentImage.setEnabled(false);
						break;
					default:
						break;
				}
			}

			@Override
			public void onError(AudioPlayError audioPlayError, String s) {

			}
		});
		// Background audio for the whole scenario, played through the shared controller.
		mAudioController.play(scenarioBean.getLoveScenarioBean().getBackgroudAudio());
		executeCountDownTimer();
		startScene();

	}


	/**
	 * Resets the per-scene state and shows the current scene's title with a typewriter effect.
	 * Because currentIndex was already advanced by the transition, this picks up the next scene.
	 */
	private void startScene() {
		mBinding.sceneCountdownText.setVisibility(View.INVISIBLE);
		//创建对象
		currentPartVideo = new LoveSceneVideoBean();
		currentOtherPartVideo = null;
		//获取对方录音数据
		LoveScenarioVideoBean otherVideo = scenarioBean.getOtherLoveVideo();

		if (otherVideo != null) {
			List<LoveSceneVideoBean> otherVideoViewList = otherVideo.getLoveSceneVideoViewList();
			// The size check lets a short or missing list fall back to getOtherVideoBean's random
			// answer instead of throwing.
			if (otherVideoViewList != null && otherVideoViewList.size() > currentIndex) {
				currentOtherPartVideo = otherVideoViewList.get(currentIndex);
			}
		}

		currentPartStep = PART_SHOW_TITLE;
		currentPartScene = loveSceneList.get(currentIndex);
		// The topic is a format string filled with the other person's name.
		mTextDisPosable = TextViewUtils.startTypewriter(mBinding.sceneTitleText, String.format(currentPartScene.getSceneTopic(), scenarioBean.getOtherName()));
		// Waits for the typing plus one second, using the length of the unformatted topic. For a
		// 20-character topic this is 20 * CHAR_DELAY + 1000 ms, after which PART_SHOW_TITLE leads
		// to showPrologue.
		executeTextMsgTimer(currentPartScene.getSceneTopic().length() * TextViewUtils.CHAR_DELAY + 1000);
	}


	/**
	 * Two background views alternate. At an even index, the current scene loads into sceneBgImage
	 * and is shown, while the next scene loads into the hidden sceneBgImage1. At an odd index,
	 * sceneBgImage1 already holds this scene and is shown, while the next scene preloads into
	 * sceneBgImage. For the last two indexes nothing is loaded and the two views just swap
	 * visibility; with 5 scenes, indexes 3 and 4 only swap.
	 */
	private void loadSceneBg() {
		if (currentIndex >= loveSceneList.size() - 2) {
			//最后两个场景不再预加载，只切换两张背景的显示
			if (mBinding.sceneBgImage.getVisibility() == View.INVISIBLE) {
				mBinding.sceneBgImage.setVisibility(View.VISIBLE);
				mBinding.sceneBgImage1.setVisibility(View.INVISIBLE);
			} else {
				mBinding.sceneBgImage1.setVisibility(View.VISIBLE);
				mBinding.sceneBgImage.setVisibility(View.INVISIBLE);
			}

			return;
		}
		// 预加载
		if ((currentIndex & 1) == 1) {//奇数
			ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getActivity(), loveSceneList.get(currentIndex + 1).getScenePicUrl(), mBinding.sceneBgImage, R.mipmap.iv_scene_bg, R.mipmap.iv_scene_bg);
			mBinding.sceneBgImage.setVisibility(View.INVISIBLE);
			mBinding.sceneBgImage1.setVisibility(View.VISIBLE);

		} else {//偶数
			ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getActivity(), loveSceneList.get(currentIndex).getScenePicUrl(), mBinding.sceneBgImage, R.mipmap.iv_scene_bg, R.mipmap.iv_scene_bg);
			ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getActivity(), loveSceneList.get(currentIndex + 1).getScenePicUrl(), mBinding.sceneBgImage1, R.mipmap.iv_scene_bg, R.mipmap.iv_scene_bg);
			mBinding.sceneBgImage.setVisibility(View.VISIBLE);
			mBinding.sceneBgImage1.setVisibility(View.INVISIBLE);

		}
	}

	/**
	 * Adds the prologue as a chat bubble and moves on after its typing time plus 2 seconds.
	 */
	private void showPrologue() {
		currentPartStep = PART_PROLOGUE;

		long delayTime = addTextMsgBean(currentPartScene.getScenePrologue(), !UserUtil.isMan());//非男性用户时开场白显示为自己发送
		executeTextMsgTimer(delayTime + 2000);
	}


	/**
	 * Shows the question for this user's role, formatted with the other name. The wait uses the
	 * length of the unformatted string, plus one second.
	 */
	private void showAnswerContent() {

		currentPartStep = PART_ANSWER;
		String answerString = "";
		if (isInviter) {
			answerString = currentPartScene.getInviterTopic();
		} else {
			answerString = currentPartScene.getInviteeTopic();
		}
		mTextDisPosable = TextViewUtils.startTypewriter(mBinding.sceneTitleText, String.format(answerString, scenarioBean.getOtherName()));
		executeTextMsgTimer(answerString.length() * TextViewUtils.CHAR_DELAY + 1000);
	}

	/**
	 * delayTime is reset so that it counts the seconds until an option is picked. The selection
	 * callback cancels the pending timer, logs a 1-based scene and answer, and stores the answer
	 * index as a string along with the seconds taken.
	 */
	private void addSceneOptionHolder() {
		currentPartStep = PART_OPTION;
		delayTime = 0;
		SceneOptionHolder optionHolder = new SceneOptionHolder(currentIndex);
		mBinding.choiceLayout.setVisibility(View.VISIBLE);
		mBinding.choiceLayout.addView(optionHolder.getRootView());
		optionHolder.setData(scenarioBean);
		optionHolder.setSelectedListener(new SceneOptionHolder.OnOptionItemSelectedListener() {
			@Override
			public void onOptionItemSelected(int answer) {
				disposable();
				UmsAgentApiManager.scenarioOptionSelected(scenarioBean.getLoveScenarioBean().getScenarioId(), currentIndex + 1, answer + 1);
				mBinding.choiceLayout.setVisibility(View.GONE);
				mBinding.choiceLayout.removeAllViews();
				currentPartVideo.setTopicAnswer(answer + "");
				currentPartVideo.setTopicAnswerSeconds(delayTime);
				if (isInviter) {
					//对方的录制时间加答题时间，最多15秒
					int otherRecordSeconds = Math.min(getOtherVideoBean().getRecordSeconds() + getOtherVideoBean().getTopicAnswerSeconds(), ScenarioMatchActivity.MAX_TIME_15);
					// If the user took 12 s, the voice is shown at once. If the user took 3 s, a
					// "sending voice" note is shown and the wait is (10 - 3) * 1000 ms, after
					// which PART_WAITING_RECORD calls inviterReceivedRecord.
					if (delayTime > otherRecordSeconds) {
						inviterReceivedRecord();
					} else {
						currentPartStep = PART_WAITING_RECORD;

						//完成选择，开始等待对方的语音
						mBinding.sceneCountdownText.setTextColor(getResources().getColor(R.color.color_B4FFFFFF));
						mBinding.sceneCountdownText.setText(scenarioBean.getOtherName() + "正在发送语音...");
						mBinding.sceneCountdownText.setVisibility(View.VISIBLE);
						executeTextMsgTimer((otherRecordSeconds - delayTime) * 1000);
					}
					// The inviter's own chosen tip is posted as a self message in both cases.
					addTextMsgBean(DataUtil.getSelecctedString(currentPartScene.getInviterAnswrTips(), answer), true);
				} else {
					// The invitee goes on to record a reply.
					addVoiceHolder();
				}
			}
		});
	}

	/**
	 * Posts the other person's recorded voice as an incoming bubble. After 2 s, the
	 * PART_RECIVED_RECORD branch starts waiting for their evaluation.
	 */
	private void inviterReceivedRecord() {
		mBinding.sceneCountdownText.setVisibility(View.INVISIBLE);
		addVoiceMsgBean(getOtherVideoBean().getAudioUgcView().getFileUrl(), (int) getOtherVideoBean().getAudioUgcView().getTime(), false);
		currentPartStep = PART_RECIVED_RECORD;
		executeTextMsgTimer(2000);
	}


	/**
	 * Invitee path. delayTime is reset so that it measures the recording time, and microphone
	 * permission is requested with code 1001. The inviter's chosen tip, indexed by their
	 * topicAnswer, is shown as an incoming message. Integer.valueOf needs topicAnswer to be a
	 * numeric string, which both getOtherVideoBean and the option callback produce.
	 */
	private void addVoiceHolder() {
		delayTime = 0;
		RecorderHelper.getmInstances().requestPermission(getActivity(), 1001);//申请权限
		currentPartStep = PART_RECORD_AUDIO;


		addTextMsgBean(DataUtil.getSelecctedString(currentPartScene.getInviterAnswrTips(), Integer.valueOf(getOtherVideoBean().getTopicAnswer())), false);

		audioInfoHolder = new SceneAudioInfoHolder(getActivity());
		audioInfoHolder.setAudioListener(new SceneAudioInfoHolder.AudioListener() {
			@Override
			public void error(int code) {

			}

			@Override
			public void recordCommit(AudioBean audioBean) {
				uploadAudio(audioBean);
			}

			@Override
			public void recordTime(long l) {

			}
		});
		mBinding.audioContainerBinding.getRoot().setVisibility(View.VISIBLE);
		// Centers the recorder view inside the FrameLayout container.
		ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
		mBinding.audioContainerBinding.recordHolderContainer.addView(audioInfoHolder.getRootView(), layoutParams);
		voiceHolderVisibility(true);
		// The hint comes from the invitee tips, indexed by the user's own answer and filled with
		// the other name.
		mBinding.audioContainerBinding.recordTipContentText.setText(String.format(DataUtil.getInviteeRandomTips(currentPartScene.getInviteeAnswrTips(), Integer.valueOf(currentPartVideo.getTopicAnswer())), scenarioBean.getOtherName()));


	}

	/**
	 * A null recording leads to exitScene. Otherwise the pending stage timer is cancelled, a
	 * non-cancellable loading dialog is shown, and the recording seconds are saved. The upload
	 * result returns through the LiveData observer set in initViews.
	 */
	private void uploadAudio(AudioBean audioBean) {
		if (audioBean == null) {
			exitScene();
			return;
		}
		disposable();
		LoadingDialogUitl.showLoadingNotCancelable("语音上传中", getFragmentManager());
		currentPartVideo.setRecordSeconds(delayTime);
		sceneModel.uploadAudio(audioBean);

	}

	/**
	 * Hides the recorder and restores the music, then, only if audioInfoHolder still exists, posts
	 * the local recording as the user's own voice bubble, stores the server id and schedules the
	 * evaluation. When the holder is already null, no next stage is scheduled.
	 */
	private void uploadSucc(@NonNull UploadVoiceResponse uploadVoiceResponse) {
		LoadingDialogUitl.dismissLoading();

		mBinding.audioContainerBinding.recordHolderContainer.removeAllViews();
		mBinding.audioContainerBinding.getRoot().setVisibility(View.GONE);
		voiceHolderVisibility(false);
		// 上传之后移除
		if (audioInfoHolder != null) {
			addVoiceMsgBean(audioInfoHolder.getAudioResult().getPath(), audioInfoHolder.getAudioResult().getLength(), true);
			audioInfoHolder.recycle();
			audioInfoHolder = null;
			currentPartVideo.setAudioMongoId(uploadVoiceResponse.getId());
			executeEvaluateTimer();
		}
	}

	/**
	 * Passing true disables the mute button and, unless the user has chosen mute, mutes the music
	 * and shows the mute icon; passing false reverses this. When isSilent is set, the music stays
	 * muted in both cases.
	 */
	private void voiceHolderVisibility(boolean visibility) {
		mBinding.switchSilentImage.setEnabled(!visibility);
		if (!isSilent) {
			setSilentResouce(visibility);
			mAudioController.setSilentMode(visibility);
		}
	}


	/**
	 * Stored in mDisPosable, so disposable() can cancel it like any stage timer.
	 */
	private void executeEvaluateTimer() {
		mDisPosable = Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
			@Override
			public void accept(Long aLong) throws Exception {
				//语音条显示5秒后再显示问题
				addEvaluateHolder();
			}
		});
	}

	/**
	 * Shows the other person's answer, formatted with this user's name, and asks the user to rate
	 * it. delayTime is reset so that it counts the seconds until the rating.
	 */
	private void addEvaluateHolder() {
		currentPartStep = PART_EVALUTED;
		delayTime = 0;
		evaluateHolder = new SceneEvaluateHolder();
		//显示对方的回答，供自己评价
		String inviterStr = DataUtil.getSelecctedString(currentPartScene.getInviterAnswrTips(), Integer.valueOf(getOtherVideoBean().getTopicAnswer()));
		String afterFormatStr = String.format(inviterStr, scenarioBean.getMyName());
		SceneMsgBean sceneMsgBean = new SceneMsgBean();
		sceneMsgBean.setSenderPortrait(scenarioBean.getOtherPortrait());
		sceneMsgBean.setSenderName(scenarioBean.getOtherName());
		sceneMsgBean.setContent(afterFormatStr);
		evaluateHolder.setData(sceneMsgBean);

		mBinding.choiceLayout.setVisibility(View.VISIBLE);
		mBinding.choiceLayout.addView(evaluateHolder.getRootView());
		evaluateHolder.setSelectedListener(new SceneEvaluateHolder.OnEvaluteItemSelectedListener() {
			@Override
			public void onEvaluteItemSelected(int answer) {
				disposable();
				mBinding.choiceLayout.setVisibility(View.GONE);
				mBinding.choiceLayout.removeAllViews();
				evaluateHolder.recycle();
				evaluateHolder = null;

				// Packs the seconds and the choice into one number: 7 s with answer 2 gives "72",
				// or 72. The PART_RECIVED_RECORD branch reads it back as 72 / 10 = 7 seconds, and
				// PART_WAITING_EVALUATED reads it as 72 % 10 = 2. 0 s with answer 1 gives "01", or
				// 1.
				delayTime = Integer.parseInt(delayTime + "" + answer);
				//评价用时后面拼上本人选择的评价答案
				currentPartVideo.setEvaluateSeconds(delayTime);
				// The user's own rating is passed in as the index used to pick the reaction line.
				evaluateOver(answer);
			}
		});
	}


	/**
	 * Advances currentIndex and records the current answer the same way addTransitionHolder does.
	 * It shows the transition text in the countdown label, and its 5-second timer reaches
	 * startScene through PART_TRANSITIONS.
	 */
	private void showTransitionEnd() {
		currentPartStep = PART_TRANSITIONS;
		mBinding.sceneCountdownText.setVisibility(View.VISIBLE);
		mBinding.sceneCountdownText.setTextColor(getResources().getColor(R.color.white));
		mBinding.sceneCountdownText.setText(currentPartScene.getSceneTransitionTopic());
		currentIndex = currentIndex + 1;
		currentPartVideo.setLoveSceneId(currentPartScene.getSceneId());
		sceneVideoBeans.add(currentPartVideo);

		executeTextMsgTimer(5000);
	}

	/**
	 * Reached from the PART_EVALUTED timer. It fades the scene out over 2 s, then builds the
	 * transition.
	 */
	private void fadeOutAnimation() {
		ObjectAnimator va1 = ObjectAnimator.ofFloat(mBinding.rootConstraintLayout, "alpha", 1f, 0f);
		va1.setDuration(2000);
		va1.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				addTransitionHolder();
			}
		});
		va1.start();
	}

	/**
	 * currentIndex is advanced before currentPartScene changes, so the saved answer still gets the
	 * finished scene's id. The end check uses the advanced index: with 5 scenes, finishing index 3
	 * raises currentIndex to 4, and 4 >= 4 ends the sequence.
	 */
	private void addTransitionHolder() {
		currentIndex = currentIndex + 1;
		currentPartVideo.setLoveSceneId(currentPartScene.getSceneId());
		sceneVideoBeans.add(currentPartVideo);

		transitionHolder = new SceneTransitionHolder();
		mBinding.readyLayout.setVisibility(View.VISIBLE);
		mBinding.readyLayout.addView(transitionHolder.getRootView());
		transitionHolder.setData(String.format(currentPartScene.getSceneTransitionTopic(), scenarioBean.getOtherName()));
		transitionHolder.setEndListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The animation can end after the fragment has left its activity. In that case the
				// step is skipped to avoid a null activity.
				if (getActivity() == null) {
					return;
				}
				mBinding.readyLayout.removeAllViews();
				if (currentIndex >= loveSceneList.size() - 1) {
					// The collected answers are attached before leaving. The inviter goes to the
					// gift screen and the invitee to the final choice screen.
					myVideoBean.setLoveSceneVideoViewList(sceneVideoBeans);
					if (isInviter) {
						SceneSendGiftActivity.openActivity(getActivity(), scenarioBean);
					} else {
						SceneFinalChooseActivity.openActivity(getActivity(), scenarioBean);
					}
					getActivity().finish();
				} else {
					if (chatListHolder != null) {
						// Clears the chat and the title and switches backgrounds for the new
						// index, then fades back in over 2 s and runs startScene.
						chatListHolder.clear();
					}
					mBinding.sceneTitleText.setText("");
					loadSceneBg();
					mBinding.readyLayout.setVisibility(View.GONE);

					ObjectAnimator va2 = ObjectAnimator.ofFloat(mBinding.rootConstraintLayout, "alpha", 0f, 1f);
					va2.setDuration(2000);
					va2.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							startScene();
						}
					});
					va2.start();
				}
			}
		});

	}


	// 全局倒计时总秒数
	private int maxTime = ScenarioMatchActivity.MAX_TIME_300;

	/**
	 * First cancels any stage timer and hides the stage countdown. The interval fires immediately
	 * with tick 0, so tick n shows maxTime - n, and the tick that shows 0 stops the timer and
	 * calls exitScene. Every tick also increments delayTime, which is how stage durations are
	 * measured.
	 */
	private void executeCountDownTimer() {
		disposable();
		mBinding.sceneGlobalCountdownText.setVisibility(View.VISIBLE);
		mGlobalDisPosable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						delayTime = delayTime + 1;
						// This local variable shadows the field and holds the remaining seconds,
						// not a scene index.
						int currentIndex = (int) (maxTime - aLong);
						updateGlobalCountDown(currentIndex);
						if (currentIndex == 0) {
							disposable(mGlobalDisPosable);
							exitScene();
						}
					}
				});
	}

	private void updateGlobalCountDown(int seconds) {
		mBinding.sceneGlobalCountdownText.setText(seconds + "s");
	}

	/**
	 * 更新倒计时
	 *
	 * @param seconds
	 */
	private void updateCountdownn(int seconds) {
		// Shows a plain countdown in one color. While recording it shows a sentence in which only
		// the number and "s" are highlighted: the span starts at 8 because "你的录制时间还剩" is 8
		// characters long.
		if (isDetached()) {
			return;
		}
		if (currentPartStep != PART_RECORD_AUDIO) {
			mBinding.sceneCountdownText.setTextColor(getResources().getColor(R.color.color_47D6FF));
			mBinding.sceneCountdownText.setText(seconds + "s");
		} else {
			mBinding.sceneCountdownText.setTextColor(getResources().getColor(R.color.color_B4FFFFFF));
			SpannableString spannableString = new SpannableString("你的录制时间还剩" + seconds + "s");
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFDA47"));
			spannableString.setSpan(colorSpan, 8, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mBinding.sceneCountdownText.setText(spannableString);
		}
	}


	/**
	 * A one-shot timer whose callback reads currentPartStep when it fires, not when it is
	 * scheduled, so each caller sets the step first. Scheduling again overwrites mDisPosable.
	 */
	private void executeTextMsgTimer(long milliseconds) {
		mDisPosable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
			@Override
			public void accept(Long aLong) throws Exception {
				//延迟再执行每个阶段
				switch (currentPartStep) {
					case PART_SHOW_TITLE:
						showPrologue();
						break;
					case PART_PROLOGUE:
						showAnswerContent();
						break;
					case PART_ANSWER:
						addSceneOptionHolder();
						break;
					// Recording moves on through the upload callbacks, not through this timer.
					case PART_RECORD_AUDIO:
						break;
					case PART_EVALUTED:
						fadeOutAnimation();
						break;
					case PART_TRANSITIONS:
						startScene();
						break;
					case PART_WAITING_RECORD:
						inviterReceivedRecord();
						break;
					case PART_RECIVED_RECORD:
						//已收到对方语音，按对方的评价用时等待对方评价，最多15秒
						currentPartStep = PART_WAITING_EVALUATED;
						//完成本次选择，开始等待本次对方选择
						mBinding.sceneCountdownText.setVisibility(View.VISIBLE);
						mBinding.sceneCountdownText.setTextColor(getResources().getColor(R.color.color_B4FFFFFF));
						mBinding.sceneCountdownText.setText(scenarioBean.getOtherName() + "正在输入...");
						// Recovers the seconds from a packed value, for example 72 becomes 7.
						// Values of 10 or less are used as they are, and the result is then
						// limited by MAX_TIME_15.
						int otherEvaluateSeconds = getOtherVideoBean().getEvaluateSeconds();
						if (otherEvaluateSeconds > 10) {
							otherEvaluateSeconds = otherEvaluateSeconds / 10;
						}
						otherEvaluateSeconds = Math.min(otherEvaluateSeconds, ScenarioMatchActivity.MAX_TIME_15);
						executeTextMsgTimer(otherEvaluateSeconds * 1000);
						break;
					case PART_WAITING_EVALUATED:
						//跟自己一样的答案则取same，不一样则取diff
						currentPartStep = PART_EVALUTED;
						// The random value is drawn first but used only when no packed choice
						// exists.
						int so = DataUtil.getRandomInt(2);
						int otherSelectedIndex = getOtherVideoBean().getEvaluateSeconds();
						if (otherSelectedIndex > 10) {
							// A packed value of 72 gives the other person's choice, 2.
							otherSelectedIndex = otherSelectedIndex % 10;//个位数为对方的选择
						} else {
							otherSelectedIndex = so;//无评价记录则随机取一个结果
						}

						// Because the step is now PART_EVALUTED, evaluateOver's timer leads to
						// fadeOutAnimation.
						evaluateOver(otherSelectedIndex);
						break;
				}
			}
		});
	}

	/**
	 * Compares the two answer strings. Equal answers pick the "same" reaction set and different
	 * ones the "diff" set, and the given index picks one part of that set. The line is shown as
	 * the user's own when they are the invitee, and the next stage follows after the typing time
	 * plus 2 s.
	 */
	private void evaluateOver(int otherSelectedIndex) {
		mBinding.sceneCountdownText.setVisibility(View.INVISIBLE);
		String achanceString;
		if (getOtherVideoBean().getTopicAnswer().equals(currentPartVideo.getTopicAnswer())) {
			achanceString = currentPartScene.getAnswrSameMuzzle();
		} else {
			achanceString = currentPartScene.getAnswrDiffMuzzle();
		}
		achanceString = DataUtil.getSelecctedString(achanceString, otherSelectedIndex);
		long delayTime = addTextMsgBean(achanceString, !isInviter);
		executeTextMsgTimer(delayTime + 2000);
	}


	/**
	 * Fills the sender and receiver names and the portrait according to fromSelf, and marks the
	 * bubble as text with style "100". It returns the typing time, content length times
	 * CHAR_DELAY, which callers add to their delay so the next stage waits for the bubble to
	 * finish. The time is returned even when chatListHolder is null.
	 */
	private long addTextMsgBean(String msg, boolean fromSelf) {
		SceneMsgBean sceneMsgBean = new SceneMsgBean();
		sceneMsgBean.setContent(msg);
		sceneMsgBean.setSendFromSelf(fromSelf);
		sceneMsgBean.setReciveName(fromSelf ? scenarioBean.getOtherName() : scenarioBean.getMyName());
		sceneMsgBean.setSenderName(fromSelf ? scenarioBean.getMyName() : scenarioBean.getOtherName());
		sceneMsgBean.setSenderPortrait(fromSelf ? UserUtil.getUserHeadIcon() : scenarioBean.getOtherPortrait());
		sceneMsgBean.setViewStyle("100");
		long delayTime = sceneMsgBean.getContent().length() * TextViewUtils.CHAR_DELAY;
		if (chatListHolder != null) {
			chatListHolder.addItem(sceneMsgBean);
		}

		return delayTime;
	}

	/**
	 * A voice bubble with style "300", carrying the URL or local path and the duration. Unlike
	 * text bubbles, it sets no receiver name.
	 */
	private void addVoiceMsgBean(String audioUrl, int duration, boolean fromSelf) {
		SceneMsgBean sceneMsgBean = new SceneMsgBean();
		sceneMsgBean.setSendFromSelf(fromSelf);
		sceneMsgBean.setSenderName(fromSelf ? scenarioBean.getMyName() : scenarioBean.getOtherName());
		sceneMsgBean.setSenderPortrait(fromSelf ? UserUtil.getUserHeadIcon() : scenarioBean.getOtherPortrait());
		sceneMsgBean.setAudioUrl(audioUrl);
		sceneMsgBean.setDuration(duration);
		sceneMsgBean.setViewStyle("300");
		if (chatListHolder != null) {
			chatListHolder.addItem(sceneMsgBean);
		}
	}


	/**
	 * Reached when the countdown hits zero or when a recording is null. It stops the global timer
	 * and the music and drops the controller, then shows a one-button notice. Tapping the button
	 * logs the exit with getCurrentScene and code 2 and closes the activity.
	 */
	private void exitScene() {
		disposable(mGlobalDisPosable);
		mAudioController.stop();
		mAudioController = null;
		ContentDialog contentDialog = ContentDialog.newInstance(ContentDialog.createArguments("提示", 0, "由于等待时间过长，对方已退出", "确定"));
		contentDialog.setDialogModelOneClickListener(new DialogModelOneClickListener() {
			@Override
			public void clickButton() {
				UmsAgentApiManager.scenarioExit(getCurrentScene(), scenarioBean.getLoveScenarioBean().getScenarioId(), 2);
				getActivity().finish();
			}
		});
		contentDialog.setOneButtonMode(true);
		contentDialog.show(getFragmentManager());
	}

	/**
	 * Cancels all three timers and recycles every holder that still exists, then clears the
	 * references before the base class finishes teardown.
	 */
	@Override
	public void onDestroy() {
		disposable(mGlobalDisPosable, mDisPosable, mTextDisPosable);
		mDisPosable = mTextDisPosable = mGlobalDisPosable = null;
		recycleHolder(transitionHolder, readyHolder, audioInfoHolder, chatListHolder, evaluateHolder);
		transitionHolder = null;
		readyHolder = null;
		audioInfoHolder = null;
		chatListHolder = null;
		evaluateHolder = null;
		super.onDestroy();
	}

	/**
	 * Skips null and already-disposed entries, so any mix of fields can be passed in.
	 */
	private void disposable(Disposable... disposables) {
		if (disposables != null) {
			for (Disposable disposable : disposables) {
				if (disposable != null && !disposable.isDisposed()) {
					disposable.dispose();
				}
			}
		}
	}

	/**
	 * Skips null holders, so stages that were never reached can be passed in.
	 */
	private void recycleHolder(BaseHolder... holders) {
		if (holders != null) {
			for (BaseHolder baseHolder : holders) {
				if (baseHolder != null) {
					baseHolder.recycle();
				}
			}
		}
	}

	/**
	 * Hides the stage countdown text and cancels only the pending stage timer. The global and
	 * typewriter disposables are not touched.
	 */
	private void disposable() {
		mBinding.sceneCountdownText.setVisibility(View.INVISIBLE);
		if (mDisPosable != null && !mDisPosable.isDisposed()) {
			mDisPosable.dispose();
		}
		mDisPosable = null;
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.switchSilentImage) {
			switchSilentClick();
		}
	}

	/**
	 * Toggles the user's mute choice, then updates the icon and the controller together.
	 */
	private void switchSilentClick() {
		isSilent = !isSilent;
		setSilentResouce(isSilent);
		mAudioController.setSilentMode(isSilent);
	}

	/**
	 * The parameter shadows the field and only chooses the icon; it does not change the audio.
	 */
	private void setSilentResouce(boolean isSilent) {
		if (isSilent) {
			ImageLoaderHelper.getInstance().loadResId(getActivity(), R.mipmap.scene_music_silent, mBinding.switchSilentImage);
		} else {
			ImageLoaderHelper.getInstance().loadResId(getActivity(), R.mipmap.scene_music_normal, mBinding.switchSilentImage);
		}
	}


	@Override
	public int getContentViewId() {
		return R.layout.fragment_scene;
	}

	/**
	 * Reports the scene as currentIndex + 3; exitScene passes this to analytics.
	 */
	public int getCurrentScene() {
		return currentIndex + 3;
	}


}
