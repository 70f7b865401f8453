/*
 * Sets up the shared HttpUtils client once at startup and supplies a hostname check for its TLS
 * connections. initHttpClient initializes HttpUtils with the application context, builds a
 * User-Agent header, then chains the fixed limits from HttpConstants and the cache, certificate
 * and address settings onto the singleton. The urls map supplies the base and video addresses
 * under the keys baseUrl and videoUrl. The nested verifier accepts a host only when it matches the
 * host part of the base address and the platform default verifier also accepts it.
 */
package com.renmevo.engine.core.http;

import com.yy.http.HttpUtils;
import com.yy.http.cache.strategy.RequestCacheStrategy;
import com.yy.http.model.HttpHeaders;
import com.yy.http.model.HttpParams;
import com.yy.http.utils.HttpLog;
import com.yy.util.agent.UserAgentUtil;
import com.flyup.common.utils.ContextUtil;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 此类用做http客户端的配置
 */

public class HttpClientConfig {

    /**
     * Interface fields are implicitly public static final. Timeouts are in milliseconds, so 60 *
     * 1000 is 60 seconds, and the cache limit 50 * 1024 * 1024 is 52,428,800 bytes.
     */
    private interface HttpConstants{

        //连接时长，单位：毫秒
        int connectTimeout = 60 * 1000;
        //读取时长，单位：毫秒
        int readTimeout = 60 * 1000;
        //写入时长，单位：毫秒
        int writeTimeout = 60 * 1000;
        //全局超时总时长
        int callTimeout = 60 * 1000;
        //允许超时重连次数数字
        int retryCount = 2;
        //最大空闲连接
        int maxIdleConnections = 500;
        //最大连接数
        int maxRequests = 500;
        //缓存目录大小
        int cacheSize = 50 * 1024 * 1024;
    }

    public static void initHttpClient(String baseUrl, HttpParams params, Map<String, String> urls){

        HttpUtils.init(ContextUtil.getContext());

        HttpHeaders headers = new HttpHeaders();
        // The User-Agent is built from the baseUrl argument, while the client's base address comes
        // from urls, so the two can differ.
        headers.put("User-Agent", UserAgentUtil.build(ContextUtil.getContext(), baseUrl));

        params.put(params);

                // The verifier and the base address both read urls.get("baseUrl"). If that key is
                // absent, the verifier holds null and rejects every host.
                HttpUtils.getInstance()
                        .debug("HttpClient", true)
                        .setConnectTimeout(HttpConstants.connectTimeout)
                        .setReadTimeOut(HttpConstants.readTimeout)
                        .setWriteTimeOut(HttpConstants.writeTimeout)
                        .setRetryCount(HttpConstants.retryCount)
                        .setMaxIdleConnections(HttpConstants.maxIdleConnections)
                        .setMaxRequests(HttpConstants.maxRequests)
                        .setCachePath("")
                        .setCacheStrategy(new RequestCacheStrategy())
                        .setCacheMaxSize(HttpConstants.cacheSize)
                        .setCacheMode(1)
                        .setHostnameVerifier(new UnsafeHostnameVerifier(urls.get("baseUrl")))
                        .setCertificates(new InputStream[0])
                        .setBaseUrl(urls.get("baseUrl"))
                        .setVideoUrl(urls.get("videoUrl"))
                        .addCommonHeaders(headers)
                        .addCommonParams(params);
    }

    private HttpClientConfig(){}

    public static HttpClientConfig getInstance() {
        return ConfigHolder.instance;
    }

    private static class ConfigHolder {
        private static HttpClientConfig instance = new HttpClientConfig();
    }


    /**
     * 只信任包含在指定地址中的主机名
     */
    public static class UnsafeHostnameVerifier implements HostnameVerifier {

        private String allowedHost;

        public UnsafeHostnameVerifier(String host){
            allowedHost = host;
            HttpLog.debug("###############　UnSafeHostnameVerifier " + host);
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            HttpLog.debug("############### verify " + hostname + " " + allowedHost);
            if(allowedHost == null || "".equals(allowedHost) || hostname == null
                    || !hostname.equalsIgnoreCase(hostOf(allowedHost))) {
                return false;
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

        /**
         * A scheme-less address such as api.example.com parses as a path with a null host, and an
         * unparseable one throws. In both cases the whole string is used for the comparison.
         */
        private static String hostOf(String address) {
            try {
                String host = new URI(address).getHost();
                return host != null ? host : address;
            } catch (Exception e) {
                return address;
            }
        }
    }
}
