/*
 * Tests the profile editor reached from my space's edit button. editor() logs in a new man, opens
 * the editor and waits until it shows his nickname. It also sets the me field that stored() reads,
 * so each test calls it first. pick confirms a wheel dialog's preselected choice. edit runs a
 * child screen, finishes it and hands its result back to the editor by hand, since Robolectric
 * does not carry results between activities by itself. Assertions compare editor labels with the
 * user JSON the backend keeps and, for the nickname, the local UserUtil copy.
 */
package com.yy.leopard.business.setting;

import static com.yy.leopard.AppTests.next;
import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.db.utils.ObjectsDaoUtil;
import com.yy.leopard.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Editing the profile from my space: pickers, nickname and signature, tags and interests, avatar. */
@RunWith(RobolectricTestRunner.class)
public class SettingProfileTest extends AppTests.AppCase {

    /**
     * Set by editor() and read by stored(); null until editor() has run in the current test.
     */
    private User me;

    /** Logs a new man in and opens the profile editor as my space's edit button does, once it shows his data. */
    private SettingUserInfoActivity editor() {
        me = AppTests.login(AppTests.newUser(0));
        MySpaceActivity space = Robolectric.buildActivity(MySpaceActivity.class,
                new Intent().putExtra("userid", me.getUserId())).setup().get();
        AppTests.tap(space.findViewById(R.id.iv_editor));
        SettingUserInfoActivity editor = next(space);
        // The nickname appears only after the profile request answers, so waiting on it means the
        // other fields are filled before any test reads them.
        waitFor(() -> text(editor, R.id.tv_userinfo_nickname).equals(me.getNickName()));
        return editor;
    }

    private JSONObject stored() {
        // Returns the record held in the backend's users map, so each call sees what the app has
        // changed since the last one.
        return AppTests.backend().users.get(me.getUserId());
    }

    private static String text(Activity a, int id) {
        // Holds only for ids bound to a TextView or subclass; any other view makes the cast throw.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a row's picker and confirms what it offers. */
    private static void pick(Activity editor, int row, int confirm) {
        // The row is scrolled into view first so the tap lands on a shown view.
        AppTests.scrollTo(editor.findViewById(row));
        AppTests.tap(editor.findViewById(row));
        // The dialog must also contain the confirm view, so an earlier dialog still recorded by
        // ShadowDialog cannot satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(confirm) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        AppTests.tap(d.findViewById(confirm));
        // Waiting for dismissal keeps the next pick from mistaking this dialog for a new one.
        waitFor(() -> !d.isShowing());
    }

    /** Taps a row that opens a screen for its result; runs edit there, then hands its result back. */
    private static <T extends Activity> void edit(Activity editor, int row, java.util.function.Consumer<T> edit) {
        AppTests.scrollTo(editor.findViewById(row));
        AppTests.tap(editor.findViewById(row));
        // Peeked rather than taken, so next(editor) can still consume the same started intent;
        // receiveResult later uses this intent to find the request code.
        ShadowActivity.IntentForResult started = shadowOf(editor).peekNextStartedActivityForResult();
        T screen = next(editor);
        edit.accept(screen);
        // Ending the child fixes its result code and intent, which are read on the next line.
        AppTests.end(screen);
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void tapTags(Activity screen, int... positions) {
        ViewGroup tags = screen.findViewById(R.id.id_flowlayout);
        // Tags load from a request, so the test waits for children; positions index the flow
        // layout's children in display order.
        waitFor(() -> tags.getChildCount() > 0);
        for (int p : positions) {
            AppTests.tap(tags.getChildAt(p));
        }
        AppTests.tap(screen.findViewById(R.id.navigation_bar_save));
    }

    private static boolean shows(Activity a, int id, String text) {
        // Looks only inside the subtree of the given view, not the whole page.
        return AppTests.findText(a.findViewById(id), text) != null;
    }

    @Test
    public void editsProfileWithPickers() {
        SettingUserInfoActivity editor = editor();
        // The area dialog reuses the birthday dialog's confirm id. Its preselected pair is
        // province then city, shown joined by a space, while only the city is stored as cityName.
        pick(editor, R.id.rl_setting_area, R.id.tv_birthday_dialog_confirm);
        assertEquals("北京 东城", text(editor, R.id.tv_userinfo_area));
        assertEquals("东城", stored().getString("cityName"));
        // Confirming an area also caches the area data locally under AreaUtil.OBJECT_DAO_KEY.
        assertNotNull(ObjectsDaoUtil.getObjectById(AreaUtil.OBJECT_DAO_KEY));
        // Height and weight share one dialog layout and confirm id; their preselected values are
        // 170 and 65.
        pick(editor, R.id.rl_setting_height, R.id.tv_height_dialog_confirm);
        assertEquals("170cm", text(editor, R.id.tv_userinfo_height));
        pick(editor, R.id.rl_setting_weight, R.id.tv_height_dialog_confirm);
        assertEquals("65kg", text(editor, R.id.tv_userinfo_weight));
        assertEquals(65, stored().getIntValue("weight"));
        assertEquals(170, stored().getIntValue("height"));
        // nickname, birthday, area (two fields), height and weight of ten
        assertEquals("60%", text(editor, R.id.tv_progress));
        // Career uses the same confirm id as height and weight; confirming keeps its preselected
        // entry.
        pick(editor, R.id.rl_setting_career, R.id.tv_height_dialog_confirm);
        assertEquals("公务员", text(editor, R.id.tv_userinfo_career));
    }

    @Test
    public void birthdayPickerKeepsTheStoredYear() {
        SettingUserInfoActivity editor = editor();
        pick(editor, R.id.rl_setting_birthday, R.id.tv_birthday_dialog_confirm);
        // The dialog opens on his stored date, so confirming without a change writes the same
        // birthday back.
        assertEquals("1995-05-20", stored().getString("birthday"));
    }

    @Test
    public void unsetAreaReadsUnfilled() {
        SettingUserInfoActivity editor = editor();
        // his profile came: a new avatar is under review
        waitFor(() -> editor.findViewById(R.id.tv_userinfo_portrait_status).getVisibility() == View.VISIBLE);
        // With no area in his profile the row keeps the unfilled label after loading.
        assertEquals("未填写", text(editor, R.id.tv_userinfo_area));
    }

    @Test
    public void changesNicknameAndSignature() {
        SettingUserInfoActivity editor = editor();
        // The explicit type argument gives the lambda a typed SettingNicknameActivity.
        this.<SettingNicknameActivity>edit(editor, R.id.rl_setting_nickname, s -> {
            ((TextView) s.findViewById(R.id.et_setting_nickname_content)).setText("Sunny7");
            AppTests.tap(s.findViewById(R.id.navigation_bar_save));
        });
        // One save reaches three places: the backend record, the locally cached nickname and the
        // editor's label.
        assertEquals("Sunny7", stored().getString("nickName"));
        assertEquals("Sunny7", UserUtil.getUserNickname());
        assertEquals("Sunny7", text(editor, R.id.tv_userinfo_nickname));
        this.<SettingSignActivity>edit(editor, R.id.rl_setting_sign, s -> {
            ((TextView) s.findViewById(R.id.et_setting_sign_content)).setText("Walks by the sea");
            AppTests.tap(s.findViewById(R.id.navigation_bar_save));
        });
        assertEquals("Walks by the sea", stored().getString("signature"));
        assertEquals("Walks by the sea", text(editor, R.id.tv_userinfo_sign));
    }

    @Test
    public void emptyNicknameIsNotSent() {
        SettingUserInfoActivity editor = editor();
        // No edit helper here: the screen is meant to stay open, so no result is handed back.
        AppTests.tap(editor.findViewById(R.id.rl_setting_nickname));
        SettingNicknameActivity screen = next(editor);
        // iv_del clears the nickname field, so the save below sees an empty name.
        AppTests.tap(screen.findViewById(R.id.iv_del));
        AppTests.tap(screen.findViewById(R.id.navigation_bar_save));
        waitFor(() -> "请填写昵称".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the screen open and the stored nickname as it was.
        assertFalse(screen.isFinishing());
        assertEquals(me.getNickName(), stored().getString("nickName"));
    }

    @Test
    public void choosesTagsAndInterests() {
        SettingUserInfoActivity editor = editor();
        // Tapping the child at position 1 stores tag id "2"; the ids are kept as strings.
        this.<SettingTagActivity>edit(editor, R.id.rl_setting_tag, s -> tapTags(s, 1));
        assertEquals(Arrays.asList("2"), stored().getJSONArray("showTags"));
        assertTrue(shows(editor, R.id.id_flowlayout, "宅家"));
        assertTrue(shows(editor, R.id.rl_setting_interest, "未填写"));
        this.<SettingInterestActivity>edit(editor, R.id.rl_setting_interest, s -> tapTags(s, 0, 2));
        // Positions 0 and 2 in the interest list map to ids "101" and "103", stored in that order.
        assertEquals(Arrays.asList("101", "103"), stored().getJSONArray("interestTags"));
        assertTrue(shows(editor, R.id.id_flowlayout_interest, "音乐"));
        // Once interests exist, the interest row no longer shows the unfilled label.
        assertFalse(shows(editor, R.id.rl_setting_interest, "未填写"));
    }

    @Test
    public void changesAvatar() throws Exception {
        SettingUserInfoActivity editor = editor();
        View reviewing = editor.findViewById(R.id.tv_userinfo_portrait_status);
        // A new user's avatar starts under review, so the status view is visible before any
        // upload.
        assertEquals(View.VISIBLE, reviewing.getVisibility());
        this.<SettingUploadHeadActivity>edit(editor, R.id.rl_setting_portrait, s -> {
            AppTests.tap(s.findViewById(R.id.btn_setting_upload_head));
            // Peeked so next(s) below can still take the picker activity; the intent is kept to
            // return the picker's result.
            ShadowActivity.IntentForResult toPicker = shadowOf(s).peekNextStartedActivityForResult();
            Activity picker = next(s);
            File photo = new File(picker.getCacheDir(), "me.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A blank 200 by 200 ARGB bitmap compressed as PNG gives the upload a real,
                // non-empty file.
                Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The picker starts an activity of its own; answering that with the file URI stands
            // for a chosen photo.
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
            // The picker finishes once it has handled the chosen photo, setting the result passed
            // up below.
            waitFor(picker::isFinishing);
            // Passes the picker's result to the upload screen, as Android would deliver it.
            shadowOf(s).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        });
        String icon = stored().getString("userIcon");
        // The backend keeps uploads by file name, so the part of userIcon after the last '/' is
        // the key: a URL ending in /files/abc.png looks up abc.png.
        assertTrue(AppTests.backend().files.get(icon.substring(icon.lastIndexOf('/') + 1)).length > 0);
        // the editor reads the profile again: the stand-in took the new avatar
        waitFor(() -> reviewing.getVisibility() == View.GONE);
    }
}
