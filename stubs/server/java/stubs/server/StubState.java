/*
 * In-memory state of the backend stand-in (StubServer) with its seed. Route handlers run while holding this
 * object's lock; the public methods below are for test code (they are reached by no route).
 */
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    public static class Release {
        public String version, download_url, is_force, desc;
    }

    public static class Payment {
        public String request_no, order_id, pay_type, status, created_at;
        public double fee;
    }

    public static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> seq = new HashMap<>();
    private long clockOffset;

    public Company company;
    public String technicalsMobile;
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
        dispatch.clear();

        company = new Company();
        company.id = nextId("company");
        company.name = "示例服务公司";
        company.merchant_mobile = "4000000001";
        technicalsMobile = "4000000000";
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
        user("王强", "13800000002", s1, "worker_service");
        user("赵磊", "13800000003", s2, "worker_service", "check_part");

        systemMsg(u1, "1", "系统通知", "欢迎使用工单系统");
        systemMsg(u1, "1", "系统通知", "请及时处理待受理的工单");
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

    public long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis()));
    }

    /** Moves the server's clock (e.g. to let an SMS code expire). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public Site site(String id) {
        for (Site s : sites) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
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

    /** The code last sent to mobile for type, or null (for tests). */
    public synchronized String smsCode(String mobile, String type) {
        SmsCode c = smsCodes.get(mobile + "|" + type);
        return c == null ? null : c.code;
    }

    /** Simulates the customer paying; no route does this. */
    public synchronized void markPaid(String requestNo) {
        for (Payment p : payments) {
            if (p.request_no.equals(requestNo)) {
                p.status = "paid";
            }
        }
    }
}
