/*
 * Robolectric tests of PayInterceptH5Activity, opened either from the chat's pay bar or directly.
 * The page's script is not run; order plays its part by posting createOrder to the Backend over
 * OkHttp and passing the reply to the WebView's JavaScript bridge. The toast that follows shows
 * how the activity handled each payment result. Activities opened through open are tracked and
 * destroyed after each test.
 */
package com.yy.leopard.business.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.PayApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The pay page and its JavaScript bridge; the pay services' stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayInterceptH5ActivityTest extends AppTests.AppCase {

    /**
     * Holds the controllers of every activity a test opens, so that close can destroy them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        opened.forEach(ActivityController::destroy);
    }

    /**
     * Builds and sets up an activity of any type, recording its controller for close.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Reads userInfo.userId from a user reply, as the chat tests do.
     */
    private static long uid(JSONObject reply) {
        return reply.getJSONObject("userInfo").getLongValue("userId");
    }

    /** What the page's script does on a tap: asks the stand-in for an order and hands the reply to the bridge. */
    private static void order(WebView web, String token, int productId, int payType, String bridge) throws Exception {
        // Sends the form fields the page would send, namely token, productId and payType, and
        // passes the raw body string on unparsed.
        String reply = new OkHttpClient().newCall(new Request.Builder().url("http://api.example/pay/createOrder")
                .post(new FormBody.Builder().add("token", token).add("productId", "" + productId)
                        .add("payType", "" + payType).build()).build()).execute().body().string();
        // Fetches the object the activity registered on the WebView under the name match, which is
        // the object the page's script would see.
        Object match = shadowOf(web).getJavascriptInterface("match");
        Method m = match.getClass().getDeclaredMethod(bridge, String.class);
        // setAccessible allows a non-public bridge method to be invoked; the method takes the
        // reply string as its only argument.
        m.setAccessible(true);
        m.invoke(match, reply);
    }

    /** From the chat's pay bar the VIP page loads; an Alipay order is made and Alipay answers unpaid. */
    @Test
    public void vipOrderIsMadeAndAlipayAnswersUnpaid() throws Exception {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        AppTests.login(man);
        MessageInboxBean inbox = new MessageInboxBean("" + uid(AppTests.newUser(1)), "Peer", "");
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra(ChatActivity.MSG, inbox));
        // He has no VIP, so the pay bar must show.
        AppTests.waitFor(() -> chat.findViewById(R.id.pay_intercept).getVisibility() == View.VISIBLE);
        AppTests.tap(chat.findViewById(R.id.pay_intercept));
        // Opens the intent that the bar's tap recorded, as Android would.
        PayInterceptH5Activity pay = open(PayInterceptH5Activity.class, shadowOf(chat).getNextStartedActivity());
        WebView web = pay.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded product page must carry his token.
        assertTrue(url, url.startsWith("http://api.example/pay/product?token=" + man.getString("token")));

        // For product 1 paid with Alipay, the order is made, the payment answers unpaid with a
        // failure toast, and vipLevel stays 0.
        order(web, man.getString("token"), 1, PayApi.ALIPAY, "choosePay");
        AppTests.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, b.users.get(uid(man)).getIntValue("vipLevel"));
    }

    /** WeChat (its app absent) answers unpaid too; an order the stand-in refused is told. */
    @Test
    public void otherServicesAnswerUnpaidAndARefusedOrderIsTold() throws Exception {
        JSONObject man = AppTests.newUser(0);
        AppTests.login(man);
        String token = man.getString("token");
        // CHECK_TAB 1 opens the page directly, without a chat.
        PayInterceptH5Activity pay = open(PayInterceptH5Activity.class,
                new Intent().putExtra(PayInterceptH5Activity.CHECK_TAB, 1));
        WebView web = pay.findViewById(R.id.web_view);
        // For product 12 with WeChat, the app is not installed, so the bridge asks for it to be
        // installed.
        order(web, token, 12, PayApi.WECHAT, "choosePayWx");
        AppTests.waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Product 99 is refused by createOrder, and the bridge reports the refusal with a toast.
        order(web, token, 99, PayApi.ALIPAY, "choosePay");
        AppTests.waitFor(() -> "订单失败".equals(ShadowToast.getTextOfLatestToast()));
        // No diamonds were credited by either order.
        assertEquals(0, AppTests.backend().users.get(uid(man)).getIntValue("diamonds"));
    }
}
