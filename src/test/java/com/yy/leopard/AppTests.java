package com.yy.leopard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renmevo.engine.core.http.OkHttpRetrofitEngine;
import com.yy.http.HttpUtils;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.repository.CommentRespository;
import com.yy.leopard.business.gift.repository.GiftRespository;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.User;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.socketio.service.IMService;
import com.yy.leopard.socketio.utils.HeaderBannerManager;
import com.yy.util.config.SocketConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the app's tests share: the backend stand-in, a user on it, and waiting for replies. */
public final class AppTests {

    private AppTests() {
    }

    /** Starts the stand-in (once) and returns it. */
    public static Backend backend() {
        return Backend.start();
    }

    /** Registers a new user of the given sex (0 man, 1 woman) on the stand-in, as the app's sign-up does. */
    public static JSONObject newUser(int sex) {
        Backend b = backend();
        Backend.Request r = new Backend.Request("/register/signUp");
        r.form.put("sex", String.valueOf(sex));
        r.form.put("birthday", "1995-05-20");
        try {
            return (JSONObject) b.handle(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes the user of a stand-in sign-up or login reply the app's logged-in current user, as
     * LoginRepository.updateCache does (saved in table_user, token for the requests, push servers),
     * without starting the IM service. Returns the app's current user.
     */
    public static User login(JSONObject reply) {
        User user = reply.getJSONObject("userInfo").toJavaObject(User.class);
        user.setToken(reply.getString("token"));
        if (reply.containsKey("password")) {
            user.setPassword(reply.getString("password"));
        }
        user.setIsCurrentUser(1);
        AppConfig.avatarInterceptCode = reply.getIntValue("avatarInterceptCode");
        AtomicBoolean saved = new AtomicBoolean();
        UserUtil.updateUserInfo(user, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] ids) {
                SocketConfig.pushServers = reply.getJSONArray("pushServers").toJavaList(String.class);
                SocketConfig.uid = UserUtil.getUidString();
                saved.set(true);
            }
        });
        waitFor(saved::get);
        return UserInfoCache.getInstance().getUserInfo();
    }

    /** Calls a stand-in route as the user whose token is given, with form fields name, value, ... */
    public static JSONObject call(String path, String token, String... fields) {
        Backend.Request r = new Backend.Request(path);
        r.form.put("token", token);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            r.form.put(fields[i], fields[i + 1]);
        }
        try {
            return (JSONObject) backend().handle(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the user in (login) and connects the app to the stand-in's socket.io as a login does:
     * IMConnect.startService starts IMService, which Robolectric, playing Android, runs here.
     */
    public static User connect(JSONObject reply) {
        IMConnect.disconnect();
        User user = login(reply);
        IMConnect.startService();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(IMService.class, service).create().startCommand(0, 1);
        waitFor(() -> backend().online.containsKey(user.getUserId()));
        return user;
    }

    private static AppDatabase lastDatabase;

    /**
     * Forgets the app data that earlier tests left in statics (Robolectric gives each test a new
     * Application and data folder, but not new classes): a database opened in another test's folder
     * is let go, the cached user is dropped so it is read again from this test's database, the HTTP
     * engine takes the client this Application configured (with its device id) as a new process
     * would, and the event bus and the local broadcasts start empty.
     */
    public static void freshInstall() {
        try {
            Field db = AppDatabase.class.getDeclaredField("mInstance");
            db.setAccessible(true);
            AppDatabase old = (AppDatabase) db.get(null);
            String dataDir = RuntimeEnvironment.getApplication().getDatabasePath("x").getParent();
            if (old != null && !old.getOpenHelper().getWritableDatabase().getPath().startsWith(dataDir)) {
                // closed one test later: the last test's late workers may still write to it
                if (lastDatabase != null) {
                    lastDatabase.close();
                }
                lastDatabase = old;
                db.set(null, null);
            }
            Field cache = UserInfoCache.class.getDeclaredField("instance");
            cache.setAccessible(true);
            ((AtomicReference<?>) cache.get(null)).set(null);
            Field client = OkHttpRetrofitEngine.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            client.set(null, HttpUtils.getInstance());
            // screens an earlier test left open (never destroyed) keep their last gift reply, comment and events
            GiftRespository.getInstance().clear();
            CommentRespository.getInstance().clear();
            // a banner an earlier test's message left counts down on its own timer over every later screen
            while (HeaderBannerManager.getInstance().getHandBean() != null) {
                HeaderBannerManager.getInstance().finishCurrent();
            }
            // screens an earlier test left resumed take the app's broadcasts too: each shows the banner, and which is the latest varies
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base of tests that start the app against the stand-in as a new install: the stand-in runs
     * before the first Application is created, and each test forgets what earlier ones stored.
     */
    public abstract static class AppCase {
        @BeforeClass
        public static void standIn() {
            backend();
        }

        @Before
        public void newInstall() {
            // Bugly's crash handler ends the whole JVM on any thread's uncaught exception (as a
            // device ends the app); here such a thread just dies and the tests report what failed
            Thread.setDefaultUncaughtExceptionHandler(null);
            freshInstall();
        }
    }

    /** Lets the main looper and the app's threads run until done is true; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits until from starts an activity, then creates and shows that one as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(cls, intent).setup();
            SHOWN.put(shown.get(), shown);
            return (T) shown.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<Activity, ActivityController<?>> SHOWN = new WeakHashMap<>();

    /** The back key, to the window on top (a dialog over top, else top); when it closes top, which next showed, top ends. */
    public static void back(Activity top) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            inject(new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (top.isFinishing()) {
            end(top);
        }
    }

    /** Once a screen that next showed finishes, it goes as Android ends it: paused, stopped, destroyed. */
    public static void end(Activity a) {
        waitFor(a::isFinishing);
        SHOWN.remove(a).pause().stop().destroy();
    }

    /**
     * A finger's tap on the view's middle: down and up go to the windows on screen, top first, as the
     * system hands them on, so a view that another view or window covers doesn't get it. A view that
     * isn't shown, or whose middle is clipped off the screen, can't be tapped: the test fails.
     */
    public static void tap(View v) {
        MotionEvent down = press(v);
        finger(down, MotionEvent.ACTION_UP, down.getX(), down.getY());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down on the view's middle, as tap does (and fails as it does); returns the down event, on screen. */
    public static MotionEvent press(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!reachable(v)) {
            throw new AssertionError("a finger can't reach " + v);
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return finger(null, MotionEvent.ACTION_DOWN, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** The finger that went down (down: null for a new one) moves (ACTION_MOVE) or lifts (ACTION_UP) at x, y on screen. */
    public static MotionEvent finger(MotionEvent down, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(down == null ? now : down.getDownTime(), now, action, x, y, 0);
        inject(e);
        return e;
    }

    /**
     * A touch or key to the windows on screen, top first. A hidden window (the dialog of a screen another
     * one covers) takes none on a device, but Robolectric would hand it one: it is passed over.
     */
    public static void inject(InputEvent e) {
        List<ViewRootImpl> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
        List<WindowManager.LayoutParams> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        Map<WindowManager.LayoutParams, Integer> hidden = new IdentityHashMap<>();
        for (int i = 0; i < roots.size(); i++) {
            if (!roots.get(i).getView().isShown()) {
                hidden.put(windows.get(i), windows.get(i).flags);
                windows.get(i).flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
        }
        ShadowUiAutomation.injectInputEvent(e);
        // the event may have closed windows: each keeps its own flags back
        hidden.forEach((window, flags) -> window.flags = flags);
    }

    private static boolean reachable(View v) {
        int[] in = new int[2];
        v.getLocationInWindow(in);
        Rect seen = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.contains(in[0] + v.getWidth() / 2, in[1] + v.getHeight() / 2);
    }

    /** Drags the list or page that holds v, a third of it at a time as a finger does, until v's middle is on screen. */
    public static void scrollTo(View v) {
        int[] at = new int[2];
        int[] top = new int[2];
        for (int i = 0; i < 10 && !reachable(v); i++) {
            // found anew each time: a page that is still loading may not scroll yet
            View page = v;
            while (!page.canScrollVertically(1) && !page.canScrollVertically(-1) && page.getParent() instanceof View) {
                page = (View) page.getParent();
            }
            v.getLocationOnScreen(at);
            page.getLocationOnScreen(top);
            drag(page, (at[1] + v.getHeight() / 2 > top[1] + page.getHeight() / 2 ? 1 : -1) * page.getHeight() / 3);
        }
    }

    /** A finger's drag from the view's middle up by dy pixels (down when negative), held still at the end: no fling. */
    public static void drag(View v, int dy) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        MotionEvent down = finger(null, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i <= 10 ? 20 : 400));
            finger(down, i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y - dy * Math.min(i, 10) / 10f);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // and lets it settle
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user id of a stand-in sign-up or login reply. */
    public static long uid(JSONObject reply) {
        return reply.getJSONObject("userInfo").getLongValue("userId");
    }
}
