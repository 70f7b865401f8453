/*
 * Checks the debug entry points of the settings screens against the Backend: a uid typed in the
 * About-us dialog or after "##" in the feedback box opens that user's profile, three logo taps
 * show the build details, and the image test screen loads a picture. Both profile paths end in
 * profileOpens, which builds the profile screen from the started intent and reads the visitor list
 * the Backend keeps for her. dialog waits for a fragment by tag, since the dialogs are attached
 * through the fragment manager after the click returns.
 */
package com.yy.leopard.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.imagetest.ImageTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The debug screens: a profile by uid from About us or the feedback box, the build details, the image test. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest extends AppTests.AppCase {

    /**
     * Fetched at field initialisation, so each test instance reads the Backend through its own
     * handle.
     */
    private final Backend b = AppTests.backend();

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // The fragment is attached after the click, so it is awaited; a fragment that is not a
        // DialogFragment fails the cast.
        AppTests.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Shows the profile the intent opens and checks the stand-in recorded the visit. */
    private void profileOpens(Intent intent, JSONObject her, JSONObject me) {
        // The intent must target the profile screen; Robolectric does not start it, so it is built
        // here.
        assertEquals(OtherSpaceActivity.class.getName(), intent.getComponent().getClassName());
        OtherSpaceActivity space = Robolectric.buildActivity(OtherSpaceActivity.class, intent).setup().get();
        String name = b.users.get(AppTests.uid(her)).getString("nickName");
        AppTests.waitFor(() -> AppTests.findText(space.getWindow().getDecorView(), name) != null);
        // The first visitor entry must be me; with users just created no other visit is expected.
        assertEquals(AppTests.uid(me), b.users.get(AppTests.uid(her)).getJSONArray("visitors").getJSONObject(0).getLongValue("userId"));
    }

    /** A long press on About us asks for a uid (none typed: a hint) and opens that profile. */
    @Test
    public void uidTypedInAboutUsOpensTheProfile() {
        JSONObject me = AppTests.newUser(0);
        JSONObject her = AppTests.newUser(1);
        AppTests.login(me);
        SettingAboutUsActivity about = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
        // A long press on the page's text opens the uid dialog.
        about.findViewById(R.id.textView).performLongClick();
        DialogFragment go = dialog(about, "GoSpaceDialog");
        // Confirming with an empty box shows the hint toast.
        AppTests.tap(go.getDialog().findViewById(R.id.btn_confirm));
        AppTests.waitFor(() -> "请输入用户ID".equals(ShadowToast.getTextOfLatestToast()));
        EditText id = go.getDialog().findViewById(R.id.space_id_et);
        // A rough bound: one text size per hint character fits in the box's width.
        assertTrue(id.getWidth() >= id.getHint().length() * id.getTextSize()); // the hint reads whole
        id.setText("" + AppTests.uid(her));
        AppTests.tap(go.getDialog().findViewById(R.id.btn_confirm));
        profileOpens(shadowOf(about).getNextStartedActivity(), her, me);
    }

    /** A uid longer than any user's gets the hint again; the dialog stays. */
    @Test
    public void tooLongUidGetsTheHint() {
        AppTests.login(AppTests.newUser(0));
        SettingAboutUsActivity about = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
        about.findViewById(R.id.textView).performLongClick();
        DialogFragment go = dialog(about, "GoSpaceDialog");
        ((EditText) go.getDialog().findViewById(R.id.space_id_et)).setText("12345678901234567890");
        AppTests.tap(go.getDialog().findViewById(R.id.btn_confirm));
        AppTests.waitFor(() -> "请输入用户ID".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(go.getDialog().isShowing());
        // No activity was started, so no profile opened.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    /** Three quick taps on the logo show the build details; two do not. */
    @Test
    public void threeTapsOnTheLogoShowTheBuild() {
        SettingAboutUsActivity about = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
        AppTests.tap(about.findViewById(R.id.iv_setting_us));
        AppTests.tap(about.findViewById(R.id.iv_setting_us));
        // After two taps the looper runs out, and no dialog has appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(about.getSupportFragmentManager().findFragmentByTag("VersionInfoDialog"));
        AppTests.tap(about.findViewById(R.id.iv_setting_us));
        DialogFragment info = dialog(about, "VersionInfoDialog");
        assertEquals(about.getPackageName(), ((TextView) info.getDialog().findViewById(R.id.tv_version_package)).getText().toString());
        // The test build reports version name "1".
        assertEquals("1", ((TextView) info.getDialog().findViewById(R.id.tv_version_name)).getText().toString());
        // Tapping the dialog's close view removes it.
        AppTests.tap(info.getDialog().findViewById(R.id.tv));
        AppTests.waitFor(() -> about.getSupportFragmentManager().findFragmentByTag("VersionInfoDialog") == null);
    }

    /** Feedback "##uid" opens that profile instead of being sent; "##" with no number does nothing. */
    @Test
    public void feedbackUidTrickOpensTheProfile() {
        JSONObject me = AppTests.newUser(0);
        JSONObject her = AppTests.newUser(1);
        AppTests.login(me);
        // Log size before the screen opens, so only later requests are checked.
        int seen = b.log.size();
        SettingHelpActivity help = Robolectric.buildActivity(SettingHelpActivity.class).setup().get();
        EditText input = help.findViewById(R.id.et_setting_help_content);
        input.setText("##nobody");
        AppTests.tap(help.findViewById(R.id.navi_right_btn));
        // "##" followed by letters opens nothing.
        assertNull(shadowOf(help).getNextStartedActivity());
        input.setText("##" + AppTests.uid(her));
        AppTests.tap(help.findViewById(R.id.navi_right_btn));
        profileOpens(shadowOf(help).getNextStartedActivity(), her, me);
        // No feedback was submitted by either attempt.
        assertTrue(b.log.stream().skip(seen).noneMatch(r -> r.path.equals("/feedback/submit")));
    }

    /** The image test screen loads the app's picture through the image loader. */
    @Test
    public void imageTestShowsThePicture() {
        ImageTestActivity a = Robolectric.buildActivity(ImageTestActivity.class).setup().get();
        ImageView image = a.findViewById(R.id.iv_test);
        // A drawable set on the view means the loader delivered the picture.
        AppTests.waitFor(() -> image.getDrawable() != null);
    }
}
