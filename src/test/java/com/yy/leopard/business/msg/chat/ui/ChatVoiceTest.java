/*
 * Robolectric tests of voice messages in ChatActivity, run against the Backend from AppTests.
 * Recording follows the app's service round trip: pressing the record button makes the app start
 * RecorderService. serve then picks that intent out of the started services and runs it on one
 * long-lived ServiceController, once on the press and once on the release in hold. Playback is
 * checked through Speaker.playing while the main looper is advanced. open and close share the chat
 * field, so each test must call open before close destroys it.
 */
package com.yy.leopard.business.msg.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.audiorecorder.record.RecorderService;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import backend.Backend;
import backend.ChatApi;
import devices.Speaker;

/** A voice message recorded in the chat (the microphone writes a real file) and one played from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest extends AppTests.AppCase {

    /**
     * JUnit builds a new instance for each test, so each test gets its own Backend reference here.
     */
    private final Backend b = AppTests.backend();
    private ActivityController<ChatActivity> chat;
    /**
     * Created on the first serve and reused afterwards, so the same recorder instance receives the
     * start command and the stop command.
     */
    private ServiceController<RecorderService> recorder;

    private ChatActivity open(JSONObject other) {
        // as on a device, the picture decoder finds no picture in a recording
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MessageInboxBean inbox = new MessageInboxBean("" + AppTests.uid(other), "Peer", "");
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra(ChatActivity.MSG, inbox)).setup();
        return chat.get();
    }

    @After
    public void close() {
        // chat is set only by open, and both tests here open a chat before this runs.
        chat.destroy();
        IMConnect.disconnect();
    }

    /** Runs the recorder command the app started, as Android would. */
    private void serve() {
        Intent i;
        // Skips intents for other services until the recorder's intent comes up.
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!RecorderService.class.getName().equals(i.getComponent().getClassName()));
        // The first command builds and creates the service; later ones hand the new intent to the
        // same controller.
        recorder = recorder == null ? Robolectric.buildService(RecorderService.class, i).create() : recorder.withIntent(i);
        // Delivers the intent with no flags and start id 1.
        recorder.startCommand(0, 1);
    }

    /** Holds the record button for ms milliseconds of real time (the recorder's clock), then lets go. */
    private void hold(View button, long ms) {
        MotionEvent down = AppTests.press(button);
        serve();
        // Polls the wall clock until the deadline passes; with ms 0 it returns at once, giving a
        // press with no hold.
        long end = System.currentTimeMillis() + ms;
        AppTests.waitFor(() -> System.currentTimeMillis() >= end);
        // Releases at the press coordinates so the gesture ends on the button, then serves the
        // command the release starts.
        AppTests.finger(down, MotionEvent.ACTION_UP, down.getX(), down.getY());
        serve();
    }

    /** He holds to talk for two seconds: the recording goes to the stand-in and shows; a tap alone is too short. */
    @Test
    public void heRecordsAVoiceMessage() throws Exception {
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        // vipLevel 1 keeps the pay bar away so the input area can be used.
        b.users.get(AppTests.uid(man)).put("vipLevel", 1);
        AppTests.login(man);
        ChatActivity a = open(woman);
        AppTests.waitFor(() -> a.findViewById(R.id.pay_intercept).getVisibility() == View.GONE);
        AppTests.waitFor(() -> AppTests.findText(a.getWindow().getDecorView(), "语音") != null); // the voice button's word while it shows the voice icon
        // Switches the input area to the hold-to-talk button.
        AppTests.tap(a.findViewById(R.id.voice));
        AppTests.waitFor(() -> AppTests.findText(a.getWindow().getDecorView(), "语音") == null); // its word for its new state, 键盘
        View button = a.findViewById(R.id.voice_input);
        // A press with no hold must be rejected with the too-short toast.
        hold(button, 0);
        AppTests.waitFor(() -> "录制时间过短".equals(ShadowToast.getTextOfLatestToast()));
        // Counts the messages before the real recording, so the next entry must be the voice
        // message.
        int sent = ChatApi.MESSAGES.size();

        // 2100 ms is just over two seconds, and the bubble must then show 2″.
        hold(button, 2100);
        AppTests.waitFor(() -> AppTests.findText(a.getWindow().getDecorView(), "2″") != null);
        AppTests.waitFor(() -> ChatApi.MESSAGES.size() == sent + 1);
        JSONObject voice = ChatApi.MESSAGES.get(sent);
        // The voice message carries type 10003, the same type used when her voice message is
        // delivered below.
        assertEquals("10003", voice.getString("type"));
        assertEquals(AppTests.uid(woman), voice.getLongValue("toUser"));
        String url = JSONObject.parseObject(voice.getString("ext")).getString("url");
        // The file key is the URL's last path segment; a URL ending in /abc.amr gives abc.amr.
        byte[] stored = b.files.get(url.substring(url.lastIndexOf('/') + 1));
        assertTrue(stored.length > 100);
        // The recorder writes under AudioRecorder on external storage, and one of those files must
        // match the uploaded bytes exactly.
        File[] recorded = new File(Environment.getExternalStorageDirectory(), "AudioRecorder").listFiles();
        assertTrue(Arrays.stream(recorded).anyMatch(f -> {
            try {
                return Arrays.equals(Files.readAllBytes(f.toPath()), stored);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** Her voice message plays from the file the stand-in serves, for as long as it lasts (three seconds). */
    @Test
    public void herVoiceMessagePlays() {
        JSONObject woman = AppTests.newUser(1);
        // Six header bytes followed by 150 filler bytes make a 156-byte file.
        byte[] amr = Arrays.copyOf("#!AMR\n".getBytes(), 6 + 150);
        Arrays.fill(amr, 6, amr.length, (byte) 0x7C);
        // Stored under hello.amr, the last path segment of the URL, which is where a download
        // looks it up.
        b.files.put("hello.amr", amr);
        JSONObject ext = new JSONObject();
        ext.put("url", "http://video.static.example/files/hello.amr");
        // A time of 3 is the length shown as 3″ and how long playback must last.
        ext.put("time", 3);
        long me = AppTests.connect(AppTests.newUser(0)).getUserId();
        // Delivered from her to the connected user before the chat opens.
        ChatApi.deliver(b, ChatApi.message(b, AppTests.uid(woman), me, "10003", "", ext));
        ChatActivity a = open(woman);
        RecyclerView list = a.findViewById(R.id.recycler);
        AppTests.waitFor(() -> AppTests.findText(list, "3″") != null);
        // findContainingItemView gives the list item that holds the duration label, so that item's
        // own voice_layout and new_msg are the ones used.
        View row = list.findContainingItemView(AppTests.findText(list, "3″"));
        AppTests.tap(row.findViewById(R.id.voice_layout));
        AppTests.waitFor(() -> ext.getString("url").equals(Speaker.playing()));
        // Playing the message marks it heard, so its unread dot is gone.
        assertEquals(View.GONE, row.findViewById(R.id.new_msg).getVisibility());
        // After 2 s of looper time the 3 s message is still playing; after another 2 s, 4 s in
        // all, it has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ext.getString("url"), Speaker.playing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(Speaker.playing());
    }
}
