package com.yy.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yy.http.cache.strategy.RequestCacheStrategy;
import com.yy.http.model.HttpHeaders;
import com.yy.http.model.HttpParams;
import com.yy.http.request.DownloadRequest;
import com.yy.http.request.FormRequest;
import com.yy.http.request.SimpleRequest;
import com.yy.http.utils.HttpLog;
import com.yy.http.utils.HttpMediaType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers
 * (HttpClientConfig, OkHttpRetrofitEngine, AppNetHelper): one configured okhttp3 client. Requests are
 * form posts of their fields, their params and the common params, with the common headers; a relative
 * address is resolved against the base address (HttpMediaType.NONE) or the video address
 * (HttpMediaType.VIDEO). Callbacks come on the main thread.
 */
public class HttpUtils {

    private static Context context;
    private static HttpUtils instance = new HttpUtils();

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private final Dispatcher dispatcher = new Dispatcher();
    private OkHttpClient client;
    private volatile int retryCount;
    private String cachePath;
    private long cacheMaxSize;
    private RequestCacheStrategy cacheStrategy;
    private int cacheMode;
    private String baseUrl;
    private String videoUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private HttpParams commonParams = new HttpParams();

    private HttpUtils() {
        builder.dispatcher(dispatcher);
        // Logs each exchange and tries again, up to the retry count, when no reply came.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            for (int tries = 0; ; tries++) {
                HttpLog.debug("--> " + request.method() + " " + request.url());
                try {
                    Response response = chain.proceed(request);
                    HttpLog.debug("<-- " + response.code() + " " + request.url());
                    return response;
                } catch (IOException e) {
                    HttpLog.debug("<-- " + e + " " + request.url());
                    if (tries >= retryCount || chain.call().isCanceled()) {
                        throw e;
                    }
                }
            }
        });
    }

    /** Starts the client afresh for the application of c. */
    public static synchronized void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        instance = new HttpUtils();
    }

    public static synchronized HttpUtils getInstance() {
        return instance;
    }

    public HttpUtils debug(String tag, boolean isDebug) {
        HttpLog.config(tag, isDebug);
        return this;
    }

    public HttpUtils setConnectTimeout(long millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        return rebuild();
    }

    public HttpUtils setReadTimeOut(long millis) {
        builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        return rebuild();
    }

    public HttpUtils setWriteTimeOut(long millis) {
        builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        return rebuild();
    }

    public HttpUtils setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public HttpUtils setMaxIdleConnections(int count) {
        builder.connectionPool(new ConnectionPool(count, 5, TimeUnit.MINUTES));
        return rebuild();
    }

    public HttpUtils setMaxRequests(int count) {
        dispatcher.setMaxRequests(count);
        return this;
    }

    /** The folder of okhttp's disk cache; empty: "http" in the app's cache folder. */
    public HttpUtils setCachePath(String path) {
        cachePath = path;
        return rebuild();
    }

    public HttpUtils setCacheMaxSize(long bytes) {
        cacheMaxSize = bytes;
        return rebuild();
    }

    public HttpUtils setCacheStrategy(RequestCacheStrategy strategy) {
        cacheStrategy = strategy;
        return this;
    }

    /** 0: replies are not kept; otherwise the cache strategy keeps them. */
    public HttpUtils setCacheMode(int mode) {
        cacheMode = mode;
        return this;
    }

    public HttpUtils setHostnameVerifier(HostnameVerifier verifier) {
        builder.hostnameVerifier(verifier);
        return rebuild();
    }

    /** Trusts only these certificates (X.509) for https; none given: the platform's trust. */
    public HttpUtils setCertificates(InputStream... certificates) {
        if (certificates.length > 0) {
            try {
                KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
                store.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    store.setCertificateEntry("ca" + i, factory.generateCertificate(certificates[i]));
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(store);
                X509TrustManager trust = (X509TrustManager) tmf.getTrustManagers()[0];
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(null, new TrustManager[]{trust}, null);
                builder.sslSocketFactory(ssl.getSocketFactory(), trust);
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return rebuild();
    }

    public HttpUtils setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public HttpUtils setVideoUrl(String url) {
        videoUrl = url;
        return this;
    }

    public HttpUtils addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public HttpUtils addCommonParams(HttpParams params) {
        commonParams.putAll(params);
        return this;
    }

    public HttpUtils setCommonParams(HttpParams params) {
        commonParams = params;
        return this;
    }

    public HttpUtils addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return rebuild();
    }

    public FormRequest form(String url, HttpMediaType mediaType) {
        return new FormRequest(this, url, mediaType);
    }

    public SimpleRequest request(String url, HttpMediaType mediaType) {
        return new SimpleRequest(this, url, mediaType);
    }

    public DownloadRequest download(String url, HttpMediaType mediaType) {
        return new DownloadRequest(this, url, mediaType);
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    /** A request to url (resolved for mediaType) carrying the common headers. */
    public Request.Builder newRequest(String url, HttpMediaType mediaType) {
        String base = mediaType == HttpMediaType.VIDEO ? videoUrl : baseUrl;
        Request.Builder request = new Request.Builder().url(base == null ? HttpUrl.get(url) : HttpUrl.get(base).resolve(url));
        for (Map.Entry<String, String> header : commonHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        return request;
    }

    public synchronized Call newCall(Request request) {
        if (client == null) {
            if (cacheMaxSize > 0 && context != null) {
                File dir = cachePath == null || cachePath.isEmpty() ? new File(context.getCacheDir(), "http") : new File(cachePath);
                builder.cache(new Cache(dir, cacheMaxSize));
            }
            client = builder.build();
        }
        return client.newCall(request);
    }

    /** Hands a good reply of a request with these fields to the cache strategy, when caching is on. */
    public void keepReply(String url, Map<String, ?> fields, String reply) {
        if (cacheMode != 0 && cacheStrategy != null && context != null) {
            cacheStrategy.save(context, url, fields, reply);
        }
    }

    /** Runs task on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Runs task on the main thread unless call has been cancelled by then. */
    public static void deliver(final Call call, final Runnable task) {
        post(() -> {
            if (!call.isCanceled()) {
                task.run();
            }
        });
    }

    private synchronized HttpUtils rebuild() {
        client = null;
        return this;
    }
}
