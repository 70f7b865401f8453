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
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.ChatApi;

/** J23: the admin conversation lists the admin's notices; a reward notice is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class AdminChatActivityTest extends AppTests.AppCase {

    @After
    public void close() {
        IMConnect.disconnect();
    }

    @Test
    public void rewardIsClaimedOnceFromTheAdminChat() {
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        JSONObject notice = ChatApi.reward(AppTests.backend(), her, "Lucky bag", "5", "You won a lucky bag");
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getNoticeByMsgId(notice.getString("msgId")) != null);
        String rewardId = JSONObject.parseObject(notice.getString("ext")).getString("id");

        Intent intent = new Intent().putExtra(AdminChatActivity.INBOX, new MessageInboxBean("1", "Admin", ""));
        AdminChatActivity admin = Robolectric.buildActivity(AdminChatActivity.class, intent).setup().get();
        RecyclerView list = admin.findViewById(R.id.recycler);
        AppTests.waitFor(() -> list.getChildCount() == 1);
        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("You won a lucky bag"));

        AppTests.tap(content);
        AppTests.waitFor(() -> ChatApi.REWARDS.get(rewardId).getBooleanValue("received")
                && admin.getSupportFragmentManager().findFragmentByTag("ContentDialog") != null);
        AppTests.tap(((DialogFragment) admin.getSupportFragmentManager().findFragmentByTag("ContentDialog")).getDialog().findViewById(R.id.btn_left));
        AppTests.tap(content);
        AppTests.waitFor(() -> "The reward was already received".equals(ShadowToast.getTextOfLatestToast()));
    }
}
