/*
 * Stand-in for the app's backend server (the API behind BuildConfig.HOME_URL, see net/api/MovieService),
 * which cannot be had. A real HTTP server on 127.0.0.1 with in-memory state (StubState): each call works on
 * that state and answers in the HttpResult envelope {code, msg, data}. Routes are kept in a table of
 * method + path pattern -> handler; each group of calls registers its routes (AccountRoutes, ...). Paths outside
 * the API are files the state points at (answered Raw); an unknown one answers HTTP 404.
 */
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StubServer {

    /** Answers a matched call with the envelope's data; throws Fail for a business error. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A business error: answered with HTTP 200 and {code, msg}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String msg) {
            this(1, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new HashMap<>();
        /** Query fields, then form fields (a form field wins over a query field of the same name). */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String contentType;
        public final byte[] body;
        public final StubState state;
        /** The worker the Bearer token names, or null. */
        public final StubState.User user;
        public final String token;

        Call(String method, String path, String contentType, byte[] body, StubState state, String token) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.body = body;
            this.state = state;
            this.token = token;
            this.user = state.userByToken(token);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** The trimmed param; Fail(msg) when it is missing or blank. */
        public String need(String name, String msg) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(msg);
            }
            return v.trim();
        }

        /** The order the path's var names, when the user may see it and it is in one of states (if any). */
        public StubState.Order order(String var, int... states) {
            StubState.Order o = state.order(var(var));
            if (o == null || !state.visible(o, user)) {
                throw new Fail("工单不存在");
            }
            if (states.length > 0 && Arrays.stream(states).noneMatch(s -> s == o.state)) {
                throw new Fail("工单当前状态不能进行此操作");
            }
            return o;
        }

        public StubState.Order order(int... states) {
            return order("id", states);
        }

        /** The page asked for (from 1). */
        public int page() {
            try {
                return Math.max(1, Integer.parseInt(param("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** This call's page of all (PAGE_SIZE a page). */
        public <T> List<T> slice(List<T> all) {
            int from = Math.min((page() - 1) * PAGE_SIZE, all.size());
            return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
        }

        /** {page, list} with this call's page of all. */
        public Map<String, Object> paged(List<?> all) {
            return list(page(), slice(all));
        }

        /** {page, list} with this call's page of those of all that match. */
        public <T> Map<String, Object> paged(List<T> all, Predicate<? super T> match) {
            return paged(StubState.where(all, match));
        }
    }

    public static final int PAGE_SIZE = 10;

    /** The {page, list} answer of paged lists. */
    public static Map<String, Object> list(int page, List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("list", list);
        return m;
    }

    /** t; Fail(msg) when null. */
    public static <T> T found(T t, String msg) {
        if (t == null) {
            throw new Fail(msg);
        }
        return t;
    }

    /** A handler's answer sent as it is, outside the envelope (files such as the upgrade package). */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** HTTP 404 for a path outside the API. */
    public static Raw notFound(String path) {
        return new Raw(404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static class Route {
        final String method;
        final String[] segments;
        final int varCount;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            int n = 0;
            for (String s : segments) {
                if (s.startsWith("{")) {
                    n++;
                }
            }
            this.varCount = n;
            this.handler = handler;
        }

        boolean matches(String method, String[] parts, Map<String, String> vars) {
            if (!this.method.equals(method) || parts.length != segments.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }

        /** The auth calls and every path outside the API (files) need no token. */
        boolean isPublic() {
            return !segments[0].equals("api")
                    || segments.length > 2 && segments[1].equals("v1") && segments[2].equals("auth");
        }
    }

    private static StubServer instance;

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final String url;
    public final StubState state;
    /** For test code: the last call received, and an HTTP status to answer the next call with instead of 200. */
    public volatile Call last;
    public volatile int failNextWith;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = new StubState(url);
        AccountRoutes.register(this);
        ShellRoutes.register(this);
        OrderRoutes.register(this);
        DetailRoutes.register(this);
        HomeRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server once per JVM on a free port; returns its base URL (ends with '/'). */
    public static synchronized String startOnce() {
        if (instance == null) {
            try {
                instance = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            System.out.println("[stub server] " + instance.url);
        }
        return instance.url;
    }

    /** The server startOnce started (null before). */
    public static synchronized StubServer get() {
        return instance;
    }

    public String url() {
        return url;
    }

    /** A handler's answer for a call it leaves to the next handler added for the same method and pattern. */
    public static final Object PASS = new Object();

    /**
     * Adds a route; pattern is relative to the base URL, e.g. "api/v1/order/{id}/del". A second handler for the
     * same method and pattern (e.g. user/search by "type") runs when the earlier ones answer PASS.
     */
    public void route(String method, String pattern, Handler handler) {
        for (int i = 0; i < routes.size(); i++) {
            Route r = routes.get(i);
            if (r.method.equals(method) && String.join("/", r.segments).equals(pattern)) {
                Handler first = r.handler;
                routes.set(i, new Route(method, pattern, call -> {
                    Object data = first.handle(call);
                    return data == PASS ? handler.handle(call) : data;
                }));
                return;
            }
        }
        routes.add(new Route(method, pattern, handler));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = new StubServer(port);
        System.out.println("[stub server] " + server.url);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> answer = new LinkedHashMap<>();
        Raw raw = null;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            Call call = new Call(method, path, contentType, body, state, bearer(ex.getRequestHeaders().get("Authorization")));
            parseForm(ex.getRequestURI().getRawQuery(), call.params);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), call.params);
            }
            last = call;
            Route route = find(method, path.split("/"), call.vars);
            if (failNextWith != 0) {
                status = failNextWith;
                failNextWith = 0;
                answer.put("code", status);
                answer.put("msg", "failed on request");
            } else if (route == null && !path.startsWith("api/")) {
                raw = notFound(path);
            } else if (route == null) {
                answer.put("code", 404);
                answer.put("msg", "unknown api " + method + " " + path);
            } else if (!route.isPublic() && call.user == null) {
                status = 401;
                answer.put("code", 401);
                answer.put("msg", "登录已失效，请重新登录");
            } else {
                Object data;
                synchronized (state) {
                    data = route.handler.handle(call);
                }
                if (data == PASS) {
                    throw new Fail(404, "unknown api " + method + " " + path);
                }
                if (data instanceof Raw) {
                    raw = (Raw) data;
                }
                answer.put("code", 0);
                answer.put("msg", "ok");
                answer.put("data", data);
            }
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
        }
        byte[] out = raw != null ? raw.bytes : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.contentType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(raw != null ? raw.status : status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A path without variables wins over a pattern; among patterns, the fewest variables, then the first added. */
    private Route find(String method, String[] parts, Map<String, String> vars) {
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            Map<String, String> v = new HashMap<>();
            if (r.matches(method, parts, v) && (best == null || r.varCount < best.varCount)) {
                best = r;
                bestVars = v;
            }
        }
        if (best != null) {
            vars.putAll(bestVars);
        }
        return best;
    }

    /** The Authorization header may be given more than once; the first Bearer value naming a session counts. */
    private String bearer(List<String> headers) {
        String first = null;
        if (headers != null) {
            for (String h : headers) {
                if (h.startsWith("Bearer ")) {
                    String token = h.substring(7).trim();
                    if (state.userByToken(token) != null) {
                        return token;
                    }
                    if (first == null) {
                        first = token;
                    }
                }
            }
        }
        return first;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            // The signing interceptor puts some query values in unescaped.
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
