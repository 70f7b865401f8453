package com.renmevo.engine.core.compress;

import android.content.Context;

import java.io.File;

/**
 * 图片压缩
 */
public interface ImageCompressor {

    /**
     * @return 压缩后的文件，源文件不是可读的图片时返回 null
     */
    File compress(Context context, File file);
}
