/*
 * Robolectric tests for the order detail's main workflow, run against the stub server and a local
 * star table. Each test opens the detail activity for a seeded order, then moves through the
 * screens it starts: handle, allot, appoint, time picker, note editor, photo picker and preview.
 * Each test returns to the detail with back() and checks both the stub order's state number and
 * the detail's labels. Two helpers keep the steps short. pickPhoto plays the camera so that a
 * photo lands in the detail's upload grid. allot opens the dispatch screen with either a site or a
 * third party chosen.
 */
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
import static com.lorvevel.hemu.worker.AppRunner.toast;
import static com.lorvevel.hemu.worker.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvevel.hemu.worker.AppRunner;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.main.order.appoint.AppointOrderActivity;
import com.lorvevel.hemu.worker.main.order.detail.DetailOperationFragment;
import com.lorvevel.hemu.worker.activity.PayQRCodeActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.order.handle.HandleOrderActivity;
import com.lorvevel.hemu.worker.main.picview.ui.ImageGridActivity;
import com.lorvevel.hemu.worker.main.picview.ui.ImagePreviewDelActivity;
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
import java.io.OutputStream;

import stubs.server.StubServer;

/** Order detail jobs: view, accept/refuse, dispatch (site or third party)/assign, book, start, finish with photos. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    /**
     * Typed as the refusal reason, then expected unchanged in the stub's refuse_handle_context.
     */
    private static final String REASON = "客户所在小区不在本网点服务范围内，无法安排上门";

    @Before
    public void device() throws Exception {
        AppRunner.prepare("13800000001");
    }

    @Test
    public void viewAnOrderRefreshAndStarLocally() throws Exception {
        // Order 6 is in service, so the detail shows the "完成服务" bottom button and the photo upload
        // grid.
        OrderDetailActivity a = detail("6");
        assertEquals("服务中", text(a, R.id.detail_order_state));
        assertEquals("张三", text(a, R.id.detail_client_name_value));
        assertEquals("完成服务", text(a, R.id.detail_bottom_btn));
        RecyclerView grid = pickPhoto(a);
        // The refresh listener is read from the SwipeRefreshLayout's private field, so a refresh
        // can be fired without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(a.findViewById(R.id.detail_refresh), "mListener");
        // Makes the next stub request fail with 500; the failed refresh shows "服务连接异常" and leaves
        // only the add cell in the grid.
        StubServer.get().failNextWith = 500;
        refresh.onRefresh();
        AppRunner.waitFor(() -> "服务连接异常".equals(toast()));
        assertEquals(1, grid.getAdapter().getItemCount());
        pickPhoto(a);
        // Changing the stub order and refreshing again shows that a successful refresh reloads the
        // customer name and keeps the state at "服务中".
        order("6").customer_name = "张三丰";
        refresh.onRefresh();
        AppRunner.waitFor(() -> text(a, R.id.detail_client_name_value).equals("张三丰"));
        assertEquals("服务中", text(a, R.id.detail_order_state));
        // Starring is stored locally: the title switches to "取消星标", and exactly one StarOrderDao
        // row exists for order 6.
        tap(a, R.id.title_right_text);
        assertEquals("取消星标", text(a, R.id.title_right_text));
        assertEquals(1, new StarOrderDao(a).queryForEq("orderId", "6").size());
        // Unstarred while the detail fails to load.
        StubServer.get().failNextWith = 500;
        // A second detail, whose load fails, can still unstar; the title goes back to "星标" and the
        // local row is removed.
        Activity b = AppRunner.start(new Intent(a, OrderDetailActivity.class).putExtra("orderId", "6"));
        AppRunner.waitFor(() -> "服务连接异常".equals(toast()));
        tap(b, R.id.title_right_text);
        assertEquals("星标", text(b, R.id.title_right_text));
        assertEquals(0, new StarOrderDao(a).queryForEq("orderId", "6").size());
    }

    /**
     * Taps the grid's add cell and "拍照": the picker opens the camera, which the test plays (it writes a small
     * image where the output uri points and answers RESULT_OK); the picker's 1004 result reaches the fragment.
     */
    private static RecyclerView pickPhoto(OrderDetailActivity a) throws Exception {
        RecyclerView grid = a.findViewById(R.id.worker_upload_recycler);
        // The add cell is the last adapter position, so before any photo is picked the grid holds
        // only that one item.
        tap(row(grid, grid.getAdapter().getItemCount() - 1));
        // The "di" choice dialog belongs to DetailOperationFragment's child fragment manager, not
        // to the activity's.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DetailOperationFragment) {
                choose(f.getChildFragmentManager(), "di", 0);
            }
        }
        ImageGridActivity picker = (ImageGridActivity) child(a);
        // The picker starts the camera for a result, and the test plays the camera instead of a
        // real device.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Written to the file the provider maps the uri to: the resolver's streams can't close under Robolectric here.
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // FileProvider's hidden path strategy maps the content uri back to a real file, so the
        // photo can be written with a plain stream.
        Object paths = ReflectionHelpers.callStaticMethod(FileProvider.class, "getPathStrategy",
                from(Context.class, picker), from(String.class, uri.getAuthority()));
        File photo = ReflectionHelpers.callInstanceMethod(paths, "getFileForUri", from(Uri.class, uri));
        try (OutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 JPEG at quality 90 is enough to make a readable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The RESULT_OK with no data makes the picker read the image from the file at the output
        // uri.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        // Going back hands the picker's result to the detail, and the fragment then adds the photo
        // to its grid.
        back(a, picker);
        // A count of two means one photo plus the add cell.
        AppRunner.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        return grid;
    }

    @Test
    public void acceptAnOrderWithTechnicalSupportAndRefuseAnother() throws Exception {
        // Order 1 waits to be handled, so the bottom button opens HandleOrderActivity.
        OrderDetailActivity a = detail("1");
        tap(a, R.id.detail_bottom_btn);
        HandleOrderActivity handle = (HandleOrderActivity) AppRunner.next(a);
        tap(handle, R.id.is_handle_layout);
        // Option 0 of the "di" dialog accepts the order and option 1 refuses it, as the second
        // half of the test shows.
        choose(handle, "di", 0);
        tap(handle, R.id.support_layout);
        Activity support = child(handle);
        // The first row of the support list is the technician "王工", and after returning his name
        // fills the support field.
        tap(row(support, R.id.swipe_target, 0));
        back(handle, support);
        assertEquals("王工", text(handle, R.id.support));
        tap(handle, R.id.title_right_text);
        // Accepting sets the stub state to 10, shown as "待指派", and the handle screen finishes.
        AppRunner.waitFor(() -> text(a, R.id.detail_order_state).equals("待指派"));
        assertEquals(10, order("1").state);
        assertTrue(handle.isFinishing());

        // Setting order 2 back to state 0 makes the detail offer handling again.
        order("2").state = 0;
        OrderDetailActivity b = detail("2");
        tap(b, R.id.detail_bottom_btn);
        HandleOrderActivity refuse = (HandleOrderActivity) AppRunner.next(b);
        tap(refuse, R.id.is_handle_layout);
        choose(refuse, "di", 1);
        tap(refuse, R.id.handle_refuse_layout);
        Activity reason = child(refuse);
        type(reason, R.id.refuse_info_et, REASON);
        tap(reason, R.id.title_right_text);
        back(refuse, reason);
        tap(refuse, R.id.title_right_text);
        AppRunner.waitFor(() -> text(b, R.id.detail_order_state).equals("已拒绝"));
        // A single string checks both fields at once, for example "-5 客户所在小区…" for state -5 and
        // the typed reason.
        assertEquals(-5 + " " + REASON, order("2").state + " " + order("2").refuse_handle_context);
    }

    @Test
    public void dispatchToAnotherSiteThenAssignAWorkerOfIt() throws Exception {
        OrderDetailActivity a = detail("2");
        // Option 0 dispatches to a site, so the screen started next is the region picker.
        FragmentActivity allot = allot(a, 0);
        Activity region = child(allot);
        // Each of the three levels loads a new list, and row 1 is tapped on each level.
        for (int level = 0; level < 3; level++) {
            tap(row(region, R.id.recyclerview_list, 1).findViewById(R.id.textview_name)); // 广东省 深圳市 福田区
        }
        back(allot, region);
        // Once a region is chosen, allot_btn lists the sites in that region, and the first one is
        // picked.
        tap(allot, R.id.allot_btn);
        tap(row(allot, R.id.site_recycle, 0));
        back(a, allot);
        // Dispatching to the site sets the stub state to 15, and the detail shows "已转派" and the
        // site name.
        AppRunner.waitFor(() -> order("2").state == 15);
        AppRunner.waitFor(() -> text(a, R.id.detail_order_state).equals("已转派"));
        assertEquals("福田服务网点", text(a, R.id.detail_allot_value));

        // After the dispatch, the appoint screen assigns the site's first worker, and the stub
        // state becomes 20.
        tap(a, R.id.detail_appoint_layout);
        AppointOrderActivity appoint = (AppointOrderActivity) child(a);
        tap(row(appoint, R.id.swipe_target, 0));
        back(a, appoint);
        AppRunner.waitFor(() -> order("2").state == 20);
        assertEquals("赵磊", StubServer.get().state.user(order("2").worker_id).name);
        // Once a worker is assigned, the bottom button offers booking with "预约时间".
        AppRunner.waitFor(() -> text(a, R.id.detail_bottom_btn).equals("预约时间"));
    }

    @Test
    public void dispatchToAThirdParty() throws Exception {
        OrderDetailActivity a = detail("2");
        // Option 1 dispatches to a third party, so the screen started next is the third-party
        // selection form.
        FragmentActivity allot = allot(a, 1);
        Activity select = child(allot);
        tap(select, R.id.allot_to);
        Activity thirds = child(select);
        // The first row of the third-party list is "第三方维修A", and it becomes the text of the
        // detail's allot field.
        tap(row(thirds, R.id.swipe_target, 0));
        back(select, thirds);
        type(select, R.id.third_no_et, "TP-001");
        tap(select, R.id.title_right_text);
        back(allot, select);
        tap(allot, R.id.title_right_text);
        back(a, allot);
        AppRunner.waitFor(() -> text(a, R.id.detail_order_state).equals("已转派"));
        assertEquals("第三方维修A", text(a, R.id.detail_allot_value));
        String third = StubServer.get().state.thirdServices.get(0).id;
        // The stub joins the third party's id and the typed number, for example "15 third
        // <id>,TP-001;" with to_user set to "third".
        assertEquals("15 third " + third + ",TP-001;", order("2").state + " " + order("2").to_user + " " + order("2").third_content);
    }

    /** Opens the detail's allot screen, picks "网点" (0) or "第三方" (1) and taps the row that starts its picker. */
    private static FragmentActivity allot(OrderDetailActivity a, int to) throws Exception {
        tap(a, R.id.detail_allot_layout);
        FragmentActivity allot = (FragmentActivity) child(a);
        tap(allot, R.id.allot_to_layout);
        choose(allot, "di", to);
        tap(allot, R.id.allot_to_user_layout);
        return allot;
    }

    @Test
    public void bookAVisitStoresTheOrderAsRecent() throws Exception {
        OrderDetailActivity a = detail("3");
        tap(a, R.id.detail_bottom_btn);
        // The bottom button shows a time dialog found by its tag, and confirming it takes the
        // dialog's preset time without changes.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment");
        tap(d.getView().findViewById(R.id.select_time_confirm));
        // The chosen time is read back from the detail, because the stub's booked_at must match
        // the same text.
        String chosen = text(a, R.id.detail_book_choose);
        assertEquals("完成预约", text(a, R.id.detail_bottom_btn));
        tap(a, R.id.detail_bottom_btn);
        // Completing the booking changes the bottom button to "开始服务" and marks the local
        // StarOrderDao row as recent.
        AppRunner.waitFor(() -> text(a, R.id.detail_bottom_btn).equals("开始服务"));
        assertEquals(chosen, order("3").booked_at);
        assertTrue(new StarOrderDao(a).queryForEq("orderId", "3").get(0).isRecent);
        // A fresh detail still shows "星标", so a row that is only recent does not count as starred.
        assertEquals("星标", text(detail("3"), R.id.title_right_text));
    }

    @Test
    public void startServiceMovesTheOrderInService() throws Exception {
        OrderDetailActivity a = detail("4");
        // Starting service moves the stub state to 40 and also marks the order as recent locally.
        tap(a, R.id.detail_bottom_btn);
        AppRunner.waitFor(() -> text(a, R.id.detail_bottom_btn).equals("完成服务"));
        assertEquals(40, order("4").state);
        assertTrue(new StarOrderDao(a).queryForEq("orderId", "4").get(0).isRecent);
    }

    @Test
    public void finishWithNoteAndPhotoOpensThePayScreen() throws Exception {
        OrderDetailActivity a = detail("6");
        // The note editor's text returns to the detail and is shown in add_deal_info_name.
        tap(a, R.id.detail_deal_info_layout);
        Activity note = child(a);
        type(note, R.id.refuse_info_et, "更换电容，试机正常");
        tap(note, R.id.title_right_text);
        back(a, note);
        assertEquals("更换电容，试机正常", text(a, R.id.add_deal_info_name));

        RecyclerView grid = pickPhoto(a);
        // Tapping the photo at position 0 opens a preview that has a delete button.
        tap(row(grid, 0));
        ImagePreviewDelActivity preview = (ImagePreviewDelActivity) child(a);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.picker_preview_del).getVisibility());
        tap(preview, R.id.picker_preview_del);
        AppRunner.confirmDialog();
        back(a, preview);
        // After the delete is confirmed and the test goes back, only the add cell remains, so a
        // new photo is picked before finishing.
        assertEquals(1, grid.getAdapter().getItemCount());
        pickPhoto(a);
        tap(a, R.id.detail_bottom_btn);
        // Finishing starts UploadService. Robolectric only records the start, so the test creates
        // the service with that intent and runs it.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        AppRunner.waitFor(() -> a.isFinishing());
        assertEquals(60, order("6").state);
        // The uploaded photo's name is "IMG_", eight digits, an underscore and six digits, then
        // ".jpg".
        assertTrue(order("6").images.get(0).filename.matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        // After upload the detail finishes with state 60 and opens PayQRCodeActivity with a
        // pay_fee of 160.
        Intent pay = started(a, PayQRCodeActivity.class);
        assertEquals(160f, pay.getFloatExtra("pay_fee", 0), 0.001);
    }
}
