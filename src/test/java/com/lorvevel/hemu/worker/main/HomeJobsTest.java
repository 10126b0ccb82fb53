/*
 * Exercises the home tab, system messages, search, the workbench buckets and their filter, and the
 * starred and recent lists. It runs against a stub server whose shared StubState each test edits
 * before opening the main screen for a mobile number. Tab fragments are found by their tags "首页"
 * and "工作台". Each test clicks views and then checks the started intents, the list sizes or the
 * visibility of empty views. Server data is seeded through state and the private helpers, while
 * starred and recent rows go into the local StarOrderDao table.
 */
package com.lorvevel.hemu.worker.main;

import static com.lorvevel.hemu.worker.AppRunner.loadMore;
import static com.lorvevel.hemu.worker.AppRunner.openMain;
import static com.lorvevel.hemu.worker.AppRunner.row;
import static com.lorvevel.hemu.worker.AppRunner.search;
import static com.lorvevel.hemu.worker.AppRunner.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvevel.hemu.worker.AppRunner;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.activity.WebViewActivity;
import com.lorvevel.hemu.worker.entity.PushTypeData;
import com.lorvevel.hemu.worker.main.home.msg.MsgActivity;
import com.lorvevel.hemu.worker.main.home.search.WorkBenchSearchActivity;
import com.lorvevel.hemu.worker.main.order.OrderFilterActivity;
import com.lorvevel.hemu.worker.main.order.OrderListActivity;
import com.lorvevel.hemu.worker.main.order.RecentOrderListActivity;
import com.lorvevel.hemu.worker.main.order.StarOrderDao;
import com.lorvevel.hemu.worker.main.order.StarOrderListActivity;
import com.lorvevel.hemu.worker.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.worker.main.work.WorkBenchFragment;
import com.lorvevel.hemu.worker.widget.MyFragmentTabHost;
import com.lorvevel.hemu.worker.widget.tag.FlowTagLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import stubs.server.StubServer;
import stubs.server.StubState;

/** Home tab, system messages, search, workbench buckets, the filter, starred and recent orders. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String MOBILE = "13800000001";
    private StubState state;

    @Before
    public void device() throws Exception {
        AppRunner.prepareDevice();
        state = StubServer.get().state;
    }

    @Test
    public void homeTabPagesTheOrdersAndOpensRowsBannerAndEntries() throws Exception {
        // Three newer copies of order 1 lengthen the list ahead of the seeded orders, so loadMore
        // can reach 12 rows.
        copies(state.order("1"), 3);
        MainActivity main = openMain(MOBILE);
        View home = main.getSupportFragmentManager().findFragmentByTag("首页").getView();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        loadMore(home, 12);
        assertEquals(View.GONE, home.findViewById(R.id.view_empty).getVisibility());
        row(list, 11).performClick();
        // The expected id is the twelfth of this user's visible orders as the stub lists them, so
        // the screen must keep the server's order.
        String last = state.visibleOrders(state.userByMobile(MOBILE)).get(11).id;
        assertEquals(last, started(main, OrderDetailActivity.class).getStringExtra("orderId"));

        View banner = home.findViewById(R.id.home_banner);
        // The banner gets an exact 480x200 size before its image is searched for and clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // The first ImageView found depth-first is taken as the first banner, so its intent must
        // carry banners.get(0)'s title and url.
        first(banner, ImageView.class).performClick();
        Intent web = started(main, WebViewActivity.class);
        assertEquals(state.banners.get(0).title, web.getStringExtra("title"));
        assertEquals(state.banners.get(0).url, web.getStringExtra("url"));

        home.findViewById(R.id.home_add_order_layout).performClick();
        started(main, AddOrderActivity.class);
        home.findViewById(R.id.home_star_order_layout).performClick();
        started(main, StarOrderListActivity.class);
        home.findViewById(R.id.home_recent_order_layout).performClick();
        started(main, RecentOrderListActivity.class);
    }

    @Test
    public void homeWithoutOrdersShowsTheEmptyViewAndNoAddEntryWithoutTheRight() throws Exception {
        // With no orders on the server, the home list must fall back to its empty view.
        state.orders.clear();
        // The second stub user is expected to lack the right to add orders, so the add entry stays
        // gone.
        MainActivity main = openMain("13800000002");
        View home = main.getSupportFragmentManager().findFragmentByTag("首页").getView();
        AppRunner.waitFor(() -> home.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.home_add_order_layout).getVisibility());
    }

    @Test
    public void messagesPageFromTheTitleIconAndTheNoticeBarListsNotices() throws Exception {
        StubState.User u = state.userByMobile(MOBILE);
        // Ten type 1 messages for this user fill the messages screen the title icon opens.
        for (int i = 0; i < 10; i++) {
            StubState.SystemMsg m = new StubState.SystemMsg();
            m.id = state.nextId("msg");
            m.user_id = u.id;
            m.msg_type = "1";
            m.title = "系统通知";
            m.content = "通知" + i;
            state.systemMsgs.add(m);
        }
        MainActivity main = openMain(MOBILE);
        View home = main.getSupportFragmentManager().findFragmentByTag("首页").getView();
        home.findViewById(R.id.home_title_message).performClick();
        loadMore(AppRunner.next(main), 12);

        PushTypeData push = new PushTypeData();
        push.content = "您有新的工单";
        // The push posted on the default EventBus must reach the home notice bar as its text.
        EventBus.getDefault().post(push);
        assertEquals("您有新的工单", ((TextView) home.findViewById(R.id.textview_content)).getText().toString());
        home.findViewById(R.id.linearlayout_show_msg).performClick();
        Activity notices = AppRunner.next(main);
        assertEquals(MsgActivity.class, notices.getClass());
        // The notice screen lists what the server holds, not the pushed text, here a single
        // notice.
        AppRunner.waitFor(() -> AppRunner.visibleTexts(notices).contains("请及时处理待受理的工单"));
        assertEquals(1, ((RecyclerView) notices.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void searchFindsOrdersByMobilePageByPageThenByNumber() throws Exception {
        copies(state.order("1"), 3);
        MainActivity main = openMain(MOBILE);
        main.getSupportFragmentManager().findFragmentByTag("首页").getView().findViewById(R.id.home_title_search).performClick();
        Activity search = AppRunner.next(main);
        assertEquals(WorkBenchSearchActivity.class, search.getClass());
        RecyclerView list = search.findViewById(R.id.swipe_target);
        // Searching by the customer's mobile must page through results up to 11 rows.
        search(search, R.id.search_order_et, "13900000001");
        loadMore(search, 11);

        // The order-number mode is switched on before searching by order_no.
        search.findViewById(R.id.work_search_order).performClick();
        StubState.Order other = state.order("8");
        // Order 8's number must match exactly one row, which opens that order.
        search(search, R.id.search_order_et, other.order_no);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        assertEquals(other.id, started(search, OrderDetailActivity.class).getStringExtra("orderId"));
        // An unknown number must show the null view and clear the list.
        search(search, R.id.search_order_et, "GD00000000");
        AppRunner.waitFor(() -> search.findViewById(R.id.linear_null).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void workbenchBucketOpensItsPagedOrders() throws Exception {
        copies(state.order("5"), 9);
        // The address holds '#' and '&' so the map link must encode it; the check below reads it
        // back from the URI's content parameter.
        state.order("5").full_address = "深圳市南山区科技园3栋#501&B座";
        MainActivity main = openMain(MOBILE);
        Activity orders = bucket(main, "服务中");
        RecyclerView buckets = main.getSupportFragmentManager().findFragmentByTag("工作台").getView()
                .findViewById(R.id.work_bench_recycler);
        // Each of the 7 bucket rows must show how many visible orders have the state whose text is
        // its name. For "服务中" that is order 5 plus its nine copies plus any other order in that
        // state.
        for (int i = 0; i < 7; i++) {
            View b = row(buckets, i);
            String name = ((TextView) b.findViewById(R.id.item_product_cats_name)).getText().toString();
            int live = 0;
            for (StubState.Order o : state.visibleOrders(state.userByMobile(MOBILE))) {
                live += StubState.stateTxt(o.state).equals(name) ? 1 : 0;
            }
            assertEquals(name, String.valueOf(live), ((TextView) b.findViewById(R.id.item_order_count)).getText().toString());
        }
        assertTrue(AppRunner.visibleTexts(orders).contains("服务中"));
        loadMore(orders, 11);
        row(orders, R.id.swipe_target, 10).performClick();
        // The nine copies are newer and sort first, so the eleventh row is order 5 itself.
        assertEquals("5", started(orders, OrderDetailActivity.class).getStringExtra("orderId"));
        row(orders, R.id.swipe_target, 10).findViewById(R.id.map_icon).performClick();
        assertEquals("深圳市南山区科技园3栋#501&B座", shadowOf(orders).getNextStartedActivity().getData().getQueryParameter("content"));

        // A pull that fails still stops the spinner.
        WorkBenchFragment bench = (WorkBenchFragment) main.getSupportFragmentManager().findFragmentByTag("工作台");
        SwipeRefreshLayout refresh = bench.getView().findViewById(R.id.refresh_layout);
        // The next request fails with status 500, so the spinner must stop on the error path as
        // well.
        StubServer.get().failNextWith = 500;
        // The spinner is started by hand because onRefresh is called directly rather than through
        // a pull gesture.
        refresh.setRefreshing(true);
        bench.onRefresh();
        AppRunner.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void filterFromTheBucketReloadsItNarrowedByTheServer() throws Exception {
        // Order 6 gets order type 4, so choosing that type narrows the bucket down to it.
        state.order("6").order_type = 4;
        Activity orders = bucket(openMain(MOBILE), "服务中");
        RecyclerView list = orders.findViewById(R.id.swipe_target);
        // The bucket starts with two rows, before any filter is applied.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView right = orders.findViewById(R.id.title_right_text);
        assertEquals("筛选", right.getText().toString());
        right.performClick();
        // The filter must be opened for a result with request code 0x1001.
        assertEquals(0x1001, shadowOf(orders).peekNextStartedActivityForResult().requestCode);
        Activity filter = AppRunner.child(orders);
        assertEquals(OrderFilterActivity.class, filter.getClass());
        FlowTagLayout types = filter.findViewById(R.id.filter_state);
        // The two type tags come from the server; index 1 is the one whose result carries
        // order_type=4.
        AppRunner.waitFor(() -> types.getChildCount() == 2);
        types.getChildAt(1).performClick();
        filter.findViewById(R.id.filter_ok_btn).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        // The returned url joins the bucket's state filter with the chosen type.
        assertEquals("api/v1/orders?state=40&order_type=4", result.getStringExtra("url"));
        // Returning the result to the list makes it reload, narrowed to order 6 alone.
        AppRunner.back(orders, filter);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        assertEquals("6", started(orders, OrderDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void starredAndRecentListsShowTheirOwnRowsAndClearWhenTheTableEmpties() throws Exception {
        MainActivity main = openMain(MOBILE);
        // Rows go straight into the local table: order 3 as starred (isRecent false) and order 4
        // as recent. Each list must show only its own kind.
        StarOrderDao dao = new StarOrderDao(main);
        dao.add(stored("3", false));
        dao.add(stored("4", true));
        View home = main.getSupportFragmentManager().findFragmentByTag("首页").getView();
        // Keeping the controller lets the test pause and resume the screen after the table
        // changes.
        ActivityController<?> recent = opened(main, home, R.id.home_recent_order_layout);
        RecyclerView list = recent.get().findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals("4", started(recent.get(), OrderDetailActivity.class).getStringExtra("orderId"));

        ActivityController<?> starred = opened(main, home, R.id.home_star_order_layout);
        list = starred.get().findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals("3", started(starred.get(), OrderDetailActivity.class).getStringExtra("orderId"));
        // Emptying the table, then pausing and resuming each screen, must reload both lists empty
        // and show their empty views.
        dao.deleteAll(dao.queryForAll());
        for (ActivityController<?> c : java.util.Arrays.asList(recent, starred)) {
            c.pause().resume();
            assertEquals(0, ((RecyclerView) c.get().findViewById(R.id.swipe_target)).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.view_empty).getVisibility());
        }
    }

    /** The screen the home entry opens, kept under its controller so it can be paused and resumed. */
    private static ActivityController<?> opened(MainActivity main, View home, int entry) throws Exception {
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent is rebuilt into its activity class and set up under a new controller,
        // rather than read from main's started list.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** The order list opened from the workbench tab's row of the named bucket. */
    private static Activity bucket(MainActivity main, String name) throws Exception {
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTab(1);
        // Switching tabs creates the workbench fragment later, so the test waits for its view.
        AppRunner.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("工作台").getView() != null);
        RecyclerView buckets = main.getSupportFragmentManager().findFragmentByTag("工作台").getView()
                .findViewById(R.id.work_bench_recycler);
        // The bucket list is complete when it holds seven rows.
        AppRunner.waitFor(() -> buckets.getAdapter().getItemCount() == 7);
        for (int i = 0; i < 7; i++) {
            View row = row(buckets, i);
            if (name.equals(((TextView) row.findViewById(R.id.item_product_cats_name)).getText().toString())) {
                row.performClick();
                Activity list = AppRunner.next(main);
                assertEquals(OrderListActivity.class, list.getClass());
                return list;
            }
        }
        // No row carries the name, so the test fails here.
        throw new AssertionError("no bucket " + name);
    }

    /** Adds n orders like o, created now, so they come first. */
    private void copies(StubState.Order o, int n) {
        Gson gson = new Gson();
        for (int i = 0; i < n; i++) {
            // A Gson round trip gives a separate copy, so changing c leaves o as it was.
            StubState.Order c = gson.fromJson(gson.toJson(o), StubState.Order.class);
            c.id = state.nextId("order");
            c.created_at = state.now();
            // The order number is made from the new creation time, so each copy gets its own.
            c.order_no = state.nextOrderNo(c.created_at);
            state.orders.add(c);
        }
    }

    /**
     * Builds a local row that mirrors a stub order's id, number and state (as text); recent
     * chooses which list shows it.
     */
    private OrderDetailData stored(String id, boolean recent) {
        OrderDetailData d = new OrderDetailData();
        d.id = id;
        d.order_no = state.order(id).order_no;
        d.state = String.valueOf(state.order(id).state);
        d.isRecent = recent;
        return d;
    }

    /**
     * Depth-first, parent before children: returns v itself if it has the type, else the first
     * match under it, and null when none is found.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = first(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
