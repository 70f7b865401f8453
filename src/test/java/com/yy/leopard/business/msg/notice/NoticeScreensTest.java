package com.yy.leopard.business.msg.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import backend.Backend;
import backend.ChatApi;
import backend.SquareApi;

/** Interaction and turn-over notices, pushed over the socket, listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class NoticeScreensTest extends AppTests.AppCase {

    @After
    public void close() {
        IMConnect.disconnect();
    }

    /** Pushes a notice from a new man to the connected woman and waits until it is stored; returns her id. */
    private static long notice(String type, String title, JSONObject ext) {
        Backend b = AppTests.backend();
        long him = AppTests.newUser(0).getJSONObject("userInfo").getLongValue("userId");
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        String msgId = ChatApi.notice(b, him, her, type, title, ext).getString("msgId");
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getNoticeByMsgId(msgId) != null);
        return her;
    }

    private static View firstRow(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.rv_interaction_notice);
        AppTests.waitFor(() -> AppTests.findText(list, text) != null);
        return list.getChildAt(0);
    }

    /** A like of her dynamic is listed with it, opens the dynamic, and is read once the list closes. */
    @Test
    public void likeIsListedAndOpensTheDynamic() {
        JSONObject interaction = new JSONObject();
        interaction.put("operaType", 1);
        interaction.put("dynamicId", "d7");
        interaction.put("dynamicContent", "My trip");
        JSONObject ext = new JSONObject();
        ext.put("group", 1);
        ext.put("contentType", "1");
        ext.put("interaction", interaction);
        long her = notice("20002", "liked your dynamic", ext);
        assertEquals(1, NoticeBeanDaoUtil.getUnReadNoticeCountByType(1));

        ActivityController<InteractionNoticeActivity> c = Robolectric.buildActivity(InteractionNoticeActivity.class).setup();
        AppTests.tap(firstRow(c.get(), "liked your dynamic"));
        Intent opened = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SquareDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("d7", opened.getStringExtra("dynamicId"));
        c.destroy();
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) == 0);

        // a like of her dynamic on the square comes to her as such a notice
        JSONObject mine = SquareApi.newDynamic(AppTests.backend(), AppTests.backend().users.get(her), "My walk", 0, null, 1, 0);
        AppTests.call("/dynamic/like", AppTests.newUser(0).getString("token"), "dynamicId", mine.getString("id"));
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) == 1);
    }

    /** A notice of an operation type without a layout of its own is still listed. */
    @Test
    public void noticeOfAnotherTypeIsListed() {
        JSONObject interaction = new JSONObject();
        interaction.put("operaType", 4);
        interaction.put("dynamicId", "d8");
        interaction.put("dynamicContent", "My song");
        JSONObject ext = new JSONObject();
        ext.put("group", 1);
        ext.put("contentType", "1");
        ext.put("interaction", interaction);
        notice("20002", "shared your dynamic", ext);

        ActivityController<InteractionNoticeActivity> c = Robolectric.buildActivity(InteractionNoticeActivity.class).setup();
        assertNotNull(firstRow(c.get(), "shared your dynamic"));
        c.destroy();
    }

    /** A turn-over result is listed and opens its detail with both rows of cards. */
    @Test
    public void turnOverResultOpensItsDetail() {
        JSONObject card = new JSONObject();
        card.put("queName", "Travel");
        JSONObject turnOver = new JSONObject();
        turnOver.put("title", "She turned your cards");
        turnOver.put("star", 3);
        turnOver.put("myTitle", "Mine");
        turnOver.put("otherTitle", "Hers");
        turnOver.put("myPokers", Collections.singletonList(card));
        turnOver.put("otherPokers", Collections.singletonList(card));
        JSONObject ext = new JSONObject();
        ext.put("group", 2);
        ext.put("contentType", "2");
        ext.put("turnOver", turnOver);
        long her = notice("20010", "Turn-over result", ext);

        ActivityController<TrunOverNoticeActivity> c = Robolectric.buildActivity(TrunOverNoticeActivity.class).setup();
        AppTests.tap(firstRow(c.get(), "Turn-over result"));
        Intent detail = shadowOf(c.get()).getNextStartedActivity();
        TurnOverDetailActivity d = Robolectric.buildActivity(TurnOverDetailActivity.class, detail).setup().get();
        AppTests.waitFor(() -> AppTests.findText(d.getWindow().getDecorView(), "She turned your cards") != null);
        assertNotNull(AppTests.findText(d.findViewById(R.id.layout_top_pokers), "Travel"));
        assertNotNull(AppTests.findText(d.findViewById(R.id.layout_bottom_pokers), "Travel"));
        c.destroy();

        // a man's card game against hers comes to her as such a notice
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(2) == 0);
        AppTests.call("/poker/saveRecord", AppTests.newUser(0).getString("token"), "targetUserId", "" + her, "myActions", "{}", "targetActions", "{star:4}");
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(2) == 1);

        // her inbox shows it as the system's turn-over row, which opens the turn-over notices
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AppTests.tap(main.findViewById(R.id.tv_home_tab2));
        RecyclerView inbox = main.findViewById(R.id.rv_friends);
        AppTests.waitFor(() -> AppTests.findText(inbox, "翻牌子通知") != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // pages the shell opened at its start
        }
        AppTests.tap(inbox.findContainingItemView(AppTests.findText(inbox, "翻牌子通知")));
        assertEquals(TrunOverNoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
