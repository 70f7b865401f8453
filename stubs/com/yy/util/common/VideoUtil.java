package com.yy.util.common;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.flyup.common.utils.ContextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Takes a frame of
 * a local video and saves bitmaps as JPEG files for upload.
 */
public class VideoUtil {

    /**
     * The first frame, or null when the file cannot be read as a video.
     */
    public static Bitmap getFrameBitmap(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // release() declares IOException from API 29 on; nothing is left to free
            }
        }
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        return getFrameBitmap(videoPath);
    }

    /**
     * Writes the bitmap to a new JPEG file in the cache folder; null if the write fails.
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        File file = new File(ContextUtil.getContext().getCacheDir(), "frame_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static File saveBitmap(Bitmap bitmap) {
        return saveBitmapToFile(bitmap);
    }
}
