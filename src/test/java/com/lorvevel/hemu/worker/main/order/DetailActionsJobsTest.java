/*
 * Robolectric tests that drive the order detail screen through the AppRunner helpers against a
 * stub server whose in-memory state the tests read and change directly. Each test opens the detail
 * activity for a seeded order id, then taps views, menu items and confirm dialogs and follows the
 * activities those actions start. Server calls finish asynchronously, so each step waits on the
 * stub state or the UI before asserting. The flows covered are QR payment, the parts list, the
 * height of message rows, and the menu actions unstar, track, leave message, cancel and delete.
 */
package com.lorvevel.hemu.worker.main.order;

import static com.lorvevel.hemu.worker.AppRunner.back;
import static com.lorvevel.hemu.worker.AppRunner.child;
import static com.lorvevel.hemu.worker.AppRunner.confirmDialog;
import static com.lorvevel.hemu.worker.AppRunner.detail;
import static com.lorvevel.hemu.worker.AppRunner.menu;
import static com.lorvevel.hemu.worker.AppRunner.order;
import static com.lorvevel.hemu.worker.AppRunner.tap;
import static com.lorvevel.hemu.worker.AppRunner.text;
import static com.lorvevel.hemu.worker.AppRunner.toast;
import static com.lorvevel.hemu.worker.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevel.hemu.worker.AppRunner;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.main.order.detail.FinishOrderActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.order.track.WorkOrderTrackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubs.server.StubServer;
import stubs.server.StubState;

/** Order detail jobs: payment, parts, the order menu. */
@RunWith(RobolectricTestRunner.class)
public class DetailActionsJobsTest {

    /**
     * Runs before every test, so each one starts by preparing the app helpers with the same mobile
     * number.
     */
    @Before
    public void device() throws Exception {
        AppRunner.prepare("13800000001");
    }

    @Test
    public void payByQrStaysUnpaidUntilTheCustomerPays() throws Exception {
        // For order 7 the bottom button opens the payment screen rather than changing the order
        // state.
        OrderDetailActivity a = detail("7");
        tap(a, R.id.detail_bottom_btn);
        Activity pay = AppRunner.next(a);
        // The list is read only once; the waits below depend on the stub server appending payment
        // requests to this same list.
        List<StubState.Payment> payments = StubServer.get().state.payments;
        // Opening the pay screen alone creates the first payment request, and that request carries
        // the order fee of 45.0.
        AppRunner.waitFor(() -> payments.size() == 1);
        assertEquals(45.0, payments.get(0).fee, 0.001);
        // The QR code is shown by loading HTML into a WebView, so the test waits until load data
        // has been set before checking its mime type.
        AppRunner.waitFor(() -> shadowOf((WebView) pay.findViewById(R.id.qr_code_image)).getLastLoadDataWithBaseURL() != null);
        assertEquals("text/html", shadowOf((WebView) pay.findViewById(R.id.qr_code_image)).getLastLoadDataWithBaseURL().mimeType);
        // Typing 20 and confirming adds a second request for 20.0, so index 1 is the request the
        // customer has to pay.
        type(pay, R.id.pay_value, "20");
        tap(pay, R.id.submit_money);
        confirmDialog();
        AppRunner.waitFor(() -> payments.size() == 2);
        assertEquals(20.0, payments.get(1).fee, 0.001);

        // While that request is unpaid, submitting shows "尚未支付" and starts no activity.
        tap(pay, R.id.pay_submit);
        AppRunner.waitFor(() -> "尚未支付".equals(toast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // Once the second request's number is marked paid, the same button leads on to
        // FinishOrderActivity.
        StubServer.get().state.markPaid(payments.get(1).request_no);
        tap(pay, R.id.pay_submit);
        AppRunner.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(FinishOrderActivity.class, AppRunner.next(pay).getClass());
    }

    @Test
    public void confirmAPartReceivedAndDeleteAPendingOne() throws Exception {
        // Order 5 has two parts: row 1 still awaits the worker's receipt and row 0 can be deleted.
        OrderDetailActivity a = detail("5");
        LinearLayout parts = a.findViewById(R.id.detail_apply_parts_parent);
        TextView received = parts.getChildAt(1).findViewById(R.id.part_btn);
        assertEquals("收到", received.getText().toString());
        assertEquals(View.VISIBLE, received.getVisibility());
        tap(received);
        // After "收到" is tapped, its button hides and the stub sets is_part_worker_receive to 1 on
        // the same part index.
        AppRunner.waitFor(() -> parts.getChildAt(1).findViewById(R.id.part_btn).getVisibility() == View.GONE);
        assertEquals(1, order("5").parts.get(1).is_part_worker_receive);
        // Deleting row 0 after the confirm dialog removes it from both the view and the stub, so
        // the part left at index 0 is "遥控器".
        tap(parts.getChildAt(0).findViewById(R.id.part_delete));
        confirmDialog();
        AppRunner.waitFor(() -> parts.getChildCount() == 1);
        assertEquals("遥控器", order("5").parts.get(0).name);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messagesOfManyLinesHaveTheirLineAsTallAsTheRow() throws Exception {
        // Native graphics measure the text as a device does, so the long message wraps.
        StubServer.get().state.message(order("5"), "李明", new String(new char[12]).replace("\0", "客户改约到周六上午，请提前电话联系确认地址。"));
        // The detail is opened after the message is stored, so its first load already contains
        // that message.
        OrderDetailActivity a = detail("5");
        menu(a, R.id.menu_message);
        Activity messages = child(a);
        // In each of the first two rows, the long vertical line must be as tall as the wrapped row
        // itself.
        for (int i = 0; i < 2; i++) {
            View r = AppRunner.row(messages, R.id.recycler, i);
            assertEquals(r.getHeight(), r.findViewById(R.id.view_longline).getHeight());
        }
    }

    @Test
    public void orderMenuUnstarsTracksMessagesCancelsAndDeletes() throws Exception {
        // Order 3 starts out starred on the server, so the unstar menu item is offered.
        OrderDetailActivity a = detail("3");
        menu(a, R.id.menu_del_star);
        confirmDialog();
        AppRunner.waitFor(() -> order("3").stars.isEmpty());
        menu(a, R.id.menu_track_order);
        assertEquals(WorkOrderTrackActivity.class, AppRunner.next(a).getClass());

        // Sending a message from the leave-message screen finishes the message list, and the stub
        // records the message under the name "李明".
        menu(a, R.id.menu_message);
        Activity messages = child(a);
        tap(messages, R.id.title_right_text);
        Activity leave = AppRunner.next(messages);
        type(leave, R.id.refuse_info_et, "客户改约到周六上午，请提前电话联系确认地址");
        tap(leave, R.id.title_right_text);
        AppRunner.waitFor(() -> messages.isFinishing());
        assertEquals("李明", order("3").messages.get(0).user_name);
        // Drains one for-result start still queued on the detail activity, so that the next
        // child(a) returns the cancel screen.
        shadowOf(a).getNextStartedActivityForResult();

        menu(a, R.id.menu_cancel_order);
        Activity cancel = child(a);
        type(cancel, R.id.refuse_info_et, "客户已经自行联系厂家上门处理，不再需要本次服务");
        tap(cancel, R.id.title_right_text);
        // Going back delivers the cancel screen's result to the detail, which then reloads and
        // shows "已取消".
        back(a, cancel);
        AppRunner.waitFor(() -> text(a, R.id.detail_order_state).equals("已取消"));

        // Delete asks for confirmation, finishes the detail, shows "删除成功" and removes the order
        // from the stub, so order("3") returns null.
        menu(a, R.id.menu_delete_order);
        confirmDialog();
        AppRunner.waitFor(a::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(order("3"));
    }
}
