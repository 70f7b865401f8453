package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the Shumeng (cn.shuzilm) device-id SDK, which no registry serves. Keeps the SDK's
 * obfuscated entry points a (init with the api key) and b (query the device id).
 */
public class Main {

    private static final String PREFS = "cn.shuzilm.core";
    private static String apiKey;

    /**
     * Initialises the service with the api key from cn.shuzilm.config.json.
     */
    public static void a(Context context, String key) {
        apiKey = key;
    }

    /**
     * Returns this device's id, or defaultValue while the service is not initialised. The id is
     * ANDROID_ID; where that is missing, a random id kept in preferences so it stays stable.
     */
    public static String b(Context context, String channel, String defaultValue) {
        if (TextUtils.isEmpty(apiKey)) {
            return defaultValue;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString("did", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("did", id).apply();
        }
        return id;
    }
}
