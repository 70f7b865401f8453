package com.yy.http.request;

import com.yy.http.HttpUtils;
import com.yy.http.callback.BaseCallback;
import com.yy.http.exception.ApiException;
import com.yy.http.utils.HttpMediaType;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * a form post built up by its callers and run by execute. Its fields are the subclass's own fields,
 * then the params, then the client's common params; params with a null value are left out.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final HttpUtils http;
    protected final String url;
    protected final HttpMediaType mediaType;
    private final Map<String, Object> params = new LinkedHashMap<>();

    protected BaseRequest(HttpUtils http, String url, HttpMediaType mediaType) {
        this.http = http;
        this.url = url;
        this.mediaType = mediaType;
    }

    @SuppressWarnings("unchecked")
    public R param(String key, Object value) {
        params.put(key, value);
        return (R) this;
    }

    /** The subclass's own fields, put first into fields. */
    protected void putOwnFields(Map<String, String> fields) {
    }

    /** A url-encoded form of fields. */
    protected RequestBody body(Map<String, String> fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        return form.build();
    }

    /** Sends the request; the reply's body comes to callback as text. Disposing cancels it. */
    public Disposable execute(final BaseCallback<String> callback) {
        final Map<String, String> fields = new LinkedHashMap<>();
        putOwnFields(fields);
        putAll(fields, params);
        putAll(fields, http.getCommonParams());
        final Call call = http.newCall(http.newRequest(url, mediaType).post(body(fields)).build());
        HttpUtils.deliver(call, callback::onStart);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                HttpUtils.deliver(call, () -> callback.onError(new ApiException(ApiException.NO_RESPONSE, e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                final String reply;
                try {
                    reply = response.body().string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    HttpUtils.deliver(call, () -> callback.onError(new ApiException(response.code(), response.message())));
                    return;
                }
                http.keepReply(url, fields, reply);
                HttpUtils.deliver(call, () -> {
                    callback.onSuccess(reply);
                    callback.onCompleted();
                });
            }
        });
        return Disposables.fromAction(call::cancel);
    }

    private static void putAll(Map<String, String> fields, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                fields.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
