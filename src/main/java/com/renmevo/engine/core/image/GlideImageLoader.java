package com.renmevo.engine.core.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.g.b.n;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.e;
import com.bumptech.glide.load.resource.bitmap.f;
import com.yjmandroid.imagepicker.transform.BlurTransformation;
import com.yjmandroid.imagepicker.transform.RoundCornerTransformation;
import com.yjmandroid.imagepicker.transform.RoundTransformation;
import com.yy.util.common.AppContextUtil;

import java.io.File;

/**
 * 基类说明：使用glide实现的图片加载方式
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadResId(Context context, int id, ImageView view) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(Integer.valueOf(id))
                    .d()
                    .a(view);
        }
    }

    @Override
    public void loadFile(Context context, String url, ImageView view) {
        if (isContextValid(context))
            l.c(context)
                    .a(new File(url))
                    .d()
                    .a(view);
    }


    @Override
    public void loadFileWithPlaceholder(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(new File(url))
                    .d()
                    .d(placeholderId)
                    .j(errorId)
                    .a(view);
        }
    }

    @Override
    public void loadUrl(Context context, String url, ImageView view) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .d()
                    .a(view);
        }
    }

    /**
     * Same chain as loadUrl, but without the d() call.
     */
    @Override
    public void loadUrlRaw(Context context, String url, ImageView view) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .a(view);
        }
    }

    @Override
    public void loadUrlWithPlaceholder(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .d()
                    .d(placeholderId)
                    .j(errorId)
                    .a(view);
        }
    }

    @Override
    public void loadUrlWithPlaceholderRaw(Context context, String url, ImageView view, int placeholderId, int errorId) {
        // Same chain as loadUrlWithPlaceholder, but without the d() call.
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .d(placeholderId)
                    .j(errorId)
                    .a(view);
        }
    }


    /**
     * Not declared in ImageLoader, so it is reachable only through a GlideImageLoader reference.
     * Its chain matches loadUrlWithPlaceholderRaw.
     */
    public void loadUrlSized(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .d(placeholderId)
                    .j(errorId)
                    .a(view);
        }
    }

    /**
     * url is passed as a string, not wrapped in a File as loadFile does. radius goes to
     * RoundTransformation.
     */
    @Override
    public void loadFileTransformed(Context context, String url, ImageView view, int radius) {
        if (isContextValid(context))
            l.c(context)
                    .a(url)
                    .a(new e[]{new f(context),
                            new RoundTransformation(context, radius)})
                    .a(view);
    }

    @Override
    public void loadFileTransformedWithPlaceholder(Context context, String url, ImageView view,
                                                   int placeholderId, int errorId, int radius) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .d(placeholderId)
                    .j(errorId)
                    .a(new e[]{new f(context),
                            new RoundTransformation(context, radius)})
                    .a(view);
        }
    }


    @Override
    public void loadUrlTransformed(Context context, String url, ImageView view) {
        // The blur transformation gets the application context from AppContextUtil, not the
        // caller's context.
        if (isContextValid(context))
            l.c(context)
                    .a(url)
                    .e()
                    .a(new e[]{new BlurTransformation(AppContextUtil.getContext())})
                    .a(view);
    }

    @Override
    public void loadUrlTransformedWithPlaceholder(Context context, String url, ImageView view, int placeholderId, int errorId) {
        if (isContextValid(context))
            l.c(context)
                    .a(url)
                    .e()
                    .a(new e[]{new BlurTransformation(AppContextUtil.getContext())})
                    .d(placeholderId)
                    .j(errorId)
                    .a(view);
    }

    @Override
    public void loadUrlSourceOnly(Context context, String url, ImageView view) {
        // DiskCacheStrategy.SOURCE keeps only the original source data in the disk cache, not
        // transformed results.
        if (isContextValid(context))
            l.c(context)
                    .a(url)
                    .p()
                    .a(DiskCacheStrategy.SOURCE)
                    .a(view);
    }

    @Override
    public void loadUrlSourceOnlyWithPlaceholder(Context context, String url, ImageView view,
                                                 int placeholderId, int errorId) {
        if (isContextValid(context))
            l.c(context)
                    .a(url)
                    .p()
                    .a(DiskCacheStrategy.SOURCE)
                    .d(placeholderId)
                    .j(errorId)
                    .a(view);
    }

    @Override
    public void loadResIdWithTransform(Context context, int resId, ImageView view,
                                       int placeholderId, int errorId) {
        if (isContextValid(context))
            l.c(context)
                    .a(Integer.valueOf(resId))
                    .e()
                    .a(new e[]{new BlurTransformation(AppContextUtil.getContext())})
                    .d(placeholderId)
                    .j(errorId)
                    .a(view);
    }


    @Override
    public void loadCurrentDrawableTransformed(Context context, String url, ImageView view,
                                               int blurRadius, int roundRadius) {
        // view.getDrawable() is read once, at call time. It is null if the view shows nothing yet.
        if (isContextValid(context))
            l.c(context)
                    .a(url)
                    .g()
                    .a(view.getDrawable())
                    .j(blurRadius)
                    .a(new e[]{new f(context),
                            new RoundTransformation(context, roundRadius)})
                    .a(view);
    }

    /**
     * The result becomes the view's background rather than an ImageView source, so any View works.
     * View.setBackground requires API 16.
     */
    @Override
    public void loadUrlIntoView(Context context, String url, final View view) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .b(new n(view) {

                        public void applyBackground(com.bumptech.glide.load.resource.b.b resource,
                                                    com.bumptech.glide.g.a.c<? super com.bumptech.glide.load.resource.b.b> transition) {
                            view.setBackground(resource.getCurrent());
                        }

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.g.a.c transition) {
                            applyBackground((com.bumptech.glide.load.resource.b.b) resource, transition);
                        }
                    });
        }
    }

    @Override
    public void loadResIdIntoView(Context context, int resId, final View view) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(Integer.valueOf(resId))
                    .b(new n(view) {

                        public void applyBackground(com.bumptech.glide.load.resource.b.b resource,
                                                    com.bumptech.glide.g.a.c<? super com.bumptech.glide.load.resource.b.b> transition) {
                            view.setBackground(resource.getCurrent());
                        }

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.g.a.c transition) {
                            applyBackground((com.bumptech.glide.load.resource.b.b) resource, transition);
                        }
                    });
        }
    }

    /**
     * The square, crop and cache flags reach only RoundCornerTransformation. placeholderId is the
     * only other caller option applied to the chain.
     */
    @Override
    public void loadFileWithOptions(Context context, String url, ImageView view,
                                    int placeholderId, int radius, boolean isSquare, boolean isCenterCrop,
                                    boolean isIgnoreDiskCache, boolean isIgnoreMemoryCache) {
        if (isContextValid(context)) {
            l.c(context)
                    .a(url)
                    .j()
                    .b(placeholderId)
                    .h()
                    .a(new com.bumptech.glide.load.f[]{new RoundCornerTransformation(context, radius, isSquare,
                            isCenterCrop, isIgnoreDiskCache, isIgnoreMemoryCache)})
                    .a(view);
        }
    }

    /**
     * Every load in this class starts with this check. When it returns false the load is skipped,
     * with no placeholder, no error image and no callback. Null contexts and destroyed Activities
     * fail; any other Context passes.
     */
    public boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activity.isDestroyed exists only from API 17, so on older versions a destroyed
            // Activity still passes.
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
