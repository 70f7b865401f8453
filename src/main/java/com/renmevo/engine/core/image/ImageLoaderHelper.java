/*
 * Lazily created singleton facade over an ImageLoader. getInstance creates the single instance
 * and, in the same locked block, puts a GlideImageLoader in the static imageLoader field. Every
 * other method just forwards to that field, so getInstance must run before any of them unless
 * imageLoader has been assigned directly. Some forwarders use a different route than their names
 * suggest: loadFile goes to loadUrl, loadFileWithPlaceholder goes to loadUrlWithPlaceholder, and
 * loadFile2 goes to loadFile.
 */
package com.renmevo.engine.core.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageLoaderHelper {

    /**
     * volatile lets other threads see a fully built instance once the double-checked lock has
     * assigned it.
     */
    public static volatile ImageLoaderHelper instance = null;

    /**
     * Public and static, so assigning another ImageLoader here changes the loader for every caller
     * of the helper.
     */
    public static ImageLoader imageLoader;


    public static ImageLoaderHelper getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads from both creating one.
        if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new ImageLoaderHelper();
                    imageLoader = new GlideImageLoader();
                }
            }
        }

        return instance;
    }

    private ImageLoaderHelper() {

    }

    public void loadResIdIntoView(Context context, int resId, final View view) {
        imageLoader.loadResIdIntoView(context, resId, view);
    }

    public void loadResId(Context context, final int id, final ImageView view) {
        imageLoader.loadResId(context, id, view);
    }

    public void loadResIdWithTransform(Context context, final int resId, final ImageView view, int placeholderId, int errorId) {
        imageLoader.loadResIdWithTransform(context, resId, view, placeholderId, errorId);
    }

    /**
     * The placeholder and error ids come before the view here, and are reordered to match the
     * interface's parameter order.
     */
    public void loadUrlSourceOnlyWithPlaceholder(Context context, String url, int placeholderId, int errorId, final ImageView view) {
        imageLoader.loadUrlSourceOnlyWithPlaceholder(context, url, view, placeholderId, errorId);
    }

    public void loadUrlIntoView(Context context, String url, final View view) {
        imageLoader.loadUrlIntoView(context, url, view);
    }

    public void loadFile(Context context, String url, final ImageView view) {
        // Forwards to loadUrl, so Glide gets the path as a plain string and not wrapped in a File.
        imageLoader.loadUrl(context, url, view);
    }

    public void loadFileWithPlaceholder(Context context, String url, final ImageView view, int placeholderId, int errorId) {
        // Also uses the URL variant: the path is passed as a string with cross-fade, placeholder
        // and error image.
        imageLoader.loadUrlWithPlaceholder(context, url, view, placeholderId, errorId);
    }

    public void loadFileTransformedWithPlaceholder(Context context, String url, ImageView view,
                                                   int placeholderId, int errorId, int blurRadius) {
        // Forwards as is. In GlideImageLoader, blurRadius becomes the corner radius after a center
        // crop.
        imageLoader.loadFileTransformedWithPlaceholder(context, url, view, placeholderId, errorId, blurRadius);
    }

    public void loadFileWithOptions(Context context, String url, final ImageView view, int placeholderId, int roundRadius, boolean isSquare, boolean isCenterCrop, boolean isIgnoreDiskCache, boolean isIgnoreMemoryCache) {
        // The radius and all four flags go straight to the loader, unchanged.
        imageLoader.loadFileWithOptions(context, url, view, placeholderId, roundRadius, isSquare, isCenterCrop, isIgnoreDiskCache, isIgnoreMemoryCache);
    }

    public void loadUrlRaw(Context context, String url, final ImageView view) {
        imageLoader.loadUrlRaw(context, url, view);
    }

    public void loadUrlWithPlaceholderRaw(Context context, String url, final ImageView view, int placeholderId, int errorId) {
        imageLoader.loadUrlWithPlaceholderRaw(context, url, view, placeholderId, errorId);
    }

    public void loadFile2(Context context, String url, ImageView view) {
        // This is the only file method here that reaches ImageLoader.loadFile, which wraps the
        // path in a File.
        imageLoader.loadFile(context, url, view);
    }

    public void loadUrlTransformedWithPlaceholder(Context context, String url, final ImageView view,
                                                  int placeholderId, int errorId) {
        imageLoader.loadUrlTransformedWithPlaceholder(context, url, view, placeholderId, errorId);
    }

    /**
     * 以view当前的图片作为占位图加载
     */
    public void loadCurrentDrawableTransformed(Context context, String url, ImageView view, int blurRadius, int roundRadius) {
        // The view's current drawable is read when the request is built, so it must already show
        // the image that should stay visible during loading.
        imageLoader.loadCurrentDrawableTransformed(context, url, view, blurRadius, roundRadius);
    }
}
