/*
 * Drives the five-minute-love game screens under Robolectric against the Backend: the invitation
 * over the socket, naming and scene choice, recorded answers, the last voice message and the
 * inviter's gift. Each test creates users through AppTests, drives views with taps and presses,
 * then reads the Backend's request log, ScenarioApi.VIDEOS, ScenarioApi.NICKNAMES or
 * ChatApi.MESSAGES to check what reached the server. The helpers pass, see and next move time
 * forward: pass advances the RxJava TestScheduler and the main looper together, but only while
 * OkHttp has no call running. virtualClock must run before any screen subscribes to a computation
 * timer, and close undoes the shared state so it does not reach the next test.
 */
package com.yy.leopard.business.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.audiorecorder.record.RecorderService;
import com.yy.http.HttpUtils;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.notice.InteractionNoticeActivity;
import com.yy.leopard.business.scenario.activity.ScenarioMatchActivity;
import com.yy.leopard.business.scenario.activity.SceneFinalChooseActivity;
import com.yy.leopard.business.scenario.activity.SceneSendGiftActivity;
import com.yy.leopard.business.scenario.bean.LoveScenarioBean;
import com.yy.leopard.business.scenario.bean.LoveScenarioVideoBean;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.socketio.utils.HeaderBannerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.ChatApi;
import backend.ScenarioApi;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.Dispatcher;

/** The five-minute-love game on the launcher's phone screen; the screens' timers run on a virtual clock, recordings are no pictures, as on a device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ScenarioTest extends AppTests.AppCase {

    /**
     * Shared by every screen's Rx timers once virtualClock installs it; it moves only when pass
     * advances it, so countdowns are deterministic.
     */
    private final TestScheduler clock = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void virtualClock() {
        // Only timers created after this handler is set use the virtual clock, so screens must be
        // built after it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // as on a device, the picture decoder finds no picture in a recording
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Both permissions are granted up front so recording never stops at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        // Restores the real schedulers for later tests, then stops the singleton audio controller
        // and drops the socket, whose state would otherwise survive across tests.
        RxJavaPlugins.reset();
        SceneAudioController.getInstance().stop();
        IMConnect.disconnect();
    }

    /** Lets the screens' timers and animations run for the given seconds; none runs on while the app waits for a reply. */
    private void pass(int seconds) {
        // The OkHttp dispatcher is read reflectively from the HttpUtils singleton's "dispatcher"
        // field; its running-call count is the gate for each step.
        Dispatcher requests = ReflectionHelpers.getField(HttpUtils.getInstance(), "dispatcher");
        // Ten steps of 100 ms per second: pass(3) makes 30 steps, 3000 ms of virtual time.
        for (int i = 0; i < seconds * 10; i++) {
            // Each step waits for no call in flight, so a countdown never expires while a reply is
            // pending.
            AppTests.waitFor(() -> requests.runningCallsCount() == 0);
            // The Rx clock and the main looper advance by the same 100 ms so Rx timers and Handler
            // posts stay in step.
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits, the virtual clock running too, until the screen shows the text; returns its view. */
    private TextView see(Activity a, String text) {
        // Each poll advances one virtual second, so text that appears after a timer or animation
        // is eventually found.
        AppTests.waitFor(() -> {
            pass(1);
            return AppTests.findText(a.getWindow().getDecorView(), text) != null;
        });
        // Searched again outside the lambda, which can only report whether the view exists.
        return AppTests.findText(a.getWindow().getDecorView(), text);
    }

    /**
     * Waits, one virtual second per poll, until the activity has started another; peek leaves the
     * intent queued for AppTests.next to consume.
     */
    private <T extends Activity> T next(Activity from) {
        AppTests.waitFor(() -> {
            pass(1);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return AppTests.next(from);
    }

    /** Holds the record button while the microphone records for the given seconds. */
    private void speak(View button, int seconds) throws InterruptedException {
        // Lets pending UI work settle before the press lands.
        pass(1);
        MotionEvent down = AppTests.press(button);
        // The app only queues the service intent, so the test builds RecorderService from it and
        // delivers the first start command by hand.
        ServiceController<RecorderService> recorder = Robolectric.buildService(RecorderService.class, recorderIntent()).create().startCommand(0, 1);
        // The recorder runs on wall-clock time, so this loop sleeps for real: 4 seconds gives 4300
        // ms, 300 ms of margin over the asked length.
        for (long end = System.currentTimeMillis() + seconds * 1000L + 300; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Runs the main-looper tasks the recorder posts while it records.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lifting the finger where it went down releases the button on it.
        AppTests.finger(down, MotionEvent.ACTION_UP, down.getX(), down.getY());
        // After the release the app queues another RecorderService intent; it is delivered as a
        // second start command.
        recorder.withIntent(recorderIntent()).startCommand(0, 2);
    }

    private Intent recorderIntent() {
        Intent i;
        // Skips queued intents for other services; a RecorderService intent must already be
        // queued, since a null next intent ends the loop with a NullPointerException.
        while (!(i = shadowOf(app).getNextStartedService()).getComponent().getClassName().equals(RecorderService.class.getName())) {
            continue;
        }
        return i;
    }

    /** She accepts his invitation from the socket's banner. */
    private ScenarioMatchActivity sheAccepts(JSONObject man, JSONObject woman) {
        // Her socket connects first so the invitation can reach her.
        AppTests.connect(woman);
        // Banners already held are finished one by one until none is left, so none covers the
        // invitation popup.
        while (HeaderBannerManager.getInstance().getHandBean() != null) {
            HeaderBannerManager.getInstance().finishCurrent();
        }
        // The notice screen is the activity the acceptance starts from; next(open) reads the match
        // screen it starts.
        Activity open = Robolectric.buildActivity(InteractionNoticeActivity.class).setup().get();
        // His token calls the endpoint with her uid as targetUserId; the popup she then gets is
        // awaited below.
        AppTests.call("/fiveMinLove/getLoveScenarioAndVideo", man.getString("token"), "targetUserId", "" + AppTests.uid(woman));
        AppTests.waitFor(() -> {
            pass(1);
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        // Confirming the latest popup accepts the invitation.
        AppTests.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        ScenarioMatchActivity match = next(open);
        // Returns only once the match screen names him as her partner.
        see(match, "即将与 " + man.getJSONObject("userInfo").getString("nickName") + " 开始情侣游戏");
        return match;
    }

    /** Picks the first nickname and the first scene. */
    private String nameAndScene(ScenarioMatchActivity match) {
        // The first nickname option is kept so its text can be returned after the choice.
        TextView name = match.findViewById(R.id.tv_scene_nickname1);
        AppTests.tap(name);
        AppTests.tap(match.findViewById(R.id.btn_scene_succ_choice_name));
        // Each step waits for the next prompt before tapping, since the screens change after
        // timers.
        see(match, "请选择你要体验的恋爱场景");
        AppTests.tap(match.findViewById(R.id.btn_scene_succ_choice_scene));
        see(match, "咖啡约会");
        return name.getText().toString();
    }

    /** Invited over the socket, she names him (a Latin name is refused) and picks a scene; the game starts. */
    @Test
    public void inviteeNamesHerPartnerAndPicksAScene() {
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        ScenarioMatchActivity match = sheAccepts(man, woman);
        // Three parents up from the close button is the row holding it, a sibling of
        // layout_match_succ.
        View row = (View) match.findViewById(R.id.iv_close_scene).getParent().getParent().getParent();
        // A higher child index is drawn later, so the row sits on top.
        assertTrue(((ViewGroup) row.getParent()).indexOfChild(row) > ((ViewGroup) row.getParent()).indexOfChild(match.findViewById(R.id.layout_match_succ))); // 关闭 is drawn over the layer
        AppTests.tap(match.findViewById(R.id.tv_scene_nickname4)); // 自定义: the keyboard opens her own name's box
        ((EditText) match.findViewById(R.id.et_nickname)).setText("Bob");
        AppTests.tap(match.findViewById(R.id.btn_scene_nickname_confirm));
        // A Latin name is refused with a toast and the box stays open.
        AppTests.waitFor(() -> "昵称只能使用汉字".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) match.findViewById(R.id.et_nickname)).setText("小明");
        AppTests.tap(match.findViewById(R.id.btn_scene_nickname_confirm)); // taken: the keyboard and the box close
        // The accepted name replaces the fourth option's text.
        assertEquals("小明", ((TextView) match.findViewById(R.id.tv_scene_nickname4)).getText().toString());
        String name = nameAndScene(match);
        // The chosen name reached the server, stored in ScenarioApi.NICKNAMES under her uid.
        assertEquals(name, ScenarioApi.NICKNAMES.get(AppTests.uid(woman)));
        // The fragment tagged "scene" is attached once the game starts.
        assertNotNull(match.getSupportFragmentManager().findFragmentByTag("scene"));
    }

    /** From the cash task, with no friend, the stand-in finds her a partner (the NPC). */
    @Test
    public void npcIsFoundForAPlayerWithoutPartner() {
        // Only she logs in; user 0, created after her, is the partner the screen is expected to
        // offer.
        AppTests.login(AppTests.newUser(1));
        JSONObject npc = AppTests.newUser(0);
        // An empty intent names no partner, so the screen must look one up.
        ScenarioMatchActivity match = Robolectric.buildActivity(ScenarioMatchActivity.class, new Intent()).setup().get();
        see(match, "即将与 " + npc.getJSONObject("userInfo").getString("nickName") + " 开始情侣游戏");
    }

    /** A scene the stand-in no longer has is told, the screen stays. */
    @Test
    public void aSceneThatIsGoneIsTold() {
        ScenarioMatchActivity match = sheAccepts(AppTests.newUser(0), AppTests.newUser(1));
        AppTests.tap(match.findViewById(R.id.tv_scene_nickname1));
        AppTests.tap(match.findViewById(R.id.btn_scene_succ_choice_name));
        see(match, "请选择你要体验的恋爱场景");
        // The scenes are copied in insertion order so they can be put back unchanged.
        java.util.Map<String, JSONObject> scenes = new java.util.LinkedHashMap<>(ScenarioApi.SCENARIOS);
        // Clearing the shared map leaves the scene request with nothing to return.
        ScenarioApi.SCENARIOS.clear();
        try {
            AppTests.tap(match.findViewById(R.id.btn_scene_succ_choice_scene));
            AppTests.waitFor(() -> "没有场景数据".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ScenarioApi.SCENARIOS.putAll(scenes);
        }
    }

    /** She plays the scene: her answer, her recorded voice, her rating of his answer; then the last scene. */
    @Test
    public void inviteePlaysTheSceneWithHerVoice() throws Exception {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        ScenarioMatchActivity match = sheAccepts(man, AppTests.newUser(1));
        nameAndScene(match);
        // Tapping the option's text picks her answer once it is shown.
        AppTests.tap(see(match, "一件暖和的外套"));
        speak(match.findViewById(R.id.iv_record), 4);
        // the bottom background is drawn first, behind the record button, the options and the rating
        View guide = match.findViewById(R.id.iv_scene_guide);
        // Index 0 is the first child drawn, so the guide image lies under its siblings.
        assertEquals(0, ((ViewGroup) guide.getParent()).indexOfChild(guide));
        AppTests.tap(see(match, "喜欢"));
        SceneFinalChooseActivity last = next(match);
        see(last, "道别之前留一句话吧");
        // The first audio upload of type "30004" in the log; get() fails the test if there is
        // none.
        Backend.Request upload = b.log.stream().filter(r -> r.path.equals("/upload/uploadAudio") && "30004".equals(r.get("type"))).findFirst().get();
        // An AMR file begins with the header "#!AMR", so the upload holds real recorded audio.
        assertTrue(new String(upload.files.get("voice").bytes, "US-ASCII").startsWith("#!AMR"));
    }

    /** The game as the invitee's last screen gets it from the scene. */
    private static ScenarioParcelableBean played(JSONObject me, JSONObject partner) {
        ScenarioParcelableBean bean = new ScenarioParcelableBean();
        // Scenario 1 is loaded through the API with her token, so the bean holds what the server
        // returns.
        bean.setLoveScenarioBean(AppTests.call("/fiveMinLove/getLoveScenario", me.getString("token"), "scenarioId", "1")
                .getObject("fiveMinLoveScenarioAndScene", LoveScenarioBean.class));
        LoveScenarioVideoBean video = new LoveScenarioVideoBean();
        // She is the video's owner and the partner is stored as npcUserId, as the scene would hand
        // it on.
        video.setUserId(AppTests.uid(me));
        video.setNpcUserId(AppTests.uid(partner));
        video.setLoveScenarioId("1");
        video.setNickname("宝贝");
        bean.setMyLoveVideo(video);
        bean.setOtherUid(AppTests.uid(partner));
        return bean;
    }

    /** Her last word is a voice message; leaving saves her game for him on the stand-in. */
    @Test
    public void inviteeLeavesAVoiceMessageAndHerGameIsSaved() throws Exception {
        JSONObject woman = AppTests.newUser(1);
        JSONObject man = AppTests.newUser(0);
        // She logs in before the screen is built so it acts for her.
        AppTests.login(woman);
        SceneFinalChooseActivity last = Robolectric.buildActivity(SceneFinalChooseActivity.class,
                new Intent().putExtra("scenarioParcelableBean", played(woman, man))).setup().get();
        // Agreeing opens the recording for her last word.
        AppTests.tap(last.findViewById(R.id.iv_scene_final_agree));
        speak(last.findViewById(R.id.iv_record), 4);
        see(last, "留言已发送");
        AppTests.tap(last.findViewById(R.id.tv_confirm));
        // Waits until the newest saved game is hers, so an older entry is never read.
        AppTests.waitFor(() -> !ScenarioApi.VIDEOS.isEmpty() && ScenarioApi.VIDEOS.get(ScenarioApi.VIDEOS.size() - 1).getLongValue("userId") == AppTests.uid(woman));
        JSONObject game = ScenarioApi.VIDEOS.get(ScenarioApi.VIDEOS.size() - 1);
        assertEquals(AppTests.uid(man), game.getLongValue("npcUserId"));
        // The 4 s hold, with its 300 ms margin, is stored as 4 seconds.
        assertEquals(4, game.getIntValue("finalRecordSeconds"));
        assertEquals("10003", game.getJSONObject("finalChat").getString("type"));
    }

    /** Held past the 10 s limit with the finger slid off the button, her last word is dropped, not sent. */
    @Test
    public void aVoiceHeldToTheLimitOffTheButtonIsDropped() throws Exception {
        Backend b = AppTests.backend();
        JSONObject woman = AppTests.newUser(1);
        JSONObject man = AppTests.newUser(0);
        AppTests.login(woman);
        SceneFinalChooseActivity last = Robolectric.buildActivity(SceneFinalChooseActivity.class,
                new Intent().putExtra("scenarioParcelableBean", played(woman, man))).setup().get();
        AppTests.tap(last.findViewById(R.id.iv_scene_final_agree));
        pass(1);
        // Log size before the press, so only requests made after it are checked.
        int before = b.log.size();
        MotionEvent down = AppTests.press(last.findViewById(R.id.iv_record));
        Robolectric.buildService(RecorderService.class, recorderIntent()).create().startCommand(0, 1);
        // The finger slides 150 dp up, off the button, while still down.
        AppTests.finger(down, MotionEvent.ACTION_MOVE, down.getX(), down.getY() - UIUtils.dip2px(150));
        // 10.5 s of wall-clock time, past the 10 s limit.
        for (long end = System.currentTimeMillis() + 10500; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppTests.finger(down, MotionEvent.ACTION_UP, down.getX(), down.getY() - UIUtils.dip2px(150));
        pass(1);
        // No audio upload was made after the mark.
        assertTrue(b.log.subList(before, b.log.size()).stream().noneMatch(r -> r.path.equals("/upload/uploadAudio")));
    }

    /** From her profile's game module he replays her game as inviter and ends it with a gift, which opens the chat. */
    @Test
    public void inviterReplaysHerGameAndSendsAGift() {
        Backend b = AppTests.backend();
        JSONObject woman = AppTests.newUser(1);
        JSONObject man = AppTests.newUser(0);
        // 100 diamonds, enough for the gift the test checks is paid for.
        b.users.get(AppTests.uid(man)).put("diamonds", 100);
        // Her voice file reuses the bytes of scene_music.amr, so the replay has real audio to
        // play.
        b.files.put("her_voice.amr", b.files.get("scene_music.amr"));
        JSONObject scene = new JSONObject();
        scene.put("loveSceneId", "11");
        // Her answer to the scene's question, the first option.
        scene.put("topicAnswer", "0");
        scene.put("recordSeconds", 2);
        scene.put("evaluateSeconds", 30);
        scene.put("audioMongoId", "her_voice.amr");
        JSONObject game = new JSONObject();
        game.put("loveScenarioId", "1");
        game.put("nickname", "老公");
        game.put("nicknameSeconds", 2);
        game.put("loveScenarioSeconds", 2);
        // One scene in the game's scene list.
        game.put("loveSceneVideoViewList", new JSONArray(java.util.Collections.singletonList(scene)));
        game.put("finalAudioMongoId", "her_voice.amr");
        game.put("finalRecordSeconds", 3);
        // Saved with her token and him as npcUserId: her game, waiting for him.
        AppTests.call("/fiveMinLove/saveLoveVideo", woman.getString("token"), "npcUserId", "" + AppTests.uid(man),
                "loveScenarioUploadVideo", game.toJSONString());
        // He logs in only after her game is saved.
        AppTests.login(man);

        // as her profile's game module opens it
        ScenarioMatchActivity match = Robolectric.buildActivity(ScenarioMatchActivity.class, ScenarioMatchActivity.generalIntent(app.getPackageName(),
                AppTests.uid(woman), woman.getJSONObject("userInfo").getString("nickName"), "", true)).setup().get();
        // The screen greets him with her nickname once it has loaded her game.
        see(match, woman.getJSONObject("userInfo").getString("nickName") + " 接受了你的恋爱请求");
        AppTests.tap(match.findViewById(R.id.tv_scene_nickname1));
        AppTests.tap(match.findViewById(R.id.btn_scene_succ_choice_name));
        // Tapping his answer ends the scene and leads to the gift screen.
        AppTests.tap(see(match, "借外套给她"));
        SceneSendGiftActivity gift = next(match);
        View pic = gift.findViewById(R.id.iv_scene_final_agree_child);
        // The picture's content width, padding removed, is at least 24 dp.
        assertTrue(pic.getWidth() - pic.getPaddingLeft() - pic.getPaddingRight() >= UIUtils.dip2px(24)); // the gift about to go is seen
        AppTests.tap(gift.findViewById(R.id.iv_scene_final_agree));
        ChatActivity chat = next(gift);
        assertEquals("礼物已送出", ShadowToast.getTextOfLatestToast());
        // 100 - 90: the gift cost 10 diamonds.
        assertEquals(90, b.users.get(AppTests.uid(man)).getIntValue("diamonds"));
        // The newest chat message is of type "10009".
        assertEquals("10009", ChatApi.MESSAGES.get(ChatApi.MESSAGES.size() - 1).getString("type"));
        // Her saved game gets marked finished once he has played it.
        AppTests.waitFor(() -> ScenarioApi.VIDEOS.stream().anyMatch(v -> v.getLongValue("userId") == AppTests.uid(woman) && v.getBooleanValue("finished")));
    }

    /** Two quick taps on the loaded gift send it once. */
    @Test
    public void twoQuickTapsSendTheGiftOnce() {
        Backend b = AppTests.backend();
        JSONObject woman = AppTests.newUser(1);
        JSONObject man = AppTests.newUser(0);
        b.users.get(AppTests.uid(man)).put("diamonds", 100);
        // A minimal game: only the scenario and the nickname.
        JSONObject game = new JSONObject();
        game.put("loveScenarioId", "1");
        game.put("nickname", "老公");
        AppTests.call("/fiveMinLove/saveLoveVideo", woman.getString("token"), "npcUserId", "" + AppTests.uid(man),
                "loveScenarioUploadVideo", game.toJSONString());
        AppTests.login(man);
        // His own game, flagged inviter, with her just-saved game as the other side's.
        ScenarioParcelableBean bean = played(man, woman);
        bean.setInviter(true);
        // The newest VIDEOS entry is the game just saved; fastjson converts it to the bean.
        bean.setOtherLoveVideo(ScenarioApi.VIDEOS.get(ScenarioApi.VIDEOS.size() - 1).toJavaObject(LoveScenarioVideoBean.class));
        SceneSendGiftActivity gift = Robolectric.buildActivity(SceneSendGiftActivity.class,
                new Intent().putExtra("scenarioParcelableBean", bean)).setup().get();
        pass(1); // the gift is loaded
        // Log size before the taps, so only the gift requests they cause are counted.
        int before = b.log.size();
        AppTests.tap(gift.findViewById(R.id.iv_scene_final_agree));
        // The second tap follows with no virtual time passed, as a quick double tap.
        AppTests.tap(gift.findViewById(R.id.iv_scene_final_agree));
        next(gift);
        pass(1);
        // Exactly one gift request, and below, one charge of 10.
        assertEquals(1, b.log.subList(before, b.log.size()).stream().filter(r -> r.path.equals("/gift/sendGift")).count());
        assertEquals(90, b.users.get(AppTests.uid(man)).getIntValue("diamonds"));
    }
}
