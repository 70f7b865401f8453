package com.flyup.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the maker's common library (com.flyup, not published): gzip of request data, written
 * from the app's callers.
 */
public final class CompressUtil {

    private CompressUtil() {
    }

    /** The UTF-8 bytes of data, gzipped. */
    public static byte[] compress(String data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
