/*
 * Builds an admin reward notice in the Backend and claims it from AdminChatActivity. Three posts
 * complete the task, and /task/getReward draws the gift that arrives as the notice. The test then
 * opens the admin inbox and taps the notice to claim it. It closes the dialog and taps again to
 * get the already-claimed toast. The After hook disconnects IMConnect.
 */
package com.yy.leopard.business.msg;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.SquareApi;

/** The admin conversation lists the admin's notices; a reward notice is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class AdminChatActivityTest extends AppTests.AppCase {

    @After
    public void close() {
        IMConnect.disconnect();
    }

    @Test
    public void rewardIsClaimedOnceFromTheAdminChat() {
        Backend b = AppTests.backend();
        JSONObject woman = AppTests.newUser(1);
        // connect opens her socket connection and gives back her user id.
        long her = AppTests.connect(woman).getUserId();
        // the gift her finished cash task draws comes as the admin's reward notice
        for (int i = 0; i < 3; i++) {
            // Three posts match the task's 发布3条动态.
            SquareApi.newDynamic(b, b.users.get(her), "Post " + i, 0, null, 1, 0);
        }
        // The task record id is her user id followed by _2.
        AppTests.call("/task/getReward", woman.getString("token"), "userTaskRecordId", her + "_2");

        // The inbox entry has peer id "1" for the admin conversation.
        Intent intent = new Intent().putExtra(AdminChatActivity.INBOX, new MessageInboxBean("1", "Admin", ""));
        AdminChatActivity admin = Robolectric.buildActivity(AdminChatActivity.class, intent).setup().get();
        RecyclerView list = admin.findViewById(R.id.recycler);
        AppTests.waitFor(() -> list.getChildCount() == 1);
        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("完成任务「发布3条动态」，抽到玫瑰 x1"));

        AppTests.tap(content);
        // The claim adds one of gift 1 to her package and opens ContentDialog.
        AppTests.waitFor(() -> Integer.valueOf(1).equals(b.gifts.get(her).get(1))
                && admin.getSupportFragmentManager().findFragmentByTag("ContentDialog") != null);
        // Closes the dialog with its left button so the second tap reaches the notice again.
        AppTests.tap(((DialogFragment) admin.getSupportFragmentManager().findFragmentByTag("ContentDialog")).getDialog().findViewById(R.id.btn_left));
        AppTests.tap(content);
        AppTests.waitFor(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
    }
}
