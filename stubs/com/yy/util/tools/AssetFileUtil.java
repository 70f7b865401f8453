package com.yy.util.tools;

import com.flyup.common.utils.ContextUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers.
 */
public class AssetFileUtil {

    /**
     * The whole asset as UTF-8 text.
     */
    public static String read(String fileName) throws IOException {
        InputStream in = ContextUtil.getContext().getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
