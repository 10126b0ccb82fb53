/*
 * Account calls of the backend stand-in: SMS codes, password login and resets, the worker's info, system info
 * and the upgrade check (MovieService getCode ... getUserInfo).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountRoutes {

    static void register(StubServer server) {
        server.route("POST", "api/v1/auth/sms", AccountRoutes::sendCode);
        server.route("POST", "api/v1/auth/code", AccountRoutes::submitCode);
        server.route("POST", "api/v1/auth/repwd", AccountRoutes::forgetPwd);
        server.route("POST", "api/v1/auth/mobile", AccountRoutes::checkMobile);
        server.route("POST", "api/v1/auth/login", AccountRoutes::login);
        server.route("POST", "api/v1/user/repwd", AccountRoutes::resetPwd);
        server.route("GET", "api/v1/user/info", AccountRoutes::userInfo);
        server.route("GET", "api/v1/auth/sysinfo", AccountRoutes::sysInfo);
        server.route("GET", "api/v1/auth/upgrade", AccountRoutes::upgrade);
    }

    static Object sendCode(StubServer.Call call) {
        call.state.sendSms(registered(call).mobile, call.param("type"));
        return new LinkedHashMap<String, Object>();
    }

    static Object submitCode(StubServer.Call call) {
        checkCode(call, call.param("type")).verified = true;
        return new LinkedHashMap<String, Object>();
    }

    static Object forgetPwd(StubServer.Call call) {
        StubState.User u = changePassword(call, "forget");
        call.state.smsCodes.remove(u.mobile + "|forget");
        call.state.revokeTokens(u);
        return new LinkedHashMap<String, Object>();
    }

    static Object checkMobile(StubServer.Call call) {
        registered(call);
        return new LinkedHashMap<String, Object>();
    }

    static Object login(StubServer.Call call) {
        StubState.User u = call.state.userByMobile(call.param("mobile"));
        if (u == null || !u.password.equals(call.param("password"))) {
            throw new StubServer.Fail("账号或密码错误");
        }
        if (call.param("device_id") != null) {
            u.device_id = call.param("device_id");
        }
        return loginEntity(call.state, u, call.state.issueToken(u));
    }

    static Object resetPwd(StubServer.Call call) {
        StubState.User u = changePassword(call, "repwd");
        call.state.smsCodes.remove(u.mobile + "|repwd");
        call.state.revokeTokens(u);
        return loginEntity(call.state, u, call.state.issueToken(u));
    }

    static Object userInfo(StubServer.Call call) {
        Map<String, Object> worker = loginEntity(call.state, call.user, call.token);
        worker.put("balance", call.user.balance);
        worker.put("created_at", call.user.created_at);
        worker.put("updated_at", call.user.updated_at);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("worker", worker);
        info.put("recharge_list", new ArrayList<Object>());
        Map<String, Object> pages = new LinkedHashMap<>();
        pages.put("find_url", call.state.findUrl);
        info.put("info", pages);
        return info;
    }

    static Object sysInfo(StubServer.Call call) {
        List<Map<String, Object>> dispatch = new ArrayList<>();
        for (String[] d : call.state.dispatch) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mark_name", d[0]);
            m.put("name", d[1]);
            dispatch.add(m);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("dispatch", dispatch);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("technicals_mobile", call.state.technicalsMobile);
        data.put("list", list);
        return data;
    }

    /** No data when the running app_ver is already the latest release. */
    static Object upgrade(StubServer.Call call) {
        StubState.Release r = call.state.release;
        if (r == null || compareVersions(r.version, call.param("app_ver")) <= 0) {
            return null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_alert", "0");
        data.put("version", r.version);
        data.put("download_url", r.download_url);
        data.put("is_force", r.is_force);
        data.put("desc", r.desc);
        return data;
    }

    private static StubState.SmsCode checkCode(StubServer.Call call, String type) {
        StubState.SmsCode c = call.state.smsCodes.get(call.param("mobile") + "|" + type);
        if (c == null || !c.code.equals(call.param("code"))) {
            throw new StubServer.Fail("验证码错误");
        }
        if (call.state.millis() > c.expiresAt) {
            throw new StubServer.Fail("验证码已过期");
        }
        return c;
    }

    /** A reset needs the code auth/code has verified for this mobile and type. */
    private static StubState.User changePassword(StubServer.Call call, String type) {
        if (!checkCode(call, type).verified) {
            throw new StubServer.Fail("请先验证短信验证码");
        }
        StubState.User u = registered(call);
        u.password = call.param("password");
        u.updated_at = call.state.now();
        return u;
    }

    private static StubState.User registered(StubServer.Call call) {
        return StubServer.found(call.state.userByMobile(call.param("mobile")), "该手机号未注册");
    }

    static Map<String, Object> loginEntity(StubState state, StubState.User u, String token) {
        StubState.Site site = state.site(u.site_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("company_id", u.company_id);
        m.put("company_name", state.company.name);
        m.put("site_id", u.site_id);
        m.put("site_name", site.name);
        m.put("full_address", site.full_address);
        m.put("mobile", u.mobile);
        m.put("max_msg_id", state.maxMsgId(u));
        m.put("token", token);
        m.put("state", u.state);
        m.put("user_permissions", new ArrayList<>(u.permissions));
        return m;
    }

    /** Compares dotted numeric versions ("1.0.10" > "1.0.9"); a missing version counts as oldest. */
    private static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
