/*
 * Shows the withdrawal agreement page from a URL in a WebView and returns RESULT_OK with an
 * isAgree flag once the user agrees. Agreeing sends a request to the server and returns only if
 * the reply has status 0. A close() call from the page's script returns the same result without
 * any request. Leaving through the title-bar back button or the hardware back key records a "not
 * agreed" event.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

/**
 * 提现协议
 */
public class CashProtocolActivity extends BaseActivity implements View.OnClickListener {
    private static final String WEB_URL = "WEB_URL";

    /**
     * The caller handles the result under its own request code, which is passed through here.
     */
    public static void openActivity(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, CashProtocolActivity.class);
        intent.putExtra(WEB_URL, url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        String url = getIntent().getStringExtra(WEB_URL);
        LogUtil.info(getClass().getSimpleName(), "url = " + url);
        // A missing or empty URL shows a toast and closes the screen before any WebView setup.
        if (TextUtils.isEmpty(url)) {
            ToolsUtil.showToast("地址为空");
            finish();
            return;
        }

        WebView mWebView = (WebView) findViewById(R.id.protocol_web_view);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Cached content is used whenever it exists, even if stale, and the network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // The page's JavaScript can reach this object as "match"; calling its close method runs
        // back() and reports agreement with no server request.
        mWebView.addJavascriptInterface(new JsOpration(), "match");
        mWebView.loadUrl(url);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cash_protocol;
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.btn_agree);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                // The analytics event records 0 when the user leaves without agreeing and 1 in
                // agree().
                UmsAgentApiManager.onCashProtocolAgree(0);
                finish();
                break;
            case R.id.btn_agree:
                agree();
                break;
        }
    }

    private void agree() {
        UmsAgentApiManager.onCashProtocolAgree(1);
        HttpApiManger.getInstance().requestSimple("/integral/updateIsSignAgreement", new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                if (data == null) {
                    ToolsUtil.showToast("签订失败");
                    return;
                }
                // Status 0 counts as signed; any other status shows the server's toast message, or
                // a default message when that is empty.
                if (data.getStatus() == 0) {
                    back();
                } else {
                    ToolsUtil.showToast(TextUtils.isEmpty(data.getToastMsg()) ? "签订失败" : data.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                // Network or request failures show the callback's message and keep the screen
                // open.
                ToolsUtil.showToast(msg);
            }
        });
    }

    private void back() {
        Intent intent = new Intent();
        // The caller receives isAgree true together with RESULT_OK; a screen closed any other way
        // sets no result here.
        intent.putExtra("isAgree", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hardware back is logged the same way as the title-bar back button, and the default
            // key handling then closes the screen.
            UmsAgentApiManager.onCashProtocolAgree(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    private class JsOpration {
        @JavascriptInterface
        public void close() {
            back();
        }
    }
}
