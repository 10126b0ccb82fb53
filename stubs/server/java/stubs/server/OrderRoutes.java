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
        server.route("GET", "api/v1/company/fees", c -> c.paged(c.state.feeTypes));
        server.route("POST", "api/v1/fee/{id}/apply", OrderRoutes::applyFee);
        server.route("POST", "api/v1/fee/{id}/confirm", OrderRoutes::confirmFee);
    }

    /** Customers whose name or mobile holds search_content; other search types are left to their routes. */
    static Object searchCustomers(StubServer.Call call) {
        if (!"customer".equals(call.param("type"))) {
            return StubServer.PASS;
        }
        String text = call.need("search_content", "请输入搜索内容");
        return call.paged(call.state.customers, c -> c.name.contains(text) || c.mobile.contains(text));
    }

    static Object createCustomer(StubServer.Call call) {
        StubState.Customer c = new StubState.Customer();
        c.name = call.need("name", "请输入姓名");
        c.mobile = call.need("mobile", "请输入手机号码");
        c.province = call.need("province", "请选择地区信息");
        c.city = call.need("city", "请选择地区信息");
        c.district = call.need("district", "请选择地区信息");
        c.address = call.need("address", "请填写详细地址");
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
        data.put("page", call.page());
        data.put("cat_list", cats);
        data.put("customer_products", ownProducts(call.state, call.param("customer_id")));
        return data;
    }

    static Object customerProducts(StubServer.Call call) {
        return call.paged(ownProducts(call.state, call.var("id")));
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
        return call.paged(found);
    }

    static Object modes(StubServer.Call call) {
        return call.paged(call.state.modes, m -> m.service_content_id.equals(call.var("id")));
    }

    /** By product category. */
    static Object malfunctions(StubServer.Call call) {
        return call.paged(call.state.malfunctions, m -> m.cat_id.equals(call.var("id")));
    }

    /** A new order (待受理) at the creator's site. */
    static Object create(StubServer.Call call) {
        StubState.Order o = new StubState.Order();
        fill(call, o);
        call.state.add(o, call.state.now(), call.user.site_id, call.user.id, 0);
        return new LinkedHashMap<>();
    }

    static Object editForm(StubServer.Call call) {
        StubState.Order o = call.order();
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
        StubState.Order o = call.order();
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
        StubState.Customer c = s.customer(call.need("customer_id", "请选择客户"));
        StubState.Product p = s.product(call.need("product_id", "请选择产品"));
        if (c == null || p == null) {
            throw new StubServer.Fail(c == null ? "客户不存在" : "产品不存在");
        }
        StubState.OrderType type = StubState.first(s.orderTypes, t -> String.valueOf(t.value).equals(call.param("order_type")));
        String contentId = call.need("service_content_id", "请选择服务内容"), levelId = call.need("level_id", "请选择等级");
        StubState.Dict content = StubState.first(s.serviceContents, d -> d.id.equals(contentId));
        StubState.Dict level = StubState.first(s.levels, d -> d.id.equals(levelId));
        StubState.Mode mode = StubState.first(s.modes, m -> m.id.equals(call.param("service_mode_id"))
                && content != null && m.service_content_id.equals(content.id));
        StubState.Malfunction malfunction = StubState.first(s.malfunctions,
                m -> m.id.equals(call.param("malfunction_id")) && m.cat_id.equals(p.cat_id));
        if (type == null || content == null || level == null || mode == null || malfunction == null) {
            throw new StubServer.Fail(type == null ? "工单类型有误" : content == null ? "服务内容有误" : level == null ? "等级有误"
                    : mode == null ? "服务方式有误" : "故障类型有误");
        }
        String name = call.need("connection_name", "请输入联系人"), mobile = call.need("connection_mobile", "请输入联系电话");
        s.fill(o, c, p, type, content, mode, malfunction, level);
        o.connect_user_name = name;
        o.connect_user_mobile = mobile;
        o.buy_time = call.param("buy_time");
        o.order_desc = call.param("order_desc");
    }

    /** The product's docs of the given type ("1" install, "2" repair). */
    static Object docs(StubServer.Call call) {
        return call.paged(call.state.docs, d -> d.product_id.equals(call.var("id")) && d.type.equals(call.param("type")));
    }

    /** The parts of the order's product category. */
    static Object partCatalogue(StubServer.Call call) {
        StubState.Order o = call.order();
        return call.paged(call.state.partCatalogue, p -> p.cat_id.equals(o.cat_id));
    }

    /** parts = "part_id,count;..." on an order in service. */
    static Object applyParts(StubServer.Call call) {
        StubState.Order o = inService(call);
        List<StubState.OrderPart> added = new ArrayList<>();
        for (String item : call.need("parts", "暂未选择配件").split(";")) {
            String[] idCount = item.split(",");
            StubState.PartCatalogue c = StubState.first(call.state.partCatalogue,
                    p -> p.part_id.equals(idCount[0]) && p.cat_id.equals(o.cat_id));
            int count = idCount.length == 2 && idCount[1].matches("\\d+") ? Integer.parseInt(idCount[1]) : 0;
            if (c == null || count <= 0) {
                throw new StubServer.Fail("配件有误");
            }
            added.add(call.state.part(o, c, count, 0));
        }
        o.parts.addAll(added);
        call.state.track(o, "申请配件", added.size() + "种配件");
        return new LinkedHashMap<>();
    }

    /** Pass (state 1: courier, tracking number, whether the old part is to be returned, and where) or refuse. */
    static Object confirmPart(StubServer.Call call) {
        StubState.OrderPart p = review(call, call.state.part(call.var("id")), "配件不存在");
        if (p.state == 1) {
            p.express_name = call.need("express_name", "请选择快递公司");
            p.express_no = call.need("express_no", "请填写快递单号");
            p.part_back = "1".equals(call.param("part_back")) ? 1 : 0;
            p.part_back_address = p.part_back == 1 ? call.need("part_back_adr", "请输入返件地址") : null;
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
        p.back_express_name = call.need("express_name", "请选择快递公司");
        p.back_express_no = call.need("express_no", "请填写快递单号");
        p.part_back_receive_txt = p.back_express_name + " " + p.back_express_no;
        return new LinkedHashMap<>();
    }

    /** Service items of the order's product category and service content. */
    static Object serviceProjects(StubServer.Call call) {
        StubState.Order o = call.order();
        return call.paged(call.state.serviceProjects, p -> p.cat_id.equals(o.cat_id) && p.service_content_id.equals(o.service_content_id));
    }

    static Object applyProject(StubServer.Call call) {
        StubState.Order o = inService(call);
        StubState.ServiceProject sp = StubServer.found(StubState.first(call.state.serviceProjects,
                x -> x.id.equals(call.param("project_id")) && x.cat_id.equals(o.cat_id)), "服务项目不存在");
        call.state.project(o, sp);
        call.state.track(o, "申请服务项目", sp.name);
        return new LinkedHashMap<>();
    }

    static Object confirmProject(StubServer.Call call) {
        review(call, call.state.project(call.var("id")), "服务项目不存在").refuse_txt = call.param("refuse_txt");
        return new LinkedHashMap<>();
    }

    /** A fee type with a fixed price takes only that price. */
    static Object applyFee(StubServer.Call call) {
        StubState.Order o = inService(call);
        StubState.FeeType type = StubState.first(call.state.feeTypes, t -> t.id.equals(call.param("fee_id")));
        String fee = call.need("fee", "请输入价格");
        if (type == null || !fee.matches("\\d+(\\.\\d+)?")) {
            throw new StubServer.Fail(type == null ? "费用项目不存在" : "价格有误");
        }
        if (!type.price.isEmpty() && Double.parseDouble(type.price) != Double.parseDouble(fee)) {
            throw new StubServer.Fail(type.name + "为固定价格" + type.price + "元");
        }
        StubState.OrderFee f = call.state.fee(o, type, call.param("fee_type"), call.need("fee_desc", "请输入费用描述"),
                Double.parseDouble(fee));
        call.state.track(o, "申请费用", f.name + " " + fee + "元");
        return new LinkedHashMap<>();
    }

    static Object confirmFee(StubServer.Call call) {
        review(call, call.state.fee(call.var("id")), "费用不存在").refuse_txt = call.param("refuse_txt");
        return new LinkedHashMap<>();
    }

    /** Moves a pending item (none: Fail(msg)) to 1 passed or -1 refused (with a reason of 20+ characters). */
    private static <T extends StubState.Item> T review(StubServer.Call call, T item, String msg) {
        if (StubServer.found(item, msg).state != 0) {
            throw new StubServer.Fail("已审核");
        }
        String state = call.param("state");
        if ("-1".equals(state) && (call.param("refuse_txt") == null || call.param("refuse_txt").length() < 20)) {
            throw new StubServer.Fail("请填写不少于20字的拒绝原因");
        }
        if (!"1".equals(state) && !"-1".equals(state)) {
            throw new StubServer.Fail("请选择审核结果");
        }
        item.state = Integer.parseInt(state);
        return item;
    }

    /** Parts, service items and fees are applied for while the order is in service (40). */
    private static StubState.Order inService(StubServer.Call call) {
        StubState.Order o = call.order();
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

}
