/*
 * Starts payments through three SDKs (Alipay, WeChat and the Payeco plugin), checks whether an
 * Alipay account exists, and reports whether the installed WeChat supports app payment. The Alipay
 * calls run on a new background thread each time and report back by posting a Message to the
 * caller's Handler, with what set to SDK_PAY_FLAG or SDK_CHECK_FLAG and obj holding a Boolean. The
 * raw Alipay result string is reduced to that Boolean by the nested PayResult parser. WeChat and
 * Payeco order strings are JSON: WeChat fields are copied into a PayReq and sent through the given
 * IWXAPI, while Payeco fields are forwarded to the plugin, whose callback shows the outcome as a
 * toast. No state is kept between calls.
 */
package com.yy.leopard.business.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.flyup.common.utils.ToastUtil;
import com.payeco.android.plugin.PayecoPluginPayCallBack;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.comutils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
public class PayManager {
    /**
     * Log tag shared by the WeChat paths.
     */
    private static final String TAG = "PayManager";

    /**
     * Message.what values let one Handler tell a pay result from an account check; in both cases
     * obj is a Boolean.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    /**
     * 成功
     */
    public static final String PAY_SUCCESS = "9000";
    /**
     * 失败
     */
    public static final String PAY_FAILURE = "4000";
    /**
     * 结果状态：正在处理中
     */
    public static final String PAY_ING = "8000";
    /**
     * 结果状态：用户中途取消
     */
    public static final String PAY_CANCLE = "6001";
    /**
     * 结果状态：网络连接出错
     */
    public static final String PAY_NETWORK_ERROR = "6002";


    /**
     * Posts SDK_CHECK_FLAG with obj set to whether an Alipay account exists on the device; the
     * answer arrives later on the handler's thread, not as a return value.
     */
    public static void check(final BaseActivity activity, final Handler handler) {

        // The query runs off the calling thread, and only the handler message carries the result
        // back.
        Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(activity);
                // 调用查询接口，获取查询结果
                boolean isExist = payTask.checkAccountIfExist();
                // A fresh Message is filled per call; obj is autoboxed to Boolean, so handlers
                // must cast it to Boolean.
                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = isExist;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread checkThread = new Thread(checkRunnable);
        // Each call starts its own thread, so repeated calls run their checks in parallel.
        checkThread.start();
    }

    /**
     * 支付宝支付
     * @param activity   活动
     * @param handler    消息处理
     * @param payInfo    订单信息
     */
    public static void pay(final Activity activity, final Handler handler,
                           final String payInfo) {
        // The order string is logged before the SDK sees it.
        LogUtil.info("pay", payInfo);
        // PayTask.pay blocks until the user finishes in the Alipay UI, so it runs on a separate
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // With a null payInfo the thread ends without sending anything, so the handler is
                // never told.
                if (payInfo != null) {
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo);
                    LogUtil.info("pay", result);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    // obj is a Boolean success flag rather than the raw result string; callers get
                    // no status code for cancel or network errors.
                    msg.obj = getPayCode(result);
                    handler.sendMessage(msg);
                }
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Returns true only when both checks pass: the parsed resultStatus is PAY_SUCCESS and the
     * success item inside result equals "true". An empty or null result leaves both fields null,
     * so the answer is false. For example, resultStatus={9000};result={...&success="true"} gives
     * true, while the same text with resultStatus={6001} gives false.
     */
    public static boolean getPayCode(String result) {
        PayResult payResult = new PayResult(result);
        // 判断resultStatus 为9000则代表支付成功
        return TextUtils.equals(PAY_SUCCESS, payResult.getResultStatus())&&TextUtils.equals("true",payResult.getSuccess());
    }



    /**
     * 微信支付
     * @param payinfo    订单信息
     */
    public static void payByWX(String payinfo, IWXAPI iwxapi) {
        // An empty order string or a missing IWXAPI stops here with a toast, and no request is
        // built.
        if (!TextUtils.isEmpty(payinfo) && iwxapi != null) {
            startWXPay(payinfo, iwxapi);
        } else {
            ToastUtil.show("订单初始化失败,请重试!");
            LogUtil.info(TAG, "the payinfo is null or iwxapi is null");
        }
    }
    /**
     * Always returns null; the only effects are the sendReq call or a toast.
     */
    private static BaseReq startWXPay(String payInfo, IWXAPI iwxapi) {
        try {
            JSONObject json = new JSONObject(payInfo);
            // A "retcode" key marks an error payload, and its "retmsg" is shown instead. Any
            // missing key throws JSONException, which is logged and shown as a toast, and no
            // request is sent.
            if (null != json && !json.has("retcode")) {
                // Each PayReq field is copied from its lowercase JSON key with getString, so
                // values must be present under exactly these names.
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                iwxapi.sendReq(req);
            } else {
                // When json has "retcode", a missing "retmsg" throws here, and the catch below
                // shows the generic failure toast instead.
                Log.d(TAG, "返回错误" + json.getString("retmsg"));
                ToastUtil.show("返回错误" + json.getString("retmsg"));
            }
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e.getMessage());
            ToastUtil.show("订单初始化失败,请重试!");
        }
        return null;
    }

    /**
     * 易联支付
     */
    public static void payByEco(final PayInterceptH5Activity payInterceptH5Activity, final Handler handler, String payinfo) {
        // If payinfo does not parse as JSON, doPay is never called, a stack trace is printed
        // and a toast is shown.
        try {
            // Parsing happens before any plugin call, so a malformed order only reaches the catch
            // below.
            JSONObject jsonObject = new JSONObject(payinfo);
            // RetCode and RetMsg are stripped so that only the order fields are forwarded as the
            // "upPay.Req" JSON string.
            jsonObject.remove("RetCode");
            jsonObject.remove("RetMsg");
            String upPayReq = jsonObject.toString();
            Map<String, String> map = new HashMap<>();
            map.put("Environment", "01");
            map.put("upPay.Req", upPayReq);
            // The plugin receives the map under these three fixed keys, with the host
            // application's package name alongside the order.
            map.put("thePackageName", payInterceptH5Activity.getPackageName());   // 商户应用包名
            PayecoPluginPayIn.doPay(payInterceptH5Activity, map, new PayecoPluginPayCallBack(){
                @SuppressLint("ShowToast")
                @Override
                public void callBack(String resultMsg, String errorCode, String errorDesc){
                    // A non-null errorCode ends the callback after a toast and a log line;
                    // resultMsg is not read in that case.
                    if(errorCode != null){
                        ToastUtil.showText(String.format("错误码：%s，信息填写错误，请修改后再次填写", errorCode));
                        try {
                            LogUtil.info("payByEco", String.format("易联发生异常，错误码：%s，错误描述：%s", errorCode, errorDesc));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    String result = null;
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        if (jsonObject.has("respCode")) {
                            String respCode = jsonObject.getString("respCode");
                            // Any respCode other than "0000" shows the server's respDesc text; a
                            // missing respDesc throws and falls to the generic data-error text
                            // below.
                            if (!"0000".equals(respCode)) {
                                // respCode != 0000 时取 respDesc 字段
                                String respDesc = jsonObject.getString("respDesc");
                                result = respDesc;
                            } else {
                                if (jsonObject.has("Status")) {
                                    // respCode = 0000 时取 Status 字段
                                    String status = jsonObject.getString("Status");
                                    // Only Status "02" counts as paid; every other present Status
                                    // value shows the failure text.
                                    if ("02".equals(status)) { // 02:支付成功
                                        result = "支付成功";
                                    } else {
                                        result = "支付失败";
                                    }
                                }
                            }
                        } else {
                            // A response without respCode is treated as malformed.
                            result = "返回数据有误！";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        result = "返回数据有误！";
                    }
                    ToastUtil.showText(result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("订单初始化失败,请重试!");
        }

    }

    /*
     * 支持微信app支付
     */
    public static boolean canPayByWX(IWXAPI iwxapi){
        // Both checks must hold: the installed WeChat reports a support API level at or above this
        // threshold, and the app is installed. A null iwxapi throws.
        return iwxapi.getWXAppSupportAPI() >= 570425345 && iwxapi.isWXAppInstalled();
    }

    /**
     * Parses the Alipay result string: entries separated by ";", each written as key={value},
     * where result itself holds "&"-separated items.
     */
    private static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;
        private String success;
        public PayResult(String rawResult) {
            if (TextUtils.isEmpty(rawResult)) {
                return;
            }
            // An entry whose prefix matches none of the keys is skipped.
            String[] resultParams = rawResult.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = gatValue(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    result = gatValue(resultParam, "result");
                    // The success flag is derived right after result is set, so it always reflects
                    // the latest result entry read.
                    success=getResultValue();
                }
                if (resultParam.startsWith("memo")) {
                    memo = gatValue(resultParam, "memo");
                }
            }
        }
        /**
         * Returns null when result is empty, "" when no item starts with "success", and otherwise
         * the text between that item's first and last double quote; for example success="true"
         * yields true.
         */
        private String getResultValue(){
            if (TextUtils.isEmpty(result)){
                return null;
            }
            String items[]=result.split("&");
            for(String resultParam:items){
                if (resultParam.startsWith("success")) {
                   return getValueFromResult(resultParam, "success");
                }
            }
            return "";
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * Takes the text from just after "key={" up to the last "}", for example "memo={abc}"
         * gives "abc".
         */
        private String gatValue(String content, String key) {
            String prefix = key + "={";
            return content.substring(content.indexOf(prefix) + prefix.length(),
                    content.lastIndexOf("}"));
        }
        /**
         * The key argument is ignored; only the first and last double quote in content bound the
         * value.
         */
        private String getValueFromResult(String content, String key) {
            return content.substring(content.indexOf("\"") + 1,
                    content.lastIndexOf("\""));
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @param resultStatus the resultStatus to set
         */
        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @param memo the memo to set
         */
        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }

        /**
         * @param result the result to set
         */
        public void setResult(String result) {
            this.result = result;
        }

        /**
         * @param success the success to set
         */
        public void setSuccess(String success) {
            this.success = success;
        }
        /**
         * @return the success
         */
        public String getSuccess(){
            return success;
        }
    }
}
