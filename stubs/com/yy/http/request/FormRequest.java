package com.yy.http.request;

import com.yy.http.HttpUtils;
import com.yy.http.callback.UploadProgressCallback;
import com.yy.http.utils.HttpMediaType;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * a form post of form fields and params, sent multipart when files were added.
 */
public class FormRequest extends BaseRequest<FormRequest> {

    private final Map<String, String> formFields = new LinkedHashMap<>();
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public FormRequest(HttpUtils http, String url, HttpMediaType mediaType) {
        super(http, url, mediaType);
    }

    public FormRequest addFormField(String name, String value) {
        formFields.put(name, value);
        return this;
    }

    /** Adds file as the part key, named fileName; progress (may be null) hears how much of it was sent. */
    public FormRequest addFile(String key, File file, String fileName, UploadProgressCallback progress) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        files.add(MultipartBody.Part.createFormData(key, fileName, progress == null ? body : counted(body, progress)));
        return this;
    }

    @Override
    protected void putOwnFields(Map<String, String> fields) {
        fields.putAll(formFields);
    }

    @Override
    protected RequestBody body(Map<String, String> fields) {
        if (files.isEmpty()) {
            return super.body(fields);
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            multipart.addFormDataPart(field.getKey(), field.getValue());
        }
        for (MultipartBody.Part part : files) {
            multipart.addPart(part);
        }
        return multipart.build();
    }

    /** body, telling progress on the main thread each time another whole percent of it has been sent. */
    private static RequestBody counted(final RequestBody body, final UploadProgressCallback progress) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;
                    long percent = -1;

                    @Override
                    public void write(Buffer source, long count) throws IOException {
                        super.write(source, count);
                        written += count;
                        if (written * 100 / Math.max(total, 1) != percent) {
                            percent = written * 100 / Math.max(total, 1);
                            final long sent = written;
                            HttpUtils.post(() -> progress.onProgress(sent, total, sent == total));
                        }
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
