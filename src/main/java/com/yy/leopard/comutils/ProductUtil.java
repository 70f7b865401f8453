/*
 * Reads identity values of the installed app: the version name from package info, and entries from
 * the manifest meta-data. Results are cached in static fields, so a successful lookup hits the
 * package manager only once per process. getFid goes through getMetaValue, which caches the whole
 * meta-data bundle and answers every key from it. Lookup failures are logged and turned into ""
 * instead of being thrown.
 */
package com.yy.leopard.comutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.util.Log;

import com.flyup.common.utils.ContextUtil;
import com.renmevo.engine.bridge.socketio.temporary.ValueConverter;
import com.yy.util.common.StringUtil;

/**
 * 获取产品信息
 */
public class ProductUtil {
    private static final String TAG = ValueConverter.class.getName();
    private static String versionCache;
    /**
     * Holds the full meta-data bundle, shared by all keys read through getMetaValue.
     */
    static Bundle metaDataCache;
    private static String unusedCache;
    private static String fidCache;

    /**
     * 作用：获取应用的版本号，清单->版本名称
     */
    public static String getVersion(){
        PackageInfo pi=null;
        try {
            // A failed lookup leaves the cache null, so the next call tries again.
            if(versionCache == null){
                pi = ContextUtil.getContext().getPackageManager().getPackageInfo(ContextUtil.getContext().getPackageName(), 0);
                versionCache =  pi.versionName;
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return versionCache;
    }
    /**
     * 获取清单metaData中的fid
     */
    public static String getFid(Context context) {
        try {
            // An empty or missing cached fid triggers a new lookup each time, but that lookup
            // reads from the cached bundle.
            if(StringUtil.isEmpty(fidCache)){
                fidCache = getMetaValue("fid",context);
            }
            return fidCache;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }

        return "";
    }

    /**
     * 取得metaData中的值
     * @param key 清单metaData中的key值
     */
    public static String getMetaValue(String key,Context context){
        try {
            // If the manifest has no meta-data, the bundle stays null, and the get below throws
            // into the catch, which returns "".
            if (metaDataCache == null) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
                metaDataCache = appInfo.metaData;
            }
            return ValueConverter.asString(metaDataCache.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return "";
    }

    /**
     * 获取发布时间
     */
    public static String getPublishTime() {
        return "2019012115";
    }
}
