/*
 * Contract for image-loading calls that target an ImageView, or a View's background. Its methods
 * are grouped by source (resource id, file path, URL) and by extras: placeholder and error images,
 * blur or rounding transformations, and source-only disk caching. GlideImageLoader implements it,
 * and ImageLoaderHelper forwards its calls to one instance held in a static field.
 */
package com.renmevo.engine.core.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 基类说明：可拓展的imageloader
 */
public interface ImageLoader {

    /**
     * id is a drawable resource id, which GlideImageLoader boxes so Glide treats it as a resource.
     */
    void loadResId(Context context, final int id, final ImageView view);

    void loadFile(Context context, String url, final ImageView view);

    void loadFileWithPlaceholder(Context context, String url, final ImageView view, int placeholderId, int errorId);

    void loadUrl(Context context, String url, final ImageView view);

    void loadUrlWithPlaceholder(Context context, String url, final ImageView view, int placeholderId, int errorId);

    /**
     * In GlideImageLoader, the Raw variants are the same requests without an explicit crossFade
     * call.
     */
    void loadUrlRaw(Context context, String url, final ImageView view);

    void loadUrlWithPlaceholderRaw(Context context, String url, final ImageView view, int placeholderId, int errorId);

    /**
     * In GlideImageLoader this value is the corner radius passed to RoundTransformation, after a
     * center crop.
     */
    void loadFileTransformed(Context context, String url, ImageView view, int blurRadius);

    void loadFileTransformedWithPlaceholder(Context context, String url, ImageView view,
                                            int placeholderId, int errorId, int blurRadius);

    void loadUrlTransformed(Context context, String url, final ImageView view);

    void loadUrlTransformedWithPlaceholder(Context context, String url, final ImageView view, int placeholderId, int errorId);


    /**
     * In GlideImageLoader, the image is not transformed and only the original data is kept in the
     * disk cache.
     */
    void loadUrlSourceOnly(Context context, String url, final ImageView view);

    void loadUrlSourceOnlyWithPlaceholder(Context context, String url, final ImageView view, int placeholderId, int errorId);

    /**
     * In GlideImageLoader, the resource is center-cropped and blurred before display.
     */
    void loadResIdWithTransform(Context context, final int resId, final ImageView view, int placeholderId, int errorId);


    /**
     * 以view当前的图片作为占位图加载
     */
    void loadCurrentDrawableTransformed(Context context, String url, ImageView view, int blurRadius, int roundRadius);

    /**
     * 加载图片作为view的背景
     */
    void loadUrlIntoView(Context context, String url, final View view);

    /**
     * 加载图片作为view的背景
     */
    void loadResIdIntoView(Context context, int id, final View view);

    /**
     * In GlideImageLoader, roundRadius and all four booleans are passed as they are to
     * RoundCornerTransformation.
     */
    void loadFileWithOptions(Context context, String url, final ImageView view, int placeholderId, int roundRadius, boolean isSquare, boolean isCenterCrop, boolean isIgnoreDiskCache, boolean isIgnoreMemoryCache);
}
