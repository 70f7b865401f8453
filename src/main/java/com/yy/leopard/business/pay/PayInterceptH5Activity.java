/*
 * Hosts the pay product web page in a WebView and links it to native payment flows. checkData
 * builds the full page URL from intent extras, and loadUrl then loads it with a JavaScript bridge
 * object named "match" attached. The page calls that bridge to check for installed wallets, start
 * Alipay, Eco or WeChat payments, show dialogs, toggle the loading dialog or close the screen.
 * Results come back three ways: mHandler messages from PayManager, onActivityResult, and a
 * WXPayEvent on EventBus. On success the activity posts a RefreshUserDataEvent and usually
 * finishes. It registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.yy.leopard.business.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.leopard.bizutils.UIUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.ActivityPayInterceptBinding;
import com.yy.leopard.http.APIUtil;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayInterceptH5Activity extends BaseActivity<ActivityPayInterceptBinding> {


    /**
     * Intent extra keys and page tags read back in checkData, plus result codes shared with
     * PayCompleteActivity.
     */
    public static final String RECHARGEABLE_VALUE = "rechargeable_value";//充值有礼
    public static final String KEY_VIDEO = "fromVideo";//视频聊天进入
    public static final String PAGE_KEY = "page_key";
    public static final String CHECK_TAB = "check_tab";
    public static final String PID = "PID";
    public static final String FROM_PAGE = "FROM_PAGE";
    /**
     * Private keys, so only this class can put these extras; checkData appends them to the URL
     * when present.
     */
    private static String KEY_TO_USERID = "KEY_TO_USERID";
    private static String KEY_SOURCEID = "KEY_SOURCEID";
    private static String KEY_FROM = "KEY_FROM";
    public static final String PAGE_VIP = "PAGE_VIP";
    public static final String PAGE_DIAMOND = "PAGE_DIAMOND";
    public static final String EXTRA_PARAM = "extra_param";
    private String mUrlTag;
    /**
     * Full page URL, built once in checkData and reused by every loadUrl call, including the
     * reload after REQUESTCODE_BIND_WXSERVICE.
     */
    private String mUrl;
    /**
     * Created and registered with the app id in onCreate; used for WeChat availability checks,
     * payByWX and OpenWebview requests.
     */
    private IWXAPI iwxapi;
    private int checkTab;
    private int pid;
    private int fromPage;
    private static final int REQUESTCODE_BIND_WXSERVICE = 1001;
    public static final int MEMBER_INFO_BUY_DIAMONDS = 100;
    /**
     * Receives results posted by PayManager.pay and payByEco. On what 1, a true Boolean opens
     * PayCompleteActivity with request code 103, whose result onActivityResult handles.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj must be a Boolean; a null or other type fails on the cast or
                    // unboxing.
                    boolean rs = (Boolean) msg.obj;
                    if (rs == true) {
                        // 启动支付完成页
                        Intent intent = new Intent(PayInterceptH5Activity.this, PayCompleteActivity.class);
                        startActivityForResult(intent, 103);
                    } else {
                        UIUtils.showToast("支付失败");
                    }
                    break;
                case 2:
                    boolean isExist = (Boolean) msg.obj;
                    if (isExist == true) {
                        UIUtils.showToast("存在");
                    } else {
                        UIUtils.showToast("不存在");
                    }
                default:
                    break;
            }

        }
    };

    /**
     * Opens the diamond tab (CHECK_TAB 1) and tags the origin with from, which checkData sends as
     * the from parameter.
     */
    public static void openDiamond(Activity activity, int from) {
        Intent intent = new Intent(activity, com.yy.leopard.business.pay.PayInterceptH5Activity.class);
        intent.putExtra(CHECK_TAB, 1);
        intent.putExtra(KEY_FROM, from);
        activity.startActivity(intent);
    }

    /**
     * Opens the VIP tab. Because checkData appends checkTab only when it is nonzero, the VIP URL
     * carries no checkTab parameter and from is 0.
     */
    public static void openVIP(Activity activity) {
        Intent intent = new Intent(activity, com.yy.leopard.business.pay.PayInterceptH5Activity.class);
        intent.putExtra(CHECK_TAB, 0);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onEventMainThread can receive WXPayEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        iwxapi = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
        iwxapi.registerApp(ToolsUtil.getWeixinId());
        // Must run before loadUrl, because loadUrl reads mUrl, which checkData builds.
        checkData();
        loadUrl(false);
    }

    /**
     * 预检参数
     */
    private void checkData() {
        mUrlTag = getIntent().getStringExtra(PAGE_KEY);
        checkTab = getIntent().getIntExtra(CHECK_TAB, 0);
        pid = getIntent().getIntExtra(PID, 0);
        fromPage = getIntent().getIntExtra(FROM_PAGE, 0);
        String toUserId = getIntent().getStringExtra(KEY_TO_USERID);
        int sourceId = getIntent().getIntExtra(KEY_SOURCEID, 0);
        int from = getIntent().getIntExtra(KEY_FROM, 0);
        mUrl = getUrl(mUrlTag);
        // Each parameter is appended with a leading & to the URL from getUrl. For example,
        // openDiamond(activity, 3) with no other extras yields base +
        // "&from=3&checkTab=1&fromVideo=0", since the empty toUserId, zero sourceId, zero pid and
        // fromPage 0 are skipped.
        StringBuilder sb = new StringBuilder(mUrl);
        if (!TextUtils.isEmpty(toUserId)) {
            sb.append("&toUserId=").append(toUserId);
        }
        if (sourceId > 0) {
            sb.append("&sourceId=").append(sourceId);
        }
        // from and fromVideo are always sent, even as 0, while the other values are sent only when
        // set.
        sb.append("&from=").append(from);
        if (checkTab != 0) {
            sb.append("&checkTab=").append(checkTab);
        }
        if (pid != 0) {
            sb.append("&pid=").append(pid);
        }
        // Reads the literal key "fromVideo", the same string as KEY_VIDEO.
        int fromVideo = getIntent().getIntExtra("fromVideo", 0);
        sb.append("&fromVideo=").append(fromVideo);

        if (fromPage == 1) {
            sb.append("&fromPage=1");
        }

        mUrl = sb.toString();
    }

    private void loadUrl(boolean isRefresh) {
        // Shows the loading dialog before loading. It is dismissed when progress reaches 100 or
        // when the page calls hideLoading.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        LogUtil.info(TAG, "url=" + mUrl);
        mBinding.webView.loadUrl(mUrl);
        // Exposes JsOpration to page script under the name "match". The isRefresh argument is not
        // read.
        mBinding.webView.addJavascriptInterface(new JsOpration(), "match");
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: and weixin: links go to external apps through ACTION_VIEW, and returning
                // true keeps the WebView from loading them. Any other URL returns false, so the
                // WebView loads it itself.
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("weixin:")) {
                        // A weixin: link opens only when PayManager.canPayByWX approves; otherwise
                        // a toast shows. true is returned either way.
                        if (PayManager.canPayByWX(iwxapi)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            startActivity(intent);
                        } else {
                            ToolsUtil.showToast("请安装微信客户端");
                        }
                        return true;
                    }
                }
                return false;
            }


        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Every full load dismisses the loading dialog. uploadState turns true on the
                // first completion, and later completions return early.
                if (newProgress == 100) {
                    LoadingDialogUitl.dismissLoading();
                    if (uploadState) {
                        return;
                    }
                    uploadState = true;
                }
            }
        });
    }

    /**
     * Set on the first page load completion; it has no setter in this class.
     */
    boolean uploadState;

    /**
     * Every branch returns the "/pay/product" page: an empty tag, PAGE_VIP and any other tag all
     * build the same URL.
     */
    private String getUrl(String urlTag) {
        String url;
        if (TextUtils.isEmpty(urlTag)) {
            url = APIUtil.buildPageApiUrl("/pay/product");
        } else {
            switch (urlTag) {
                case PAGE_VIP:
                    url = APIUtil.buildPageApiUrl("/pay/product");
                    break;
                default:
                    url = APIUtil.buildPageApiUrl("/pay/product");
                    break;
            }
        }
        return url;
    }

    /**
     * Returns the EXTRA_PARAM string, or null when there is no intent or the extra is absent.
     */
    private String getExtraParam() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_PARAM)) {
            return intent.getStringExtra(EXTRA_PARAM);
        }
        return null;
    }

    @Override
    public void initViews() {
        mBinding.titleBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title back button walks web history first. It sets result 202 and finishes
                // only when no history is left, the same rule as onKeyDown.
                if (mBinding.webView != null && mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                } else {
                    setResult(202);
                    finish();
                }

            }
        });

        // The recharge-gift tag changes only the title; getUrl still picks the same page.
        if (RECHARGEABLE_VALUE.equals(mUrlTag)) {
            mBinding.titleBar.setmCenterTitleText("送百元话费活动");
        }

        setWebview();
    }

    private void setWebview() {
        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript is needed for the page to call the match bridge and for the javascript: URLs
        // run by alertDialog, confirm and alert.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }


    /**
     * Called from bridge methods, which Android WebView runs on a background thread. post moves
     * the javascript: call onto the view's UI thread, where it calls the page function
     * mySweetAlert('', '1').
     */
    private void alertDialog() {
        if (mBinding.webView != null) {
            mBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.webView.loadUrl("javascript:mySweetAlert('','1')");


                }
            });

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_intercept;
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 103 is PayCompleteActivity. Its result 202 posts RefreshUserDataEvent(2). A
        // return from the WeChat binding request reloads the same mUrl.
        switch (requestCode) {
            case 103:  //支付完成页
                if (resultCode == 202) {
                    EventBus.getDefault().post(new RefreshUserDataEvent(2));
                }
                break;
            case REQUESTCODE_BIND_WXSERVICE:
                loadUrl(true);
                break;

        }

        // This check reads requestCode, not resultCode, and runs after the switch.
        if (requestCode == 202) {
            ToolsUtil.showToast("支付成功");
            setResult(202);
            finish();
        }
    }

    /**
     * 检测支付宝是否安装
     *
     * @return
     */
    public boolean isMobile_spExist() {
        // Scans every installed package for the Alipay package name, ignoring case, and stops at
        // the first match. An empty list returns false.
        PackageManager manager = this.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        boolean isExist = false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 检测微信是否安装
     *
     * @return
     */
    public boolean weixin_isMobile_spExist() {
        // Same scan as isMobile_spExist, for the WeChat package name.
        PackageManager manager = this.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        boolean isExist = false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.tencent.mm")) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Returns the text between "key={" and the last "}". For example, content "a={x=1}" with key
     * "a" gives start 0+3=3 and end 6, so the result is "x=1". If the key is absent, indexOf gives
     * -1, so the start becomes key.length()-1.
     */
    private String gatValue(String content, String key) {
        key = key + "={";
        int start = content.indexOf(key) + key.length();
        return content.substring(start, content.lastIndexOf("}"));
    }

    private class JsOpration {


        @JavascriptInterface
        public void alipayCollection(final String url) {
            LogUtil.info("pay_sigin", url);
            if (!TextUtils.isEmpty(url)) {
                boolean isZFB = isMobile_spExist();
                if (isZFB) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    alertDialog();
                } else {
                    UIUtils.showLongToast("对不起，请您安装支付宝");
                }
            } else {
                UIUtils.showLongToast("支付宝免密支付失败");
                Log.i("xwt activity", "url = " + url);
            }
        }

        @JavascriptInterface
        public void weiXinPayCollection(final String url) {
            if (!TextUtils.isEmpty(url)) {
                boolean isZFB = weixin_isMobile_spExist();
                if (isZFB) {
                    OpenWebview.Req req = new OpenWebview.Req();
                    req.url = url;
                    iwxapi.sendReq(req);
                    alertDialog();
                } else {
                    ToolsUtil.showToast("对不起，请您安装微信");
                }

            } else {
                ToolsUtil.showToast("微信支付失败");
                Log.i("xwt activity", "url = " + url);
            }
        }


        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void closePayWindow() {
            finish();
        }

        @JavascriptInterface
        public String getClientVersion() {
            // Lets the page read the app version and package name, for example to vary its UI.
            return ToolsUtil.getVersion();
        }

        @JavascriptInterface
        public String getPackageName() {
            return UIUtils.getContext().getPackageName();
        }

        /**
         * 判断是否安装支付宝
         *
         * @return true：已安装， false：未安装
         */
        @JavascriptInterface
        public boolean hasAliPay() {
            return isMobile_spExist();
        }

        /**
         * 判断是否安装微信
         *
         * @return true：已安装， false：未安装
         */
        @JavascriptInterface
        public boolean hasWeChat() {
            return weixin_isMobile_spExist();
        }

        /**
         * 隐藏loading效果
         */
        @JavascriptInterface
        public void hideLoading() {
            LoadingDialogUitl.dismissLoading();
        }

        /**
         * 显示loading效果
         */
        @JavascriptInterface
        public void showLoading() {
            LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        }

        /**
         * 打开消息列表
         */
        @JavascriptInterface
        public void startMsgList() {
            MainActivity.openActivity(PayInterceptH5Activity.this, null);
        }

        /**
         * 支付宝支付 带返回的
         */
        @JavascriptInterface
        public void choosePay(String result) {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(result)) {
                GetOrderIDRespnse response = null;
                try {
                    response = gson.fromJson(result, GetOrderIDRespnse.class);
                    if (response.getStatus() == 1) {
                        PayManager.pay(PayInterceptH5Activity.this, mHandler, response.getResult());
                    } else {
                        UIUtils.showToast("订单失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToast("订单失败");
                }
            }
        }

        /**
         * Eco 支付 带返回的
         */
        @JavascriptInterface
        public void choosePayEco(String result) {
            // Proceeds only when the JSON has RetCode "0000". The whole raw JSON string, not a
            // parsed field, goes to payByEco.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jObj = new JSONObject(result);
                    if (jObj != null && jObj.has("RetCode")) {
                        String retCode = jObj.getString("RetCode");
                        if ("0000".equals(retCode)) {
                            PayManager.payByEco(PayInterceptH5Activity.this, mHandler, result);
                        } else {
                            UIUtils.showToast("订单失败");
                        }
                    } else {
                        UIUtils.showToast("订单失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToast("订单失败");
                }
            }
        }

        /**
         * 微信支付部分
         */
        @JavascriptInterface
        public void choosePayWx(String result) {
            LogUtil.info(TAG, "weixin payinfo == " + result);
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(result)) {
                GetOrderIDRespnse response = null;
                try {
                    response = gson.fromJson(result, GetOrderIDRespnse.class);
                    // Unlike choosePay, mHandler is not passed here; this activity finishes when a
                    // WXPayEvent reaches onEventMainThread.
                    if (response.getStatus() == 1) {
                        if (PayManager.canPayByWX(iwxapi)) {
                            PayManager.payByWX(response.getResult(), iwxapi);
                        } else {
                            UIUtils.showToast("请安装微信");
                        }
                    } else {
                        UIUtils.showToast("订单失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToast("订单失败");
                }
            }
        }

        @JavascriptInterface
        public void toast(String content, String result) {
            // result "1" shows the toast and closes the screen; "0" only shows it. Any other
            // value, or an empty one, is ignored.
            if (!TextUtils.isEmpty(result) && result.equals("1")) {
                ToolsUtil.showToast(content);
                finish();
            } else if (!TextUtils.isEmpty(result) && result.equals("0")) {
                UIUtils.showToast(content);
            }

        }

        @JavascriptInterface
        public void confirm(String content, final String result) {
            // result is JavaScript source that runs through a javascript: URL when the user taps
            // OK. An empty result only leaves the dialog's own handling.
            Bundle args = new Bundle();
            args.putString("ARG_OK", "好的");
            args.putString("ARG_CONTENT_TXT", content);
            ContentOneButtonDialog alertDialog = ContentOneButtonDialog.newInstance(args);
            alertDialog.setDialogListener(new CommonDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    if (!TextUtils.isEmpty(result)) {
                        mBinding.webView.loadUrl("javascript:" + result);
                    }
                }

                @Override
                public void onCancel(DialogFragment dialog) {

                }
            });
            // Built here on the JavaBridge thread; the commit runs on the main thread.
            alertDialog.show(getSupportFragmentManager());


        }

        @JavascriptInterface
        public void alert(String content, final String result) {
            Bundle args = new Bundle();
            args.putString("ARG_OK", "好的");
            args.putString("ARG_CONTENT_TXT", content);
            ContentOneButtonDialog alertDialog = ContentOneButtonDialog.newInstance(args);
            alertDialog.setDialogListener(new CommonDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    // Dismisses the dialog before running the callback script.
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(result)) {
                        mBinding.webView.loadUrl("javascript:" + result);
                    }
                }

                @Override
                public void onCancel(DialogFragment dialog) {

                }
            });
            // Built here on the JavaBridge thread; the commit runs on the main thread.
            alertDialog.show(getSupportFragmentManager());

        }
    }

    /**
     * Runs on the main thread. It posts RefreshUserDataEvent(1) so listeners reload user data,
     * then shows the success toast and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXPayEvent wxPayEvent) {
        EventBus.getDefault().post(new RefreshUserDataEvent(1));
        ToolsUtil.showToast("支付成功");
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // VipEvent(2) is posted on every destroy, whether or not a payment completed, and before
        // this activity unregisters.
        EventBus.getDefault().post(new VipEvent(2));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks web history. Otherwise result 202 is set before the default
        // handling, so the caller sees 202 when the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        setResult(202);
        return super.onKeyDown(keyCode, event);
    }
}
