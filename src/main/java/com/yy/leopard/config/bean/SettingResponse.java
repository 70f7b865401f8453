/*
 * Parsed reply of config versions: each map key is a config name, and each Entity holds a version
 * number v and a file name f. Both classes override toString, so printing the response shows every
 * entry; an Entity with v 3 and f null prints as Entity{v=3, f='null'}.
 */
package com.yy.leopard.config.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.Map;

/**
 * /system/setting 的返回：配置名(如 ConfigMessage) -> 该配置文件的版本 v 与文件名 f
 */
public class SettingResponse extends BaseResponse {
    private Map<String, Entity> gloablConf;

    public Map<String, Entity> getGloablConf() {
        return gloablConf;
    }

    public void setGloablConf(Map<String, Entity> gloablConf) {
        this.gloablConf = gloablConf;
    }

    public static class Entity {
        private int v;
        private String f;

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }

        public String getF() {
            return f;
        }

        public void setF(String f) {
            this.f = f;
        }

        @Override
        public String toString() {
            return "Entity{v=" + v + ", f='" + f + "'}";
        }
    }

    @Override
    public String toString() {
        return "SettingResponse{gloablConf=" + gloablConf + '}';
    }
}
