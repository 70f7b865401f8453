package com.renmevo.engine.core.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * 把图片缩到长边不超过 MAX_SIDE 像素，再以 JPEG 写入缓存目录。不是图片的文件（如语音）原样返回。
 */
public class DefaultImageCompressor implements ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    @Override
    public File compress(Context context, File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            // Undecodable: an image by its name is damaged, anything else is passed on unchanged.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return type != null && type.startsWith("image/") ? null : file;
        }
        // Power-of-two sampling while the image stays at least twice MAX_SIDE, then exact scaling.
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            return null;
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName().hashCode() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            out.delete();
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Reads through a stream of its own: BitmapFactory.decodeFile closes its stream through
     * libcore, which fails on a JVM host (Robolectric on Java 17).
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
