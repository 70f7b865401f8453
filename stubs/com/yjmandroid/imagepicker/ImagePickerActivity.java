/*
 * Reads the ImagePicker options from the launching intent and opens a content picker filtered by
 * media type, allowing multiple picks only when in MULTI mode with a max count above one. When the
 * camera is asked for and video-only is not set, it wraps that picker in a chooser beside a
 * capture intent whose output is a cache file shared through the FileProvider authority, and keeps
 * that file's path in saved state so a recreated activity still finds it. onActivityResult takes
 * the picked URIs from ClipData or the single data URI, and falls back to the camera file only
 * when no URI came back and the file is non-empty. It then keeps the first maxCount of them, or
 * only one outside MULTI mode. On a background thread it copies each into the cache, reads a
 * video's size, duration and first-frame cover, or crops an image to its EXIF-upright centre, and
 * skips any item that throws. On the UI thread it returns the list, with RESULT_CANCELED when the
 * list is empty.
 */
package com.yjmandroid.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.yjmandroid.imagepicker.data.ImageBean;
import com.yjmandroid.imagepicker.data.ImagePickType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the com.yjmandroid:imagepicker stand-in. A window-less activity that opens the system's
 * document picker (with the camera offered beside it when asked), copies what was picked into the
 * app's cache, crops images when asked, and returns the items as ImageBeans under "ImageBeans".
 */
public class ImagePickerActivity extends Activity {

    static final String EXTRA_PICKER = "com.yjmandroid.imagepicker.PICKER";
    private static final String EXTRA_RESULT = "ImageBeans";
    private static final String STATE_CAMERA_FILE = "cameraFile";
    private static final int REQUEST_PICK = 1;
    /**
     * Longest side an image is decoded at for cropping.
     */
    private static final int MAX_DECODE_SIDE = 2048;

    private ImagePicker picker;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = (ImagePicker) getIntent().getSerializableExtra(EXTRA_PICKER);
        if (savedInstanceState != null) {
            // recreated while the system picker is open: its result still comes here
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (picker.media == ImagePicker.MEDIA_ALL) {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType(picker.media == ImagePicker.MEDIA_VIDEO ? "video/*" : "image/*");
        }
        if (picker.pickType == ImagePickType.MULTI && picker.maxCount > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent launch = pick;
        if (picker.camera && picker.media != ImagePicker.MEDIA_VIDEO) {
            cameraFile = new File(cacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker", cameraFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
            for (ResolveInfo info : getPackageManager().queryIntentActivities(capture, PackageManager.MATCH_DEFAULT_ONLY)) {
                grantUriPermission(info.activityInfo.packageName, output,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            launch = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        startActivityForResult(launch, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        final boolean fromCamera = uris.isEmpty() && cameraFile != null && cameraFile.length() > 0;
        if (fromCamera) {
            uris.add(Uri.fromFile(cameraFile));
        }
        final int count = Math.min(uris.size(), picker.pickType == ImagePickType.MULTI ? Math.max(picker.maxCount, 1) : 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageBean> beans = new ArrayList<>();
                for (Uri uri : uris.subList(0, count)) {
                    try {
                        beans.add(load(uri));
                    } catch (Exception e) {
                        // an item that cannot be read is left out
                    }
                }
                if (fromCamera && picker.saveImage) {
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), cameraFile.getPath(), cameraFile.getName(), null);
                    } catch (Exception e) {
                        // no gallery access: the photo is still returned
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(beans.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                                new Intent().putParcelableArrayListExtra(EXTRA_RESULT, beans));
                        finish();
                    }
                });
            }
        }, "imagepicker").start();
    }

    private File cacheDir() {
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        return dir;
    }

    private ImageBean load(Uri uri) throws IOException {
        String type = "file".equals(uri.getScheme())
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                : getContentResolver().getType(uri);
        boolean video = type != null && type.startsWith("video/");
        File file;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            file = new File(cacheDir(), "pick_" + System.nanoTime() + (ext == null ? "" : "." + ext));
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        }
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                String cover = null;
                Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    cover = save(frame, "cover_").getPath();
                }
                return new ImageBean(file.getPath(), ImageBean.TYPE_VIDEO,
                        parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                        parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                        parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                        file.length(), cover);
            } finally {
                retriever.release();
            }
        }
        if (picker.crop) {
            file = crop(file);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return new ImageBean(file.getPath(), ImageBean.TYPE_IMAGE, bounds.outWidth, bounds.outHeight, 0, file.length(), null);
    }

    private static int parse(String number) {
        return number == null ? 0 : Integer.parseInt(number);
    }

    /**
     * Cuts the largest centred aspectX:aspectY frame out of the upright image and scales it to
     * outputX x outputY when those are set.
     */
    private File crop(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (degrees % 180 != 0) {
            width = bitmap.getHeight();
            height = bitmap.getWidth();
        }
        float aspect = picker.aspectX > 0 && picker.aspectY > 0 ? (float) picker.aspectX / picker.aspectY : (float) width / height;
        int w = width;
        int h = height;
        if ((float) w / h > aspect) {
            w = Math.round(h * aspect);
        } else {
            h = Math.round(w / aspect);
        }
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Bitmap cropped = Bitmap.createBitmap(upright, (width - w) / 2, (height - h) / 2, w, h);
        if (picker.outputX > 0 && picker.outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, picker.outputX, picker.outputY, true);
        }
        return save(cropped, "crop_");
    }

    private File save(Bitmap bitmap, String prefix) throws IOException {
        File file = new File(cacheDir(), prefix + System.nanoTime() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}
