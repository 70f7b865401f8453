/*
 * Shows the registration agreement page in a WebView that has JavaScript enabled. A Java object is
 * exposed to the page under the name "match". When the page calls close(), the activity sets an OK
 * result with isAgree=true and finishes. The navigation bar's left button only finishes, with no
 * result set.
 */
package com.yy.leopard.business.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.widget.NavigationBar;

public class RegistProtocolActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private NavigationBar navigation;

    @Override
    public void onClick(View view) {
        // Only the left navigation button is handled; other views are ignored.
        if(view.getId() == R.id.navi_left_btn)
            finish();
    }


    @Override
    public void initViews() {

    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("isAgree", true);
        // -1 is Activity.RESULT_OK; the isAgree extra is the only data returned.
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_regist_protocol;
    }

    @Override
    public void initEvents() {
        navigation = (NavigationBar) this.findViewById(R.id.navigation);
        navigation.setLeftClickListener(this);
        //region 以下为网页相关
        webView = (WebView) this.findViewById(R.id.regist_protocol_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A cached copy of the page is used whenever one exists, and the network is used only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The page calls match.close() to run back() in this activity.
        webView.addJavascriptInterface(new JsOpration(),"match");
        webView.loadUrl("http://protocol.example/html/2017/new_pro/protocol/index.html");
        //endregion
    }

    private class JsOpration {
        /**
         * Without this annotation the method would not be visible to the page's JavaScript.
         */
        @JavascriptInterface
        public void close() {
            back();
        }
    }

    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, RegistProtocolActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
