/*
 * Builds API URLs and JSON request bodies. buildUrl and buildUrlWithId join the base and the path,
 * then add token, oh and sid query parameters taken from session state, and appendQuerySeparator
 * chooses "?" or "&" before each one. buildBaseUrl uses the ToolsUtil prefix and adds release in
 * place of sid. The body helpers serialize their input and add a platformInfo key taken from
 * APIClient.getPlatformInfo().
 */
package com.yy.leopard.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.util.common.IdEncoder;
import com.yy.util.common.SessionUtil;
import com.yy.util.common.StringUtil;
import com.yy.util.param.OhUtil;

import java.util.Map;

public class APIUtil {

    public static String buildUrl(String baseUrl, String url, @Nullable String signKey) {
        if (!TextUtils.isEmpty(url)) {
            StringBuilder urlBuilder = new StringBuilder().append(baseUrl).append(url);
            appendToken(urlBuilder, url);
            appendOh(urlBuilder);
            appendSid(urlBuilder);
            return urlBuilder.toString();
        }
        return null;
    }

    private static StringBuilder appendToken(StringBuilder urlBuilder, String url) {
        String token = SessionUtil.getToken();
        // The token is skipped when it is empty or when "token=" already appears anywhere in the
        // builder, base URL included, so a path that carries its own token keeps it and gets no
        // second one.
        if (!StringUtil.isEmpty(token) && urlBuilder.indexOf("token=") == -1 ) {
            appendQuerySeparator(urlBuilder);
            urlBuilder.append("token=");
            urlBuilder.append(token);
        }
        return urlBuilder;
    }

    private static StringBuilder appendOh(StringBuilder urlBuilder) {
        String oh = OhUtil.getOh();
        if (!TextUtils.isEmpty(oh)) {
            appendQuerySeparator(urlBuilder);
            urlBuilder.append("oh=");
            urlBuilder.append(oh);
        }
        return urlBuilder;
    }

    private static StringBuilder appendSid(StringBuilder urlBuilder) {
        String sid = SessionUtil.getSid();
        if (!TextUtils.isEmpty(sid)) {
            appendQuerySeparator(urlBuilder);
            urlBuilder.append("sid=");
            urlBuilder.append(sid);
        }
        return urlBuilder;
    }

    private static void appendQuerySeparator(StringBuilder urlBuilder) {
        // The whole builder is searched, so a "?" in the base or in the path makes every later
        // parameter start with "&": for example "/a?x=1" leads to "/a?x=1&token=…".
        int index = urlBuilder.toString().indexOf("?");
        if (index == -1) {
            urlBuilder.append("?");
        } else {
            urlBuilder.append("&");
        }
    }

        /**
         * Puts "/(" + segment + ")" between the base and the path: the segment is "unknown" for an
         * empty userId, otherwise "!" plus IdEncoder.encode of the id. A non-empty userId must be
         * a decimal long, or Long.parseLong throws NumberFormatException. Example: empty id and
         * url "/b" give base + "/(unknown)/b" before the query parameters.
         */
        public static String buildUrlWithId(String baseUrl, String url, @Nullable String userId) {
        if (!TextUtils.isEmpty(url)) {
            StringBuilder urlBuilder = new StringBuilder().append(baseUrl).append("/(");
            if (StringUtil.isEmpty(userId)) {
                urlBuilder.append("unknown");
            } else {
                urlBuilder.append("!").append(IdEncoder.encode(Long.parseLong(userId)));
            }
            urlBuilder.append(")").append(url);

            appendToken(urlBuilder, url);
            appendOh(urlBuilder);
            appendSid(urlBuilder);
            return urlBuilder.toString();
        }
        return null;
    }

    /**
     * A null map yields a body that holds only the platformInfo key.
     */
    public static String mapToJsonWithPlatform(Map<String, Object> sendMap) {
        String json = null;
        if (sendMap != null) {
            json = JSON.toJSONString(sendMap);
        }
        return wrapWithPlatformInfo(json);
    }

    /**
     * Platform info goes through a JSON string to become a JSONObject, and any "platformInfo" key
     * already in json is overwritten. json must be the text of a JSON object; null or "" starts an
     * empty object. A null platform info is stored as null, which fastjson's default toJSONString
     * leaves out.
     */
    public static String wrapWithPlatformInfo(String json) {
        JSONObject platformInfoJson = APIClient.getPlatformInfo() != null ? JSONObject.parseObject(
                JSON.toJSONString(APIClient.getPlatformInfo())) : null;

        JSONObject bodyJson;
        if (!TextUtils.isEmpty(json)) {
            bodyJson = JSONObject.parseObject(json);
        } else {
            bodyJson = new JSONObject();
        }
        bodyJson.put("platformInfo", platformInfoJson);
        return bodyJson.toJSONString();
    }

    /**
     * sendData must serialize to a JSON object rather than an array or a plain value, because
     * wrapWithPlatformInfo parses the result with parseObject.
     */
    public static String toJsonWithPlatform(Object sendData) {
        String json = null;
        if (sendData != null) {
            json = JSON.toJSONString(sendData);
        }
        return wrapWithPlatformInfo(json);
    }

    /**
     * 接口服务器上网页的地址，带 token、oh、sid
     */
    public static String buildPageApiUrl(String url) {
        // Same result as buildUrl with the ToolsUtil URL prefix as the base, so an empty url
        // returns null.
        return buildUrl(ToolsUtil.getUrlPrefix(), url, null);
    }

    /**
     * Unlike buildUrl there is no empty check, so an empty url still yields the prefix plus the
     * token, oh and release parameters; sid is not added.
     */
    public static String buildBaseUrl(String url) {
        StringBuilder urlBuilder = new StringBuilder().append(ToolsUtil.getUrlPrefix());
        String userId = UserUtil.getUid() + "";
        urlBuilder.append(url);
        appendToken(urlBuilder, url);
        appendOh(urlBuilder);
        appendRelease(urlBuilder);
        return urlBuilder.toString();
    }

    /**
     * Applies the same "?" or "&" choice as appendQuerySeparator, inline, and adds nothing when
     * the publish time is empty.
     */
    private static StringBuilder appendRelease(StringBuilder urlBuilder) {
        String version = ToolsUtil.getPublishTime();
        if (!TextUtils.isEmpty(version)) {
            int index = urlBuilder.toString().indexOf("?");
            if (index == -1) {
                urlBuilder.append("?");
            } else {
                urlBuilder.append("&");
            }
            urlBuilder.append("release=");
            urlBuilder.append(version);
        }
        return urlBuilder;
    }
}
