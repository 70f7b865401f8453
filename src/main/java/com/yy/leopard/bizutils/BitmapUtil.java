/*
 * Scales bitmaps through Bitmap.createScaledBitmap; the true argument turns on filtering for a
 * smoother result.
 */
package com.yy.leopard.bizutils;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * 缩放到 width x height 像素(不保持宽高比)，返回新的位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
