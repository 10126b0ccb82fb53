/*
 * Tests the network layer end to end: requests made through HttpData reach StubServer, and each
 * answer comes back to a BaseObserver as onSuccess or onFailure. Outcome records what an observer
 * was handed and sets done last, so userInfo() can block on done and then read the data or the
 * failure's code and message. The server keeps the last request it received, with its form fields
 * and token, and failNextWith makes the next request fail. device() readies the device before
 * every test, and each test logs in itself.
 */
package com.lorvevel.hemu.worker.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorvevel.hemu.worker.AppRunner;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.main.home.HomeBean;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.utils.ApiSecurityExample;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import stubs.server.StubServer;

/** BaseObserver's paths and the fields OkHttp3Utils adds, through HttpData against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /** What an observer was handed: the data, or the failure's code and message. */
    static class Outcome extends BaseObserver<LoginUserInfo> {
        /**
         * Set after the other fields in both callbacks, so a wait on it sees them filled.
         */
        boolean done;
        LoginUserInfo data;
        /**
         * An Integer, so it stays null when no failure arrived.
         */
        Integer code;
        String msg;

        Outcome() {
            super(GApplication.getInstance());
        }

        @Override
        public void onSuccess(LoginUserInfo data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            // The base onFailure runs first; it shows the message as a toast, which the first test
            // reads after its failed login.
            super.onFailure(code, msg);
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }

    private StubServer server;

    @Before
    public void device() throws Exception {
        AppRunner.prepareDevice();
        server = StubServer.get();
    }

    private Outcome userInfo() throws Exception {
        Outcome outcome = new Outcome();
        HttpData.getInstance().getUserInfo(outcome);
        AppRunner.waitFor(() -> outcome.done);
        return outcome;
    }

    @Test
    public void codeZeroReachesOnSuccessOtherCodesOnFailureWithTheServersMessage() throws Exception {
        AppRunner.login("13800000001");
        assertEquals("李明", userInfo().data.worker.name);

        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("password", "wrong1");
        form.put("device_id", "d");
        form.put("device_os", "android");
        // A two-slot array lets the anonymous observer hand back code and message; the wait is on
        // the message slot, filled last.
        final Object[] failure = new Object[2];
        HttpData.getInstance().postLoginPwd(form, new BaseObserver<LoginEntity>(GApplication.getInstance()) {
            @Override
            public void onSuccess(LoginEntity data) {
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                failure[0] = code;
                failure[1] = msg;
            }
        });
        AppRunner.waitFor(() -> failure[1] != null);
        // The server's code 1 and its message reach onFailure unchanged, and the toast shows the
        // same text.
        assertEquals(1, failure[0]);
        assertEquals("账号或密码错误", failure[1]);
        assertEquals("账号或密码错误", AppRunner.toast());
    }

    @Test
    public void transportErrorsBecomeTheirMessages() throws Exception {
        AppRunner.login("13800000001");
        // The forced HTTP 500 comes back as code 0 with the connection-error message, not as the
        // server's own code.
        server.failNextWith = 500;
        Outcome failed = userInfo();
        assertEquals("服务连接异常", failed.msg);
        assertEquals(0, (int) failed.code);

        // A token the server does not accept gives code -1 with the runtime-error message and no
        // data.
        SharedPreferencesUtil.getInstance(GApplication.getInstance()).setAccessToken("expired");
        Outcome unauthorized = userInfo();
        assertNull(unauthorized.data);
        assertEquals(-1, (int) unauthorized.code);
        assertEquals("运行时错误", unauthorized.msg);

        ConnectivityManager cm = (ConnectivityManager) GApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the request fails with the no-network message.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("暂无网络！", userInfo().msg);
    }

    @Test
    public void commonFieldsSignatureAndTokenReachTheServer() throws Exception {
        LoginEntity login = AppRunner.login("13800000001");
        userInfo();
        Map<String, String> q = server.last.params;
        assertEquals("worker", q.get("app_id"));
        assertEquals("1.0.1", q.get("app_ver"));
        assertEquals("android", q.get("device_os"));
        assertNotNull(q.get("device_ver"));
        // device_id is left out while no client id is stored; after setClientId below it is sent.
        assertFalse(q.containsKey("device_id"));
        // The token reaches the server apart from the form fields, so it is not part of the signed
        // text.
        assertEquals(login.token, server.last.token);
        // The signed text is every form field but sign, as JSON with keys in alphabetical order;
        // for this call that is exactly app_id, app_ver, device_os, device_ver and timestamp.
        String signed = "{\"app_id\":\"worker\",\"app_ver\":\"1.0.1\",\"device_os\":\"android\",\"device_ver\":\""
                + q.get("device_ver") + "\",\"timestamp\":\"" + q.get("timestamp") + "\"}";
        assertEquals(ApiSecurityExample.hmacSha256("YOUR_SIGN_SECRET", signed), q.get("sign"));

        final boolean[] paged = new boolean[1];
        HttpData.getInstance().getOrderList("2", new BaseObserver<HomeBean>(GApplication.getInstance()) {
            @Override
            public void onSuccess(HomeBean data) {
                paged[0] = true;
            }
        });
        AppRunner.waitFor(() -> paged[0]);
        // A TreeMap sorts keys the same way, so the sign must equal HMAC-SHA256 of the other
        // fields' JSON; here that includes page, so a request's own fields are signed too.
        Map<String, String> fields = new TreeMap<>(server.last.params);
        assertEquals("2", fields.get("page"));
        String sign = fields.remove("sign");
        assertEquals(ApiSecurityExample.hmacSha256("YOUR_SIGN_SECRET", new ObjectMapper().writeValueAsString(fields)), sign);

        SharedPreferencesUtil.getInstance(GApplication.getInstance()).setClientId("client-7");
        userInfo();
        assertEquals("client-7", server.last.params.get("device_id"));
        assertTrue(server.last.params.containsKey("sign"));
    }
}
