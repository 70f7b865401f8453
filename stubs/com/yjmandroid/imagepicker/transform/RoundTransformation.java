package com.yjmandroid.imagepicker.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Stand-in for com.yjmandroid:imagepicker's Glide transformation (the library is not served by any
 * registry): rounds all four corners by a radius given in dp.
 */
public class RoundTransformation extends BitmapTransformation {

    private final float radius;

    public RoundTransformation(Context context, int radiusDp) {
        super(context);
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return RoundCornerTransformation.round(pool, source, radius);
    }

    @Override
    public String getId() {
        return getClass().getName() + radius;
    }
}
