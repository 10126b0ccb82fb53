/*
 * Home and workbench calls of the backend stand-in: the home page (orders and banner), order search, the
 * workbench buckets' order lists with their filters, the company's service lists and the system messages
 * (MovieService getOrderList, searchOrder, getOrder, getCompanyServices, getMsg). Lists come 10 to a page.
 */
package stubs.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    static void register(StubServer server) {
        server.route("GET", "api/v1/user/home", HomeRoutes::home);
        server.route("POST", "api/v1/user/search", HomeRoutes::search);
        server.route("GET", "api/v1/orders", HomeRoutes::orders);
        server.route("GET", "api/v1/company/services", HomeRoutes::services);
        server.route("GET", "api/v1/msgs", HomeRoutes::msgs);
    }

    /** The worker's orders, newest first, with the banner on every page. */
    static Object home(StubServer.Call call) {
        List<Map<String, Object>> banner = new ArrayList<>();
        for (StubState.Banner b : call.state.banners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image", b.image);
            m.put("title", b.title);
            m.put("url", b.url);
            banner.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", call.page());
        data.put("orders", rows(call, call.state.visibleOrders(call.user)));
        data.put("banner", banner);
        return data;
    }

    /** Type "order": orders whose customer or contact mobile (mobile) or number (order_no) holds the text. */
    static Object search(StubServer.Call call) {
        if (!"order".equals(call.param("type"))) {
            return StubServer.PASS;
        }
        String mobile = call.param("mobile"), orderNo = call.param("order_no");
        if (empty(mobile) && empty(orderNo)) {
            throw new StubServer.Fail("请输入搜索内容");
        }
        List<StubState.Order> found = StubState.where(call.state.visibleOrders(call.user), o -> !empty(mobile)
                ? has(o.customer_mobile, mobile) || has(o.connect_user_mobile, mobile) : has(o.order_no, orderNo));
        return StubServer.list(call.page(), rows(call, found));
    }

    /** A bucket's orders (user/platform's links), narrowed by the filter screen's keys. */
    static Object orders(StubServer.Call call) {
        List<StubState.Order> found = StubState.where(call.state.visibleOrders(call.user),
                o -> is(call, "state", String.valueOf(o.state)) && is(call, "order_type", String.valueOf(o.order_type))
                        && is(call, "content_id", o.service_content_id) && is(call, "mode_id", o.mode_id)
                        && is(call, "level_id", o.level_id) && is(call, "to_user", o.to_user)
                        && inDates(call, o.created_at));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", call.page());
        data.put("orders", rows(call, found));
        return data;
    }

    static Object services(StubServer.Call call) {
        StubState s = call.state;
        List<Map<String, Object>> level = new ArrayList<>(), content = new ArrayList<>(), modes = new ArrayList<>(),
                types = new ArrayList<>(), fees = new ArrayList<>();
        for (StubState.Dict d : s.levels) {
            level.add(common(s, d.id, d.name, d.mark_name));
        }
        for (StubState.Dict d : s.serviceContents) {
            content.add(common(s, d.id, d.name, d.mark_name));
        }
        for (StubState.Mode m : s.modes) {
            Map<String, Object> x = common(s, m.id, m.name, m.mark_name);
            x.put("cat_id", m.cat_id);
            modes.add(x);
        }
        for (StubState.OrderType t : s.orderTypes) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("name", t.name);
            x.put("mark_name", t.mark_name);
            x.put("value", t.value);
            types.add(x);
        }
        for (StubState.FeeType f : s.feeTypes) {
            fees.add(common(s, f.id, f.name, f.mark_name));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("level", level);
        data.put("service_content", content);
        data.put("fees", fees);
        data.put("order_type", types);
        data.put("modes", modes);
        return data;
    }

    /** The worker's system messages, newest first; msg_type narrows them when given. */
    static Object msgs(StubServer.Call call) {
        List<StubState.SystemMsg> found = new ArrayList<>();
        for (StubState.SystemMsg m : call.state.systemMsgs) {
            if (m.user_id.equals(call.user.id) && is(call, "msg_type", m.msg_type)) {
                found.add(0, m);
            }
        }
        return call.paged(found);
    }

    private static Map<String, Object> common(StubState s, String id, String name, String markName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("company_id", s.company.id);
        m.put("name", name);
        m.put("mark_name", markName);
        return m;
    }

    private static List<Map<String, Object>> rows(StubServer.Call call, List<StubState.Order> orders) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubState.Order o : call.slice(orders)) {
            rows.add(call.state.listItem(o));
        }
        return rows;
    }

    /** True when the key is not sent, or sent with the value. */
    private static boolean is(StubServer.Call call, String key, String value) {
        return empty(call.param(key)) || call.param(key).equals(value);
    }

    /** created_at within created_at-min and created_at-max (days as y-M-d, both included). */
    private static boolean inDates(StubServer.Call call, String createdAt) {
        SimpleDateFormat day = new SimpleDateFormat("y-M-d");
        try {
            long at = day.parse(createdAt.substring(0, 10)).getTime();
            String min = call.param("created_at-min"), max = call.param("created_at-max");
            return (empty(min) || at >= day.parse(min).getTime()) && (empty(max) || at <= day.parse(max).getTime());
        } catch (ParseException e) {
            throw new StubServer.Fail("日期格式错误");
        }
    }

    private static boolean has(String s, String part) {
        return s != null && s.contains(part);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
