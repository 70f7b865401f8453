/*
 * Loads the MessageType section of props/ConfigMessage.props into a static map when the class is
 * first used, and turns its entries into ConfigMessage_MessageType beans on request. Lookups
 * re-parse the file when the map is empty or lacks that section, and reload replaces the map after
 * a new file arrives. saveConfigToDatabase converts every MessageType entry to a bean and writes
 * it, as JSON, to the object store on a pool thread.
 */
package com.yy.leopard.config;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyup.common.utils.CollectionUtils;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.db.utils.ObjectsDaoUtil;
import com.yy.leopard.entities.ObjectBean;
import com.yy.leopard.socketio.chathandler.ChatManager;
import com.yy.util.common.StringUtil;
import com.yy.util.common.ThreadPoolManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/*
 * 消息 数据封装用的
 */
public final class ConfigMessageUtil {
    private static final String TAG = "ConfigMessageUtil";
    /**
     * Maps each section name to a map of entry id to raw JSON text, as built by
     * PropsParserUtils.parse. init reassigns it as a whole.
     */
    private static Map<String, Map<String, Object>> baseMap ;

    static {
        init();
    }

    /**
     * 初始化
     */
    public static void init() {
        InputStream propsStream = SettingUtils.read("props/ConfigMessage.props");
        baseMap = PropsParserUtils.parse(propsStream);
        Log.e(TAG, "baseMap:" + baseMap);
    }

    /**
     * MessageType
     *
     * @param id 主键
     * @return 配置文件信息
     */
    public static ConfigMessage_MessageType MessageType(String id) {
        try {
            if (StringUtil.isEmpty(id)) {
                String message = "\n\n解析配置时发生异常 传入ID为空 " + id;
                Log.e(TAG, message);
                ChatManager.logMessage(TAG, message);
                return new ConfigMessage_MessageType();
            }

            // Re-parses the props file first if the map came up empty or without a MessageType
            // section.
            checkData();
            // A missing section throws here and is caught below. Every path returns a bean, never
            // null: a parsed one if there is one, otherwise a new empty one.
            String json = (String) baseMap.get("MessageType").get(id);
            ConfigMessage_MessageType t = toJavaBean(json);
            if (t != null) {
                return t;
            }
        } catch (Exception e) {
            LogUtil.info(TAG, " 从 ObjectDao 解析配置 " + null);
            e.printStackTrace();
        }

        return new ConfigMessage_MessageType();
    }


    /**
     * 检测数据有效性
     */
    private static void checkData() {
        if (CollectionUtils.isEmpty(baseMap) || baseMap.get("MessageType") == null) {
            init();
        }
    }


    /**
     * 保存配置到数据库
     */
    public static void saveConfigToDatabase() {
        // Runs off the calling thread, so the method returns before anything is written. The task
        // reads whatever map is current when it starts.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> map = baseMap.get("MessageType");
                    Map<String, Object> beansByKey = new HashMap<>();
                    Set<Map.Entry<String, Object>> entrys = map.entrySet();
                    for (Map.Entry<String, Object> entry : entrys) {
                        ConfigMessage_MessageType data = toJavaBean((String) entry.getValue());
                        // Stored ids carry the m_ prefix from getKey, e.g. id 12 is stored as
                        // m_12.
                        beansByKey.put(getKey(entry.getKey()), data);

                    }
                    bulkSave(beansByKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 将缓存数据批量保存到数据库
     *
     * @param map 主键到配置对象的映射
     */
    private static void bulkSave(Map<String, Object> map) {
        // An empty map writes nothing. Otherwise each bean becomes one ObjectBean whose created
        // and updated times are both the current time in milliseconds.
        if (CollectionUtils.isEmpty(map)) return;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            ObjectBean objectBean = new ObjectBean();
            objectBean.setId(entry.getKey());
            objectBean.setCreatedAt(System.currentTimeMillis());
            objectBean.setUpdatedAt(System.currentTimeMillis());
            objectBean.setJson(JSON.toJSONString(entry.getValue()));
            ObjectsDaoUtil.insertObject(objectBean, new ResultCallBack<long[]>() {
                @Override
                public void result(long[] longs) {
                    Log.e(TAG, "添加Objects成功");
                }
            });
        }
    }

    /**
     * 获取主键
     *
     * @param key 配置ID
     * @return 带前缀的主键
     */
    private static String getKey(String key) {
        return "m_" + key;
    }

    /**
     * 重新加载配置
     */
    public static void reload() {
        init();
    }

    /**
     * 方法 存在检测
     *
     * @param id 主键
     * @return 始终为 false
     */
    public static boolean hasMessageType(String id) {
        return false;
    }

    private static ConfigMessage_MessageType toJavaBean(String json) {
      return JSONObject.parseObject(json, ConfigMessage_MessageType.class);
    }

}
