/*
 * Parses props/ConfigNotify.props once when the class loads and serves entries of its notifyType
 * section as ConfigNotify_notifyType beans. reload swaps in a newly parsed map.
 */
package com.yy.leopard.config;

import android.util.Log;

import com.yy.leopard.config.model.ConfigNotify_notifyType;

import java.io.InputStream;
import java.util.Map;

/*
 * 显示方法文件  数据封装用的
 */
public final class ConfigNotifyUtil {
    public static final String TAG = "ConfigNotifyUtil";
    /**
     * Volatile so that readers on other threads see a map that reload has replaced.
     */
    private static volatile Map<String, Map<String, Object>> baseMap ;

    static {
        init();
    }


    /**
     * 初始化
     */
    public static void init() {
        InputStream propsStream = SettingUtils.read("props/ConfigNotify.props");
        baseMap = PropsParserUtils.parse(propsStream);
        Log.e(TAG, "baseMap:" + baseMap);
    }

    /**
     * 重新加载配置
     */
    public static void reload() {
        // Replaces the existing map with a newly parsed one.
        init();
    }


    /**
     * notifyType
     *
     * @param id 主键
     * @return 配置文件信息
     */
    public static ConfigNotify_notifyType notifyType(String id) {
        try {
            String json = (String) baseMap.get("notifyType").get(id);
            // An unknown id gives null JSON, which toJavaBean hands back as the untouched new
            // bean.
            ConfigNotify_notifyType t = (ConfigNotify_notifyType) PropsParserUtils.toJavaBean(new ConfigNotify_notifyType(), json);
            return t;
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Any failure, such as a missing notifyType section or an unread file, gives a default
        // bean, so this method never returns null.
        return new ConfigNotify_notifyType();
    }

}
