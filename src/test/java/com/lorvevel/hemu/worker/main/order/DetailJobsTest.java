package com.lorvevel.hemu.worker.main.order;

import static com.lorvevel.hemu.worker.AppRunner.back;
import static com.lorvevel.hemu.worker.AppRunner.child;
import static com.lorvevel.hemu.worker.AppRunner.choose;
import static com.lorvevel.hemu.worker.AppRunner.detail;
import static com.lorvevel.hemu.worker.AppRunner.order;
import static com.lorvevel.hemu.worker.AppRunner.row;
import static com.lorvevel.hemu.worker.AppRunner.started;
import static com.lorvevel.hemu.worker.AppRunner.tap;
import static com.lorvevel.hemu.worker.AppRunner.text;
import static com.lorvevel.hemu.worker.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lorvevel.hemu.worker.AppRunner;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.main.order.appoint.AppointOrderActivity;
import com.lorvevel.hemu.worker.main.order.detail.DetailOperationFragment;
import com.lorvevel.hemu.worker.activity.PayQRCodeActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.order.handle.HandleOrderActivity;
import com.lorvevel.hemu.worker.main.picview.bean.ImageItem;
import com.lorvevel.hemu.worker.service.UploadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.StubServer;

/** Order detail jobs: view, accept, dispatch/assign, book, start, finish with photos. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @Before
    public void device() throws Exception {
        AppRunner.prepare("13800000001");
    }

    @Test
    public void viewAnOrderRefreshAndStarLocally() throws Exception {
        OrderDetailActivity a = detail("5");
        assertEquals("服务中", text(a, R.id.detail_order_state));
        assertEquals("张三", text(a, R.id.detail_client_name_value));
        assertEquals("完成服务", text(a, R.id.detail_bottom_btn));
        order("5").customer_name = "张三丰";
        SwipeRefreshLayout refresh = a.findViewById(R.id.detail_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        AppRunner.waitFor(() -> text(a, R.id.detail_client_name_value).equals("张三丰"));
        tap(a, R.id.title_right_text);
        assertEquals("取消星标", text(a, R.id.title_right_text));
        assertEquals(1, new StarOrderDao(a).queryForEq("orderId", "5").size());
    }

    @Test
    public void acceptAnOrderWithTechnicalSupport() throws Exception {
        OrderDetailActivity a = detail("1");
        tap(a, R.id.detail_bottom_btn);
        HandleOrderActivity handle = (HandleOrderActivity) AppRunner.next(a);
        tap(handle, R.id.is_handle_layout);
        choose(handle, "di", 0);
        tap(handle, R.id.support_layout);
        Activity support = child(handle);
        tap(row(support, R.id.swipe_target, 0));
        back(handle, support);
        assertEquals("王工", text(handle, R.id.support));
        tap(handle, R.id.title_right_text);
        AppRunner.waitFor(() -> text(a, R.id.detail_order_state).equals("待指派"));
        assertEquals(10, order("1").state);
        assertTrue(handle.isFinishing());
    }

    @Test
    public void dispatchToASiteThenAssignAWorker() throws Exception {
        OrderDetailActivity a = detail("2");
        tap(a, R.id.detail_allot_layout);
        FragmentActivity allot = (FragmentActivity) child(a);
        tap(allot, R.id.allot_to_layout);
        choose(allot, "di", 0);
        tap(allot, R.id.allot_to_user_layout);
        shadowOf(allot).receiveResult(shadowOf(allot).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("region_province", "广东省").putExtra("region_city", "深圳市").putExtra("region_area", "南山区"));
        tap(allot, R.id.allot_btn);
        tap(row(allot, R.id.site_recycle, 0));
        back(a, allot);
        AppRunner.waitFor(() -> order("2").state == 15);

        tap(a, R.id.detail_appoint_layout);
        AppointOrderActivity appoint = (AppointOrderActivity) child(a);
        tap(row(appoint, R.id.swipe_target, 1));
        back(a, appoint);
        AppRunner.waitFor(() -> order("2").state == 20);
        assertEquals("王强", StubServer.get().state.user(order("2").worker_id).name);
    }

    @Test
    public void bookAVisitStoresTheOrderAsRecent() throws Exception {
        OrderDetailActivity a = detail("3");
        tap(a, R.id.detail_bottom_btn);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment");
        tap(d.getView().findViewById(R.id.select_time_confirm));
        String chosen = text(a, R.id.detail_book_choose);
        assertEquals("完成预约", text(a, R.id.detail_bottom_btn));
        tap(a, R.id.detail_bottom_btn);
        AppRunner.waitFor(() -> text(a, R.id.detail_bottom_btn).equals("开始服务"));
        assertEquals(chosen, order("3").booked_at);
        assertTrue(new StarOrderDao(a).queryForEq("orderId", "3").get(0).isRecent);
    }

    @Test
    public void startServiceMovesTheOrderInService() throws Exception {
        OrderDetailActivity a = detail("4");
        tap(a, R.id.detail_bottom_btn);
        AppRunner.waitFor(() -> text(a, R.id.detail_bottom_btn).equals("完成服务"));
        assertEquals(40, order("4").state);
        assertTrue(new StarOrderDao(a).queryForEq("orderId", "4").get(0).isRecent);
    }

    @Test
    public void finishWithNoteAndPhotoOpensThePayScreen() throws Exception {
        OrderDetailActivity a = detail("6");
        tap(a, R.id.detail_deal_info_layout);
        Activity note = child(a);
        type(note, R.id.refuse_info_et, "更换电容，试机正常");
        tap(note, R.id.title_right_text);
        back(a, note);
        assertEquals("更换电容，试机正常", text(a, R.id.add_deal_info_name));

        RecyclerView grid = a.findViewById(R.id.worker_upload_recycler);
        tap(row(a, R.id.worker_upload_recycler, 0));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DetailOperationFragment) {
                choose(f.getChildFragmentManager(), "di", 1);
            }
        }
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", picked));
        AppRunner.waitFor(() -> grid.getAdapter().getItemCount() == 2);

        tap(a, R.id.detail_bottom_btn);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        AppRunner.waitFor(() -> a.isFinishing());
        assertEquals(60, order("6").state);
        assertEquals("photo", order("6").images.get(0).filename.substring(0, 5));
        Intent pay = started(a, PayQRCodeActivity.class);
        assertEquals(160f, pay.getFloatExtra("pay_fee", 0), 0.001);
    }
}
