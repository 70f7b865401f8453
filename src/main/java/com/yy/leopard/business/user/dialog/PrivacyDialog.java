/*
 * Modal dialog that shows the privacy policy in a WebView above a consent checkbox row. Creating
 * its view stores USER_DIALOG_PRIVACY as true, and UploadPortraitActivity checks that flag before
 * showing it. Back key, cancel and outside touches are all blocked, so the confirm button while
 * checked is the only way out. The source argument decides whether an agreement event is sent.
 */
package com.yy.leopard.business.user.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UIUtils;

/**
 * 隐私保护政策
 */

public class PrivacyDialog extends BaseDialogFragment implements View.OnClickListener {
	private WebView webView;
	private ImageView ivPrivacy;
	private LinearLayout llPrivacy;
	private Button btnPrivacy;
	/**
	 * Mirrors the checkbox. When true, the confirm button is enabled and is allowed to dismiss.
	 */
	private boolean hasChoose;
	/**
	 * Read from the "source" argument. It stays 0 with no arguments, which matches neither
	 * constant.
	 */
	private int source = 0;
	public static final int DIALOG_SOURCE_UPLOADHEAD = 1;
	public static final int DIALOG_SOURCE_MAINACTIVITY = 2;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_privacy, container, false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		initView(rootView);
		initEvent();
		// Saved as soon as the view is built, before the user agrees, so the flag records that the
		// dialog was shown, not that it was accepted.
		ShareUtil.saveBoolean("USER_DIALOG_PRIVACY", true);
		return rootView;
	}

	private void initView(View rootView) {
		if (getArguments() != null) {
			source = getArguments().getInt("source", 0);
		}
		ivPrivacy = rootView.findViewById(R.id.iv_privacy);
		btnPrivacy = rootView.findViewById(R.id.btn_privacy);
		llPrivacy = rootView.findViewById(R.id.ll_privacy);
		webView = rootView.findViewById(R.id.webview_privacy);
		// Starts checked, so confirm works without first tapping the row.
		hasChoose = true;
		ivPrivacy.setBackgroundResource(R.mipmap.icon_pricacy_choose);
	}

	private void initEvent() {
		llPrivacy.setOnClickListener(this);
		btnPrivacy.setOnClickListener(this);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consumes every back key so back cannot close the dialog. Other keys pass
				// through.
				return keyCode == KeyEvent.KEYCODE_BACK;
			}
		});
		getDialog().setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		initWebView();
	}

	private void initWebView() {
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setTextSize(WebSettings.TextSize.SMALLEST);
		webSetting.setSupportZoom(true);//支持缩放
		webSetting.setBuiltInZoomControls(true);
		webSetting.setDisplayZoomControls(false);
		webSetting.setTextSize(WebSettings.TextSize.LARGEST);
		// Uses a cached copy when one exists, even if it is stale, and goes to the network only
		// otherwise.
		webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSetting.setAllowFileAccess(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setLoadsImagesAutomatically(true);
		webSetting.setDefaultTextEncodingName("utf-8");
		webView.loadUrl("http://privacy.example/html/privacy-policy-fixed.html");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set in onResume so the fixed width of UIUtils.dip2px(300) is reapplied each time the
		// dialog resumes.
		getDialog().getWindow().setLayout(UIUtils.dip2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		// Dims the content behind the dialog to 0.8 on the 0 to 1 scale. Because this runs in
		// onResume, it and the 300dp width are applied again each time the dialog resumes.
		windowParams.dimAmount = 0.8f;
		window.setAttributes(windowParams);
	}

	@Override
	public void onClick(View v) {
		// Tapping the row flips the icon, the button's enabled state and hasChoose together,
		// keeping the three in step.
		if (v == llPrivacy) {
			if (hasChoose) {
				ivPrivacy.setBackgroundResource(R.mipmap.icon_pricacy_normal);
				btnPrivacy.setEnabled(false);
				hasChoose = false;
			} else {
				ivPrivacy.setBackgroundResource(R.mipmap.icon_pricacy_choose);
				btnPrivacy.setEnabled(true);
				hasChoose = true;
			}
		} else if (v == btnPrivacy) {
			// Confirm works only while checked; when unchecked the button is also disabled.
			if (hasChoose) {
				dismiss();
				// Only the upload screen's source records an agreement event; other sources just
				// dismiss.
				if (source == DIALOG_SOURCE_UPLOADHEAD) {
					UmsAgentApiManager.onPrivacyAgreed();
				}
			}
		}
	}
}
