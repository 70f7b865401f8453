/*
 * Parses props/ConfigMsgLoop.props once when the class loads and serves entries of its setting
 * section as ConfigMsgLoop_setting beans. reload swaps in a newly parsed map.
 */
package com.yy.leopard.config;

import android.util.Log;

import com.yy.leopard.config.model.ConfigMsgLoop_setting;

import java.io.InputStream;
import java.util.Map;

/*
 * 消息循环  数据封装用的
 */
public final class ConfigMsgLoopUtil {
    public static final String TAG = "ConfigMsgLoopUtil";
    /**
     * Volatile so that readers on other threads see a map that reload has replaced.
     */
    private static volatile Map<String, Map<String, Object>> baseMap ;

    static {
        init();
    }

    /**
     * setting
     *
     * @param id 主键
     * @return 配置文件信息
     */
    public static ConfigMsgLoop_setting setting(String id) {
        try {
            String json = (String) baseMap.get("setting").get(id);
            ConfigMsgLoop_setting t = (ConfigMsgLoop_setting) PropsParserUtils.toJavaBean(new ConfigMsgLoop_setting(), json);
            return t;
        } catch (Exception e) {
            Log.e(TAG, "setting(" + id + ") failed", e);
        }
        // A missing section throws and ends here with null, so callers must check. A missing id
        // instead gives a default bean, because toJavaBean returns its target unchanged for null
        // JSON.
        return null;
    }


    /**
     * 初始化
     */
    public static void init() {
        InputStream propsStream = SettingUtils.read("props/ConfigMsgLoop.props");
        baseMap = PropsParserUtils.parse(propsStream);
        Log.e(TAG, "baseMap:" + baseMap);
    }

    /**
     * 重新加载配置
     */
    public static void reload() {
        // Replaces the current map with a freshly parsed one.
        init();
    }

}
