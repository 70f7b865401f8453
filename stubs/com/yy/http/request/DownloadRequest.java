package com.yy.http.request;

import com.yy.http.HttpUtils;
import com.yy.http.callback.DownloadProgressCallback;
import com.yy.http.exception.ApiException;
import com.yy.http.utils.HttpMediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * a GET whose body is saved as the file saveName in the folder savePath.
 */
public class DownloadRequest {

    private final HttpUtils http;
    private final String url;
    private final HttpMediaType mediaType;
    private String savePath;
    private String saveName;

    public DownloadRequest(HttpUtils http, String url, HttpMediaType mediaType) {
        this.http = http;
        this.url = url;
        this.mediaType = mediaType;
    }

    public DownloadRequest savePath(String path) {
        savePath = path;
        return this;
    }

    public DownloadRequest saveName(String name) {
        saveName = name;
        return this;
    }

    /** Starts the download; progress is told each time another whole percent has come. Disposing cancels it. */
    public Disposable execute(final DownloadProgressCallback<String> callback) {
        final Call call = http.newCall(http.newRequest(url, mediaType).get().build());
        HttpUtils.deliver(call, callback::onStart);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                HttpUtils.deliver(call, () -> callback.onError(new ApiException(ApiException.NO_RESPONSE, e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    HttpUtils.deliver(call, () -> callback.onError(new ApiException(response.code(), response.message())));
                    return;
                }
                File file = new File(savePath, saveName);
                file.getParentFile().mkdirs();
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    final long total = body.contentLength();
                    long current = 0;
                    long percent = -1;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (total <= 0 || current * 100 / total != percent) {
                            percent = total <= 0 ? -1 : current * 100 / total;
                            final long got = current;
                            HttpUtils.deliver(call, () -> callback.onProgress(got, total, got == total));
                        }
                    }
                } catch (IOException e) {
                    file.delete();
                    onFailure(c, e);
                    return;
                }
                HttpUtils.deliver(call, () -> callback.onComplete(file.getPath()));
            }
        });
        return Disposables.fromAction(call::cancel);
    }
}
