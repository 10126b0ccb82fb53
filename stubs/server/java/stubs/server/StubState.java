/*
 * In-memory state of the backend stand-in (StubServer) with its seed. Route handlers run while holding this
 * object's lock; its synchronized methods are for test code (and the token check before a route).
 */
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public class StubState {

    public static class Company {
        public String id, name, merchant_mobile;
    }

    public static class Site {
        public String id, name, province, city, district, address, full_address, mobile, cat_names, score;
    }

    public static class User {
        public String id, name, mobile, password, company_id, site_id, balance, created_at, updated_at, device_id;
        public int state = 1;
        public List<String> permissions = new ArrayList<>();
    }

    public static class SmsCode {
        public String code;
        public boolean verified;
        public long expiresAt;
    }

    public static class SystemMsg {
        public String id, user_id, msg_type, title, content, order_id, created_at;
        public int is_read;
    }

    public static class Feedback {
        public String id, user_id, content, created_at;
    }

    public static class Release {
        public String version, download_url, is_force, desc;
    }

    public static class Payment {
        public String request_no, order_id, pay_type, status, created_at;
        public double fee;
    }

    public static class Customer {
        public String id, name, mobile, province, city, district, address, full_address, lat, lng;
    }

    public static class CustomerDevice {
        public String id, customer_id, product_id, buy_date, order_type_txt;
        public int order_type;
    }

    /** Product category, level or service content. */
    public static class Dict {
        public String id, name, mark_name;
    }

    public static class Product {
        public String id, cat_id, name, mark_name, standard_name;
    }

    public static class Mode {
        public String id, service_content_id, cat_id, name, mark_name;
    }

    public static class OrderType {
        public String name, mark_name;
        public int value;
    }

    public static class Malfunction {
        public String id, cat_id, name;
    }

    public static class FeeType {
        /** price: "" when the worker types the amount. */
        public String id, name, mark_name, price;
    }

    public static class ServiceProject {
        public String id, cat_id, service_content_id, name;
        public int price;
    }

    public static class PartCatalogue {
        public String part_id, cat_id, name, fee, content, part_no;
    }

    public static class Technical {
        public String id, name, mobile;
    }

    public static class ThirdService {
        public String id, name;
    }

    public static class Doc {
        /** type: "1" install, "2" repair. */
        public String id, product_id, type, title, content, video_url, created_at;
    }

    public static class Banner {
        public String image, title, url;
    }

    public static class Order {
        public String id, order_no, company_id, site_id, worker_id, creator_id, customer_id, customer_name, customer_mobile,
                connect_user_name, connect_user_mobile, province, city, district, address, full_address, order_lat,
                order_lng, cat_id, cat_name, product_id, product_name, standard_name, service_content_id,
                service_content_name, mode_id, mode_name, malfunction_id, malfunction_name, level_id, level_name,
                order_type_txt, buy_time, order_desc, booked_at, technicals_id, refuse_handle_context,
                to_user, third_content, cancel_context, oper_desc, created_at, updated_at;
        /** Who last dispatched it to a site: that user keeps following it. */
        public String dispatcher_id;
        public int order_type, state;
        /** 1 once the customer has paid what was due at finishing. */
        public int end_pay_status;
        /** Amount paid so far. */
        public double paid;
        public boolean deleted;
        /** Ids of the users who starred the order. */
        public final Set<String> stars = new HashSet<>();
        public final List<OrderPart> parts = new ArrayList<>();
        public final List<OrderProject> projects = new ArrayList<>();
        public final List<OrderFee> fees = new ArrayList<>();
        public final List<Image> images = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<Track> tracks = new ArrayList<>();
    }

    /** A part, service item or fee applied for on an order; state 0 pending, 1 passed, -1 refused. */
    public static class Item {
        public String id, order_id, name, refuse_txt;
        public int state;
    }

    /** part_back = 1 makes it a part to return (parts_back). */
    public static class OrderPart extends Item {
        public String part_id, express_name, express_no, part_back_address, part_back_receive_txt, back_express_name,
                back_express_no;
        public int part_num, part_back, is_part_worker_receive, is_part_back_receive;
        public float price;
    }

    public static class OrderProject extends Item {
        public String project_id;
        public int price;
    }

    public static class OrderFee extends Item {
        public String fee_type, fee_id, desc;
        public double price;
    }

    public static class Image {
        public String id, order_id, relation_path, filename, order_state, created_at;
        public long file_size;
        /** The uploaded file's bytes, served back at relation_path. */
        public byte[] bytes;
    }

    public static class Message {
        public String id, order_id, type, title, content, user_name, created_at;
    }

    public static class Track {
        public String order_id, title, content, created_at;
    }

    public static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> seq = new HashMap<>();

    public Company company;
    public String technicalsMobile;
    /** LoginUserInfo.info.find_url: the discover tab's page. */
    public String findUrl;
    /** SysInfo list.dispatch: {mark_name, name} pairs. */
    public final List<String[]> dispatch = new ArrayList<>();
    public Release release;
    public final List<Site> sites = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    /** token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** mobile + "|" + type -> code */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final List<SystemMsg> systemMsgs = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Customer> customers = new ArrayList<>();
    public final List<CustomerDevice> devices = new ArrayList<>();
    public final List<Dict> categories = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Dict> levels = new ArrayList<>();
    public final List<Dict> serviceContents = new ArrayList<>();
    public final List<Mode> modes = new ArrayList<>();
    public final List<OrderType> orderTypes = new ArrayList<>();
    public final List<Malfunction> malfunctions = new ArrayList<>();
    public final List<FeeType> feeTypes = new ArrayList<>();
    public final List<ServiceProject> serviceProjects = new ArrayList<>();
    public final List<PartCatalogue> partCatalogue = new ArrayList<>();
    public final List<String> expresses = new ArrayList<>();
    public final List<Technical> technicals = new ArrayList<>();
    public final List<ThirdService> thirdServices = new ArrayList<>();
    public final List<Doc> docs = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();

    public StubState(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Drops everything and loads the seed again. */
    public synchronized void reset() {
        seq.clear();
        sites.clear();
        users.clear();
        tokens.clear();
        smsCodes.clear();
        systemMsgs.clear();
        payments.clear();
        feedbacks.clear();
        dispatch.clear();
        for (List<?> l : Arrays.asList(customers, devices, categories, products, levels, serviceContents, modes,
                orderTypes, malfunctions, feeTypes, serviceProjects, partCatalogue, expresses, technicals,
                thirdServices, docs, banners, orders)) {
            l.clear();
        }

        company = new Company();
        company.id = nextId("company");
        company.name = "示例服务公司";
        company.merchant_mobile = "4000000001";
        technicalsMobile = "4000000000";
        findUrl = baseUrl + "pages/find.html";
        dispatch.add(new String[]{"1", "是"});
        dispatch.add(new String[]{"0", "否"});
        release = new Release();
        release.version = "1.0.1";
        release.download_url = baseUrl + "download/worker-1.0.1.apk";
        release.is_force = "0";
        release.desc = "修复已知问题";

        Site s1 = site("南山服务网点", "广东省", "深圳市", "南山区", "科技园路1号", "0755-26000001", "空调,热水器");
        Site s2 = site("福田服务网点", "广东省", "深圳市", "福田区", "深南大道100号", "0755-83000002", "空调");
        site("朝阳服务网点", "北京市", "北京市", "朝阳区", "建国路88号", "010-65000003", "热水器");

        User u1 = user("李明", "13800000001", s1, "worker_service", "create_order", "assign_order", "dispatch_order",
                "booking_time", "complete_order", "cancel_order", "delete_order", "mark_order", "message_order",
                "edit_order", "handle_order");
        User u2 = user("王强", "13800000002", s1, "worker_service");
        User u3 = user("赵磊", "13800000003", s2, "worker_service", "check_part");

        systemMsg(u1, "1", "系统通知", "欢迎使用工单系统");
        systemMsg(u1, "notice", "系统通知", "请及时处理待受理的工单");

        seedCatalogue();
        seedOrders(u1, u2, u3, s1, s2);
    }

    private void seedCatalogue() {
        Dict k1 = dict(categories, "category", "空调", "kongtiao");
        Dict k2 = dict(categories, "category", "热水器", "reshuiqi");
        Product p1 = product(k1, "挂壁式空调1.5匹", "guabi", "KFR-35GW");
        product(k1, "柜式空调3匹", "guishi", "KFR-72LW");
        product(k2, "燃气热水器16升", "ranqi", "JSQ30-16");
        dict(levels, "level", "一级", "level1");
        Dict repair = dict(serviceContents, "content", "维修", "weixiu");
        Dict install = dict(serviceContents, "content", "安装", "anzhuang");
        mode(repair, k1, "上门", "shangmen");
        mode(repair, k1, "免费修", "mianfei");
        mode(install, k1, "上门安装", "shangmen_anzhuang");
        orderType("质量索赔", "claim", 1);
        orderType("用户选购", "purchase", 4);
        malfunction(k1, "不制冷");
        malfunction(k1, "漏水");
        malfunction(k2, "不加热");
        feeType("远程费", "remote", "");
        feeType("上门费", "visit", "30");
        serviceProject(k1, repair, "清洗", 80);
        serviceProject(k1, repair, "加氟", 150);
        partCatalogue("101", k1, "电容", "25.00", "压缩机启动电容");
        partCatalogue("102", k1, "遥控器", "45.00", "原装遥控器");
        partCatalogue("201", k2, "加热管", "60.00", "不锈钢加热管");
        expresses.addAll(Arrays.asList("顺丰速运", "中通快递", "圆通速递"));
        Technical t = new Technical();
        t.id = nextId("technical");
        t.name = "王工";
        t.mobile = "13700000001";
        technicals.add(t);
        ThirdService ts = new ThirdService();
        ts.id = nextId("third");
        ts.name = "第三方维修A";
        thirdServices.add(ts);
        doc(p1, "1", "挂机安装步骤", "<p>1. 固定挂板</p><p>2. 连接管路</p>", baseUrl + "videos/install.mp4");
        doc(p1, "2", "不制冷排查", "<p>检查电容与冷媒压力</p>", "");
        Banner b = new Banner();
        b.image = baseUrl + "uploads/banner1.jpg";
        b.title = "服务规范";
        b.url = baseUrl + "pages/rules.html";
        banners.add(b);

        Customer c1 = customer("张三", "13900000001", "广东省", "深圳市", "南山区", "科技园南路10号", "22.540", "113.950");
        customer("李四", "13900000002", "广东省", "深圳市", "福田区", "福华路20号", "22.536", "114.055");
        CustomerDevice d = new CustomerDevice();
        d.id = nextId("device");
        d.customer_id = c1.id;
        d.product_id = p1.id;
        d.buy_date = "2023-05-01";
        d.order_type = 1;
        d.order_type_txt = "质量索赔";
        devices.add(d);
    }

    private void seedOrders(User u1, User u2, User u3, Site s1, Site s2) {
        Customer c1 = customers.get(0), c2 = customers.get(1);
        Order o1 = order(s1, null, c1, 0, 600);
        o1.order_desc = "空调不制冷，开机十分钟后吹热风";
        Order o2 = order(s1, null, c1, 10, 540);
        o2.technicals_id = technicals.get(0).id;
        track(o2, "受理", "工单已受理");
        Order o3 = order(s1, u1, c1, 20, 480);
        o3.stars.add(u1.id);
        track(o3, "指派", "指派给" + u1.name);
        Order o4 = order(s1, u1, c1, 30, 420);
        o4.booked_at = ago(-24 * 60).substring(0, 16);
        track(o4, "预约", "预约时间 " + o4.booked_at);
        Order o5 = order(s1, u1, c1, 40, 360);
        o5.booked_at = ago(300).substring(0, 16);
        o5.parts.add(part(o5, partCatalogue.get(0), 1, 0));
        OrderPart p = part(o5, partCatalogue.get(1), 1, 1);
        o5.parts.add(p);
        p.express_name = "顺丰速运";
        p.express_no = "SF1000000001";
        message(o5, u1.name, "客户要求上午上门，已电话确认");
        track(o5, "开始服务", "师傅已开始服务");
        Order o6 = order(s1, u1, c1, 40, 300);
        o6.booked_at = ago(240).substring(0, 16);
        p = part(o6, partCatalogue.get(0), 2, 1);
        o6.parts.add(p);
        p.express_name = "中通快递";
        p.express_no = "ZT2000000002";
        p.is_part_worker_receive = 1;
        project(o6, serviceProjects.get(0)).state = 1;
        fee(o6, feeTypes.get(1), feeTypes.get(1).mark_name, "上门服务费", 30).state = 1;
        track(o6, "开始服务", "师傅已开始服务");
        Order o7 = order(s1, u1, c1, 60, 240);
        o7.booked_at = ago(200).substring(0, 16);
        p = part(o7, partCatalogue.get(1), 1, 1);
        o7.parts.add(p);
        p.is_part_worker_receive = 1;
        o7.oper_desc = "更换遥控器，试机正常";
        track(o7, "完成服务", o7.oper_desc);
        Order o8 = order(s1, null, c2, 99, 180);
        o8.cancel_context = "客户已自行修好，不再需要上门服务，取消工单";
        track(o8, "取消工单", o8.cancel_context);
        Order o9 = order(s1, u2, c1, 20, 120);
        track(o9, "指派", "指派给" + u2.name);
        Order o10 = order(s2, null, c2, 15, 100);
        o10.to_user = "site";
        track(o10, "转派", "转派给" + s2.name);
        Order o11 = order(s2, u3, c2, 40, 90);
        o11.booked_at = ago(60).substring(0, 16);
        track(o11, "开始服务", "师傅已开始服务");
        Order o12 = order(s2, null, c2, -5, 80);
        o12.refuse_handle_context = "超出服务范围";
        track(o12, "不受理", o12.refuse_handle_context);
    }

    private Dict dict(List<Dict> list, String kind, String name, String markName) {
        Dict d = new Dict();
        d.id = nextId(kind);
        d.name = name;
        d.mark_name = markName;
        list.add(d);
        return d;
    }

    private Product product(Dict cat, String name, String markName, String standardName) {
        Product p = new Product();
        p.id = nextId("product");
        p.cat_id = cat.id;
        p.name = name;
        p.mark_name = markName;
        p.standard_name = standardName;
        products.add(p);
        return p;
    }

    private void mode(Dict content, Dict cat, String name, String markName) {
        Mode m = new Mode();
        m.id = nextId("mode");
        m.service_content_id = content.id;
        m.cat_id = cat.id;
        m.name = name;
        m.mark_name = markName;
        modes.add(m);
    }

    private void orderType(String name, String markName, int value) {
        OrderType t = new OrderType();
        t.name = name;
        t.mark_name = markName;
        t.value = value;
        orderTypes.add(t);
    }

    private void malfunction(Dict cat, String name) {
        Malfunction m = new Malfunction();
        m.id = nextId("malfunction");
        m.cat_id = cat.id;
        m.name = name;
        malfunctions.add(m);
    }

    private void feeType(String name, String markName, String price) {
        FeeType f = new FeeType();
        f.id = nextId("feetype");
        f.name = name;
        f.mark_name = markName;
        f.price = price;
        feeTypes.add(f);
    }

    private void serviceProject(Dict cat, Dict content, String name, int price) {
        ServiceProject p = new ServiceProject();
        p.id = nextId("serviceproject");
        p.cat_id = cat.id;
        p.service_content_id = content.id;
        p.name = name;
        p.price = price;
        serviceProjects.add(p);
    }

    private void partCatalogue(String partId, Dict cat, String name, String fee, String content) {
        PartCatalogue p = new PartCatalogue();
        p.part_id = partId;
        p.cat_id = cat.id;
        p.name = name;
        p.fee = fee;
        p.content = content;
        p.part_no = "PN" + partId;
        partCatalogue.add(p);
    }

    private void doc(Product p, String type, String title, String content, String videoUrl) {
        Doc d = new Doc();
        d.id = nextId("doc");
        d.product_id = p.id;
        d.type = type;
        d.title = title;
        d.content = content;
        d.video_url = videoUrl;
        d.created_at = now();
        docs.add(d);
    }

    private Customer customer(String name, String mobile, String province, String city, String district, String address,
                              String lat, String lng) {
        Customer c = new Customer();
        c.id = nextId("customer");
        c.name = name;
        c.mobile = mobile;
        c.province = province;
        c.city = city;
        c.district = district;
        c.address = address;
        c.full_address = province + city + district + address;
        c.lat = lat;
        c.lng = lng;
        customers.add(c);
        return c;
    }

    /** A seed order for c's first device (or the first product), created minutesAgo before now. */
    private Order order(Site site, User worker, Customer c, int state, long minutesAgo) {
        CustomerDevice d = null;
        for (CustomerDevice x : devices) {
            if (x.customer_id.equals(c.id)) {
                d = x;
                break;
            }
        }
        Product p = d == null ? products.get(0) : product(d.product_id);
        Order o = add(new Order(), ago(minutesAgo), site.id, users.get(0).id, state);
        o.worker_id = worker == null ? null : worker.id;
        o.to_user = worker == null ? null : "worker";
        fill(o, c, p, orderTypes.get(d == null ? 1 : 0), serviceContents.get(0), modes.get(0),
                first(malfunctions, m -> m.cat_id.equals(p.cat_id)), levels.get(0));
        o.connect_user_name = c.name;
        o.connect_user_mobile = c.mobile;
        o.buy_time = d == null ? "2024-01-15" : d.buy_date;
        o.order_desc = "设备故障，请尽快上门";
        return o;
    }

    /** Gives o its id, number and site, adds it with its first track (at createdAt). */
    public Order add(Order o, String createdAt, String siteId, String creatorId, int state) {
        o.id = nextId("order");
        o.created_at = createdAt;
        o.updated_at = createdAt;
        o.order_no = nextOrderNo(createdAt);
        o.company_id = company.id;
        o.site_id = siteId;
        o.creator_id = creatorId;
        o.state = state;
        orders.add(o);
        track(o, "创建工单", "工单已创建").created_at = createdAt;
        return o;
    }

    /** The order's customer, product and service fields (the seed's and the order form's). */
    public void fill(Order o, Customer c, Product p, OrderType type, Dict content, Mode mode, Malfunction malfunction,
                     Dict level) {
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
        o.cat_name = category(p.cat_id).name;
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
    }

    /** A new part of catalogue entry c for order o (not yet added to it). */
    public OrderPart part(Order o, PartCatalogue c, int num, int state) {
        OrderPart p = new OrderPart();
        p.id = nextId("part");
        p.order_id = o.id;
        p.part_id = c.part_id;
        p.name = c.name;
        p.part_num = num;
        p.price = Float.parseFloat(c.fee);
        p.state = state;
        return p;
    }

    /** Adds a pending service item sp to o. */
    public OrderProject project(Order o, ServiceProject sp) {
        OrderProject p = new OrderProject();
        p.id = nextId("project");
        p.order_id = o.id;
        p.project_id = sp.id;
        p.name = sp.name;
        p.price = sp.price;
        o.projects.add(p);
        return p;
    }

    /** Adds a pending fee of type t to o. */
    public OrderFee fee(Order o, FeeType t, String feeType, String desc, double price) {
        OrderFee f = new OrderFee();
        f.id = nextId("fee");
        f.order_id = o.id;
        f.fee_type = feeType;
        f.fee_id = t.id;
        f.name = t.name;
        f.desc = desc;
        f.price = price;
        o.fees.add(f);
        return f;
    }

    private String ago(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis() - minutes * 60000L));
    }

    /** "GD" + yyyyMMdd of createdAt + 4-digit sequence. */
    public String nextOrderNo(String createdAt) {
        return "GD" + createdAt.substring(0, 10).replace("-", "") + String.format("%04d", Integer.parseInt(nextId("orderNo")));
    }

    public static String stateTxt(int state) {
        switch (state) {
            case 0: return "待受理";
            case 5: return "待接单";
            case 10: return "待指派";
            case 15: return "已转派";
            case 20: return "待预约";
            case 30: return "待服务";
            case 40: return "服务中";
            case 60: return "已完工";
            case 99: return "已取消";
            case -5: return "已拒绝";
            default: return "";
        }
    }

    /** Adds a track row (now) to the order. */
    public Track track(Order o, String title, String content) {
        Track t = new Track();
        t.order_id = o.id;
        t.title = title;
        t.content = content;
        t.created_at = now();
        o.tracks.add(t);
        return t;
    }

    public Message message(Order o, String userName, String content) {
        Message m = new Message();
        m.id = nextId("message");
        m.order_id = o.id;
        m.type = "1";
        m.title = "留言";
        m.content = content;
        m.user_name = userName;
        m.created_at = now();
        o.messages.add(m);
        return m;
    }

    /** The order, or null when unknown or deleted. */
    public Order order(String id) {
        return first(orders, o -> o.id.equals(id) && !o.deleted);
    }

    public boolean visible(Order o, User u) {
        return !o.deleted && (o.site_id.equals(u.site_id) || u.id.equals(o.worker_id) || u.id.equals(o.dispatcher_id));
    }

    /** The orders u may see, newest first. */
    public List<Order> visibleOrders(User u) {
        List<Order> list = where(orders, o -> visible(o, u));
        list.sort((a, b) -> b.created_at.compareTo(a.created_at));
        return list;
    }

    /** The first of list that matches, or null. */
    public static <T> T first(List<T> list, Predicate<? super T> match) {
        for (T t : list) {
            if (match.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** Those of list that match. */
    public static <T> List<T> where(List<T> list, Predicate<? super T> match) {
        List<T> found = new ArrayList<>();
        for (T t : list) {
            if (match.test(t)) {
                found.add(t);
            }
        }
        return found;
    }

    /** The item with the id among the items (of every order) that items picks. */
    private <T extends Item> T item(Function<Order, List<T>> items, String id) {
        for (Order o : orders) {
            T t = first(items.apply(o), x -> x.id.equals(id));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public OrderPart part(String id) {
        return item(o -> o.parts, id);
    }

    public OrderProject project(String id) {
        return item(o -> o.projects, id);
    }

    public OrderFee fee(String id) {
        return item(o -> o.fees, id);
    }

    public Customer customer(String id) {
        return first(customers, c -> c.id.equals(id));
    }

    public Product product(String id) {
        return first(products, p -> p.id.equals(id));
    }

    public Dict category(String id) {
        return first(categories, d -> d.id.equals(id));
    }

    /** Sum of the parts (price x count), service items and fees not refused. */
    public static double totalPrice(Order o) {
        double sum = 0;
        for (OrderPart p : o.parts) {
            if (p.state != -1) {
                sum += p.price * p.part_num;
            }
        }
        for (OrderProject p : o.projects) {
            if (p.state != -1) {
                sum += p.price;
            }
        }
        for (OrderFee f : o.fees) {
            if (f.state != -1) {
                sum += f.price;
            }
        }
        return sum;
    }

    /** The order as a list row (HomeBean.OrdersBean). */
    public Map<String, Object> listItem(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("order_no", o.order_no);
        m.put("project_id", o.product_id);
        m.put("project_name", o.product_name);
        m.put("customer_name", o.customer_name);
        m.put("state", String.valueOf(o.state));
        m.put("state_txt", stateTxt(o.state));
        m.put("created_at", o.created_at);
        m.put("order_type", o.order_type);
        m.put("order_type_txt", o.order_type_txt);
        m.put("updated_at", o.updated_at);
        m.put("full_address", o.full_address);
        m.put("city", o.city);
        m.put("district", o.district);
        m.put("cat_id", o.cat_id);
        m.put("cat_name", o.cat_name);
        m.put("address", o.address);
        m.put("order_lat", o.order_lat);
        m.put("order_lng", o.order_lng);
        return m;
    }

    /** The order as OrderDetailData sees it, for user u (is_stars). */
    public Map<String, Object> detail(Order o, User u) {
        Map<String, Object> m = listItem(o);
        User w = o.worker_id == null ? null : user(o.worker_id);
        Site s = site(o.site_id);
        Technical t = first(technicals, x -> x.id.equals(o.technicals_id));
        m.put("customer_mobile", o.customer_mobile);
        m.put("connect_user_name", o.connect_user_name);
        m.put("connect_user_mobile", o.connect_user_mobile);
        m.put("product_id", o.product_id);
        m.put("product_name", o.product_name);
        m.put("standard_id", o.product_id);
        m.put("standard_name", o.standard_name);
        m.put("service_content_name", o.service_content_name);
        m.put("mode_name", o.mode_name);
        m.put("level_name", o.level_name);
        m.put("malfunction_name", o.malfunction_name);
        m.put("buy_time", o.buy_time);
        m.put("booked_at", o.booked_at);
        m.put("order_desc", o.order_desc);
        m.put("oper_desc", o.oper_desc);
        m.put("site_id", o.site_id);
        m.put("site_name", s == null ? null : s.name);
        m.put("technicals_mobile", t == null ? technicalsMobile : t.mobile);
        m.put("merchant_mobile", company.merchant_mobile);
        m.put("worker_name", w == null ? null : w.name);
        m.put("worker_mobile", w == null ? null : w.mobile);
        m.put("end_pay_status", o.end_pay_status);
        m.put("is_stars", o.stars.contains(u.id) ? 1 : 0);
        m.put("images_exists", o.images.isEmpty() ? 0 : 1);
        m.put("total_price", totalPrice(o));
        if (!o.messages.isEmpty()) {
            m.put("messages", o.messages.get(o.messages.size() - 1));
        }
        List<Map<String, Object>> images = new ArrayList<>();
        for (Image i : o.images) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("order_state", i.order_state);
            x.put("relation_path", i.relation_path);
            x.put("uploadable_id", o.id);
            images.add(x);
        }
        m.put("images", images);
        List<Map<String, Object>> parts = new ArrayList<>(), back = new ArrayList<>();
        int partsOpen = 0;
        for (OrderPart p : o.parts) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", p.id);
            x.put("name", p.name);
            x.put("order_id", o.id);
            x.put("express_no", p.express_no);
            x.put("express_name", p.express_name);
            x.put("is_part_worker_receive", p.is_part_worker_receive);
            x.put("order_state", o.state);
            x.put("part_num", p.part_num);
            x.put("state", p.state);
            x.put("price", p.price);
            parts.add(x);
            partsOpen += p.state == 0 ? 1 : 0;
            if (p.part_back == 1) {
                Map<String, Object> y = new LinkedHashMap<>();
                y.put("id", p.id);
                y.put("name", p.name);
                y.put("order_id", o.id);
                y.put("part_back_receive_txt", p.part_back_receive_txt);
                y.put("part_back_address", p.part_back_address);
                y.put("is_part_back_receive", p.is_part_back_receive);
                y.put("order_state", o.state);
                back.add(y);
            }
        }
        m.put("parts", parts);
        m.put("parts_back", back);
        m.put("parts_not_confirm", partsOpen);
        List<Map<String, Object>> projects = new ArrayList<>();
        int projectsOpen = 0;
        for (OrderProject p : o.projects) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", p.id);
            x.put("name", p.name);
            x.put("order_id", o.id);
            x.put("order_state", o.state);
            x.put("state", p.state);
            x.put("price", p.price);
            projects.add(x);
            projectsOpen += p.state == 0 ? 1 : 0;
        }
        m.put("projects", projects);
        m.put("projects_not_confirm", projectsOpen);
        List<Map<String, Object>> fees = new ArrayList<>();
        int feesOpen = 0;
        for (OrderFee f : o.fees) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", f.id);
            x.put("name", f.name);
            x.put("desc", f.desc);
            x.put("order_id", o.id);
            x.put("price", f.price);
            x.put("state", f.state);
            x.put("order_state", o.state);
            fees.add(x);
            feesOpen += f.state == 0 ? 1 : 0;
        }
        m.put("fees", fees);
        m.put("fees_not_confirm", feesOpen);
        return m;
    }

    private Site site(String name, String province, String city, String district, String address, String mobile, String catNames) {
        Site s = new Site();
        s.id = nextId("site");
        s.name = name;
        s.province = province;
        s.city = city;
        s.district = district;
        s.address = address;
        s.full_address = province + city + district + address;
        s.mobile = mobile;
        s.cat_names = catNames;
        s.score = "5.0";
        sites.add(s);
        return s;
    }

    private User user(String name, String mobile, Site site, String... permissions) {
        User u = new User();
        u.id = nextId("user");
        u.name = name;
        u.mobile = mobile;
        u.password = "a123456";
        u.company_id = company.id;
        u.site_id = site.id;
        u.balance = "0.00";
        u.created_at = now();
        u.updated_at = u.created_at;
        u.permissions.addAll(Arrays.asList(permissions));
        users.add(u);
        return u;
    }

    private void systemMsg(User u, String type, String title, String content) {
        SystemMsg m = new SystemMsg();
        m.id = nextId("msg");
        m.user_id = u.id;
        m.msg_type = type;
        m.title = title;
        m.content = content;
        m.created_at = now();
        systemMsgs.add(m);
    }

    /** Next id ("1", "2", ...) of an entity kind. */
    public String nextId(String kind) {
        Integer n = seq.get(kind);
        n = n == null ? 1 : n + 1;
        seq.put(kind, n);
        return String.valueOf(n);
    }

    /** The server's base URL (ends with '/'). */
    public String baseUrl() {
        return baseUrl;
    }

    public long millis() {
        return System.currentTimeMillis();
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis()));
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public User user(String id) {
        return first(users, u -> u.id.equals(id));
    }

    public User userByMobile(String mobile) {
        return first(users, u -> u.mobile.equals(mobile));
    }

    public Site site(String id) {
        return first(sites, s -> s.id.equals(id));
    }

    public String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    public void revokeTokens(User u) {
        tokens.values().removeIf(id -> id.equals(u.id));
    }

    public long maxMsgId(User u) {
        long max = 0;
        for (SystemMsg m : systemMsgs) {
            if (m.user_id.equals(u.id)) {
                max = Math.max(max, Long.parseLong(m.id));
            }
        }
        return max;
    }

    /** "Sends" a new code: the SMS gateway's stand-in prints it. */
    public SmsCode sendSms(String mobile, String type) {
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expiresAt = millis() + SMS_VALID_MILLIS;
        smsCodes.put(mobile + "|" + type, c);
        System.out.println("[stub sms] to " + mobile + " (" + type + "): " + c.code);
        return c;
    }

    /** Simulates the customer paying; no route does this. */
    public synchronized void markPaid(String requestNo) {
        for (Payment p : payments) {
            if (p.request_no.equals(requestNo) && !"paid".equals(p.status)) {
                p.status = "paid";
                Order o = order(p.order_id);
                o.paid += p.fee;
                o.end_pay_status = o.paid >= totalPrice(o) ? 1 : 0;
            }
        }
    }
}
