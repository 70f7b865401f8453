/*
 * Dialog asking the user to confirm choosing female; its text says the gender cannot be changed
 * after registration. Cancel and confirm call the optional listener, dismiss, and log a click
 * event with type "0" or "1". The close control only dismisses. Another event is logged every time
 * the dialog starts.
 */
package com.yy.leopard.business.user.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.inter.CommonDialogListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别确认
 */

public class SexNotifyDialog extends BaseDialogFragment implements View.OnClickListener {
	/**
	 * May be null. Clicks still dismiss and log when no listener is set.
	 */
	private CommonDialogListener listener;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_sex_notify, container, false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		initView(rootView);
		return rootView;
	}

	private void initView(View rootView) {
		rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);
		rootView.findViewById(R.id.close).setOnClickListener(this);
		TextView tvContent = rootView.findViewById(R.id.tv_content);
		String description = "选择的性别为<font color='#733FDB'> 女性</font>，注册成功后，性别<br>将不可修改";
		tvContent.setText(Html.fromHtml(description));
	}

	@Override
	public void onStart() {
		super.onStart();
		WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
		windowParams.dimAmount = 0.8f;
		getDialog().getWindow().setAttributes(windowParams);
		// Because this runs in onStart, it is logged again each time the dialog starts, not once
		// per instance.
		UmsAgentApiManager.onEvent("xqFemaleConfirm");
	}

	@Override
	public void onClick(View v) {
		// Stays null for the close control, so the check below sends no click event for it.
		String type = null;
		switch (v.getId()) {
			case R.id.btn_cancel:
				if (listener != null) {
					// The listener runs before dismiss, while the dialog is still showing.
					listener.onCancel();
				}
				type = "0";
				dismiss();
				break;
			case R.id.btn_confirm:
				if (listener != null) {
					listener.onConfirm();
				}
				type = "1";
				dismiss();
				break;
			default:
				dismiss();
				break;
		}
		if (!TextUtils.isEmpty(type)) {
			Map<String, String> map = new HashMap<>();
			map.put("type", type);
			UmsAgentApiManager.onEventWithParams("xqClickFemaleConfirm", map);
		}
	}

	public void setListener(CommonDialogListener listener) {
		this.listener = listener;
	}
}
