/*
 * App shell calls of the backend stand-in: the workbench's order buckets (user/platform), feedback, the
 * upgrade package the upgrade check points at (download/{name}, outside the API), and the seed's other files
 * outside the API (the banner image and the pages, from stubs/server/files).
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ShellRoutes {

    /** Workbench buckets, by order state. */
    private static final int[] BUCKETS = {0, 10, 15, 20, 30, 40, 60};

    static void register(StubServer server) {
        server.route("GET", "api/v1/user/platform", ShellRoutes::platform);
        server.route("POST", "api/v1/feedback", ShellRoutes::feedback);
        server.route("GET", "download/{name}", ShellRoutes::download);
        file(server, "uploads/banner1.jpg", "banner1.jpg", "image/jpeg");
        file(server, "pages/find.html", "find.html", "text/html; charset=utf-8");
        file(server, "pages/rules.html", "rules.html", "text/html; charset=utf-8");
        // The install doc's video: a placeholder page (the app opens it in a web view).
        file(server, "videos/install.mp4", "install.html", "text/html; charset=utf-8");
    }

    /** Serves stubs/server/files/name (copied onto the test class path) at path. */
    private static void file(StubServer server, String path, String name, String contentType) {
        server.route("GET", path, call -> {
            try (InputStream in = ShellRoutes.class.getResourceAsStream("files/" + name)) {
                return new StubServer.Raw(200, contentType, StubServer.readAll(in));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** One bucket per state with a live count of the orders the worker sees; display_num = those still to accept or assign. */
    static Object platform(StubServer.Call call) {
        List<StubState.Order> visible = call.state.visibleOrders(call.user);
        List<Map<String, Object>> list = new ArrayList<>();
        int waiting = 0;
        for (int state : BUCKETS) {
            int count = 0;
            for (StubState.Order o : visible) {
                if (o.state == state) {
                    count++;
                }
            }
            if (state == 0 || state == 10) {
                waiting += count;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", StubState.stateTxt(state));
            m.put("state", String.valueOf(state));
            m.put("link", "api/v1/orders?state=" + state);
            m.put("order_count", count);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("display_num", waiting);
        data.put("list", list);
        return data;
    }

    static Object feedback(StubServer.Call call) {
        StubState.Feedback f = new StubState.Feedback();
        f.content = call.need("content", "意见反馈不能为空");
        f.id = call.state.nextId("feedback");
        f.user_id = call.user.id;
        f.created_at = call.state.now();
        call.state.feedbacks.add(f);
        return new LinkedHashMap<String, Object>();
    }

    /** The current release's package (a zip naming its version), when name is the last part of its download_url. */
    static Object download(StubServer.Call call) {
        StubState.Release r = call.state.release;
        if (r == null || r.download_url == null || !r.download_url.endsWith("/" + call.var("name"))) {
            return new StubServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(r.version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new StubServer.Raw(200, "application/vnd.android.package-archive", buf.toByteArray());
    }
}
