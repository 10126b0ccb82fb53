/*
 * Robolectric tests for creating and editing orders, adding and searching clients, and the install
 * and repair documents. The tests go through the forms' pickers and validation toasts, one step at
 * a time, against the StubState returned by AppRunner.prepare. Some tests seed that state directly
 * with customers or documents before starting an activity. Submitting an order form opens a
 * confirm screen, and the stub changes only after that screen is submitted. The document tests
 * build InstallMethodActivity by hand, so that it can be recreated and so that its two pages can
 * be read.
 */
package com.lorvevel.hemu.worker.main.order;

import static com.lorvevel.hemu.worker.AppRunner.back;
import static com.lorvevel.hemu.worker.AppRunner.child;
import static com.lorvevel.hemu.worker.AppRunner.choose;
import static com.lorvevel.hemu.worker.AppRunner.detail;
import static com.lorvevel.hemu.worker.AppRunner.loadMore;
import static com.lorvevel.hemu.worker.AppRunner.menu;
import static com.lorvevel.hemu.worker.AppRunner.row;
import static com.lorvevel.hemu.worker.AppRunner.search;
import static com.lorvevel.hemu.worker.AppRunner.started;
import static com.lorvevel.hemu.worker.AppRunner.tap;
import static com.lorvevel.hemu.worker.AppRunner.text;
import static com.lorvevel.hemu.worker.AppRunner.toast;
import static com.lorvevel.hemu.worker.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.AppRunner;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.WebViewActivity;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.worker.main.order.add.EditOrderActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.order.install.InstallMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.server.StubServer;
import stubs.server.StubState;

/** New and edited orders (client, product, lists, complaint text) and the install docs. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderJobsTest {

    /**
     * Long enough for the description check: it has 26 characters, while "不制冷" has 3 and is
     * rejected.
     */
    static final String DESC = "空调开机后不制冷，室外机不转，已持续两天，请尽快上门";
    /**
     * Holds the stub state returned by prepare. Tests read it for assertions and add customers or
     * documents to it before screens load.
     */
    private StubState state;

    @Before
    public void device() throws Exception {
        state = AppRunner.prepare("13800000001");
    }

    /**
     * Fills in the complaint. A short text is sent first to check the "请输入不少于20字的说明!" toast, then
     * the real text is sent, and back() passes it to the form.
     */
    private static void complaint(Activity form, String text) throws Exception {
        tap(form, R.id.add_order_service_info_layout);
        Activity info = child(form);
        type(info, R.id.services_info_et, "不制冷");
        tap(info, R.id.title_right_text);
        assertEquals("请输入不少于20字的说明!", toast());
        type(info, R.id.services_info_et, text);
        tap(info, R.id.title_right_text);
        back(form, info);
    }

    @Test
    public void createAnOrderFromHomeAndSeeItOnTheHomeList() throws Exception {
        // Starting from the launcher makes the home list the one that shows the new order at the
        // end.
        Activity splash = AppRunner.launch();
        AppRunner.waitFor(splash::isFinishing);
        MainActivity main = (MainActivity) AppRunner.next(splash);
        View home = main.getSupportFragmentManager().findFragmentByTag("首页").getView();
        tap(home.findViewById(R.id.home_add_order_layout));
        AddOrderActivity add = (AddOrderActivity) AppRunner.next(main);
        // The count is taken before submitting so the new order can be found at index orders once
        // the confirm step adds it.
        int orders = state.orders.size();
        tap(add, R.id.add_order_submit);
        assertEquals("请选择客户", toast());

        tap(add, R.id.add_order_client_name_layout);
        Activity clients = child(add);
        search(clients, R.id.choose_client_search, "张三");
        tap(row(clients, R.id.swipe_target, 0));
        back(add, clients);
        tap(add, R.id.add_order_product_layout);
        Activity products = child(add);
        tap(row(products, R.id.choose_product_right_recycler, 0));
        back(add, products);
        // The buy time and "质量索赔" are filled in without further input once the client and product
        // are picked.
        assertEquals("2023-05-01", text(add, R.id.add_order_buy_time));
        assertEquals("质量索赔", text(add, R.id.add_order_state));
        tap(add, R.id.add_order_service_content_layout);
        // Each field opens the same "list" dialog, and the number passed is the option position
        // chosen.
        choose(add, "list", 0);
        tap(add, R.id.add_order_service_pattern_layout);
        choose(add, "list", 1);
        tap(add, R.id.add_order_breakdown_type_layout);
        choose(add, "list", 1);
        tap(add, R.id.add_order_level_layout);
        choose(add, "list", 0);
        complaint(add, DESC);
        type(add, R.id.add_order_contact, "张三");
        tap(add, R.id.add_order_submit);
        assertEquals("请输入联系电话", toast());
        type(add, R.id.add_order_contact_mobile, "13900000009");
        tap(add, R.id.add_order_submit);
        // A complete form does not yet create the order; it opens a confirm screen whose title
        // action is hidden.
        assertEquals(orders, state.orders.size());

        Activity confirm = AppRunner.next(add);
        assertFalse(confirm.findViewById(R.id.title_right_text).isShown());
        tap(confirm, R.id.add_order_submit);
        AppRunner.waitFor(confirm::isFinishing);
        // Submitting on the confirm screen creates the order, shows "创建工单成功" and finishes the add
        // form too.
        assertEquals("创建工单成功", toast());
        assertTrue(add.isFinishing());
        StubState.Order o = state.orders.get(orders);
        assertEquals("挂壁式空调1.5匹 免费修 漏水 13900000009 " + DESC,
                o.product_name + " " + o.mode_name + " " + o.malfunction_name + " " + o.connect_user_mobile + " " + o.order_desc);

        // Refreshing the home list must show every order the stub makes visible to this user, with
        // the new order in row 0.
        RecyclerView list = home.findViewById(R.id.swipe_target);
        int shown = state.visibleOrders(state.userByMobile("13800000001")).size();
        ((SwipeToLoadLayout) home.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == shown);
        tap(row(home, R.id.swipe_target, 0));
        assertEquals(o.id, AppRunner.next(main).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void addAClientWithTheRegionPickerThenFindIt() throws Exception {
        Activity add = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), AddOrderActivity.class));
        tap(add, R.id.add_order_client_name_layout);
        Activity clients = child(add);
        tap(clients, R.id.title_right_text);
        Activity client = AppRunner.next(clients);
        type(client, R.id.add_client_name_et, "王五");
        type(client, R.id.add_client_mobile_et, "13900000005");
        type(client, R.id.add_client_detail_address_et, "科技园北路8号");
        tap(client, R.id.title_right_text);
        // The client cannot be saved until a region is chosen, even when the name, mobile and
        // address are filled in.
        assertEquals("请选择地区信息", toast());
        tap(client, R.id.add_client_address_layout);
        Activity region = child(client);
        RecyclerView regions = region.findViewById(R.id.recyclerview_list);
        for (int level = 0; level < 3; level++) {
            // The region list is measured and laid out by hand on each level, because its rows
            // exist only after layout.
            regions.measure(0, 0);
            regions.layout(0, 0, 480, 800);
            tap(regions.getChildAt(0).findViewById(R.id.textview_name));
        }
        back(client, region);
        tap(client, R.id.title_right_text);
        AppRunner.waitFor(client::isFinishing);
        assertEquals("添加客户成功", toast());
        // The stub appends the new client, so it is the last customer, and its full address ends
        // with the typed detail address.
        StubState.Customer c = state.customers.get(state.customers.size() - 1);
        assertEquals("王五 13900000005", c.name + " " + c.mobile);
        assertTrue(c.full_address.endsWith("科技园北路8号"));

        // The list still open from before is searched by mobile prefix and must then show three
        // clients.
        search(clients, R.id.choose_client_search, "139000000");
        RecyclerView list = clients.findViewById(R.id.swipe_target);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aNewClientSearchStartsAgainAtPageOne() throws Exception {
        // Adds 12 clients named "客户0" to "客户11" with mobiles from 13700001000 to 13700001011, so a
        // search on "客户" pages past its first load.
        for (int i = 0; i < 12; i++) {
            StubState.Customer c = new StubState.Customer();
            c.id = state.nextId("customer");
            c.name = "客户" + i;
            c.mobile = "1370000" + (1000 + i);
            state.customers.add(c);
        }
        Activity clients = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(),
                com.lorvevel.hemu.worker.main.order.client.ChooseClientActivity.class));
        RecyclerView list = clients.findViewById(R.id.swipe_target);
        search(clients, R.id.choose_client_search, "客户");
        // loadMore is given 12, the number of "客户" matches seeded above.
        loadMore(clients, 12);
        search(clients, R.id.choose_client_search, "张");
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // After the search changes to "张", the last request asks for page "1" rather than the next
        // page of the old search.
        assertEquals("1", StubServer.get().last.param("page"));
    }

    @Test
    public void editAnOrderFromTheDetailMenu() throws Exception {
        OrderDetailActivity d = detail("5");
        menu(d, R.id.menu_edit_order);
        EditOrderActivity edit = (EditOrderActivity) AppRunner.next(d);
        // The edit form loads the order first, and the test waits until its contact shows "张三"
        // before changing anything.
        AppRunner.waitFor(() -> text(edit, R.id.add_order_contact).equals("张三"));
        assertEquals("不制冷", text(edit, R.id.add_order_breakdown_type));
        complaint(edit, DESC);
        type(edit, R.id.add_order_contact, "赵六");
        tap(edit, R.id.add_order_submit);
        Activity confirm = AppRunner.next(edit);
        tap(confirm, R.id.add_order_submit);
        // As with a new order, the stub changes only after the confirm screen is submitted, and
        // the edit form then finishes.
        AppRunner.waitFor(edit::isFinishing);
        assertEquals("赵六", state.order("5").connect_user_name);
        // The detail that is still open reloads and shows the new description.
        AppRunner.waitFor(() -> text(d, R.id.detail_service_info_value).equals(DESC));
    }

    @Test
    public void installAndRepairDocsAndTheVideo() throws Exception {
        OrderDetailActivity d = detail("5");
        tap(d, R.id.detail_install_method_layout);
        // The activity is built from the started intent with a controller, so it can be recreated
        // later in the test.
        ActivityController<InstallMethodActivity> c = Robolectric.buildActivity(InstallMethodActivity.class,
                started(d, InstallMethodActivity.class)).setup();
        FragmentActivity docs = c.get();
        // Page 0 lists installation documents and page 1 lists repair documents.
        View install = docs.getSupportFragmentManager().getFragments().get(0).getView();
        View repair = docs.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("不制冷排查", ((TextView) row(repair, R.id.swipe_target, 0).findViewById(R.id.install_title)).getText().toString());
        tap(row(install, R.id.swipe_target, 0));
        Activity doc = AppRunner.next(docs);
        assertEquals("挂机安装步骤", text(doc, R.id.text_title));
        assertTrue(text(doc, R.id.content).contains("固定挂板"));
        tap(doc, R.id.watch_video_btn);
        Intent video = started(doc, WebViewActivity.class);
        // The video button opens WebViewActivity at the stub server's videos/install.mp4 address.
        assertEquals(StubServer.get().url() + "videos/install.mp4", video.getStringExtra("url"));
        // Recreated (as on rotation), the pages the pager gets back still ask for their own docs.
        c.recreate();
        repair = c.get().getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("不制冷排查", ((TextView) row(repair, R.id.swipe_target, 0).findViewById(R.id.install_title)).getText().toString());
    }

    @Test
    public void docsLoadMoreAfterTheFirstPageFailed() throws Exception {
        // Adds 20 documents for order 5's product, with types alternating "1" and "2", so each
        // page has 10 of them.
        for (int i = 0; i < 20; i++) {
            StubState.Doc doc = new StubState.Doc();
            doc.product_id = state.order("5").product_id;
            doc.type = "" + (1 + i % 2);
            doc.title = "文档" + i;
            state.docs.add(doc);
        }
        // Only the first request fails, so one of the two pages loads and the other stays empty,
        // which makes the total 10.
        StubServer.get().failNextWith = 500;
        FragmentActivity docs = (FragmentActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(),
                InstallMethodActivity.class).putExtra("productId", state.order("5").product_id));
        List<Fragment> pages = docs.getSupportFragmentManager().getFragments();
        RecyclerView first = pages.get(0).getView().findViewById(R.id.swipe_target);
        RecyclerView second = pages.get(1).getView().findViewById(R.id.swipe_target);
        AppRunner.waitFor(() -> first.getAdapter().getItemCount() + second.getAdapter().getItemCount() == 10);
        // The page whose list is still empty is the one whose first request failed.
        View failed = pages.get(first.getAdapter().getItemCount() == 0 ? 0 : 1).getView();
        ((SwipeToLoadLayout) failed.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        RecyclerView list = failed.findViewById(R.id.swipe_target);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
