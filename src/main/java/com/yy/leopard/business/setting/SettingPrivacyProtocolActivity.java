/*
 * Shows the privacy policy page in a WebView. initEvents finds the navigation bar and the WebView,
 * sets up JavaScript, fit-to-screen layout, zoom and caching, then loads PRIVACY_PROTOCOL_URL.
 * onClick finishes the screen only for a click from a view with id navi_left_btn.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.widget.NavigationBar;

public class SettingPrivacyProtocolActivity extends BaseActivity implements View.OnClickListener {
    public static final String PRIVACY_PROTOCOL_URL = "http://app.example/html/privacy-policy.html";
    private WebView webView;
    private NavigationBar navigation;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_privacy_protocol;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        navigation = findViewById(R.id.navigation);
        // Clicks reach onClick, which acts only when the clicked view's id is navi_left_btn.
        navigation.setLeftClickListener(this);
        webView = findViewById(R.id.regist_protocol_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置webview自适应手机屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        // Uses a cached copy even if it has expired, and goes to the network only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");
        // Loading happens in initEvents; initViews does nothing.
        webView.loadUrl(PRIVACY_PROTOCOL_URL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingPrivacyProtocolActivity.class);
        activity.startActivity(intent);
    }
}
