/*
 * Calls reload on ConfigMessageUtil, ConfigNotifyUtil and ConfigMsgLoopUtil in that order, so all
 * three re-read their config in one call.
 */
package com.yy.leopard.config.service;

import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.ConfigMsgLoopUtil;
import com.yy.leopard.config.ConfigNotifyUtil;

/**
 * 重新加载全部配置文件
 */
public class ConfigService {

    public static void reloadData() {
        ConfigMessageUtil.reload();
        ConfigNotifyUtil.reload();
        ConfigMsgLoopUtil.reload();
    }
}
