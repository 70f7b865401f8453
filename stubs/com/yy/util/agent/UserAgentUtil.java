package com.yy.util.agent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. The User-Agent
 * header of the app's HTTP client: app package and version, then Android release and device
 * model, e.g. "com.yy.leopard/1.0 (Android 8.1.0; Pixel)".
 */
public class UserAgentUtil {

    /**
     * baseUrl is taken for the header of that client; the text does not depend on it.
     */
    public static String build(Context context, String baseUrl) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
