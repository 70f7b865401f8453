/*
 * Writes a 2560 x 1600 PNG with sparse random pixels, runs DefaultImageCompressor on it and checks
 * the result is a smaller JPEG of 1280 x 800, read from its header only. An AMR voice file must
 * come back as the very same File.
 */
package com.renmevo.engine.core.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

/** A picture is scaled to a long side of 1280 px and re-encoded as a smaller JPEG before upload; a voice file passes unchanged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DefaultImageCompressorTest {

    @Test
    public void picturesShrinkToJpegOtherFilesPass() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Native graphics mode makes these real pixels; seed 1 gives the same image each run, and
        // the noise keeps the PNG from compressing to almost nothing.
        Bitmap big = Bitmap.createBitmap(2560, 1600, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1600; y += 8) {
            for (int x = 0; x < 2560; x += 8) {
                big.setPixel(x, y, random.nextInt());
            }
        }
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        File result = new DefaultImageCompressor().compress(context, photo);

        assertTrue(result.length() < photo.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the type and dimensions, without decoding the pixels.
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(result)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals("image/jpeg", options.outMimeType);
        // 2560 x 1600 halved to a long side of 1280 gives 1280 x 800, keeping the aspect ratio.
        assertEquals(1280, options.outWidth);
        assertEquals(800, options.outHeight);

        File voice = new File(context.getCacheDir(), "1234.amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        // assertSame requires the same object, so no copy or re-encoding is made for a non-image
        // file.
        assertSame(voice, new DefaultImageCompressor().compress(context, voice));
    }
}
