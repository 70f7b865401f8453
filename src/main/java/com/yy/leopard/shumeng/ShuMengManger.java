/*
 * Sets up a device-identification library and gets a device id for the network layer. init reads
 * an apiKey from a JSON asset file, hands it to Main.a, then resolves a device id. The id is taken
 * from SpUtil if already stored, or fetched on a pool thread by retrying Main.b and then saved,
 * copied into AppNetHelper's platform info, and followed by AppNetHelper.initHttp.
 */
package com.yy.leopard.shumeng;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.shuzilm.core.Main;

import com.alibaba.fastjson.JSONObject;
import com.flyup.common.utils.ThreadManager;
import com.yy.util.common.StringUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.http.AppNetHelper;
import com.yy.util.tools.AssetFileUtil;
import com.yy.util.common.SpUtil;

public class ShuMengManger {
    private static ShuMengManger instance;

    private ShuMengManger() {
    }

    /**
     * Lazily creates one shared instance; the lock is taken only while the instance is still null.
     */
    public static ShuMengManger getInstance() {
        if (instance == null) {
            synchronized (ShuMengManger.class) {
                if (instance == null) {
                    instance = new ShuMengManger();
                }
            }
        }
        return instance;
    }

    /**
     * description: 初始化数盟
     *
     * @param context 上下文
     */
    public void init(Context context) {
        String shuMengConfigBean = getShuMengConfigBean(context);
        Log.i("数盟", "数盟初始化..... ");
        // With no key found, init does nothing more, so neither Main.a nor initDDI runs.
        if (!TextUtils.isEmpty(shuMengConfigBean)) {
            Main.a(context, shuMengConfigBean);
            initDDI(context);
        }
    }

    /**
     * description: 获取ShuMeng信息
     *
     * @param context 上下文
     */
    public String getShuMengConfigBean(Context context) {
        String configJson;
        try {
            configJson = AssetFileUtil.read(Constant.configName);
            if (!TextUtils.isEmpty(configJson)) {
                ShumengConfig config = new ShumengConfig();
                // A non-object JSON root would make this cast throw; the catch below logs that and
                // the method returns null.
                JSONObject jsonObject = (JSONObject) JSONObject.parse(configJson);
                if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString(Constant.APIKEY))) {
                    config.apiKey = jsonObject.getString(Constant.APIKEY);
                    return config.apiKey;
                }
            }
        } catch (Exception e) {
            Log.i("数盟", "获取数盟实体" + e.toString());
        }

        // Reached when the asset is empty, the JSON lacks a non-empty apiKey, or any step throws.
        return null;
    }

    /**
     * description: 初始化 ddi
     *
     * @param ctx 上下文
     */
    private void initDDI(final Context ctx) {
        try {
            String local_did = SpUtil.getString(Constant.DID);
            Log.i("数盟", "local_did = " + local_did);
            // A stored id is reused and copied into platform info only when that field is still
            // empty, so an id already set there is not overwritten.
            if (!StringUtil.isEmpty(local_did)) {
                if (TextUtils.isEmpty(AppNetHelper.getInstance().getPlatformInfo().did)) {
                    AppNetHelper.getInstance().getPlatformInfo().did = local_did;
                }
            } else {
                // Runs on the pool because getDeviceId can call Main.b up to tryCount times.
                ThreadManager.getPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        String deviceId = getDeviceId(ctx, Constant.tryCount);
                        if (!TextUtils.isEmpty(deviceId)) {
                            SpUtil.putString(Constant.DID, deviceId);
                            AppNetHelper.getInstance().getPlatformInfo().did = deviceId;
                            // initHttp runs after the did field is set and only when a non-empty
                            // id was obtained.
                            AppNetHelper.initHttp();
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("数盟",e.toString());
        }
    }


    /**
     * description: deviceId的获取
     *
     * @param context  上下文
     * @param tryCount 尝试次数
     * @return deviceId
     */
    public String getDeviceId(Context context, int tryCount) {
        // Returns the first non-empty result; for example, with tryCount 10 and an id on the third
        // call, the log shows 3. After 10 empty results it returns DEFAULE_VALUE, which isEmpty
        // treats as empty, so initDDI stores nothing.
        int i = 0;
        String deviceId = Constant.DEFAULE_VALUE;
        while (i < tryCount) {
            deviceId = Main.b(context, ToolsUtil.getChannel(context), Constant.DEFAULE_VALUE);
            i++;
            if (!TextUtils.isEmpty(deviceId)) {
                AppNetHelper.getInstance().getPlatformInfo().did = deviceId;
                Log.i("数盟", "尝试成功次数 = " + i + " 获取的deviceId = " + deviceId);
                return deviceId;
            }
        }
        Log.i("数盟", "尝试失败次数 = " + i + " 获取的deviceId = " + deviceId);
        return Constant.DEFAULE_VALUE;
    }

    /**
     * Shared keys and limits: the SpUtil key for the id, the JSON key for the apiKey, the asset
     * file name and the retry count.
     */
    public interface Constant {
        int tryCount = 10;

        String DID = "did";
        String DEFAULE_VALUE = "";
        String APIKEY = "apiKey";
        String configName = "cn.shuzilm.config.json";
    }

}
