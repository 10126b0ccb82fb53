/*
 * Drives the order detail screen in Robolectric to apply for parts, service items and fees, to
 * review them, and to send back old parts, checking both what the screens show and the records
 * they change. Each test calls AppRunner.prepare with an account's phone number to get a
 * StubState, seeds it with the rows it needs, opens one order with detail() and walks into child
 * screens through tap, child, choose and type. Results are read from the toast and from the
 * StubState objects themselves, which the app's requests update in place, so a test can keep a
 * reference to an object it seeded and assert on it after the child screen finishes. button()
 * finds a row's action button on the detail, and pickExpress() picks a courier from the list that
 * review and return screens open.
 */
package com.lorvevel.hemu.worker.main.order;

import static com.lorvevel.hemu.worker.AppRunner.back;
import static com.lorvevel.hemu.worker.AppRunner.child;
import static com.lorvevel.hemu.worker.AppRunner.choose;
import static com.lorvevel.hemu.worker.AppRunner.detail;
import static com.lorvevel.hemu.worker.AppRunner.loadMore;
import static com.lorvevel.hemu.worker.AppRunner.row;
import static com.lorvevel.hemu.worker.AppRunner.tap;
import static com.lorvevel.hemu.worker.AppRunner.toast;
import static com.lorvevel.hemu.worker.AppRunner.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvevel.hemu.worker.AppRunner;
import com.lorvevel.hemu.worker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubState;

/** Parts, service items and other fees applied for from the detail and reviewed; old parts returned. */
@RunWith(RobolectricTestRunner.class)
public class PartsFeesJobsTest {

    /**
     * A refusal reason of 26 characters, enough for the rule that a refusal needs at least 20; the
     * three-character reason typed first in reviewAServiceItemRefusingItWithAReason fails that
     * rule.
     */
    private static final String REASON = "客户已自行购买配件，无需再申请此项费用，予以驳回处理";

    /** The button of the detail's part/item/fee row named so and labelled so. */
    static View button(Activity d, String name, String label) {
        // Part, item and fee rows all sit in this one container, so one search covers them; a row
        // counts only if its name starts with the given text and its button's label equals the
        // given label exactly.
        ViewGroup rows = d.findViewById(R.id.detail_apply_parts_parent);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView btn = rows.getChildAt(i).findViewById(R.id.part_btn);
            if (((TextView) rows.getChildAt(i).findViewById(R.id.part_name)).getText().toString().startsWith(name)
                    && btn.getText().toString().equals(label)) {
                return btn;
            }
        }
        // Failing here with an AssertionError makes a missing row or a relabelled button fail at
        // the lookup rather than as a null further on.
        throw new AssertionError("no row " + name + " " + label);
    }

    /**
     * Opens the courier list from the screen's courier field, taps the row at the given position
     * and returns, after which the screen shows that courier.
     */
    private static void pickExpress(FragmentActivity screen, int position) throws Exception {
        tap(screen, R.id.check_express_layout);
        Activity express = child(screen);
        tap(row(express, R.id.recycler, position));
        back(screen, express);
    }

    @Test
    public void applyForPartsCountingAcrossPages() throws Exception {
        StubState state = AppRunner.prepare("13800000001");
        // Ten catalogue parts in order 5's category at 10.00 each; the last of them, part 9, is
        // the one at row 11 that the test adds below, so its count must be kept across loaded
        // pages.
        for (int i = 0; i < 10; i++) {
            StubState.PartCatalogue p = new StubState.PartCatalogue();
            p.part_id = "30" + i;
            p.cat_id = state.order("5").cat_id;
            p.name = "配件" + i;
            p.fee = "10.00";
            state.partCatalogue.add(p);
        }
        Activity d = detail("5");
        tap(d, R.id.select_parts_btn);
        Activity parts = child(d);
        // Submitting before any count is raised is refused with the no-parts-chosen toast, and the
        // screen stays open.
        tap(parts, R.id.title_right_text);
        assertEquals("暂未选择配件", toast());
        View first = row(parts, R.id.swipe_target, 0);
        // Two taps on the plus button put the first row's count at 2, which the final check reads
        // back as x2.
        tap(first.findViewById(R.id.part_num_add));
        tap(first.findViewById(R.id.part_num_add));
        loadMore(parts, 12);
        row(parts, R.id.swipe_target, 6);
        tap(row(parts, R.id.swipe_target, 11).findViewById(R.id.part_num_add));
        // Scrolled down and back, the first row (a reused view last bound at count zero) shows its count.
        assertEquals(View.VISIBLE, row(parts, R.id.swipe_target, 0).findViewById(R.id.part_count).getVisibility());
        // waitFor holds until the parts screen closes itself after the request, and only then is
        // the success toast there to read.
        tap(parts, R.id.title_right_text);
        AppRunner.waitFor(parts::isFinishing);
        assertEquals("申请成功", toast());
        // The two new parts are appended after the two the order already had, in row order: the
        // first row's part with count 2, then part 9 with count 1, giving "电容x2 配件9x1".
        java.util.List<StubState.OrderPart> all = state.order("5").parts;
        assertEquals("电容x2 配件9x1", all.get(2).name + "x" + all.get(2).part_num + " " + all.get(3).name + "x" + all.get(3).part_num);
    }

    @Test
    public void reviewAPartPassingItWithCourierAndReturn() throws Exception {
        StubState state = AppRunner.prepare("13800000003");
        // A part placed straight on order 11 with no state set gets a review button on the detail;
        // p is kept so the review's result can be read from it.
        StubState.OrderPart p = new StubState.OrderPart();
        p.id = state.nextId("part");
        p.part_id = "101";
        p.name = "电容";
        p.part_num = 1;
        state.order("11").parts.add(p);
        Activity d = detail("11");
        assertEquals(View.VISIBLE, button(d, "电容", "审核").getVisibility());
        tap(button(d, "电容", "审核"));
        FragmentActivity check = (FragmentActivity) child(d);
        tap(check, R.id.check_result_layout);
        // Option 0 of the result chooser passes, as it does for the fee in reviewAFeePassingIt,
        // while option 1 refuses.
        choose(check, "di", 0);
        pickExpress(check, 1);
        assertEquals("中通快递", AppRunner.text(check, R.id.check_express_value));
        type(check, R.id.check_express_no_et, "ZT300");
        ((Switch) check.findViewById(R.id.check_switch_receive)).setChecked(true);
        type(check, R.id.check_receive_address_et, "深圳市福田区深南大道100号");
        tap(check, R.id.title_right_text);
        AppRunner.waitFor(check::isFinishing);
        assertEquals("审核成功", toast());
        // State 1 marks the part passed, and the courier chosen at position 1 and the typed number
        // are stored on the same object.
        assertEquals("1 中通快递 ZT300 1", p.state + " " + p.express_name + " " + p.express_no + " " + p.part_back);
    }

    @Test
    public void returnAnOldPartWithCourier() throws Exception {
        StubState state = AppRunner.prepare("13800000001");
        // Marking the first part of order 7 with part_back 1 is what makes the detail offer its
        // return button.
        state.order("7").parts.get(0).part_back = 1;
        Activity d = detail("7");
        tap(button(d, "遥控器", "返件"));
        FragmentActivity ret = (FragmentActivity) child(d);
        tap(ret, R.id.title_right_text);
        assertEquals("请选择快递公司", toast());
        pickExpress(ret, 0);
        type(ret, R.id.check_express_no_et, "SF2000");
        tap(ret, R.id.title_right_text);
        AppRunner.waitFor(ret::isFinishing);
        assertEquals("返件成功", toast());
        // The return stores the courier's name and the tracking number joined by one space.
        assertEquals("顺丰速运 SF2000", state.order("7").parts.get(0).part_back_receive_txt);
        // The button hides only after the detail reloads, so the test waits for it instead of
        // checking at once.
        AppRunner.waitFor(() -> button(d, "遥控器", "返件").getVisibility() == View.GONE);
    }

    @Test
    public void applyAServiceItemFromTheSecondPage() throws Exception {
        StubState state = AppRunner.prepare("13800000001");
        for (int i = 0; i < 10; i++) {
            StubState.ServiceProject p = new StubState.ServiceProject();
            p.id = state.nextId("serviceproject");
            p.cat_id = state.order("5").cat_id;
            p.service_content_id = state.order("5").service_content_id;
            p.name = "项目" + i;
            p.price = 20;
            state.serviceProjects.add(p);
        }
        Activity d = detail("5");
        tap(d, R.id.select_items_btn);
        Activity items = child(d);
        loadMore(items, 12);
        // Tapping a row applies for that item at once, with no submit step, and the list screen
        // closes itself.
        tap(row(items, R.id.swipe_target, 11));
        AppRunner.waitFor(items::isFinishing);
        assertEquals("申请成功", toast());
        // Waiting for three rows means the detail has reloaded with the new item before button()
        // looks for it.
        AppRunner.waitFor(() -> ((ViewGroup) d.findViewById(R.id.detail_apply_parts_parent)).getChildCount() == 3);
        assertEquals(View.VISIBLE, button(d, "项目9", "审核").getVisibility());
    }

    @Test
    public void reviewAServiceItemRefusingItWithAReason() throws Exception {
        StubState state = AppRunner.prepare("13800000001");
        StubState.OrderProject p = new StubState.OrderProject();
        p.id = state.nextId("project");
        p.name = "清洗";
        p.price = 80;
        state.order("5").projects.add(p);
        Activity d = detail("5");
        tap(button(d, "清洗", "审核"));
        FragmentActivity check = (FragmentActivity) child(d);
        tap(check, R.id.check_result_layout);
        // Option 1 refuses, and a refusal takes its reason from check_refuse_info.
        choose(check, "di", 1);
        type(check, R.id.check_refuse_info, "不需要");
        tap(check, R.id.title_right_text);
        assertEquals("请填写不少于20字的拒绝原因", toast());
        type(check, R.id.check_refuse_info, REASON);
        tap(check, R.id.title_right_text);
        AppRunner.waitFor(check::isFinishing);
        // State -1 marks the refusal, and the full reason is stored as typed.
        assertEquals(-1 + " " + REASON, p.state + " " + p.refuse_txt);
    }

    @Test
    public void applyAFeeOfAFixedPriceType() throws Exception {
        StubState state = AppRunner.prepare("13800000001");
        Activity d = detail("5");
        tap(d, R.id.select_fees_btn);
        FragmentActivity fee = (FragmentActivity) child(d);
        // The fee screen loads its data after it opens; polling the private feeData field by
        // reflection ensures it has arrived before the type list is opened.
        AppRunner.waitFor(() -> ReflectionHelpers.getField(fee, "feeData") != null);
        tap(fee, R.id.fee_type_layout);
        Activity types = child(fee);
        tap(row(types, R.id.swipe_target, 1));
        back(fee, types);
        // Row 1 is a fixed-price type, so the price entry view is hidden and only the description
        // is typed.
        assertEquals(View.GONE, fee.findViewById(R.id.fee_view1).getVisibility());
        type(fee, R.id.fee_info_et, "上门服务");
        tap(fee, R.id.title_right_text);
        AppRunner.waitFor(fee::isFinishing);
        StubState.OrderFee f = state.order("5").fees.get(0);
        // The fee takes its name and its price of 30.0 from the chosen type and starts at state 0,
        // not yet reviewed.
        assertEquals("上门费 30.0 0", f.name + " " + f.price + " " + f.state);
    }

    @Test
    public void reviewAFeePassingIt() throws Exception {
        StubState state = AppRunner.prepare("13800000001");
        StubState.OrderFee f = new StubState.OrderFee();
        f.id = state.nextId("fee");
        f.name = "远程费";
        f.price = 50;
        state.order("5").fees.add(f);
        Activity d = detail("5");
        tap(button(d, "远程费", "审核"));
        FragmentActivity check = (FragmentActivity) child(d);
        tap(check, R.id.check_result_layout);
        choose(check, "di", 0);
        tap(check, R.id.title_right_text);
        AppRunner.waitFor(check::isFinishing);
        assertEquals(1, f.state);
        // The review button goes away only once the detail reloads, hence the wait.
        AppRunner.waitFor(() -> button(d, "远程费", "审核").getVisibility() == View.GONE);
    }
}
