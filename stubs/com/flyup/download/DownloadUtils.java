package com.flyup.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the maker's common library (com.flyup, not published): plain file downloads over
 * okhttp3, written from the app's callers.
 */
public final class DownloadUtils {

    /** Told of the bytes written so far and the whole length (-1 when the server does not say). */
    interface Progress {
        void onProgress(long current, long total);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private DownloadUtils() {
    }

    /** Fetches url into the file at path, blocking the calling thread. Null when it fails. */
    public static File download(String url, String path) {
        return download(url, path, null);
    }

    static File download(String url, String path, Progress progress) {
        File file = new File(path);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = body.contentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (progress != null) {
                        progress.onProgress(current, total);
                    }
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            file.delete();
            return null;
        }
    }
}
