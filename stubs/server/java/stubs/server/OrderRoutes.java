/*
 * New and edited orders in the backend stand-in, with what the order form picks from (customers by user/search
 * type "customer", products, modes, malfunctions), the install docs, and the parts, service items and other fees
 * applied for on an order and reviewed. Lists come 10 to a page.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRoutes {

    static void register(StubServer server) {
        server.route("POST", "api/v1/user/search", OrderRoutes::searchCustomers);
        server.route("POST", "api/v1/customer/create", OrderRoutes::createCustomer);
        server.route("GET", "api/v1/company/productcats", OrderRoutes::productCats);
        server.route("GET", "api/v1/customer/{id}/products", OrderRoutes::customerProducts);
        server.route("GET", "api/v1/customer/{id}/productinfo", OrderRoutes::productInfo);
        server.route("GET", "api/v1/company/{id}/products", OrderRoutes::catProducts);
        server.route("GET", "api/v1/company/{id}/modes", OrderRoutes::modes);
        server.route("GET", "api/v1/company/{id}/malfunctions", OrderRoutes::malfunctions);
        server.route("POST", "api/v1/order/create", OrderRoutes::create);
        server.route("GET", "api/v1/order/{id}/edit", OrderRoutes::editForm);
        server.route("POST", "api/v1/order/{id}/edit", OrderRoutes::edit);
        server.route("GET", "api/v1/company/{id}/docs", OrderRoutes::docs);
        server.route("GET", "api/v1/parts/{id}", OrderRoutes::partCatalogue);
        server.route("POST", "api/v1/part/{id}/apply", OrderRoutes::applyParts);
        server.route("POST", "api/v1/part/{id}/confirm", OrderRoutes::confirmPart);
        server.route("POST", "api/v1/part/{id}/back", OrderRoutes::backPart);
        server.route("GET", "api/v1/company/{id}/service-project", OrderRoutes::serviceProjects);
        server.route("POST", "api/v1/project/{id}/apply", OrderRoutes::applyProject);
        server.route("POST", "api/v1/project/{id}/confirm", OrderRoutes::confirmProject);
        server.route("GET", "api/v1/company/fees", c -> list(c, c.state.feeTypes));
        server.route("POST", "api/v1/fee/{id}/apply", OrderRoutes::applyFee);
        server.route("POST", "api/v1/fee/{id}/confirm", OrderRoutes::confirmFee);
    }

    /** Customers whose name or mobile holds search_content; other search types are left to their routes. */
    static Object searchCustomers(StubServer.Call call) {
        if (!"customer".equals(call.param("type"))) {
            return StubServer.PASS;
        }
        String text = need(call, "search_content", "请输入搜索内容");
        List<StubState.Customer> found = new ArrayList<>();
        for (StubState.Customer c : call.state.customers) {
            if (c.name.contains(text) || c.mobile.contains(text)) {
                found.add(c);
            }
        }
        return list(call, found);
    }

    static Object createCustomer(StubServer.Call call) {
        StubState.Customer c = new StubState.Customer();
        c.name = need(call, "name", "请输入姓名");
        c.mobile = need(call, "mobile", "请输入手机号码");
        c.province = need(call, "province", "请选择地区信息");
        c.city = need(call, "city", "请选择地区信息");
        c.district = need(call, "district", "请选择地区信息");
        c.address = need(call, "address", "请填写详细地址");
        c.full_address = c.province + c.city + c.district + c.address;
        c.id = call.state.nextId("customer");
        call.state.customers.add(c);
        return new LinkedHashMap<>();
    }

    /** Entry 0 of cat_list stands for the customer's own products, listed in customer_products. */
    static Object productCats(StubServer.Call call) {
        List<Map<String, Object>> cats = new ArrayList<>();
        cats.add(cat("0", "客户产品", ""));
        for (StubState.Dict d : call.state.categories) {
            cats.add(cat(d.id, d.name, d.mark_name));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page(call));
        data.put("cat_list", cats);
        data.put("customer_products", ownProducts(call.state, call.param("customer_id")));
        return data;
    }

    static Object customerProducts(StubServer.Call call) {
        return list(call, ownProducts(call.state, call.var("id")));
    }

    /** The customer's device: its product, buy date and order type (keys prodcut_* as the app reads them). */
    static Object productInfo(StubServer.Call call) {
        for (StubState.CustomerDevice d : call.state.devices) {
            if (d.customer_id.equals(call.var("id")) && d.product_id.equals(call.param("product_id"))) {
                StubState.Product p = call.state.product(d.product_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", d.id);
                m.put("customer_id", d.customer_id);
                m.put("cat_id", p.cat_id);
                m.put("prodcut_id", p.id);
                m.put("prodcut_name", p.name);
                m.put("order_type", d.order_type);
                m.put("order_type_txt", d.order_type_txt);
                m.put("buy_date", d.buy_date);
                return m;
            }
        }
        throw new StubServer.Fail("未找到该客户的产品");
    }

    /** The category's products; cat_name set (unlike a customer's own products). */
    static Object catProducts(StubServer.Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (StubState.Product p : call.state.products) {
            if (p.cat_id.equals(call.var("id"))) {
                found.add(product(call.state, p, call.state.category(p.cat_id).name));
            }
        }
        return list(call, found);
    }

    static Object modes(StubServer.Call call) {
        List<StubState.Mode> found = new ArrayList<>();
        for (StubState.Mode m : call.state.modes) {
            if (m.service_content_id.equals(call.var("id"))) {
                found.add(m);
            }
        }
        return list(call, found);
    }

    /** By product category. */
    static Object malfunctions(StubServer.Call call) {
        List<StubState.Malfunction> found = new ArrayList<>();
        for (StubState.Malfunction m : call.state.malfunctions) {
            if (m.cat_id.equals(call.var("id"))) {
                found.add(m);
            }
        }
        return list(call, found);
    }

    /** A new order (待受理) at the creator's site. */
    static Object create(StubServer.Call call) {
        StubState s = call.state;
        StubState.Order o = new StubState.Order();
        fill(call, o);
        o.id = s.nextId("order");
        o.created_at = s.now();
        o.updated_at = o.created_at;
        o.order_no = s.nextOrderNo(o.created_at);
        o.company_id = s.company.id;
        o.site_id = call.user.site_id;
        o.creator_id = call.user.id;
        o.state = 0;
        s.orders.add(o);
        s.track(o, "创建工单", "工单已创建");
        return new LinkedHashMap<>();
    }

    static Object editForm(StubServer.Call call) {
        StubState.Order o = order(call);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("order_no", o.order_no);
        m.put("customer_id", o.customer_id);
        m.put("customer_name", o.customer_name);
        m.put("customer_mobile", o.customer_mobile);
        m.put("cat_id", o.cat_id);
        m.put("product_id", o.product_id);
        m.put("product_name", o.product_name);
        m.put("buy_time", o.buy_time);
        m.put("order_type", o.order_type);
        m.put("order_type_txt", o.order_type_txt);
        m.put("service_content_id", o.service_content_id);
        m.put("service_content_name", o.service_content_name);
        m.put("mode_id", o.mode_id);
        m.put("mode_name", o.mode_name);
        m.put("malfunction_id", o.malfunction_id);
        m.put("malfunction_name", o.malfunction_name);
        m.put("level_id", o.level_id);
        m.put("level_name", o.level_name);
        m.put("connect_user_name", o.connect_user_name);
        m.put("connect_user_mobile", o.connect_user_mobile);
        m.put("order_desc", o.order_desc);
        return m;
    }

    static Object edit(StubServer.Call call) {
        StubState.Order o = order(call);
        if (o.state >= 60) {
            throw new StubServer.Fail("工单已完工，不能编辑");
        }
        fill(call, o);
        o.updated_at = call.state.now();
        call.state.track(o, "编辑工单", "工单信息已修改");
        return new LinkedHashMap<>();
    }

    /** The order form's fields (create and edit), each checked against the state's customers and dictionaries. */
    private static void fill(StubServer.Call call, StubState.Order o) {
        StubState s = call.state;
        StubState.Customer c = s.customer(need(call, "customer_id", "请选择客户"));
        StubState.Product p = s.product(need(call, "product_id", "请选择产品"));
        if (c == null || p == null) {
            throw new StubServer.Fail(c == null ? "客户不存在" : "产品不存在");
        }
        StubState.OrderType type = null;
        for (StubState.OrderType t : s.orderTypes) {
            if (String.valueOf(t.value).equals(call.param("order_type"))) {
                type = t;
            }
        }
        StubState.Dict content = dict(s.serviceContents, need(call, "service_content_id", "请选择服务内容"));
        StubState.Dict level = dict(s.levels, need(call, "level_id", "请选择等级"));
        StubState.Mode mode = null;
        for (StubState.Mode m : s.modes) {
            if (m.id.equals(call.param("service_mode_id")) && content != null && m.service_content_id.equals(content.id)) {
                mode = m;
            }
        }
        StubState.Malfunction malfunction = null;
        for (StubState.Malfunction m : s.malfunctions) {
            if (m.id.equals(call.param("malfunction_id")) && m.cat_id.equals(p.cat_id)) {
                malfunction = m;
            }
        }
        if (type == null || content == null || level == null || mode == null || malfunction == null) {
            throw new StubServer.Fail(type == null ? "工单类型有误" : content == null ? "服务内容有误" : level == null ? "等级有误"
                    : mode == null ? "服务方式有误" : "故障类型有误");
        }
        o.connect_user_name = need(call, "connection_name", "请输入联系人");
        o.connect_user_mobile = need(call, "connection_mobile", "请输入联系电话");
        o.customer_id = c.id;
        o.customer_name = c.name;
        o.customer_mobile = c.mobile;
        o.province = c.province;
        o.city = c.city;
        o.district = c.district;
        o.address = c.address;
        o.full_address = c.full_address;
        o.order_lat = c.lat;
        o.order_lng = c.lng;
        o.cat_id = p.cat_id;
        o.cat_name = s.category(p.cat_id).name;
        o.product_id = p.id;
        o.product_name = p.name;
        o.standard_name = p.standard_name;
        o.order_type = type.value;
        o.order_type_txt = type.name;
        o.service_content_id = content.id;
        o.service_content_name = content.name;
        o.mode_id = mode.id;
        o.mode_name = mode.name;
        o.malfunction_id = malfunction.id;
        o.malfunction_name = malfunction.name;
        o.level_id = level.id;
        o.level_name = level.name;
        o.buy_time = call.param("buy_time");
        o.order_desc = call.param("order_desc");
    }

    /** The product's docs of the given type ("1" install, "2" repair). */
    static Object docs(StubServer.Call call) {
        List<StubState.Doc> found = new ArrayList<>();
        for (StubState.Doc d : call.state.docs) {
            if (d.product_id.equals(call.var("id")) && d.type.equals(call.param("type"))) {
                found.add(d);
            }
        }
        return list(call, found);
    }

    /** The parts of the order's product category. */
    static Object partCatalogue(StubServer.Call call) {
        StubState.Order o = order(call);
        List<StubState.PartCatalogue> found = new ArrayList<>();
        for (StubState.PartCatalogue p : call.state.partCatalogue) {
            if (p.cat_id.equals(o.cat_id)) {
                found.add(p);
            }
        }
        return list(call, found);
    }

    /** parts = "part_id,count;..." on an order in service. */
    static Object applyParts(StubServer.Call call) {
        StubState.Order o = inService(call);
        List<StubState.OrderPart> added = new ArrayList<>();
        for (String item : need(call, "parts", "暂未选择配件").split(";")) {
            String[] idCount = item.split(",");
            StubState.PartCatalogue c = null;
            for (StubState.PartCatalogue p : call.state.partCatalogue) {
                if (p.part_id.equals(idCount[0]) && p.cat_id.equals(o.cat_id)) {
                    c = p;
                }
            }
            int count = idCount.length == 2 && idCount[1].matches("\\d+") ? Integer.parseInt(idCount[1]) : 0;
            if (c == null || count <= 0) {
                throw new StubServer.Fail("配件有误");
            }
            StubState.OrderPart p = new StubState.OrderPart();
            p.id = call.state.nextId("part");
            p.order_id = o.id;
            p.part_id = c.part_id;
            p.name = c.name;
            p.part_num = count;
            p.price = Float.parseFloat(c.fee);
            added.add(p);
        }
        o.parts.addAll(added);
        call.state.track(o, "申请配件", added.size() + "种配件");
        return new LinkedHashMap<>();
    }

    /** Pass (state 1: courier, tracking number, whether the old part is to be returned, and where) or refuse. */
    static Object confirmPart(StubServer.Call call) {
        StubState.OrderPart p = call.state.part(call.var("id"));
        if (p == null) {
            throw new StubServer.Fail("配件不存在");
        }
        p.state = review(call, p.state);
        if (p.state == 1) {
            p.express_name = need(call, "express_name", "请选择快递公司");
            p.express_no = need(call, "express_no", "请填写快递单号");
            p.part_back = "1".equals(call.param("part_back")) ? 1 : 0;
            p.part_back_address = p.part_back == 1 ? need(call, "part_back_adr", "请输入返件地址") : null;
        } else {
            p.refuse_txt = call.param("refuse_txt");
        }
        return new LinkedHashMap<>();
    }

    /** The worker sends an old part back: courier and tracking number. */
    static Object backPart(StubServer.Call call) {
        StubState.OrderPart p = call.state.part(call.var("id"));
        if (p == null || p.part_back != 1) {
            throw new StubServer.Fail("该配件无需返件");
        }
        p.back_express_name = need(call, "express_name", "请选择快递公司");
        p.back_express_no = need(call, "express_no", "请填写快递单号");
        p.part_back_receive_txt = p.back_express_name + " " + p.back_express_no;
        return new LinkedHashMap<>();
    }

    /** Service items of the order's product category and service content. */
    static Object serviceProjects(StubServer.Call call) {
        StubState.Order o = order(call);
        List<StubState.ServiceProject> found = new ArrayList<>();
        for (StubState.ServiceProject p : call.state.serviceProjects) {
            if (p.cat_id.equals(o.cat_id) && p.service_content_id.equals(o.service_content_id)) {
                found.add(p);
            }
        }
        return list(call, found);
    }

    static Object applyProject(StubServer.Call call) {
        StubState.Order o = inService(call);
        for (StubState.ServiceProject sp : call.state.serviceProjects) {
            if (sp.id.equals(call.param("project_id")) && sp.cat_id.equals(o.cat_id)) {
                StubState.OrderProject p = new StubState.OrderProject();
                p.id = call.state.nextId("project");
                p.order_id = o.id;
                p.project_id = sp.id;
                p.name = sp.name;
                p.price = sp.price;
                o.projects.add(p);
                call.state.track(o, "申请服务项目", sp.name);
                return new LinkedHashMap<>();
            }
        }
        throw new StubServer.Fail("服务项目不存在");
    }

    static Object confirmProject(StubServer.Call call) {
        StubState.OrderProject p = call.state.project(call.var("id"));
        if (p == null) {
            throw new StubServer.Fail("服务项目不存在");
        }
        p.state = review(call, p.state);
        p.refuse_txt = call.param("refuse_txt");
        return new LinkedHashMap<>();
    }

    /** A fee type with a fixed price takes only that price. */
    static Object applyFee(StubServer.Call call) {
        StubState.Order o = inService(call);
        StubState.FeeType type = null;
        for (StubState.FeeType t : call.state.feeTypes) {
            if (t.id.equals(call.param("fee_id"))) {
                type = t;
            }
        }
        String fee = need(call, "fee", "请输入价格");
        if (type == null || !fee.matches("\\d+(\\.\\d+)?")) {
            throw new StubServer.Fail(type == null ? "费用项目不存在" : "价格有误");
        }
        if (!type.price.isEmpty() && Double.parseDouble(type.price) != Double.parseDouble(fee)) {
            throw new StubServer.Fail(type.name + "为固定价格" + type.price + "元");
        }
        StubState.OrderFee f = new StubState.OrderFee();
        f.id = call.state.nextId("fee");
        f.order_id = o.id;
        f.fee_type = call.param("fee_type");
        f.fee_id = type.id;
        f.name = type.name;
        f.desc = need(call, "fee_desc", "请输入费用描述");
        f.price = Double.parseDouble(fee);
        o.fees.add(f);
        call.state.track(o, "申请费用", f.name + " " + fee + "元");
        return new LinkedHashMap<>();
    }

    static Object confirmFee(StubServer.Call call) {
        StubState.OrderFee f = call.state.fee(call.var("id"));
        if (f == null) {
            throw new StubServer.Fail("费用不存在");
        }
        f.state = review(call, f.state);
        f.refuse_txt = call.param("refuse_txt");
        return new LinkedHashMap<>();
    }

    /** The new state of a pending item: 1 passed, -1 refused (with a reason of at least 20 characters). */
    private static int review(StubServer.Call call, int current) {
        if (current != 0) {
            throw new StubServer.Fail("已审核");
        }
        String state = call.param("state");
        if ("-1".equals(state) && (call.param("refuse_txt") == null || call.param("refuse_txt").length() < 20)) {
            throw new StubServer.Fail("请填写不少于20字的拒绝原因");
        }
        if (!"1".equals(state) && !"-1".equals(state)) {
            throw new StubServer.Fail("请选择审核结果");
        }
        return Integer.parseInt(state);
    }

    private static StubState.Order order(StubServer.Call call) {
        StubState.Order o = call.state.order(call.var("id"));
        if (o == null || !call.state.visible(o, call.user)) {
            throw new StubServer.Fail("工单不存在");
        }
        return o;
    }

    /** Parts, service items and fees are applied for while the order is in service (40). */
    private static StubState.Order inService(StubServer.Call call) {
        StubState.Order o = order(call);
        if (o.state != 40) {
            throw new StubServer.Fail("工单不在服务中");
        }
        return o;
    }

    private static List<Map<String, Object>> ownProducts(StubState s, String customerId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubState.CustomerDevice d : s.devices) {
            if (d.customer_id.equals(customerId)) {
                list.add(product(s, s.product(d.product_id), ""));
            }
        }
        return list;
    }

    private static Map<String, Object> product(StubState s, StubState.Product p, String catName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("mark_name", p.mark_name);
        m.put("cat_id", p.cat_id);
        m.put("cat_name", catName);
        m.put("company_id", s.company.id);
        return m;
    }

    private static Map<String, Object> cat(String id, String name, String markName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("mark_name", markName);
        return m;
    }

    private static StubState.Dict dict(List<StubState.Dict> list, String id) {
        for (StubState.Dict d : list) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    private static String need(StubServer.Call call, String name, String msg) {
        String v = call.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new StubServer.Fail(msg);
        }
        return v.trim();
    }

    private static int page(StubServer.Call call) {
        String p = call.param("page");
        return p != null && p.matches("\\d+") && !p.equals("0") ? Integer.parseInt(p) : 1;
    }

    /** {page, list} with the call's page of all (10 a page). */
    private static Object list(StubServer.Call call, List<?> all) {
        int from = Math.min(all.size(), (page(call) - 1) * 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page(call));
        data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        return data;
    }
}
