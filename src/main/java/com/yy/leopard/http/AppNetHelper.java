/*
 * Singleton that sets up the HTTP layer at start-up. init records platform info (version, product
 * name, channel as fid, publish time) in a static field and in SpUtil, passes HttpClientConfig a
 * fixed map of service base URLs and common params that carry platformInfo, and registers
 * ResponseInterceptor on YYHttp. getPlatformInfo rebuilds the info from the same SpUtil keys that
 * APIClient writes and adds the saved "did". initHttp pushes freshly built common params into
 * YYHttp on its own.
 */
package com.yy.leopard.http;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renmevo.engine.core.http.HttpClientConfig;
import com.yy.http.YYHttp;
import com.yy.http.model.HttpParams;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.http.interceptor.ResponseInterceptor;
import com.yy.leopard.http.model.base.PlatformInfo;
import com.flyup.common.utils.ContextUtil;
import com.yy.util.common.SpUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

public class AppNetHelper {

    private static PlatformInfo platformInfo;
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final AppNetHelper instance = new AppNetHelper();

    private AppNetHelper() {

    }


    /**
     * savePlatformInfo runs first because createParams reads platform info and would otherwise
     * rebuild it from stored keys. Integer.valueOf throws NumberFormatException if the channel
     * string is not numeric.
     */
    public void init() {

        savePlatformInfo(LeopardApp.getInstance(),
                ToolsUtil.getVersion(),
                ToolsUtil.getProductName(LeopardApp.getInstance().getPackageName()),
                Integer.valueOf(ToolsUtil.getChannel(LeopardApp.getInstance())),
                ToolsUtil.getPublishTime());
        Map<String, String> baseUrlMap = createUrlMap();
        HttpClientConfig.getInstance().initHttpClient("", createParams(), baseUrlMap);
        addInterceptor(new ResponseInterceptor());
    }

    /**
     * Builds a new map on each call with the keys baseUrl, imageUrl and videoUrl, which is how the
     * client config looks up each service.
     */
    private Map<String, String> createUrlMap() {
        Map<String, String> urlMap = new HashMap<>();
        urlMap.put("baseUrl", "http://api.example");
        urlMap.put("imageUrl", "http://push.example");
        urlMap.put("videoUrl", "http://upload.example/upload");
        return urlMap;
    }


    /**
     * Platform info becomes a JSONObject through a JSON round trip; if it is null, the
     * platformInfo param is set to null.
     */
    private static HttpParams createParams() {
        HttpParams httpParams = new HttpParams();
        PlatformInfo platformInfo = getPlatformInfo();
        JSONObject platformInfoJson = getPlatformInfo() != null ? JSONObject.parseObject(
                JSON.toJSONString(platformInfo)) : null;
        httpParams.put("platformInfo", platformInfoJson);

        return httpParams;
    }

    /**
     * Synchronized on the class, so only one thread rebuilds the cached value. On a rebuild, "did"
     * is read again from SpUtil.
     */
    public static synchronized PlatformInfo getPlatformInfo() {
        if (platformInfo == null) {
            String version = SpUtil.getString("k_version");
            String product = SpUtil.getString("k_product");
            int fid = SpUtil.getInt("k_fid");
            String release = SpUtil.getString("k_release");
            platformInfo = PlatformInfo.getPlatformInfo(ContextUtil.getContext(), version, product, fid, release);
            platformInfo.did = SpUtil.getString("did");

        }

        return platformInfo;
    }


    /**
     * did is not a parameter: it is copied from the value saved under "did", so it reflects
     * whatever was stored before this call.
     */
    private static void savePlatformInfo(Context context, String version, String product, int fid, String release) {
        platformInfo = PlatformInfo.getPlatformInfo(context, version, product, fid, release);
        SpUtil.putString("k_version", version);
        SpUtil.putInt("k_fid", fid);
        SpUtil.putString("k_release", release);
        SpUtil.putString("k_product", product);
        platformInfo.did = SpUtil.getString("did");
        Log.i("数盟", "AppNetHelper-local_did = " + platformInfo.did);
    }

    /**
     * Each call builds new params from the current platform info, so calling it after the platform
     * info changes sends the new values.
     */
    public static void initHttp() {
        YYHttp.getInstance().setCommonParams(createParams());
    }

    public static AppNetHelper getInstance() {
        return instance;
    }

    public void addInterceptor(Interceptor interceptor){
        YYHttp.getInstance().addInterceptor(interceptor);
    }
}
