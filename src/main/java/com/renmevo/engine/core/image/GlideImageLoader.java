/*
 * Implements ImageLoader on top of Glide. Each method first checks the context with
 * isContextValid. It then builds one Glide request from a source (a resource id, a File, or a
 * string), adds an optional cross-fade, placeholder, error image or bitmap transformations, and
 * sends it into an ImageView or a custom ViewTarget. A null context or a destroyed Activity makes
 * the call return without loading anything. No state is shared between calls.
 */
package com.renmevo.engine.core.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.yjmandroid.imagepicker.transform.BlurTransformation;
import com.yjmandroid.imagepicker.transform.RoundCornerTransformation;
import com.yjmandroid.imagepicker.transform.RoundTransformation;
import com.flyup.common.utils.ContextUtil;

import java.io.File;

/**
 * 基类说明：使用glide实现的图片加载方式
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadResId(Context context, int id, ImageView view) {
        // When the context is unusable, the view is left as it is.
        if (isContextValid(context)) {
            // Boxing the id to Integer makes Glide load it as a resource id.
            Glide.with(context)
                    .load(Integer.valueOf(id))
                    .crossFade()
                    .into(view);
        }
    }

    @Override
    public void loadFile(Context context, String url, ImageView view) {
        // The path is wrapped in a File, so Glide reads it from local storage.
        if (isContextValid(context))
            Glide.with(context)
                    .load(new File(url))
                    .crossFade()
                    .into(view);
    }


    @Override
    public void loadFileWithPlaceholder(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context)) {
            // The placeholder drawable shows while the load runs, and errorId replaces it if the
            // load fails.
            Glide.with(context)
                    .load(new File(url))
                    .crossFade()
                    .placeholder(placeholderId)
                    .error(errorId)
                    .into(view);
        }
    }

    @Override
    public void loadUrl(Context context, String url, ImageView view) {
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .crossFade()
                    .into(view);
        }
    }

    @Override
    public void loadUrlRaw(Context context, String url, ImageView view) {
        if (isContextValid(context)) {
            // Same chain as loadUrl, but without the crossFade call.
            Glide.with(context)
                    .load(url)
                    .into(view);
        }
    }

    @Override
    public void loadUrlWithPlaceholder(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .crossFade()
                    .placeholder(placeholderId)
                    .error(errorId)
                    .into(view);
        }
    }

    @Override
    public void loadUrlWithPlaceholderRaw(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderId)
                    .error(errorId)
                    .into(view);
        }
    }


    /**
     * Not declared in ImageLoader, so callers need the GlideImageLoader type to reach it. Its
     * request matches loadUrlWithPlaceholderRaw.
     */
    public void loadUrlSized(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderId)
                    .error(errorId)
                    .into(view);
        }
    }

    @Override
    public void loadFileTransformed(Context context, String url, ImageView view, int radius) {
        // The transformations run in array order: CenterCrop fills the target size first, then
        // RoundTransformation rounds the result with the given radius.
        if (isContextValid(context))
            Glide.with(context)
                    .load(url)
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new RoundTransformation(context, radius)})
                    .into(view);
    }

    @Override
    public void loadFileTransformedWithPlaceholder(Context context, String url, ImageView view,
                                                   int placeholderId, int errorId, int radius) {
        if (isContextValid(context)) {
            // Same crop-then-round chain as loadFileTransformed, with a placeholder and an error
            // image added.
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderId)
                    .error(errorId)
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new RoundTransformation(context, radius)})
                    .into(view);
        }
    }


    /**
     * centerCrop is applied first, then the blur runs on the cropped bitmap.
     */
    @Override
    public void loadUrlTransformed(Context context, String url, ImageView view) {
        // The blur transformation gets the application context from ContextUtil, not the
        // caller's context.
        if (isContextValid(context))
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .transform(new BitmapTransformation[]{new BlurTransformation(ContextUtil.getContext())})
                    .into(view);
    }

    @Override
    public void loadUrlTransformedWithPlaceholder(Context context, String url, ImageView view, int placeholderId, int errorId) {
        // Same blur request as loadUrlTransformed, with a placeholder and an error image added.
        if (isContextValid(context))
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .transform(new BitmapTransformation[]{new BlurTransformation(ContextUtil.getContext())})
                    .placeholder(placeholderId)
                    .error(errorId)
                    .into(view);
    }

    @Override
    public void loadUrlSourceOnly(Context context, String url, ImageView view) {
        // dontTransform keeps the image unchanged, and DiskCacheStrategy.SOURCE stores only the
        // original downloaded data on disk, not a resized copy.
        if (isContextValid(context))
            Glide.with(context)
                    .load(url)
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
    }

    @Override
    public void loadUrlSourceOnlyWithPlaceholder(Context context, String url, ImageView view,
                                                 int placeholderId, int errorId) {
        // Same as loadUrlSourceOnly, with a placeholder and an error image added.
        if (isContextValid(context))
            Glide.with(context)
                    .load(url)
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeholderId)
                    .error(errorId)
                    .into(view);
    }

    @Override
    public void loadResIdWithTransform(Context context, int resId, ImageView view,
                                       int placeholderId, int errorId) {
        // Resource-id counterpart of loadUrlTransformedWithPlaceholder: it crops, blurs, and uses
        // the same placeholder and error handling.
        if (isContextValid(context))
            Glide.with(context)
                    .load(Integer.valueOf(resId))
                    .centerCrop()
                    .transform(new BitmapTransformation[]{new BlurTransformation(ContextUtil.getContext())})
                    .placeholder(placeholderId)
                    .error(errorId)
                    .into(view);
    }


    /**
     * Three transformations run in order: crop, blur with blurRadius, then round with roundRadius.
     * dontAnimate makes the new image replace the old drawable without a fade.
     */
    @Override
    public void loadCurrentDrawableTransformed(Context context, String url, ImageView view,
                                               int blurRadius, int roundRadius) {
        // view.getDrawable() is read once, at call time, and also stays up when the load fails. It
        // is null if the view shows nothing yet.
        if (isContextValid(context))
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(view.getDrawable())
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new BlurTransformation(ContextUtil.getContext(), blurRadius),
                            new RoundTransformation(context, roundRadius)})
                    .into(view);
    }

    @Override
    public void loadUrlIntoView(Context context, String url, final View view) {
        if (isContextValid(context)) {
            // A custom ViewTarget sets the result as the view's background instead of an image. No
            // size is given, so the target takes its size from the view's layout.
            Glide.with(context)
                    .load(url)
                    .into(new ViewTarget(view) {

                        public void applyBackground(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            // The transition argument is ignored, so the background changes
                            // without animation.
                            view.setBackground(resource.getCurrent());
                        }

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                            // The target is a raw ViewTarget, so the resource arrives as Object.
                            // The cast expects the GlideDrawable that a plain string load
                            // produces.
                            applyBackground((com.bumptech.glide.load.resource.drawable.GlideDrawable) resource, transition);
                        }
                    });
        }
    }

    @Override
    public void loadResIdIntoView(Context context, int resId, final View view) {
        if (isContextValid(context)) {
            // Same background target as loadUrlIntoView, loading a resource id instead of a
            // string.
            Glide.with(context)
                    .load(Integer.valueOf(resId))
                    .into(new ViewTarget(view) {

                        public void applyBackground(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            view.setBackground(resource.getCurrent());
                        }

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                            applyBackground((com.bumptech.glide.load.resource.drawable.GlideDrawable) resource, transition);
                        }
                    });
        }
    }

    @Override
    public void loadFileWithOptions(Context context, String url, ImageView view,
                                    int placeholderId, int radius, boolean isSquare, boolean isCenterCrop,
                                    boolean isIgnoreDiskCache, boolean isIgnoreMemoryCache) {
        if (isContextValid(context)) {
            // asBitmap makes the request decode to a Bitmap. The radius, the shape flags and both
            // cache flags are all passed to RoundCornerTransformation, and the request sets no
            // cache strategy of its own.
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(placeholderId)
                    .fitCenter()
                    .transform(new com.bumptech.glide.load.Transformation[]{new RoundCornerTransformation(context, radius, isSquare,
                            isCenterCrop, isIgnoreDiskCache, isIgnoreMemoryCache)})
                    .into(view);
        }
    }

    /**
     * Returns false only for null or, on API 17 and later, for a destroyed Activity. Any other
     * context counts as usable.
     */
    public boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activity.isDestroyed exists only from API 17, so on older devices an Activity is
            // always treated as usable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity != null && activity.isDestroyed()) {
                    //Context不可用
                    return false;
                }
            }
        }

        //Context可用
        return true;
    }
}
