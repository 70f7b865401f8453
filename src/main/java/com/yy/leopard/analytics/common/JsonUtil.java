package com.yy.leopard.analytics.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.leopard.analytics.objects.PostObjEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON of the analytics: one line per event in the log file, and the upload body built from
 * those lines and the client info.
 */
public class JsonUtil {

    // Without HTML escaping, '=', '&', '<' and the like stay as they are. Gson's default escapes
    // them as unicode escapes, which the garbled-text checks of PostEventController and
    // GetInfoFromFile would reject.
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(PostObjEvent event) {
        return GSON.toJson(event);
    }

    /**
     * Who sends the log: the values UmsAgent stored (app key, version, channel as fid, the install's
     * id as imsi, the user) and the device (platform, os_ver, ua, resolution, net).
     */
    public static Map<String, String> getClientInfoMap(Context context) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String key : new String[]{"appkey", "version", "fid", "imsi", "userid", "sex", "vip"}) {
            map.put(key, CommonUtil.getSettingValue(context, "ums_" + key));
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
        map.put("platform", "android");
        map.put("os_ver", Build.VERSION.RELEASE);
        map.put("ua", Build.MANUFACTURER + " " + Build.MODEL);
        map.put("resolution", dm.widthPixels + "x" + dm.heightPixels);
        map.put("net", net == null ? "none" : net.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
        return map;
    }

    /**
     * The upload body: {logVersion, leave, clientData, events}, where events are the parsed lines of
     * one log file and leave tells that the batch ends with a page left.
     */
    public static String buildUploadJson(Context context, Map map, List jsons, boolean leave) {
        JsonObject body = new JsonObject();
        body.addProperty("logVersion", "1.0");
        body.addProperty("leave", leave);
        body.add("clientData", GSON.toJsonTree(map));
        JsonArray events = new JsonArray();
        for (Object event : jsons) {
            events.add((JsonElement) event);
        }
        body.add("events", events);
        return GSON.toJson(body);
    }
}
