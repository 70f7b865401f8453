package com.yy.leopard.config;

import android.util.Log;

import com.yy.leopard.db.utils.SettingBeanDaoUtil;
import com.yy.leopard.entities.SettingBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Opens a props file. SettingManager stores each downloaded config in table_setting under its name
 * without ".props" (e.g. "props/ConfigNotify.props" is row "ConfigNotify"); that downloaded copy is
 * preferred, and the copy shipped in assets is the fallback.
 */
public class SettingUtils {
    private static final String TAG = "SettingUtils";

    public static InputStream read(String path) {
        String id = new File(path).getName().replaceFirst("\\.props$", "");
        try {
            SettingBean setting = SettingBeanDaoUtil.getSettingById(id);
            if (setting != null && setting.getLocalPath() != null) {
                File file = new File(setting.getLocalPath());
                if (file.isFile()) {
                    return new FileInputStream(file);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "读取下载的配置失败:" + id, e);
        }
        return PropsParserUtils.getFileInput(path);
    }
}
