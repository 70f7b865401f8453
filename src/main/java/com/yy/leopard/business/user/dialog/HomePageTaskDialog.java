/*
 * Full-screen dialog for a newbie gift task, with one of two layouts chosen by isGetFreeGift.
 * Callers set the task, and the flag if needed, before the view is created; with no task the
 * dialog dismisses itself. Either layout's button posts the task id to /gift/getFreeGift and logs
 * an analytics event. On success it shows the server's toast for a non-zero status and then
 * dismisses.
 */
package com.yy.leopard.business.user.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.business.user.response.GetFreeGiftResponse;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * 首页弹出新手任务
 */

public class HomePageTaskDialog extends BaseDialogFragment {
	/**
	 * 0, the default when never set, selects the "already too many" layout. Any other value
	 * selects the free gift layout.
	 */
	int isGetFreeGift;
	RegisterTask task;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_home_page_task, container, false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		initView(rootView);
		return rootView;
	}

	private void initView(View rootView) {
		// With no task there is nothing to show, so the dialog closes before any view is wired.
		if (task == null) {
			dismiss();
			return;
		}
		// Hides the gift image row and shows the full-task image with a "知道了" button. The task
		// content, padded with spaces, is coloured differently from the surrounding 16sp text.
		if (isGetFreeGift == 0) {
			LinearLayout taskIvLayout = (LinearLayout) rootView.findViewById(R.id.task_iv_layout);
			taskIvLayout.setVisibility(View.GONE);
			ImageView fullTask = rootView.findViewById(R.id.iv_full_task);
			fullTask.setVisibility(View.VISIBLE);
			Button button = rootView.findViewById(R.id.btn_task);
			button.setText("知道了");
			TextView tvTask = rootView.findViewById(R.id.tv_task);
			SpanUtils spanUtils = new SpanUtils()
					.append("你的")
					.setFontSize(16, true)
					.append(" " + task.getTaskContent() + " ")
					.setFontSize(16, true)
					.setForegroundColor(Color.parseColor("#6638C2"))
					.append("已经太多了\n")
					.setFontSize(16, true)
					.append("快去给心仪的异性送礼吧")
					.setFontSize(16, true);
			tvTask.setText(spanUtils.create());
			// The "知道了" button also claims the task through doTask; it does more than just close.
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doTask();
				}
			});
		} else {
			// The gift layout keeps the button's own text and loads getImgUrl into iv_task.
			// getImgUrl returns "" rather than null when the URL is unset.
			TextView tvTask = rootView.findViewById(R.id.tv_task);
			SpanUtils spanUtils = new SpanUtils()
					.append("今日登录成功\n")
					.append("送你")
					.append(" " + task.getTaskContent() + " ")
					.setFontSize(16, true)
					.setForegroundColor(Color.parseColor("#733FDB"))
					.append("礼物")
					.setFontSize(16, true);
			tvTask.setText(spanUtils.create());
			ImageView ivTask = rootView.findViewById(R.id.iv_task);
			ImageLoaderHelper.getInstance().loadFile(getContext(), task.getImgUrl(), ivTask);
			View btnTask = rootView.findViewById(R.id.btn_task);
			btnTask.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doTask();
				}
			});
		}
	}

	/**
	 * 领取新手任务
	 */
	private void doTask() {
		HashMap<String, Object> params = new HashMap<>(1);
		// task is non-null here, because initView dismisses before wiring any button when it is
		// null.
		params.put("taskId", task.getTaskId());
		HttpApiManger.getInstance().requestWithParams("/gift/getFreeGift", params, new GeneralRequestCallBack<GetFreeGiftResponse>() {
			@Override
			protected void onSuccess(GetFreeGiftResponse getFreeGiftResponse) {
				// Status 0 dismisses silently, and any other status shows the server's toast
				// first. Dismissal happens only in onSuccess, so the dialog stays open when that
				// callback does not run.
				if (getFreeGiftResponse.getStatus() != 0) {
					ToolsUtil.showToast(getFreeGiftResponse.getToastMsg());
				}
				dismiss();
			}
		});
		// The analytics event is sent as soon as the request is issued, not after it succeeds.
		UmsAgentApiManager.onGiftTask();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// requestFeature must come before super.onActivityCreated. That is where DialogFragment
		// sets the dialog's content, and requesting a window feature after content is set throws.
		this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onActivityCreated(savedInstanceState);
		this.getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#00000000")));
		Window win = this.getDialog().getWindow();
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = ViewGroup.LayoutParams.MATCH_PARENT;
		// MATCH_PARENT in both directions together with the transparent background makes the
		// window cover the whole screen.
		win.setLayout(width, height);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		// 0.8 on the 0 to 1 scale darkens the content behind the dialog heavily.
		windowParams.dimAmount = 0.8f;
		window.setAttributes(windowParams);
	}

	public void setIsGetFreeGift(int isGetFreeGift) {
		this.isGetFreeGift = isGetFreeGift;
	}

	public void setTask(RegisterTask task) {
		this.task = task;
	}
}
