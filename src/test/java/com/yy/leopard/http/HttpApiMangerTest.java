/*
 * Sends requests through HttpApiManger to the Backend, at a base URL set in setUp, and checks what
 * GeneralRequestCallBack hands back. A reply carrying an error status still arrives at onSuccess,
 * while an HTTP 404 goes to onFailure with the code. requestWithParamsCallback delivers an
 * OnlineResponse, and a stored user's token lets a password change succeed. Callbacks write into
 * the two AtomicReference fields, which the tests poll with AppTests.waitFor because replies
 * arrive later.
 */
package com.yy.leopard.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.flyup.common.utils.ContextUtil;
import com.renmevo.engine.core.http.HttpClientConfig;
import com.yy.http.model.HttpParams;
import com.yy.leopard.AppTests;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.online.OnlineResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The reply envelope (GeneralRequestCallBack) and HttpApiManger handing each reply to its caller,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiMangerTest extends AppTests.AppCase {

    /**
     * Last response handed to any callback. It starts empty in each test, since JUnit creates a
     * fresh instance per test method.
     */
    private final AtomicReference<BaseResponse> reply = new AtomicReference<>();
    /**
     * Which callback path ran, as "onSuccess" or "onFailure <code>", so a wrongly routed reply
     * shows up in the equality check.
     */
    private final AtomicReference<String> failure = new AtomicReference<>();

    @Before
    public void setUp() {
        // the HTTP part of LeopardApp.onCreate / AppNetHelper.init
        AppTests.backend();
        ContextUtil.init(RuntimeEnvironment.getApplication());
        HttpClientConfig.initHttpClient("", new HttpParams(), Collections.singletonMap("baseUrl", "http://api.example"));
    }

    @Test
    public void replyWithErrorStatusReachesOnSuccess() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", "nobody");
        params.put("password", "wrong");
        // With wrong credentials the Backend answers with status -1 and a toast message, and the
        // envelope still hands that to onSuccess.
        HttpApiManger.getInstance().request("/login/byAccount", params, new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                reply.set(response);
            }
        });
        AppTests.waitFor(() -> reply.get() != null);
        assertEquals(-1, reply.get().getStatus());
        assertEquals("账号或密码错误", reply.get().getToastMsg());
    }

    @Test
    public void httpFailureReachesOnFailure() {
        // An unknown path gives HTTP 404.
        HttpApiManger.getInstance().request("/no/such/path", new HashMap<>(), failingCallback());
        AppTests.waitFor(() -> failure.get() != null);
        assertEquals("onFailure 404", failure.get());
        // onFailure still receives a BaseResponse, and its status carries the HTTP code.
        assertEquals(404, reply.get().getStatus());
    }

    @Test
    public void requestWithParamsCallbackDeliversTheReply() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "foreground");
        HttpApiManger.getInstance().requestWithParamsCallback("/system/heartbeat", params, new GeneralRequestCallBack<OnlineResponse>() {
            @Override
            protected void onSuccess(OnlineResponse response) {
                reply.set(response);
            }
        });
        AppTests.waitFor(() -> reply.get() != null);
        // t is the server time in the heartbeat reply and must be filled with a positive value.
        assertTrue(((OnlineResponse) reply.get()).getT() > 0);
    }

    @Test
    public void requestsCarryTheTokenOfTheStoredUser() {
        // The sign-up reply holds the userInfo, token and password fields used below.
        JSONObject signUp = AppTests.newUser(1);
        // stored as RegisterModel and LoginRepository store the user of a sign-up or login reply
        User user = signUp.getJSONObject("userInfo").toJavaObject(User.class);
        user.setToken(signUp.getString("token"));
        user.setIsCurrentUser(1);
        // Storing the user as current is what lets the next request carry its token.
        UserUtil.updateUserInfo(user);

        HashMap<String, Object> params = new HashMap<>();
        params.put("oldPassword", signUp.getString("password"));
        params.put("newPassword", "654321");
        HttpApiManger.getInstance().request("/setting/modifyPassword", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                reply.set(response);
            }
        });
        AppTests.waitFor(() -> reply.get() != null);
        // Status 0 shows the Backend accepted both the token and the old password.
        assertEquals(0, reply.get().getStatus());
    }

    /**
     * onSuccess also writes failure, with a different text, so a 404 that reaches the wrong method
     * fails the equality check.
     */
    private GeneralRequestCallBack<BaseResponse> failingCallback() {
        return new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                failure.set("onSuccess");
            }

            @Override
            protected void onFailure(BaseResponse response, int code, String msg) {
                reply.set(response);
                failure.set("onFailure " + code);
            }
        };
    }
}
