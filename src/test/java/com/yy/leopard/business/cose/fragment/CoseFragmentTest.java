package com.yy.leopard.business.cose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.widget.dialog.ContentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The pairing wall and posting a "want to chat" card, on tab 0 of the main shell. */
@RunWith(RobolectricTestRunner.class)
public class CoseFragmentTest extends AppTests.AppCase {

    private final Backend b = AppTests.backend();

    private JSONObject stored(JSONObject reply) {
        return b.users.get(reply.getJSONObject("userInfo").getLongValue("userId"));
    }

    private void withAvatar(JSONObject reply) {
        stored(reply).put("userIcon", "http://image.static.example/files/face.png");
        stored(reply).put("iconStatus", 1);
    }

    private void publish(JSONObject reply, String content) throws Exception {
        Backend.Request r = new Backend.Request("/cose/publishCose");
        r.form.put("token", reply.getString("token"));
        r.form.put("content", content);
        b.handle(r);
    }

    private static ContentDialog dialog(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentDialog) {
                return (ContentDialog) f;
            }
        }
        return null;
    }

    /** The wall shows a woman's card; the man posts his own, which the stand-in stores and the wall puts first. */
    @Test
    public void wallListsCardsAndPostingPutsOwnFirst() throws Exception {
        JSONObject woman = AppTests.newUser(1);
        publish(woman, "Coffee this weekend?");
        JSONObject me = AppTests.newUser(0);
        withAvatar(me);
        AppTests.login(me);
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        View root = a.getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.findText(root, "Coffee this weekend?") != null);

        AppTests.tap(a.findViewById(R.id.iv_go_chat));
        AppTests.waitFor(() -> a.findViewById(R.id.et_input_text) != null);
        AppTests.waitFor(() -> AppTests.findText(root, "关闭") != null); // 想聊 turned into the panel's close
        AppTests.tap(a.findViewById(R.id.iv_go_chat)); // the panel's dim bottom lies over it: a tap there closes
        AppTests.waitFor(() -> a.findViewById(R.id.et_input_text) == null);
        AppTests.tap(a.findViewById(R.id.iv_go_chat));
        AppTests.waitFor(() -> a.findViewById(R.id.et_input_text) != null);
        ((EditText) a.findViewById(R.id.et_input_text)).setText("Anyone for tennis?");
        AppTests.tap(a.findViewById(R.id.tv_confirm));
        AppTests.waitFor(() -> a.findViewById(R.id.et_input_text) == null);

        assertEquals("Anyone for tennis?", stored(me).getJSONObject("cose").getString("content"));
        RecyclerView wall = a.findViewById(R.id.recycler);
        assertNotNull(AppTests.findText(wall.getChildAt(0), "Anyone for tennis?"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_wait_time).getVisibility());
    }

    /** Without an avatar the stand-in refuses and the app asks for one instead of opening the card panel. */
    @Test
    public void noAvatarAsksForOne() {
        AppTests.login(AppTests.newUser(0));
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        AppTests.tap(a.findViewById(R.id.iv_go_chat));
        AppTests.waitFor(() -> dialog(a) != null);
        assertNull(a.findViewById(R.id.et_input_text));
    }

    /** A wall the stand-in refuses stops the spinner that its first load started. */
    @Test
    public void refusedWallStopsTheSpinner() {
        AppTests.login(AppTests.newUser(0));
        Backend.Route list = b.route("/cose/getCoseList", r -> Backend.fail(-1, "稍后再试"));
        try {
            MainActivity a = Robolectric.setupActivity(MainActivity.class);
            SwipeRefreshLayout spinner = a.findViewById(R.id.srl_refresh);
            AppTests.waitFor(() -> !spinner.isRefreshing());
        } finally {
            b.route("/cose/getCoseList", list);
        }
    }

    /** Three cards open the space; from the fourth the stand-in's profile check prompts to complete the profile. */
    @Test
    public void fourthCardAsksToCompleteProfile() throws Exception {
        JSONObject woman = AppTests.newUser(1);
        publish(woman, "Dinner by the sea?");
        AppTests.login(AppTests.newUser(0));
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        RecyclerView wall = a.findViewById(R.id.recycler);
        AppTests.waitFor(() -> AppTests.findText(wall, "Dinner by the sea?") != null);
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the avatar upload page opened at the start
        }
        for (int i = 0; i < 4; i++) {
            Thread.sleep(1100);
            AppTests.tap(wall.findContainingItemView(AppTests.findText(wall, "Dinner by the sea?")));
            if (i < 3) {
                assertEquals(OtherSpaceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            }
        }
        AppTests.waitFor(() -> dialog(a) != null);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
