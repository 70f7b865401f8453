package com.yy.leopard.shumeng;

/**
 * 数盟配置（assets 中 cn.shuzilm.config.json 的内容）
 */
public class ShumengConfig {
    public String apiKey;
}
