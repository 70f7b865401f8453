/*
 * Drives the poker question screens end to end under Robolectric and checks what PokerApi and the
 * Backend stored. Each test logs in a new user from AppTests, opens a screen from a bare
 * FragmentActivity host, then taps and types through the real views. The helpers seen, record,
 * edit and sendAfterAFailedUpload are shared by the tests. The two recording tests grant the audio
 * and storage permissions before opening any screen, so record finds the button ready.
 * girlWithAnswers seeds a girl through the same request paths the app calls and passes her review,
 * so the red-bag test starts from stored answers rather than from the editor.
 */
package com.yy.leopard.business.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.audiorecorder.record.RecorderService;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.game.fragment.PokerRedBagDialog;
import com.yy.leopard.business.match.MatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.Backend;
import backend.PokerApi;

/** The boy's questionnaire, the girl's question list and red bags, the girl answering one question. */
@RunWith(RobolectricTestRunner.class)
public class PokerQuestionsTest extends AppTests.AppCase {

    /**
     * Polls until a view showing text is found anywhere in the activity's window.
     */
    static View seen(Activity a, String text) {
        View page = a.getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.findText(page, text) != null);
        // Looks the view up again because the waiting lambda throws its match away, so the caller
        // gets the view present after the wait.
        return AppTests.findText(page, text);
    }

    /** The last request to the recording service (Robolectric only records it): as the service gets it. */
    static Intent recorderIntent() {
        Intent last = null;
        // Walks every service start Robolectric kept, oldest first, and overwrites last on each
        // RecorderService intent. The latest one wins, and null comes back when none was started.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            last = RecorderService.class.getName().equals(i.getComponent().getClassName()) ? i : last;
        }
        return last;
    }

    /** Holds the screen's record button until three seconds are recorded, then lets go; returns the recording service. */
    static ServiceController<RecorderService> record(Activity a) {
        View mic = a.findViewById(R.id.iv_play);
        MotionEvent down = AppTests.press(mic);
        // Robolectric does not run started services itself, so the service is built from the
        // intent the press sent and given start id 1 by hand.
        ServiceController<RecorderService> recorder = Robolectric.buildService(RecorderService.class, recorderIntent()).create().startCommand(0, 1);
        // Blocks until the timer shows three of thirty seconds, so the release below gives a
        // recording of about three seconds.
        seen(a, "00:03/00:30");
        // Releases the same pointer at the coordinates it pressed.
        AppTests.finger(down, MotionEvent.ACTION_UP, down.getX(), down.getY());
        // The release sends a newer recorder intent, which is re-read and delivered as start id 2
        // to the service that is already running.
        return recorder.withIntent(recorderIntent()).startCommand(0, 2);
    }

    /** Four choices and a voice of three seconds are sent together, then the match screen opens. */
    @Test
    public void boyAnswersChoicesAndVoiceThenMatches() {
        JSONObject boy = AppTests.newUser(0);
        AppTests.login(boy);
        // Granting both permissions up front keeps the screen from stopping at a permission
        // request when the button is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BoyCompleteInfoActivity.openActivity(host, true);
        // openActivity only starts an intent from host; next hands back the activity that intent
        // launched.
        BoyCompleteInfoActivity screen = AppTests.next(host);
        String[] picks = {"和朋友出去玩", "火锅", "海边", "信任"};
        for (String pick : picks) {
            View row = seen(screen, pick);
            // Climbs from the matched label up to its enclosing foot_view row, which is the view
            // the tap has to reach.
            while (row.getId() != R.id.foot_view) {
                row = (View) row.getParent();
            }
            AppTests.tap(row);
        }
        // The voice prompt must be on screen before record looks up the record button.
        seen(screen, "唱一句歌或者说几句话");
        ServiceController<RecorderService> recorder = record(screen);
        // Commit stays disabled until the recording exists, so it is awaited rather than tapped at
        // once.
        AppTests.waitFor(() -> screen.findViewById(R.id.btn_commit).isEnabled());
        AppTests.tap(screen.findViewById(R.id.btn_commit));

        assertEquals(MatchActivity.class.getName(), AppTests.next(screen).getClass().getName());
        // The four picks and the voice are stored as five answers keyed by question id.
        Map<Integer, JSONObject> stored = PokerApi.ANSWERS.get(AppTests.uid(boy));
        assertEquals(5, stored.size());
        // Question 103's pick is stored as the string "0", and question 105 holds the key of a
        // file the Backend received.
        assertEquals("0", stored.get(103).getString("ansInfo"));
        assertTrue(AppTests.backend().files.containsKey(stored.get(105).getString("ansInfo")));
        // The service was built by hand, so it is torn down by hand as well.
        recorder.destroy();
    }

    /** A girl with the given questions answered in text, as her edits send them, passed by the reviewer; auto match off. */
    static JSONObject girlWithAnswers(int... queIds) {
        JSONObject girl = AppTests.newUser(1);
        AppTests.call("/poker/changeMirrorStatus", girl.getString("token"), "mirrorStatus", "1");
        for (int id : queIds) {
            // Each id is sent in its own request as a one-element array with ansType 0 and the
            // same text.
            AppTests.call("/poker/answerQA", girl.getString("token"), "jsonStr", "[{\"queId\":" + id + ",\"ansType\":0,\"ansInfo\":\"I like the sea\"}]", "from", "2");
        }
        // Marks every answer of hers as passed, which is what earns the red bags.
        PokerApi.review(AppTests.uid(girl), true);
        return girl;
    }

    /** Four passed answers open the first red bag; its gems go to her and the bag shows opened. */
    @Test
    public void girlOpensTheRedBagHerAnswersEarned() {
        // Four passed answers are enough to show the first bag, which the dialog offers for two.
        JSONObject girl = girlWithAnswers(201, 202, 203, 204);
        AppTests.login(girl);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GirlCompleteInfoActivity.openActivity(host, GirlCompleteInfoActivity.FROM_MAIN);
        GirlCompleteInfoActivity list = AppTests.next(host);
        seen(list, "约会");
        // The bag dialog is added once the list has loaded. The code below takes fragment 0, so
        // the dialog has to be the only fragment.
        AppTests.waitFor(() -> !list.getSupportFragmentManager().getFragments().isEmpty());
        PokerRedBagDialog bag = (PokerRedBagDialog) list.getSupportFragmentManager().getFragments().get(0);
        View content = bag.getDialog().getWindow().getDecorView();
        assertNotNull(AppTests.findText(content, "两个回答通过审核：10宝石红包"));
        AppTests.tap(content.findViewById(R.id.iv_open));

        ReceivedRedBagActivity received = AppTests.next(list);
        seen(received, "10 宝石");
        JSONObject stored = AppTests.backend().users.get(AppTests.uid(girl));
        // Opening the bag credits its 10 gems to her stored user, and PokerApi records the bag id
        // r1 as opened.
        assertEquals(10, stored.getIntValue("diamonds"));
        assertEquals("[r1]", PokerApi.OPENED.get(AppTests.uid(girl)).toString());
    }

    /** She scrolls her list to the question and taps its answer button: the editor opens. */
    private static ActivityController<GirlEditInfoActivity> edit(GirlCompleteInfoActivity list, String name) {
        RecyclerView questions = list.findViewById(R.id.recycler);
        // The text is matched first, then the whole item view that holds it.
        View row = questions.findContainingItemView(seen(list, name));
        // Scrolls the list to that row before its answer button is tapped.
        questions.scrollToPosition(questions.getChildAdapterPosition(row));
        AppTests.tap(row.findViewById(R.id.btn_complete));
        // The editor is started for a result. Its intent is only peeked, so it stays queued for
        // the caller to deliver the result later. It is then built and set up by hand and returned
        // as a controller, so the caller can end its lifecycle.
        return Robolectric.buildActivity(GirlEditInfoActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent).setup();
    }

    /** Her first send fails at the upload (path): she is told and the loading dialog goes, so her second tap sends. */
    private static void sendAfterAFailedUpload(View send, String path) {
        // route returns the handler it replaces, and the finally block puts it back. The retry and
        // any later test then reach the normal upload, even when the toast wait fails.
        Backend.Route upload = AppTests.backend().route(path, r -> Backend.fail(-1, "上传失败"));
        try {
            AppTests.tap(send);
            AppTests.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppTests.backend().route(path, upload);
        }
        // Runs queued main-thread work so the dismissal of the loading dialog has taken effect
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // This second tap goes to the restored handler.
        AppTests.tap(send);
    }

    /** She answers one question in text (blank is refused) and another in voice (her first send fails at the upload); both are stored for review. */
    @Test
    public void girlAnswersInTextAndInVoice() {
        JSONObject girl = AppTests.newUser(1);
        AppTests.login(girl);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GirlCompleteInfoActivity.openActivity(host, GirlCompleteInfoActivity.FROM_MAIN);
        GirlCompleteInfoActivity list = AppTests.next(host);
        ActivityController<GirlEditInfoActivity> editor = edit(list, "梦想");
        GirlEditInfoActivity edit = editor.get();
        // the voice card lies in front: her tap on the text card's top, above it, brings the text card forward
        View text = (View) seen(edit, "你的梦想是什么？").getParent();
        AppTests.tap(text.findViewById(R.id.textView4));
        ViewGroup cards = edit.findViewById(R.id.fl_container);
        // Index 1 is drawn last, so it is in front. The wait also lets the card at index 0 finish
        // sliding back to translationY 0.
        AppTests.waitFor(() -> cards.getChildAt(1) == text.getParent() && cards.getChildAt(0).getTranslationY() == 0);
        ((EditText) text.findViewById(R.id.et_answer)).setText("  ");
        AppTests.tap(text.findViewById(R.id.btn_commit));
        AppTests.waitFor(() -> "请输入你的答案~".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) text.findViewById(R.id.et_answer)).setText("To see the world");
        AppTests.tap(text.findViewById(R.id.btn_commit));

        AppTests.waitFor(edit::isFinishing);
        // Question 204's answer is stored with ansStatus 0 and stays that way until a review
        // changes it.
        JSONObject stored = PokerApi.ANSWERS.get(AppTests.uid(girl)).get(204);
        assertEquals("To see the world", stored.getString("ansInfo"));
        assertEquals(0, stored.getIntValue("ansStatus"));
        // The editor is ended by hand. The intent edit() only peeked is then taken from the queue
        // and answered with RESULT_OK, which makes the list reload.
        editor.pause().stop().destroy();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // After reloading, the 梦想 row shows its auditing icon.
        AppTests.waitFor(() -> AppTests.findText(list.getWindow().getDecorView(), "梦想") != null
                && ((View) AppTests.findText(list.getWindow().getDecorView(), "梦想").getParent()).findViewById(R.id.iv_auditing).isShown());

        // her voice, recorded on the voice card in front, goes with its 提交
        GirlEditInfoActivity voice = edit(list, "关于我").get();
        ServiceController<RecorderService> recorder = record(voice);
        // Child 1 of the card stack is the card in front, here the voice card, and its commit
        // button sends the recording.
        View send = ((ViewGroup) voice.findViewById(R.id.fl_container)).getChildAt(1).findViewById(R.id.btn_commit);
        assertTrue(((ViewGroup) voice.findViewById(R.id.fl_container)).getChildAt(1).isOpaque()); // it hides the text card's words
        AppTests.waitFor(send::isEnabled);
        sendAfterAFailedUpload(send, "/upload/uploadAudio");
        AppTests.waitFor(voice::isFinishing);
        // Question 201 is stored with ansType 2, and its ansInfo is the key of the uploaded audio
        // file.
        stored = PokerApi.ANSWERS.get(AppTests.uid(girl)).get(201);
        assertEquals(2, stored.getIntValue("ansType"));
        assertTrue(AppTests.backend().files.containsKey(stored.getString("ansInfo")));
        recorder.destroy();
    }

    /** She answers the photo question with a picture from the gallery (her first send fails at the upload). */
    @Test
    public void girlAnswersWithAPhoto() throws Exception {
        JSONObject girl = AppTests.newUser(1);
        AppTests.login(girl);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GirlCompleteInfoActivity.openActivity(host, GirlCompleteInfoActivity.FROM_MAIN);
        GirlCompleteInfoActivity list = AppTests.next(host);
        RecyclerView questions = list.findViewById(R.id.recycler);
        seen(list, "梦想");
        // Makes at most three drags of half the list's height and stops as soon as 我的照片 is bound.
        for (int i = 0; i < 3 && AppTests.findText(questions, "我的照片") == null; i++) {
            AppTests.drag(questions, questions.getHeight() / 2); // up to the last question
        }
        GirlEditInfoActivity edit = edit(list, "我的照片").get();
        AppTests.tap(edit.findViewById(R.id.iv_preview));
        // Peeks the gallery request before next() launches the picker, because its intent is
        // needed later to hand the result back to the editor.
        ShadowActivity.IntentForResult toPicker = shadowOf(edit).peekNextStartedActivityForResult();
        Activity picker = AppTests.next(edit);
        File photo = new File(picker.getCacheDir(), "today.png");
        // Writes a real 300 by 300 PNG, so the picked file can actually be decoded as an image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Whatever the picker started is answered with the file's Uri, as if the photo had been
        // chosen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTests.end(picker);
        // Once the picker has ended, its result code and data are passed to the editor under the
        // original request's intent.
        shadowOf(edit).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        View send = edit.findViewById(R.id.btn_upload);
        AppTests.waitFor(send::isEnabled);
        sendAfterAFailedUpload(send, "/upload/uploadImage");
        AppTests.waitFor(edit::isFinishing);
        // Question 206 is stored with ansType 1, and its ansInfo is the key of the uploaded image.
        JSONObject stored = PokerApi.ANSWERS.get(AppTests.uid(girl)).get(206);
        assertEquals(1, stored.getIntValue("ansType"));
        assertTrue(AppTests.backend().files.containsKey(stored.getString("ansInfo")));
    }
}
