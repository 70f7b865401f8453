/*
 * Shows the user agreement page in a WebView under a navigation bar whose left button closes the
 * screen. Callers start it through the static launcher, and the base activity's getContentViewId
 * and initEvents hooks supply the layout and do the setup: bind the views, configure the WebView
 * and load the fixed page address.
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

/**
 * 设置 用户协议
 */
public class SettingUserProtocolActivity extends BaseActivity implements View.OnClickListener {
    public static final String USER_PROTOCOL_URL = "http://app.example/html/user-policy.html";
    private NavigationBar navigation;
    private WebView webView;

    @Override
    public void onClick(View view) {
        // Only the navigation bar's left button reaches this method, because it is the only view
        // given this listener.
        if (view.getId() == R.id.navi_left_btn) {
            finish();
        }
    }

    @Override
    public void initEvents() {
        navigation = (NavigationBar) findViewById(R.id.navigation);
        navigation.setLeftClickListener(this);
        webView = (WebView) findViewById(R.id.regist_protocol_webview);
        WebSettings settings = webView.getSettings();
        //设置支持javaScript
        settings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // 设置支持缩放
        settings.setBuiltInZoomControls(true);
        //支持缩放
        settings.setSupportZoom(true);
        // 设置是否缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Together with overview mode, the page is laid out at its declared viewport width and
        // then zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pinch zoom stays enabled through the built-in controls; this only hides the on-screen
        // zoom buttons.
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);//加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.loadUrl(USER_PROTOCOL_URL);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_user_protocol;
    }

    @Override
    public void initViews() {

    }


    /**
     * Starts the screen from any activity with an explicit intent and no extras.
     */
    public static void openActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, SettingUserProtocolActivity.class));
    }
}
