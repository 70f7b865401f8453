package com.yjmandroid.imagepicker.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Stand-in for com.yjmandroid:imagepicker's Glide transformation (the library is not served by any
 * registry): rounds the corners by radius pixels, after an optional centred square cut and an
 * optional centre crop to the target size. With either cache flag set, every instance has its own
 * id, so its results are never served from Glide's memory or result cache.
 */
public class RoundCornerTransformation extends BitmapTransformation {

    private final float radius;
    private final boolean square;
    private final boolean centerCrop;
    private final String id;

    public RoundCornerTransformation(Context context, int radius, boolean square, boolean centerCrop,
                                     boolean ignoreDiskCache, boolean ignoreMemoryCache) {
        super(context);
        this.radius = radius;
        this.square = square;
        this.centerCrop = centerCrop;
        id = getClass().getName() + radius + square + centerCrop
                + (ignoreDiskCache || ignoreMemoryCache ? "@" + System.identityHashCode(this) + System.nanoTime() : "");
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (square) {
            int side = Math.min(source.getWidth(), source.getHeight());
            source = TransformationUtils.centerCrop(pool.get(side, side, config(source)), source, side, side);
        }
        if (centerCrop) {
            source = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, config(source)), source, outWidth, outHeight);
        }
        return round(pool, source, radius);
    }

    /**
     * source drawn with all four corners rounded by radius pixels.
     */
    static Bitmap round(BitmapPool pool, Bitmap source, float radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    private static Bitmap.Config config(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @Override
    public String getId() {
        return id;
    }
}
