package com.yy.http.cache.strategy;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * keeps the last good reply of each request that names its cache owner in the field cacheUserid, in
 * the preferences file sp_yy_fly under the request address as given followed by that field, where
 * OkHttpRetrofitEngine.getWithCache reads it back before the network answers.
 */
public class RequestCacheStrategy {

    public void save(Context context, String url, Map<String, ?> fields, String reply) {
        Object userid = fields.get("cacheUserid");
        if (userid != null) {
            context.getSharedPreferences("sp_yy_fly", Context.MODE_PRIVATE).edit().putString(url + userid, reply).apply();
        }
    }
}
