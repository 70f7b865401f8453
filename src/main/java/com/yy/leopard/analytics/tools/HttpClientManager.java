package com.yy.leopard.analytics.tools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP over one shared okhttp client, for APIClient's synchronous calls and the log upload.
 */
public class HttpClientManager {

    private static final HttpClientManager DEFAULT = new HttpClientManager();

    private final OkHttpClient client = new OkHttpClient();

    public static HttpClientManager getDefaultClient() {
        return DEFAULT;
    }

    /**
     * Sends the fields of the JSON object params, as the query when isGetParam, else as a form post.
     * A field that holds an object or array goes as its JSON text.
     *
     * @return the reply body, or null when the request fails or the server answers with an error
     */
    public String syncRequest(String url, Object tag, String params, boolean isGetParam) {
        try {
            JSONObject fields = TextUtils.isEmpty(params) ? new JSONObject() : JSON.parseObject(params);
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (isGetParam) {
                    query.addQueryParameter(field.getKey(), String.valueOf(field.getValue()));
                } else {
                    form.add(field.getKey(), String.valueOf(field.getValue()));
                }
            }
            Request.Builder request = new Request.Builder().url(query.build()).tag(tag);
            if (!isGetParam) {
                request.post(form.build());
            }
            try (Response response = client.newCall(request.build()).execute()) {
                return response.isSuccessful() ? response.body().string() : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
