/*
 * Follows a newly registered user from the splash through the main screen to
 * UploadPortraitActivity, feeds that page a gallery photo, and checks that the Backend stored the
 * avatar. A second test checks that the back key does not close the page when avatarInterceptCode
 * is 2. The upload flow moves to each started activity with AppTests.next. Results are handed back
 * by hand with receiveResult, since Robolectric does not pass results between activities itself.
 */
package com.yy.leopard.business.user.activity;

import static com.yy.leopard.AppTests.next;
import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;

import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** A new user without an avatar is sent to upload one; the stand-in keeps and serves it. */
@RunWith(RobolectricTestRunner.class)
public class UploadPortraitActivityTest extends AppTests.AppCase {

    @Test
    public void uploadsAvatarFromGallery() throws Exception {
        User me = AppTests.login(AppTests.newUser(0));
        // A user of newUser(0) lands on the main activity, and the main activity in turn starts
        // the upload page.
        Activity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        UploadPortraitActivity upload = next(main);
        Dialog privacy = null;
        // Of the dialogs Robolectric has shown, those owned by the main activity are dismissed,
        // and any other one still showing is taken as the privacy notice.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getOwnerActivity() == main) {
                d.dismiss(); // its free-gift dialog lies under the upload page; Robolectric would hand it the taps
            } else if (d.isShowing()) {
                privacy = d;
            }
        }
        AppTests.tap(privacy.findViewById(R.id.btn_privacy)); // the privacy notice over the page first
        AppTests.tap(upload.findViewById(R.id.btn_upload));
        // Peeked before next() consumes it, so its intent can be matched when the picker's result
        // is relayed to the upload page.
        ShadowActivity.IntentForResult toPicker = shadowOf(upload).peekNextStartedActivityForResult();
        Activity picker = next(upload);

        // the gallery hands back a photo
        File photo = new File(picker.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 300 by 400 PNG is written so the picker has a decodable image behind the Uri
            // it gets back.
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent toGallery = shadowOf(picker).getNextStartedActivity();
        // Plays the gallery returning the file Uri with RESULT_OK to the picker, which then
        // finishes with its own result.
        shadowOf(picker).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(picker::isFinishing);
        // The picker's result code and intent go back to the upload page under the original
        // request intent, closing the two-step chain.
        shadowOf(upload).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        String icon = AppTests.backend().users.get(me.getUserId()).getString("userIcon");
        // The last path segment of the stored icon URL is the key into the Backend's files map,
        // and the bytes kept there must be non-empty.
        assertTrue(icon.startsWith("http://image.static.example/files/"));
        assertTrue(AppTests.backend().files.get(icon.substring(icon.lastIndexOf('/') + 1)).length > 0);
    }

    @Test
    public void requiredAvatarBlocksBack() {
        // Set directly instead of coming from a login reply.
        AppConfig.avatarInterceptCode = 2; // as the login answered
        UploadPortraitActivity upload = Robolectric.buildActivity(UploadPortraitActivity.class).setup().get();
        // Both the down and the up event are sent, so the page must stay open whichever event
        // handles back.
        upload.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        upload.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(upload.isFinishing());
    }
}
