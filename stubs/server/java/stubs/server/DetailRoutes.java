/*
 * Order detail calls of the backend stand-in: the detail, handling (accept/refuse), dispatch and assign, booking,
 * start, photo upload (the photos served back at their relation_path), finishing, payment, cancel/delete/star,
 * track, messages, pending parts, and the company lists these screens pick from (technical support, third
 * parties, couriers, sites and workers by user/search).
 */
package stubs.server;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DetailRoutes {

    static void register(StubServer server) {
        server.route("GET", "api/v1/order/{id}", DetailRoutes::detail);
        server.route("POST", "api/v1/order/{id}/handle", DetailRoutes::handle);
        server.route("POST", "api/v1/order/{id}/dispatch", c -> dispatch(c, 10, 15));
        server.route("POST", "api/v1/order/{id}/reset-dispatch", c -> dispatch(c, 15, 20, 30));
        server.route("POST", "api/v1/order/{id}/dispatch-third", DetailRoutes::dispatchThird);
        server.route("POST", "api/v1/order/{id}/assign", c -> assign(c, 10, 15));
        server.route("POST", "api/v1/order/{id}/reset-assign", c -> assign(c, 20, 30));
        server.route("POST", "api/v1/order/{id}/booking", DetailRoutes::booking);
        server.route("GET", "api/v1/order/{id}/start", DetailRoutes::start);
        server.route("POST", "api/v1/file/upload", DetailRoutes::upload);
        server.route("GET", "uploads/order/{id}/{name}", DetailRoutes::photo);
        server.route("POST", "api/v1/order/{id}/confirm", DetailRoutes::confirm);
        server.route("POST", "api/v1/order/{id}/payment", DetailRoutes::payment);
        server.route("GET", "api/v1/order/payment/polling", DetailRoutes::polling);
        server.route("POST", "api/v1/order/{id}/cancel", DetailRoutes::cancel);
        server.route("GET", "api/v1/order/{id}/del", DetailRoutes::delete);
        server.route("GET", "api/v1/order/{id}/star", c -> star(c, true));
        server.route("GET", "api/v1/order/{id}/delstar", c -> star(c, false));
        server.route("GET", "api/v1/order/{orderId}/processing", DetailRoutes::processing);
        server.route("GET", "api/v1/order/{id}/message", DetailRoutes::messages);
        server.route("POST", "api/v1/order/{id}/message", DetailRoutes::postMessage);
        server.route("GET", "api/v1/part/{id}/del", DetailRoutes::delPart);
        server.route("POST", "api/v1/part/{id}/worker-confirm", DetailRoutes::workerConfirm);
        server.route("GET", "api/v1/company/service-technicals", c -> c.paged(c.state.technicals));
        server.route("GET", "api/v1/company/third-services", c -> c.paged(c.state.thirdServices));
        server.route("GET", "api/v1/company/expresses", c -> new ArrayList<>(c.state.expresses));
        server.route("POST", "api/v1/user/search", DetailRoutes::search);
    }

    private static Object moved(StubServer.Call call, StubState.Order o, int state, String title, String content) {
        o.state = state;
        o.updated_at = call.state.now();
        call.state.track(o, title, content);
        return new LinkedHashMap<String, Object>();
    }

    static Object detail(StubServer.Call call) {
        return call.state.detail(call.order(), call.user);
    }

    static Object handle(StubServer.Call call) {
        StubState.Order o = call.order(0);
        if ("1".equals(call.param("state"))) {
            String id = call.need("technicals_id", "请选择技术支持");
            StubState.Technical t = StubServer.found(StubState.first(call.state.technicals, x -> x.id.equals(id)), "技术支持不存在");
            o.technicals_id = t.id;
            return moved(call, o, 10, "受理", "工单已受理，技术支持 " + t.name);
        }
        if ("0".equals(call.param("state"))) {
            o.refuse_handle_context = call.need("refuse_handle_context", "请填写不受理原因");
            return moved(call, o, -5, "不受理", o.refuse_handle_context);
        }
        throw new StubServer.Fail("请选择是否受理");
    }

    static Object dispatch(StubServer.Call call, int... from) {
        StubState.Order o = call.order(from);
        StubState.Site s = StubServer.found(call.state.site(call.need("site_id", "请选择网点")), "网点不存在");
        o.site_id = s.id;
        o.dispatcher_id = call.user.id;
        o.worker_id = null;
        o.booked_at = null;
        o.to_user = "site";
        return moved(call, o, 15, "转派", "转派给" + s.name);
    }

    /** content: "id,no;id,no;..." of third-party services. */
    static Object dispatchThird(StubServer.Call call) {
        StubState.Order o = call.order(10, 15, 20, 30);
        String content = call.need("content", "请选择第三方");
        List<String> names = new ArrayList<>();
        for (String item : content.split(";")) {
            String[] f = item.split(",");
            for (StubState.ThirdService t : call.state.thirdServices) {
                if (t.id.equals(f[0])) {
                    names.add(t.name);
                }
            }
            if (f.length < 2 || names.size() == 0) {
                throw new StubServer.Fail("第三方信息有误");
            }
        }
        o.third_content = content;
        o.worker_id = null;
        o.to_user = "third";
        return moved(call, o, 15, "转第三方", "转给" + String.join("、", names));
    }

    static Object assign(StubServer.Call call, int... from) {
        StubState.Order o = call.order(from);
        StubState.User w = call.state.user(call.need("user_id", "请选择指派人"));
        if (w == null || !w.site_id.equals(o.site_id)) {
            throw new StubServer.Fail("该师傅不属于工单网点");
        }
        o.worker_id = w.id;
        o.booked_at = null;
        o.to_user = "worker";
        return moved(call, o, 20, "指派", "指派给" + w.name);
    }

    static Object booking(StubServer.Call call) {
        StubState.Order o = call.order(20);
        o.booked_at = call.need("booked_at", "请选择预约时间");
        return moved(call, o, 30, "预约", "预约时间 " + o.booked_at);
    }

    static Object start(StubServer.Call call) {
        return moved(call, call.order(30), 40, "开始服务", "师傅已开始服务");
    }

    /** Multipart: text fields id, object, type, is_inspect, is_public and one part per photo file. */
    static Object upload(StubServer.Call call) {
        Map<String, String> fields = new LinkedHashMap<>();
        List<String[]> files = new ArrayList<>();
        parseMultipart(call, fields, files);
        call.vars.put("id", fields.get("id"));
        StubState.Order o = call.order();
        if (files.isEmpty()) {
            throw new StubServer.Fail("请选择图片");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] f : files) {
            StubState.Image i = new StubState.Image();
            i.id = call.state.nextId("image");
            i.order_id = o.id;
            i.filename = f[0];
            i.file_size = Long.parseLong(f[1]);
            i.bytes = f[2].getBytes(StandardCharsets.ISO_8859_1);
            i.order_state = String.valueOf(o.state);
            i.created_at = call.state.now();
            i.relation_path = call.state.baseUrl() + "uploads/order/" + o.id + "/" + i.id + "-" + f[0];
            o.images.add(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Long.parseLong(i.id));
            m.put("uploadable_id", o.id);
            m.put("uploadable_type", fields.get("object"));
            m.put("is_public", Integer.parseInt(fields.getOrDefault("is_public", "0")));
            m.put("file_type", fields.get("type"));
            m.put("file_size", i.file_size);
            m.put("relation_path", i.relation_path);
            m.put("filename", i.filename);
            m.put("created_at", i.created_at);
            m.put("updated_at", i.created_at);
            list.add(m);
        }
        return list;
    }

    /** An uploaded photo's bytes, served at its relation_path. */
    static Object photo(StubServer.Call call) {
        StubState.Order o = call.state.order(call.var("id"));
        if (o != null) {
            for (StubState.Image i : o.images) {
                if (i.relation_path.equals(call.state.baseUrl() + call.path)) {
                    String type = URLConnection.guessContentTypeFromName(i.filename);
                    return new StubServer.Raw(200, type != null ? type : "image/jpeg", i.bytes);
                }
            }
        }
        return StubServer.notFound(call.path);
    }

    private static void parseMultipart(StubServer.Call call, Map<String, String> fields, List<String[]> files) {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new StubServer.Fail("请上传文件");
        }
        // ISO-8859-1 keeps every byte as one char, so part sizes stay byte counts.
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(at + 9).replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            if (filename != null) {
                files.add(new String[]{filename, String.valueOf(content.length()), content});
            } else if (name != null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    /** Finishing: nothing left unconfirmed and a handling note; pay_fee is what the customer still owes. */
    static Object confirm(StubServer.Call call) {
        StubState.Order o = call.order(40);
        Map<String, Object> d = call.state.detail(o, call.user);
        if ((int) d.get("fees_not_confirm") + (int) d.get("parts_not_confirm") + (int) d.get("projects_not_confirm") > 0) {
            throw new StubServer.Fail("还有未确认的费用/配件/服务项目");
        }
        o.oper_desc = call.need("handle_txt", "请填写处理说明");
        double due = StubState.totalPrice(o) - o.paid;
        o.end_pay_status = due > 0 ? 0 : 1;
        moved(call, o, 60, "完成服务", o.oper_desc);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pay_fee", Math.max(due, 0));
        return m;
    }

    /** A payment request for the amount; the QR page shows the code the customer scans. */
    static Object payment(StubServer.Call call) {
        StubState.Order o = call.order(60);
        if (o.end_pay_status == 1) {
            throw new StubServer.Fail("工单已支付");
        }
        double fee;
        try {
            fee = Double.parseDouble(call.need("fee", "请输入金额"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("金额有误");
        }
        if (fee <= 0) {
            throw new StubServer.Fail("金额必须大于0");
        }
        StubState.Payment p = new StubState.Payment();
        p.request_no = "PAY" + o.id + String.format("%06d", Integer.parseInt(call.state.nextId("payment")));
        p.order_id = o.id;
        p.pay_type = call.param("pay_type");
        p.fee = fee;
        p.status = "unpaid";
        p.created_at = call.state.now();
        call.state.payments.add(p);
        String link = "pay://" + p.pay_type + "/" + p.request_no;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "<a href=\"" + link + "\">" + link + "</a><p>¥" + String.format("%.2f", fee) + "</p>");
        m.put("request_no", p.request_no);
        m.put("price", fee);
        return m;
    }

    static Object polling(StubServer.Call call) {
        for (StubState.Payment p : call.state.payments) {
            if (p.request_no.equals(call.param("request_no")) && p.order_id.equals(call.param("order_id"))) {
                if (!"paid".equals(p.status)) {
                    throw new StubServer.Fail("尚未支付");
                }
                return new LinkedHashMap<String, Object>();
            }
        }
        throw new StubServer.Fail("支付单不存在");
    }

    static Object cancel(StubServer.Call call) {
        StubState.Order o = call.order(0, 5, 10, 15, 20, 30, 40);
        String reason = call.need("cancel_context", "请填写取消原因");
        if (reason.length() < 20) {
            throw new StubServer.Fail("取消原因不少于20字");
        }
        o.cancel_context = reason;
        return moved(call, o, 99, "取消工单", reason);
    }

    static Object delete(StubServer.Call call) {
        StubState.Order o = call.order();
        o.deleted = true;
        return new LinkedHashMap<String, Object>();
    }

    static Object star(StubServer.Call call, boolean on) {
        StubState.Order o = call.order();
        if (on) {
            o.stars.add(call.user.id);
        } else {
            o.stars.remove(call.user.id);
        }
        return new LinkedHashMap<String, Object>();
    }

    static Object processing(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubState.Track t : call.order("orderId").tracks) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", t.title);
            m.put("content", t.content);
            m.put("created_at", t.created_at);
            list.add(0, m);
        }
        return StubServer.list(1, list);
    }

    static Object messages(StubServer.Call call) {
        return StubServer.list(1, new ArrayList<>(call.order().messages));
    }

    static Object postMessage(StubServer.Call call) {
        StubState.Order o = call.order();
        call.state.message(o, call.user.name, call.need("content", "请输入留言"));
        return new LinkedHashMap<String, Object>();
    }

    private static StubState.OrderPart part(StubServer.Call call, int state) {
        StubState.OrderPart p = StubServer.found(call.state.part(call.var("id")), "配件不存在");
        call.vars.put("orderId", p.order_id);
        call.order("orderId");
        if (p.state != state) {
            throw new StubServer.Fail("配件当前状态不能进行此操作");
        }
        return p;
    }

    static Object delPart(StubServer.Call call) {
        StubState.OrderPart p = part(call, 0);
        call.state.order(p.order_id).parts.remove(p);
        return new LinkedHashMap<String, Object>();
    }

    static Object workerConfirm(StubServer.Call call) {
        StubState.OrderPart p = part(call, 1);
        if (p.is_part_worker_receive == 1) {
            throw new StubServer.Fail("已确认收货");
        }
        p.is_part_worker_receive = 1;
        call.state.track(call.state.order(p.order_id), "配件签收", p.name + "已收到");
        return new LinkedHashMap<String, Object>();
    }

    /** type "site": sites by "province,city,area"; type "worker": the workers of site_id; other types go on. */
    static Object search(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        if ("site".equals(call.param("type"))) {
            String[] where = call.need("search_site", "请选择地址").split(",", -1);
            for (StubState.Site s : call.state.sites) {
                String[] at = {s.province, s.city, s.district};
                boolean match = true;
                for (int i = 0; i < where.length && i < 3; i++) {
                    match &= where[i].isEmpty() || where[i].equals(at[i]);
                }
                if (match) {
                    list.add(site(s, s.id, s.name, s.mobile));
                }
            }
        } else if ("worker".equals(call.param("type"))) {
            StubState.Site s = call.state.site(call.need("site_id", "请选择网点"));
            for (StubState.User u : call.state.users) {
                if (s != null && u.site_id.equals(s.id) && u.state == 1) {
                    list.add(site(s, u.id, u.name, u.mobile));
                }
            }
        } else {
            return StubServer.PASS;
        }
        return StubServer.list(1, list);
    }

    private static Map<String, Object> site(StubState.Site s, String id, String name, String mobile) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("full_address", s.full_address);
        m.put("mobile", mobile);
        m.put("cat_names", s.cat_names);
        m.put("score", s.score);
        return m;
    }
}
