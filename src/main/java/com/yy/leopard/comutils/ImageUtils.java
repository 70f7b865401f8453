/*
 * Binds a list of media beans to preset image views in feed-style layouts, and loads avatars with
 * a placeholder chosen by sex, all through ImageLoaderHelper. Each bind method shows or hides the
 * outer container and inner layouts based on the media type and the list size. It then loads each
 * bean's fileUrl, or for video its firstImagePath, into the matching view, with
 * shape_image_unload_bg passed as both placeholder arguments. The caller owns the views; every
 * image argument must really be an ImageView, since each is cast before loading.
 */
package com.yy.leopard.comutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

public class ImageUtils {
    /**
     * type 1 is a grid of up to three images, and type 3 shows the first bean's firstImagePath
     * with viewDown made visible. Any other value is treated as a single image. A null or empty
     * list only hides tag and touches nothing else.
     */
    public static void bindImageGrid(View tag, int type, View layout_1, View imag_1, View imag_2, View imag_3, List<MultiMediaBean> multiMediaBeen, View viewDown, Context ctx) {
        if (multiMediaBeen != null && multiMediaBeen.size() > 0) {
            tag.setVisibility(View.VISIBLE); //外层 显示 第一个控件
            if (type == 1) { //1代表多图
                // Hiding viewDown here matters because the video branch shows it, and the same
                // views may be bound again with another type.
                viewDown.setVisibility(View.GONE);
                // The size picks how many of the three slots show; for example, two beans show
                // imag_1 and imag_2 and hide imag_3. With four or more beans no case matches, so
                // tag is shown and viewDown hidden, while the other views and images keep whatever
                // state an earlier binding left.
                switch (multiMediaBeen.size()) {
                    case 1:
                        layout_1.setVisibility(View.VISIBLE);
                        imag_2.setVisibility(View.GONE);
                        imag_3.setVisibility(View.GONE);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(0).getFileUrl(),  (ImageView) imag_1,R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        break;
                    case 2:
                        layout_1.setVisibility(View.VISIBLE);
                        imag_2.setVisibility(View.VISIBLE);
                        imag_3.setVisibility(View.GONE);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(0).getFileUrl(),  (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(1).getFileUrl(),  (ImageView) imag_2, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);

                        break;
                    case 3:
                        layout_1.setVisibility(View.VISIBLE);
                        imag_2.setVisibility(View.VISIBLE);
                        imag_3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(0).getFileUrl(),  (ImageView) imag_1,  R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(1).getFileUrl(),  (ImageView) imag_2,   R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(2).getFileUrl(),  (ImageView) imag_3,   R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        break;
                }
            } else if (type == 3) { //代表1图 多视频
                viewDown.setVisibility(View.VISIBLE);
                layout_1.setVisibility(View.VISIBLE);
                imag_2.setVisibility(View.GONE);
                imag_3.setVisibility(View.GONE);
                // Only the first bean is used, and its firstImagePath, not its fileUrl, is loaded.
                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(0).getFirstImagePath(),  (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
            } else {//单图
                // This branch hides tag yet still loads the first fileUrl into imag_1, so the
                // image only shows if imag_1 is not inside tag.
                tag.setVisibility(View.GONE);
                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx,multiMediaBeen.get(0).getFileUrl(),  (ImageView) imag_1,  R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
            }

        } else {
            tag.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same visibility rules as bindImageGrid, but the multi-image and video branches
     * load through loadUrlWithPlaceholderRaw instead of loadFileWithPlaceholder; the single-image
     * branch loads as bindImageGrid does.
     */
    public static void bindImageGridCached(View tag, int type, View layout_1, View imag_1, View imag_2, View imag_3, List<MultiMediaBean> multiMediaBeen, View viewDown, Context ctx) {
        if (multiMediaBeen != null && multiMediaBeen.size() > 0) {
            tag.setVisibility(View.VISIBLE); //外层 显示 第一个控件
            if (type == 1) { //1代表多图
                viewDown.setVisibility(View.GONE);
                // Sizes above three match no case here either, leaving the slots as they were.
                switch (multiMediaBeen.size()) {
                    case 1:
                        layout_1.setVisibility(View.VISIBLE);
                        imag_2.setVisibility(View.GONE);
                        imag_3.setVisibility(View.GONE);
                        ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        break;
                    case 2:
                        layout_1.setVisibility(View.VISIBLE);
                        imag_2.setVisibility(View.VISIBLE);
                        imag_3.setVisibility(View.GONE);
                        ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(ctx, multiMediaBeen.get(1).getFileUrl(), (ImageView) imag_2, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        break;
                    case 3:
                        layout_1.setVisibility(View.VISIBLE);
                        imag_2.setVisibility(View.VISIBLE);
                        imag_3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(ctx, multiMediaBeen.get(1).getFileUrl(), (ImageView) imag_2, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(ctx, multiMediaBeen.get(2).getFileUrl(), (ImageView) imag_3, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        break;
                }
            } else if (type == 3) { //代表1图 多视频
                viewDown.setVisibility(View.VISIBLE);
                layout_1.setVisibility(View.VISIBLE);
                imag_2.setVisibility(View.GONE);
                imag_3.setVisibility(View.GONE);
                ImageLoaderHelper.getInstance().loadUrlWithPlaceholderRaw(ctx, multiMediaBeen.get(0).getFirstImagePath(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
            } else {//单图
                tag.setVisibility(View.GONE);
                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
            }

        } else {
            tag.setVisibility(View.GONE);
        }
    }

    /**
     * Wide variant with a separate layout for each image count. One image shows layout_1 and fills
     * imag_1, two show layout_3 and fill imag_2 and imag_3, and three show layout_4 and fill
     * imag_4 to imag_6. layout_2 is shown only for video, and type comes after the list here,
     * unlike in the other bind methods.
     */
    public static void bindImageGridWide(View tag, View layout_1, View imag_1, View layout_2, View layout_3, View imag_2, View imag_3, View layout_4, View imag_4,
                                         View imag_5, View imag_6, List<MultiMediaBean> multiMediaBeen, int type, Context ctx) {
        if (multiMediaBeen != null && multiMediaBeen.size() > 0) {
            tag.setVisibility(View.VISIBLE); //外层 显示 第一个控件
            if (type == 1) { //1代表多图
                layout_2.setVisibility(View.GONE);
                // Exactly one of layout_1, layout_3 and layout_4 is made visible for each size.
                // For example, three beans hide layout_1 and layout_3, show layout_4 and fill
                // imag_4, imag_5 and imag_6 in list order; four or more beans change none of them.
                switch (multiMediaBeen.size()) {
                    case 1:
                        layout_1.setVisibility(View.VISIBLE);
                        layout_3.setVisibility(View.GONE);
                        layout_4.setVisibility(View.GONE);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        break;
                    case 2:
                        layout_1.setVisibility(View.GONE);
                        layout_3.setVisibility(View.VISIBLE);
                        layout_4.setVisibility(View.GONE);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_2, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(1).getFileUrl(), (ImageView) imag_3, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);

                        break;
                    case 3:
                        layout_1.setVisibility(View.GONE);
                        layout_3.setVisibility(View.GONE);
                        layout_4.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_4, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(1).getFileUrl(), (ImageView) imag_5, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(2).getFileUrl(), (ImageView) imag_6, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                        break;
                }
            } else if (type == 3) { //代表1图 多视频
                // Video reuses the one-image layout_1 and imag_1 together with layout_2, and hides
                // the two- and three-image layouts.
                layout_2.setVisibility(View.VISIBLE);
                layout_1.setVisibility(View.VISIBLE);
                layout_3.setVisibility(View.GONE);
                layout_4.setVisibility(View.GONE);
                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(0).getFirstImagePath(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
            } else {//单图
                // As in bindImageGrid, tag is hidden while imag_1 still gets the first fileUrl.
                tag.setVisibility(View.GONE);
                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(ctx, multiMediaBeen.get(0).getFileUrl(), (ImageView) imag_1, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
            }

        } else {
            tag.setVisibility(View.GONE);
        }
    }

    /**
     * type selects the placeholder: 0 passes male for both placeholder arguments and 1 passes
     * female, while any other value loads nothing and leaves imageView unchanged.
     */
    public static void loadImage(int type, String path, Context ctx, ImageView imageView, int male, int female) {
        if (type == 0) {
            ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(ctx, path,imageView, male, male);
        } else if (type == 1) {
            ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(ctx, path,imageView, female, female);
        }

    }
}
