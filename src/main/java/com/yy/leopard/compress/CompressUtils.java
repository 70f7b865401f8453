/*
 * Hands out one shared CompressUtils through the holder idiom, whose class initialization creates
 * INSTANCE on the first getInstance call. getDisplay builds its DefaultImageCompressor on first
 * use and reuses it afterwards.
 */
package com.yy.leopard.compress;

import com.renmevo.engine.core.compress.DefaultImageCompressor;
import com.renmevo.engine.core.compress.ImageCompressor;

/**
 * 压缩图片工具类
 */

public class CompressUtils {

    private ImageCompressor display;

    public static CompressUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ImageCompressor getDisplay() {
        if (display != null) {
            return display;
        }

        display = new DefaultImageCompressor();

        return display;
    }

    private static final class InstanceHolder {
        private static final CompressUtils INSTANCE = new CompressUtils();
    }
}
