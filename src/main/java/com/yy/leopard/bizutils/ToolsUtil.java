/*
 * Gathers app-wide helpers, most of which delegate: toasts to UIUtils, version, channel and
 * meta-data to ProductUtil, and VIP state to UserUtil. It also picks server addresses, reads the
 * signing fingerprint, decides whether the header banner is suppressed on a page and fills a
 * MessageBean for an outgoing message.
 */
package com.yy.leopard.bizutils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.yy.leopard.comutils.ProductUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.utils.HeaderBannerManager;
import com.yy.leopard.socketio.utils.HeaderBean;

import java.security.MessageDigest;

/**
 * 应用级工具：提示、版本与渠道信息、服务器地址、本地消息的构造
 */
public class ToolsUtil {

    private static final String API_URL = "http://api.example";
    /**
     * 配置文件等静态资源所在的服务器，调试包用开发环境
     */
    private static final String RESOURCE_URL = "http://app.example";
    private static final String RESOURCE_URL_DEV = "http://app.dev.example";

    public static void showToast(String text) {
        UIUtils.showToast(text);
    }

    /**
     * All three toast helpers end in UIUtils' short toast, which is posted to the main thread, so
     * any thread may call them.
     */
    public static void showErrorToast(String text) {
        showToast(text);
    }

    public static void showTip(String text) {
        showToast(text);
    }

    public static void showMessage(String text) {
        showToast(text);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isVip() {
        return UserUtil.isVip();
    }

    /**
     * 是否为可调试(debuggable)的安装包
     */
    public static boolean isDebug() {
        return (UIUtils.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 版本名称，如 "1.0.0"
     */
    public static String getVersion() {
        return ProductUtil.getVersion();
    }

    public static String getVersionCode() {
        try {
            Context context = UIUtils.getContext();
            // Returns an empty string, not null, when the package manager cannot find the app's
            // own package.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 渠道号：清单 meta-data 中的 fid，为十进制数字
     */
    public static String getChannel(Context context) {
        return ProductUtil.getFid(context);
    }

    public static String getMetaDataValue(String key, Context context) {
        return ProductUtil.getMetaValue(key, context);
    }

    /**
     * 微信开放平台的 AppID：清单 meta-data 中的 weixinId
     */
    public static String getWeixinId() {
        return ProductUtil.getMetaValue("weixinId", UIUtils.getContext());
    }

    public static String getAppName() {
        Context context = UIUtils.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 产品标识：包名的最后一段，如 com.yy.leopard 为 leopard
     */
    public static String getProductName(String packageName) {
        // With no dot, lastIndexOf gives -1, so the whole name comes back: "leopard" stays
        // "leopard".
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }

    /**
     * 发布时间，精确到小时：yyyyMMddHH
     */
    public static String getPublishTime() {
        return ProductUtil.getPublishTime();
    }

    /**
     * 发布日期：yyyyMMdd
     */
    public static String getPublishTimeInDay() {
        // The publish time needs at least eight characters, or substring throws.
        return getPublishTime().substring(0, 8);
    }

    /**
     * 签名证书的 SHA1 指纹，形如 "B0:6F:...:01"；取不到时为 null
     */
    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first certificate is hashed. SHA1 gives 20 bytes, hence 20 hex pairs joined
            // by 19 colons.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking makes each byte 0 to 255, and %02X pads it to two upper-case digits, so
                // 0x0A becomes "0A". No colon goes before the first pair.
                builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 接口服务器地址
     */
    public static String getUrlPrefix() {
        return API_URL;
    }

    /**
     * 资源(配置文件)服务器地址
     */
    public static String getBaseUrl() {
        // Debuggable packages load resources from the development server; the API address is the
        // same for both kinds of package.
        return isDebug() ? RESOURCE_URL_DEV : RESOURCE_URL;
    }

    /**
     * 当前横幅要打开的页面就是 activity 本身时，该横幅在这个页面上被屏蔽(如在任务页不再弹出去任务页的横幅)
     */
    public static boolean isHeaderShielded(Activity activity, String msgType) {
        HeaderBean header = HeaderBannerManager.getInstance().getHandBean();
        // A missing activity, banner or intent, or a banner of another message type, is never
        // suppressed.
        if (activity == null || header == null || header.getIntent() == null || !header.getMsgType().equals(msgType)) {
            return false;
        }
        ComponentName target = header.getIntent().getComponent();
        // Matches the intent's explicit target class against the activity's runtime class. An
        // intent without a component is not suppressed.
        return target != null && target.getClassName().equals(activity.getClass().getName());
    }

    /**
     * 构造一条由当前用户发给 receiveId 的本地消息，nickName/avatar 为对方的昵称与头像
     */
    public static MessageBean createMessageBean(String typeId, String content, int sendState, String ext,
                                                String receiveId, String nickName, String avatar) {
        MessageBean msg = new MessageBean();
        // Both sender fields hold the current user's uid as text.
        msg.setSendId(UserUtil.getUid() + "");
        msg.setFrom(UserUtil.getUid() + "");
        msg.setReceiveId(receiveId);
        msg.setTypeId(typeId);
        msg.setContent(content);
        msg.setNickName(nickName);
        msg.setAvatar(avatar);
        msg.setIsCreateByMyself(true);
        // Send time comes from TimeSyncUtil.currentServerTime, not the device's own clock.
        msg.setSendTime(TimeSyncUtil.currentServerTime());
        msg.setExt(ext);
        msg.setSendState(sendState);
        return msg;
    }
}
