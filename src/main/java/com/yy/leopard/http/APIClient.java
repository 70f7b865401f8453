/*
 * Static API access point. init stores the base URL, extra data, client id and platform info, and
 * the synchronous helpers then build a full URL with APIUtil.buildUrl, send it through
 * HttpClientManager's default client and parse the JSON reply with fastjson. Platform info lives
 * in a static field and is mirrored to SpUtil under the k_version, k_fid, k_release and k_product
 * keys, so getPlatformInfo can rebuild it in a fresh process before init has run. Every failure is
 * caught, and callers receive null.
 */
package com.yy.leopard.http;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.bizutils.UIUtils;
import com.flyup.net.HttpException;
import com.flyup.net.NetUtils;
import com.flyup.net.RequestListener;
import com.yy.leopard.analytics.tools.HttpClientManager;
import com.yy.leopard.http.model.base.PlatformInfo;
import com.yy.util.common.SpUtil;

public class APIClient {

    private static final String TAG = "APIClient";

    private static String baseUrl;

    private static String extra;

    private static String clientId;

    static PlatformInfo platformInfo;

    private static String signKey;

    /**
     * Call this before any request: until then baseUrl is null, and StringBuilder.append writes it
     * as the text "null" at the start of each URL.
     */
    public static void init(@NonNull String baseUrl, @Nullable String extra, String clientId,String version,String product, int fid,String release) {
        APIClient.baseUrl = baseUrl;
        APIClient.extra = extra;
        APIClient.clientId = clientId;
        savePlatformInfo(UIUtils.getContext(),
                version ,
                product ,
                fid,
                release);
    }

    /**
     * Rebuilds the platform info and saves its four inputs under the same keys that
     * AppNetHelper.getPlatformInfo reads, so both classes restore the same values.
     */
    public static void savePlatformInfo(Context context,String version,String product,int fid,String release){
        platformInfo = PlatformInfo.getPlatformInfo(context, version, product, fid, release);
        SpUtil.putString("k_version",version);
        SpUtil.putInt("k_fid",fid);
        SpUtil.putString("k_release", release);
        SpUtil.putString("k_product", product);
    }

    /**
     * Uses the cached value when there is one; otherwise it rebuilds from the saved keys with the
     * application context. It is not synchronized, so concurrent first calls may each build an
     * instance from the same stored inputs.
     */
    public static PlatformInfo getPlatformInfo() {
        if(platformInfo == null){
            String version = SpUtil.getString("k_version");
            String product = SpUtil.getString("k_product");
            int fid = SpUtil.getInt("k_fid");
            String release = SpUtil.getString("k_release");
            platformInfo = PlatformInfo.getPlatformInfo(UIUtils.getContext(), version, product, fid, release);
           }
        return platformInfo;
    }

    /**
     * 同步请求接口
     * @param url 访问的地址
     * @param params 请求参数的json数据
     * @param isGetParam 是否作为get参数
     * @param cls 返回对象的类型
     * @return 返回值为cls对应的类型
     */
    public synchronized static <T> T request(String url, String params, boolean isGetParam, Class<T> cls) {
        try {
            // The listener is null here, so notifyError schedules nothing and the offline case is
            // only the early null return.
            if(isNetworkDown(url,null)) {
                return null;
            }

            String reqUrl = APIUtil.buildUrl(baseUrl, url, signKey);

            String result = HttpClientManager.getDefaultClient().syncRequest(reqUrl, url, params, isGetParam);

            if (result != null) {
                return JSON.parseObject(result, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 同步post请求: the fields of the json params go as a form
     * @param isApiPath url is a path of the API host, completed as in request (base url, token, oh, sid)
     * @return the reply as cls (String.class gives the body as it is), null on failure
     */
    public static <T> T postSync(String url, String params, boolean isApiPath, Class<T> cls) {
        // Unlike request, this method takes no lock and does no connectivity check. When isApiPath
        // is false the url is sent exactly as given, and the raw url is also passed as the second
        // argument to syncRequest.
        String result = HttpClientManager.getDefaultClient().syncRequest(isApiPath ? APIUtil.buildUrl(baseUrl, url, signKey) : url, url, params, false);
        try {
            // cls.cast(null) returns null for any type, so a null body gives null. Example: with
            // cls String.class and a body of {"a":1}, that text comes back unchanged; with any
            // other class it is parsed, and a parse error gives null.
            return result == null || cls == String.class ? cls.cast(result) : JSON.parseObject(result, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * When offline it returns true and reports an HttpException with code 1 to the listener, if
     * one is given; otherwise it returns false.
     */
    private static boolean isNetworkDown(String url,final RequestListener listener) {
        if(!NetUtils.isNetworkAvailable(UIUtils.getContext())) {
            notifyError(listener, url, new HttpException(1, "网络断开"));
            return true;
        }
        return false;
    }

    private static void notifyError(final RequestListener listener, final String url, final HttpException e) {
        // The failure is delivered through UIUtils.postDelayed after 100 ms rather than in the
        // caller's stack, and nothing is posted when there is no listener.
        if(listener != null) {
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(url, e);
                }
            }, 100);
        }
    }

}
