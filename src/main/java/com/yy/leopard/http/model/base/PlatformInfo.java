/*
 * Holds client details for requests. getPlatformInfo fills version, product, fid and release from
 * its arguments and the screen size from the context; platform, OS version and device name are set
 * from Build field initialisers as each object is created.
 */
package com.yy.leopard.http.model.base;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 客户端平台信息，作为公共参数 platformInfo（json）随每个请求发送
 */
public class PlatformInfo {
    /** 版本号 */
    public String version;
    /** 产品名 */
    public String product;
    /** 渠道号 */
    public int fid;
    /** 发布时间 */
    public String release;
    /** 设备号（数盟） */
    public String did;
    /**
     * Field initialisers run for every new PlatformInfo, before getPlatformInfo sets the other
     * fields.
     */
    public String platform = "android";
    public String osVersion = Build.VERSION.RELEASE;
    public String phoneType = Build.MANUFACTURER + " " + Build.MODEL;
    /** 屏幕宽高，像素 */
    public int w;
    public int h;

    public static PlatformInfo getPlatformInfo(Context context, String version, String product, int fid, String release) {
        PlatformInfo info = new PlatformInfo();
        info.version = version;
        info.product = product;
        info.fid = fid;
        info.release = release;
        // A null context leaves w and h at 0 instead of failing.
        if (context != null) {
            // The current display metrics, read at call time.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            info.w = dm.widthPixels;
            info.h = dm.heightPixels;
        }
        return info;
    }
}
